// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemFontProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider asking the item providers of an adapter factory for texts and images.
 */
public class AdapterFactoryLabelProvider extends LabelProvider implements ITableLabelProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) ((IChangeNotifier) adapterFactory).addListener(this);
	}

	@Override
	public String getText(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		if (provider != null) return provider.getText(object);
		return object == null ? "" : object.toString();
	}

	@Override
	public Image getImage(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider == null ? null : getImageFromObject(provider.getImage(object));
	}

	protected Image getImageFromObject(Object object) {
		return ExtendedImageRegistry.INSTANCE.getImage(object);
	}

	@Override
	public String getColumnText(Object object, int columnIndex) {
		ITableItemLabelProvider provider = (ITableItemLabelProvider) adapterFactory.adapt(object, ITableItemLabelProvider.class);
		return provider != null ? provider.getColumnText(object, columnIndex) : getText(object);
	}

	@Override
	public Image getColumnImage(Object object, int columnIndex) {
		ITableItemLabelProvider provider = (ITableItemLabelProvider) adapterFactory.adapt(object, ITableItemLabelProvider.class);
		return provider != null ? getImageFromObject(provider.getColumnImage(object, columnIndex)) : getImage(object);
	}

	/**
	 * Label changes reach the viewer through the content provider, which refreshes it on its UI
	 * thread; models change in worker threads too, so no event is fired from here.
	 */
	@Override
	public void notifyChanged(Notification notification) {
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) ((IChangeNotifier) adapterFactory).removeListener(this);
		super.dispose();
	}

	/**
	 * Adds the colours and fonts of the item providers (colour URIs "color://rgb/r/g/b", font URIs
	 * naming bold/italic), falling back on the viewer's own.
	 */
	public static class FontAndColorProvider extends AdapterFactoryLabelProvider
			implements IColorProvider, IFontProvider, ITableColorProvider, ITableFontProvider {

		protected Viewer viewer;

		public FontAndColorProvider(AdapterFactory adapterFactory, Viewer viewer) {
			super(adapterFactory);
			this.viewer = viewer;
		}

		@Override
		public Color getForeground(Object object) {
			IItemColorProvider provider = (IItemColorProvider) adapterFactory.adapt(object, IItemColorProvider.class);
			return provider == null ? null : getColorFromObject(provider.getForeground(object));
		}

		@Override
		public Color getBackground(Object object) {
			IItemColorProvider provider = (IItemColorProvider) adapterFactory.adapt(object, IItemColorProvider.class);
			return provider == null ? null : getColorFromObject(provider.getBackground(object));
		}

		@Override
		public Color getForeground(Object object, int columnIndex) {
			ITableItemColorProvider provider = (ITableItemColorProvider) adapterFactory.adapt(object, ITableItemColorProvider.class);
			return provider == null ? getForeground(object) : getColorFromObject(provider.getForeground(object, columnIndex));
		}

		@Override
		public Color getBackground(Object object, int columnIndex) {
			ITableItemColorProvider provider = (ITableItemColorProvider) adapterFactory.adapt(object, ITableItemColorProvider.class);
			return provider == null ? getBackground(object) : getColorFromObject(provider.getBackground(object, columnIndex));
		}

		@Override
		public Font getFont(Object object) {
			IItemFontProvider provider = (IItemFontProvider) adapterFactory.adapt(object, IItemFontProvider.class);
			return provider == null ? null : getFontFromObject(provider.getFont(object));
		}

		@Override
		public Font getFont(Object object, int columnIndex) {
			ITableItemFontProvider provider = (ITableItemFontProvider) adapterFactory.adapt(object, ITableItemFontProvider.class);
			return provider == null ? getFont(object) : getFontFromObject(provider.getFont(object, columnIndex));
		}

		protected Color getColorFromObject(Object object) {
			if (object instanceof Color) return (Color) object;
			Display display = viewer != null ? viewer.getControl().getDisplay() : Display.getCurrent();
			if (object == null || display == null) return null;
			if (IItemColorProvider.GRAYED_OUT_COLOR.equals(object)) return display.getSystemColor(SWT.COLOR_DARK_GRAY);
			if (object instanceof URI && ((URI) object).segmentCount() == 4 && "rgb".equals(((URI) object).segment(0))) {
				URI uri = (URI) object;
				return new Color(display, new RGB(Integer.parseInt(uri.segment(1)), Integer.parseInt(uri.segment(2)),
						Integer.parseInt(uri.segment(3))));
			}
			return null;
		}

		protected Font getFontFromObject(Object object) {
			if (object instanceof Font) return (Font) object;
			if (object == null || viewer == null || IItemFontProvider.NORMAL_FONT.equals(object)) return null;
			String text = object.toString();
			// Only the words bold and italic are read from the text; the EMF provider parses a
			// font URI and also takes its family and height.
			int style = (text.contains("bold") ? SWT.BOLD : 0) | (text.contains("italic") ? SWT.ITALIC : 0);
			if (style == 0) return null;
			Font font = viewer.getControl().getFont();
			return FontDescriptor.createFrom(font).setStyle(style).createFont(viewer.getControl().getDisplay());
		}
	}
}
