/*
 * Event raised for a PIC module's button, carrying the click count fixed at construction and typed
 * for EModPicMcu models and their controllers.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;

public class EModPicMcuButtonEvent extends EEvent<EModPicMcu, EModPicMcuController<EModPicMcu>> {
	private int clickCount;
	public EModPicMcuButtonEvent(int clickCount) {
		this.clickCount = clickCount;
	}
	public int getClickCount() {
		return clickCount;
	}
}
