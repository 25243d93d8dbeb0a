/*
 * Wraps one shared Gson instance to turn objects into JSON strings and JSON text into beans, lists
 * and maps. Bean and typed-list methods need the target class or a full Type. Map methods read
 * values with Gson's default types where no concrete type fixes them.
 */
package com.sollelia.sollelia.module.lib.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON to beans and back with Gson.
 */
public class GsonUtil {
    /**
     * Reused by every method; a Gson instance can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    public static String createGsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T changeGsonToBean(String json, Class<T> cls) {
        // Returns null for null input and throws JsonSyntaxException for malformed JSON.
        return GSON.fromJson(json, cls);
    }

    public static <T> T changeGsonToBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> ArrayList<T> changeGsonToList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        // Null input gives an empty list rather than null.
        if (json == null) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        // Anything but a JSON array, such as an object, also gives an empty list. Items are
        // converted one by one to cls, so each element gets the concrete class instead of an
        // erased generic type.
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, cls));
            }
        }
        return list;
    }

    public static <T> T changeGsonToList(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static <T> T changeGsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<Map<String, T>> changeGsonToListMaps(String json) {
        return GSON.fromJson(json, new TypeToken<List<Map<String, T>>>() {
        }.getType());
    }

    public static <T> Map<String, T> changeGsonToMaps(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
    }

    public static Map<String, Object> changeGsonToObjectMaps(String json) {
        // Values come back as Gson's defaults, so a number such as 3 reads as the Double 3.0 and
        // nested objects read as maps.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
