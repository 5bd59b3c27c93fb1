/*
 * Base of a throttle: a composite bound to a decoder that draws on a steel plate supplied by the
 * subclass. Panels find their throttle by climbing their parents to this type.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget.handler;

import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.eclipse.swt.widgets.Composite;

/**
 * Throttle bound to a decoder, drawn on a steel plate; its panels find it as their handler.
 */
public abstract class AbstractDecoderHandlerSteel extends EObjectBindedComposite<Decoder> {

	public AbstractDecoderHandlerSteel(Composite parent, int style) {
		super(parent, style);
	}

	public abstract SteelPlate getSteelPlate();

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
