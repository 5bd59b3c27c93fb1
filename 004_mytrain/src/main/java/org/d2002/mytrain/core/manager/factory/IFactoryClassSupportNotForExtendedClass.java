package org.d2002.mytrain.core.manager.factory;

/**
 * Marks a factory whose supported classes match exactly, not their subclasses.
 */
public interface IFactoryClassSupportNotForExtendedClass extends IFactory {
}
