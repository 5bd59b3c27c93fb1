/*
 * Background designs a steel gauge can take, passed by name.
 */
package org.d2002.swt.widget.steelseries4rap;

/**
 * Sent to the client with toString(): the names are those of the steelseries library constants.
 */
public enum EnumSteelBackgroundColor {
	DARK_GRAY, ANTHRACITE, BRUSHED_METAL, BRUSHED_STAINLESS, CARBON
}
