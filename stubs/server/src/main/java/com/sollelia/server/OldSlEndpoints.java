package com.sollelia.server;

import static com.sollelia.server.AppServer.add;
import static com.sollelia.server.AppServer.bool;
import static com.sollelia.server.AppServer.dec;
import static com.sollelia.server.AppServer.json;
import static com.sollelia.server.AppServer.md5;
import static com.sollelia.server.AppServer.str;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollelia.server.AppServer.Fail;
import com.sollelia.server.AppServer.Handler;
import com.sollelia.server.AppServer.Req;

/**
 * The oldest version's plain-activity half (com.sollelia.ui.activity, package unnamed): its calls under
 * /app/sl/, in the envelope it parses ({code, message, data}; 200 success, 800 not signed in). Passwords come
 * as their MD5, the pay password of a purchase as StringUtils.encrypt gives it (Base64 of the digits); the
 * session is the token the login answers, sent back in the "token" header.
 */
final class OldSlEndpoints {
    static final String PREFIX = "sl/";

    private OldSlEndpoints() {
    }

    static void register(AppServer s) {
        JsonObject sl = s.obj("slContent");

        // S1 start-up: version, maintenance and the insurance line.
        s.on("GET", PREFIX + "init/1/{size}", false, r -> json("sunShineDesp", str(sl, "sunShineDesp"),
                "sunShineUrl", str(sl, "sunShineUrl"), "maintenanceInfo", json("status", str(sl, "maintenance")),
                "version", sl.get("version"), "advertStatus", false, "splash", null));

        // S2 home: plans, functions and the user's figures; feedback; notices and messages.
        s.on("POST", PREFIX + "homepageNew/product/list", false, r -> {
            JsonObject d = json("sunShineDesp", str(sl, "sunShineDesp"), "sunShineUrl", str(sl, "sunShineUrl"),
                    "screenAdv", null, "showGroup", false, "plans", plans(s), "menus", sl.get("menus"),
                    "couponCount", r.user == null ? "0" : String.valueOf(s.mine("coupons", r).size()),
                    "yestodayInterest", "0.00", "read", false, "pictureUrl", "", "landingPageUrl", "",
                    "financePlanIds", planIds(s));
            return d;
        });
        s.on("POST", PREFIX + "add/feedback", false, r -> {
            String content = r.p("content");
            if (content == null) throw new Fail(1001, "请输入反馈内容");
            s.coll("feedback").add(json("userId", r.uid(), "content", content, "source", r.p("frameworkSource")));
            return null;
        });
        s.on("GET", PREFIX + "affiche/list", false, r -> s.coll("slAffiches"));
        s.on("GET", PREFIX + "my/message/{page}", false, r -> {
            user(r);
            return new JsonArray();
        });

        // S3 sign-in, registration, password recovery.
        s.on("POST", PREFIX + "login", false, r -> {
            String name = r.need("userName", "请输入手机号或邮箱");
            JsonObject u = s.find("users", "mobile", name);
            if (u == null) u = s.find("users", "email", name);
            if (u == null || !String.valueOf(r.p("password")).equalsIgnoreCase(str(u, "password")))
                throw new Fail(1001, "用户名或密码错误");
            r.signIn(u);
            return userInfo(u, r.token);
        });
        s.on("GET", PREFIX + "logout", false, r -> {
            s.endSession(r.token);
            return null;
        });
        s.on("GET", PREFIX + "regist/checkNickName/{nick}", false, r -> {
            if (s.find("users", "nickName", r.p("nick")) != null) throw new Fail(1002, "该昵称已被使用");
            return null;
        });
        s.on("GET", PREFIX + "regist/sendMCode/{mobile}", false, r -> {
            if (s.find("users", "mobile", r.p("mobile")) != null) throw new Fail(817, "该手机号已注册");
            s.sendSms(r.p("mobile"));
            return json("rcode", rcode(r.p("mobile")));
        });
        s.on("POST", PREFIX + "regist/submit", false, r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (s.find("users", "mobile", mobile) != null) throw new Fail(817, "该手机号已注册");
            if (!rcode(mobile).equals(r.p("rcode"))) throw new Fail(1003, "请重新获取验证码");
            s.checkSms(mobile, r.p("mcode"));
            JsonObject u = json("userId", s.nextId(""), "mobile", mobile, "nickName", r.p("nickname"),
                    "password", r.p("password"), "balance", "0.00", "email", "", "picture", "");
            s.coll("users").add(u);
            return null;
        });
        s.on("POST", PREFIX + "code/send/mobile", false, r -> {
            if (s.find("users", "mobile", r.p("mobile")) == null) throw new Fail(1004, "该手机号未注册");
            s.sendSms(r.p("mobile"));
            return json("rcode", rcode(r.p("mobile")));
        });
        s.on("POST", PREFIX + "pwd/reset/validate", false, r -> {
            s.peekSms(r.p("mobile"), r.p("vcode"));
            return null;
        });
        s.on("POST", PREFIX + "pwd/reset/submit", false, r -> {
            JsonObject u = s.need("users", "mobile", r.p("mobile"), "该手机号未注册");
            s.checkSms(r.p("mobile"), r.p("vcode"));
            if (!String.valueOf(r.p("pwd")).equals(r.p("repwd"))) throw new Fail(1005, "两次输入的密码不一致");
            u.addProperty("password", r.p("pwd"));
            return null;
        });

