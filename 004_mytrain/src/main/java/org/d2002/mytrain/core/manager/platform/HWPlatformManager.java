/*
 * Singleton holding the chosen hardware platform and the lazily read program properties. A static
 * registry defers runnables until a life-cycle state is fired. A fired state stays reached and
 * remembers the display of the thread that fired it: later registrations for it are scheduled
 * directly, while earlier ones are released by the firing. Without a platform, outputs are only
 * logged and halt is skipped. Both property files live in the database folder, so ModelManager
 * must know its path before they are read or written.
 */
package org.d2002.mytrain.core.manager.platform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * Drives the hardware platform contributed as an IHWPlatform factory (none: outputs and halt
 * only logged), keeps the program properties, and runs the runnables waiting for a life-cycle
 * state.
 */
public class HWPlatformManager {
	/** Program properties, in the database folder */
	public static final String	PROPERTIES_FILE				= "mycube.properties";
	/** Properties of the platform the database was last used on, in the database folder */
	public static final String	PLATFORM_PROPERTIES_FILE	= "platform.properties";
	/**
	 * Overwritten with the core bundle's version whenever the properties are first read, so a
	 * stored value never survives a reload.
	 */
	public static final String	PROPERTY_VERSION			= "mycube.war.version";

	private static HWPlatformManager	instance;

	/** Display on which each reached state was fired, null when fired outside a UI thread */
	private static final Map<EHWPlatformLifeCyleState, Display>		reachedStates	= new EnumMap<EHWPlatformLifeCyleState, Display>(EHWPlatformLifeCyleState.class);
	/**
	 * Each entry is an Object array holding the Integer delay and the Runnable, in registration
	 * order. A state's whole list is removed when that state fires.
	 */
	private static final Map<EHWPlatformLifeCyleState, List<Object[]>>	pendingRunnables	= new EnumMap<EHWPlatformLifeCyleState, List<Object[]>>(EHWPlatformLifeCyleState.class);

	private IHWPlatform	platform;
	private Properties	properties;

	public static synchronized HWPlatformManager getInstance() {
		if (instance == null) {
			instance = new HWPlatformManager();
		}
		return instance;
	}

	private HWPlatformManager() {
		// Only the first registered platform is used; any others are ignored without notice.
		List<IHWPlatform> platforms = FactoryManager.getInstance().getFactoriesByFactoryInterface(IHWPlatform.class);
		if (platforms.isEmpty()) {
			Activator.logger.warn("Aucune plateforme matérielle déclarée");
		} else {
			platform = platforms.get(0);
			Activator.logger.info("Plateforme matérielle " + platform.getClass().getCanonicalName() + " (serial " + platform.getSerial() + ")");
		}
	}

	/**
	 * Read from the database folder on first use; the version is the core's.
	 */
	private synchronized Properties getPropertiesSet() {
		// Read once per run; a missing or unreadable file leaves the set empty apart from the
		// version.
		if (properties == null) {
			properties = new Properties();
			File file = new File(ModelManager.getInstance().getDatabasePath(), PROPERTIES_FILE);
			if (file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
				} catch (Exception e) {
					Activator.logger.error("Lecture impossible de " + file, e);
				}
			}
			properties.setProperty(PROPERTY_VERSION, Activator.getDefault().getBundle().getVersion().toString());
		}
		return properties;
	}

	public String getProperties(String key) {
		return getPropertiesSet().getProperty(key);
	}

	public void saveProperties() throws Exception {
		store(getPropertiesSet(), PROPERTIES_FILE);
	}

	public void savePlatformProperties() throws Exception {
		// A fresh set, so the file is rewritten from scratch; with no platform it ends up empty.
		Properties platformProperties = new Properties();
		if (platform != null) {
			platformProperties.setProperty("platform.class", platform.getClass().getCanonicalName());
			platformProperties.setProperty("platform.serial", platform.getSerial());
		}
		store(platformProperties, PLATFORM_PROPERTIES_FILE);
	}

	private void store(Properties props, String fileName) throws Exception {
		File file = new File(ModelManager.getInstance().getDatabasePath(), fileName);
		// Creates the database folder if needed, so the first save does not fail.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			props.store(out, "MyCube");
		}
	}

	public void turnOutput(EHWPlatformOutput output, boolean on) {
		if (platform == null) {
			Activator.logger.info("Sortie " + output + (on ? " on" : " off"));
		} else {
			platform.turnOutput(output, on);
		}
	}

	/**
	 * Saves the database, fires SHUTDOWN, then halts the platform.
	 */
	public void shutdown(EHWPlatformShutdownReason reason) {
		Activator.logger.info("Arret de la plateforme : " + reason);
		try {
			// A failed save is logged but does not stop the shutdown.
			ModelManager.getInstance().getResourceManager().save(new NullProgressMonitor(), false, true);
		} catch (Exception e) {
			Activator.logger.error("Sauvegarde avant arret impossible", e);
		}
		// Fired before halting so runnables waiting for SHUTDOWN still get their turn. When fired
		// off a UI thread, they run synchronously right here.
		fireLifeCycleChange(EHWPlatformLifeCyleState.SHUTDOWN);
		if (platform != null) {
			// Always a plain halt, never a reboot.
			platform.halt(false);
		}
	}

	/**
	 * Runs the runnable once the state is reached, after delay ms, on the UI thread of the display
	 * that fired it (APPLICATIONWINDOW_READY: the workbench window). When the state is already
	 * reached it is scheduled at once, or on the next firing if that display is gone.
	 */
	public static void addRunnableOnLifeCycleChange2(EHWPlatformLifeCyleState state, int delay, Runnable runnable) {
		Display display;
		synchronized (reachedStates) {
			display = reachedStates.get(state);
			// containsKey is needed rather than a null test, because a state fired off a UI thread
			// is reached with a null display.
			if (!reachedStates.containsKey(state) || ((display != null) && display.isDisposed())) {
				pendingRunnables.computeIfAbsent(state, s -> new ArrayList<Object[]>()).add(new Object[] { delay, runnable });
				return;
			}
		}
		// Scheduled outside the lock, so a runnable run synchronously does not block other threads
		// that register or fire.
		schedule(display, delay, runnable);
	}

	/**
	 * Marks the state as reached and runs the runnables waiting for it. Called from a UI thread,
	 * they run on that display; otherwise they run at once in the calling thread. The product calls
	 * it with APPLICATIONWINDOW_READY once a workbench window is open.
	 */
	public static void fireLifeCycleChange(EHWPlatformLifeCyleState state) {
		Display display = Display.getCurrent();
		List<Object[]> runnables;
		synchronized (reachedStates) {
			// A repeated firing replaces the stored display with the current one.
			reachedStates.put(state, display);
			// Taking the list out ensures each runnable is released at most once.
			runnables = pendingRunnables.remove(state);
		}
		Activator.logger.debug(0, "Etat de la plateforme : " + state);
		if (runnables != null) {
			for (Object[] entry : runnables) {
				schedule(display, (Integer) entry[0], (Runnable) entry[1]);
			}
		}
	}

	private static void schedule(Display display, int delay, Runnable runnable) {
		// Without a display the delay is ignored, and the runnable runs at once in the calling
		// thread.
		if (display == null) {
			runnable.run();
		} else if (delay > 0) {
			// timerExec must be called on the UI thread, hence the asyncExec hop first. For
			// example, a delay of 500 runs the runnable about 500 ms after the UI thread picks up
			// the hop.
			display.asyncExec(() -> display.timerExec(delay, runnable));
		} else {
			display.asyncExec(runnable);
		}
	}
}
