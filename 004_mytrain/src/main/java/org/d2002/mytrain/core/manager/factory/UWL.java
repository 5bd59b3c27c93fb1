/*
 * Value key naming a GUI location by owner class, kind and id. Equality and hashCode both use all
 * three fields, so equal UWLs hash alike, and toString prints them as owner simple name/type/id,
 * for example Foo/MENU/main.
 */
package org.d2002.mytrain.core.manager.factory;

/**
 * User Widget Location: a place of the GUI where factories and controllers contribute controls
 * (composite) or actions (menu, tool bar). Two UWL are equal when owner, type and id are.
 */
public class UWL {
	public enum UWLType {
		COMPOSITE, TOOLBAR, MENU
	}

	private Class<?>	owner;
	private UWLType		type;
	private String		id;

	public UWL(Class<?> owner, UWLType type, String id) {
		this.owner = owner;
		this.type = type;
		this.id = id;
	}

	/**
	 * True for menus and tool bars, whose managers take JFace actions and contribution items.
	 */
	public boolean isContribution() {
		return type == UWLType.MENU || type == UWLType.TOOLBAR;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof UWL)) return false;
		UWL other = (UWL) obj;
		// Owner and id must be non-null, because both are dereferenced here and in hashCode.
		return owner.equals(other.owner) && type == other.type && id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return owner.hashCode() ^ type.hashCode() ^ id.hashCode();
	}

	@Override
	public String toString() {
		return owner.getSimpleName() + "/" + type + "/" + id;
	}
}
