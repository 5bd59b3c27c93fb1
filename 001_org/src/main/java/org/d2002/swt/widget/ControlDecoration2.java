/*
 * Decoration on a control whose image is the JFace dialog message icon chosen by an integer type.
 */
package org.d2002.swt.widget;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Control;

/**
 * Control decoration whose image is chosen by a type.
 */
public class ControlDecoration2 extends ControlDecoration {

	public static final int TYPE_INFO = 0;
	public static final int TYPE_ERROR = 1;
	public static final int TYPE_WARNING = 2;

	public ControlDecoration2(Control control, int position) {
		super(control, position);
	}

	/**
	 * TYPE_INFO (0), TYPE_ERROR (1) or TYPE_WARNING (2).
	 */
	public void setType(int type) {
		// Any value other than 1 or 2, e.g. 0 or 5, gets the info image.
		String key = type == TYPE_ERROR ? Dialog.DLG_IMG_MESSAGE_ERROR : type == TYPE_WARNING ? Dialog.DLG_IMG_MESSAGE_WARNING : Dialog.DLG_IMG_MESSAGE_INFO;
		setImage(JFaceResources.getImage(key));
	}
}
