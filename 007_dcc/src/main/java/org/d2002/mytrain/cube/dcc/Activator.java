/*
 * Publishes the running DCC bundle instance between start and stop, together with the bundle ID, a
 * shared logger and the UWL locations where other code contributes controls to the throttle, the
 * decoder page and the decoder wizard.
 */
package org.d2002.mytrain.cube.dcc;

import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.DecoderFormPage;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.AbstractDecoderHandlerSteel;
import org.d2002.mytrain.cube.dcc.gui.wizard.decoder.DecoderWizard;
import org.d2002.util.misc.Logger;
import org.osgi.framework.BundleContext;

/**
 * OSGi activator of the DCC plugin; the static fields below are shared by the whole bundle.
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String	PLUGIN_ID						= "org.d2002.mytrain.cube.dcc";
	/**
	 * Created when the class loads, before start runs, so it can be used even while getDefault
	 * still returns null.
	 */
	public static final Logger	logger							= Logger.getInstance(PLUGIN_ID);

	/** panels of the throttle (decoder selection, functions...) */
	public static final UWL		UWL_DECODERPANEL				= new UWL(AbstractDecoderHandlerSteel.class, UWL.UWLType.COMPOSITE, "decoderpanel");
	/** tool bar of the decoder page */
	public static final UWL		UWL_DECODERFORM_ACTION			= new UWL(DecoderFormPage.class, UWL.UWLType.TOOLBAR, "decoderform.action");
	/** configuration section of the decoder page */
	public static final UWL		UWL_DECODERFORM_CONFIGURATION	= new UWL(DecoderFormPage.class, UWL.UWLType.COMPOSITE, "decoderform.configuration");
	/** extension area of the decoder detection wizard */
	public static final UWL		UWL_DECODERWIZARD_EXTENSION		= new UWL(DecoderWizard.class, UWL.UWLType.COMPOSITE, "decoderwizard.extension");

	/**
	 * Non-null only between start and stop; getDefault returns null outside that window.
	 */
	private static Activator	plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Assigned after super.start, and cleared in stop before super.stop, so the instance is
		// never returned while the parent is not fully started.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
