/*
 * Wraps an internet resource descriptor whose URL string serves as its signature and its
 * client-side address, and is parsed into its server-side URL. Registration reuses the internet
 * handle already stored for a URL. Otherwise it creates a descriptor, adds it to the manager's
 * internet category and registers a new handle for it with the manager.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.eclipse.core.runtime.AssertionFailedException;

/**
 * Handle of a resource left on the internet: only its URL is stored, the URL is its signature.
 */
public class InternetResourceHandle extends ExternalResourceHandle {

	InternetResourceHandle(ExternalResourceManager manager, InternetResourceDescriptor descriptor) {
		super(manager, descriptor);
	}

	@Override
	public String getSignature() {
		// The cast holds because the only constructor takes an InternetResourceDescriptor.
		return ((InternetResourceDescriptor) descriptor).getInternetURL();
	}

	@Override
	public boolean isMissing() {
		// Nothing is checked over the network, so an unreachable URL still counts as present.
		return false;
	}

	@Override
	public String getClientSideURL() {
		return getSignature();
	}

	@Override
	public URL getServerSideURL() {
		try {
			return new URL(getSignature());
		}
		catch (MalformedURLException e) {
			Activator.logger.warn("URL invalide " + getSignature(), e);
			// Callers must expect null when the stored string is not a valid URL.
			return null;
		}
	}

	/**
	 * A URL already registered gives its handle back; a new one is stored in the internet
	 * category.
	 */
	static InternetResourceHandle registerFromURL(ExternalResourceManager manager, URL url) {
		ExternalResourceHandle existing = manager.getExternalResourceHandleBySignature(url.toString());
		// Only an internet handle is reused; the instanceof test is also false when the lookup
		// returns null.
		if (existing instanceof InternetResourceHandle) {
			return (InternetResourceHandle) existing;
		}
		InternetResourceDescriptor descriptor = MyTrainFactory.eINSTANCE.createInternetResourceDescriptor();
		// A random UUID gives each new descriptor its own ID.
		descriptor.setId(UUID.randomUUID().toString());
		descriptor.setInternetURL(url.toString());
		manager.getExternalResourceCategory(ExternalResourceHelper.INTERNET_CATEGORY, true).getDescriptors().add(descriptor);
		return registerFromDescriptor(manager, descriptor);
	}

	/**
	 * Null when the ID or the URL is already registered.
	 */
	static InternetResourceHandle registerFromDescriptor(ExternalResourceManager manager, InternetResourceDescriptor descriptor) {
		InternetResourceHandle handle = new InternetResourceHandle(manager, descriptor);
		try {
			manager.addExternalResourceHandle(handle);
		}
		catch (AssertionFailedException e) {
			// The failure is logged and swallowed, so the caller gets null instead of an
			// exception.
			Activator.logger.warn("Ressource internet invalide " + descriptor.getInternetURL() + " : " + e.getMessage());
			return null;
		}
		return handle;
	}
}
