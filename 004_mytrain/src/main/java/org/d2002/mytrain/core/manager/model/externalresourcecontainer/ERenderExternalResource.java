/*
 * Extends the resource viewer with a flat tool bar placed above the browser. Both tool items end
 * in setValue, which writes the chosen descriptor straight into the feature of the binder's model
 * with eSet. Choosing goes through the selector dialog of the category; importing goes through the
 * ExternalResourceManager with a REUSE policy.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.awt.Dimension;
import java.io.File;

import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Viewer of a resource feature with a tool bar to pick the resource in the library or to import a
 * file into the given category.
 */
public class ERenderExternalResource extends EViewerExternalResource {
	/**
	 * Kept here as well as in the binder, because setValue needs it for eSet.
	 */
	private final EStructuralFeature feature;
	private final String category;
	private final Dimension maxImageSize;

	public ERenderExternalResource(Composite parent, int style, EStructuralFeature feature, String category,
			Dimension maxImageSize) {
		super(parent, style, feature);
		this.feature = feature;
		this.category = category;
		this.maxImageSize = maxImageSize;

		ToolBar toolBar = new ToolBar(this, SWT.FLAT);
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Moved before the browser in the child order, so the grid layout puts the tool bar on
		// top.
		toolBar.moveAbove(browser);
		ToolItem itemSelect = new ToolItem(toolBar, SWT.PUSH);
		itemSelect.setText("Choisir ...");
		itemSelect.setToolTipText("Choisir la ressource dans la librairie");
		itemSelect.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// The current value preselects the dialog; a null result changes nothing.
				ExternalResourceDescriptor erd = ExternalResourceSelectorDialog.show(getShell(), ERenderExternalResource.this.category,
						(ExternalResourceDescriptor) getBinder().getEValue());
				if (erd != null) {
					setValue(erd);
				}
			}
		});
		ToolItem itemImport = new ToolItem(toolBar, SWT.PUSH);
		itemImport.setText("Importer ...");
		itemImport.setToolTipText("Importer un fichier dans la librairie");
		itemImport.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				File file = new FileDialogHelper(getShell()).openFileDialog("Fichier à importer", new String[] { "*.*" });
				if (file != null) {
					try {
						// REUSE keeps an existing resource of the same name or content instead of
						// replacing it; any failure is shown in an error box and the value is left
						// unchanged.
						setValue(ModelManager.getInstance().getResourceManager().getExternalResourceManager()
								.registeFromFile(file, ERenderExternalResource.this.category, ERenderExternalResource.this.maxImageSize,
										new RegistrationPolicy(ERegistrationPolicy.REUSE))
								.getDescriptor());
					}
					catch (Exception e) {
						Activator.logger.openErrorBox("Import de " + file.getName(), e);
					}
				}
			}
		});
	}

	/**
	 * The binder's model is the object holding the feature, so the cast to EObject is expected to
	 * hold.
	 */
	private void setValue(ExternalResourceDescriptor erd) {
		((EObject) getBinder().getModel()).eSet(feature, erd);
	}
}