        // S4 plans: details, order, pay type, purchase.
        s.on("GET", PREFIX + "product/plan/detail/{id}", false, r -> planDetail(s, plan(s, r.p("id")), r.user));
        s.on("GET", PREFIX + "bankcard/usableBanks", false, r -> sl.get("banks"));
        s.on("GET", PREFIX + "homepage/banner/plan/list/{ids}", false, r -> plans(s));
        s.on("GET", PREFIX + "product/plan/showOrderMoney/{amount}/{id}", false, r -> {
            JsonObject u = user(r);
            JsonObject plan = plan(s, r.p("id"));
            BigDecimal amount = dec(r.p("amount"));
            BigDecimal balance = dec(u, "balance");
            BigDecimal card = amount.subtract(balance).max(BigDecimal.ZERO);
            return json("orderAmount", amount.toPlainString(), "availablePoints", balance.min(amount).toPlainString(),
                    "bankCardAmount", card.toPlainString(), "couponCount", "0", "incomeDay", str(plan, "incomeDay"),
                    "availablePointBuy", String.valueOf(card.signum() == 0), "expireContinueButStatus", false,
                    "userBindCardVo", null);
        });
        s.on("POST", PREFIX + "product/plan/payType", false, r -> {
            user(r);
            return json("payType", dec(r.p("cardAmount")).signum() > 0 ? "CASHIER" : "BALANCE", "url",
                    r.base + PREFIX + "bank/cashier", "payChannel", "YEEPAY");
        });
        s.on("POST", PREFIX + "product/plan/buy/submit", false, r -> {
            JsonObject u = user(r);
            checkPayPassword(u, r.p("payPassword"));
            JsonObject plan = plan(s, r.p("planId"));
            BigDecimal amount = dec(r.p("amount"));
            if (amount.compareTo(dec(plan, "minBuyAmount")) < 0) throw new Fail(1010, "最低购买金额为" + str(plan, "minBuyAmount") + "元");
            if (amount.compareTo(dec(plan, "leftFinancialAmount")) > 0) throw new Fail(1011, "剩余额度不足");
            if (amount.compareTo(dec(u, "balance")) > 0) throw new Fail(1012, "余额不足");
            add(u, "balance", amount.negate());
            add(plan, "leftFinancialAmount", amount.negate());
            BigDecimal income = amount.multiply(dec(plan, "interest")).multiply(dec(plan, "lockDays"))
                    .divide(new BigDecimal(36500), 2, RoundingMode.DOWN);
            s.coll("slOrders").add(json("id", s.nextId("SLO"), "userId", r.uid(), "planId", str(plan, "id"),
                    "planName", str(plan, "planName"), "amount", amount.toPlainString()));
            return json("planName", str(plan, "planName"), "interest", str(plan, "interest"), "expectedIncome",
                    income.toPlainString());
        });
        s.on("GET", PREFIX + "product/plan/userBindCards", false, r -> {
            user(r);
            return array(s.mine("slBindCards", r));
        });

