/*
 * Gives tests AppServer's fixed answers by key; tests edit these objects in place to change what
 * the server answers. It also puts byte arrays into the server's uploads map, so the server serves
 * them as files.
 */
package com.sollelia.server;

import com.google.gson.JsonObject;

/** Test access to the server stand-in's fixed answers (content.&lt;key&gt; of its data), to publish another one. */
public final class ServerContent {
    private ServerContent() {
    }

    public static JsonObject of(AppServer server, String key) {
        return server.obj("content").getAsJsonObject(key);
    }

    /** Publishes a file the stand-in serves under files/&lt;name&gt;, as it does an uploaded one; returns its address. */
    public static String file(AppServer server, String name, byte[] bytes) {
        server.uploads.put(name, bytes);
        return server.baseUrl() + "files/" + name;
    }
}
