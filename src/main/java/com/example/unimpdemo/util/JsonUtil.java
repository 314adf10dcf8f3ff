/*
 * Converts between JSON text and objects with one shared Gson instance; a null object gives null
 * rather than Gson's text "null".
 */
package com.example.unimpdemo.util;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parserGsonToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String parserObjectToGson(Object object) {
        return object == null ? null : gson.toJson(object);
    }
}
