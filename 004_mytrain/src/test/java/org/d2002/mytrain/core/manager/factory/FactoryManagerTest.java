/*
 * Tests how FactoryManager picks factories for a model class and builds controllers, using a
 * manager made without running its constructors. managerOf allocates the manager through a
 * serialization constructor and fills its private factoryList and mvcMap fields by reflection. The
 * nested Thing types form a two-level model hierarchy. ControllerFactory supports exactly the
 * classes it is given and counts the controllers it builds, and ExactControllerFactory adds the
 * marker IFactoryClassSupportNotForExtendedClass. Each test builds its own manager, so the tests
 * share no state.
 */
package org.d2002.mytrain.core.manager.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.junit.jupiter.api.Test;

import sun.reflect.ReflectionFactory;

/**
 * Lookup rules of FactoryManager on a factory list set directly (the registry needs OSGi).
 */
class FactoryManagerTest {

	interface Thing extends EObject {}
	interface SpecialThing extends Thing {}
	static class ThingImpl extends EObjectImpl implements Thing {}
	static class SpecialThingImpl extends ThingImpl implements SpecialThing {}

	/**
	 * Test factory: getClassSupported returns the classes given to the constructor as one list,
	 * and createController counts every call. A test can therefore tell how many controllers were
	 * actually built and not just looked up.
	 */
	static class ControllerFactory implements IControllerFactory<EObject, Object> {
		private final List<Class<EObject>> supported;
		/**
		 * Number of createController calls. oneControllerIsBuiltAndKeptPerModel expects 1 after
		 * three lookups of the same model.
		 */
		int created;

		@SuppressWarnings("unchecked")
		ControllerFactory(Class<?>... supported) {
			this.supported = new ArrayList<>();
			// Unchecked cast of each given class. With no arguments the list stays empty, and the
			// assertions expect such a factory to be returned for every class.
			for (Class<?> clazz : supported) this.supported.add((Class<EObject>) clazz);
		}

		@Override
		public List<Class<EObject>> getClassSupported() {
			return supported;
		}

		@Override
		public Object createController(EObject model) {
			created++;
			return "controller of " + model;
		}
	}

	/**
	 * Same factory with the marker interface. The assertions expect it to match only a model whose
	 * own interface is the listed one, and not a sub-interface of it.
	 */
	static class ExactControllerFactory extends ControllerFactory implements IFactoryClassSupportNotForExtendedClass {
		ExactControllerFactory(Class<?>... supported) {
			super(supported);
		}
	}

	private static FactoryManager managerOf(IFactory... factories) throws Exception {
		// The serialization constructor runs only Object's constructor, so none of
		// FactoryManager's constructors or field initialisers run. Every field the tests rely on
		// must then be set by hand below.
		Constructor<?> constructor = ReflectionFactory.getReflectionFactory().newConstructorForSerialization(FactoryManager.class, Object.class.getDeclaredConstructor());
		FactoryManager manager = (FactoryManager) constructor.newInstance();
		set(manager, "factoryList", new ArrayList<IFactory>(Arrays.asList(factories)));
		set(manager, "mvcMap", new HashMap<EObject, Object>());
		return manager;
	}

	/**
	 * Writes a private instance field of FactoryManager. A misspelt name throws
	 * NoSuchFieldException and so fails the test.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = FactoryManager.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void factoriesMatchTheModelInterfaceOfAnImplementationClass() throws Exception {
		ControllerFactory any = new ControllerFactory();
		ControllerFactory thing = new ControllerFactory(Thing.class);
		ExactControllerFactory exactThing = new ExactControllerFactory(Thing.class);
		ExactControllerFactory exactSpecial = new ExactControllerFactory(SpecialThing.class);
		// An IFactory with no class-support interface. It is absent from every expected list, even
		// when the class is null.
		IFactory notClassSupport = new IFactory() {};
		FactoryManager manager = managerOf(any, thing, exactThing, exactSpecial, notClassSupport);

		// SpecialThingImpl is looked up as SpecialThing: subclasses match unless the factory is exact
		assertEquals(Arrays.asList(any, thing, exactSpecial), manager.getFactories(IControllerFactory.class, SpecialThingImpl.class));
		// ThingImpl gives Thing, so exactThing now matches while exactSpecial, being tied to the
		// narrower SpecialThing, does not. Results follow the factory list order.
		assertEquals(Arrays.asList(any, thing, exactThing), manager.getFactories(IControllerFactory.class, ThingImpl.class));
		// no class: every class-supporting factory, in list order
		assertEquals(Arrays.asList(any, thing, exactThing, exactSpecial), manager.getFactories(IControllerFactory.class, null));
		// No factory implements ISWTControlFactory, so the result is an empty list rather than
		// null.
		assertEquals(Collections.emptyList(), manager.getFactories(ISWTControlFactory.class, ThingImpl.class));
	}

	@Test
	void oneControllerIsBuiltAndKeptPerModel() throws Exception {
		ControllerFactory thing = new ControllerFactory(Thing.class);
		ExactControllerFactory special = new ExactControllerFactory(SpecialThing.class);
		// Only thing is registered here. special is used only by the ambiguous manager below.
		FactoryManager manager = managerOf(thing);

		ThingImpl model = new ThingImpl();
		// With false as the second argument nothing is built, so null comes back and created stays
		// 0.
		assertNull(manager.getController(model, false));
		Object controller = manager.getController(model, true);
		// The second lookup with true returns the stored controller, and created stays at 1: the
		// mvcMap keeps one controller per model.
		assertSame(controller, manager.getController(model, true));
		assertEquals(1, thing.created);

		// two factories for one class: no controller
		FactoryManager ambiguous = managerOf(thing, special);
		// thing matches SpecialThingImpl through Thing and special matches it through
		// SpecialThing. With two candidates, the call with a third true argument returns null
		// instead of choosing one.
		assertNull(ambiguous.getController(new SpecialThingImpl(), true, true));
	}
}
