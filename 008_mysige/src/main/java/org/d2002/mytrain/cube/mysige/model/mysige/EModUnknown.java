package org.d2002.mytrain.cube.mysige.model.mysige;

/**
 * PIC-based module whose kind is given only by a raw integer application code.
 */
public interface EModUnknown extends EModPicMcu{
	int getApplicationCode();
	void setApplicationCode(int value);
} // EModUnknown
