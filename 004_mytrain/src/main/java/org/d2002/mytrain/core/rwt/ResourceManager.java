/*
 * Extends the inherited image and colour cache with derived images. Grayed and scaled copies are
 * cached per source image. Overlay composites are built as descriptors and handed to the inherited
 * getImage. The gray conversion is shared by the direct image path and by GrayedImageDescriptor.
 * The Overlay enum loads its icons from this plug-in through the inherited plug-in image lookup.
 */
package org.d2002.mytrain.core.rwt;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;

/**
 * Shared images and colours of the MyTrain GUI (callers must not dispose them): the WindowBuilder
 * cache plus grayed, resized and overlaid images, and the small overlay icons of the core plug-in
 * (icons/overlays).
 */
public class ResourceManager extends org.eclipse.wb.swt.ResourceManager {

	private static final String PLUGIN_ID = "org.d2002.mytrain.core";

	/**
	 * Keyed by the source image. Nothing here removes an entry, so each grayed image lives as long
	 * as the map.
	 */
	private static final Map<Image, Image> grayedImages = new ConcurrentHashMap<Image, Image>();
	/**
	 * Two levels, first the source image and then the requested size, so one image can have
	 * several scaled copies.
	 */
	private static final Map<Image, Map<Point, Image>> resizedImages = new ConcurrentHashMap<Image, Map<Point, Image>>();

	/**
	 * Overlay icons, drawn in a corner of another image.
	 */
	public enum Overlay {
		OVL_OK("OK16.PNG"), OVL_NOK("NOK16.PNG"), OVL_FORBIDDEN("FORBIDDEN16.PNG"), OVL_DELETED("DELETED16.PNG"),
		OVL_INFORMATION("INFORMATION16.PNG"), OVL_EDIT("EDIT16.PNG"), OVL_CONF("CONF16.PNG"), OVL_ON("ON16.PNG"),
		OVL_OFF("OFF16.PNG"), OVL_PLAY("PLAY16.PNG"), OVL_STOP("STOP16.PNG"), OVL_REFRESH("REFRESH16.PNG"),
		OVL_WIFIBLUE("WIFIBLUE16.PNG"), OVL_WIFIGREEN("WIFIGREEN16.PNG"), OVL_WIFIORANGE("WIFIORANGE16.PNG"),
		OVL_WIFIRED("WIFIRED16.PNG");

		private final String path;

		Overlay(String fileName) {
			// Every overlay file lives under icons/overlays of this plug-in; for example, OVL_OK
			// resolves to icons/overlays/OK16.PNG.
			this.path = "icons/overlays/" + fileName;
		}

		public ImageDescriptor getImageDescriptor() {
			return getPluginImageDescriptor(PLUGIN_ID, path);
		}

		public Image getImage() {
			return getPluginImage(PLUGIN_ID, path);
		}

		public static Image getImage(Overlay overlay) {
			return overlay == null ? null : overlay.getImage();
		}
	}

	public static Color getColor(RGB rgb) {
		return getColor(rgb.red, rgb.green, rgb.blue);
	}

	/**
	 * The SWT image of an item provider's image object (Image, ImageDescriptor, URL, composed
	 * image).
	 */
	public static Image adaptImage(Object image) {
		return ExtendedImageRegistry.INSTANCE.getImage(image);
	}

	public static Image getScaledImage(Image image, int width, int height) {
		if (image == null) return null;
		// Both levels use computeIfAbsent on concurrent maps, so callers asking for the same image
		// and size share one cached copy. Calling getScaledImage(img, 32, 32) twice returns the
		// same Image.
		return resizedImages.computeIfAbsent(image, i -> new ConcurrentHashMap<Point, Image>()).computeIfAbsent(new Point(width, height),
				size -> new Image(getDisplay(), image.getImageData().scaledTo(width, height)));
	}

	public static Image getGrayedImage(Image image) {
		if (image == null) return null;
		// The grayed copy is built once per source image, from its pixel data.
		return grayedImages.computeIfAbsent(image, i -> new Image(getDisplay(), gray(i.getImageData())));
	}

	public static ImageDescriptor getGrayedImageDescriptor(ImageDescriptor descriptor) {
		return descriptor == null ? null : new GrayedImageDescriptor(descriptor);
	}

	private static ImageData gray(ImageData source) {
		// Works on a clone, so the source image's pixels and palette stay unchanged.
		ImageData data = (ImageData) source.clone();
		PaletteData palette = data.palette;
		// With a direct palette each pixel stores its own colour, so every pixel has to be
		// rewritten.
		if (palette.isDirect) {
			for (int y = 0; y < data.height; y++) {
				for (int x = 0; x < data.width; x++) {
					RGB rgb = palette.getRGB(data.getPixel(x, y));
					// Luminance weights red, green and blue at 30, 59 and 11 percent. Pure red
					// (255,0,0) gives 255*30/100 = 76, so the pixel becomes (76,76,76).
					int l = (rgb.red * 30 + rgb.green * 59 + rgb.blue * 11) / 100;
					data.setPixel(x, y, palette.getPixel(new RGB(l, l, l)));
				}
			}
		} else {
			// With an indexed palette the pixel indices stay as they are and only the palette
			// entries turn gray, which avoids touching each pixel.
			RGB[] colors = palette.getRGBs();
			RGB[] grays = new RGB[colors.length];
			for (int i = 0; i < colors.length; i++) {
				int l = (colors[i].red * 30 + colors[i].green * 59 + colors[i].blue * 11) / 100;
				grays[i] = new RGB(l, l, l);
			}
			data.palette = new PaletteData(grays);
		}
		return data;
	}

