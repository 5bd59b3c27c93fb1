/*
 * Reflection helpers: boxing a primitive class, finding the class a subclass binds to a type
 * variable of a generic superclass, and reading fields or calling no-argument methods whatever
 * their access. Field and method lookups walk up the superclass chain and take the first
 * declaration found, so a subclass member hides a superclass member of the same name.
 */
package org.d2002.util.misc;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reflection helpers.
 */
public class Classes
{
	/**
	 * Covers void too, so getPrimitiveClass(void.class) gives Void.class.
	 */
	private static final Map<Class<?>, Class<?>> BOXES = new HashMap<Class<?>, Class<?>>();
	static
	{
		BOXES.put(boolean.class, Boolean.class);
		BOXES.put(byte.class, Byte.class);
		BOXES.put(char.class, Character.class);
		BOXES.put(short.class, Short.class);
		BOXES.put(int.class, Integer.class);
		BOXES.put(long.class, Long.class);
		BOXES.put(float.class, Float.class);
		BOXES.put(double.class, Double.class);
		BOXES.put(void.class, Void.class);
	}

	/**
	 * The wrapper class of a primitive type (int gives Integer); any other class is returned as is.
	 */
	public static Class getPrimitiveClass(Class clazz)
	{
		Class<?> box = BOXES.get(clazz);
		return box == null ? clazz : box;
	}

	/**
	 * The class bound to the type variable typeVarName of genericBase by the class of instance or
	 * one of its superclasses, e.g. ANSWER of AbstractMessageOutgoing&lt;ANSWER&gt;. Returns null
	 * when the variable is left unbound.
	 */
	public static Class getParameterType(Object instance, Class<?> genericBase, String typeVarName)
	{
		Map<TypeVariable<?>, Type> bindings = new HashMap<TypeVariable<?>, Type>();
		Class<?> clazz = instance.getClass();
		// Walks up from the instance's class; when genericBase is the instance's own class the map
		// stays empty and the result is null.
		while (clazz != null && clazz != genericBase)
		{
			Type superType = clazz.getGenericSuperclass();
			if (superType instanceof ParameterizedType)
			{
				ParameterizedType pt = (ParameterizedType) superType;
				Class<?> raw = (Class<?>) pt.getRawType();
				TypeVariable<?>[] vars = raw.getTypeParameters();
				Type[] actuals = pt.getActualTypeArguments();
				for (int i = 0; i < vars.length; i++)
				{
					Type actual = actuals[i];
					// A variable of the current class is replaced by what its subclass bound it
					// to: with Mid<X> extends Base<X> and A extends Mid<Integer>, the step at A
					// binds X to Integer, then the step at Mid binds Base's variable to Integer
					// instead of X.
					while (actual instanceof TypeVariable && bindings.containsKey(actual))
						actual = bindings.get(actual);
					bindings.put(vars[i], actual);
				}
			}
			clazz = clazz.getSuperclass();
		}
		// The chain ran out without meeting genericBase, as with an interface or an unrelated
		// class.
		if (clazz == null)
			return null;
		for (TypeVariable<?> var : genericBase.getTypeParameters())
		{
			if (var.getName().equals(typeVarName))
			{
				Type bound = bindings.get(var);
				// A parameterized binding such as List<String> gives its raw class, List; any
				// other binding, such as a variable still unresolved, gives null.
				if (bound instanceof Class)
					return (Class) bound;
				if (bound instanceof ParameterizedType)
					return (Class) ((ParameterizedType) bound).getRawType();
				return null;
			}
		}
		return null;
	}

	private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException
	{
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			try
			{
				Field field = c.getDeclaredField(name);
				// Makes private fields readable. An access failure thrown here is caught by the
				// callers and wrapped like any other error.
				field.setAccessible(true);
				return field;
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
		}
		// The message names the class the search started from, not the last superclass tried.
		throw new NoSuchFieldException(clazz.getName() + "." + name);
	}

	/**
	 * Value of a field of the object, declared in its class or a superclass, whatever its access.
	 */
	public static Object getPrivateField(Object instance, String fieldName)
	{
		try
		{
			return findField(instance.getClass(), fieldName).get(instance);
		}
		catch (Exception e)
		{
			// Missing fields and access failures alike come out as RuntimeException with the cause
			// attached.
			throw new RuntimeException(e);
		}
	}

	public static Object getStaticPrivateField(Class<?> clazz, String fieldName)
	{
		try
		{
			// get(null) only works on a static field; an instance field fails and is wrapped like
			// any other error.
			return findField(clazz, fieldName).get(null);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Calls the method without arguments of that name, whatever its access; a missing method or an
	 * exception is ignored, and printed when trace is set.
	 */
	public static Object invokePrivateMethodNoException(boolean trace, Object instance, String methodName)
	{
		for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Method method = c.getDeclaredMethod(methodName);
				method.setAccessible(true);
				// A null result means the method returned void or null, was missing, or failed;
				// callers cannot tell these apart.
				return method.invoke(instance);
			}
			catch (NoSuchMethodException e)
			{
				// look in the superclass
			}
			catch (Exception e)
			{
				// A failure in a method that was found ends the search; superclasses are not
				// tried.
				if (trace)
					e.printStackTrace();
				return null;
			}
		}
		if (trace)
			System.err.println("No method " + methodName + " in " + instance.getClass().getName());
		return null;
	}
}
