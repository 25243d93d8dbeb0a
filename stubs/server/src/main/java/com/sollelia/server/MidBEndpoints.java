/*
 * Adds notice and withdrawal handlers that keep their state on the user object. Marking notices
 * read copies every current notice id into readNotices, so any notice added later counts as unread
 * again. A withdrawal lowers the balance at once and appends a record.
 */
package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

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
        // A withdrawal of the whole balance asks for its reason first.
        s.on("*", "my/withdrawcash/fullWithdraw/{amount}", true, r -> AppServer.json("show",
                AppServer.dec(r.p("amount")).compareTo(AppServer.dec(r.user, "balance")) == 0,
                "fullWithdrawReasonList", s.obj("midB").get("fullWithdrawReasons").deepCopy()));
        s.on("*", "my/withdrawcash/fulldrawreport/{amount}", true, r -> null);
        s.on("*", "my/withdrawcash/submit", true, e::withdraw);
    }

    /** Withdraws to the user's card (the first one), kept as a withdraw record that the progress screen lists. */
    private Object withdraw(AppServer.Req r) {
        BigDecimal amount = AppServer.dec(r.p("amount"));
        JsonObject card = s.find("cards", "cardNumber", r.p("cardNumber"));
        if (card == null || !r.uid().equals(AppServer.str(card, "userId"))) throw new AppServer.Fail(500, "请选择提现银行卡");
        if (amount.signum() <= 0) throw new AppServer.Fail(500, "提现金额应大于0");
        BigDecimal balance = AppServer.dec(r.user, "balance");
        if (amount.compareTo(balance) > 0) throw new AppServer.Fail(500, "可提现余额不足");
        r.user.addProperty("balance", balance.subtract(amount).toPlainString());
        String t = AppServer.now("yyyy-MM-dd HH:mm:ss"), m = amount.setScale(2).toPlainString();
        s.coll("withdrawRecords").add(AppServer.json("userId", r.uid(), "title", "提现" + m + "元", "amount", m, "fee", "0.00",
                "result", "银行处理中", "progress", "1", "drawMsg", AppServer.str(card, "bankName") + " " + r.p("province") + r.p("city") + r.p("subbranch"),
                "stepFirst", "提现申请已提交", "stepFirstTime", t, "stepSecond", "银行处理中", "stepSecondTime", t, "createTime", t,
                "fullWithdrawReason", r.p("fullWithdrawReason")));
        return null;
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
