/*
 * Lays out the perspective that ApplicationWorkbenchAdvisor opens first. The explorer view sits in
 * a folder left of the editor area, the new-wizard selector below that folder, and the property
 * sheet below the editor.
 */
package org.d2002.mytrain.cube.product.rap;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
	public static final String ID = "org.d2002.mytrain.cube.product.rap.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);
		
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT, 0.25f, editorArea);
		left.addView("org.d2002.mytrain.core.views.MyTrainEMFObjectContainerExplorerView");
		// "left" is the folder created just above, so this call must come after it.
		layout.addView("org.d2002.mytrain.cube.core.views.NewWizardSelectorView", IPageLayout.BOTTOM, 0.45f, "left");
		layout.addView(IPageLayout.ID_PROP_SHEET, IPageLayout.BOTTOM, 0.7f, editorArea);
	}
}
