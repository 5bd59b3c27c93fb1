/*
 * Holds one difference as final fields; toString shows both values through EMFHelper labels, so a
 * null value prints as "null", e.g. "p : d (x / null)".
 */
package org.d2002.mytrain.core.emf;

/**
 * A difference found between two object trees: where (feature path), what, and the two values.
 */
public class EqualityDifference {

	private final String path;
	private final String description;
	private final Object value1;
	private final Object value2;

	public EqualityDifference(String path, String description, Object value1, Object value2) {
		this.path = path;
		this.description = description;
		this.value1 = value1;
		this.value2 = value2;
	}

	@Override
	public String toString() {
		return path + " : " + description + " (" + EMFHelper.getText(value1) + " / " + EMFHelper.getText(value2) + ")";
	}
}
