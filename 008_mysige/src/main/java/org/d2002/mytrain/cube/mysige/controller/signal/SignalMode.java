/*
 * Wraps a signal mode word and prints its five flags as words.
 */
package org.d2002.mytrain.cube.mysige.controller.signal;

public class SignalMode {

	private int mode;

	public SignalMode(int mode) {
		// Only the low five flag bits are kept; for example, 0x21 becomes 0x01 and prints "Normal
		// ".
		this.mode = mode & 0x1F;
	}

	public int getMode() {
		return mode;
	}

	@Override
	public String toString() {
		String res = "";
		if( (mode & 0x01) > 0 )
			res += "Normal ";
		if( ((mode & 0x02) > 0) )
			res += "Extended ";
		if( (mode & 0x04) > 0 )
			res += "Error ";
		if( (mode & 0x08) > 0 )
			res += "NotFirst ";
		if( (mode & 0x10) > 0 )
			res += "MySIG-CE ";
		return res;
	}

}
