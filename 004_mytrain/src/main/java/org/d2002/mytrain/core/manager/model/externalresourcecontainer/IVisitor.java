/*
 * Generic callback handed one item at a time during a walk.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

/**
 * Visitor of the resource library; returning true stops the walk.
 */
public interface IVisitor<T> {
	public boolean visit(T item);
}
