// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.provider;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Turns the image objects of item providers (Image, ImageDescriptor, URL, URI, ComposedImage) into
 * shared SWT images.
 */
public class ExtendedImageRegistry {

	public static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	private final Map<Object, Image> images = new ConcurrentHashMap<Object, Image>();

	public Image getImage(Object object) {
		if (object == null) return null;
		if (object instanceof Image) return (Image) object;
		Image image = images.get(object);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(object);
			if (descriptor == null) return null;
			Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
			// A descriptor that fails to load gives null, shown as no image; the EMF registry
			// creates with createImage(), which falls back on a default image.
			image = descriptor.createImage(false, display);
			if (image == null) return null;
			images.put(object, image);
		}
		return image;
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		try {
			if (object instanceof ImageDescriptor) return (ImageDescriptor) object;
			if (object instanceof Image) return ImageDescriptor.createFromImage((Image) object);
			if (object instanceof URL) return ImageDescriptor.createFromURL((URL) object);
			if (object instanceof URI) return ImageDescriptor.createFromURL(new URL(object.toString()));
			if (object instanceof ComposedImage) return new ComposedImageDescriptor((ComposedImage) object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Draws the images of a composed image over one another, each at the position the composed
	 * image gives it.
	 */
	private class ComposedImageDescriptor extends CompositeImageDescriptor {
		private final ComposedImage composedImage;

		ComposedImageDescriptor(ComposedImage composedImage) {
			this.composedImage = composedImage;
		}

		private List<ComposedImage.Size> sizes() {
			List<ComposedImage.Size> sizes = new java.util.ArrayList<ComposedImage.Size>();
			for (Object o : composedImage.getImages()) {
				Image image = getImage(o);
				ComposedImage.Size size = new ComposedImage.Size();
				if (image != null) {
					size.width = image.getBounds().width;
					size.height = image.getBounds().height;
				}
				sizes.add(size);
			}
			return sizes;
		}

		@Override
		protected void drawCompositeImage(int width, int height) {
			ComposedImage.Size size = composedImage.getSize(sizes());
			List<ComposedImage.Point> points = composedImage.getDrawPoints(size);
			List<Object> list = composedImage.getImages();
			for (int i = 0; i < list.size() && i < points.size(); i++) {
				Image image = getImage(list.get(i));
				if (image != null) drawImage(image.getImageData(), points.get(i).x, points.get(i).y);
			}
		}

		@Override
		protected Point getSize() {
			ComposedImage.Size size = composedImage.getSize(sizes());
			return new Point(Math.max(1, size.width), Math.max(1, size.height));
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof ComposedImageDescriptor && ((ComposedImageDescriptor) o).composedImage.equals(composedImage);
		}

		@Override
		public int hashCode() {
			return composedImage.hashCode();
		}
	}
}
