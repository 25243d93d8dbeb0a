// Stand-in for the repackaged Gson (com.google.myjson) that the fund-account SDK copy uses, which no registry serves:
// hands on to the served Gson, with field names taken from com.google.myjson.annotations.SerializedName.
package com.google.myjson;

import com.google.myjson.annotations.SerializedName;

public final class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(SerializedName.class)
                    ? field.getAnnotation(SerializedName.class).value() : field.getName())
            .create();

    public <T> T fromJson(String json, Class<T> type) throws JsonSyntaxException {
        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonSyntaxException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
