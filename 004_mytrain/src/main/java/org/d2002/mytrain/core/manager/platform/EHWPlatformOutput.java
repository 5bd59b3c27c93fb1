/*
 * Outputs that turnOutput can switch on or off.
 */
package org.d2002.mytrain.core.manager.platform;

public enum EHWPlatformOutput {
	/** Relay feeding the main track */
	MAINTRACKRELAY
}