        // S5 funds: details with their curves, subscription (the fund house's order) before paying.
        s.on("GET", PREFIX + "product/fund/detail/{id}", false, r -> {
            JsonObject f = s.need("slFunds", "fundCode", r.p("id"), "基金不存在").deepCopy();
            JsonObject u = r.user;
            f.addProperty("isLogin", String.valueOf(u != null));
            f.addProperty("mobileValidated", String.valueOf(u != null));
            f.addProperty("idCardValidated", String.valueOf(u != null && bool(u, "idCardValidated")));
            f.addProperty("payPwd", String.valueOf(u != null && str(u, "payPassword") != null));
            // the fund account is usable once its authorisation is saved; opened when the fund house knows the ID
            f.addProperty("xsAccount", String.valueOf(u != null && str(u, "xsTokenKey") != null));
            f.addProperty("idCard", u == null ? "" : str(u, "idCard"));
            f.addProperty("mobile", u == null ? "" : str(u, "mobile"));
            boolean opened = u != null && str(u, "idCard") != null && s.find("seltadexAccounts", "identityNo", str(u, "idCard")) != null;
            f.add("fundAccountStatus", json("status", opened ? "1" : "0", "isTemporaryPassword", "false",
                    "setMobileLogin", "false", "realName", u == null ? "" : str(u, "realname"), "userName",
                    u == null ? "" : str(u, "mobile"), "mobile", u == null ? "" : str(u, "mobile")));
            return f;
        });
        s.on("POST", PREFIX + "fund123/account/authByPlugin", false, r -> {
            JsonObject u = user(r);
            JsonObject a = s.find("seltadexAccounts", "identityNo", r.p("idNumber"));
            if (a == null || !r.p("idNumber").equals(str(u, "idCard")) || !r.p("tokenKey").equals(str(a, "token")))
                throw new Fail(1061, "授权失败");
            u.addProperty("xsTokenKey", r.p("tokenKey"));
            u.addProperty("xsTokenSecret", r.p("tokenSecret"));
            return null;
        });
        s.on("POST", PREFIX + "fund123/buy/subscriptionApply", false, r -> {
            user(r);
            JsonObject f = s.need("slFunds", "fundCode", r.p("fundCode"), "基金不存在");
            BigDecimal sum = dec(r.p("applySum"));
            if (sum.compareTo(dec(f, "minShenBuy")) < 0) throw new Fail(1060, "最低申购额为" + str(f, "minShenBuy") + "元");
            String id = s.nextId("FR");
            s.coll("slFundOrders").add(json("recodeId", id, "userId", r.uid(), "fundCode", str(f, "fundCode"), "applySum",
                    sum.toPlainString(), "status", "APPLIED"));
            return json("recodeId", id);
        });

        // S6 my account, daily sign-in, shake.
        s.on("GET", PREFIX + "my/myup", false, r -> {
            JsonObject u = user(r);
            return json("nickName", str(u, "nickName"), "balance", str(u, "balance"), "payPasswordFlag",
                    String.valueOf(str(u, "payPassword") != null));
        });
        s.on("GET", PREFIX + "my/myup/investRecode", false, r -> json("orders", array(s.mine("slOrders", r)),
                "funds", new JsonArray()));
        s.on("GET", PREFIX + "daily/signstatus", false, r -> signStatus(user(r)));
        // shake: three chances a day; each draws a small cash reward into the balance
        s.on("GET", PREFIX + "daily/shakestatus", false, r -> shakeStatus(s, r, user(r)));
        s.on("POST", PREFIX + "daily/shake", false, r -> {
            JsonObject u = user(r);
            if (shakesLeft(u) <= 0) throw new Fail(1021, "今天的摇一摇机会已用完");
            u.addProperty("slShakeDate", AppServer.now("yyyy-MM-dd"));
            u.addProperty("slShakes", 3 - shakesLeft(u) + 1);
            u.addProperty("slShakeRewards", (str(u, "slShakeRewards") == null ? 0 : Integer.parseInt(str(u, "slShakeRewards"))) + 1);
            BigDecimal amount = new BigDecimal(1 + new java.util.Random().nextInt(100)).movePointLeft(2);
            add(u, "balance", amount);
            JsonObject d = shakeStatus(s, r, u);
            d.addProperty("amount", amount.toPlainString());
            return d;
        });
        s.on("POST", PREFIX + "daily/signin", false, r -> {
            JsonObject u = user(r);
            if (AppServer.now("yyyy-MM-dd").equals(str(u, "slSignDate"))) throw new Fail(1020, "今天已签到");
            u.addProperty("slSignDate", AppServer.now("yyyy-MM-dd"));
            u.addProperty("slSignDays", Integer.parseInt(String.valueOf(str(u, "slSignDays") == null ? "0" : str(u, "slSignDays"))) + 1);
            JsonObject d = signStatus(u);
            d.addProperty("status", true);
            d.addProperty("couponvalue", "");
            return d;
        });

