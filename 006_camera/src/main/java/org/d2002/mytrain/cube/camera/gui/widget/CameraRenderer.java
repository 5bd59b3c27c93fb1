/*
 * Shows a camera view in a browser that fills this composite. Every trigger (a browser resize, a
 * new bound camera, a reconfiguration event from the controller, a visibility change or an
 * autoSize change) ends in configureBrowser. That method either hands the browser to the bound
 * camera controller or writes placeholder text. The browser is created before the binders because
 * the binder callback reaches it through configureBrowser.
 */
package org.d2002.mytrain.cube.camera.gui.widget;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.camera.controller.AbstractCameraController;
import org.d2002.mytrain.cube.camera.controller.CameraEventBrowserReconfigurationRequired;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CameraRenderer extends EObjectBindedComposite<Camera> {

	private Browser browser;

	/**
	 * Passed unchanged to the controller's configureBrowser. When true, the controller may size
	 * its content to the browser's current pixel size. Defaults to true.
	 */
	private boolean autoSize = true; // autosize browser according to its rep cmp.



	public CameraRenderer(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}

	private void createContents() {
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);

		browser = new Browser(this, SWT.NONE);
		GridData gd_browser = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		browser.setLayoutData(gd_browser);
		browser.setText("Chargement en cours ....");
		browser.addControlListener(new ControlListener() {
			@Override
			public void controlMoved(ControlEvent e) {
			}
			
			@Override
			public void controlResized(ControlEvent e) {
				configureBrowser();
			}
		});
	}

	@Override
	protected void onBindedValueChanged(Camera value) {
		configureBrowser();
	}

	private void createBinders() {
		new BinderEvent<Camera, CameraEventBrowserReconfigurationRequired>((BinderGUI) getBinder()){

			@Override
			protected void notifyEvent(CameraEventBrowserReconfigurationRequired value) {
				configureBrowser();				
			}
		};

	}
	
	@Override
	public void setVisible(boolean visible) {
		// The superclass call comes first so that the isVisible test inside configureBrowser sees
		// the new state.
		super.setVisible(visible);
		/*
		 * adaptation à ce que prévoit le composant
		 */
		configureBrowser();
	}


	public boolean isAutoSize() {
		return autoSize;
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
		configureBrowser();
	}

	public void configureBrowser() {
		// Real content appears only when the renderer is visible, runs under RAP and has a
		// controller. A hidden renderer and a non-RAP run both get fixed text instead.
		if (isVisible()) {
			if (CrossPlatformHelper.isRAP()){
				// Without a controller there is no camera to render, so the typed lookup and cast
				// below are skipped.
				if (getBinder().getController() == null){
					browser.setText("Pas de caméra");
				}else{
					((AbstractCameraController<?>)getBinder().getController(AbstractCameraController.class)).configureBrowser(browser, autoSize);
				}
			}else{
				browser.setText("CameraRenderer");
			}
		} else {
			browser.setText("INVISIBLE");
		}
	}
}
