/*
 * Builds a font from an existing one with its name or height replaced or style bits added. The
 * result is cached by name, height and style, so repeated requests return the same Font object.
 */
package org.d2002.util.misc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Control;

/**
 * Derives fonts from existing ones (style, height, name). Derived fonts are cached and shared, so
 * callers must not dispose them.
 */
public class FontHelper
{
	private static final Map<String, Font> fonts = new ConcurrentHashMap<String, Font>();

	/**
	 * The style bits are added to those of the control's current font.
	 */
	public static void modifyFont(Control control, int style)
	{
		modifyFont(control, style, null, null, null);
	}

	public static void modifyFont(Control control, int style, int height)
	{
		modifyFont(control, style, height, null, null);
	}

	/**
	 * Sets on the control its current font changed by the non-null arguments; the style is added
	 * to the current one.
	 */
	public static void modifyFont(Control control, int style, Integer height, String name, Integer heightDelta)
	{
		control.setFont(modifyFont(control.getFont(), style, height, name, heightDelta));
	}

	public static Font modifyFont(Font font, int style)
	{
		return modifyFont(font, style, null, null, null);
	}

	public static Font modifyFont(Font font, Integer style, Integer height)
	{
		return modifyFont(font, style, height, null, null);
	}

	private static Font modifyFont(Font font, Integer style, Integer height, String name, Integer heightDelta)
	{
		// Only the first FontData is used; any others of the font are ignored.
		FontData data = font.getFontData()[0];
		String fontName = name != null ? name : data.getName();
		// The style is ORed in, so a bold font cannot be made normal here.
		int fontStyle = style != null ? data.getStyle() | style : data.getStyle();
		int fontHeight = height != null ? height : data.getHeight();
		// heightDelta applies after height: Arial 10 with height null and delta 2 gives Arial 12.
		if (heightDelta != null)
			fontHeight += heightDelta;
		final int h = fontHeight;
		final int s = fontStyle;
		// Arial, height 12 and SWT.BOLD give the key "Arial|12|1". Fonts in the map are never
		// disposed or removed.
		return fonts.computeIfAbsent(fontName + "|" + h + "|" + s, k -> new Font(font.getDevice(), fontName, h, s));
	}
}
