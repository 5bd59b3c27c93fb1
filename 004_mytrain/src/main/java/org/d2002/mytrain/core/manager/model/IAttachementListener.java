/*
 * Callbacks for an object joining or leaving a resource; the flag marks a load or an unload.
 */
package org.d2002.mytrain.core.manager.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public interface IAttachementListener {
	public void notifyAttachment(boolean isLoading, Resource resource, EObject eObject);

	public void notifyDetachment(boolean isUnloading, Resource resource, EObject eObject);
}
