/*
 * Drives the browser view of an IP camera model and offers a preset-selection action. An EMF
 * adapter asks for browser reconfiguration whenever the camera's URL or connection string changes.
 * The action stores a chosen preset template into the model, which fires that adapter.
 * configureBrowser then renders the template with the URL and a size substituted, or loads the URL
 * directly when there is no template. In contribution locations the action is inserted into the
 * menu before the edit entry.
 */
package org.d2002.mytrain.cube.camera.ip;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.cube.camera.controller.AbstractCameraController;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaCombo;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Display;

public class IPCameraController extends AbstractCameraController<IPCamera> {

	public static final String ACTION_CONFIGURE = ActionProvider.createId(IPCameraController.class, "configurer");
	/**
	 * Public, static and mutable, so it is shared by every controller. Keys are the preset names
	 * offered in the dialog, and values are the connection-string templates stored into the model.
	 * Templates use the %URL%, %WIDTH% and %HEIGHT% placeholders.
	 */
	public static Map<String, String> cnxString = new HashMap<String, String>();
	
	static{
		cnxString.put("Generic", "");
		cnxString.put("AI-Ball from Trek2000", ExternalResourceHelper.getClassResourceAsString(IPCameraController.class, "AIBALL.html"));
		cnxString.put("Image static", "<img src='%URL%' width=%WIDTH%  height=%HEIGHT%>");
	}

	public IPCameraController(IPCamera model) {
		super(model);

		// A change to the URL or to the connection string re-renders the browser; changes to any
		// other feature are ignored.
		model.eAdapters().add(new AdapterImpl() {
			@Override
			public synchronized void notifyChanged(Notification notification) {
				if (CameraPackage.Literals.IP_CAMERA__URL.equals(notification.getFeature()))
					requestBrowserReconfiguration();

				if (CameraPackage.Literals.IP_CAMERA__CONNECTION_STRING.equals(notification.getFeature()))
					requestBrowserReconfiguration();
			}
		});

	}

	/*
	 * ACTIONS
	 */
	@Override
	protected void makeActions() {
		Action action = new LongProcessingAction() {

			@Override
			protected boolean prerun() {
				// The combo shows the keys in HashMap iteration order. The returned index is
				// resolved against this same list, so the selection maps back to the key that was
				// displayed.
				List<String> items = new ArrayList<String>(cnxString.keySet());
				Integer selection = (Integer) ExtendedMessageDialog.open(MessageDialog.QUESTION, Display.getCurrent()
						.getActiveShell(), "Selection du type de caméra",
						"Veuillez sélectionnez le type de caméra\n dans la liste ci-dessous puis cliquez sur OK",
						288, new QuestionCustomAreaCombo(items, 0)).getResponse();
				// A null response means nothing was chosen, so prerun returns false and the model
				// is left unchanged.
				if (selection == null)
					return false;
				// Setting the connection string fires the model adapter registered in the
				// constructor, which requests browser reconfiguration.
				getModel().setConnectionString(cnxString.get(items.get(selection)));
				return true;
			}

			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// The selection was already applied in prerun, so nothing is left to do here.
				return Status.OK_STATUS;
			}
		};
		action.setText("Séléctionner une pré-configuration");
		action.setDescription("Configuration automatique de la caméra en fonction de son modèle");
		addAction(action, ACTION_CONFIGURE);
	}

	/*
	 * BROWSER
	 */

	@Override
	public void configureBrowser(Browser browser, boolean autoSize) {
		System.out.println(new StringBuilder().append("Updating GUI of Camera ")
				.append(ModelManager.getInstance().getLabelProvider().getText(getModel())).toString());
		// A connection string of nonzero length, after Misc.Nz with an empty default, is treated
		// as an HTML template rendered through setText. Otherwise the browser navigates to the URL
		// itself.
		if (Misc.Nz(getModel().getConnectionString(), "").length() > 0) {
			try {
				URI uri = new URI(getModel().getUrl());
				if (uri.getScheme() == null)
					uri = new URI("http://" + getModel().getUrl());
				// With autoSize, the placeholders take the browser's pixel size, so an 800x600
				// browser yields width=800 height=600. Without autoSize, 640 and 480 are used.
				if (autoSize) {
					browser.setText(getModel().getConnectionString().replace("%URL%", uri.toString())
							.replace("%WIDTH%", Integer.toString(browser.getSize().x))
							.replace("%HEIGHT%", Integer.toString(browser.getSize().y)));
				} else {
					browser.setText(getModel().getConnectionString().replace("%URL%", uri.toString())
							.replace("%WIDTH%", "640").replace("%HEIGHT%", "480"));
				}
			} catch (Throwable e) {
				// Any failure here, including a URI syntax error, replaces the view with an error
				// message.
				browser.setText("<html>Adresse non valide");
			}
		} else {
			try {
				URI uri = new URI(getModel().getUrl());
				if (uri.getScheme() == null)
					uri = new URI("http://" + getModel().getUrl());
				browser.setUrl(uri.toString());
			} catch (Throwable e) {
				browser.setText("<html>Adresse non valide");
			}
		}
	}

	/*
	 * UI
	 */

	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// Only contribution locations get the configure action, placed before the entry with id
		// edit.
		if (location.isContribution())
			manager.addBefore(getAction(ACTION_CONFIGURE), "edit");
	}

}
