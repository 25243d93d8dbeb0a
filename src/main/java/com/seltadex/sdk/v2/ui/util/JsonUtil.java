/*
 * Gson wrappers that turn JSON text into an instance of a given class and turn any object back
 * into JSON, each call building a fresh Gson.
 */
package com.seltadex.sdk.v2.ui.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtil {

    public static <T> T parse(String json, Class<T> type) throws JsonSyntaxException {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        Gson gson = new Gson();
        return gson.toJson(src);
    }

}
