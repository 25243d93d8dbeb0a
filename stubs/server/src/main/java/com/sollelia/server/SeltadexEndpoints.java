package com.sollelia.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The fund-account SDK's OpenAPI (com.seltadex.sdk.v2), answered under /app/seltadex/ (the SDK's host setting
 * "openapi_host" points there): quick authorisation by id number and trade password, the SMS code and the change of
 * the bound mobile. Each call must carry an OAuth 1.0 HMAC-SHA1 signature made with a known consumer's secret (and the
 * account's token secret for the user-level calls). Answers are the OpenAPI's bare JSON; refusals come with an HTTP
 * error status and {Code, Message, Detail}. State: the top-level key "seltadex" of server-data.json.
 */
final class SeltadexEndpoints {
    private static final String API = "seltadex/openapi/get.json/";

    private SeltadexEndpoints() {
    }

    static void register(AppServer s) {
        s.on("GET", API + "trade_account.authorizebyidno", false, r -> answer(s, r, false, account -> {
            JsonObject a = s.find("seltadexAccounts", "identityNo", r.p("identityNo"));
            if (a == null) throw new AppServer.Fail(404, "账户不存在");
            if (!AppServer.str(a, "tradePassword").equals(r.p("tradePassword"))) throw new AppServer.Fail(400, "交易密码错误");
            a.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("tokenSecret", UUID.randomUUID().toString().replace("-", ""));
            JsonObject out = new JsonObject();
            out.addProperty("Token", AppServer.str(a, "token"));
            out.addProperty("TokenSecret", AppServer.str(a, "tokenSecret"));
            return out;
        }));
        s.on("GET", API + "trade_common.sendsms", false, r -> answer(s, r, true, account -> {
            s.sendSms(r.p("mobile"));
            return new JsonObject();
        }));
        s.on("GET", API + "trade_account.changebindmobile", false, r -> answer(s, r, true, account -> {
            JsonObject out = new JsonObject();
            String mobile = r.p("mobile");
            if (!AppServer.str(account, "tradePassword").equals(r.p("tradepassword"))) {
                out.addProperty("Result", 5);
            } else if (s.smsCode(mobile) == null || !s.smsCode(mobile).equals(r.p("code"))) {
                out.addProperty("Result", 1);
            } else if (s.find("seltadexAccounts", "mobile", mobile) != null) {
                out.addProperty("Result", 4);
            } else {
                s.checkSms(mobile, r.p("code"));
                account.addProperty("mobile", mobile);
                out.addProperty("Result", 0);
            }
            return out;
        }));
        // Adding a card to the account through ChinaPay: the card the app added (addAccount, BindWay 3) gets the
        // signing order the ChinaPay plugin is started with; the app signs it with or without the account's token.
        s.on("GET", API + "trade_account.addaccountbychinapay", false, r -> answer(s, r, r.p("oauth_token") != null, account -> {
            String card = String.valueOf(r.p("bankCard"));
            JsonObject added = s.where("xsFundCards", c -> card.equals(AppServer.str(c, "cardNumber"))
                    && AppServer.str(c, "bankSerial").equals(r.p("bankSerial")) && !AppServer.bool(c, "verified")).stream()
                    .findFirst().orElseThrow(() -> new AppServer.Fail(400, "银行卡信息有误"));
            String order = s.nextId("CP");
            added.addProperty("chinaPayOrder", order);
            JsonObject out = new JsonObject();
            out.addProperty("MerchantId", "SELTADEX");
            out.addProperty("MerchantOrderId", order);
            out.addProperty("MerchantOrderTime", AppServer.now("yyyyMMddHHmmss"));
            out.addProperty("SigningStatusCode", "0");
            out.addProperty("ChinapaySigning", sign(r, order));
            return out;
        }));
    }

    interface Call {
        JsonObject run(JsonObject account) throws Exception;
    }

    /** Checks the signature (user-level calls: the token too), runs the call and answers in the OpenAPI's form. */
    private static AppServer.Raw answer(AppServer s, AppServer.Req r, boolean userLevel, Call call) throws Exception {
        JsonObject body;
        int status = 200;
        try {
            JsonObject account = userLevel ? s.find("seltadexAccounts", "token", r.p("oauth_token")) : null;
            if (userLevel && account == null) throw new AppServer.Fail(401, "未授权");
            String consumerSecret = AppServer.str(s.obj("seltadexConsumers"), r.p("oauth_consumer_key"));
            if (consumerSecret == null) throw new AppServer.Fail(401, "未知的应用");
            String key = consumerSecret + "&" + (account == null ? "" : AppServer.str(account, "tokenSecret"));
            if (!sign(r, key).equals(r.p("oauth_signature"))) throw new AppServer.Fail(401, "签名错误");
            body = call.run(account);
        } catch (AppServer.Fail f) {
            status = f.code == 500 ? 400 : f.code;
            body = new JsonObject();
            body.addProperty("Code", String.valueOf(status));
            body.addProperty("Message", f.getMessage());
            body.addProperty("Detail", r.path);
        }
        AppServer.Raw raw = new AppServer.Raw("application/json;charset=utf-8",
                AppServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        raw.status = status;
        return raw;
    }

    /** METHOD & encoded URL & the sorted parameters (name%3Dencoded value, joined by %26), HMAC-SHA1, Base64. */
    private static String sign(AppServer.Req r, String key) throws Exception {
        Map<String, String> params = new TreeMap<>(r.params);
        params.remove("oauth_signature");
        StringBuilder p = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (p.length() > 0) p.append("%26");
            p.append(e.getKey()).append("%3D").append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        String base = r.method + "&" + URLEncoder.encode(r.base + r.path, "UTF-8") + "&" + p;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
    }
}
