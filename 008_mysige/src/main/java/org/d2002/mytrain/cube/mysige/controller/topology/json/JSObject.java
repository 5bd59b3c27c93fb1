/*
 * Base for the topology JSON bindings: each subclass wraps a JSON object, reads its properties
 * into public fields in a (List<Throwable>, JsonValue) constructor, and writes them back in
 * update(). Construction failures are collected in a shared error list rather than thrown, so one
 * bad element does not stop decoding the rest of the tree.
 */
package org.d2002.mytrain.cube.mysige.controller.topology.json;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;

public abstract class JSObject{
	
	/**
	 * The subclass must declare a (List, JsonValue) constructor; an exception thrown inside it
	 * arrives wrapped in InvocationTargetException, so its cause is recorded and null is returned.
	 */
	public static <T extends JSObject> T build(List<Throwable> errors, JsonValue value, Class<T> clazz) {
		try {
			return clazz.getDeclaredConstructor(List.class, JsonValue.class).newInstance(errors, value);
		} catch (InvocationTargetException e) {
			errors.add(e.getTargetException());
			return null;
		} catch (Throwable e) {
			errors.add(e);
			return null;
		}
	}

	/**
	 * Builds an object in its default state from a null value, backed by a new empty JsonObject;
	 * decode errors go to a discarded list.
	 */
	public static  <T extends JSObject> T newInstance(Class<T> clazz) {
		try {
			return clazz.getDeclaredConstructor(List.class, JsonValue.class).newInstance(new ArrayList<>(),null);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	public abstract void update();

	protected JsonObject jsonValue;

	protected JSObject(List<Throwable> errors, JsonValue value) {
		if (value == null) {
			jsonValue= new JsonObject();
			return;
		}
		if (!value.isObject())
			throw new RuntimeException(getClass().getName()+" json value shall be an object ["+value+"]");
		jsonValue= value.asObject();
	}

	public JsonObject getJsonValue() {
		return jsonValue;
	}

	/**
	 * A missing key yields the default as a JsonValue, while a Throwable default is thrown wrapped
	 * in an Error, which makes the property required; get("ptype", -1) on {"id":"a"} returns the
	 * JSON number -1.
	 */
	protected JsonValue get(String key, Object defaultValue) {
		JsonValue value= jsonValue.get(key);
		if (value != null) return value;
		
		if (defaultValue instanceof Throwable) {
			throw new Error((Throwable) defaultValue);
		}
		if (defaultValue instanceof JsonValue)
			return (JsonValue) defaultValue;
		if (defaultValue instanceof Boolean)
			return JsonValue.valueOf((Boolean) defaultValue);
		if (defaultValue instanceof Integer)
			return JsonValue.valueOf((Integer) defaultValue);
		if (defaultValue instanceof Long)
			return JsonValue.valueOf((Long) defaultValue);
		if (defaultValue instanceof Float)
			return JsonValue.valueOf((Float) defaultValue);
		if (defaultValue instanceof Double)
			return JsonValue.valueOf((Double) defaultValue);
		if (defaultValue instanceof String)
			return JsonValue.valueOf((String) defaultValue);
		
		throw new Error("Invalid default value");
	}
	
	protected <T extends JSObject> T decodeObject(List<Throwable> errors, String key, Object defaultValue, Class<T> clazz) {
		try {
			JsonObject obj= get(key, defaultValue).asObject();
			return build(errors, obj, clazz);
		
		} catch (Throwable e) {
			errors.add(e);
			return null;
		}
	}
	
	/**
	 * Failed elements are skipped and their errors recorded, so [good, bad, good] yields two
	 * entries.
	 */
	protected <T extends JSObject> List<T> decodeArray(List<Throwable> errors, String key, Object defaultValue, Class<T> clazz) {
		List<T> list= new ArrayList<T>();

		try {
			JsonArray array= get(key, defaultValue).asArray();
			for (JsonValue mod: array) {
				T v= build(errors, mod, clazz);
				if (v != null) list.add(v);
			}
		} catch (Throwable e) {
			errors.add(e);
		}
		return list;
		
	}

	protected JsonObject encodeObject(JSObject object) {
		object.update();
		return object.getJsonValue();
	}

	
	protected JsonArray encodeArray(List<?extends JSObject> list) {
		JsonArray res=new JsonArray();
		for(JSObject object: list) {
			object.update();
			res.add(object.getJsonValue());			
		}
		return res;
	}
	
}
