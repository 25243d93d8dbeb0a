package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers of the server stand-in that only the middle version B's settings, card and message screens ask for:
 * the cards to withdraw to, adding a card by its number and the bank's SMS code, unbinding a card (confirmed by the pay password, or by the face photo when no pay password is set),
 * and the message lists of its message screen (the platform notices by their type name, the user's own
 * messages) with their marking as read. The paths it shares with the program are answered by Endpoints.
 */
final class MidBSettingsEndpoints {
    private final AppServer s;

    private MidBSettingsEndpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        MidBSettingsEndpoints e = new MidBSettingsEndpoints(s);
        s.on("POST", "my/unbundcard", true, e::unbind);
        // Adding a card: its number first (answered by the card's bank and kind), then the bank's SMS code to the
        // phone the card was opened with, then the bind with that code.
        s.on("*", "my/paybindCard/{card}", true, r -> {
            Endpoints.checkNewCard(s, r.p("card"));
            return Endpoints.bankOf(s, r.p("card")) + " 储蓄卡";
        });
        s.on("*", "my/sendcode/{card}/{phone}", true, r -> {
            Endpoints.checkNewCard(s, r.p("card"));
            s.sendSms(r.p("phone"));
            return null;
        });
        s.on("*", "my/addbindcard/{card}/{phone}/{code}", true, e::addCard);
        // The banks a card can be of (those the card numbers are accepted of, content.cardBins), each once with its
        // limits: those of a card of it held, else those a new card is bound with.
        s.on("*", "my/bankcard/banklimit", false, r -> {
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (com.google.gson.JsonElement b : s.obj("content").getAsJsonArray("cardBins")) {
                String bank = AppServer.str(b.getAsJsonObject(), "bankName");
                JsonObject c = s.find("cards", "bankName", bank);
                if (c == null) c = s.obj("content").getAsJsonObject("newCard");
                if (seen.add(bank)) out.add(AppServer.json("bankName", bank,
                        "limitAmount", AppServer.str(c, "limitAmount"), "singleDayLimitAmount", AppServer.str(c, "singleDayLimitAmount"),
                        "limitDescribe", AppServer.str(c, "limitDescribe")));
            }
            return out;
        });
        // A bound card's new reserved phone: the bank's SMS code to the new phone, then the change with that code.
        s.on("*", "my/reservedphone/sendcode/{card}/{phone}", true, r -> {
            e.myCard(r);
            s.sendSms(r.p("phone"));
            return null;
        });
        s.on("*", "my/reservedphone/update/{card}/{phone}/{code}", true, r -> {
            JsonObject card = e.myCard(r);
            s.checkSms(r.p("phone"), r.p("code"));
            card.addProperty("mobile", r.p("phone"));
            return null;
        });
        // The cards to withdraw to, each up to the balance (as my/withdrawcash/default answers for the first).
        s.on("*", "my/withdrawcash/cardlist", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject card : s.mine("cards", r)) {
                JsonObject c = card.deepCopy();
                c.remove("id");
                c.addProperty("maxAmount", AppServer.dec(r.user, "balance").setScale(2).toPlainString());
                out.add(c);
            }
            return out;
        });
        s.on("*", "message/show/MESSAGE_AFFICHE/{page}/{size}", false, r -> s.page(newestFirst(s.where("notices", n -> true)), r, "messageList"));
        s.on("*", "message/show/MESSAGE_SYSMSG/{page}/{size}", true, r -> s.page(newestFirst(s.mine("messages", r)), r, "messageList"));
        s.on("*", "my/message/show/{page}/{size}", true, r -> s.page(newestFirst(s.mine("messages", r)), r, "messageList"));
        s.on("*", "my/message/setMessageReaded", true, r -> {
            for (JsonObject msg : s.mine("messages", r)) msg.addProperty("read", true);
            return null;
        });
    }

    /** 601: the pay password is wrong; 602: no pay password is set and no face photo came with the request. */
    private Object unbind(AppServer.Req r) {
        JsonObject card = s.find("cards", "cardNumber", r.p("bankCardNo"));
        if (card == null || !r.uid().equals(AppServer.str(card, "userId"))) throw new AppServer.Fail(500, "银行卡不存在");
        byte[] photo = r.files.get("picfile");
        String payPassword = AppServer.str(r.user, "payPassword");
        if (photo == null || photo.length == 0) {
            if (payPassword == null) throw new AppServer.Fail(602, "未设置支付密码，请先进行人脸识别验证");
            if (!payPassword.equalsIgnoreCase(r.p("payPassword"))) throw new AppServer.Fail(601, "支付密码错误，请重新输入");
        }
        s.coll("cards").remove(card);
        return null;
    }

    private JsonObject myCard(AppServer.Req r) {
        JsonObject card = s.find("cards", "cardNumber", r.p("card"));
        if (card == null || !r.uid().equals(AppServer.str(card, "userId"))) throw new AppServer.Fail(500, "银行卡不存在");
        return card;
    }

    private Object addCard(AppServer.Req r) {
        Endpoints.checkNewCard(s, r.p("card"));
        s.checkSms(r.p("phone"), r.p("code"));
        Endpoints.bindCard(s, r.uid(), r.p("card")).addProperty("mobile", r.p("phone"));
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Collections.reverseOrder((a, b) -> String.valueOf(AppServer.str(a, "createTime")).compareTo(String.valueOf(AppServer.str(b, "createTime")))));
        return out;
    }
}
