/*
 * Parses JSON text into an instance of the given class, with a new Gson for each call.
 */
package com.sollelia.sollelia.util;

import com.google.gson.Gson;

/** JSON text to a bean, with Gson. */
public class JsonUtil {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
