package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers of the server stand-in that only the middle version B asks for (the paths it shares with
 * the program are answered by Endpoints): the explore page, and the platform notices' unread count
 * for the signed-in user (a notice counts as read once the user marked the notices read).
 */
final class MidBEndpoints {
    private final AppServer s;

    private MidBEndpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        MidBEndpoints e = new MidBEndpoints(s);
        // The explore page: its sections from the data file, the life-service entries in their order.
        s.on("*", "activecenter/index", false, r -> s.obj("midB").get("explore").deepCopy());
        s.on("*", "my/message/getNotReadedCount/MESSAGE_AFFICHE", true, r -> e.unreadNotices(r.user));
        s.on("*", "message/setMsgReaded/MESSAGE_AFFICHE", true, r -> {
            JsonArray read = new JsonArray();
            for (JsonElement n : s.coll("notices")) read.add(AppServer.str(n.getAsJsonObject(), "contentId"));
            r.user.add("readNotices", read);
            return null;
        });
    }

    private int unreadNotices(JsonObject user) {
        JsonArray read = user.has("readNotices") ? user.getAsJsonArray("readNotices") : new JsonArray();
        int count = 0;
        for (JsonElement n : s.coll("notices")) {
            String id = AppServer.str(n.getAsJsonObject(), "contentId");
            boolean seen = false;
            for (JsonElement r : read) seen |= r.getAsString().equals(id);
            if (!seen) count++;
        }
        return count;
    }
}
