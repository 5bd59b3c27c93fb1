/*
 * Reasons passed to HWPlatformManager.shutdown, which logs them.
 */
package org.d2002.mytrain.core.manager.platform;

public enum EHWPlatformShutdownReason {
	/** Asked from the application menu */
	UserMenu
}
