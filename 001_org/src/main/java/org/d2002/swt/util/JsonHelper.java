/*
 * Converts varargs of ints, doubles, floats, booleans or strings into a new RAP JsonArray,
 * appending values in argument order; an empty argument list gives an empty array.
 */
package org.d2002.swt.util;

import org.eclipse.rap.json.JsonArray;

public class JsonHelper {

    /**
     * Each call allocates a fresh array, so callers may modify the result without affecting other
     * calls.
     */
    public static JsonArray toArray(int... values) {
        JsonArray res = new JsonArray();
        for (int v:values){
            res.add(v);
        }
        return res;
    }

    public static JsonArray toArray(double... values) {
        JsonArray res = new JsonArray();
        for (double v:values){
            res.add(v);
        }
        return res;
    }

    public static JsonArray toArray(float... values) {
        JsonArray res = new JsonArray();
        for (float v:values){
            res.add(v);
        }
        return res;
    }

    public static JsonArray toArray(boolean... values) {
        JsonArray res = new JsonArray();
        for (boolean v:values){
            res.add(v);
        }
        return res;
    }

    public static JsonArray toArray(String... values) {
        JsonArray res = new JsonArray();
        for (String v:values){
            res.add(v);
        }
        return res;
    }

}
