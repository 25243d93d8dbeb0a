package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sollelia.server.AppServer.Fail;
import static com.sollelia.server.AppServer.Handler;
import static com.sollelia.server.AppServer.Raw;
import static com.sollelia.server.AppServer.add;
import static com.sollelia.server.AppServer.array;
import static com.sollelia.server.AppServer.bool;
import static com.sollelia.server.AppServer.dec;
import static com.sollelia.server.AppServer.json;
import static com.sollelia.server.AppServer.md5;
import static com.sollelia.server.AppServer.money;
import static com.sollelia.server.AppServer.now;
import static com.sollelia.server.AppServer.str;
import static com.sollelia.server.AppServer.without;

/**
 * The endpoint table of the server stand-in (see {@link AppServer}): path patterns under the base
 * URL, as ApiEndpoints and the newest version's view models build them, each with its handler.
 * Passwords arrive as the app sends them (StringUtils.MD5Encode, hex) and are stored in that form.
 */
final class Endpoints {

    private final AppServer s;

    Endpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        Endpoints e = new Endpoints(s);
        e.start();
        e.account();
        e.home();
        e.explore();
        e.mine();
        e.pay();
        e.bank();
        e.product();
        e.user();
    }

    /** Open to anyone. */
    private void open(String pattern, Handler h) {
        s.on("*", pattern, false, h);
    }

    /** Needs the signed-in user (401 otherwise). */
    private void auth(String pattern, Handler h) {
        s.on("*", pattern, true, h);
    }

    /** Answers with a copy of a fixed part of the data file (texts, rules, page layouts). */
    private Handler content(String key) {
        return r -> s.obj("content").get(key).deepCopy();
    }

    // ------------------------------------------------------------------ user view and assets

    private static final String[] SECRET = {"password", "payPassword", "idCard", "points", "hideStatus", "signDate", "followIds", "customModules", "optionType", "agreedProtocol"};

    JsonObject userView(JsonObject u) {
        JsonObject v = without(u, SECRET);
        v.addProperty("couponCount", String.valueOf(usableCoupons(str(u, "userId")).size()));
        v.addProperty("bankNum", s.where("cards", c -> str(u, "userId").equals(str(c, "userId"))).size());
        v.addProperty("payPwdFlag", str(u, "payPassword") != null);
        v.addProperty("openDepositAccount", "OPEN".equals(str(u, "openDepositorystatus")));
        v.addProperty("bindCardUrl", s.baseUrl() + "bank/bindCard?userId=" + str(u, "userId") + "&sign=" + md5("bind" + str(u, "userId")));
        v.addProperty("vipUrl", s.baseUrl() + "h5/vip/" + str(u, "userId"));
        v.addProperty("myAgreementUrl", s.baseUrl() + "h5/agreements/" + str(u, "userId"));
        return v;
    }

    List<JsonObject> usableCoupons(String uid) {
        return s.where("coupons", c -> uid.equals(str(c, "userId")) && "UNUSED".equals(str(c, "status")));
    }

    /**
     * Whether the coupon can go on an order of this product type and amount: an unused order
     * coupon (kind COUPON) not listed on the coupon market, for the product type (or any), whose
     * minimum the amount reaches. buy/ordermoney counts, usercoupon/buy lists and buying checks these.
     */
    static boolean fitsOrder(JsonObject c, String goodsType, BigDecimal amount) {
        String type = str(c, "goodsType");
        return "UNUSED".equals(str(c, "status")) && "COUPON".equals(str(c, "kind")) && !bool(c, "issue")
                && (type == null || "ALL".equals(type) || type.equals(goodsType)) && amount.compareTo(dec(c, "minAmount")) >= 0;
    }

    /** Principal still invested in the user's open orders. */
    BigDecimal invested(String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.where("orders", o -> uid.equals(str(o, "userId")) && "HOLDING".equals(str(o, "state"))))
            sum = sum.add(dec(o, "amount"));
        return sum;
    }

    BigDecimal earned(String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.where("orders", o -> uid.equals(str(o, "userId")))) sum = sum.add(dec(o, "earned"));
        return sum;
    }

    BigDecimal sumRecords(String uid, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject f : s.where("fundRecords", f -> uid.equals(str(f, "userId")) && type.equals(str(f, "type"))))
            sum = sum.add(dec(f, "amount").abs());
        return sum;
    }

    /** A fund movement in the user's record (RECHARGE, WITHDRAW, BID, EXCHANGE, ...). */
    void record(JsonObject u, String type, String title, BigDecimal amount) {
        JsonObject f = json("id", s.nextId("F"), "userId", str(u, "userId"), "type", type, "title", title,
                "amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "createTime", now("yyyy-MM-dd HH:mm:ss"));
        money(f, "balance", dec(u, "balance"));
        s.coll("fundRecords").add(f);
    }

    /** What the order earns in the month: its daily interest for each day of the month it is lent out. */
    static BigDecimal interestIn(JsonObject o, YearMonth month) {
        LocalDate from = LocalDate.parse(str(o, "buyDate")), to = from.plusDays(Long.parseLong(str(o, "lockdays")));
        LocalDate a = from.isAfter(month.atDay(1)) ? from : month.atDay(1), b = to.isBefore(month.plusMonths(1).atDay(1)) ? to : month.plusMonths(1).atDay(1);
        BigDecimal daily = dec(o, "amount").multiply(dec(o, "interest")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN);
        return daily.multiply(BigDecimal.valueOf(Math.max(0, ChronoUnit.DAYS.between(a, b))));
    }

    BigDecimal monthInterest(String uid, YearMonth month) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.where("orders", o -> uid.equals(str(o, "userId")))) sum = sum.add(interestIn(o, month));
        return sum;
    }

    static String m(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    void checkPayPassword(JsonObject u, String given) {
        if (str(u, "payPassword") == null) throw new Fail(500, "请先设置交易密码");
        if (given == null || !given.equalsIgnoreCase(str(u, "payPassword"))) throw new Fail(500, "交易密码错误");
    }

    // ------------------------------------------------------------------ start path

    private void start() {
        open("init/android", content("init"));
        open("init/uploadTechData", r -> null);
        open("now", r -> now("yyyy-MM-dd"));
        open("user/question", content("faq"));
        open("user/oneKeyOperation/getSwitch", r -> json("switch", false));
        open("riskConfig", r -> {
            // The user's risk level against the amount: an unassessed user is asked to assess,
            // an amount above the level's limit asks for confirmation.
            JsonObject risk = s.obj("content").getAsJsonObject("risk");
            JsonObject u = r.user;
            BigDecimal amount = dec(r.p("amount"));
            boolean unassessed = u == null || str(u, "riskLevel") == null;
            BigDecimal limit = unassessed ? BigDecimal.ZERO : dec(risk.getAsJsonObject("limits").get(str(u, "riskLevel")).getAsString());
            boolean over = !unassessed && amount.compareTo(limit) > 0;
            return json("riskStatus", unassessed, "riskDesc", str(risk, "riskDesc"), "userRiskUrl", str(risk, "userRiskUrl"),
                    "overStatus", over, "overDesc", "出借金额超过您的风险承受能力（" + m(limit) + "元），确认继续？");
        });
    }

    // ------------------------------------------------------------------ sign-in, sign-up, SMS

    private JsonObject byMobile(String mobile) {
        return s.find("users", "mobile", mobile);
    }

    private void account() {
        open("user/register/getUserLoginOrRegisterInfo/{mobile}", r -> {
            JsonObject u = byMobile(r.p("mobile"));
            return json("isLogin", u != null, "passwordLogin", u != null && str(u, "password") != null,
                    "nickName", u == null ? null : str(u, "nickName"), "headImg", u == null ? null : str(u, "picture"),
                    "detail", u == null ? "该手机号未注册，验证后即完成注册" : "欢迎回来", "checkAgreement", u != null,
                    "bankStatus", u != null && "OPEN".equals(str(u, "openDepositorystatus")) ? 1 : 0, "jyRegistered", u != null);
        });
        Handler sendCode = r -> {
            s.sendSms(r.p("mobile", "phone", "userName"));
            return "验证码已发送";
        };
        open("user/register/loginSendCode", sendCode);
        open("user/register/loginSendCode/{mobile}", sendCode);
        open("user/register/sendCodeAndroid", sendCode);
        open("user/register/sendCodeAndroid/{mobile}", sendCode);
        open("user/register/thirdsendcode/{mobile}", sendCode);
        open("user/register/submit", r -> {
            String mobile = r.p("mobile", "phone", "userName");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
            if (byMobile(mobile) != null) throw new Fail(500, "该手机号已注册");
            s.checkSms(mobile, r.p("mcode", "code", "smsCode", "verifyCode"));
            JsonObject u = newUser(mobile, r.p("password", "pwd"));
            r.signIn(u);
            return userView(u);
        });
        Handler login = r -> {
            String mobile = r.p("userName", "mobile", "phone");
            JsonObject u = byMobile(mobile);
            String code = r.p("mcode", "code", "smsCode", "verifyCode");
            String pwd = r.p("password", "pwd");
            if (pwd != null) {
                if (u == null || str(u, "password") == null || !pwd.equalsIgnoreCase(str(u, "password")))
                    throw new Fail(500, "手机号或登录密码错误");
            } else {
                s.checkSms(mobile, code);
                // user/addUser signs in or registers; user/login only signs in.
                if (u == null && r.path.equals("user/addUser")) u = newUser(mobile, null);
                if (u == null) throw new Fail(500, "该手机号未注册");
            }
            r.signIn(u);
            return userView(u);
        };
        open("user/login", login);
        open("user/addUser", login);
        open("user/logout", r -> {
            s.endSession(r.token);
            r.setCookie = "SESSION=; Path=/; Max-Age=0";
            return "true";
        });
        auth("user/getLoginInfo", r -> userView(r.user));
        // A third-party account (its platform's sign-in is a stand-in) signs in to the user it is bound to; with a mobile
        // and its password or SMS code it is bound to that user first.
        // the program reads {"status": …}; the middle version B (its requests carry no platform header) the data as "true"
        open("user/thirdpartystatus", r -> r.platform == null ? (Object) (boundThird(r) != null) : json("status", boundThird(r) != null));
        open("user/thirdpartylogin", r -> {
            JsonObject b = boundThird(r);
            if (r.p("userName") != null) {
                String type = unboundThird(r);
                login.handle(r);
                bindThird(r, r.user, type);
            } else if (b == null) {
                throw new Fail(500, "未绑定手机号");
            } else {
                r.signIn(s.find("users", "userId", str(b, "userId")));
            }
            return userView(r.user);
        });
        open("user/oneKeyOperation/login", r -> {
            throw new Fail(500, "一键登录不可用，请使用短信验证码登录");
        });
    }

    /** The platform of the request's third-party account (thirdPartyType 1 微信, 2 QQ), or null. */
    private String thirdName(AppServer.Req r) {
        return "1".equals(r.p("thirdPartyType")) ? "微信" : "2".equals(r.p("thirdPartyType")) ? "QQ" : null;
    }

    /** The binding of the request's third-party account, or null. */
    private JsonObject boundThird(AppServer.Req r) {
        String type = thirdName(r), usid = r.p("usid");
        for (JsonObject b : s.where("thirdAccounts", o -> usid != null && usid.equals(str(o, "usid")))) if (str(b, "thirdPartyType").equals(type)) return b;
        return null;
    }

    /** The platform of a third-party account to bind: it comes with its id and token and is bound to nobody yet. */
    private String unboundThird(AppServer.Req r) {
        String type = thirdName(r);
        if (type == null || r.p("usid") == null || r.p("accessToken") == null) throw new Fail(500, "第三方授权信息不全，请重新授权");
        if (boundThird(r) != null) throw new Fail(500, "该" + type + "账号已绑定手机号");
        return type;
    }

    /** Binds the request's third-party account to the user, in place of the one of that platform bound before. */
    private void bindThird(AppServer.Req r, JsonObject u, String type) {
        for (JsonObject old : s.where("thirdAccounts", o -> str(u, "userId").equals(str(o, "userId")) && type.equals(str(o, "thirdPartyType"))))
            s.coll("thirdAccounts").remove(old);
        s.coll("thirdAccounts").add(json("id", Integer.parseInt(s.nextId("")), "userId", str(u, "userId"), "thirdPartyType", type,
                "usid", r.p("usid"), "isStatus", true, "nickName", r.p("screen_name")));
    }

    private JsonObject newUser(String mobile, String password) {
        JsonObject u = s.obj("content").getAsJsonObject("newUser").deepCopy();
        String id = s.nextId("");
        u.addProperty("userId", id);
        u.addProperty("uId", id);
        u.addProperty("mobile", mobile);
        u.addProperty("nickName", "用户" + mobile.substring(7));
        if (password != null) u.addProperty("password", password);
        u.addProperty("registerTime", now("yyyy-MM-dd HH:mm:ss"));
        s.coll("users").add(u);
        return u;
    }

    // ------------------------------------------------------------------ products

    /** A product as the lists show it: its record with progress and what is left worked out. */
    JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        BigDecimal total = dec(p, "totalAmount"), left = dec(p, "surplusInvestAmount");
        boolean selling = left.signum() > 0 && !"PRESELL".equals(str(p, "saleState"));
        v.addProperty("progress", total.signum() == 0 ? "0" : total.subtract(left).multiply(BigDecimal.valueOf(100))
                .divide(total, 0, RoundingMode.DOWN).toPlainString());
        // Something left to join, pre-sale included: the lists show a reminder while leftTime > 0.
        v.addProperty("isCanJoin", left.signum() > 0);
        v.addProperty("canJoin", left.signum() > 0);
        v.addProperty("status", left.signum() <= 0 ? "已售罄" : selling ? "立即加入" : "即将开售");
        v.addProperty("leftDesc", "剩余可投" + m(left) + "元");
        v.addProperty("minAmount", str(p, "raiseAmount"));
        return v;
    }

    List<JsonObject> products(String... goodsTypes) {
        List<String> types = java.util.Arrays.asList(goodsTypes);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.where("products", p -> types.isEmpty() || types.contains(str(p, "goodsType")))) out.add(productView(p));
        return out;
    }

    JsonObject product(String goodsId) {
        JsonObject g = s.find("portfolios", "goodsId", goodsId);
        // the middle version B's plans, bids and transfers are bought through the same order paths
        JsonObject midB = s.find("midBProducts", "goodsId", goodsId);
        return g != null ? portfolioProduct(g) : midB != null ? midB : s.need("products", "goodsId", goodsId, "项目不存在");
    }

    /**
     * A portfolio as one product: its members' rates weighted by their shares, the longest term,
     * and the amounts that every member can take at its share.
     */
    JsonObject portfolioProduct(JsonObject g) {
        JsonObject v = null;
        BigDecimal rate = BigDecimal.ZERO, multiple = BigDecimal.ZERO, raise = dec(g, "minInvest"), max = null, left = null, limit = null, total = null;
        long days = 0;
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject p = s.need("products", "goodsId", str(e.getAsJsonObject(), "goodsId"), "项目不存在");
            if (v == null) v = p.deepCopy();
            BigDecimal share = dec(e.getAsJsonObject(), "investProportion").divide(BigDecimal.valueOf(100));
            rate = rate.add(dec(p, "interest").multiply(share));
            days = Math.max(days, Long.parseLong(str(p, "lockdays")));
            multiple = multiple.max(dec(p, "buyMultiple").divide(share, 0, RoundingMode.UP));
            raise = raise.max(dec(p, "raiseAmount").divide(share, 0, RoundingMode.UP));
            max = min(max, dec(p, "maxBuyAmount").divide(share, 0, RoundingMode.DOWN));
            left = min(left, dec(p, "surplusInvestAmount").divide(share, 0, RoundingMode.DOWN));
            limit = min(limit, dec(p, "buyTotalLimitAmount").divide(share, 0, RoundingMode.DOWN));
            total = min(total, dec(p, "totalAmount").divide(share, 0, RoundingMode.DOWN));
        }
        String interest = rate.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        for (String k : new String[]{"goodsId", "goodsType", "name", "lableList", "members"}) v.add(k, g.get(k).deepCopy());
        v.addProperty("interest", interest);
        v.addProperty("expectInterest", interest);
        v.addProperty("lockdays", String.valueOf(days));
        v.addProperty("period", days + "天");
        v.addProperty("raiseAmount", raise.toPlainString());
        v.addProperty("buyMultiple", multiple.toPlainString());
        v.addProperty("maxBuyAmount", max.toPlainString());
        v.addProperty("surplusInvestAmount", m(left.subtract(left.remainder(multiple))));
        v.addProperty("buyTotalLimitAmount", limit.toPlainString());
        v.addProperty("totalAmount", total.toPlainString());
        return v;
    }

    static BigDecimal min(BigDecimal a, BigDecimal b) {
        return a == null ? b : a.min(b);
    }

    /** Buys each member of the portfolio at its share of the amount; coupons and red bag go on the first. */
    JsonObject buyPortfolio(JsonObject u, JsonObject g, BigDecimal amount, String couponIds, BigDecimal redbag, String payPassword) {
        JsonObject p = portfolioProduct(g);
        checkPayPassword(u, payPassword);
        if (amount.compareTo(dec(p, "raiseAmount")) < 0) throw new Fail(500, "出借金额不能低于" + str(p, "raiseAmount") + "元");
        if (amount.compareTo(dec(p, "surplusInvestAmount")) > 0) throw new Fail(500, "项目剩余可投" + str(p, "surplusInvestAmount") + "元");
        if (amount.remainder(dec(p, "buyMultiple")).signum() != 0) throw new Fail(500, "出借金额须为" + str(p, "buyMultiple") + "的整数倍");
        BigDecimal off = redbag;
        for (JsonObject c : coupons(u, couponIds, str(p, "goodsType"), amount)) off = off.add(dec(c, "amount"));
        if (amount.subtract(off).compareTo(dec(u, "balance")) > 0) throw new Fail(500, "账户余额不足，请先充值");
        List<JsonObject> bought = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO, couponAmount = BigDecimal.ZERO, expected = BigDecimal.ZERO;
        for (JsonElement e : g.getAsJsonArray("members")) {
            BigDecimal part = amount.multiply(dec(e.getAsJsonObject(), "investProportion")).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
            JsonObject o = buy(u, product(str(e.getAsJsonObject(), "goodsId")), part, bought.isEmpty() ? couponIds : null,
                    bought.isEmpty() ? redbag : BigDecimal.ZERO, payPassword);
            paid = paid.add(dec(o, "actualPayAmt"));
            couponAmount = couponAmount.add(dec(o, "couponAmount"));
            expected = expected.add(dec(o, "expectedIncome"));
            bought.add(o);
        }
        JsonObject first = bought.get(0);
        JsonObject order = json("orderId", str(first, "orderId"), "busOrderNo", str(first, "busOrderNo"), "orderEncryption", str(first, "orderEncryption"),
                "name", str(g, "name"), "amount", m(amount), "actualPayAmt", m(paid), "couponAmount", m(couponAmount), "interest", str(p, "interest"),
                "lockdays", str(p, "lockdays"), "expectedIncome", m(expected), "buyDate", str(first, "buyDate"), "goodsType", str(p, "goodsType"));
        order.add("members", array(bought));
        return order;
    }

    /** NOT_LOGIN, NOT_BANKACCOUNT, OPENBANK_NOTBUY or OLD_USER, as the home page tells them apart. */
    String userStatus(JsonObject u) {
        if (u == null) return "NOT_LOGIN";
        if (!"OPEN".equals(str(u, "openDepositorystatus"))) return "NOT_BANKACCOUNT";
        return s.where("orders", o -> str(u, "userId").equals(str(o, "userId"))).isEmpty() ? "OPENBANK_NOTBUY" : "OLD_USER";
    }

    JsonObject assets(JsonObject u) {
        String uid = str(u, "userId");
        BigDecimal balance = dec(u, "balance");
        return json("balance", m(balance), "currentAssets", m(balance.add(invested(uid))), "totalEarn", m(earned(uid)),
                "couponCount", String.valueOf(usableCoupons(uid).size()), "regBagAmount", m(dec(u, "redbagBalance")));
    }

    List<JsonObject> followed(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (u != null && u.has("followIds"))
            for (JsonElement id : u.getAsJsonArray("followIds")) {
                JsonObject p = s.find("products", "goodsId", id.getAsString());
                if (p != null) out.add(productView(p));
            }
        return out;
    }

    JsonArray userModules(JsonObject u) {
        return (u.has("customModules") ? u.get("customModules") : s.obj("content").getAsJsonObject("home").get("customModuleVoList")).deepCopy().getAsJsonArray();
    }

    private void home() {
        open("homepage/product", r -> {
            JsonObject h = s.obj("content").getAsJsonObject("home").deepCopy();
            JsonObject u = r.user;
            h.addProperty("userStatus", userStatus(u));
            // Product groups name the kinds of product they hold; the products are filled in.
            for (String[] key : new String[][]{{"defaultProducts", "list"}, {"newUserGroups", "product"}})
                for (JsonElement g : h.getAsJsonArray(key[0])) {
                    JsonObject group = g.getAsJsonObject();
                    List<String> types = new ArrayList<>();
                    for (JsonElement t : group.remove("goodsTypes").getAsJsonArray()) types.add(t.getAsString());
                    group.add(key[1], array(products(types.toArray(new String[0]))));
                }
            if (u != null) {
                h.add("myUpHomeInfoVo", assets(u));
                h.addProperty("sign", now("yyyy-MM-dd").equals(str(u, "signDate")) ? "已签" : "签到");
                h.add("userInterestProduct", array(followed(u)));
                h.addProperty("showInterestProduct", !followed(u).isEmpty());
                h.add("customModuleVoList", userModules(u));
                if (u.has("optionType")) h.addProperty("optionType", u.get("optionType").getAsInt());
                if (!bool(u, "agreedProtocol")) h.add("openWindow", s.obj("content").get("openWindow").deepCopy());
                // While the daily red bag runs, the first home page of a day draws one between min and max into the red bag balance.
                JsonObject bag = s.obj("content").getAsJsonObject("dailyRedBag");
                if (bool(bag, "open") && !now("yyyy-MM-dd").equals(str(u, "redbagDate"))) {
                    BigDecimal amount = dec(bag, "min").add(dec(bag, "max").subtract(dec(bag, "min")).multiply(BigDecimal.valueOf(Math.random()))).setScale(2, RoundingMode.DOWN);
                    u.addProperty("redbagDate", now("yyyy-MM-dd"));
                    add(u, "redbagBalance", amount);
                    s.coll("redbagLog").add(json("userId", str(u, "userId"), "title", "每日随机红包", "amount", m(amount), "plus", true,
                            "afterAmount", str(u, "redbagBalance"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
                    h.addProperty("randomRedBag", m(amount));
                }
            }
            return h;
        });
        auth("myup/hide/{flag}", r -> {
            r.user.addProperty("hideStatus", Boolean.parseBoolean(r.p("flag")));
            return null;
        });
        auth("homepage/showUserInterestProductList", r -> {
            JsonObject o = new JsonObject();
            o.add("interestProducts", array(followed(r.user)));
            o.add("sellingProducts", array(products("AUTHORIZE")));
            return o;
        });
        auth("homepage/saveUserInterestProductList", r -> {
            JsonArray ids = new JsonArray();
            String raw = r.p("goodsIds", "ids", "interestProducts", "goodsId");
            if (raw != null && raw.trim().startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray())
                    ids.add(e.isJsonObject() ? str(e.getAsJsonObject(), "goodsId") : e.getAsString());
            } else if (raw != null) {
                for (String id : raw.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            }
            for (JsonElement id : ids) product(id.getAsString());
            r.user.add("followIds", ids);
            return null;
        });
        auth("homepage/showAllEnableModule", r -> {
            JsonObject o = json("optionType", r.user.has("optionType") ? r.user.get("optionType").getAsInt() : 2);
            o.add("myUpHomeInfoVo", assets(r.user));
            o.add("userModuleList", userModules(r.user));
            o.add("allModuleList", s.obj("content").get("modules").deepCopy());
            return o;
        });
        auth("homepage/saveCustomModule", r -> {
            // optionType 1 turns the home page's function entries off; otherwise the chosen modules, in order.
            int optionType = Integer.parseInt(r.need("optionType", "参数错误"));
            JsonArray mine = new JsonArray();
            String ids = r.p("moduleIds");
            if (ids != null)
                for (String id : ids.split(","))
                    for (JsonElement m : s.obj("content").getAsJsonArray("modules"))
                        if (id.trim().equals(str(m.getAsJsonObject(), "moduleId"))) mine.add(m.deepCopy());
            if (optionType == 3 && mine.size() == 0) throw new Fail(500, "请至少选择一个应用");
            r.user.addProperty("optionType", optionType);
            if (optionType == 3) r.user.add("customModules", mine);
            return null;
        });
        // The user agreement the home page asks to accept once.
        auth("user/agreeProtocol", r -> {
            r.user.addProperty("agreedProtocol", true);
            return null;
        });
        // Messages: the user's own system messages, and notices everyone sees.
        open("message/systemMsgTypelist", content("messageTypes"));
        auth("my/message/getNotReadedCount/MESSAGE_SYSMSG", r ->
                s.where("messages", msg -> r.uid().equals(str(msg, "userId")) && !bool(msg, "read")).size());
        auth("message/setMsgReaded/MESSAGE_SYSMSG", r -> {
            for (JsonObject msg : s.mine("messages", r)) msg.addProperty("read", true);
            return null;
        });
        auth("message/setMsgRead/{id}", r -> {
            JsonObject msg = s.need("messages", "contentId", r.p("id"), "消息不存在");
            if (!r.uid().equals(str(msg, "userId"))) throw new Fail(500, "消息不存在");
            msg.addProperty("read", true);
            return null;
        });
        auth("messagerange/show/{type}/{page}/{size}/{month}", r -> {
            String type = r.p("type"), month = r.p("month").replace("-", "");
            List<JsonObject> list = s.where("messages", msg -> r.uid().equals(str(msg, "userId"))
                    && ("ALL".equals(type) || type.equals(str(msg, "type")))
                    && str(msg, "createTime").replace("-", "").startsWith(month));
            return s.page(list, r, "messageList");
        });
        open("message/show/{type}/{page}/{size}", r -> {
            String type = r.p("type");
            return s.page(s.where("notices", n -> "ALL".equals(type) || type.equals(str(n, "type"))), r, "messageList");
        });
    }

    // ------------------------------------------------------------------ explore

    private void explore() {
        open("activecenter/findpage", content("explore"));
        open("news/show/{type}/{page}/{size}", r -> s.page(s.where("news", n -> r.p("type").equals(str(n, "type"))), r, "list"));
        open("activecenter/gameCenter", r -> {
            // content: the count on a game, the signed-in user's draws not yet taken (one per order) on the lottery wheel.
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement e : s.obj("content").getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("content", r.user == null || !bool(g, "lottery") ? ""
                        : String.valueOf(s.where("orders", o -> r.uid().equals(str(o, "userId")) && !o.has("prize")).size()));
                games.add(g);
            }
            return s.page(games, r, "gameList");
        });
        open("activecenter/pulldown", r -> {
            JsonObject c = s.obj("content").getAsJsonObject("calendar").deepCopy();
            c.addProperty("today", System.currentTimeMillis());
            c.addProperty("week", new java.text.SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new java.util.Date()));
            if (r.user != null) {
                c.addProperty("nickName", str(r.user, "nickName"));
                c.addProperty("headImg", str(r.user, "picture"));
            }
            return c;
        });
        // Point dividing: a round costs points and needs a recharge of at least rechargeAmount.
        open("activecenter/pointDiveded", r -> {
            JsonObject round = s.obj("pointRound");
            JsonObject d = json("buttonRule", str(round, "buttonRule"), "pointRule", str(round, "pointRule"),
                    "rechargeAmount", str(round, "rechargeAmount"), "totalPoint", str(round, "totalPoint"),
                    "currentCount", str(round, "currentCount"), "leftTime", round.get("leftTime").getAsLong(),
                    "totalPersonCount", String.valueOf(round.getAsJsonArray("joined").size()));
            JsonObject u = r.user;
            if (u != null) {
                String uid = str(u, "userId");
                d.addProperty("myPoint", str(u, "points"));
                d.addProperty("myFrequency", String.valueOf(s.where("pointRecords", p -> uid.equals(str(p, "userId"))).size()));
                // status: the user can still join this round; once joined the button shows buttonRule.
                boolean joined = round.getAsJsonArray("joined").contains(new com.google.gson.JsonPrimitive(uid));
                d.addProperty("status", !joined);
                if (joined) d.addProperty("buttonRule", "已参与" + str(round, "currentCount"));
                d.addProperty("rechargeStatus", sumRecords(uid, "RECHARGE").compareTo(dec(round, "rechargeAmount")) >= 0);
                d.addProperty("pointStatus", dec(u, "points").compareTo(dec(round, "cost")) >= 0);
            }
            return d;
        });
        auth("activecenter/participate", r -> {
            JsonObject round = s.obj("pointRound");
            String uid = r.uid();
            JsonArray joined = round.getAsJsonArray("joined");
            if (joined.contains(new com.google.gson.JsonPrimitive(uid))) throw new Fail(500, "您已参与本期积分瓜分");
            if (sumRecords(uid, "RECHARGE").compareTo(dec(round, "rechargeAmount")) < 0)
                throw new Fail(500, "累计充值满" + str(round, "rechargeAmount") + "元才可参与");
            if (dec(r.user, "points").compareTo(dec(round, "cost")) < 0) throw new Fail(500, "积分不足");
            r.user.addProperty("points", dec(r.user, "points").subtract(dec(round, "cost")).toPlainString());
            joined.add(uid);
            s.coll("pointRecords").add(json("userId", uid, "frequency", str(round, "currentCount"), "totalPoint", str(round, "totalPoint"),
                    "myPointDiveded", "0", "status", "IN_PROGRESS", "createTime", now("yyyy-MM-dd HH:mm:ss")));
            r.message = "参与成功，消耗" + str(round, "cost") + "积分";
            return null;
        });
        auth("activecenter/pointDetails/{page}/{size}", r -> s.page(s.mine("pointRecords", r), r, "list"));
        // The recharge centre: phone credit, data, Q coins and cards bought with points.
        open("life/shop/detail/{type}", r -> {
            JsonObject d = s.obj("content").getAsJsonObject("rechargeCenter").deepCopy();
            String asked = r.p("type");
            // CARD (the tab) stands for the first video card; a card type comes with its card as the selection.
            for (JsonElement c : d.getAsJsonArray("videoInfo")) {
                if ("CARD".equals(asked) || asked.equals(str(c.getAsJsonObject(), "cardType"))) {
                    d.add("defaultSelect", c);
                    asked = str(c.getAsJsonObject(), "cardType");
                    break;
                }
            }
            String type = asked;
            JsonArray goods = new JsonArray();
            for (JsonObject g : s.where("lifeGoods", g -> type.equals(str(g, "type")))) goods.add(g);
            d.add("memberList", goods);
            if (r.user != null) {
                d.addProperty("mobile", str(r.user, "mobile"));
                d.addProperty("mobileInfo", carrier(str(r.user, "mobile")));
                d.addProperty("userMemberPoint", str(r.user, "points"));
            }
            return d;
        });
        open("life/mobilearea/{mobile}", r -> carrier(r.p("mobile")));
        auth("life/convert", r -> {
            JsonObject g = s.need("lifeGoods", "id", r.p("goodsId"), "商品不存在");
            checkPayPassword(r.user, r.p("payPassword"));
            String account = r.need("rechargeAccount", "请输入充值账号");
            BigDecimal cost = dec(g, "point");
            if (dec(r.user, "points").compareTo(cost) < 0) throw new Fail(500, "积分不足");
            r.user.addProperty("points", dec(r.user, "points").subtract(cost).toPlainString());
            s.coll("lifeOrders").add(json("userId", r.uid(), "type", str(g, "type"), "goodsName", str(g, "name"),
                    "account", account, "point", str(g, "point"), "status", "SUCCESS", "createTime", now("yyyy-MM-dd HH:mm:ss")));
            return null;
        });
        auth("lifeOrder/rechargeRecord/{type}/{page}/{size}", r -> s.page(
                s.where("lifeOrders", o -> r.uid().equals(str(o, "userId")) && ("ALL".equals(r.p("type")) || r.p("type").equals(str(o, "type")))),
                r, "records"));
    }

    /** The lowest and highest of a field over a portfolio's members, as "a%-b%" or one value. */
    String spread(JsonObject g, String field, String unit) {
        BigDecimal lo = null, hi = null;
        for (JsonElement e : g.getAsJsonArray("members")) {
            BigDecimal v = dec(product(str(e.getAsJsonObject(), "goodsId")), field);
            lo = min(lo, v);
            hi = hi == null ? v : hi.max(v);
        }
        String a = lo.stripTrailingZeros().toPlainString() + unit, b = hi.stripTrailingZeros().toPlainString() + unit;
        return a.equals(b) ? a : a + "-" + b;
    }

    static String carrier(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
        String p3 = mobile.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188 198".contains(p3)) return "中国移动";
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(p3)) return "中国联通";
        return "中国电信";
    }

    // ------------------------------------------------------------------ mine tab

    private void mine() {
        auth("myup/index", r -> {
            JsonObject u = r.user;
            String uid = str(u, "userId");
            JsonObject b = s.obj("content").getAsJsonObject("mine").deepCopy();
            for (Map.Entry<String, JsonElement> e : assets(u).entrySet()) b.add(e.getKey(), e.getValue());
            b.addProperty("userVip", str(u, "member"));
            b.addProperty("picture", str(u, "picture"));
            b.addProperty("hideStatus", bool(u, "hideStatus"));
            b.addProperty("msgCount", s.where("messages", msg -> uid.equals(str(msg, "userId")) && !bool(msg, "read")).size());
            b.addProperty("binddrawCashCards", !s.where("cards", c -> uid.equals(str(c, "userId"))).isEmpty());
            b.addProperty("totalIncome", m(earned(uid)));
            BigDecimal daily = BigDecimal.ZERO;
            for (JsonObject o : s.where("orders", o -> uid.equals(str(o, "userId")) && "HOLDING".equals(str(o, "state"))))
                daily = daily.add(dec(o, "amount").multiply(dec(o, "interest")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN));
            b.addProperty("yestodayInterest", m(daily));
            b.addProperty("sumRechargeAmount", m(sumRecords(uid, "RECHARGE")));
            b.addProperty("sumDrawCashAmount", m(sumRecords(uid, "WITHDRAW")));
            b.addProperty("sumExchangeAmount", m(sumRecords(uid, "EXCHANGE")));
            // 待承接: the transfers offered to the user and waiting for them
            int offered = s.where("transferApplies", a -> waitingFor(a, uid)).size();
            b.addProperty("tobeRecipientDesc", offered == 0 ? "" : "待承接" + offered + "笔");
            // 邀请好友 and 会员中心 open the user's pages (content.mine.featuresGroup names them by "page")
            for (JsonElement f : b.getAsJsonArray("featuresGroup"))
                if (f.getAsJsonObject().has("page")) f.getAsJsonObject().addProperty("url", r.base + "h5/" + str(f.getAsJsonObject(), "page") + "/" + uid);
            // The asset breakdown: each entry names the sum it shows (balance or what is lent out).
            for (JsonElement a : b.getAsJsonArray("assets")) {
                JsonObject e = a.getAsJsonObject();
                e.addProperty("content", m("balance".equals(str(e, "key")) ? dec(u, "balance") : invested(uid)));
            }
            for (JsonElement t : b.getAsJsonArray("tradeAmountGroup")) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject o : myOrders(r, str(t.getAsJsonObject(), "type"), "NORMAL")) sum = sum.add(dec(o, "amount"));
                t.getAsJsonObject().addProperty("amount", m(sum));
            }
            return b;
        });
        auth("my/bankcardNum", r -> s.mine("cards", r).size());
    }

    // ------------------------------------------------------------------ buying

    /** Coupons of the user that fit the amount and product: {couponIds} given, or the usable ones. */
    List<JsonObject> coupons(JsonObject u, String ids, String goodsType, BigDecimal amount) {
        List<JsonObject> out = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) return out;
        for (String id : ids.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (id.isEmpty()) continue;
            JsonObject c = s.find("coupons", "id", id);
            if (c == null || !str(u, "userId").equals(str(c, "userId")) || !"UNUSED".equals(str(c, "status")))
                throw new Fail(500, "优惠券不可用");
            if (!fitsOrder(c, goodsType, amount)) throw new Fail(500, "出借金额或项目不符合优惠券使用条件");
            out.add(c);
        }
        return out;
    }

    /** What the amount earns over the product's term; in a portfolio, what each member earns on its share. */
    BigDecimal expectedInterest(JsonObject p, BigDecimal amount) {
        if (!p.has("members")) return amount.multiply(dec(p, "interest")).multiply(dec(p, "lockdays")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : p.getAsJsonArray("members"))
            sum = sum.add(expectedInterest(product(str(e.getAsJsonObject(), "goodsId")),
                    amount.multiply(dec(e.getAsJsonObject(), "investProportion")).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)));
        return sum;
    }

    /** The order's principal and reward before paying (buy/ordermoney). */
    JsonObject orderInfo(JsonObject u, JsonObject p, BigDecimal amount) {
        String uid = str(u, "userId");
        int days = Integer.parseInt(str(p, "lockdays"));
        BigDecimal interest = expectedInterest(p, amount);
        int usable = 0;
        for (JsonObject c : usableCoupons(uid)) if (fitsOrder(c, str(p, "goodsType"), amount)) usable++;
        BigDecimal redbag = dec(u, "redbagBalance");
        BigDecimal maxRedbag = amount.multiply(new BigDecimal("0.01")).min(redbag);
        JsonObject o = json("goodsId", Integer.parseInt(str(p, "goodsId")), "goodsType", str(p, "goodsType"),
                "orderAmount", m(amount), "expectInterest", m(interest), "incomeDay", days + "天", "rate", str(p, "interest") + "%",
                "title", str(p, "name"), "couponCount", usable, "couponAmount", "0", "couponIds", "", "selectedCoupons", 0,
                "radbagBalance", m(redbag), "maxRedbagAmount", m(maxRedbag), "defaultRedbagAmount", "0", "useRedBag", redbag.signum() > 0,
                "lockPeriod", str(p, "lockdays"), "payPasswordStatus", str(u, "payPassword") != null,
                "bankCardAmount", m(amount.subtract(dec(u, "balance")).max(BigDecimal.ZERO)), "availablePoints", m(dec(u, "balance")),
                "agreementDesc", "我已阅读并同意", "redbagUseDirection", "红包最多抵扣出借金额的1%", "isSafe", false, "isTransactionFees", false);
        o.add("agreementList", s.obj("content").get("agreements").deepCopy());
        o.add("userBindCard", payCard(uid));
        return o;
    }

    /** The card a pay order offers for what the balance does not cover: the user's first card, or none. */
    JsonElement payCard(String uid) {
        List<JsonObject> cards = s.where("cards", c -> uid.equals(str(c, "userId")));
        if (cards.isEmpty()) return com.google.gson.JsonNull.INSTANCE;
        return payCardView(cards.get(0));
    }

    /** A card as a pay order shows it (UserBindCard). */
    static JsonObject payCardView(JsonObject c) {
        return json("bankName", str(c, "bankName"), "bankCardNo", str(c, "cardNumber"), "url", str(c, "url"));
    }

    /**
     * Pays for a product from the balance: amount within the product's limits and what is left,
     * coupons and red bag taken off, the rest from the balance. Lowers them and records the order.
     */
    JsonObject buy(JsonObject u, JsonObject p, BigDecimal amount, String couponIds, BigDecimal redbag, String payPassword) {
        checkPayPassword(u, payPassword);
        if (!"OPEN".equals(str(u, "openDepositorystatus"))) throw new Fail(500, "请先开通存管账户");
        if ("PRESELL".equals(str(p, "saleState"))) throw new Fail(500, "项目尚未开售");
        BigDecimal left = dec(p, "surplusInvestAmount");
        if (amount.signum() <= 0) throw new Fail(500, "请输入出借金额");
        if (amount.compareTo(dec(p, "raiseAmount")) < 0 && amount.compareTo(left) < 0)
            throw new Fail(500, "出借金额不能低于" + str(p, "raiseAmount") + "元");
        if (amount.compareTo(dec(p, "maxBuyAmount")) > 0) throw new Fail(500, "出借金额不能超过" + str(p, "maxBuyAmount") + "元");
        if (amount.compareTo(left) > 0) throw new Fail(500, "项目剩余可投" + m(left) + "元");
        BigDecimal held = BigDecimal.ZERO;
        for (JsonObject o : s.where("orders", o -> str(u, "userId").equals(str(o, "userId")) && str(p, "goodsId").equals(str(o, "goodsId"))
                && "HOLDING".equals(str(o, "state")))) held = held.add(dec(o, "amount"));
        if (held.add(amount).compareTo(dec(p, "buyTotalLimitAmount")) > 0) throw new Fail(500, "已达累投上限（" + str(p, "buyTotalLimitAmount") + "元）");
        if (amount.remainder(dec(p, "buyMultiple")).signum() != 0) throw new Fail(500, "出借金额须为" + str(p, "buyMultiple") + "的整数倍");
        List<JsonObject> used = coupons(u, couponIds, str(p, "goodsType"), amount);
        BigDecimal couponAmount = BigDecimal.ZERO;
        BigDecimal plusRate = BigDecimal.ZERO;
        for (JsonObject c : used) {
            couponAmount = couponAmount.add(dec(c, "amount"));
            // An interest coupon (增利券, couponValue in % a year) raises the order's rate.
            if (String.valueOf(str(c, "couponType")).endsWith("COUPONS_PLUS")) plusRate = plusRate.add(dec(c, "couponValue"));
        }
        if (redbag.compareTo(dec(u, "redbagBalance")) > 0 || redbag.compareTo(amount.multiply(new BigDecimal("0.01"))) > 0)
            throw new Fail(500, "红包抵扣金额超出可用额度");
        BigDecimal pay = amount.subtract(couponAmount).subtract(redbag).max(BigDecimal.ZERO);
        if (pay.compareTo(dec(u, "balance")) > 0) throw new Fail(500, "账户余额不足，请先充值");
        money(p, "surplusInvestAmount", left.subtract(amount));
        add(u, "balance", pay.negate());
        add(u, "redbagBalance", redbag.negate());
        for (JsonObject c : used) c.addProperty("status", "USED");
        BigDecimal rate = dec(p, "interest").add(plusRate);
        BigDecimal expected = amount.multiply(rate).multiply(dec(p, "lockdays")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN);
        String orderId = s.nextId("");
        JsonObject order = json("orderId", orderId, "busOrderNo", "BO" + orderId, "orderEncryption", md5("order" + orderId).substring(0, 16),
                "userId", str(u, "userId"), "goodsId", str(p, "goodsId"), "goodsType", str(p, "goodsType"), "name", str(p, "name"),
                "amount", m(amount), "actualPayAmt", m(pay), "couponAmount", m(couponAmount), "redbagAmount", m(redbag),
                "interest", rate.stripTrailingZeros().toPlainString(), "lockdays", str(p, "lockdays"), "expectedIncome", m(expected),
                "earned", "0.00", "state", "HOLDING", "createTime", now("yyyy-MM-dd HH:mm:ss"), "buyDate", now("yyyy-MM-dd"));
        s.coll("orders").add(order);
        lend(order);
        for (JsonObject c : used) {
            c.addProperty("orderId", orderId);
            c.addProperty("useTime", str(order, "createTime"));
        }
        record(u, "BID", "出借" + str(p, "name"), pay.negate());
        return order;
    }

    /** What the bank result pages and PayCompleteInvest show of an order. */
    JsonObject investResult(JsonObject order) {
        JsonObject v = json("orderEncryption", str(order, "orderEncryption"), "busOrderNo", str(order, "busOrderNo"),
                "name", str(order, "name"), "joinAmount", str(order, "amount"), "actualPayAmt", str(order, "actualPayAmt"),
                "interest", str(order, "interest"), "expectedIncome", str(order, "expectedIncome"), "buyDate", str(order, "buyDate"),
                "incomeDate", str(order, "buyDate"), "status", "SUCCESS", "orderExplain", "出借成功",
                "buyBaseMsgShow", "出借金额" + str(order, "amount") + "元");
        JsonArray details = new JsonArray();
        details.add("出借金额：" + str(order, "amount") + "元");
        details.add("优惠券抵扣：" + str(order, "couponAmount") + "元");
        details.add("预期收益：" + str(order, "expectedIncome") + "元");
        v.add("details", details);
        JsonArray booking = new JsonArray();
        booking.add(json("出借金额", str(order, "amount") + "元"));
        booking.add(json("优惠券抵扣", str(order, "couponAmount") + "元"));
        booking.add(json("预期收益", str(order, "expectedIncome") + "元"));
        v.add("bookingDetails", booking);
        JsonArray products = new JsonArray();
        for (JsonElement e : order.has("members") ? order.getAsJsonArray("members") : array(java.util.Collections.singletonList(order))) {
            JsonObject o = e.getAsJsonObject();
            products.add(json("name", str(o, "name"), "orderAmount", str(o, "amount"), "proportion",
                    dec(o, "amount").divide(dec(order, "amount"), 2, RoundingMode.HALF_UP).toPlainString(),
                    "period", str(o, "lockdays") + "天", "interest", str(o, "interest"),
                    "orderBaseShow", str(o, "name") + " 出借金额" + str(o, "amount") + "元"));
        }
        v.add("productList", products);
        return v;
    }

    private void pay() {
        auth("autProduct/subscribe/{goodsType}/{goodsId}", r -> {
            JsonObject p = product(r.p("goodsId"));
            JsonObject d = productView(p);
            d.addProperty("productId", str(p, "goodsId"));
            // the pay page adds the "天" itself
            d.addProperty("period", str(p, "lockdays"));
            d.addProperty("login", true);
            d.addProperty("discountInterest", str(p, "interest") + "%");
            d.addProperty("interest", str(p, "interest") + "%");
            d.add("userAccount", json("usableAccountBalance", m(dec(r.user, "balance"))));
            d.addProperty("couponCount", String.valueOf(usableCoupons(r.uid()).size()));
            d.addProperty("joinNum", String.valueOf(s.where("orders", o -> str(p, "goodsId").equals(str(o, "goodsId"))).size()));
            BigDecimal mine = BigDecimal.ZERO;
            for (JsonObject o : s.where("orders", o -> r.uid().equals(str(o, "userId")) && str(p, "goodsId").equals(str(o, "goodsId"))
                    && "HOLDING".equals(str(o, "state")))) mine = mine.add(dec(o, "amount"));
            d.addProperty("investmentAmount", m(mine));
            // What this user may still put in: the per-user total limit less what is held, within what is left.
            d.addProperty("maxBuyAmount", m(dec(p, "buyTotalLimitAmount").subtract(mine).min(dec(p, "maxBuyAmount")).min(dec(p, "surplusInvestAmount")).max(BigDecimal.ZERO)));
            d.add("agreementList", s.obj("content").get("agreements").deepCopy());
            return d;
        });
        Handler records = r -> {
            String id = s.find("products", "goodsId", r.p("a")) != null ? r.p("a") : r.p("b");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.where("orders", o -> id.equals(str(o, "goodsId")))) {
                JsonObject buyer = s.find("users", "userId", str(o, "userId"));
                String mobile = buyer == null ? "" : str(buyer, "mobile");
                String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
                list.add(json("nickName", masked, "vartar", buyer == null ? "" : str(buyer, "picture"), "amount", str(o, "amount"),
                        "createTime", str(o, "createTime"), "timeDesc", str(o, "createTime"), "ramark", masked + " 出借" + str(o, "amount") + "元"));
            }
            java.util.Collections.reverse(list);
            JsonObject page = s.page(list, r, "list");
            page.addProperty("userCount", String.valueOf(list.stream().map(x -> str(x, "nickName")).distinct().count()));
            page.add("pie", new JsonArray());
            return page;
        };
        // The app sends productId/type in either order: the id is whichever names a product.
        open("autProduct/recordsTime/{a}/{b}/{page}/{size}", records);
        open("autProduct/records/{a}/{b}/{page}/{size}", records);
        auth("buy/ordermoney", r -> "INSTALMENT_OIL_CHARGE".equals(r.p("goodsType")) ? MidBExploreEndpoints.packageOrderInfo(s, r)
                : "LEAD".equals(r.p("goodsType")) ? MidBExploreEndpoints.leadOrderInfo(s, r)
                : String.valueOf(r.p("goodsType")).matches("INSTALMENT_(HOUSE|CAR)_LOAN") ? MidBExploreEndpoints.loanOrderInfo(s, r) : orderInfo(r.user, product(r.p("goodsId")), dec(r.p("orderAmount"))));
        auth("buy/authBalancepay", r -> {
            if ("DISCOUNT_TRANS".equals(r.p("goodsType"))) return undertake(r);
            JsonObject g = s.find("portfolios", "goodsId", r.p("goodsId"));
            JsonObject order = g != null ? buyPortfolio(r.user, g, dec(r.p("amount")), r.p("couponIds"), dec(r.p("redbagAmount")), r.p("payPassword")) : buy(r.user, product(r.p("goodsId")), dec(r.p("amount")), r.p("couponIds"), dec(r.p("redbagAmount")), r.p("payPassword"));
            String tranCode = "AUTHORIZE".equals(str(order, "goodsType")) ? "NETL17" : "NETL08";
            return bankForm(r, bankJob(r, tranCode, "出借", order, "SUCCESS"));
        });
        auth("continue/buy/showOrderMoney", r -> {
            JsonObject old = myOrder(r, r.p("autOrderId", "orderId"));
            BigDecimal amount = r.p("continueAddAmount", "orderAmount", "amount") == null ? dec(old, "amount") : dec(r.p("continueAddAmount", "orderAmount", "amount"));
            JsonObject info = orderInfo(r.user, product(str(old, "goodsId")), amount);
            info.addProperty("continueBuyType", r.p("continueBuyType"));
            return info;
        });
        auth("continue/buy/pay", r -> {
            // The bank's answer either way: a refusal comes back as a FAILED result with its reason.
            try {
                JsonObject old = myOrder(r, r.p("autOrderId"));
                JsonObject order = buy(r.user, product(r.p("goodsId") == null ? str(old, "goodsId") : r.p("goodsId")), dec(r.p("amount")),
                        r.p("couponIds"), dec(r.p("redbagAmount")), r.p("payPassword"));
                order.addProperty("continueOf", str(old, "orderId"));
                return bankResult(bankJob(r, "NETL17", "续投", order, "SUCCESS"));
            } catch (Fail f) {
                return json("status", "FAILED", "tranCode", "NETL17", "msg", f.getMessage(), "responseVo", "");
            }
        });
        open("plan/shareurl", content("share"));
        auth("autorder/shareOrder/{order}", r -> {
            JsonObject o = s.need("orders", "orderEncryption", r.p("order"), "订单不存在");
            JsonObject share = s.obj("content").getAsJsonObject("share").deepCopy();
            share.addProperty("url", str(share, "url") + "?order=" + str(o, "orderEncryption"));
            return share;
        });
        open("activity/lottery/buySuccess/index/{order}", r -> s.obj("content").get("lottery").deepCopy());
        auth("activity/lottery/buySuccess/lottery/{order}", r -> {
            JsonObject o = s.need("orders", "orderEncryption", r.p("order"), "订单不存在");
            if (!r.uid().equals(str(o, "userId"))) throw new Fail(500, "订单不存在");
            if (o.has("prize")) throw new Fail(500, "该订单已参与过抽奖");
            JsonArray items = s.obj("content").getAsJsonArray("lottery");
            JsonObject prize = items.get(new java.util.Random().nextInt(items.size())).getAsJsonObject();
            o.addProperty("prize", str(prize, "id"));
            // The prize goes to the user: red bag money, points or a coupon.
            if ("REDBAG".equals(str(prize, "targetType"))) {
                add(r.user, "redbagBalance", dec(prize, "value"));
                s.coll("redbagLog").add(json("userId", r.uid(), "title", str(prize, "name"), "amount", str(prize, "value"), "plus", true,
                        "afterAmount", str(r.user, "redbagBalance"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
            } else if ("POINT".equals(str(prize, "targetType"))) {
                r.user.addProperty("points", dec(r.user, "points").add(dec(prize, "value")).toPlainString());
            } else if ("COUPON".equals(str(prize, "targetType"))) {
                JsonObject c = prize.getAsJsonObject("coupon").deepCopy();
                c.addProperty("id", s.nextId(""));
                c.addProperty("userId", r.uid());
                s.coll("coupons").add(c);
            }
            return json("id", str(prize, "id"), "targetType", str(prize, "targetType"), "targetUrl", str(prize, "targetUrl"));
        });
        open("autProduct/buySuccessShow/{order}", r -> {
            JsonObject page = s.obj("content").getAsJsonObject("investSuccess").deepCopy();
            page.add("recommendProducts", array(products("AUTHORIZE")));
            return page;
        });
        // Balance, cards, recharge and withdraw.
        auth("my/bankcard/recharge", r -> {
            JsonObject d = s.obj("content").getAsJsonObject("recharge").deepCopy();
            List<JsonObject> cards = s.mine("cards", r);
            if (!cards.isEmpty()) d.add("defaultBankCard", cards.get(0).deepCopy());
            return d;
        });
        auth("my/bankcards", r -> cardList(r, "banks"));
        // Each card to withdraw to carries what the withdraw page reads of it: up to the balance.
        auth("my/withdrawcash/bankdepository/cardlist", r -> {
            JsonObject d = cardList(r, "banks");
            for (JsonElement c : d.getAsJsonArray("banks")) withdrawCard(r, c.getAsJsonObject());
            return d;
        });
        auth("my/withdrawcash/default", r -> {
            List<JsonObject> cards = s.mine("cards", r);
            if (cards.isEmpty()) throw new Fail(500, "请先绑定银行卡");
            // the card's own id is no part of this answer: the middle version reads "id" as its numeric bank id
            JsonObject c = withdrawCard(r, cards.get(0).deepCopy());
            c.remove("id");
            return c;
        });
        auth("my/withdrawcash/serviceFee", r -> {
            JsonObject fee = s.obj("content").getAsJsonObject("withdrawFee").deepCopy();
            int used = s.where("withdrawRecords", w -> r.uid().equals(str(w, "userId")) && str(w, "createTime").startsWith(now("yyyy-MM"))).size();
            int free = fee.remove("freePerMonth").getAsInt();
            fee.addProperty("overplusCount", String.valueOf(Math.max(0, free - used)));
            fee.addProperty("fee", used < free ? "0" : str(fee, "fee"));
            fee.addProperty("memberPoint", str(r.user, "points"));
            return fee;
        });
        auth("my/withdrawcash/retrieve", content("detain"));
        auth("my/withdrawcash/withdrawReq", r -> {
            checkPayPassword(r.user, r.p("payPassword"));
            BigDecimal amount = dec(r.p("amount"));
            JsonObject card = s.find("cards", "cardNumber", r.p("cardNumber"));
            if (card == null || !r.uid().equals(str(card, "userId"))) throw new Fail(500, "请选择提现银行卡");
            if (amount.signum() <= 0) throw new Fail(500, "请输入提现金额");
            JsonObject fee = s.obj("content").getAsJsonObject("withdrawFee");
            int used = s.where("withdrawRecords", w -> r.uid().equals(str(w, "userId")) && str(w, "createTime").startsWith(now("yyyy-MM"))).size();
            BigDecimal charge = used < fee.get("freePerMonth").getAsInt() ? BigDecimal.ZERO : dec(fee, "fee");
            if (amount.add(charge).compareTo(dec(r.user, "balance")) > 0) throw new Fail(500, "可提现余额不足");
            add(r.user, "balance", amount.add(charge).negate());
            record(r.user, "WITHDRAW", "提现至" + str(card, "bankName") + "(" + str(card, "bankCardMantissa") + ")", amount.negate());
            String t = now("yyyy-MM-dd HH:mm:ss");
            s.coll("withdrawRecords").add(json("userId", r.uid(), "title", "提现" + m(amount) + "元", "amount", m(amount), "fee", m(charge),
                    "result", "银行处理中", "progress", 2, "drawMsg", "预计1-2个工作日到账", "stepFirst", "提现申请已提交", "stepFirstTime", t,
                    "stepSecond", "银行处理中", "stepSecondTime", t, "createTime", t));
            return null;
        });
        auth("my/withdrawcash/record/{page}/{size}", r -> s.page(reversed(s.mine("withdrawRecords", r)), r, "recordList"));
        auth("my/record/fundRecord/{type}/{page}/{size}", r -> {
            String type = r.p("type");
            List<JsonObject> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject f : reversed(s.where("fundRecords", f -> r.uid().equals(str(f, "userId")) && ("ALL".equals(type) || type.equals(str(f, "type")))))) {
                total = total.add(dec(f, "amount").abs());
                list.add(json("typeString", str(f, "title"), "output", dec(f, "amount").signum() < 0 ? "-" : "+",
                        "amount", m(dec(f, "amount").abs()), "createTime", str(f, "createTime"), "busOrderNo", str(f, "id"),
                        "bankInfo", str(f, "title"), "availablePoints", str(f, "balance")));
            }
            JsonObject page = s.page(list, r, "recordList");
            page.addProperty("totalAmount", m(total));
            page.addProperty("num", list.size());
            return page;
        });
        auth("my/unbankvalidate/{cardNo}", r -> {
            JsonObject card = s.find("cards", "cardNumber", r.p("cardNo"));
            if (card == null || !r.uid().equals(str(card, "userId"))) throw new Fail(500, "银行卡不存在");
            // 602: with no pay password to confirm the unbinding, the face check stands in for it.
            if (str(r.user, "payPassword") == null) throw new Fail(602, "未设置交易密码，请先进行人脸识别验证");
            return null;
        });
        auth("my/unbindcardNew", r -> {
            JsonObject card = s.find("cards", "cardNumber", r.p("bankCardNo"));
            if (card == null || !r.uid().equals(str(card, "userId"))) throw new Fail(500, "银行卡不存在");
            checkPayPassword(r.user, r.p("payPassword"));
            s.coll("cards").remove(card);
            if (s.mine("cards", r).isEmpty() && "OPEN".equals(str(r.user, "openDepositorystatus")))
                r.user.addProperty("openDepositorystatus", "TO_BANK_CARD");
            return null;
        });
    }

    JsonObject myOrder(AppServer.Req r, String orderId) {
        JsonObject o = s.find("orders", "orderId", orderId);
        if (o == null || !r.uid().equals(str(o, "userId"))) throw new Fail(500, "订单不存在");
        return o;
    }

    static List<JsonObject> reversed(List<JsonObject> l) {
        java.util.Collections.reverse(l);
        return l;
    }

    JsonObject withdrawCard(AppServer.Req r, JsonObject c) {
        c.addProperty("maxAmount", m(dec(r.user, "balance")));
        c.addProperty("withMaxAmount", "可提现金额" + m(dec(r.user, "balance")) + "元");
        return c;
    }

    JsonObject cardList(AppServer.Req r, String field) {
        JsonObject d = s.obj("content").getAsJsonObject("cardList").deepCopy();
        d.add(field, array(s.mine("cards", r)));
        return d;
    }

    // ------------------------------------------------------------------ bank and depository stand-in

    /**
     * A job for the bank: done at once ("SUCCESS", a payment from the balance) or waiting for the
     * bank page's confirmation ("WAITTING").
     */
    JsonObject bankJob(AppServer.Req r, String tranCode, String title, JsonObject subject, String status) {
        JsonObject job = json("bizNo", s.nextId("B"), "userId", r.uid(), "tranCode", tranCode, "title", title, "status", status,
                "msg", "SUCCESS".equals(status) ? title + "成功" : "业务处理中");
        if (subject != null) job.add("subject", subject);
        s.coll("bankJobs").add(job);
        return job;
    }

    /** BankFormData: the form the app posts to the bank, whose page returns to returnurl. */
    JsonObject bankForm(AppServer.Req r, JsonObject job) {
        String bizNo = str(job, "bizNo");
        JsonObject vo = json("orig", bizNo, "sign", md5("bank" + bizNo), "userType", "1", "NOTIFYURL", r.base + "bank/notify",
                "returnurl", r.base + "bank/return?xsholdflag=true&bizNo=" + bizNo + "&tranCode=" + str(job, "tranCode"));
        JsonObject f = json("bankServiceUrl", r.base + "bank/gateway");
        f.add("bankRequestVo", vo);
        return f;
    }

    /** BankH5ResultBean: status, tranCode, msg and the order result (a card payment's: the order paid, as buy/balancepay answers it). */
    JsonObject bankResult(JsonObject job) {
        JsonObject res = json("status", str(job, "status"), "tranCode", str(job, "tranCode"), "msg", str(job, "msg"), "bizNo", str(job, "bizNo"));
        if (job.has("subject") && job.getAsJsonObject("subject").has("orderId")) res.add("responseVo", investResult(job.getAsJsonObject("subject")));
        else if (job.has("subject") && job.getAsJsonObject("subject").has("paid")) res.add("responseVo", job.getAsJsonObject("subject").get("paid"));
        else res.addProperty("responseVo", "");
        return res;
    }

    private static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private void bank() {
        auth("openBankDepository/queryresult", r -> {
            JsonObject job = s.need("bankJobs", "bizNo", r.p("bizNo"), "业务不存在");
            if (!r.uid().equals(str(job, "userId"))) throw new Fail(500, "业务不存在");
            return bankResult(job);
        });
        auth("openBankDepository/openAccountData", r -> {
            if (!bool(r.user, "idCardValidated")) throw new Fail(500, "请先完成实名认证");
            if (!"TO_OPEN".equals(str(r.user, "openDepositorystatus"))) throw new Fail(500, "您已开通存管账户");
            return bankForm(r, bankJob(r, "NETL01", "存管开户", null, "WAITTING"));
        });
        auth("tradersMobilePassword/setPassword", r -> bankForm(r, bankJob(r, "NETL02", "设置银行交易密码", null, "WAITTING")));
        auth("tradersMobilePassword/updatePassword", r -> bankForm(r, bankJob(r, "NETL02", "修改银行交易密码", null, "WAITTING")));
        auth("tradersMobilePassword/resetPassword", r -> bankForm(r, bankJob(r, "NETL02", "重置银行交易密码", null, "WAITTING")));
        auth("my/bindCard", r -> {
            if ("TO_OPEN".equals(str(r.user, "openDepositorystatus"))) throw new Fail(500, "请先开通存管账户");
            return bankForm(r, bankJob(r, "NETL03", "绑定银行卡", null, "WAITTING"));
        });
        auth("my/recharge/rechargeReq", r -> {
            BigDecimal amount = dec(r.p("cardAmount", "amount"));
            if (amount.signum() <= 0) throw new Fail(500, "请输入充值金额");
            JsonObject card = s.find("cards", "cardNumber", r.p("cardNumber"));
            if (card == null) card = s.find("cards", "bankCardNo", r.p("cardNumber"));
            if (card == null || !r.uid().equals(str(card, "userId"))) throw new Fail(500, "请选择充值银行卡");
            if (amount.compareTo(dec(card, "limitAmount")) > 0) throw new Fail(500, "超出该卡单笔限额" + str(card, "limitAmount") + "元");
            return bankForm(r, bankJob(r, "NETL06", "充值", json("amount", m(amount), "cardNumber", str(card, "cardNumber")), "WAITTING"));
        });
        auth("userMobileChange/changeData/{old}/{new}", r -> {
            if (!r.p("old").equals(str(r.user, "bankMobile")) && !r.p("old").equals(str(r.user, "mobile"))) throw new Fail(500, "原存管手机号不正确");
            if (!r.p("new").matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
            return bankForm(r, bankJob(r, "NETL19", "修改存管手机号", json("mobile", r.p("new")), "WAITTING"));
        });
        // The bank's pages: the form the app posts shows what is asked, its confirmation does it.
        Handler gateway = r -> {
            JsonObject job = s.find("bankJobs", "bizNo", r.p("orig"));
            if (job == null || !md5("bank" + str(job, "bizNo")).equals(r.p("sign"))) return Raw.html(page("银行存管", "请求无效", null));
            String fields = "";
            if ("NETL03".equals(str(job, "tranCode")))
                fields = "<p>银行名称 <input name=\"bankName\" value=\"\"></p><p>银行卡号 <input name=\"cardNumber\"></p>";
            if ("NETL02".equals(str(job, "tranCode"))) fields = "<p>银行交易密码 <input type=\"password\" name=\"bankPassword\"></p>";
            String detail = job.has("subject") && job.getAsJsonObject("subject").has("amount")
                    ? "，金额：" + esc(str(job.getAsJsonObject("subject"), "amount")) + "元" : "";
            return Raw.html(page("银行存管", esc(str(job, "title")) + detail,
                    "<form method=\"post\" action=\"" + r.base + "bank/confirm\"><input type=\"hidden\" name=\"bizNo\" value=\""
                            + esc(str(job, "bizNo")) + "\"><input type=\"hidden\" name=\"sign\" value=\"" + esc(r.p("sign"))
                            + "\"><input type=\"hidden\" name=\"returnurl\" value=\"" + esc(r.p("returnurl")) + "\">"
                            + fields + "<button type=\"submit\">确认</button></form>"));
        };
        open("bank/gateway", gateway);
        // The bank's bind-card page that the user info links to (bindCardUrl): a binding job for the user it names.
        open("bank/bindCard", r -> {
            r.user = s.find("users", "userId", r.p("userId"));
            if (r.user == null || !md5("bind" + r.p("userId")).equals(r.p("sign"))) return Raw.html(page("银行存管", "请求无效", null));
            if ("TO_OPEN".equals(str(r.user, "openDepositorystatus"))) return Raw.html(page("银行存管", "请先开通存管账户", null));
            JsonObject vo = bankForm(r, bankJob(r, "NETL03", "绑定银行卡", null, "WAITTING")).getAsJsonObject("bankRequestVo");
            for (String k : new String[]{"orig", "sign", "returnurl"}) r.params.put(k, str(vo, k));
            return gateway.handle(r);
        });
        open("bank/confirm", r -> {
            JsonObject job = s.need("bankJobs", "bizNo", r.p("bizNo"), "业务不存在");
            if (!md5("bank" + str(job, "bizNo")).equals(r.p("sign"))) return Raw.html(page("银行存管", "请求无效", null));
            try {
                if ("WAITTING".equals(str(job, "status"))) doBankJob(job, r);
                job.addProperty("status", "SUCCESS");
                job.addProperty("msg", str(job, "title") + "成功");
            } catch (Fail f) {
                job.addProperty("status", "FAILED");
                job.addProperty("msg", f.getMessage());
            }
            String back = r.p("returnurl");
            return Raw.html(page("银行存管", esc(str(job, "msg")), back == null ? null : "<a href=\"" + esc(back) + "\">返回</a>"));
        });
        open("bank/return", r -> Raw.html(page("银行存管", "正在返回", null)));
        open("bank/notify", r -> "SUCCESS");
    }

    private static String page(String title, String body, String action) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "（银行存管替身）</h3><p>" + body + "</p>" + (action == null ? "" : action) + "</body></html>";
    }

    /** Refuses a card number that is malformed or already bound. */
    static void checkNewCard(AppServer s, String number) {
        if (number == null || !number.matches("\\d{12,19}")) throw new Fail(500, "请输入正确的银行卡号");
        if (s.find("cards", "cardNumber", number) != null) throw new Fail(500, "该银行卡已绑定");
    }

    /** The bank that issues a card, told by the prefix of its number (content.cardBins). */
    static String bankOf(AppServer s, String number) {
        for (JsonElement b : s.obj("content").getAsJsonArray("cardBins"))
            if (number.startsWith(str(b.getAsJsonObject(), "prefix"))) return str(b.getAsJsonObject(), "bankName");
        throw new Fail(500, "暂不支持该银行卡，请更换其他银行卡");
    }

    /** Binds a new card of the user's, shaped as the seeded new card (content.newCard), of the bank its number tells. */
    static JsonObject bindCard(AppServer s, String userId, String number) {
        checkNewCard(s, number);
        JsonObject card = s.obj("content").getAsJsonObject("newCard").deepCopy();
        card.addProperty("bankName", bankOf(s, number));
        card.addProperty("id", s.nextId("C"));
        card.addProperty("bankId", str(card, "id"));
        card.addProperty("userId", userId);
        card.addProperty("cardNumber", number);
        card.addProperty("bankCardNo", number);
        card.addProperty("bankCardMantissa", number.substring(number.length() - 4));
        s.coll("cards").add(card);
        return card;
    }

    /** What the bank does once the user confirms on its page. */
    private void doBankJob(JsonObject job, AppServer.Req r) {
        JsonObject u = s.need("users", "userId", str(job, "userId"), "用户不存在");
        JsonObject subject = job.has("subject") ? job.getAsJsonObject("subject") : new JsonObject();
        switch (str(job, "tranCode")) {
            case "NETL01":
                u.addProperty("openDepositorystatus", "TO_BANK_PASSWORD");
                if (str(u, "bankMobile") == null) u.addProperty("bankMobile", str(u, "mobile"));
                break;
            case "NETL02":
                if (r.p("bankPassword") == null || !r.p("bankPassword").matches("\\d{6}")) throw new Fail(500, "银行交易密码须为6位数字");
                u.addProperty("bankPassword", md5(r.p("bankPassword")));
                if ("TO_BANK_PASSWORD".equals(str(u, "openDepositorystatus"))) u.addProperty("openDepositorystatus", "TO_BANK_CARD");
                break;
            case "NETL03": {
                JsonObject card = bindCard(s, str(u, "userId"), r.p("cardNumber"));
                if (r.p("bankName") != null && !r.p("bankName").isEmpty()) card.addProperty("bankName", r.p("bankName"));
                if ("TO_BANK_CARD".equals(str(u, "openDepositorystatus"))) u.addProperty("openDepositorystatus", "OPEN");
                break;
            }
            case "NETL06": {
                BigDecimal amount = dec(subject, "amount");
                add(u, "balance", amount);
                record(u, "RECHARGE", "充值", amount);
                if (subject.has("order")) subject.add("paid", MidBFinancingEndpoints.payFromBalance(s, u, subject.getAsJsonObject("order")));
                break;
            }
            case "NETL19":
                u.addProperty("bankMobile", str(subject, "mobile"));
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ product tab, orders, transfers

    /** An order as the order lists show it (ProjectOrderBean). */
    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        String state = str(o, "state");
        v.addProperty("principal", str(o, "amount"));
        v.addProperty("currentAmount", m(dec(o, "amount").add(dec(o, "earned"))));
        v.addProperty("worth", str(v, "currentAmount"));
        v.addProperty("worthCapital", str(o, "amount"));
        v.addProperty("worthInterest", str(o, "earned"));
        v.addProperty("agreementId", str(o, "orderId"));
        v.addProperty("status", "HOLDING".equals(state) ? "NORMAL" : state);
        v.addProperty("statusName", "HOLDING".equals(state) ? "持有中" : "TRANSFERRING".equals(state) ? "转让中" : "已退出");
        v.addProperty("canTransfer", "HOLDING".equals(state) && "AUTHORIZE".equals(str(o, "goodsType")));
        v.addProperty("orderDetailStatus", true);
        v.addProperty("id", str(o, "orderId"));
        v.addProperty("currentIncome", str(o, "earned"));
        v.addProperty("finalAmount", m(dec(o, "amount").add(dec(o, "expectedIncome"))));
        v.addProperty("maturityDate", java.time.LocalDate.parse(str(o, "buyDate")).plusDays(Long.parseLong(str(o, "lockdays"))).toString());
        // what the row's 展开 shows: the money lent and what comes back at maturity
        JsonArray detail = new JsonArray();
        detail.add(json("title", "出借本金", "time", str(o, "createTime"), "money", str(o, "amount"), "status", "已出借"));
        detail.add(json("title", "到期回款", "time", str(v, "maturityDate"), "money", str(v, "finalAmount"), "status", "EXITED".equals(state) ? "已回款" : "待回款"));
        v.add("orderDetail", detail);
        // The lists show the interest as money (本息合计 adds it to the principal) and the rate apart;
        // a held order shows how far it is through its lock period.
        v.addProperty("rate", str(o, "interest"));
        v.addProperty("interest", str(o, "expectedIncome"));
        long held = Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(str(o, "buyDate")), LocalDate.now()));
        v.addProperty("exitProgress", "HOLDING".equals(state) ? String.valueOf(Math.min(100, held * 100 / Math.max(1, Long.parseLong(str(o, "lockdays"))))) : "100");
        v.addProperty("exitProgTitle", "HOLDING".equals(state) ? "已持有" + held + "天" : "");
        v.addProperty("endTime", str(v, "maturityDate"));
        v.addProperty("orderDetailUrl", s.baseUrl() + "h5/order/" + str(o, "orderId"));
        JsonObject p = s.find("products", "goodsId", str(o, "goodsId"));
        if (p != null) {
            v.addProperty("repayment", str(p, "repayment"));
            v.addProperty("riskLevel", str(p, "riskLevel"));
        }
        return v;
    }

    /** What the user's held orders of the type amount to: principal, interest so far, and a day's interest. */
    JsonObject orderTotals(AppServer.Req r, String goodsType) {
        BigDecimal funds = BigDecimal.ZERO, income = BigDecimal.ZERO, daily = BigDecimal.ZERO;
        for (JsonObject o : myOrders(r, goodsType, "NORMAL")) {
            funds = funds.add(dec(o, "amount"));
            income = income.add(dec(o, "earned"));
            daily = daily.add(dec(o, "amount").multiply(dec(o, "rate")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN));
        }
        return json("funds", m(funds), "totalIncome", m(income), "yesterdayIncome", m(daily));
    }

    List<JsonObject> myOrders(AppServer.Req r, String goodsType, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : reversed(s.mine("orders", r))) {
            JsonObject v = orderView(o);
            if ((goodsType == null || goodsType.equals(str(v, "goodsType"))) && (status == null || status.equals(str(v, "status")))) out.add(v);
        }
        return out;
    }

    /**
     * Order views as the program's order rows read them (ProjectOrderBean): status the word they show (持有中, 已退出),
     * statusName the code an exited order is told by (EXITED).
     */
    private static List<JsonObject> programOrderRows(List<JsonObject> views) {
        for (JsonObject o : views) {
            String code = str(o, "status");
            o.addProperty("status", str(o, "statusName"));
            o.addProperty("statusName", code);
        }
        return views;
    }

    /** A detail page of one of the user's orders: the order with the fixed texts of its kind. */
    private Handler orderDetail(String kind) {
        return r -> {
            JsonObject o = myOrder(r, r.p("id"));
            JsonObject d = s.obj("content").getAsJsonObject("orderDetails").getAsJsonObject(kind).deepCopy();
            for (Map.Entry<String, JsonElement> e : orderView(o).entrySet()) if (!d.has(e.getKey())) d.add(e.getKey(), e.getValue());
            figures(kind, o, d);
            if (d.has("loanCount")) d.addProperty("loanCount", orderLoans(str(o, "orderId")).size());
            // 产品详情 and 协议文本 open as pages of the stand-in (orderPage).
            String page = r.base + "h5/order/" + kind + "/" + str(o, "orderId") + "/";
            if (d.has("productDesc")) d.addProperty("productDesc", page + "desc");
            if ("plan".equals(kind)) d.addProperty("agreement", page + "agreement");
            if (d.has("agreementUrl")) d.addProperty("agreementUrl", page + "agreement");
            return d;
        };
    }

    /** The order's product description (the kind's text with the order's terms) or its lending agreement. */
    private Object orderPage(AppServer.Req r) {
        JsonObject o = s.find("orders", "orderId", r.p("id"));
        JsonObject kind = s.obj("content").getAsJsonObject("orderDetails").getAsJsonObject(r.p("kind"));
        if (o == null || kind == null) throw new Fail(404, "页面不存在");
        String terms = "年化利率" + str(o, "interest") + "%，期限" + str(o, "lockdays") + "天" + (kind.has("repaymentMode") ? "，" + str(kind, "repaymentMode") : "") + "。";
        String body = "desc".equals(r.p("page")) ? str(kind, "productDesc") + "。" + terms
                : "出借人（尾号" + str(s.find("users", "userId", str(o, "userId")), "mobile").substring(7) + "）于" + str(o, "buyDate")
                + "出借" + str(o, "amount") + "元加入" + str(o, "name") + "，" + terms;
        return h5Page(str(o, "name") + ("desc".equals(r.p("page")) ? " 产品详情" : " 出借协议"), body);
    }

    /** A page of the stand-in's H5 pages: the title and one paragraph. */
    static Raw h5Page(String title, String body) {
        return h5Page(title, body, "");
    }

    /** The page with markup of its own after the text (a control and its script). */
    static Raw h5Page(String title, String body, String html) {
        return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3><p>" + esc(body) + "</p>" + html + "</body></html>");
    }

    /** The figures a detail page shows that follow from the order: its yields and dates, a plan's deposits. */
    void figures(String kind, JsonObject o, JsonObject d) {
        boolean holding = "HOLDING".equals(str(o, "state"));
        BigDecimal amount = dec(o, "amount"), earned = dec(o, "earned");
        BigDecimal daily = holding ? amount.multiply(dec(o, "interest")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN) : BigDecimal.ZERO;
        LocalDate due = LocalDate.parse(str(o, "buyDate")).plusDays(Long.parseLong(str(o, "lockdays")));
        long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), due));
        // A plan paid into each period (dream, wage): its first order holds the agreement, and each
        // payment into the plan's product is an order of its own.
        JsonObject first = null;
        for (JsonObject p : s.where("orders", p -> str(o, "userId").equals(str(p, "userId")) && str(o, "goodsId").equals(str(p, "goodsId")) && p.has("perPayAmt")))
            if (first == null) first = p;
        d.addProperty("principal", m(amount));
        d.addProperty("worth", m(amount.add(earned)));
        d.addProperty("totalIncome", m(earned));
        d.addProperty("yesterdayIncome", m(daily));
        if ("plan".equals(kind)) {
            d.addProperty("avgWeightRate", str(o, "interest"));
            d.addProperty("buyTime", str(o, "createTime"));
            d.addProperty("status", !holding ? "已退出" : left > 0 ? "锁定期剩余" + left + "天，申请退出" : "申请退出");
            d.addProperty("canExist", holding);
            d.addProperty("switchContiue", bool(o, "continueInvest"));
            d.addProperty("continueInvestMark", holding && left > 0);
            // continuing can be switched while the order is held before its due day; the prompts follow the choice
            d.addProperty("canSwitchContinue", holding && left > 0);
            d.addProperty("configTypePrompt", bool(o, "continueInvest") ? "已开启到期续投，" + due + "到期后本息自动续投" : due + "到期后自动退出");
            d.addProperty("switchContinuePrompt", bool(o, "continueInvest") ? "关闭到期续投后，本计划将于" + due + "到期退出，确定关闭？"
                    : "开启到期续投后，本计划" + due + "到期时本息自动续投，确定开启？");
            d.addProperty("nextRepaymentDate", holding ? due.toString() : "");
            d.addProperty("couponCount", s.where("coupons", c -> str(o, "orderId").equals(str(c, "orderId"))).size());
            if (!holding) d.addProperty("exitPrincipalInterest", m(amount.add(earned)));
        } else if ("dailyGold".equals(kind)) {
            d.addProperty("signId", Integer.parseInt(str(o, "orderId")));
            d.addProperty("signTime", str(o, "buyDate"));
            d.addProperty("interest", m(earned));
            d.addProperty("rate", str(o, "interest") + "%");
            d.addProperty("exitDate", due.toString());
            d.addProperty("surplusDays", String.valueOf(left));
            d.addProperty("joinedAmount", m(amount));
            d.addProperty("joinedDays", "已加入" + ChronoUnit.DAYS.between(LocalDate.parse(str(o, "buyDate")), LocalDate.now()) + "天");
        } else if ("lead".equals(kind)) {
            // 预期年化 as the order's rate in %, repaid once at its due day (lead/order/detail/duein)
            d.addProperty("plusRate", str(o, "interest") + "%");
            d.addProperty("buyTime", str(o, "createTime"));
            d.addProperty("nextRepaymentDate", holding ? due.toString() : "");
            d.addProperty("status", str(d, "statusName"));
        } else if (first != null) {
            List<JsonObject> paid = s.where("orders", p -> str(o, "userId").equals(str(p, "userId")) && str(o, "goodsId").equals(str(p, "goodsId")));
            int period = first.get("period").getAsInt();
            BigDecimal sum = BigDecimal.ZERO, income = BigDecimal.ZERO;
            JsonArray rows = new JsonArray();
            for (JsonObject p : paid) {
                sum = sum.add(dec(p, "amount"));
                income = income.add(dec(p, "earned"));
                rows.add(json("date", str(p, "buyDate"), "amt", str(p, "amount"), "result", "成功"));
            }
            d.addProperty("agreementId", str(first, "orderId"));
            d.addProperty("bottonPlanId", str(first, "goodsId"));
            d.addProperty("goodsType", str(first, "goodsType"));
            d.addProperty("perPayAmt", str(first, "perPayAmt"));
            d.addProperty("period", period);
            d.addProperty("successNum", paid.size());
            d.addProperty("waitNum", Math.max(0, period - paid.size()));
            d.addProperty("rate", BigDecimal.valueOf(Math.min(paid.size(), period)).divide(BigDecimal.valueOf(period), 4, RoundingMode.DOWN).toPlainString());
            d.addProperty("expectedRate", str(first, "interest"));
            d.addProperty("currentAmount", m(sum));
            d.addProperty("sumDeductAmt", m(sum));
            d.addProperty("worth", m(dec(first, "perPayAmt").multiply(BigDecimal.valueOf(period))));
            d.addProperty("sumTotalIncome", m(income));
            d.addProperty("createTime", str(first, "createTime"));
            d.addProperty("bottonEnable", holding && paid.size() < period);
            d.add("detailInfoList", rows);
            if ("wageDeduct".equals(kind)) {
                d.addProperty("conclusion", "已成功存入" + paid.size() + "期，共" + m(sum) + "元");
                d.add("baseInfoList", array(java.util.Arrays.asList(json("key", "计划名称", "value", str(first, "name")),
                        json("key", "每期存入", "value", str(first, "perPayAmt") + "元"), json("key", "预期年化", "value", str(first, "interest") + "%"))));
            }
        }
    }

    /** A filter value sent as a JSON list of {start, end} ranges; an empty list lets all pass. */
    static boolean inRanges(String json, BigDecimal v) {
        if (json == null || json.isEmpty()) return true;
        JsonArray ranges = JsonParser.parseString(json).getAsJsonArray();
        if (ranges.size() == 0) return true;
        for (JsonElement e : ranges) {
            BigDecimal a = dec(str(e.getAsJsonObject(), "start")), b = dec(str(e.getAsJsonObject(), "end"));
            if (v.compareTo(a) >= 0 && (b.signum() == 0 || v.compareTo(b) < 0)) return true;
        }
        return false;
    }

    /**
     * The product list filters of ProjectSelectPager: status 2 selling, 3 sold out, 5 all (transfers:
     * type 1 selling, 3 all); rate, term and amount ranges; sort 0 newest, 1 rate, 2 term.
     */
    List<JsonObject> filtered(AppServer.Req r, String goodsType) {
        List<JsonObject> list = new ArrayList<>();
        String status = "ACTIVE".equals(goodsType) ? r.p("status") : "1".equals(r.p("type")) ? "2" : null;
        for (JsonObject p : products(goodsType))
            if (inRanges(r.p("yearRateScope"), dec(p, "interest")) && inRanges(r.p("periodScope"), dec(p, "lockdays"))
                    && inRanges(r.p("amountScope"), dec(p, "surplusInvestAmount"))
                    && (!"2".equals(status) || bool(p, "isCanJoin")) && (!"3".equals(status) || dec(p, "surplusInvestAmount").signum() == 0))
                list.add(p);
        String sort = r.p("sort");
        String field = "1".equals(sort) ? "interest" : "2".equals(sort) ? "lockdays" : "goodsId";
        boolean desc = sort == null || "0".equals(sort) || "1".equals(r.p("sortDirection")) || "false".equals(r.p("asc"));
        list.sort((x, y) -> desc ? dec(y, field).compareTo(dec(x, field)) : dec(x, field).compareTo(dec(y, field)));
        return list;
    }

    /** A loan of the data's loans (content.loans) by one of its fields. */
    JsonObject loan(String field, String value) {
        for (JsonElement e : s.obj("content").getAsJsonArray("loans"))
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        throw new Fail(500, "借款不存在");
    }

    /** A loan's detail: the fixed texts of content.loanDetail with the loan's own title, number, status, borrower and risk rows. */
    JsonObject loanDetail(JsonObject loan) {
        JsonObject d = s.obj("content").getAsJsonObject("loanDetail").deepCopy();
        for (String k : new String[]{"loanTitle", "loanNumber", "loanStatus", "status", "risks"}) if (loan.has(k)) d.add(k, loan.get(k).deepCopy());
        d.addProperty("name", str(loan, "borrowerName"));
        return d;
    }

    /** The loan subjects an order's money is lent to: those its rows of content.orderLoans name. */
    Handler loans() {
        return r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : orderLoans(r.p("id"))) out.add(l.deepCopy());
            return out;
        };
    }

    List<JsonObject> orderLoans(String orderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.obj("content").getAsJsonArray("orderLoans"))
            if (orderId.equals(str(e.getAsJsonObject(), "autOrderId"))) out.add(loan("astOriginId", str(e.getAsJsonObject(), "astOriginId")));
        return out;
    }

    /** A new order lends to the loans that name its goods: each gets its row of content.orderLoans. */
    void lend(JsonObject order) {
        for (JsonElement e : s.obj("content").getAsJsonArray("loans")) {
            JsonObject l = e.getAsJsonObject();
            if (l.has("goodsIds") && l.getAsJsonArray("goodsIds").contains(new com.google.gson.JsonPrimitive(str(order, "goodsId"))))
                s.obj("content").getAsJsonArray("orderLoans").add(json("autOrderId", str(order, "orderId"), "astOriginId", str(l, "astOriginId"),
                        "loanTitle", str(l, "loanTitle"), "amount", str(l, "lendAmount"), "yearInterestRate", str(l, "interest"), "status", str(l, "status"), "agreementType", "1"));
        }
    }

    JsonObject undertake(AppServer.Req r) {
        checkPayPassword(r.user, r.p("payPassword"));
        List<JsonObject> applies = applies(r, r.p("transApplyIds"));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject a : applies) total = total.add(dec(a, "transPrice"));
        if (total.compareTo(dec(r.user, "balance")) > 0) throw new Fail(500, "账户余额不足，请先充值");
        JsonObject last = null;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject a : applies) {
            JsonObject o = s.need("orders", "orderId", str(a, "transOrderId"), "订单不存在");
            JsonObject seller = s.need("users", "userId", str(a, "userId"), "用户不存在");
            BigDecimal price = dec(a, "transPrice");
            add(r.user, "balance", price.negate());
            record(r.user, "BID", "承接" + str(o, "name"), price.negate());
            add(seller, "balance", price.subtract(dec(a, "transFee")));
            record(seller, "TRANSFER", "转让" + str(o, "name"), price.subtract(dec(a, "transFee")));
            o.addProperty("userId", r.uid());
            o.addProperty("state", "HOLDING");
            a.addProperty("status", "DONE");
            income = income.add(dec(o, "amount")).add(dec(o, "expectedIncome")).subtract(price);
            last = o;
        }
        // the result is the undertaking: the price paid, today (not the order as its seller bought it)
        JsonObject paid = investResult(json("orderEncryption", str(last, "orderEncryption"), "busOrderNo", str(last, "busOrderNo"), "name", str(last, "name"),
                "amount", m(total), "actualPayAmt", m(total), "couponAmount", "0.00", "interest", str(last, "interest"), "lockdays", str(last, "lockdays"),
                "expectedIncome", m(income), "buyDate", LocalDate.now().toString()));
        paid.addProperty("buyBaseMsgShow", "承接金额" + m(total) + "元");
        return bankForm(r, bankJob(r, "NETL17", "承接", json("paid", paid), "SUCCESS"));
    }

    /** The price of a transfer against the principal and interest it hands on, as a fraction (0.95 is 9.5折). */
    static String discount(JsonObject apply, JsonObject order) {
        return discount(dec(apply, "transPrice"), dec(order, "amount").add(dec(order, "earned")));
    }

    static String discount(BigDecimal price, BigDecimal worth) {
        return price.divide(worth, 3, RoundingMode.HALF_EVEN).toPlainString();
    }

    /** A transfer offered to this user and waiting for them to take it. */
    static boolean waitingFor(JsonObject apply, String uid) {
        return uid.equals(str(apply, "recipientUserId")) && "WAITING".equals(str(apply, "status"));
    }

    List<JsonObject> applies(AppServer.Req r, String ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null)
            for (String id : ids.replaceAll("[\\[\\]\" ]", "").split(",")) {
                JsonObject a = s.find("transferApplies", "transApplyId", id);
                if (a == null || !waitingFor(a, r.uid()))
                    throw new Fail(500, "转让申请已失效");
                out.add(a);
            }
        if (out.isEmpty()) throw new Fail(500, "请选择承接的转让");
        return out;
    }

    private void product() {
        // Which filter the product tab's lists start with: selling ones when there are any.
        open("homepage/querystatus", r -> json("actproductStatus", products("ACTIVE").stream().anyMatch(p -> bool(p, "isCanJoin")) ? "2" : "5",
                "transferStatus", products("ACTIVE_TRANSFER").stream().anyMatch(p -> bool(p, "isCanJoin")) ? "1" : "3"));
        open("homepage/groups", r -> {
            JsonObject d = s.obj("content").getAsJsonObject("authorize").deepCopy();
            for (JsonElement g : d.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                group.add("product", array(products(str(group, "goodsType"))));
            }
            String wage = str(s.obj("midBExplore").getAsJsonObject("wage"), "goodsId");
            java.util.Set<String> joined = new java.util.HashSet<>();
            for (JsonObject o : s.where("orders", o -> wage.equals(str(o, "goodsId")))) joined.add(str(o, "userId"));
            d.getAsJsonObject("salary").addProperty("total", joined.size() + "人已加入");
            return d;
        });
        open("homepage/actproducts/{page}/{size}", r -> s.page(filtered(r, "ACTIVE"), r, "products"));
        open("homepage/transfer", r -> s.page(filtered(r, "ACTIVE_TRANSFER"), r, "products"));
        open("act/info/details/{goodsId}", r -> {
            JsonObject p = product(r.p("goodsId"));
            JsonObject v = productView(p);
            JsonObject d = p.has("subject") ? p.getAsJsonObject("subject").deepCopy() : new JsonObject();
            d.addProperty("productId", str(p, "goodsId"));
            d.addProperty("goodsType", str(p, "goodsType"));
            // the rate as the app shows and strips it (SubjectProduct.getCalInterest: "8.5%" gives 8.5)
            d.addProperty("yearInterest", str(p, "interest") + "%");
            // The term as the pay page works out the interest: months for equal instalments (mark 1), else days.
            boolean instalments = d.has("repayTypeMark") && d.get("repayTypeMark").getAsInt() == 1;
            d.addProperty("loanTerms", instalments ? String.valueOf((Long.parseLong(str(p, "lockdays")) + 29) / 30) : str(p, "lockdays"));
            d.addProperty("loanTermsUnit", instalments ? "个月" : "天");
            d.addProperty("loanAmt", str(p, "totalAmount"));
            d.addProperty("surplusAmt", str(p, "surplusInvestAmount"));
            d.addProperty("minJoinAmount", str(p, "raiseAmount"));
            d.addProperty("maxJoinAmount", str(p, "maxBuyAmount"));
            d.addProperty("joinMultiple", str(p, "buyMultiple"));
            // the detail's bar reads a fraction of one (0.36), the lists' progress a percent (36)
            d.addProperty("joinPercent", new BigDecimal(str(v, "progress")).movePointLeft(2).toPlainString());
            d.addProperty("canBuy", bool(v, "isCanJoin") && !"PRESELL".equals(str(p, "saleState")));
            d.addProperty("buttonName", str(v, "status"));
            d.addProperty("productStatus", str(v, "status"));
            d.addProperty("repayType", str(p, "repayment"));
            // the detail's 产品类型 row: the loan's category (个人借款) as the subject names it
            d.addProperty("productType", str(d, "productCategory"));
            d.addProperty("riskLevel", str(p, "riskLevel"));
            d.addProperty("leftTime", p.has("leftTime") ? p.get("leftTime").getAsLong() : 0);
            d.addProperty("joinRecords", String.valueOf(s.where("orders", o -> str(p, "goodsId").equals(str(o, "goodsId"))).size()));
            if (r.user != null) d.addProperty("userAvailablePoint", m(dec(r.user, "balance")));
            return d;
        });
        open("act/info/act/joinrecord", r -> {
            String id = r.p("id", "goodsId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : reversed(s.where("orders", o -> id != null && id.equals(str(o, "goodsId"))))) {
                JsonObject buyer = s.find("users", "userId", str(o, "userId"));
                String mobile = buyer == null ? "" : str(buyer, "mobile");
                list.add(json("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7), "vartar", buyer == null ? "" : str(buyer, "picture"),
                        "amount", str(o, "amount"), "createTime", str(o, "createTime")));
            }
            return s.page(list, r, "list");
        });
        open("act/transfer/details/{applyKey}/{issueKey}", r -> {
            JsonObject p = s.find("products", "applyKey", r.p("applyKey"));
            if (p == null) throw new Fail(500, "转让项目不存在");
            JsonObject d = productView(p);
            if (p.has("subject")) for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("subject").entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
            return d;
        });
        // The portfolios: their rates, terms and what is left follow from their members.
        open("autProduct/aiRecommend", r -> {
            JsonObject d = s.obj("content").getAsJsonObject("aiRecommend").deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject g : s.where("portfolios", g -> true)) {
                JsonObject p = productView(portfolioProduct(g));
                boolean open = bool(p, "isCanJoin");
                JsonObject v = json("id", str(g, "goodsId"), "name", str(g, "name"), "expectedRateTitle", str(g, "expectedRateTitle"),
                        "expectedRateColor", str(g, "expectedRateColor"), "rateDesc", spread(g, "interest", "%"), "expectInterest", str(p, "interest"),
                        "expectedRate", str(p, "interest"), "groupPeriod", spread(g, "lockdays", "天"), "goodsType", str(g, "goodsType"),
                        "lockPeriod", str(p, "lockdays"), "productCount", String.valueOf(g.getAsJsonArray("members").size()),
                        "dispersedDegree", str(g, "dispersedDegree"), "riskLevel", str(p, "riskLevel"), "butText", open ? "立即加入" : "已售罄",
                        "buyStatus", open, "beginSellingTime", 0, "leftTime", 0, "leftDesc", str(p, "leftDesc"));
                v.add("lableList", g.get("lableList").deepCopy());
                list.add(v);
            }
            d.add("aiRecommendVoList", list);
            return d;
        });
        open("autProduct/aiRecommend/{id}", r -> {
            JsonObject g = s.need("portfolios", "goodsId", r.p("id"), "项目不存在");
            JsonObject p = portfolioProduct(g);
            JsonObject d = json("id", str(g, "goodsId"), "rateDesc", spread(g, "interest", "%"), "name", str(g, "name"), "goodsType", str(g, "goodsType"),
                    "minInvest", str(g, "minInvest"), "expectInterest", str(p, "interest"));
            d.add("lableList", g.get("lableList").deepCopy());
            JsonArray members = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject().deepCopy(), q = product(str(m, "goodsId"));
                m.addProperty("id", str(m, "goodsId"));
                m.addProperty("buyMultiple", str(q, "buyMultiple"));
                m.addProperty("showInterest", str(q, "interest"));
                m.addProperty("period", str(q, "period"));
                members.add(m);
            }
            d.add("aiRecommendProductVoList", members);
            d.add("productList", array(products("AUTHORIZE")));
            return d;
        });
        open("autProduct/allBorrowList/{page}/{size}", r -> {
            List<JsonObject> assets = new ArrayList<>();
            for (JsonElement e : s.obj("content").getAsJsonArray("loans")) assets.add(e.getAsJsonObject());
            return s.page(assets, r, "autAssetList");
        });
        // the borrower rows of the loan of that id, each its title and one-entry maps
        Handler assetInfo = r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : loan("astOriginId", r.p("id")).getAsJsonArray("risks"))
                out.add(json("title", str(e.getAsJsonObject(), "title"), "list", e.getAsJsonObject().get("info").deepCopy()));
            return out;
        };
        open("autProduct/subscribeAssetInfo/{id}", assetInfo);
        open("autProduct/enterpriseAssetInfo/{id}", assetInfo);
        open("autProduct/totalrecords/{a}/{b}/{page}/{size}", r -> {
            // The ranking of lenders by their total in the product.
            String id = s.find("products", "goodsId", r.p("a")) != null ? r.p("a") : r.p("b");
            Map<String, BigDecimal> sums = new java.util.LinkedHashMap<>();
            for (JsonObject o : s.where("orders", o -> id.equals(str(o, "goodsId"))))
                sums.merge(str(o, "userId"), dec(o, "amount"), BigDecimal::add);
            List<JsonObject> list = new ArrayList<>();
            sums.entrySet().stream().sorted((x, y) -> y.getValue().compareTo(x.getValue())).forEach(e -> {
                String mobile = str(s.find("users", "userId", e.getKey()), "mobile");
                list.add(json("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7), "amount", m(e.getValue())));
            });
            JsonObject page = s.page(list, r, "list");
            page.addProperty("count", list.size());
            page.add("three", array(list.subList(0, Math.min(3, list.size()))));
            String me = null;
            for (int i = 0; r.user != null && i < list.size(); i++)
                if (str(list.get(i), "nickName").startsWith(str(r.user, "mobile").substring(0, 3)) && str(list.get(i), "nickName").endsWith(str(r.user, "mobile").substring(7)))
                    me = "第" + (i + 1) + "名";
            page.addProperty("my", me == null ? "未上榜" : me);
            return page;
        });
        // Orders.
        auth("myorder/list/header/info/{goodsType}", r -> orderTotals(r, r.p("goodsType")));
        auth("myorder/list/", r -> {
            List<JsonObject> list = myOrders(r, r.p("goodsType"), r.p("status"));
            String field = "ENDTIME".equals(r.p("sort")) ? "maturityDate" : "AMOUNT".equals(r.p("sort")) ? "amount" : "createTime";
            java.util.Comparator<JsonObject> by = "amount".equals(field) ? (a, b) -> dec(a, field).compareTo(dec(b, field)) : (a, b) -> str(a, field).compareTo(str(b, field));
            list.sort("DESC".equals(r.p("sortDirection")) ? by.reversed() : by);
            JsonObject page = s.page(programOrderRows(list), r, "orderList");
            // the entry picture of 1V1 transfers, while the user holds an order that may be transferred
            if (myOrders(r, null, null).stream().anyMatch(o -> bool(o, "canTransfer"))) page.addProperty("applyTransBuoyUrl", r.base + "files/apply_trans_buoy.png");
            return page;
        });
        auth("myorder/taste", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.obj("content").getAsJsonArray("specialOrders")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                int count = myOrders(r, str(k, "goodsType"), null).size();
                // only the special kinds the user holds orders of
                if (count == 0) continue;
                k.addProperty("count", count);
                for (Map.Entry<String, JsonElement> t : orderTotals(r, str(k, "goodsType")).entrySet()) k.add(t.getKey(), t.getValue());
                out.add(k);
            }
            return out;
        });
        auth("autorder/getQueryRecommend", content("orderSearchKeys"));
        auth("autorder/listQueryRecords", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : reversed(s.where("queryRecords", q -> r.uid().equals(str(q, "userId")) && !bool(q, "hidden"))))
                out.add(json("id", str(q, "id"), "detail", str(q, "keyword")));
            return out;
        });
        auth("autorder/hideQueryRecordById/{id}", r -> {
            for (JsonObject q : s.mine("queryRecords", r)) if (r.p("id").equals(str(q, "id")) || r.p("id").equals(str(q, "keyword"))) q.addProperty("hidden", true);
            return null;
        });
        auth("autorder/hideRecordByUserId", r -> {
            for (JsonObject q : s.mine("queryRecords", r)) q.addProperty("hidden", true);
            return null;
        });
        auth("autorder/queryMyOrder/{key}/{page}/{size}", r -> {
            String key = r.p("key");
            if (r.page() == 1) s.coll("queryRecords").add(json("id", s.nextId("Q"), "userId", r.uid(), "keyword", key, "hidden", false));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(r, null, null))
                if (str(o, "name").contains(key) || str(o, "orderId").contains(key) || str(o, "busOrderNo").contains(key)) list.add(o);
            return s.page(programOrderRows(list), r, "orderList");
        });
        auth("myorder/canContinue/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(r, "AUTHORIZE", "NORMAL")) list.add(o);
            JsonObject page = s.page(list, r, "orderList");
            page.addProperty("continueSelectUrl", r.base + "h5/continueSelect/");
            return page;
        });
        auth("myorder/continueOrder/list/{id}", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(r, null, null)) if (r.p("id").equals(str(o, "continueOf"))) list.add(o);
            return s.page(list, r, "orderList");
        });
        auth("plan/order/detail/{id}", orderDetail("plan"));
        auth("dt/my/wage/agreementDream/details/{id}", orderDetail("dream"));
        auth("dt/my/wage/agreement/details/{id}", orderDetail("wage"));
        auth("dt/my/wage/deduct/details/{id}", orderDetail("wageDeduct"));
        auth("dailygold/detail/{id}", orderDetail("dailyGold"));
        auth("lead/order/detail/{id}", orderDetail("lead"));
        auth("lead/order/skudetail/{id}", orderDetail("leadSku"));
        open("h5/order/{kind}/{id}/{page}", this::orderPage);
        open("h5/order/{id}", r -> {
            JsonObject o = s.find("orders", "orderId", r.p("id"));
            if (o == null) throw new Fail(404, "页面不存在");
            JsonObject v = orderView(o);
            // its holder, with a recipient bound (申请1V1转让), starts the 1V1 transfer here: the app's bridge opens the confirm screen
            String action = "";
            if (str(o, "userId").equals(r.uid()) && r.user.has("transRecipientUserId") && bool(v, "canTransfer"))
                action = "<button onclick=\"transfer()\">1V1转让</button><script>function transfer() { window.sollelia.method(JSON.stringify("
                        + json("type", "com.sollelia.sollelia.module.product.activity.ApplyForTransferSureActivity", "data", json("orderId", str(o, "orderId"))) + ")); }</script>";
            return h5Page(str(o, "name") + " 订单详情", "出借金额" + str(o, "amount") + "元，年化利率" + str(o, "interest") + "%，期限" + str(o, "lockdays")
                    + "天，" + str(o, "buyDate") + "加入，已获收益" + str(o, "earned") + "元，" + str(v, "statusName") + "。", action);
        });
        // 授权新方案: the orders chosen to continue ("_" between their ids) and the plans they can continue into
        open("h5/continueSelect/{ids}", r -> {
            StringBuilder body = new StringBuilder("续投订单：");
            for (String id : r.p("ids").split("_")) {
                JsonObject o = s.find("orders", "orderId", id);
                if (o == null) throw new Fail(404, "页面不存在");
                body.append(str(o, "name")).append(" ").append(str(o, "amount")).append("元；");
            }
            body.append("可选新方案：");
            for (JsonObject p : s.where("products", p -> "AUTHORIZE".equals(str(p, "goodsType"))))
                body.append(str(p, "name")).append("（年化").append(str(p, "interest")).append("%）；");
            return h5Page("授权新方案", body.toString());
        });
        open("h5/vip/{userId}", r -> {
            JsonObject u = s.need("users", "userId", r.p("userId"), "用户不存在");
            return h5Page("会员中心", "会员等级" + str(u, "member") + "，积分" + str(u, "points") + "。");
        });
        open("h5/invite/{userId}", r -> {
            JsonObject u = s.need("users", "userId", r.p("userId"), "用户不存在");
            int friends = s.where("users", f -> r.p("userId").equals(str(f, "inviterId"))).size();
            return h5Page("邀请好友", "邀请人" + str(u, "mobile").substring(0, 3) + "****" + str(u, "mobile").substring(7) + "，已邀请好友" + friends + "位。");
        });
        open("h5/agreements/{userId}", r -> {
            StringBuilder body = new StringBuilder();
            for (JsonObject o : s.where("orders", o -> r.p("userId").equals(str(o, "userId"))))
                body.append(str(o, "name")).append(" 出借协议（").append(str(o, "amount")).append("元，").append(str(o, "buyDate")).append("）；");
            return h5Page("合同管理", body.length() == 0 ? "暂无合同" : body.toString());
        });
        open("h5/points/{userId}", r -> {
            JsonObject u = s.need("users", "userId", r.p("userId"), "用户不存在");
            StringBuilder body = new StringBuilder("当前积分" + str(u, "points") + "。");
            for (JsonObject p : s.where("pointRecords", p -> r.p("userId").equals(str(p, "userId"))))
                body.append(str(p, "createTime")).append(" ").append(str(p, "frequency")).append("瓜分积分+").append(str(p, "myPointDiveded")).append("；");
            return h5Page("积分明细", body.toString());
        });
        Handler loanRepay = orderDetail("loanRepay");
        auth("loanrepay/order/detail/{id}", r -> MidBExploreEndpoints.loanRepayDetail(s, myOrder(r, r.p("id")), (JsonObject) loanRepay.handle(r)));
        auth("taste/order/detail/{id}", orderDetail("taste"));
        auth("taste/order/detail/{id}/{sub}", orderDetail("taste"));
        auth("plan/order/exitInfo/{id}", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            BigDecimal back = dec(o, "amount").add(dec(o, "earned"));
            return json("planName", str(o, "name"), "totalExitedAmt", m(back), "quitCost", m(BigDecimal.ZERO), "expectedAmt", m(back));
        });
        auth("plan/order/exitApply/{id}", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            if (!"HOLDING".equals(str(o, "state"))) throw new Fail(500, "该订单不可退出");
            BigDecimal back = dec(o, "amount").add(dec(o, "earned"));
            o.addProperty("state", "EXITED");
            add(r.user, "balance", back);
            record(r.user, "EXIT", "退出" + str(o, "name"), back);
            return json("successMsg", "退出成功，" + m(back) + "元已回到账户余额", "waittingProcessMsg", "");
        });
        auth("dt/my/wage/exit/{id}", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            o.addProperty("state", "EXITED");
            BigDecimal back = dec(o, "amount").add(dec(o, "earned"));
            add(r.user, "balance", back);
            record(r.user, "EXIT", "退出" + str(o, "name"), back);
            return null;
        });
        auth("plan/order/switchContinueInvest/{id}/{open}", r -> {
            myOrder(r, r.p("id")).addProperty("continueInvest", Boolean.parseBoolean(r.p("open")));
            return null;
        });
        for (String prefix : new String[]{"lead/order", "autorder", "plan/order", "dailygold", "dt/my/wage", "loanrepay/order"})
            auth(prefix + "/saveremark", r -> {
                JsonObject o = myOrder(r, r.p("goodsId", "orderId"));
                o.addProperty("remark", r.p("remark"));
                return null;
            });
        for (String list : new String[]{"plan/order/detail/loanList/{id}", "dt/my/wage/loan/list/{id}", "lead/order/loan/list/{id}", "loanrepay/order/loan/list/{id}"})
            auth(list, r -> {
                myOrder(r, r.p("id"));
                return loans().handle(r);
            });
        auth("dailygold/assetList", r -> {
            // the loan rows of that order of the user (content.orderLoans)
            myOrder(r, r.p("orderId"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.obj("content").getAsJsonArray("orderLoans"))
                if (r.p("orderId").equals(str(e.getAsJsonObject(), "autOrderId"))) rows.add(e.deepCopy());
            return json("orderLoanList", rows, "totalPage", 1);
        });
        auth("plan/loanDetail/{loanId}", r -> loanDetail(loan("loanId", r.p("loanId"))));
        // the loan of the user's order that the order's loan row (content.orderLoans) names, by its agreement type
        auth("autorder/loanDetail", r -> {
            myOrder(r, r.p("orderId"));
            for (JsonElement e : s.obj("content").getAsJsonArray("orderLoans"))
                if (r.p("orderId").equals(str(e.getAsJsonObject(), "autOrderId")) && (r.p("agreementType") == null
                        || r.p("agreementType").equals(str(e.getAsJsonObject(), "agreementType")))) return loanDetail(loan("astOriginId", str(e.getAsJsonObject(), "astOriginId")));
            throw new Fail(500, "借款不存在");
        });
        for (String duein : new String[]{"lead/order/detail/duein/{id}", "act/order/detail/actDuein/{id}", "plan/order/detail/duein/{id}"})
            auth(duein, r -> {
                // What is still to come back of the order: principal and interest at maturity.
                JsonObject o = myOrder(r, r.p("id"));
                boolean exited = !"HOLDING".equals(str(o, "state"));
                String due = java.time.LocalDate.parse(str(o, "buyDate")).plusDays(Long.parseLong(str(o, "lockdays"))).toString();
                JsonObject w = json("leaveCount", exited ? "0" : "1", "hasReturnCount", exited ? "1" : "0", "exited", exited,
                        "status", exited ? "已回款" : "待回款", "leaveIncome", exited ? "0.00" : m(dec(o, "expectedIncome").subtract(dec(o, "earned"))),
                        "hasReturnIncome", str(o, "earned"));
                JsonArray details = new JsonArray();
                details.add(json("index", "1", "paymentTime", due, "paymentStatus", exited ? "已回款" : "待回款",
                        "paymentAmount", m(dec(o, "amount").add(dec(o, "expectedIncome")))));
                w.add("detailsList", details);
                return w;
            });
        for (String hist : new String[]{"plan/order/detail/interestHistory/{id}/{page}/{size}", "bidding/order/yesterdayIncome/{id}/{page}/{size}",
                "act/order/yesterdayIncome/{id}/{page}/{size}", "autorder/detail/interestHistory/{id}/{page}/{size}", "lead/order/detail/interestHistory/{id}/{page}/{size}"})
            auth(hist, r -> {
                JsonObject o = myOrder(r, r.p("id"));
                List<JsonObject> days = new ArrayList<>();
                BigDecimal daily = dec(o, "amount").multiply(dec(o, "interest")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN);
                java.time.LocalDate from = java.time.LocalDate.parse(str(o, "buyDate"));
                for (java.time.LocalDate d = java.time.LocalDate.now().minusDays(1); !d.isBefore(from); d = d.minusDays(1))
                    days.add(json("date", d.toString(), "interest", m(daily)));
                return s.page(days, r, "recordList");
            });
        auth("autorder/getAutBuyOperateList/{no}", r -> {
            JsonObject o = s.need("orders", "busOrderNo", r.p("no"), "订单不存在");
            if (!r.uid().equals(str(o, "userId"))) throw new Fail(500, "订单不存在");
            JsonArray ops = new JsonArray();
            ops.add(json("title", "出借" + str(o, "name"), "notes", "出借金额" + str(o, "amount") + "元", "createTime", str(o, "createTime")));
            if (!"HOLDING".equals(str(o, "state")))
                ops.add(json("title", "退出" + str(o, "name"), "notes", "本息已回到账户余额", "createTime", str(o, "createTime")));
            return ops;
        });
        // Repayment calendar: the days from one date to another when the user's orders mature.
        auth("repay/calendars/{from}/{to}", r -> {
            JsonArray days = new JsonArray();
            for (JsonObject o : s.mine("orders", r)) {
                String due = java.time.LocalDate.parse(str(o, "buyDate")).plusDays(Long.parseLong(str(o, "lockdays"))).toString();
                if (due.compareTo(r.p("from")) >= 0 && due.compareTo(r.p("to")) <= 0) days.add(due);
            }
            return days;
        });
        // The chosen day's repayments, with the day's and its month's totals.
        auth("repay/detail/{month}/{page}/{size}", r -> {
            String day = r.p("month"), month = day.substring(0, 7);
            BigDecimal monthSum = BigDecimal.ZERO;
            for (JsonObject o : s.mine("orders", r)) {
                LocalDate due = LocalDate.parse(str(o, "buyDate")).plusDays(Long.parseLong(str(o, "lockdays")));
                if (due.toString().startsWith(month)) monthSum = monthSum.add(dec(o, "amount")).add(dec(o, "expectedIncome"));
            }
            month = day.replace("-", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.mine("orders", r)) {
                String due = java.time.LocalDate.parse(str(o, "buyDate")).plusDays(Long.parseLong(str(o, "lockdays"))).toString();
                if (due.replace("-", "").startsWith(month)) {
                    String amount = m(dec(o, "amount").add(dec(o, "expectedIncome")));
                    boolean paid = !"HOLDING".equals(str(o, "state"));
                    list.add(json("name", str(o, "name"), "repayDate", due, "repayAmount", paid ? amount : "0.00", "unrepayAmount", paid ? "0.00" : amount));
                }
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject c : list) sum = sum.add(dec(c, "repayAmount")).add(dec(c, "unrepayAmount"));
            JsonObject page = s.page(list, r, "calendars");
            page.addProperty("total", list.size());
            page.addProperty("monthAmount", m(monthSum));
            page.addProperty("todayAmount", m(sum));
            return page;
        });
        auth("taste/index", r -> {
            // The trial-money summary over the user's TASTE orders.
            List<JsonObject> orders = myOrders(r, "TASTE", null);
            BigDecimal total = BigDecimal.ZERO, income = BigDecimal.ZERO, daily = BigDecimal.ZERO;
            for (JsonObject o : orders) {
                total = total.add(dec(o, "amount"));
                income = income.add(dec(o, "earned"));
                daily = daily.add(dec(o, "amount").multiply(dec(o, "rate")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN));
            }
            JsonObject d = json("total", m(total), "sumTotalIncome", m(income), "sumYesterdayIncome", m(daily),
                    "newTasteAmount", m(dec(r.user, "tasteAmount")), "couponCount", String.valueOf(usableCoupons(r.uid()).size()),
                    "couponAmount", "0.00", "remark", "体验金收益可提现", "totalPage", (orders.size() + 9) / 10);
            d.add("orders", array(orders.subList(0, Math.min(10, orders.size()))));
            return d;
        });
        auth("taste/orders/{page}/{size}", r -> s.page(myOrders(r, "TASTE", null), r, "orders"));
        auth("dailygold/signPlanList", r -> new JsonArray());
        // 1V1 claim transfer and undertaking.
        auth("discountTransfer/checkRecipientMobile", r -> {
            JsonObject u = byMobile(r.p("recipientMobile"));
            if (u == null) throw new Fail(500, "该手机号未注册");
            if (u == r.user) throw new Fail(500, "不能转让给自己");
            String name = str(u, "realname");
            return name == null ? "未实名用户" : "*" + name.substring(1);
        });
        auth("discountTransfer/getOrderApplyTransForm", r -> {
            JsonObject o = myOrder(r, r.p("orderId"));
            if (!"HOLDING".equals(str(o, "state"))) throw new Fail(500, "该订单不可转让");
            BigDecimal principal = dec(o, "amount");
            BigDecimal fee = principal.multiply(new BigDecimal("0.005")).setScale(2, RoundingMode.HALF_UP);
            return json("transOrderId", str(o, "orderId"), "transPrincipal", m(principal), "transInterest", str(o, "earned"),
                    "transFee", m(fee), "transValidTime", java.time.LocalDate.now().plusDays(3).toString(),
                    "transPriceMin", m(principal.multiply(new BigDecimal("0.9"))), "transPriceMax", m(principal.add(dec(o, "earned"))),
                    "transferPrice", m(principal), "transferRatio", principal.multiply(BigDecimal.TEN)
                            .divide(principal.add(dec(o, "earned")), 2, RoundingMode.HALF_EVEN).toPlainString(), "agreementUrl", str(s.obj("content").getAsJsonObject("share"), "url"),
                    "warmReminder", "转让申请提交后，需指定承接人在有效期内承接");
        });
        auth("discountTransfer/orderApplyTrans", r -> {
            checkPayPassword(r.user, r.p("payPassword"));
            JsonObject o = myOrder(r, r.p("transOrderId"));
            if (!"HOLDING".equals(str(o, "state"))) throw new Fail(500, "该订单不可转让");
            BigDecimal price = dec(r.p("transPrice"));
            BigDecimal max = dec(o, "amount").add(dec(o, "earned"));
            if (price.compareTo(dec(o, "amount").multiply(new BigDecimal("0.9"))) < 0 || price.compareTo(max) > 0)
                throw new Fail(500, "请输入" + m(dec(o, "amount").multiply(new BigDecimal("0.9"))) + "~" + m(max) + "之间的金额");
            o.addProperty("state", "TRANSFERRING");
            // offered at once to the recipient the user bound (申请1V1转让), else waiting for one
            String to = str(r.user, "transRecipientUserId");
            s.coll("transferApplies").add(json("transApplyId", s.nextId("T"), "userId", r.uid(), "transOrderId", str(o, "orderId"),
                    "transPrice", m(price), "transFee", m(dec(o, "amount").multiply(new BigDecimal("0.005"))), "recipientUserId", to, "status", to == null ? "NEW" : "WAITING",
                    "createTime", now("yyyy-MM-dd HH:mm:ss")));
            return null;
        });
        auth("discountTransfer/applyTrans", r -> {
            checkPayPassword(r.user, r.p("payPassword"));
            JsonObject to = byMobile(r.p("recipientMobile"));
            if (to == null || to == r.user) throw new Fail(500, "承接人手机号不正确");
            List<JsonObject> fresh = s.where("transferApplies", a -> r.uid().equals(str(a, "userId")) && "NEW".equals(str(a, "status")));
            if (fresh.isEmpty() && myOrders(r, null, null).stream().noneMatch(o -> bool(o, "canTransfer"))) throw new Fail(500, "暂无可转让的出借");
            r.user.addProperty("transRecipientUserId", str(to, "userId"));
            for (JsonObject a : fresh) {
                a.addProperty("recipientUserId", str(to, "userId"));
                a.addProperty("status", "WAITING");
            }
            return null;
        });
        auth("discountTransfer/toBeRecipientList", r -> {
            Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
            for (JsonObject a : s.where("transferApplies", a -> waitingFor(a, r.uid()))) {
                JsonObject seller = s.find("users", "userId", str(a, "userId"));
                JsonObject group = byUser.computeIfAbsent(str(a, "userId"), k -> json("transferUserId", k, "transferMobile", str(seller, "mobile")));
                if (!group.has("transferOrders")) group.add("transferOrders", new JsonArray());
                JsonObject o = s.find("orders", "orderId", str(a, "transOrderId"));
                group.getAsJsonArray("transferOrders").add(json("transApplyId", str(a, "transApplyId"), "orderId", str(o, "orderId"),
                        "productName", str(o, "name"), "orderAmount", str(o, "amount"), "transferAmount", str(a, "transPrice"),
                        "interestRate", str(o, "interest"), "lockPeriod", str(o, "lockdays"), "discount", discount(a, o),
                        // seconds left of the three days the application stands (transValidTime)
                        "countdown", Math.max(0, ChronoUnit.SECONDS.between(java.time.LocalDateTime.now(),
                                java.time.LocalDateTime.parse(str(a, "createTime").replace(' ', 'T')).plusDays(3)))));
            }
            return array(new ArrayList<>(byUser.values()));
        });
        auth("discountTransfer/buyDiscountTransDetails", r -> {
            String ids = r.body.isJsonArray() ? r.body.toString() : r.p("transApplyIds", "apply_trans_ids");
            BigDecimal price = BigDecimal.ZERO, worth = BigDecimal.ZERO;
            JsonObject first = null;
            for (JsonObject a : applies(r, ids)) {
                JsonObject o = s.find("orders", "orderId", str(a, "transOrderId"));
                price = price.add(dec(a, "transPrice"));
                worth = worth.add(dec(o, "amount")).add(dec(o, "earned"));
                if (first == null) first = o;
            }
            JsonObject info = json("transAmount", m(price), "transOrderAmount", m(worth), "userAvailableAmount", m(dec(r.user, "balance")),
                    // the screen shows the discount as sent: the list's (9.7折 for 9800 on 10,100.27 of principal and interest), 原价 and 折让 on the same worth
                    "discountAmount", m(worth.subtract(price)), "discount", worth.signum() == 0 ? ""
                            : new BigDecimal(discount(price, worth)).movePointRight(1).stripTrailingZeros().toPlainString() + "折",
                    "lockPeriod", str(first, "lockdays"), "interest", str(first, "interest"), "countdown", 15L * 60,
                    "recipientDesc", "承接后由您持有该出借", "investEndTips", "", "agreementUrl", str(s.obj("content").getAsJsonObject("share"), "url"));
            info.add("proportionDesc", new JsonArray());
            return info;
        });
    }

    // ------------------------------------------------------------------ user: profile, passwords, addresses, coupons

    private static void checkNewPassword(String newpwd, String repeat) {
        if (newpwd == null || newpwd.isEmpty()) throw new Fail(500, "请输入新密码");
        if (!newpwd.equalsIgnoreCase(repeat)) throw new Fail(500, "两次输入的密码不一致");
    }

    JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("nameAndPhone", str(a, "receiverName") + "  " + str(a, "receiverMobile"));
        v.addProperty("addressInfo", str(a, "receiverCity") + str(a, "receiverAddress"));
        return v;
    }

    /** The user's coupon, or a refusal. */
    JsonObject myCoupon(AppServer.Req r, String id) {
        JsonObject c = s.find("coupons", "id", id);
        if (c == null || !r.uid().equals(str(c, "userId"))) throw new Fail(500, "优惠券不存在");
        return c;
    }

    /** Hands one of the user's coupons to a friend the user invited. */
    Handler giveCoupon(String friendKey, String couponKey) {
        return r -> {
            JsonObject c = myCoupon(r, r.p(couponKey));
            JsonObject friend = s.find("users", "userId", r.p(friendKey));
            if (friend == null || !r.uid().equals(str(friend, "inviterId"))) throw new Fail(500, "只能赠送给您邀请的好友");
            if (!"UNUSED".equals(str(c, "status"))) throw new Fail(500, "该券不可赠送");
            if (r.p("payPassword") != null) checkPayPassword(r.user, r.p("payPassword"));
            c.addProperty("userId", str(friend, "userId"));
            c.addProperty("givenFlag", true);
            return null;
        };
    }

    List<JsonObject> couponsOf(AppServer.Req r, String kind) {
        String type = r.p("couponType"), status = r.p("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.mine("coupons", r)) {
            if (kind != null && !kind.equals(str(c, "kind"))) continue;
            if (type != null && !"ALL".equals(type) && !type.equals(str(c, "couponType"))) continue;
            if (status != null && !"ALL".equals(status) && !status.equals(str(c, "status"))) continue;
            JsonObject v = c.deepCopy();
            v.addProperty("couponStatus", str(c, "status"));
            v.addProperty("canUse", "UNUSED".equals(str(c, "status")));
            out.add(v);
        }
        return out;
    }

    /**
     * A coupon market row as CouponBean: couponType carries the coupon's label (disCouponType),
     * couponCode its code for the menu filter; mySellCoupon marks the signed-in user's own listing.
     */
    JsonObject marketRow(JsonObject row, JsonObject coupon, String seller, AppServer.Req r) {
        JsonObject v = row.deepCopy();
        v.remove("coupon");
        v.addProperty("couponType", str(coupon, "disCouponType"));
        v.addProperty("couponCode", str(coupon, "couponType"));
        v.addProperty("couponTypeTag", str(coupon, "kind"));
        v.addProperty("goodsType", str(coupon, "goodsType"));
        v.addProperty("couponStoreId", str(coupon, "couponStoreId") == null || str(coupon, "couponStoreId").isEmpty() ? str(v, "goodsId") : str(coupon, "couponStoreId"));
        v.addProperty("nickName", seller);
        if (str(v, "remark") == null) v.addProperty("remark", "");
        v.addProperty("mySellCoupon", r.user != null && r.uid().equals(str(coupon, "userId")) && bool(coupon, "issue"));
        v.addProperty("sellPrice", str(coupon, "sellPrice"));
        v.addProperty("sellMultiple", str(coupon, "sellMultiple"));
        return v;
    }

    private void user() {
        auth("user/setting/property", r -> {
            String type = r.need("type", "参数错误"), value = r.p("content");
            switch (type) {
                case "SET_USER_EMAIL":
                    if (value == null || !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(500, "邮箱格式不正确");
                    r.user.addProperty("email", value);
                    break;
                case "SET_USER_WEIXIN":
                    r.user.addProperty("weixin", value);
                    break;
                case "SET_USER_QQ":
                    r.user.addProperty("qq", value);
                    break;
                case "SET_TYRANT_IMAGE":
                    r.user.addProperty("tyrantImage", Boolean.parseBoolean(value));
                    break;
                default:
                    throw new Fail(500, "参数错误");
            }
            return userView(r.user);
        });
        auth("user/setting/setHeadImg", r -> {
            if (r.files.isEmpty()) throw new Fail(500, "请选择头像");
            String name = "head-" + r.uid() + "-" + s.nextId("") + ".jpg";
            s.uploads.put(name, r.files.values().iterator().next());
            r.user.addProperty("picture", r.base + "files/" + name);
            return str(r.user, "picture");
        });
        open("files/{name}", r -> {
            byte[] b = s.uploads.get(r.p("name"));
            // else a picture the stand-in carries (the 1V1 transfer entry)
            if (b == null) try (java.io.InputStream in = Endpoints.class.getResourceAsStream("/files/" + r.p("name"))) {
                if (in != null) b = in.readAllBytes();
            }
            if (b == null) throw new Fail(404, "文件不存在");
            return new Raw("image/jpeg", b);
        });
        auth("user/setting/setNickname/{name}", r -> {
            String name = r.p("name");
            if (name.contains(" ") || name.length() > 16) throw new Fail(500, "昵称不能包含特殊字符");
            r.user.addProperty("nickName", name);
            return userView(r.user);
        });
        auth("user/setting/authIdCard", r -> {
            String name = r.need("realName", "请输入姓名"), id = r.need("idCard", "请输入身份证号");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号格式不正确");
            if (bool(r.user, "idCardValidated")) throw new Fail(500, "您已完成实名认证");
            if (s.find("users", "idCard", id) != null) throw new Fail(500, "该身份证已被认证");
            r.user.addProperty("realname", name);
            r.user.addProperty("idCard", id);
            r.user.addProperty("idCardValidated", true);
            JsonObject v = userView(r.user);
            v.addProperty("idCard", id.substring(0, 3) + "***********" + id.substring(14));
            return v;
        });
        // Face recognition is an engine that is not rebuilt: the stand-in never passes it.
        auth("user/setting/faceRecognition", r -> {
            throw new Fail(500, "人脸识别服务暂不可用");
        });
        Handler mobileCode = r -> {
            String mobile = r.p("mobile");
            if ("origin".equals(r.p("kind")) && !mobile.equals(str(r.user, "mobile"))) throw new Fail(500, "请输入当前绑定的手机号");
            if ("target".equals(r.p("kind")) && byMobile(mobile) != null) throw new Fail(500, "该手机号已注册");
            s.sendSms(mobile);
            return null;
        };
        auth("user/setting/modifyMobile/sendCode/{mobile}/{kind}", mobileCode);
        auth("user/setting/modifyMobile/verify", r -> {
            if (!str(r.user, "mobile").equals(r.p("mobile"))) throw new Fail(500, "请输入当前绑定的手机号");
            s.checkSms(r.p("mobile"), r.p("mcode"));
            r.user.addProperty("mobileVerified", true);
            return null;
        });
        auth("user/setting/modifyMobile/modify", r -> {
            if (!bool(r.user, "mobileVerified")) throw new Fail(500, "请先验证原手机号");
            String mobile = r.p("newMobile", "mobile");
            if (byMobile(mobile) != null) throw new Fail(500, "该手机号已注册");
            s.checkSms(mobile, r.p("mcode"));
            r.user.addProperty("mobile", mobile);
            r.user.remove("mobileVerified");
            s.endSession(r.token);
            return null;
        });
        auth("user/pwd/modifyLoginPwd", r -> {
            checkNewPassword(r.p("newpwd"), r.p("repeatpwd"));
            // passwordFlag: a first password for a user who signs in by SMS; otherwise the old one must match.
            if (str(r.user, "password") != null && !str(r.user, "password").equalsIgnoreCase(r.p("oldpwd")))
                throw new Fail(500, "true".equals(r.p("passwordFlag")) ? "您已设置过登录密码" : "原登录密码错误");
            r.user.addProperty("password", r.p("newpwd").toLowerCase());
            return null;
        });
        open("user/pwd/resetLoginPwd/sendCode/{mobile}", r -> {
            if (byMobile(r.p("mobile")) == null) throw new Fail(500, "该手机号未注册");
            s.sendSms(r.p("mobile"));
            return null;
        });
        auth("user/pwd/resetPayPwd/sendCode/{mobile}", r -> {
            if (!r.p("mobile").equals(str(r.user, "mobile"))) throw new Fail(500, "请输入当前绑定的手机号");
            s.sendSms(r.p("mobile"));
            return null;
        });
        Handler validate = r -> {
            s.peekSms(r.p("mobile"), r.p("mcode"));
            return null;
        };
        open("user/pwd/resetLoginPwd/validate", validate);
        auth("user/pwd/resetPayPwd/validate", validate);
        open("user/pwd/resetLoginPwd/reset", r -> {
            checkNewPassword(r.p("newpwd"), r.p("repeatpwd"));
            String mobile = r.p("mobile") != null ? r.p("mobile") : r.user == null ? null : str(r.user, "mobile");
            JsonObject u = byMobile(mobile);
            if (u == null) throw new Fail(500, "该手机号未注册");
            s.checkSms(mobile, r.p("mcode"));
            u.addProperty("password", r.p("newpwd").toLowerCase());
            return null;
        });
        auth("user/pwd/setPayPwd", r -> {
            if (str(r.user, "payPassword") != null) throw new Fail(500, "您已设置过交易密码");
            checkNewPassword(r.p("newpwd"), r.p("repeatpwd"));
            r.user.addProperty("payPassword", r.p("newpwd").toLowerCase());
            return null;
        });
        auth("user/pwd/resetPayPwd/reset", r -> {
            checkNewPassword(r.p("newpwd"), r.p("repeatpwd"));
            if (!str(r.user, "mobile").equals(r.p("mobile"))) throw new Fail(500, "请输入当前绑定的手机号");
            s.checkSms(r.p("mobile"), r.p("mcode"));
            r.user.addProperty("payPassword", r.p("newpwd").toLowerCase());
            return null;
        });
        auth("user/pwd/modifyPayPwd", r -> {
            checkNewPassword(r.p("newpwd"), r.p("repeatpwd"));
            checkPayPassword(r.user, r.p("oldpwd"));
            r.user.addProperty("payPassword", r.p("newpwd").toLowerCase());
            return null;
        });
        // One-key operator sign-in is a third-party service that is not rebuilt.
        for (String k : new String[]{"thirdPartyBind", "getMobileByToken", "validate", "resetLoginPwd", "resetPayPwd"})
            open("user/oneKeyOperation/" + k, r -> {
                throw new Fail(500, "一键登录不可用，请使用短信验证码");
            });
        auth("user/thirdparty/list", r -> {
            JsonArray out = new JsonArray();
            String[] types = {"微信", "QQ"};
            for (int i = 0; i < types.length; i++) {
                JsonObject bound = null;
                for (JsonObject b : s.mine("thirdAccounts", r)) if (types[i].equals(str(b, "thirdPartyType"))) bound = b;
                out.add(bound != null ? bound.deepCopy() : json("thirdPartyType", types[i], "isStatus", false, "nickName", "", "id", i + 1));
            }
            return out;
        });
        // Signs in (or up) the mobile with its SMS code and binds the third-party account to it (the binding screens), or
        // binds the account to the signed-in user (the binding list).
        open("user/thirdpartysubmit", r -> {
            String type = unboundThird(r), mobile = r.p("mobile");
            if (mobile != null) {
                s.checkSms(mobile, r.p("mcode"));
                r.signIn(byMobile(mobile) != null ? byMobile(mobile) : newUser(mobile, null));
            } else if (r.user == null) {
                throw new Fail(401, "请先登录");
            }
            bindThird(r, r.user, type);
            return userView(r.user);
        });
        auth("user/thirdparty/remove/{id}", r -> {
            for (JsonObject b : s.mine("thirdAccounts", r)) if (r.p("id").equals(str(b, "id"))) s.coll("thirdAccounts").remove(b);
            return null;
        });
        auth("user/feedback", r -> {
            String text = r.p("content", "feedback", "advice");
            if (text == null) throw new Fail(500, "请输入反馈内容");
            s.coll("feedback").add(json("userId", r.uid(), "content", text, "contact", r.p("contact", "mobile"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
            return "true";
        });
        auth("daily/recommendregisturl", r -> {
            JsonObject share = s.obj("content").getAsJsonObject("invite").deepCopy();
            share.addProperty("url", str(share, "url") + "?inviter=" + r.uid());
            return share;
        });
        open("weather/{city}", r -> {
            JsonObject w = s.obj("content").getAsJsonObject("weather").deepCopy();
            w.addProperty("city", r.p("city"));
            w.addProperty("cityAir", "空气质量：良");
            return w;
        });
        // Addresses.
        auth("db/addressList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.mine("addresses", r)) out.add(addressView(a));
            return out;
        });
        Handler saveAddress = r -> {
            String name = r.need("receiverName", "请输入收货人"), mobile = r.need("receiverMobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
            JsonObject a = r.p("addressId", "id") == null ? null : s.find("addresses", "id", r.p("addressId", "id"));
            if (a == null) {
                if (r.path.endsWith("updateAddress")) throw new Fail(500, "地址不存在");
                a = json("id", s.nextId("A"), "userId", r.uid(), "isDefault", s.mine("addresses", r).isEmpty());
                s.coll("addresses").add(a);
            } else if (!r.uid().equals(str(a, "userId"))) throw new Fail(500, "地址不存在");
            a.addProperty("receiverName", name);
            a.addProperty("receiverMobile", mobile);
            a.addProperty("receiverCity", r.need("receiverCity", "请选择所在地区"));
            a.addProperty("receiverAddress", r.need("receiverAddress", "请输入详细地址"));
            return addressView(a);
        };
        auth("db/addAddress", saveAddress);
        auth("db/updateAddress", saveAddress);
        auth("db/removeAddress/{id}", r -> {
            JsonObject a = s.find("addresses", "id", r.p("id"));
            if (a == null || !r.uid().equals(str(a, "userId"))) throw new Fail(500, "地址不存在");
            s.coll("addresses").remove(a);
            List<JsonObject> rest = s.mine("addresses", r);
            if (bool(a, "isDefault") && !rest.isEmpty()) rest.get(0).addProperty("isDefault", true);
            return null;
        });
        auth("db/setDefaultAddress/{id}", r -> {
            JsonObject a = s.find("addresses", "id", r.p("id"));
            if (a == null || !r.uid().equals(str(a, "userId"))) throw new Fail(500, "地址不存在");
            for (JsonObject o : s.mine("addresses", r)) o.addProperty("isDefault", o == a);
            return addressView(a);
        });
        // Coupons.
        // the help texts: the coupon and card pages read {directionsForUse}, the exchange page {rule}, the others the text
        Handler directions = r -> Map.of("directionsForUse", str(s.obj("content").getAsJsonObject("couponDirections"), "content"));
        Handler text = r -> str(s.obj("content").getAsJsonObject("couponDirections"), "content");
        open("usercoupon/directionsForUse", directions);
        open("usercoupon/getEquityCouponExplain", text);
        open("lifecoupon/directionsForUse", directions);
        open("redPacket/redPacketRule", text);
        open("usercoupon/exchangerule", r -> Map.of("rule", str(s.obj("content").getAsJsonObject("couponDirections"), "content")));
        auth("usercoupon/list/{page}/{size}/{type}", r -> s.page(couponsOf(r, "COUPON"), r, "myCoupons"));
        auth("usercoupon/getEquityCouponPage", r -> s.page(couponsOf(r, "EQUITY"), r, "list"));
        auth("lifecoupon/list/{page}/{size}/{type}", r -> s.page(couponsOf(r, "LIFE"), r, "myCoupons"));
        // The products a coupon can be used on.
        open("usercoupon/list/{page}/{size}/{goodsType}/{storeId}", r -> s.page(products(r.p("goodsType")), r, "list"));
        open("usercoupon/plan/list/{storeId}", r -> s.page(products("AUTHORIZE"), r, "list"));
        auth("usercoupon/buy/{goodsType}/list/{amount}/{goodsId}", r -> {
            // The coupons this order can take (the same rule as buy/ordermoney's couponCount); the
            // product's own type counts, as the continued-buy page sends its buy type in the path.
            BigDecimal amount = dec(r.p("amount"));
            JsonObject p = s.find("products", "goodsId", r.p("goodsId"));
            String goodsType = p == null ? r.p("goodsType") : str(p, "goodsType");
            JsonArray mine = new JsonArray();
            for (JsonObject c : couponsOf(r, "COUPON"))
                if (fitsOrder(c, goodsType, amount)) {
                    c.addProperty("isSelect", false);
                    mine.add(c);
                }
            JsonObject o = json("myCouponCountMax", 1, "myReducedCountMax", 1, "myQualificationsMax", 1, "myCouponRateMax", 1,
                    "myTimeLimitCountMax", 1, "myTasteCountMax", 1);
            o.add("myCoupon", mine);
            return o;
        });
        auth("usercoupon/exchange/{code}", r -> {
            JsonObject code = s.find("exchangeCodes", "code", r.p("code").toUpperCase());
            if (code == null || bool(code, "used")) throw new Fail(500, "兑换码无效或已使用");
            code.addProperty("used", true);
            JsonObject c = code.getAsJsonObject("coupon").deepCopy();
            c.addProperty("id", s.nextId(""));
            c.addProperty("userId", r.uid());
            s.coll("coupons").add(c);
            return json("status", true, "msg", "兑换成功，已获得" + str(c, "couponName"));
        });
        Handler activate = r -> {
            JsonObject c = myCoupon(r, r.p("id"));
            if (!"WAITACTIVE".equals(str(c, "status"))) throw new Fail(500, "该券无需激活");
            c.addProperty("status", "UNUSED");
            return null;
        };
        auth("usercoupon/active/{id}", activate);
        auth("lifecoupon/active/{id}", activate);
        auth("usercoupon/sellMyLifeCoupon/{customerId}/{couponId}", giveCoupon("customerId", "couponId"));
        auth("broker/delayedCustomer", giveCoupon("customerUserId", "userCouponId"));
        auth("broker/getUsableDelayCoupon", r -> array(couponsOf(r, "DELAY")));
        auth("broker/getFirstEffectiveFriendsCount", r -> s.where("users", u -> r.uid().equals(str(u, "inviterId"))).size());
        auth("broker/getFirstEffectiveFriends", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : s.where("users", u -> r.uid().equals(str(u, "inviterId")))) {
                String fid = str(f, "userId");
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject o : s.where("orders", o -> fid.equals(str(o, "userId")))) sum = sum.add(dec(o, "amount"));
                out.add(json("customerUserId", fid, "customerName", str(f, "nickName"), "customerHeadUrl", str(f, "picture"),
                        "investSumAmount", m(sum), "investTimes", String.valueOf(s.where("orders", o -> fid.equals(str(o, "userId"))).size()),
                        "invalidTimeStr", ""));
            }
            return out;
        });
        auth("broker/sendAwakeCustomerSms/{id}", r -> {
            JsonObject f = s.find("users", "userId", r.p("id"));
            if (f == null || !r.uid().equals(str(f, "inviterId"))) throw new Fail(500, "好友不存在");
            System.out.println("[sms stand-in] to " + str(f, "mobile") + ": 您的好友邀请您回来看看");
            return null;
        });
        // The red packet market: the platform's goods and the coupons users list there, bought with
        // the red packet (coupon) balance. Rows are CouponBeans: couponType is the label the market
        // screens switch on (抵扣券, 增利券, ...), the menu filters by the coupon's code.
        open("redPacket/list", r -> {
            String type = r.p("couponType"), sort = r.p("sort");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.where("marketGoods", g -> true)) rows.add(marketRow(g, g.getAsJsonObject("coupon"), "平台", r));
            for (JsonObject c : s.where("coupons", c -> bool(c, "issue"))) {
                JsonObject seller = s.find("users", "userId", str(c, "userId"));
                rows.add(marketRow(json("goodsId", str(c, "id"), "name", str(c, "couponName"), "point", str(c, "point"),
                        "img", "", "desc", str(c, "desc"), "remark", str(c, "listTime")), c, str(seller, "nickName"), r));
            }
            rows.removeIf(row -> type != null && !"ALL".equals(type) && !type.equals(str(row, "couponCode")));
            if ("POINT_ASC".equals(sort)) rows.sort((a, b) -> dec(a, "point").compareTo(dec(b, "point")));
            if ("POINT_DESC".equals(sort)) rows.sort((a, b) -> dec(b, "point").compareTo(dec(a, "point")));
            JsonObject page = s.page(rows, r, "list");
            if (r.user != null) page.addProperty("integralLog", r.base + "h5/points/" + r.uid());
            return page;
        });
        auth("redPacket/convert", r -> {
            JsonObject g = s.find("marketGoods", "goodsId", r.p("goodsId"));
            JsonObject listed = g != null ? null : s.find("coupons", "id", r.p("goodsId"));
            if (g == null && (listed == null || !bool(listed, "issue"))) throw new Fail(500, "商品不存在");
            if (listed != null && r.uid().equals(str(listed, "userId"))) throw new Fail(500, "不能兑换自己发布的优惠券");
            checkPayPassword(r.user, r.p("payPassword"));
            BigDecimal cost = g != null ? dec(g, "point") : dec(listed, "point");
            if (dec(r.user, "redbagBalance").compareTo(cost) < 0) throw new Fail(500, "红包余额不足");
            add(r.user, "redbagBalance", cost.negate());
            String name = g != null ? str(g, "name") : str(listed, "couponName");
            s.coll("redbagLog").add(json("userId", r.uid(), "title", "兑换" + name, "amount", m(cost), "plus", false,
                    "afterAmount", str(r.user, "redbagBalance"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
            if (g != null) {
                JsonObject c = g.getAsJsonObject("coupon").deepCopy();
                c.addProperty("id", s.nextId(""));
                c.addProperty("userId", r.uid());
                c.addProperty("couponStoreId", str(c, "id"));
                s.coll("coupons").add(c);
            } else {
                // A user's listing: the seller is paid and the coupon changes hands.
                JsonObject seller = s.need("users", "userId", str(listed, "userId"), "用户不存在");
                add(seller, "redbagBalance", cost);
                s.coll("redbagLog").add(json("userId", str(seller, "userId"), "title", "出售" + name, "amount", m(cost), "plus", true,
                        "afterAmount", str(seller, "redbagBalance"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
                listed.addProperty("soldBy", str(seller, "userId"));
                listed.addProperty("saleStatus", "已售出");
                listed.addProperty("userId", r.uid());
                listed.addProperty("issue", false);
            }
            return json("msg", "兑换成功");
        });
        // The user's listings: "false" = on sale, "true" = ended (taken down or sold).
        auth("redPacketOrder/list/{type}/{page}/{size}", r -> {
            boolean ended = "true".equals(r.p("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.where("coupons", c -> ended ? (r.uid().equals(str(c, "soldBy"))
                    || r.uid().equals(str(c, "userId")) && "已下架".equals(str(c, "saleStatus"))) : r.uid().equals(str(c, "userId")) && bool(c, "issue"))) {
                JsonObject row = marketRow(json("goodsId", str(c, "id"), "name", str(c, "couponName"), "point", str(c, "point"),
                        "img", "", "desc", str(c, "desc"), "remark", str(c, "listTime")), c, str(r.user, "nickName"), r);
                row.addProperty("status", ended ? str(c, "saleStatus") : "出售中");
                rows.add(row);
            }
            return s.page(reversed(rows), r, "list");
        });
        // Listing a coupon on the market (from the wallet: {couponId}/{price}), repricing it, taking it down.
        auth("usercoupon/sellMyCoupon/{customerId}/{couponId}", r -> {
            JsonObject c = myCoupon(r, r.p("customerId"));
            if (!"UNUSED".equals(str(c, "status")) || !bool(c, "sell")) throw new Fail(500, "该券不可出售");
            if (dec(r.p("couponId")).signum() <= 0) throw new Fail(500, "请输入出售价格");
            c.addProperty("point", dec(r.p("couponId")).stripTrailingZeros().toPlainString());
            c.addProperty("issue", true);
            c.addProperty("listTime", now("yyyy-MM-dd HH:mm:ss"));
            c.remove("saleStatus");
            return json("msg", "已发布到卡券市场");
        });
        auth("redPacketOrder/editMyCoupon/{customerId}/{couponId}", r -> {
            JsonObject c = myCoupon(r, r.p("customerId"));
            if (!bool(c, "issue")) throw new Fail(500, "该券未在出售中");
            if (dec(r.p("couponId")).signum() <= 0) throw new Fail(500, "请输入出售价格");
            c.addProperty("point", dec(r.p("couponId")).stripTrailingZeros().toPlainString());
            return json("msg", "修改成功");
        });
        Handler takeDown = r -> {
            JsonObject c = myCoupon(r, r.p("id"));
            if (!bool(c, "issue")) throw new Fail(500, "该券未在出售中");
            c.addProperty("issue", false);
            c.addProperty("saleStatus", "已下架");
            return json("msg", "下架成功");
        };
        auth("redPacketOrder/soldOutMyCoupon/{id}", takeDown);
        auth("redPacketOrder/soldOutCouponForMyCoupon/{id}", takeDown);
        auth("redPacketOrder/soldOutLifeCouponForMyCoupon/{id}", takeDown);
        for (String used : new String[]{"plan/order/coupons/{orderId}", "autorder/coupons/{orderId}"})
            auth(used, r -> {
                JsonObject o = myOrder(r, r.p("orderId"));
                List<JsonObject> coupons = new ArrayList<>();
                for (JsonObject c : s.where("coupons", c -> "USED".equals(str(c, "status")) && str(o, "orderId").equals(str(c, "orderId")))) {
                    JsonObject v = c.deepCopy();
                    v.addProperty("couponStatus", str(c, "status"));
                    coupons.add(v);
                }
                return json("coupons", array(coupons),
                        "remark", "本订单使用优惠券抵扣" + str(o, "couponAmount") + "元");
            });
        // Red bags, earnings, bills.
        auth("myup/redbag/index", r -> {
            JsonObject b = s.obj("content").getAsJsonObject("redbag").deepCopy();
            b.addProperty("balance", m(dec(r.user, "redbagBalance")));
            List<JsonObject> log = s.mine("redbagLog", r);
            BigDecimal got = BigDecimal.ZERO;
            for (JsonObject l : log) if (bool(l, "plus")) got = got.add(dec(l, "amount"));
            b.addProperty("accumulativeAmount", m(got));
            b.addProperty("receivedCount", String.valueOf(log.stream().filter(l -> bool(l, "plus")).count()));
            b.addProperty("shareRecordId", r.uid());
            return b;
        });
        auth("myup/redbag/record/{page}/{size}", r -> s.page(reversed(s.mine("redbagLog", r)), r, "redbagLogList"));
        auth("lottery/lotteryRecord/2/{page}", r -> {
            // The prizes the user drew after buying.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : reversed(s.where("orders", o -> r.uid().equals(str(o, "userId")) && o.has("prize")))) {
                JsonObject prize = null;
                for (JsonElement p : s.obj("content").getAsJsonArray("lottery")) if (str(o, "prize").equals(str(p.getAsJsonObject(), "id"))) prize = p.getAsJsonObject();
                list.add(json("title", str(prize, "name"), "lotteryValue", str(prize, "name"), "notes", "出借" + str(o, "name") + "抽奖",
                        "amount", "", "plus", true, "createTime", str(o, "createTime")));
            }
            return s.page(list, r, "lotteryRecordList");
        });
        auth("expand/redbag/shareSystemRedbag/{id}", r -> s.obj("content").get("invite").deepCopy());
        auth("expand/redbag/sharePersonalRedbag/{id}/{draw}", r -> s.obj("content").get("invite").deepCopy());
        auth("myup/assetStatistics", r -> {
            JsonObject t = s.obj("content").getAsJsonObject("totalEarn").deepCopy();
            BigDecimal coupons = BigDecimal.ZERO;
            for (JsonObject o : s.mine("orders", r)) coupons = coupons.add(dec(o, "couponAmount"));
            BigDecimal earned = earned(r.uid());
            t.addProperty("totalEarn", m(earned.add(coupons)));
            t.addProperty("totalIncome", m(earned));
            // A number (as "0.00" reads): the program takes it as text, the middle version as a whole number.
            t.addProperty("couponDiscountSumAmt", new BigDecimal(m(coupons)));
            t.addProperty("redBagAmount", m(dec(r.user, "redbagBalance")));
            for (JsonElement i : t.getAsJsonArray("interests")) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject o : myOrders(r, str(i.getAsJsonObject(), "goodsType"), null)) sum = sum.add(dec(o, "earned"));
                i.getAsJsonObject().addProperty("content", m(sum));
            }
            return t;
        });
        auth("myup/statement/{date}", r -> {
            String d = r.p("date").replace("-", "");
            YearMonth month = YearMonth.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)));
            LocalDate end = month.atEndOfMonth();
            // The month's net fund flow, and the assets at its end: today's balance less the later movements, and what is lent out then.
            BigDecimal in = BigDecimal.ZERO, asset = dec(r.user, "balance"), lent = BigDecimal.ZERO;
            for (JsonObject f : s.mine("fundRecords", r)) {
                int c = str(f, "createTime").substring(0, 7).compareTo(month.toString());
                if (c == 0) in = in.add(dec(f, "amount"));
                if (c > 0) asset = asset.subtract(dec(f, "amount"));
            }
            List<JsonObject> earning = new ArrayList<>();
            for (JsonObject o : s.mine("orders", r)) {
                LocalDate from = LocalDate.parse(str(o, "buyDate"));
                if (!from.isAfter(end) && from.plusDays(Long.parseLong(str(o, "lockdays"))).isAfter(end)) asset = asset.add(dec(o, "amount"));
                if (interestIn(o, month).signum() > 0) {
                    earning.add(o);
                    lent = lent.add(dec(o, "amount"));
                }
            }
            JsonObject b = s.obj("content").getAsJsonObject("monthlyBill").deepCopy();
            b.addProperty("monthAmount", m(in));
            b.addProperty("monthAsset", m(asset));
            BigDecimal mine = monthInterest(r.uid(), month);
            b.addProperty("monthInterest", m(mine));
            // Each order that earns in the month: its interest, and its share of what those orders lend.
            JsonArray items = new JsonArray();
            for (JsonObject o : earning)
                items.add(json("title", str(o, "name"), "interest", m(interestIn(o, month)), "scale", dec(o, "amount").divide(lent, 4, RoundingMode.HALF_UP).toPlainString()));
            b.add("interestList", items);
            // The share of the other users whose interest of the month is below this user's ("跑赢x%的小伙伴").
            List<JsonObject> others = s.where("users", u -> !r.uid().equals(str(u, "userId")));
            long beaten = others.stream().filter(u -> monthInterest(str(u, "userId"), month).compareTo(mine) < 0).count();
            b.addProperty("rank", others.isEmpty() ? "0" : BigDecimal.valueOf(beaten).divide(BigDecimal.valueOf(others.size()), 4, RoundingMode.DOWN).toPlainString());
            // The interest of the twelve months up to this one, titled yyyyMM.
            JsonArray trend = new JsonArray();
            for (int k = 11; k >= 0; k--)
                trend.add(json("title", month.minusMonths(k).format(DateTimeFormatter.ofPattern("yyyyMM")), "value", m(monthInterest(r.uid(), month.minusMonths(k)))));
            b.add("yearTrend", trend);
            return b;
        });
        auth("lead/order/skulist/{page}/{size}", r -> s.page(myOrders(r, "LEAD", null), r, "list"));
    }
}
