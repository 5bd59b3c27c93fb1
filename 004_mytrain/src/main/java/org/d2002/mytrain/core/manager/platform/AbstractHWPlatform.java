/*
 * Base class for hardware platforms. getSerial and scanNetworks are left to subclasses, and it
 * adds a readiness signal that releases the runnables waiting on PLATFORM_READY.
 */
package org.d2002.mytrain.core.manager.platform;

/**
 * Base of the platforms: the public operations go to the *Impl methods of the subclass.
 */
public abstract class AbstractHWPlatform implements IHWPlatform {

	public AbstractHWPlatform() {
		super();
	}

	/**
	 * Called by the subclass once its hardware is initialised.
	 */
	protected void notifyReady() {
		// The state is global: waiting runnables run on the caller's display, or synchronously
		// when the caller is not a UI thread.
		HWPlatformManager.fireLifeCycleChange(EHWPlatformLifeCyleState.PLATFORM_READY);
	}

	protected abstract void haltImpl(boolean reboot);

	protected abstract void turnOutputImpl(EHWPlatformOutput output, boolean on);

	protected abstract void blinkOutputImpl(EHWPlatformOutput output, long periodMs);

	protected abstract boolean getInputStateImpl(EHWPlatformInput input);

	@Override
	public void halt(boolean reboot) {
		haltImpl(reboot);
	}

	@Override
	public void turnOutput(EHWPlatformOutput output, boolean on) {
		turnOutputImpl(output, on);
	}
}
