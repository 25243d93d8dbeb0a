// Stand-in for the repackaged Gson (com.google.myjson.internal.Primitives): hands on to the served Gson's Primitives.
package com.google.myjson.internal;

public final class Primitives {
    private Primitives() {
    }

    public static <T> Class<T> wrap(Class<T> type) {
        return com.google.gson.internal.Primitives.wrap(type);
    }
}
