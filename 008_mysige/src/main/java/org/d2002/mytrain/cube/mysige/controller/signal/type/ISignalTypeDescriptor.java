package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.List;

/**
 * Describes one signal type: its numeric code, layout shape and the aspects it can show.
 */
public interface ISignalTypeDescriptor {

	int getType();
	/** Layout Indique la forme/agencement du layout : (valeurs possibles) 'A' 'H' 'U' */
	String getLayout();
	List<SignalAspect> getAspects();
}
