/*
 * Lays out the modern variant of the signal display. It works exactly like the LCD renderer: a
 * background image chosen by the descriptor's layout with a generic fallback, then one or two
 * light spots per aspect. Only the image folder and the vertical positions differ.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.gui;

import org.d2002.mytrain.cube.mysige.controller.signal.type.ISignalTypeDescriptor;
import org.d2002.mytrain.cube.mysige.controller.signal.type.SignalAspect;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Specialized signal renderer which is bind to some model element
 * 
 */
public class ESignalRendererSNCFModern extends ESignalRenderer {
	/**
	 * Create signal renderer
	 * @param parent parent control
	 * @param style swt style
	 */
	public ESignalRendererSNCFModern(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Create signal renderer
	 * @param parent parent control
	 * @param style swt style
	 */
	public ESignalRendererSNCFModern(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style, eAttribute);
	}

	/* (non-Javadoc)
	 * @see org.d2002.mytrain.cube.mysige.controller.signal.gui.ESignalRenderer#configure(org.d2002.mytrain.cube.mysige.model.mysige.Signal)
	 */
	@Override
	protected void configure(Signal value) {
		ISignalTypeDescriptor descriptor = getController().getSignalTypeDescriptor();

		// The image file name is built from the descriptor's layout, with the U image below as the
		// fallback when it is missing.
		Image img = ResourceManager.getPluginImage("org.d2002.mytrain.cube.mysige", "icons/signal/sncfModern/mysigcc" + descriptor.getLayout() + ".gif");
		if (img == null) img = ResourceManager.getPluginImage("org.d2002.mytrain.cube.mysige", "icons/signal/sncfModern/mysigccU.gif");
		setImage(img);

		for (SignalAspect aspect : descriptor.getAspects()) {
			int ledID = aspect.getLight().getBit();
			String ledName = aspect.getDescription();

			// Each spot shares the light's bit as its ID, so the two RR spots and the two R spots
			// switch together.
			switch(aspect.getLight()) {
			// Every y here is 46 pixels above its LCD counterpart. For example, RR is at 24 and 75
			// instead of 70 and 121, and E is at 173 instead of 219.
			case RR:
				addLight(ledName, ledID, 95, 24, 19, 19, aspect.getBackGroundColor());
				addLight(ledName, ledID, 95, 75, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case R:
				addLight(ledName, ledID, 44, 49, 19, 19, aspect.getBackGroundColor());
				addLight(ledName, ledID, 95, 49, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case C:
				addLight(ledName, ledID, 44, 68, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case M:
				addLight(ledName, ledID, 44, 87, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case VL:
				addLight(ledName, ledID, 44, 106, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case S:
				addLight(ledName, ledID, 44, 125, 19, 19, aspect.getBackGroundColor());
				continue;
			
			case A:
				addLight(ledName, ledID, 44, 144, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case E:
				addLight(ledName, ledID, 9, 173, 10, 10, aspect.getBackGroundColor());
				continue;
				
			// Lights without a position here are not drawn.
			default:
				continue;
			}
		}
	}
}