        // S7 recharge and withdraw.
        s.on("GET", PREFIX + "my/recharge/default", false, r -> {
            user(r);
            java.util.List<JsonObject> cards = s.mine("slBindCards", r);
            return cards.isEmpty() ? null : cards.get(0);
        });
        s.on("POST", PREFIX + "my/recharge/payType", false, r -> {
            user(r);
            if (dec(r.p("amount")).signum() <= 0) throw new Fail(1033, "请输入充值金额");
            JsonObject card = bindCard(s, r);
            return json("payType", card == null ? "CASHIER" : "QUICK", "url", r.base + PREFIX + "bank/cashier",
                    "payChannel", "YEEPAY");
        });
        s.on("POST", PREFIX + "my/recharge/submit", false, r -> {
            JsonObject u = user(r);
            checkPayPassword(u, r.p("payPassword"));
            if (bindCard(s, r) == null) throw new Fail(1034, "请先绑定银行卡");
            BigDecimal amount = dec(r.p("amount"));
            if (amount.signum() <= 0) throw new Fail(1033, "请输入充值金额");
            add(u, "balance", amount);
            s.coll("slRecharges").add(json("userId", r.uid(), "amount", amount.toPlainString(), "cardNumber",
                    r.p("cardNumber"), "bankId", r.p("bankId")));
            return json("amount", amount.toPlainString());
        });
        s.on("GET", PREFIX + "withdrawCash/default", false, r -> {
            JsonObject u = user(r);
            JsonObject card = s.find("slWithdrawCards", "userId", r.uid());
            if (card == null) throw new Fail(1032, "请先绑定银行卡");
            JsonObject d = card.deepCopy();
            d.addProperty("maxAmount", str(u, "balance"));
            return d;
        });
        s.on("POST", PREFIX + "withdrawCash/submit", false, r -> {
            JsonObject u = user(r);
            BigDecimal amount = dec(r.p("amount"));
            if (amount.signum() <= 0) throw new Fail(1030, "请输入提现金额");
            if (amount.compareTo(dec(u, "balance")) > 0) throw new Fail(1031, "余额不足");
            add(u, "balance", amount.negate());
            s.coll("slWithdrawals").add(json("userId", r.uid(), "amount", amount.toPlainString(), "cardNumber",
                    r.p("cardNumber"), "bankId", r.p("bankId")));
            return json("amount", amount.toPlainString());
        });

