/*
 * Adds colour and font hooks to ObservableMapLabelProvider. They all return null, which JFace
 * viewers treat as the default colour and font, so subclasses override only what they need.
 */
package org.d2002.mytrain.core.emf;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.jface.databinding.viewers.ObservableMapLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * Observable map label provider whose subclasses may also give each row a colour and a font (none
 * by default).
 */
public class ObservableMapLabelColorFontProvider extends ObservableMapLabelProvider implements IColorProvider, IFontProvider {

	public ObservableMapLabelColorFontProvider(IObservableMap[] attributeMaps) {
		super(attributeMaps);
	}

	@Override
	public Color getForeground(Object element) {
		// Null leaves the viewer's default foreground; background and font below work the same
		// way.
		return null;
	}

	@Override
	public Color getBackground(Object element) {
		return null;
	}

	@Override
	public Font getFont(Object element) {
		return null;
	}
}
