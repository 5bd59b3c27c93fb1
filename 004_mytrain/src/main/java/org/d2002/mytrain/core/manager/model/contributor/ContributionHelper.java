/*
 * Static lookups between contributed items and the contributor items they hold.
 */
package org.d2002.mytrain.core.manager.model.contributor;

import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.eclipse.emf.ecore.EObject;

public class ContributionHelper {

	/**
	 * The contributed item that holds a contributor (going up through nested contributors); any
	 * other object is returned as is.
	 */
	public static EObject getTopLevelContributedItem(EObject object) {
		// For example, take contributor A inside B, where B is itself a contributor inside
		// contributed item C: A goes to B, B goes to C, and C, which is not a contributor, is
		// returned. Null returns null.
		while ((object instanceof ContributorItem) && (object.eContainer() instanceof ContributedItem)) {
			object = object.eContainer();
		}
		return object;
	}

	/**
	 * The first contributor of the given class held by a contributed item, or null.
	 */
	public static <T> T getContributorByClass(EObject contributedItem, Class<T> clazz) {
		if (contributedItem instanceof ContributedItem) {
			for (ContributorItem contributor : ((ContributedItem) contributedItem).getContributor()) {
				if (clazz.isInstance(contributor)) return clazz.cast(contributor);
			}
		}
		return null;
	}
}
