/*
 * Pass-throughs to AppServer for the XsTests side. obj returns a named data object, and md5 turns
 * a password into its stored form, for comparing against records or seeding them.
 */
package com.sollelia.server;

import com.google.gson.JsonObject;

/** Test access to the older backend's settings in the server stand-in (its "xs*" objects). */
public final class XsServerData {
    private XsServerData() {
    }

    public static JsonObject obj(AppServer server, String name) {
        return server.obj(name);
    }

    /** The stored form of a password. */
    public static String md5(String s) {
        return AppServer.md5(s);
    }
}
