package com.sollelia.server;

import com.google.gson.JsonObject;

/** Test access to the older backend's settings in the server stand-in (its "xs*" objects). */
public final class XsServerData {
    private XsServerData() {
    }

    public static JsonObject obj(AppServer server, String name) {
        return server.obj(name);
    }
}
