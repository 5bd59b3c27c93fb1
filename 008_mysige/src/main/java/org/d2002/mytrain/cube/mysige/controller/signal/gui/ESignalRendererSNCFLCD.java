/*
 * Lays out the LCD variant of the signal display. configure reads the type descriptor from the
 * controller and loads a background image named after the descriptor's layout, or a generic image
 * when none is found. It then adds one or two light spots per aspect at fixed pixel positions.
 * Each spot's ID is the bit of its light.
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
public class ESignalRendererSNCFLCD extends ESignalRenderer {
	/**
	 * Create signal renderer
	 * @param parent parent control
	 * @param style swt style
	 */
	public ESignalRendererSNCFLCD(Composite parent, int style) {
		super(parent, style);
	}
	/**
	 * Create signal renderer
	 * @param parent parent control
	 * @param style swt style
	 */
	public ESignalRendererSNCFLCD(Composite parent, int style, EAttribute eAttribute) {
		super(parent, style, eAttribute);
	}

	/* (non-Javadoc)
	 * @see org.d2002.mytrain.cube.mysige.controller.signal.gui.ESignalRenderer#configure(org.d2002.mytrain.cube.mysige.model.mysige.Signal)
	 */
	@Override
	protected void configure(Signal value) {
		// The controller comes from the parent's cache, which is reset on each new signal, so the
		// descriptor matches the bound value.
		ISignalTypeDescriptor descriptor = getController().getSignalTypeDescriptor();

		// The layout value is appended to the file name, so each layout has its own background
		// image.
		Image img = ResourceManager.getPluginImage("org.d2002.mytrain.cube.mysige", "icons/signal/sncfLCD/mysigcc" + descriptor.getLayout() + ".gif");
		// Falls back to the U image when no image exists for the layout.
		if (img == null) img = ResourceManager.getPluginImage("org.d2002.mytrain.cube.mysige", "icons/signal/sncfLCD/mysigccU.gif");
		setImage(img);

		for (SignalAspect aspect : descriptor.getAspects()) {
			int ledID = aspect.getLight().getBit();
			String ledName = aspect.getDescription();

			// Every spot added for one aspect gets the same ID, so RR and R each light two spots
			// together.
			switch(aspect.getLight()) {
			case RR:
				addLight(ledName, ledID, 95, 70, 19, 19, aspect.getBackGroundColor());
				addLight(ledName, ledID, 95, 121, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case R:
				addLight(ledName, ledID, 44, 95, 19, 19, aspect.getBackGroundColor());
				addLight(ledName, ledID, 95, 95, 19, 19, aspect.getBackGroundColor());
				continue;
				
			// C, M, VL, S and A sit in one column at x 44, each 19 pixels below the previous one
			// (114, 133, 152, 171, 190), matching the 19-pixel spot height.
			case C:
				addLight(ledName, ledID, 44, 114, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case M:
				addLight(ledName, ledID, 44, 133, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case VL:
				addLight(ledName, ledID, 44, 152, 19, 19, aspect.getBackGroundColor());
				continue;
				
			case S:
				addLight(ledName, ledID, 44, 171, 19, 19, aspect.getBackGroundColor());
				continue;
			
			case A:
				addLight(ledName, ledID, 44, 190, 19, 19, aspect.getBackGroundColor());
				continue;
				
			// E is a smaller 10 by 10 spot near the left edge.
			case E:
				addLight(ledName, ledID, 9, 219, 10, 10, aspect.getBackGroundColor());
				continue;
				
			// Lights not listed here get no spot in this layout.
			default:
				continue;
			}
		}
	}
}