        // S8 security settings.
        s.on("POST", PREFIX + "updatePassword", false, r -> {
            JsonObject u = user(r);
            if (!String.valueOf(r.p("oldpwd")).equalsIgnoreCase(str(u, "password"))) throw new Fail(1040, "当前密码错误");
            if (!String.valueOf(r.p("newpwd")).equals(r.p("password"))) throw new Fail(1041, "两次输入的新密码不一致");
            u.addProperty("password", r.p("newpwd"));
            return null;
        });
        s.on("POST", PREFIX + "payPwd/addPayPwd", false, r -> {
            JsonObject u = user(r);
            if (!String.valueOf(r.p("paypwd")).equals(r.p("repaypwd"))) throw new Fail(1042, "两次输入的密码不一致");
            u.addProperty("payPassword", r.p("paypwd"));
            return null;
        });
        s.on("POST", PREFIX + "payPwd/modifyPayPwd", false, r -> {
            JsonObject u = user(r);
            if (!String.valueOf(r.p("curPwd")).equalsIgnoreCase(str(u, "payPassword"))) throw new Fail(1043, "当前支付密码错误");
            if (!String.valueOf(r.p("paypwd")).equals(r.p("repaypwd"))) throw new Fail(1042, "两次输入的密码不一致");
            u.addProperty("payPassword", r.p("paypwd"));
            return null;
        });
        s.on("POST", PREFIX + "authIdCardDo", false, r -> {
            JsonObject u = user(r);
            String idCard = r.need("idCard", "请输入身份证号");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail(1044, "身份证号码格式不正确");
            u.addProperty("realname", r.p("realName"));
            u.addProperty("idCard", idCard);
            u.addProperty("idCardValidated", true);
            return null;
        });
    }

    /** The signed-in user, or "not signed in" (800) as this version expects. */
    private static JsonObject user(Req r) {
        if (r.user == null) throw new Fail(800, "未登录");
        return r.user;
    }

    /** The user as the app keeps it (bean.UserInfo), with the session token. */
    private static JsonObject userInfo(JsonObject u, String token) {
        return json("userId", str(u, "userId"), "token", token, "mobile", str(u, "mobile"), "email", str(u, "email"),
                "nickName", str(u, "nickName"), "picture", str(u, "picture"), "payPwdFlag",
                String.valueOf(str(u, "payPassword") != null), "pushTag", "", "loginTime", AppServer.now("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user's quick-pay card the request names, or null. */
    private static JsonObject bindCard(AppServer s, Req r) {
        for (JsonObject c : s.mine("slBindCards", r)) if (str(c, "cardNumber").equals(r.p("cardNumber"))) return c;
        return null;
    }

    /** The code that ties an SMS code to the phone it went to. */
    private static String rcode(String mobile) {
        return md5("sl-rcode:" + mobile).substring(0, 8);
    }

    /** A purchase's pay password: Base64 of the digits, checked against the stored MD5. */
    private static void checkPayPassword(JsonObject u, String encrypted) {
        if (str(u, "payPassword") == null) throw new Fail(1050, "请先设置支付密码");
        String digits;
        try {
            digits = new String(Base64.getDecoder().decode(String.valueOf(encrypted)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(1051, "支付密码错误");
        }
        if (!md5(digits).equalsIgnoreCase(str(u, "payPassword"))) throw new Fail(1051, "支付密码错误");
    }

    private static JsonArray plans(AppServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.coll("slPlans")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal max = dec(p, "maxFinancialAmount");
            BigDecimal progress = max.signum() == 0 ? BigDecimal.ZERO
                    : max.subtract(dec(p, "leftFinancialAmount")).multiply(new BigDecimal(100)).divide(max, 0, RoundingMode.DOWN);
            out.add(json("id", str(p, "id"), "productType", "FINANCE_PLAN", "planName", str(p, "planName"), "interest",
                    str(p, "interest") + "%", "lockdays", str(p, "lockDays") + "天", "minAmount", str(p, "minBuyAmount"),
                    "progress", progress.toPlainString(), "leftTime", "0", "planBeginSellingTime", 1767225600000L, "url", "",
                    "sunShineDesp", str(p, "sunShineDesp")));
        }
        return out;
    }

    private static String planIds(AppServer s) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : s.coll("slPlans")) ids.append(ids.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "id"));
        return ids.toString();
    }

    private static JsonObject plan(AppServer s, String id) {
        return s.need("slPlans", "id", id, "计划不存在");
    }

    private static JsonObject planDetail(AppServer s, JsonObject p, JsonObject u) {
        JsonObject d = p.deepCopy();
        BigDecimal max = dec(p, "maxFinancialAmount");
        d.addProperty("progress", max.subtract(dec(p, "leftFinancialAmount")).divide(max, 2, RoundingMode.DOWN).toPlainString());
        d.addProperty("leftTime", "0");
        d.addProperty("isFixedFinanceplan", "1");
        d.add("share", json("isEnable", false));
        d.add("userStatus", json("isLogin", String.valueOf(u != null), "mobileValidate", String.valueOf(u != null),
                "idCardValidate", String.valueOf(u != null && bool(u, "idCardValidated")), "payPasswordFlag",
                String.valueOf(u != null && str(u, "payPassword") != null), "leftMaxBuyAmount", str(p, "leftFinancialAmount")));
        return d;
    }

    private static int shakesLeft(JsonObject u) {
        return AppServer.now("yyyy-MM-dd").equals(str(u, "slShakeDate")) ? 3 - Integer.parseInt(str(u, "slShakes")) : 3;
    }

    private static JsonObject shakeStatus(AppServer s, Req r, JsonObject u) {
        return json("shakenumber", String.valueOf(shakesLeft(u)), "rewardnumbe",
                str(u, "slShakeRewards") == null ? "0" : str(u, "slShakeRewards"), "recommend", !s.mine("slOrders", r).isEmpty(),
                "title", "摇一摇", "content", "邀请好友注册，一起摇现金", "recommendurl", "");
    }

    private static JsonObject signStatus(JsonObject u) {
        return json("todaysign", AppServer.now("yyyy-MM-dd").equals(str(u, "slSignDate")), "todayreceive", false,
                "continuoussignindays", str(u, "slSignDays") == null ? "0" : str(u, "slSignDays"), "baddays", "0");
    }

    private static JsonArray array(java.util.List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
