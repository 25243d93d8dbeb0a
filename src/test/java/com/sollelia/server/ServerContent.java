package com.sollelia.server;

import com.google.gson.JsonObject;

/** Test access to the server stand-in's fixed answers (content.&lt;key&gt; of its data), to publish another one. */
public final class ServerContent {
    private ServerContent() {
    }

    public static JsonObject of(AppServer server, String key) {
        return server.obj("content").getAsJsonObject(key);
    }
}
