package org.d2002.mytrain.core.manager.platform;

/**
 * Steps of the program's life, fired through HWPlatformManager.fireLifeCycleChange.
 */
public enum EHWPlatformLifeCyleState {
	/** The hardware platform is initialised */
	PLATFORM_READY,
	/** A workbench window is open (fired on its UI thread) */
	APPLICATIONWINDOW_READY,
	/** The platform is about to halt */
	SHUTDOWN
}
