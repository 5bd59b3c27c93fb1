package org.d2002.mytrain.core.manager.factory;

/**
 * Marker of the classes declared in the "org.d2002.mytrain.core.factory" extension point
 * (attribute "factory"); FactoryManager builds one instance of each.
 */
public interface IFactory {
}
