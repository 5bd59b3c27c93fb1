/*
 * Named trace category with a display color string, green (#00FF00) by default; its numeric code
 * is the name's hashCode, so equal names give equal codes.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation;

import java.util.List;

import org.d2002.util.misc.TechnicalCode;

public class MYSIGETraceCode extends TechnicalCode {

	private String color;
	
	public MYSIGETraceCode(String name) {
		this(name, "#00FF00");
	}

	public MYSIGETraceCode(String name, String color) {
		super(name.hashCode(), name);
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	static public List<MYSIGETraceCode> getCodes() {
		return TechnicalCode.getDeclaredCodes(MYSIGETraceCode.class);
	}

}
