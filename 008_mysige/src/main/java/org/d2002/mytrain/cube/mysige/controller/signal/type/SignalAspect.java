/*
 * Describes one signal aspect by its short name, description, foreground and background RGB, and
 * the SignalLight it uses. The static constants are the predefined aspects. The signal type
 * descriptors use them directly or copy them onto another light. Colors are kept as RGB and
 * resolved to a Color through ResourceManager on each getter call.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalLight;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class SignalAspect {
	/**
	 * The background and foreground colors are the same except for white. FCOLOR_WHITE is grey
	 * 0x80,0x80,0x80, while BCOLOR_WHITE is pure 255,255,255, so M and E differ between foreground
	 * and background.
	 */
	public static final RGB BCOLOR_YELLOW = new RGB(0xFF, 0xC3, 0);
	public static final RGB BCOLOR_RED = new RGB(0xCC, 0, 0);
	public static final RGB BCOLOR_GREEN = new RGB(0x4C, 0x99, 0);
	public static final RGB BCOLOR_MAGENTA = new RGB(0x99, 0x4C, 0xCC);
	public static final RGB BCOLOR_WHITE = new RGB(255, 255, 255);
	public static final RGB FCOLOR_YELLOW = new RGB(0xFF, 0xC3, 0);
	public static final RGB FCOLOR_RED = new RGB(0xCC, 0, 0);
	public static final RGB FCOLOR_GREEN = new RGB(0x4C, 0x99, 0);
	public static final RGB FCOLOR_MAGENTA = new RGB(0x99, 0x4C, 0xCC);
	public static final RGB FCOLOR_WHITE = new RGB(0x80, 0x80, 0x80);
	
	/**
	 * CV uses the same light as C, SignalLight.C, so the two differ only in name, description and
	 * magenta rather than red.
	 */
	public static final SignalAspect CV = new SignalAspect("Cv","Carré violet", FCOLOR_MAGENTA, BCOLOR_MAGENTA, SignalLight.C);
	public static final SignalAspect RR = new SignalAspect("RR","Rappel de ralentissement", FCOLOR_YELLOW, BCOLOR_YELLOW, SignalLight.RR);
	public static final SignalAspect R = new SignalAspect("R","Ralentissement", FCOLOR_YELLOW, BCOLOR_YELLOW, SignalLight.R);
	public static final SignalAspect C = new SignalAspect("C","Carré", FCOLOR_RED, BCOLOR_RED, SignalLight.C);
	public static final SignalAspect M = new SignalAspect("M","Manoeuvre", FCOLOR_WHITE, BCOLOR_WHITE, SignalLight.M);
	public static final SignalAspect VL = new SignalAspect("Vl","Voie Libre", FCOLOR_GREEN, BCOLOR_GREEN, SignalLight.VL);
	public static final SignalAspect S = new SignalAspect("S","Sémaphore", FCOLOR_RED, BCOLOR_RED, SignalLight.S);
	public static final SignalAspect A = new SignalAspect("A","Avertissement", FCOLOR_YELLOW, BCOLOR_YELLOW, SignalLight.A);
	public static final SignalAspect E = new SignalAspect("oe","Oeilleton", FCOLOR_WHITE, BCOLOR_WHITE, SignalLight.E);
	
	private String name;
	private String description;
	private RGB foreGroundColorRGB;
	private RGB backGroundColorRGB;
	private SignalLight light;

	/**
	 * Copies the name, description and both RGB references, but takes a new light. For example,
	 * SignalType02 builds new SignalAspect(CV, SignalLight.A), which keeps "Cv" and magenta but
	 * drives light A.
	 */
	public SignalAspect(SignalAspect signalAspect, SignalLight light) {
		this.name = signalAspect.name;
		this.description = signalAspect.description;
		this.foreGroundColorRGB = signalAspect.foreGroundColorRGB;
		this.backGroundColorRGB = signalAspect.backGroundColorRGB;
		this.light = light;
	}

	public SignalAspect(String name, String description, RGB foreGroundColor, RGB backGroundColor, SignalLight signalLight) {
		this.name = name;
		this.description = description;
		this.foreGroundColorRGB = foreGroundColor;
		this.backGroundColorRGB = backGroundColor;
		this.light = signalLight;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Each call resolves the stored RGB through ResourceManager instead of holding a Color field.
	 */
	public Color getBackGroundColor() {
		return ResourceManager.getColor(backGroundColorRGB);
	}

	public Color getForeGroundColor() {
		return ResourceManager.getColor(foreGroundColorRGB);
	}

	public SignalLight getLight() {
		return light;
	}

}
