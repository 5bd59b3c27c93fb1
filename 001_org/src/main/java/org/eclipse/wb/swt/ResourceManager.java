/*
 * Extends the color and font cache with images. Descriptors come from class resources, the file
 * system or bundle entries, and each resulting Image is created once on the current or default
 * Display, then shared. Scaled copies are cached per source image and per size, so repeated calls
 * return the same instances.
 */
package org.eclipse.wb.swt;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.osgi.framework.Bundle;

/**
 * Cache of images built from descriptors, class resources and plug-in resources (WindowBuilder
 * style). The images are shared: callers must not dispose them.
 */
public class ResourceManager extends SWTResourceManager
{
	private static final Map<ImageDescriptor, Image> descriptorImages = new ConcurrentHashMap<ImageDescriptor, Image>();
	private static final Map<String, Image> pluginImages = new ConcurrentHashMap<String, Image>();
	/**
	 * Keyed by the source Image object, then by target size. Each size is created once per source.
	 */
	private static final Map<Image, Map<Integer, Image>> scaledImages = new ConcurrentHashMap<Image, Map<Integer, Image>>();

	public static Image getImage(ImageDescriptor descriptor)
	{
		if (descriptor == null)
			return null;
		// If createImage returns null, ConcurrentHashMap records no mapping, so the next call
		// tries again.
		return descriptorImages.computeIfAbsent(descriptor, d -> d.createImage(getDisplay()));
	}

	/**
	 * Resource of the class (path relative to its package, or absolute from the class path root).
	 */
	public static ImageDescriptor getImageDescriptor(Class<?> clazz, String path)
	{
		return ImageDescriptor.createFromFile(clazz, path);
	}

	/**
	 * An absolute path such as "/icons/x.png" is looked up in the bundle of the calling class first,
	 * then in the file system.
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		// StackWalker reports the class that called this method, so relative and bundle-local
		// paths resolve against the caller's own class loader.
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		URL url = caller.getResource(path);
		if (url != null)
			return ImageDescriptor.createFromURL(url);
		try
		{
			// Reached only when the class loader lacks the resource. A relative path resolves
			// against the working directory.
			return ImageDescriptor.createFromURL(new File(path).toURI().toURL());
		}
		catch (MalformedURLException e)
		{
			return null;
		}
	}

	/**
	 * URL of a resource of the plug-in, or null when the plug-in or the resource is absent.
	 */
	public static URL getPluginImageURL(String symbolicName, String path)
	{
		Bundle bundle = Platform.getBundle(symbolicName);
		return bundle == null ? null : bundle.getEntry(path);
	}

	public static ImageDescriptor getPluginImageDescriptor(String symbolicName, String path)
	{
		URL url = getPluginImageURL(symbolicName, path);
		return url == null ? null : ImageDescriptor.createFromURL(url);
	}

	public static Image getPluginImage(String symbolicName, String path)
	{
		// '|' joins the two parts into one cache key per plug-in and path pair.
		String key = symbolicName + '|' + path;
		Image image = pluginImages.get(key);
		if (image == null)
		{
			ImageDescriptor descriptor = getPluginImageDescriptor(symbolicName, path);
			if (descriptor == null)
				return null;
			image = descriptor.createImage(getDisplay());
			pluginImages.put(key, image);
		}
		return image;
	}

	/**
	 * The image scaled so that its larger side is size pixels, keeping its proportions.
	 */
	public static Image getScaledImage(Image image, int size)
	{
		if (image == null)
			return null;
		// The size is a key, so asking for a different size builds a separate image and keeps the
		// earlier ones.
		return scaledImages.computeIfAbsent(image, i -> new ConcurrentHashMap<Integer, Image>()).computeIfAbsent(size, s -> {
			ImageData data = image.getImageData();
			int max = Math.max(data.width, data.height);
			// Multiplying before dividing keeps integer precision. A 200x100 image at size 50
			// gives 50x25. For 1000x3 at size 16 the height computes to 0, and Math.max raises it
			// to 1.
			int width = Math.max(1, data.width * s / max);
			int height = Math.max(1, data.height * s / max);
			return new Image(getDisplay(), data.scaledTo(width, height));
		});
	}
}
