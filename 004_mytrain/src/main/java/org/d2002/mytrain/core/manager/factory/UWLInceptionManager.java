/*
 * Abstract target into which factories and controllers place children relative to sibling IDs.
 * prepare and complete bracket one creation pass, and addFirst and addLast pass a null anchor
 * whose meaning each subclass defines.
 */
package org.d2002.mytrain.core.manager.factory;

public abstract class UWLInceptionManager {
	public static final String	IDKEY	= UWLInceptionManager.class.getCanonicalName();

	public abstract Object[] getChildren();
	public abstract Object getParent();

	public abstract void addBefore(Object child, String nextID);
	public abstract void addAfter(Object child, String afterID);

	public abstract String getChildID(Object child);
	public abstract void remove(String id);

	public abstract void addErrorMessage(String message, Exception exception);

	protected void prepare() {}
	protected void complete() {}

	public void addFirst(Object child) {
		addBefore(child, null);
	}

	public void addLast(Object child) {
		addAfter(child, null);
	}

	/**
	 * Returns the first child whose ID equals ID; ID must not be null.
	 */
	public Object getChildByID(String ID) {
		for (Object child : getChildren()) {
			if (ID.equals(getChildID(child))) {
				return child;
			}
		}
		return null;
	}
}
