/*
 * Shared static caches hand out one Color per RGB and one Font per name, size and style, created
 * on the current UI thread's Display or, off that thread, the default one.
 */
package org.eclipse.wb.swt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Cache of colors and fonts (WindowBuilder style). The resources are shared: callers must not
 * dispose them.
 */
public class SWTResourceManager
{
	private static final Map<RGB, Color> colors = new ConcurrentHashMap<RGB, Color>();
	private static final Map<String, Font> fonts = new ConcurrentHashMap<String, Font>();

	protected static Display getDisplay()
	{
		// getCurrent is null off the UI thread, so background callers get the default Display.
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}

	/**
	 * @param systemColorID
	 *            one of SWT.COLOR_*
	 */
	public static Color getColor(int systemColorID)
	{
		// System colors belong to the Display and are not cached here.
		return getDisplay().getSystemColor(systemColorID);
	}

	public static Color getColor(int r, int g, int b)
	{
		// RGB compares by its components, so equal values share one Color.
		return colors.computeIfAbsent(new RGB(r, g, b), rgb -> new Color(getDisplay(), rgb));
	}

	public static Font getFont(String name, int size, int style)
	{
		// The key packs name, size and style, so "Arial" 10 bold and "Arial" 10 normal get
		// separate Fonts.
		return fonts.computeIfAbsent(name + '|' + size + '|' + style, k -> new Font(getDisplay(), name, size, style));
	}
}
