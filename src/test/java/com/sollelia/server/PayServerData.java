/*
 * Static pass-throughs from the pay tests to AppServer's records: find returns one record of a
 * collection matched by a field's value, coll returns a whole collection, and obj returns a named
 * object.
 */
package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test access to the server stand-in's records, for the pay tests: read what a job changed, add what it needs. */
public final class PayServerData {
    private PayServerData() {
    }

    public static JsonObject find(AppServer server, String coll, String field, String value) {
        return server.find(coll, field, value);
    }

    public static JsonArray coll(AppServer server, String name) {
        return server.coll(name);
    }

    public static JsonObject obj(AppServer server, String name) {
        return server.obj(name);
    }
}
