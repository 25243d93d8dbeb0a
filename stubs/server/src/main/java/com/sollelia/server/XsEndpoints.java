package com.sollelia.server;

import static com.sollelia.server.AppServer.array;
import static com.sollelia.server.AppServer.dec;
import static com.sollelia.server.AppServer.json;
import static com.sollelia.server.AppServer.md5;
import static com.sollelia.server.AppServer.money;
import static com.sollelia.server.AppServer.now;
import static com.sollelia.server.AppServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollelia.server.AppServer.Fail;
import com.sollelia.server.AppServer.Handler;
import com.sollelia.server.AppServer.Raw;
import com.sollelia.server.AppServer.Req;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The older backend that com.sollelia.webservice talks to (the oldest version and the middle version A), served under
 * /app/mobile/ (the app's saved setting "XSNetWorkBaseURL" = http://127.0.0.1:PORT/app/mobile/). Its envelope is the
 * one WebRequestTask parses: {"c": 1, "data": {...}} on success; otherwise {"c": code, "data": {"cause": text}}, with
 * c = 3 when nobody is signed in. Requests are form posts (multipart for files). The accounts are the server's
 * "users" (password kept as MD5, as the newer sign-in does); the older backend's own data are the "xs*" keys of
 * server-data.json. Other issues add their endpoints with {@link #open} and {@link #auth}.
 */
public class XsEndpoints {
    static final String PREFIX = "mobile/";
    /** Refused: bad input or a rule of the server. */
    static final int REFUSED = 2;
    /** Nobody signed in (the app's login timeout). */
    static final int LOGIN = 3;
    /** The plan the middle version's purchase page shows and sells (its pages name it "1"). */
    static final String MID_PLAN = "1";

    private final AppServer s;

    private XsEndpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        XsEndpoints e = new XsEndpoints(s);
        e.account();
        e.mine();
        e.plans();
        e.diaries();
    }

    // ------------------------------------------------------------------ envelope

    /** An endpoint under the prefix; its handler returns the data object (or null). */
    static void open(AppServer s, String path, Handler h) {
        s.on("*", PREFIX + path, false, r -> envelope(r, h));
    }

    /** An endpoint that needs the signed-in user. */
    static void auth(AppServer s, String path, Handler h) {
        s.on("*", PREFIX + path, false, r -> envelope(r, q -> {
            if (q.user == null) throw new Fail(LOGIN, "登录超时，请重新登录");
            return h.handle(q);
        }));
    }

    private static Raw envelope(Req r, Handler h) throws Exception {
        JsonObject env = new JsonObject();
        try {
            Object data = h.handle(r);
            env.addProperty("c", 1);
            env.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? new JsonObject()
                    : AppServer.GSON.toJsonTree(data));
        } catch (Fail f) {
            env.addProperty("c", f.code == 500 ? REFUSED : f.code);
            env.add("data", json("cause", f.getMessage()));
        }
        return new Raw("application/json;charset=utf-8", AppServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void open(String path, Handler h) {
        open(s, path, h);
    }

    private void auth(String path, Handler h) {
        auth(s, path, h);
    }

    static Fail refuse(String cause) {
        return new Fail(REFUSED, cause);
    }

    /** A refusal with the endpoint's own code, the one its screens tell apart. */
    static Fail refuse(int code, String cause) {
        return new Fail(code, cause);
    }

    /** The list answer: {"list": [...], "page": n, "totalPage": n}. */
    static JsonObject list(AppServer s, List<JsonObject> items, Req r) {
        JsonObject o = s.page(items, r, "list");
        o.addProperty("page", r.page());
        return o;
    }

    private JsonObject byMobile(String mobile) {
        return s.find("users", "mobile", mobile);
    }

    private static String need(Req r, String name, String cause) {
        String v = r.p(name);
        if (v == null) throw refuse(cause);
        return v;
    }

    private int intId(JsonObject u) {
        return Integer.parseInt(str(u, "userId"));
    }

    private List<JsonObject> orders(Req r) {
        return s.mine("xsOrders", r);
    }

    private BigDecimal sum(List<JsonObject> items, String field) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : items) t = t.add(dec(o, field));
        return t;
    }

    // ------------------------------------------------------------------ sign-in, sign-up, passwords

    private void account() {
        open("getVersion", r -> s.obj("xsVersion").deepCopy());
        open("reportMobileInfo", r -> {
            s.coll("xsDevices").add(json("mobileId", need(r, "mobileId", "缺少设备号"), "version", r.p("version"),
                    "type", r.p("type"), "channel", r.p("channel"), "time", now("yyyy-MM-dd HH:mm:ss")));
            return null;
        });
        open("login", r -> {
            String name = need(r, "username", "请输入账号");
            String pwd = need(r, "password", "请输入密码");
            JsonObject u = name.contains("@") ? s.find("users", "email", name) : byMobile(name);
            if (u == null) throw refuse(6, "账号不存在");
            if (str(u, "password") == null || !md5(pwd).equalsIgnoreCase(str(u, "password")))
                throw refuse(4, "账号或密码错误");
            r.signIn(u);
            return loginInfo(u);
        });
        open("logout", r -> {
            s.endSession(r.token);
            r.setCookie = "SESSION=; Path=/; Max-Age=0";
            return null;
        });
        // The SMS code is sent to the mobile; its "rcode" (request code) goes back with the code.
        open("sendMcode", r -> {
            String mobile = mobile(r, 5);
            if (byMobile(mobile) != null) throw refuse("该手机号已注册");
            return sms(mobile);
        });
        open("register", r -> {
            String mobile = mobile(r, 2);
            if (byMobile(mobile) != null) throw refuse(4, "该手机号已注册");
            checkSms(r, mobile, 5, 6);
            String nick = need(r, "nickname", "请输入昵称");
            if (!nick.matches("[\\w\\u4e00-\\u9fa5]{2,16}")) throw refuse(7, "昵称不可用");
            if (s.find("users", "nickName", nick) != null) throw refuse(8, "该昵称已被使用");
            JsonObject u = s.obj("content").getAsJsonObject("newUser").deepCopy();
            String id = s.nextId("");
            u.addProperty("userId", id);
            u.addProperty("uId", id);
            u.addProperty("mobile", mobile);
            u.addProperty("nickName", nick);
            u.addProperty("password", md5(need(r, "password", "请输入密码")));
            u.addProperty("registerTime", now("yyyy-MM-dd HH:mm:ss"));
            s.coll("users").add(u);
            return json("userId", Integer.parseInt(id));
        });
        auth("updatePassword", r -> {
            if (!md5(need(r, "oldpwd", "请输入原密码")).equalsIgnoreCase(str(r.user, "password")))
                throw refuse(4, "原密码错误");
            String pwd = need(r, "newpwd", "请输入新密码");
            if (!pwd.equals(r.p("password"))) throw refuse(5, "两次输入的密码不一致");
            r.user.addProperty("password", md5(pwd));
            return null;
        });
        // Finding a password back: the account, then a code to its mobile (or a mail), then the new one.
        open("reset2Password", r -> {
            String account = need(r, "account", "请输入账号");
            JsonObject u = account.contains("@") ? s.find("users", "email", account) : byMobile(account);
            if (u == null) throw refuse("账号不存在");
            String mail = str(u, "email");
            JsonArray ways = new JsonArray();
            ways.add("手机");
            if (mail != null && !mail.isEmpty()) ways.add("邮箱");
            return json("mobileCode", str(u, "mobile"), "emailAddress", mail == null ? "" : mail, "selectType", ways);
        });
        open("sendResetPWCode", r -> {
            String mobile = mobile(r, 4);
            if (byMobile(mobile) == null) throw refuse(4, "账号不存在");
            return sms(mobile);
        });
        open("resetPasswordByMobile", r -> {
            String mobile = mobile(r, 4);
            checkSms(r, mobile, 5, 6);
            JsonObject u = byMobile(mobile);
            if (u == null) throw refuse(4, "账号不存在");
            u.addProperty("password", md5(need(r, "newpw", "请输入新密码")));
            return json("username", str(u, "nickName"), "phone", mobile);
        });
        open("sendResetPWCodeWithMail", r -> {
            JsonObject u = s.find("users", "email", need(r, "mail", "请输入邮箱"));
            if (u == null) throw refuse("该邮箱未绑定账号");
            System.out.println("[mail stand-in] reset link to " + str(u, "email"));
            return json("email", str(u, "email"));
        });
    }

    /** The mobile asked about; a refusal with the code given when it is no mobile number. */
    private static String mobile(Req r, int code) {
        String mobile = r.p("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw refuse(code, "手机号码不正确");
        return mobile;
    }

    private JsonObject sms(String mobile) {
        String code = s.sendSms(mobile);
        String rcode = md5(mobile + code).substring(0, 8);
        s.obj("xsRcodes").addProperty(mobile, rcode);
        return json("rcode", rcode);
    }

    /** The SMS code sent to the mobile under this request code (rcode): refused with noCode or wrongCode. */
    private void checkSms(Req r, String mobile, int noCode, int wrongCode) {
        String rcode = str(s.obj("xsRcodes"), mobile);
        if (rcode == null || !rcode.equals(r.p("rcode"))) throw refuse(noCode, "验证码已过期，请重新获取");
        if (!r.p("mcode").equals(s.smsCode(mobile))) throw refuse(wrongCode, "验证码不正确");
        s.checkSms(mobile, r.p("mcode"));
        s.obj("xsRcodes").remove(mobile);
    }

    private JsonObject loginInfo(JsonObject u) {
        List<JsonObject> mine = s.where("xsOrders", o -> str(u, "userId").equals(str(o, "userId")));
        // "id": the middle version's plan (its pages' "1") once the user holds it, else 0; its purchase page sends it
        // as the plan of an addition (appendDo) and tells a first purchase (0) from an addition by it
        boolean joined = mine.stream().anyMatch(o -> MID_PLAN.equals(str(o, "planId")) && !AppServer.bool(o, "quit"));
        return json("userId", intId(u), "id", joined ? Integer.parseInt(MID_PLAN) : 0, "nickname", str(u, "nickName"),
                "headpath", headPath(u), "yuer", dec(u, "balance").doubleValue(),
                "haspaypassword", str(u, "payPassword") != null, "remUrl", "",
                "income", mine.stream().anyMatch(o -> !AppServer.bool(o, "quit") && dec(o, "interest").signum() > 0),
                "affiche", s.where("xsMessages", m -> str(u, "userId").equals(str(m, "userId"))
                        && "0".equals(str(m, "isReaded"))).size() > 0);
    }

    /** The portrait as the pages compose it: a path under this backend beginning with "/" ("" for none). */
    static String headPath(JsonObject u) {
        String pic = str(u, "picture");
        return pic == null || pic.isEmpty() ? "" : "/files/" + pic.substring(pic.lastIndexOf('/') + 1);
    }

    // ------------------------------------------------------------------ the user's pages

    private void mine() {
        auth("myAssetIndex", r -> json("safelevel", safeLevel(r.user)));
        auth("checkUserInfo", r -> authInfo(r.user));
        auth("myAsset", r -> {
            List<JsonObject> orders = orders(r);
            List<JsonObject> open = new ArrayList<>(), closed = new ArrayList<>();
            for (JsonObject o : orders) (AppServer.bool(o, "quit") ? closed : open).add(o);
            JsonObject a = json("totalFinancePlanAmount", sum(orders, "amount").doubleValue(),
                    "currentFinancePlanAmount", sum(open, "amount").doubleValue(),
                    "totalFinancePlanInterest", sum(orders, "interest").doubleValue(),
                    "alreadyFinancePlanCollectAmount", sum(closed, "amount").add(sum(closed, "interest")).doubleValue(),
                    "alreadyFinancePlanCollectCount", closed.size(),
                    "notFinancePlanCollectAmount", sum(open, "amount").add(sum(open, "interest")).doubleValue(),
                    "notFinancePlanCollectCount", open.size(),
                    "totalFinancePlanSuccessBidAmount", sum(orders, "amount").doubleValue(),
                    "totalFinancePlanSuccessBidCount", orders.size(),
                    "weightingAvgIncomeRate", avgRate(orders));
            JsonObject info = authInfo(r.user);
            for (String k : new String[]{"mobileValidated", "idCardValidated", "emailValidated", "isOpenHuiFu"})
                a.add(k, info.get(k));
            return a;
        });
        auth("myDayAddIndex", r -> {
            List<JsonObject> orders = orders(r);
            BigDecimal assets = sum(orders, "amount").add(sum(orders, "interest"));
            JsonObject last = orders.isEmpty() ? null : orders.get(orders.size() - 1);
            return json("financeplanAsseets", assets.doubleValue(), "joinAmount", sum(orders, "amount").doubleValue(),
                    "totalAsseetsAmout", assets.add(dec(r.user, "balance")).doubleValue(),
                    "weightingAvgIncomeRate", avgRate(orders),
                    "financePlanSubPointId", last == null ? 0 : Integer.parseInt(str(last, "planId")));
        });
        // the user's cards: the card pages read "list", the depository (huifu) card pager "list_huifu", the oldest
        // version's fund card page those at the fund house ("list_sumi") with where the user stands there
        auth("bankCardList", r -> {
            JsonArray cards = array(s.mine("cards", r)).deepCopy();
            for (JsonElement c : cards) { // the bank's logo, a path beginning with "/"
                JsonObject bank = s.find("xsBanks", "bankName", str(c.getAsJsonObject(), "bankName"));
                c.getAsJsonObject().addProperty("picture", bank == null ? "" : str(bank, "pic"));
            }
            JsonObject o = OldXsEndpoints.fundHouseCards(s, r);
            o.add("list", cards);
            o.add("list_huifu", cards.deepCopy());
            return o;
        });
        auth("sendBindCode", r -> sms(mobile(r, 5)));
        auth("authMobileDo", r -> {
            String mobile = mobile(r, 5);
            checkSms(r, mobile, 6, 7);
            if (byMobile(mobile) != null && byMobile(mobile) != r.user) throw refuse(8, "该手机号已被使用");
            r.user.addProperty("mobile", mobile);
            return null;
        });
        auth("authIdCardDo", r -> {
            if (AppServer.bool(r.user, "idCardValidated")) throw refuse(4, "您已完成实名认证");
            String id = need(r, "idCard", "请输入身份证号");
            if (!id.matches("\\d{17}[\\dXx]")) throw refuse("身份证号格式错误");
            r.user.addProperty("realname", need(r, "realName", "请输入真实姓名"));
            r.user.addProperty("idCard", id);
            r.user.addProperty("idCardValidated", true);
            return null;
        });
        auth("uploadPic", r -> {
            byte[] pic = r.files.get("picfile");
            if (pic == null) throw refuse(5, "请选择图片");
            String name = "head-" + r.uid() + "-" + s.nextId("") + ".jpg";
            s.uploads.put(name, pic);
            r.user.addProperty("picture", r.base + "files/" + name);
            return json("headpath", headPath(r.user));
        });
        // the uploaded files (portraits, diary pictures) under the paths this backend gives
        s.on("GET", PREFIX + "files/{name}", false, r -> {
            byte[] b = s.uploads.get(r.p("name"));
            if (b == null) throw new Fail(404, "文件不存在");
            return new Raw("image/jpeg", b);
        });
        open("afficheList", r -> list(s, s.where("xsAffiches", a -> true), r));
        // NetServiceManager.obtainUserPrivateMSG sends the page size under "page" (the first page of that many) and
        // which messages under isReaded ("" for all); the message page shows the text as afficheContent
        auth("myMessageList", r -> {
            String read = r.p("isReaded");
            List<JsonObject> mine = s.where("xsMessages", m -> r.uid().equals(str(m, "userId"))
                    && (read == null || read.isEmpty() || read.equals(str(m, "isReaded"))));
            JsonArray list = new JsonArray();
            for (JsonObject m : mine.subList(0, Math.min(r.p("page") == null ? 10 : Integer.parseInt(r.p("page")), mine.size()))) {
                JsonObject c = m.deepCopy();
                c.addProperty("afficheContent", str(m, "content"));
                list.add(c);
            }
            return json("list", list, "totalCount", mine.size());
        });
    }

    private JsonObject authInfo(JsonObject u) {
        String mail = str(u, "email");
        return json("mobile", str(u, "mobile"), "mobileValidated", true,
                "idCardValidated", AppServer.bool(u, "idCardValidated"), "emailValidated", mail != null && !mail.isEmpty(),
                "isOpenHuiFu", "OPEN".equals(str(u, "openDepositorystatus")), "safelevel", safeLevel(u));
    }

    private int safeLevel(JsonObject u) {
        int level = 1;
        if (AppServer.bool(u, "idCardValidated")) level++;
        if (str(u, "payPassword") != null) level++;
        return level;
    }

    private double avgRate(List<JsonObject> orders) {
        BigDecimal amount = BigDecimal.ZERO, weighted = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            JsonObject plan = s.find("xsPlans", "id", str(o, "planId"));
            BigDecimal a = dec(o, "amount");
            amount = amount.add(a);
            weighted = weighted.add(a.multiply(dec(plan, "expectedRate")));
        }
        return amount.signum() == 0 ? 0 : weighted.divide(amount, 2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    // ------------------------------------------------------------------ plans, loans, contracts

    private void plans() {
        open("plancomments", r -> list(s, s.where("xsComments", c -> str(c, "financePlanId").equals(r.p("planId"))), r));
        // refusal codes of a first purchase: not allowed 5, no plan 10, sale stopped 11, full 12, balance 14;
        // of an addition: not allowed 5, no plan 6, stopped 7, full 8, balance 11
        auth("buyDo", r -> join(r, true, new int[]{5, 10, 11, 12, 14}));
        auth("appendDo", r -> join(r, false, new int[]{5, 6, 7, 8, 11}));
        // the loans the user's plan money is lent to (what the user holds in the plan spread over them by their contract
        // amounts), and one loan's repayment phases and contract
        auth("bidDetail", r -> {
            List<JsonObject> loans = s.where("xsLoans", l -> str(l, "planId").equals(r.p("fplanId"))), mine = new ArrayList<>();
            BigDecimal held = sum(s.where("xsOrders", o -> r.uid().equals(str(o, "userId"))
                    && str(o, "planId").equals(r.p("fplanId")) && !AppServer.bool(o, "quit")), "amount");
            BigDecimal all = sum(loans, "contactAmount");
            for (JsonObject l : loans) {
                JsonObject d = l.deepCopy();
                money(d, "lendAmount", held.multiply(dec(l, "contactAmount")).divide(all, 2, java.math.RoundingMode.HALF_UP));
                mine.add(d);
            }
            return list(s, mine, r);
        });
        auth("inBidDetailList", r -> {
            JsonObject loan = loan(r.p("loanId"));
            int months = loan.get("loanMonths").getAsInt(), paid = months - loan.get("remainLoanMonths").getAsInt();
            BigDecimal principal = dec(loan, "contactAmount");
            BigDecimal each = principal.divide(BigDecimal.valueOf(months), 2, java.math.RoundingMode.HALF_UP);
            BigDecimal monthlyRate = dec(loan, "interest").divide(BigDecimal.valueOf(1200), 10, java.math.RoundingMode.HALF_UP);
            List<JsonObject> phases = new ArrayList<>();
            BigDecimal left = principal;
            java.time.LocalDate start = java.time.LocalDate.parse(str(loan, "passTime").substring(0, 10));
            for (int n = 1; n <= months; n++) {
                BigDecimal interest = left.multiply(monthlyRate).setScale(2, java.math.RoundingMode.HALF_UP);
                BigDecimal base = n == months ? left : each;
                JsonObject ph = json("phaseNumber", n, "repayDate", start.plusMonths(n).toString(),
                        "loanPhaseStatus", n <= paid ? "已还款" : "待还款");
                money(ph, "repayPrincipal", base);
                money(ph, "repayInterest", interest);
                money(ph, "repayPrincipalAndInterest", base.add(interest));
                // the same phase under the names the oldest version's loan page reads
                ph.addProperty("phaseOrdFrmNO", n);
                ph.addProperty("ordFrmRepayDate", str(ph, "repayDate"));
                ph.add("ordFrmRepayTotalAmt", ph.get("repayPrincipalAndInterest"));
                ph.add("phaseStatus", ph.get("loanPhaseStatus"));
                ph.add("loanerVo", json("loanerName", str(loan, "userName"), "passtime", str(loan, "passTime")));
                phases.add(ph);
                left = left.subtract(base);
            }
            return list(s, phases, r);
        });
        auth("agreementInfo", r -> {
            JsonObject loan = loan(r.p("loanId"));
            return json("loanId", str(loan, "loanId"), "html", "<h3>借款合同</h3><p>借款标题：" + str(loan, "loanTitle")
                    + "</p><p>借款人：" + str(loan, "userName") + "</p><p>借款金额：" + str(loan, "contactAmount")
                    + "元，年利率" + str(loan, "interest") + "%，期限" + str(loan, "loanMonths") + "个月。</p><p>出借人："
                    + str(r.user, "realname") + "</p>");
        });
    }

    /**
     * What the middle version's purchase page checks in a plan's details (financePlanDetail, served with the oldest
     * version's): the balance, and 1 = yes for a bound card, real name, depository account, sale open, amount left and the
     * plan's state normal (not marked "abnormal").
     */
    static void buyChecks(AppServer s, Req r, JsonObject plan, JsonObject d) {
        if (r.user == null) return;
        boolean open = "OPEN".equals(str(r.user, "openDepositorystatus"));
        d.addProperty("availablePoints", dec(r.user, "balance").doubleValue());
        d.addProperty("bangding", s.mine("cards", r).isEmpty() ? 0 : 1);
        d.addProperty("allowLend", AppServer.bool(r.user, "idCardValidated") ? 1 : 0);
        d.addProperty("openHuifu", open ? 1 : 0);
        d.addProperty("planstop", AppServer.bool(plan, "stopped") ? 0 : 1);
        d.addProperty("planman", dec(plan, "avaiablePricipal").signum() > 0 ? 1 : 0);
        d.addProperty("checkplan", AppServer.bool(plan, "abnormal") ? 0 : 1);
        d.addProperty("isOpenAutoBidLoanForHuifu", open);
    }

    private JsonObject plan(String id) {
        JsonObject p = s.find("xsPlans", "id", id);
        if (p == null) throw refuse("计划不存在");
        return p;
    }

    private JsonObject loan(String id) {
        JsonObject l = s.find("xsLoans", "loanId", id);
        if (l == null) throw refuse("借款不存在");
        return l;
    }

    /** A first purchase of the plan or an addition to it: the amount leaves the balance and joins the plan. */
    private JsonObject join(Req r, boolean first, int[] codes) {
        // the middle version's first purchase names its plan by the user info's id, 0 before joining
        JsonObject plan = s.find("xsPlans", "id", first && "0".equals(r.p("id")) ? MID_PLAN : r.p("id"));
        if (plan == null) throw refuse(codes[1], "请选择理财计划后重试");
        if (AppServer.bool(plan, "stopped")) throw refuse(codes[2], "当前理财计划已经停止申请");
        BigDecimal amount = dec(need(r, "joinAmount", "请输入金额"));
        List<JsonObject> mine = s.where("xsOrders", o -> r.uid().equals(str(o, "userId")) && str(plan, "id").equals(str(o, "planId")) && !AppServer.bool(o, "quit"));
        if (first && !mine.isEmpty()) throw refuse(codes[0], "您已加入该计划，请追加");
        if (!first && mine.isEmpty()) throw refuse(codes[0], "您尚未加入该计划");
        if (amount.compareTo(dec(plan, "minBuyerAmount")) < 0) throw refuse("最低加入金额为" + str(plan, "minBuyerAmount") + "元");
        if (amount.compareTo(dec(plan, "avaiablePricipal")) > 0) throw refuse(codes[3], "当前理财计划已经满额");
        if (amount.compareTo(dec(r.user, "balance")) > 0) throw refuse(codes[4], "余额不足");
        AppServer.add(r.user, "balance", amount.negate());
        AppServer.add(plan, "avaiablePricipal", amount.negate());
        if (first) {
            JsonObject o = json("id", s.nextId("XO"), "userId", r.uid(), "planId", str(plan, "id"), "interest", "0.00",
                    "cashDrawType", r.p("cashDrawType"), "quit", false, "buyTime", now("yyyy-MM-dd HH:mm:ss"));
            money(o, "amount", amount);
            s.coll("xsOrders").add(o);
        } else {
            AppServer.add(mine.get(0), "amount", amount);
        }
        diary(r.user, first ? "BUY_FINANCEPLAN" : "ADD_TO_FINANCEPLAN", (first ? "加入" : "追加") + str(plan, "name") + amount.toPlainString() + "元", str(plan, "id"));
        return json("balance", dec(r.user, "balance").doubleValue());
    }

    // ------------------------------------------------------------------ timeline

    private void diaries() {
        auth("timeLineList", r -> {
            List<JsonObject> mine = s.mine("xsDiaries", r);
            List<JsonObject> items = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject d = mine.get(i).deepCopy();
                d.addProperty("regedDay", regedDay(r.user));
                items.add(d);
            }
            return list(s, items, r);
        });
        auth("addTimeLine", r -> {
            String text = r.p("comments");
            if ((text == null || text.trim().isEmpty()) && r.files.isEmpty()) throw refuse("请输入日记内容");
            JsonObject d = diary(r.user, "WRITE_DIARY", text == null ? "" : text, r.p("financePlanId"));
            JsonArray small = new JsonArray();
            for (int i = 1; r.files.containsKey("picfile" + i); i++) {
                String name = "diary-" + r.uid() + "-" + s.nextId("") + ".jpg";
                s.uploads.put(name, r.files.get("picfile" + i));
                small.add("/files/" + name);
            }
            d.getAsJsonObject("image").add("small", small);
            d.getAsJsonObject("image").add("big", small.deepCopy());
            if (r.files.containsKey("soundfile")) {
                String name = "voice-" + r.uid() + "-" + s.nextId("") + ".mp3";
                s.uploads.put(name, r.files.get("soundfile"));
                d.addProperty("sound", "/files/" + name);
                d.addProperty("timelong", r.p("timelong"));
            }
            return json("id", d.get("id"));
        });
    }

    /** A timeline entry of the user: what happened (activeType), its text, pictures and voice. */
    private JsonObject diary(JsonObject u, String type, String text, String planId) {
        JsonObject d = json("id", Integer.parseInt(s.nextId("")), "userId", str(u, "userId"), "activeType", type,
                "comments", text, "createTime", String.valueOf(System.currentTimeMillis()), "sound", "", "timelong", "0",
                "financePlanSubPointId", planId == null ? "" : planId);
        d.add("image", json("small", new JsonArray(), "big", new JsonArray()));
        s.coll("xsDiaries").add(d);
        return d;
    }

    private int regedDay(JsonObject u) {
        String reg = str(u, "registerTime");
        if (reg == null) return 1;
        return (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(reg.substring(0, 10)),
                java.time.LocalDate.now()) + 1;
    }
}
