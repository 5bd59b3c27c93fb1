/*
 * Base of the library handles: it wraps a descriptor together with its owning manager, derives the
 * name and category path through ExternalResourceHelper, and decides which URL a client should
 * load. Subclasses supply the signature, the missing test and the server-side URL.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.net.URL;
import java.util.Arrays;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.common.util.URI;

/**
 * Run-time handle of a registered resource descriptor of the library, known by its ID and its
 * signature.
 */
public abstract class ExternalResourceHandle {

	private static final String[] IMAGE_EXTENSIONS = new String[] { "bmp", "gif", "jpeg", "jpg", "png" };

	/**
	 * Package-private, and read directly by FileResourceHandle in this package.
	 */
	ExternalResourceDescriptor descriptor;
	protected ExternalResourceManager manager;

	ExternalResourceHandle(ExternalResourceManager manager, ExternalResourceDescriptor descriptor) {
		this.manager = manager;
		this.descriptor = descriptor;
	}

	public String getID() {
		return descriptor.getId();
	}

	public abstract String getSignature();

	public ExternalResourceDescriptor getDescriptor() {
		return descriptor;
	}

	public abstract boolean isMissing();

	public boolean isImage() {
		// The extension is the text after the last dot of the name, compared in lower case:
		// Photo.JPG gives jpg and true, while README gives null and false.
		String extension = URI.createURI(getName()).fileExtension();
		return (extension != null) && Arrays.asList(IMAGE_EXTENSIONS).contains(extension.toLowerCase());
	}

	public String getName() {
		return ExternalResourceHelper.getExternalResourceName(descriptor);
	}

	public String getCategoryPath() {
		return ExternalResourceHelper.getCategoryPath(descriptor);
	}

	/**
	 * In RAP the content is served by the resource service handler; elsewhere the server side
	 * URL is used as it is.
	 */
	public String getClientSideURL() {
		if (CrossPlatformHelper.isRAP()) {
			return manager.getRapServiceHandler().getURL(this);
		}
		URL url = getServerSideURL();
		// Null when the subclass has no server-side URL.
		return url == null ? null : url.toString();
	}

	public abstract URL getServerSideURL();

	@Override
	public String toString() {
		return getCategoryPath() + getName() + " [" + getID() + "]";
	}
}
