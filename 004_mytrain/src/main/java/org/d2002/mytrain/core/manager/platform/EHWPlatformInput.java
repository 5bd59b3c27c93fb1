/*
 * Inputs of the hardware platform that can be read.
 */
package org.d2002.mytrain.core.manager.platform;

public enum EHWPlatformInput {
	/** Push button of the box */
	USERBUTTON
}