	/**
	 * The base image with up to four images over its corners (top left, top right, bottom left,
	 * bottom right; null for none).
	 */
	public static Image getOverlayImage(Image base, Image topLeft, Image topRight, Image bottomLeft, Image bottomRight) {
		if (base == null) return null;
		// Null corners are allowed because the descriptor skips them when drawing; only a null
		// base gives null.
		return getImage(new OverlayImageDescriptor(base, topLeft, topRight, bottomLeft, bottomRight));
	}

	public static Image overlayImage(Image base, Overlay topLeft, Overlay topRight, Overlay bottomLeft, Overlay bottomRight) {
		if (base == null) return null;
		// Overlay values become plug-in descriptors; a null value stays null and leaves that
		// corner empty.
		return getImage(new OverlayImageDescriptor(base, descriptor(topLeft), descriptor(topRight), descriptor(bottomLeft),
				descriptor(bottomRight)));
	}

	public static ImageDescriptor getOverlayImageDescriptor(ImageDescriptor base, ImageDescriptor topLeft, ImageDescriptor topRight,
			ImageDescriptor bottomLeft, ImageDescriptor bottomRight) {
		if (base == null) return null;
		return new OverlayImageDescriptor(base, topLeft, topRight, bottomLeft, bottomRight);
	}

	public static ImageDescriptor getOverlayImageDescriptor(ImageDescriptor base, Overlay topLeft, Overlay topRight,
			Overlay bottomLeft, Overlay bottomRight) {
		return getOverlayImageDescriptor(base, descriptor(topLeft), descriptor(topRight), descriptor(bottomLeft),
				descriptor(bottomRight));
	}

	private static ImageDescriptor descriptor(Overlay overlay) {
		return overlay == null ? null : overlay.getImageDescriptor();
	}

	private static class GrayedImageDescriptor extends CompositeImageDescriptor {
		private final ImageDescriptor descriptor;

		GrayedImageDescriptor(ImageDescriptor descriptor) {
			this.descriptor = descriptor;
		}

		@Override
		protected void drawCompositeImage(int width, int height) {
			// Grays the wrapped descriptor's data at draw time. getSize reads the same data, so
			// the grayed image keeps the wrapped image's size.
			drawImage(gray(descriptor.getImageData()), 0, 0);
		}

		@Override
		protected Point getSize() {
			ImageData data = descriptor.getImageData();
			return new Point(data.width, data.height);
		}

		@Override
		public boolean equals(Object obj) {
			// Equality follows the wrapped descriptor, so two grayed wrappers of equal descriptors
			// are equal and hash alike.
			return obj instanceof GrayedImageDescriptor && ((GrayedImageDescriptor) obj).descriptor.equals(descriptor);
		}

		@Override
		public int hashCode() {
			return descriptor.hashCode() * 31 + 7;
		}
	}

	/**
	 * Draws its parts (images or image descriptors) without any display: the first is the base,
	 * the others go in its corners.
	 */
	private static class OverlayImageDescriptor extends CompositeImageDescriptor {
		private final Object[] parts;

		OverlayImageDescriptor(Object... parts) {
			this.parts = parts;
		}

		/**
		 * An Image or an ImageDescriptor yields its ImageData; any other value, including null,
		 * yields null.
		 */
		private static ImageData data(Object part) {
			if (part instanceof Image) return ((Image) part).getImageData();
			if (part instanceof ImageDescriptor) return ((ImageDescriptor) part).getImageData();
			return null;
		}

		@Override
		protected void drawCompositeImage(int width, int height) {
			drawImage(data(parts[0]), 0, 0);
			for (int corner = 1; corner < parts.length; corner++) {
				ImageData overlay = data(parts[corner]);
				if (overlay == null) continue;
				// Corner index 1 is top left, 2 top right, 3 bottom left and 4 bottom right. On a
				// 32x32 base, a 16x16 overlay at index 4 is drawn at (16,16), and at index 2 at
				// (16,0).
				int x = corner == 2 || corner == 4 ? width - overlay.width : 0;
				int y = corner >= 3 ? height - overlay.height : 0;
				// Clamped at 0 so an overlay larger than the base starts at the edge. The
				// composite keeps the base size, so the overflow is cut off.
				drawImage(overlay, Math.max(0, x), Math.max(0, y));
			}
		}

		@Override
		protected Point getSize() {
			ImageData base = data(parts[0]);
			// The composite always has the base's size. parts[0] must give image data, and the
			// public factories make sure of this by returning null for a null base.
			return new Point(base.width, base.height);
		}

		@Override
		public boolean equals(Object obj) {
			// Parts are compared element by element, so two descriptors built from the same base
			// and corners are equal; Arrays.hashCode keeps the hash consistent with that.
			return obj instanceof OverlayImageDescriptor && Arrays.equals(parts, ((OverlayImageDescriptor) obj).parts);
		}

		@Override
		public int hashCode() {
			return Arrays.hashCode(parts);
		}
	}
}
