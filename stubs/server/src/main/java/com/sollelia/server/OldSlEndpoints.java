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

        // Start-up: version, maintenance and the insurance line.
        s.on("GET", PREFIX + "init/1/{size}", false, r -> json("sunShineDesp", str(sl, "sunShineDesp"),
                "sunShineUrl", own(r, str(sl, "sunShineUrl")), "maintenanceInfo", json("status", str(sl, "maintenance")),
                "version", sl.get("version"), "advertStatus", false, "splash", null));

        // Home: plans, functions and the user's figures; feedback; notices and messages.
        s.on("POST", PREFIX + "homepageNew/product/list", false, r -> {
            JsonObject d = json("sunShineDesp", str(sl, "sunShineDesp"), "sunShineUrl", own(r, str(sl, "sunShineUrl")),
                    "screenAdv", null, "showGroup", s.coll("slFunds").size() > 0, "plans", plans(s, null), "menus", sl.get("menus"),
                    "couponCount", r.user == null ? "0" : String.valueOf(coupons(s, r, "UNUSED").size()),
                    "yestodayInterest", r.user == null ? "0.00" : yesterdayInterest(s, r).toPlainString(),
                    "read", r.user != null && s.mine("messages", r).stream().anyMatch(m -> !bool(m, "read")),
                    "pictureUrl", "", "landingPageUrl", "", "financePlanIds", planIds(s));
            for (java.util.Map.Entry<String, JsonElement> e : sl.getAsJsonObject("group").entrySet()) d.add(e.getKey(), e.getValue());
            return d;
        });
        s.on("POST", PREFIX + "add/feedback", false, r -> {
            String content = r.p("content");
            if (content == null) throw new Fail(1001, "请输入反馈内容");
            s.coll("feedback").add(json("userId", r.uid(), "content", content, "source", r.p("frameworkSource")));
            return null;
        });
        // notices with their time in milliseconds, as the list and the detail read it
        s.on("GET", PREFIX + "affiche/list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.coll("slAffiches")) out.add(affiche(e.getAsJsonObject()));
            return out;
        });
        s.on("GET", PREFIX + "affiche/{id}", false, r -> {
            JsonObject a = affiche(s.need("slAffiches", "id", r.p("id"), "公告不存在"));
            a.addProperty("afficheContent", str(a, "content"));
            return a;
        });
        // the user's messages, ten a page, newest first; reading one marks it read
        s.on("GET", PREFIX + "my/message/{page}", false, r -> {
            user(r);
            java.util.List<JsonObject> mine = s.mine("messages", r);
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonArray out = new JsonArray();
            int page = Math.max(1, Integer.parseInt(r.p("page")));
            for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++)
                out.add(json("id", str(mine.get(i), "contentId"), "title", str(mine.get(i), "title"), "date",
                        str(mine.get(i), "createTime"), "isRead", String.valueOf(bool(mine.get(i), "read"))));
            return out;
        });
        s.on("GET", PREFIX + "my/message/get/{id}", false, r -> {
            user(r);
            JsonObject m = mine(s, r, "messages", "contentId", r.p("id"), "消息不存在");
            m.addProperty("read", true);
            return json("id", str(m, "contentId"), "title", str(m, "title"), "date", str(m, "createTime"), "content",
                    str(m, "content"));
        });
        // the funds in the plan list's shape (FundListActivity opens a fund by the id)
        s.on("GET", PREFIX + "routinePlan/xsPlan/list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.coll("slFunds")) {
                JsonObject f = e.getAsJsonObject();
                out.add(json("id", str(f, "fundCode"), "planName", str(f, "fundName"), "interest", str(f, "percentSevenDays") + "%",
                        "lockdays", "万份收益" + str(f, "incomePerTenThousand"), "minAmount", str(f, "minShenBuy"), "progress", "0",
                        "leftTime", "0", "planBeginSellingTime", 0L, "url", "", "sunShineDesp", str(sl, "sunShineDesp")));
            }
            return out;
        });
        // the static pages the web screen opens (investor rights, the fund account's authorisation protocol)
        s.on("GET", PREFIX + "page/{name}", false, r -> {
            JsonObject page = sl.getAsJsonObject("pages").getAsJsonObject(r.p("name").replace(".html", ""));
            AppServer.Raw html = AppServer.Raw.html(page == null ? page("页面不存在", "") : page(str(page, "title"), str(page, "body")));
            if (page == null) html.status = 404;
            return html;
        });
        // contracts: one of the user's loan shares (order_loan), a plan's agreement, the loans a joining amount goes to
        s.on("GET", PREFIX + "contract/agreement/{id}", false, r -> {
            JsonObject u = user(r);
            String[] ids = r.p("id").split("_");
            JsonObject order = mine(s, r, "slOrders", "id", ids[0], "订单不存在");
            JsonObject loan = ids.length > 1 ? s.find("xsLoans", "loanId", ids[1]) : null;
            if (loan == null || !str(order, "planId").equals(str(loan, "planId"))) throw new Fail(1080, "合同不存在");
            return json("html", page("借款合同", "出借人：" + str(u, "realname") + "<br>借款人：" + str(loan, "userName") + "<br>借款："
                    + str(loan, "loanTitle") + "<br>出借金额：" + lent(s, order, loan) + "元<br>年化利率：" + str(loan, "interest")
                    + "%<br>期限：" + str(loan, "loanMonths") + "个月"));
        });
        s.on("GET", PREFIX + "contract/template/{id}", false, r -> {
            JsonObject p = plan(s, r.p("id"));
            return json("html", page(str(p, "planName") + "协议", "计划名称：" + str(p, "planName") + "<br>预期年化收益率："
                    + str(p, "interest") + "%<br>锁定期：" + str(p, "lockDays") + "天<br>起投金额：" + str(p, "minBuyAmount") + "元"));
        });
        s.on("GET", PREFIX + "contract/loan/intention", false, r -> {
            JsonObject p = plan(s, r.p("financeId"));
            BigDecimal amount = dec(r.p("joinAmount"));
            StringBuilder rows = new StringBuilder("加入金额：" + amount.toPlainString() + "元");
            java.util.List<JsonObject> loans = loans(s, str(p, "id"));
            for (JsonObject l : loans)
                rows.append("<br>").append(str(l, "loanTitle")).append("（").append(str(l, "userName")).append("）：")
                        .append(share(amount, l, loans).toPlainString()).append("元");
            return json("html", page("借款意向推荐确认函", rows.toString()));
        });

        // Sign-in, registration, password recovery.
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
            // the app encodes the nickname twice; the router decoded it once
            String nick = java.net.URLDecoder.decode(r.p("nick"), "UTF-8");
            if (s.find("users", "nickName", nick) != null) throw new Fail(1002, "该昵称已被使用");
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

        // Plans: details, order, pay type, purchase.
        s.on("GET", PREFIX + "product/plan/detail/{id}", false, r -> planDetail(r, plan(s, r.p("id")), r.user));
        s.on("GET", PREFIX + "bankcard/usableBanks", false, r -> sl.get("banks"));
        s.on("GET", PREFIX + "homepage/banner/plan/list/{ids}", false, r -> plans(s, java.util.Arrays.asList(r.p("ids").split(","))));
        s.on("GET", PREFIX + "product/plan/showOrderMoney/{amount}/{id}", false, r -> {
            JsonObject u = user(r);
            JsonObject plan = plan(s, r.p("id"));
            BigDecimal amount = dec(r.p("amount"));
            BigDecimal balance = dec(u, "balance");
            BigDecimal card = amount.subtract(balance).max(BigDecimal.ZERO);
            java.util.List<JsonObject> cards = s.mine("slBindCards", r);
            return json("orderAmount", amount.toPlainString(), "availablePoints", balance.min(amount).toPlainString(),
                    "bankCardAmount", card.toPlainString(), "couponCount", String.valueOf(usableCoupons(s, r, amount).size()),
                    "incomeDay", str(plan, "incomeDay"), "availablePointBuy", String.valueOf(card.signum() == 0),
                    "expireContinueButStatus", bool(plan, "continuable"), "userBindCardVo", cards.isEmpty() ? null : cards.get(0));
        });
        // the coupons this amount may use (their minimum reached): one deduction coupon, rate coupons (加息券, the rate
        // as a fraction) up to the maximum added rate
        s.on("GET", PREFIX + "product/plan/buy/availableCoupons/{amount}/{planId}", false, r -> {
            user(r);
            plan(s, r.p("planId"));
            JsonArray list = new JsonArray();
            for (JsonObject c : usableCoupons(s, r, dec(r.p("amount")))) {
                boolean rate = "COUPONS_PLUS".equals(str(c, "couponType"));
                list.add(json("id", str(c, "id"), "couponName", str(c, "couponName"), "couponType", rate ? "加息券" : "抵扣券",
                        "couponValue", rate ? dec(c, "couponValue").movePointLeft(2).toPlainString() : str(c, "couponValue"),
                        "disCouponValue", str(c, "disCouponValue")));
            }
            return json("myCouponCountMax", 1, "myCouponRateMax", dec(str(sl, "couponRateMax")).movePointLeft(2), "myCoupon", list);
        });
        // a card part is paid on the bank's cashier page: the order waits there until the page confirms it
        s.on("POST", PREFIX + "product/plan/payType", false, r -> {
            JsonObject u = user(r);
            JsonObject plan = plan(s, r.p("planId"));
            BigDecimal amount = dec(r.p("amount")), cardAmount = dec(r.p("cardAmount"));
            checkBuy(s, r, u, plan, amount, cardAmount, r.p("couponIds"));
            if (cardAmount.signum() <= 0) return json("payType", "BALANCE", "url", "", "payChannel", "");
            String id = s.nextId("SLP");
            s.coll("slPayOrders").add(json("id", id, "userId", r.uid(), "planId", str(plan, "id"), "amount", amount.toPlainString(),
                    "cardAmount", cardAmount.toPlainString(), "couponIds", r.p("couponIds"), "cardNumber", r.p("cardNumber"),
                    "expireContinue", r.p("expireContinue"), "status", "WAIT"));
            return json("payType", "CASHIER", "url", r.base + PREFIX + "bank/cashier?orderId=" + id + "&sign=" + md5("cashier" + id),
                    "payChannel", "YEEPAY");
        });
        Handler cashier = r -> {
            JsonObject o = s.find("slPayOrders", "id", r.p("orderId"));
            if (o == null || !md5("cashier" + str(o, "id")).equals(r.p("sign"))) return AppServer.Raw.html(page("收银台", "请求无效"));
            // the payment house's success address, which the app's pay screen watches for (app.Constants.YEEPAYSUCCESS)
            String done = "https://ok.yeepay.com/paymobile/query/pay/success?orderId=" + str(o, "id");
            if ("POST".equals(r.method) && "WAIT".equals(str(o, "status"))) {
                JsonObject u = s.need("users", "userId", str(o, "userId"), "用户不存在");
                JsonObject result = buy(s, u, plan(s, str(o, "planId")), dec(o, "amount"), dec(o, "cardAmount"), str(o, "couponIds"),
                        str(o, "expireContinue"));
                o.addProperty("status", "PAID");
                o.add("result", result);
            }
            if ("PAID".equals(str(o, "status")))
                return AppServer.Raw.html(page("收银台", "支付成功<br><a href=\"" + done + "\">返回商户</a>"));
            return AppServer.Raw.html(page("收银台", "银行卡支付 " + str(o, "cardAmount") + "元（尾号" + last4(str(o, "cardNumber"))
                    + "）<form method=\"post\"><input type=\"hidden\" name=\"orderId\" value=\"" + str(o, "id")
                    + "\"><input type=\"hidden\" name=\"sign\" value=\"" + r.p("sign") + "\"><button type=\"submit\">确认支付</button></form>"));
        };
        s.on("GET", PREFIX + "bank/cashier", false, cashier);
        s.on("POST", PREFIX + "bank/cashier", false, cashier);
        s.on("POST", PREFIX + "product/plan/buy/status/{id}", false, r -> {
            user(r);
            JsonObject o = mine(s, r, "slPayOrders", "id", r.p("id"), "订单不存在");
            if (!"PAID".equals(str(o, "status"))) throw new Fail(1013, "支付结果确认中");
            return o.get("result");
        });
        s.on("POST", PREFIX + "product/plan/buy/submit", false, r -> {
            JsonObject u = user(r);
            checkPayPassword(u, r.p("payPassword"));
            return buy(s, u, plan(s, r.p("planId")), dec(r.p("amount")), dec(r.p("cardAmount")), r.p("couponIds"), r.p("expireContinue"));
        });
        // who joined the plan, newest first
        s.on("GET", PREFIX + "product/plan/record/list/{plan}/{page}/{size}", false, r -> {
            java.util.List<JsonObject> orders = s.where("slOrders", o -> r.p("plan").equals(str(o, "planId")));
            java.util.Collections.reverse(orders);
            int page = Integer.parseInt(r.p("page")), size = Integer.parseInt(r.p("size"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(orders.size(), page * size); i++) {
                JsonObject buyer = s.find("users", "userId", str(orders.get(i), "userId"));
                list.add(json("nickName", mask(str(buyer, "mobile")), "amount", str(orders.get(i), "amount"), "createTime",
                        date(Long.parseLong(str(orders.get(i), "buyTime")))));
            }
            return json("count", String.valueOf(orders.size()), "page", page, "userJoinList", list);
        });
        // binding a card through the ChinaPay plugin: the plugin's order, whose state the plugin's answer sets
        s.on("POST", PREFIX + "chinapay/bindCard", false, r -> {
            user(r);
            String number = r.need("bankCardNo", "请输入银行卡号");
            if (!number.matches("\\d{12,19}")) throw new Fail(1014, "请输入正确的银行卡号");
            if (bank(sl, r.p("bankId")) == null) throw new Fail(1015, "请选择银行");
            String id = s.nextId("CP"), time = AppServer.now("yyyyMMddHHmmss");
            s.coll("slCardBinds").add(json("merchantOrderId", id, "userId", r.uid(), "bankId", r.p("bankId"), "cardNumber", number,
                    "status", "WAITTING"));
            String merchant = str(sl, "chinapayMerchantId");
            return json("merchantId", merchant, "merchantOrderId", id, "merchantOrderTime", time, "orderKey", md5("key" + id),
                    "sign", md5(merchant + id + time));
        });
        s.on("POST", PREFIX + "chinapay/isBindStatus/{id}", false, r -> {
            user(r);
            return json("status", str(mine(s, r, "slCardBinds", "merchantOrderId", r.p("id"), "订单不存在"), "status"));
        });
        // the share page: the user's invitation
        s.on("GET", PREFIX + "getSharePage", false, r -> {
            JsonObject sh = sl.getAsJsonObject("share");
            return json("title", str(sh, "title"), "content", str(sh, "content"), "pic", str(sh, "pic"), "url",
                    own(r, str(sh, "url")) + (r.user == null ? "" : "?recommender=" + str(r.user, "mobile")));
        });
        s.on("GET", PREFIX + "product/plan/userBindCards", false, r -> {
            user(r);
            return array(s.mine("slBindCards", r));
        });

        // Funds: details with their curves, subscription (the fund house's order) before paying.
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
            f.addProperty("realname", u == null ? "" : str(u, "realname"));
            f.addProperty("emaill", u == null ? "" : str(u, "email"));
            JsonObject account = u == null || str(u, "idCard") == null ? null : s.find("seltadexAccounts", "identityNo", str(u, "idCard"));
            // an account opened here has a temporary trade password and signs in by the mobile: authorised by an SMS code
            String temporary = String.valueOf(account != null && bool(account, "temporaryPassword"));
            f.add("fundAccountStatus", json("status", account != null ? "1" : "0", "isTemporaryPassword", temporary,
                    "setMobileLogin", temporary, "realName", u == null ? "" : str(u, "realname"), "userName",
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
        // opening the account at the fund house (a plain stand-in of its registration): the code sent to the user's
        // mobile, the banks it takes cards of, its regions ({code: name}) and the banks' branches in a city; the card
        // then waits for its bank's check (bindWay 1: an SMS code to the card's mobile, 2: a small remittance)
        s.on("POST", PREFIX + "fund123/account/sendRegSms", false, r -> {
            s.sendSms(str(user(r), "mobile"));
            return null;
        });
        s.on("GET", PREFIX + "fund123/card/list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.coll("xsFundBanks")) {
                JsonObject b = e.getAsJsonObject();
                out.add(json("bankSerial", str(b, "BankSerial"), "bankName", str(b, "BankName"), "bindWay", str(b, "BindWay"),
                        "limitDescribe", str(b, "LimitDescribe"), "capitalMode", str(b, "CapitalMode")));
            }
            return out;
        });
        s.on("GET", PREFIX + "fund123/card/provinces", false, r -> {
            JsonObject o = new JsonObject();
            for (JsonElement e : s.coll("xsFundRegions")) o.addProperty(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "name"));
            return o;
        });
        s.on("GET", PREFIX + "fund123/card/provinces/{p}", false, r ->
                s.need("xsFundRegions", "code", r.p("p"), "省份不存在").getAsJsonObject("cities"));
        s.on("POST", PREFIX + "fund123/card/getBankSubBranchs", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : s.where("xsFundBranches", b -> str(b, "bankSerial").equals(r.p("bankSerial"))
                    && str(b, "cityCode").equals(r.p("cityCode"))))
                out.add(json("branchCode", str(b, "BranchCode"), "name", str(b, "Name")));
            return out;
        });
        s.on("POST", PREFIX + "fund123/account/registerDp", false, r -> {
            JsonObject u = user(r);
            if (str(u, "idCard") == null) throw new Fail(1062, "请先完成实名认证");
            if (s.find("seltadexAccounts", "identityNo", str(u, "idCard")) != null) throw new Fail(1063, "您已开通基金账户");
            s.checkSms(str(u, "mobile"), r.p("smsCode"));
            String email = r.need("email", "请输入邮箱");
            JsonObject card = fundCard(s, r);
            s.coll("seltadexAccounts").add(json("identityNo", str(u, "idCard"), "realName", str(u, "realname"),
                    "userName", str(u, "mobile"), "mobile", str(u, "mobile"), "email", email, "temporaryPassword", true));
            s.coll("slFundCards").add(card);
            return chinaPay(s, card);
        });
        s.on("POST", PREFIX + "fund123/card/addAccount", false, r -> {
            JsonObject u = user(r);
            if (s.find("seltadexAccounts", "identityNo", String.valueOf(str(u, "idCard"))) == null) throw new Fail(1064, "请先开通基金账户");
            JsonObject card = fundCard(s, r);
            s.coll("slFundCards").add(card);
            return chinaPay(s, card);
        });
        s.on("POST", PREFIX + "fund123/card/getSignResult", false, r -> {
            JsonObject c = mine(s, r, "slFundCards", "cardNumber", r.p("bankCard"), "银行卡不存在");
            return json("bankCard", str(c, "cardNumber"), "bindWay", str(c, "bindWay"), "verified", bool(c, "verified"));
        });
        s.on("POST", PREFIX + "fund123/card/sendCardValidataSms", false, r -> {
            s.sendSms(str(uncheckedCard(s, r), "bankmobile"));
            return null;
        });
        s.on("POST", PREFIX + "fund123/card/verifyCodeBySms", false, r -> {
            JsonObject c = uncheckedCard(s, r);
            s.checkSms(str(c, "bankmobile"), r.p("code"));
            c.addProperty("verified", true);
            return null;
        });
        // the small remittance to the card (its amount goes to the card's statement, which the bank statement stand-in
        // prints), then the card's check by the amount the user types back
        s.on("POST", PREFIX + "fund123/card/remittanceQuery", false, r -> {
            JsonObject c = mine(s, r, "slFundCards", "cardNumber", r.p("bankCard"), "银行卡不存在");
            if (str(c, "remittance") == null) {
                c.addProperty("remittance", new BigDecimal(1 + new java.util.Random().nextInt(99)).movePointLeft(2).toPlainString());
                System.out.println("[bank statement stand-in] " + str(c, "cardNumber") + " received " + str(c, "remittance"));
            }
            return json("status", "SENT");
        });
        s.on("POST", PREFIX + "fund123/card/verifyBankcardByAmount", false, r -> {
            JsonObject c = mine(s, r, "slFundCards", "cardNumber", r.p("bankCard"), "银行卡不存在");
            if (str(c, "remittance") == null) throw new Fail(1065, "请先查询打款");
            if (dec(r.need("amount", "请输入收到的打款金额")).compareTo(dec(c, "remittance")) != 0) throw new Fail(1073, "打款金额不正确");
            c.addProperty("verified", true);
            return null;
        });
        // an account opened elsewhere, authorised by the code sent to its mobile
        s.on("POST", PREFIX + "fund123/account/sendAuthSms", false, r -> {
            s.sendSms(str(user(r), "mobile"));
            return null;
        });
        s.on("POST", PREFIX + "fund123/account/userAuthorize", false, r -> {
            JsonObject u = user(r);
            JsonObject a = s.find("seltadexAccounts", "identityNo", String.valueOf(str(u, "idCard")));
            if (a == null) throw new Fail(1064, "请先开通基金账户");
            s.checkSms(str(u, "mobile"), r.p("smsCode"));
            if (str(a, "token") == null) a.addProperty("token", md5("token" + str(a, "identityNo")));
            u.addProperty("xsTokenKey", str(a, "token"));
            return null;
        });
        // paying a subscription by a checked card at the fund house: the code sent to the user's mobile and the pay password
        s.on("GET", PREFIX + "fund123/buy/sendTradeVerifyCode", false, r -> {
            s.sendSms(str(user(r), "mobile"));
            return null;
        });
        s.on("GET", PREFIX + "bankcard/my/fund", false, r -> {
            user(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : s.mine("slFundCards", r))
                if (bool(c, "verified"))
                    list.add(json("tradeAccount", str(c, "tradeAccount"), "bankName", str(c, "bankName"), "bankCardNo",
                            str(c, "cardNumber"), "limitPrompt", str(c, "limitDescribe"), "url", ""));
            return json("myBankCardVos", list);
        });
        s.on("POST", PREFIX + "fund123/buy/submit", false, r -> {
            JsonObject u = user(r);
            JsonObject order = mine(s, r, "slFundOrders", "recodeId", r.p("recordId"), "订单不存在");
            if (!"APPLIED".equals(str(order, "status"))) throw new Fail(1066, "订单已支付");
            checkPayPassword(u, r.p("payPwd"));
            JsonObject card = mine(s, r, "slFundCards", "tradeAccount", r.p("tradeAccount"), "请选择银行卡");
            if (!bool(card, "verified")) throw new Fail(1067, "银行卡尚未验证");
            s.checkSms(str(u, "mobile"), r.p("smsCode"));
            order.addProperty("status", "PAID");
            JsonObject f = s.need("slFunds", "fundCode", str(order, "fundCode"), "基金不存在");
            JsonObject h = holding(s, r, str(f, "fundCode"), str(card, "tradeAccount"));
            if (h == null) {
                h = json("userId", r.uid(), "fundCode", str(f, "fundCode"), "fundName", str(f, "fundName"), "tradeAccount",
                        str(card, "tradeAccount"), "shares", "0", "buyTime", String.valueOf(System.currentTimeMillis()));
                s.coll("slFundHoldings").add(h);
            }
            add(h, "shares", dec(order, "applySum"));
            record(s, r.uid(), "申购" + str(f, "fundName"), dec(order, "applySum").negate());
            return null;
        });
        // the user's holding of a fund (a money fund: one share is one yuan), and its redemption by the code sent to the mobile
        s.on("GET", PREFIX + "fund123/myFund/{code}", false, r -> {
            user(r);
            JsonObject f = s.need("slFunds", "fundCode", r.p("code"), "基金不存在");
            BigDecimal shares = BigDecimal.ZERO, income = BigDecimal.ZERO;
            for (JsonObject h : s.mine("slFundHoldings", r))
                if (str(h, "fundCode").equals(r.p("code"))) {
                    shares = shares.add(dec(h, "shares"));
                    income = income.add(fundIncome(f, h));
                }
            return json("currentRemainShare", shares.toPlainString(), "usableRemainShare", shares.toPlainString(), "marketValue",
                    shares.add(income).toPlainString(), "totalIncome", income.toPlainString(), "unpaidIncome", "0.00",
                    "redeemLimitMax", str(f, "redeemLimitMax"), "redeemLimitMin", str(f, "redeemLimitMin"), "minShares", str(f, "minShares"));
        });
        s.on("GET", PREFIX + "fund123/myFund/toredeem/{code}", false, r -> {
            user(r);
            JsonArray out = new JsonArray();
            for (JsonObject h : s.mine("slFundHoldings", r)) {
                JsonObject c = s.find("slFundCards", "tradeAccount", str(h, "tradeAccount"));
                JsonObject f = s.find("slFunds", "fundCode", str(h, "fundCode"));
                if (str(h, "fundCode").equals(r.p("code")) && dec(h, "shares").signum() > 0)
                    out.add(json("fundCode", str(h, "fundCode"), "fundName", str(h, "fundName"), "bankLogo", "", "bankName",
                            str(c, "bankName"), "bankAccount", last4(str(c, "cardNumber")), "tradeAccount", str(h, "tradeAccount"),
                            "shareType", str(f, "shareType"), "usableRemainShare", str(h, "shares"), "rapidRedeem", str(f, "rapidRedeem")));
            }
            return out;
        });
        s.on("POST", PREFIX + "fund123/myFund/redeem/code", false, r -> {
            s.sendSms(str(user(r), "mobile"));
            return null;
        });
        s.on("POST", PREFIX + "fund123/myFund/redeem", false, r -> {
            JsonObject u = user(r);
            JsonObject h = holding(s, r, r.p("fundCode"), r.p("tradeAccount"));
            if (h == null) throw new Fail(1068, "没有可赎回的份额");
            BigDecimal sum = dec(r.p("applySum"));
            if (sum.signum() <= 0 || sum.compareTo(dec(h, "shares")) > 0) throw new Fail(1069, "赎回份额超出可赎回份额");
            s.checkSms(str(u, "mobile"), r.p("smscode"));
            add(h, "shares", sum.negate());
            s.coll("slFundRedeems").add(json("userId", r.uid(), "fundCode", str(h, "fundCode"), "tradeAccount",
                    str(h, "tradeAccount"), "applySum", sum.toPlainString(), "rapid", r.p("rapidFlag")));
            record(s, r.uid(), "赎回" + str(h, "fundName"), sum);
            return null;
        });

        // My account, daily sign-in, shake.
        // the account page: assets and interest by kind, from the user's orders, fund holdings and balance
        s.on("GET", PREFIX + "my/myup", false, r -> {
            JsonObject u = user(r);
            BigDecimal planPrincipal = BigDecimal.ZERO, planInterest = BigDecimal.ZERO, fundPrincipal = BigDecimal.ZERO,
                    fundInterest = BigDecimal.ZERO, balance = dec(u, "balance");
            for (JsonObject o : holdingOrders(s, r)) {
                planPrincipal = planPrincipal.add(dec(o, "amount"));
                planInterest = planInterest.add(accrued(o, heldDays(o)));
            }
            for (JsonObject h : s.mine("slFundHoldings", r)) {
                fundPrincipal = fundPrincipal.add(dec(h, "shares"));
                fundInterest = fundInterest.add(fundIncome(s.find("slFunds", "fundCode", str(h, "fundCode")), h));
            }
            java.util.List<JsonObject> unused = coupons(s, r, "UNUSED");
            return json("userId", str(u, "userId"), "head", str(u, "picture"), "nickName", str(u, "nickName"),
                    "mobileValidate", str(u, "mobile") != null, "idCardValidate", bool(u, "idCardValidated"),
                    "payPasswordFlag", str(u, "payPassword") != null, "balance", balance.toPlainString(),
                    "currentAssets", planPrincipal.add(planInterest).add(fundPrincipal).add(fundInterest).add(balance),
                    "currentInterest", planInterest.add(fundInterest), "yestodayInterest", yesterdayInterest(s, r),
                    "assetsComposition", json("planPrincipal", planPrincipal, "planInterest", planInterest, "fundPrincipal",
                            fundPrincipal, "fundInterest", fundInterest, "balance", balance),
                    "interestComposition", json("planInterest", planInterest, "fundInterest", fundInterest),
                    "couponCount", String.valueOf(unused.size()),
                    "couponsReadCount", (int) unused.stream().filter(c -> !bool(c, "slSeen")).count(),
                    "hasWithdrawCashCards", s.find("slWithdrawCards", "userId", r.uid()) != null,
                    "recommendRegistPage", own(r, str(sl.getAsJsonObject("share"), "url")) + "?recommender=" + str(u, "mobile"),
                    "plans", plans(s, null));
        });
        s.on("GET", PREFIX + "my/myup/investRecode", false, r -> {
            user(r);
            BigDecimal principal = BigDecimal.ZERO, interest = BigDecimal.ZERO;
            JsonArray orders = new JsonArray(), funds = new JsonArray();
            for (JsonObject o : holdingOrders(s, r)) {
                principal = principal.add(dec(o, "amount"));
                interest = interest.add(accrued(o, heldDays(o)));
                orders.add(o);
            }
            for (JsonObject h : s.mine("slFundHoldings", r))
                if (dec(h, "shares").signum() > 0) funds.add(json("fundCode", str(h, "fundCode"), "fundName", str(h, "fundName"),
                        "amount", str(h, "shares")));
            return json("totalPrincipal", principal, "totalInterest", interest, "orders", orders, "funds", funds);
        });
        // an order's details, its interest day by day, the loans its money went to and their repayments, its exit
        s.on("GET", PREFIX + "show/order/detail/{id}", false, r -> {
            user(r);
            JsonObject o = mine(s, r, "slOrders", "id", r.p("id"), "订单不存在");
            int days = heldDays(o), lock = Integer.parseInt(str(o, "lockDays"));
            boolean holding = "HOLDING".equals(str(o, "status"));
            // a continuable plan's order: before its lock ends it may choose to go on (expireContinue); once the lock has
            // ended an order going on may choose to leave (exitContinue)
            boolean continuable = holding && bool(plan(s, str(o, "planId")), "continuable"), over = days >= lock;
            boolean exitContinue = continuable && over && bool(o, "expireContinue");
            return json("buyOrdFrmID", str(o, "id"), "planId", str(o, "planId"), "income", accrued(o, days).toPlainString(),
                    "joinAmount", str(o, "amount"), "avgIncomeRate", dec(o, "interest").subtract(dec(o, "plusRate")).toPlainString(),
                    "currentLoanCount",
                    String.valueOf(loans(s, str(o, "planId")).size()), "buyTime", str(o, "buyTime"),
                    "unlockDays", String.valueOf(Math.max(0, lock - days)), "quitStatus", holding ? "退出计划" : "已退出",
                    "isExtOrdFrm", String.valueOf(holding), "istext", "false", "destext", "", "yesterdayInterest",
                    holding ? dayInterest(o, days).toPlainString() : "0.00", "plusRate", dec(o, "plusRate").toPlainString(), "exitContinue", exitContinue,
                    "exitContinueStatus", true, "expireContinue", continuable && !over, "expireContinueStatus", true,
                    "continueDestext", exitContinue ? (bool(o, "exitContinue") ? "取消退出续投" : "退出续投")
                            : bool(o, "expireContinue") ? "取消到期续投" : "到期续投", "financePlanConfigTypePrompt", "锁定期" + lock + "天，期满退出免手续费",
                    "baseLockPeriod", String.valueOf(lock));
        });
        s.on("GET", PREFIX + "show/order/interest/{id}/{page}/{size}", false, r -> {
            user(r);
            JsonObject o = mine(s, r, "slOrders", "id", r.p("id"), "订单不存在");
            int days = heldDays(o), page = Integer.parseInt(r.p("page")), size = Integer.parseInt(r.p("size"));
            JsonArray rows = new JsonArray();
            long buy = Long.parseLong(str(o, "buyTime"));
            for (int d = days - (page - 1) * size; d > Math.max(0, days - page * size); d--)
                rows.add(json("dayinterest", dayInterest(o, d).toPlainString(), "date", date(buy + d * DAY)));
            return json("total", String.valueOf(days), "page", page, "rows", rows);
        });
        s.on("GET", PREFIX + "show/loan/list/{id}", false, r -> {
            user(r);
            JsonObject o = mine(s, r, "slOrders", "id", r.p("id"), "订单不存在");
            JsonArray out = new JsonArray();
            for (JsonObject l : loans(s, str(o, "planId")))
                out.add(json("loanId", str(l, "loanId"), "loanTitle", str(l, "loanTitle"), "interest", str(l, "interest") + "%",
                        "lendAmount", lent(s, o, l).toPlainString(), "loanStatus", str(l, "loanStatus"), "lendOrdFrmId",
                        str(o, "id") + "_" + str(l, "loanId")));
            return out;
        });
        // equal principal each month with the month's interest; the loan's months already repaid are paid
        s.on("GET", PREFIX + "show/loan/detail/{id}", false, r -> {
            user(r);
            String[] ids = r.p("id").split("_");
            JsonObject o = mine(s, r, "slOrders", "id", ids[0], "订单不存在");
            JsonObject l = ids.length > 1 ? s.find("xsLoans", "loanId", ids[1]) : null;
            if (l == null || !str(l, "planId").equals(str(o, "planId"))) throw new Fail(1081, "借款不存在");
            BigDecimal lent = lent(s, o, l);
            int months = l.get("loanMonths").getAsInt(), paid = months - l.get("remainLoanMonths").getAsInt();
            BigDecimal each = lent.divide(new BigDecimal(months), 2, RoundingMode.HALF_UP)
                    .add(lent.multiply(dec(l, "interest")).divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP));
            JsonArray phases = new JsonArray();
            java.util.Calendar c = java.util.Calendar.getInstance();
            try {
                c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(str(l, "passTime")));
            } catch (java.text.ParseException e) {
                throw new Fail(500, "借款日期错误");
            }
            for (int i = 1; i <= months; i++) {
                c.add(java.util.Calendar.MONTH, 1);
                phases.add(json("phaseNumber", i + "/" + months, "ordFrmRepayDate", String.valueOf(c.getTimeInMillis()),
                        "repayPrincipalAndInterest", each.toPlainString(), "phaseStatus", i <= paid ? "已还" : "待还"));
            }
            return json("principalAndInterest", each.multiply(new BigDecimal(months)).toPlainString(),
                    "alreadyPrincipalAndInterest", each.multiply(new BigDecimal(paid)).toPlainString(),
                    "remainPrincipalAndInterest", each.multiply(new BigDecimal(months - paid)).toPlainString(),
                    "loanMonths", String.valueOf(months), "alreadyLoanMonths", String.valueOf(paid), "remainLoanMonths",
                    String.valueOf(months - paid), "loanRepayOrderForms", phases);
        });
        // going on with the plan past its lock (expireContinue) or leaving once it goes on past it (exitContinue): only on
        // a plan that offers it (its "continuable"), as the order's detail tells; the choice is kept on the order
        for (String choice : new String[] {"expireContinue", "exitContinue"})
            s.on("POST", PREFIX + "show/order/" + choice + "/{id}", false, r -> {
                user(r);
                JsonObject o = mine(s, r, "slOrders", "id", r.p("id"), "订单不存在");
                if (!bool(plan(s, str(o, "planId")), "continuable") || !"HOLDING".equals(str(o, "status")))
                    throw new Fail(1083, "该订单不支持续投");
                o.addProperty(choice, !bool(o, choice));
                return null;
            });
        s.on("GET", PREFIX + "show/quit/order/{id}", false, r -> quit(s, r, mine(s, r, "slOrders", "id", r.p("id"), "订单不存在")));
        // the exit pays the principal and the interest so far, less the fee before the lock ends, into the balance
        s.on("POST", PREFIX + "show/quit/order/submit", false, r -> {
            JsonObject u = user(r);
            JsonObject o = mine(s, r, "slOrders", "id", r.p("buyOrdFrmId"), "订单不存在");
            JsonObject q = quit(s, r, o);
            if (!"HOLDING".equals(str(o, "status"))) throw new Fail(1082, "该订单已退出");
            o.addProperty("status", "EXITED");
            o.addProperty("exitedAmount", str(q, "expectedAmt"));
            add(u, "balance", dec(q, "expectedAmt"));
            add(plan(s, str(o, "planId")), "leftFinancialAmount", dec(o, "amount"));
            record(s, r.uid(), "退出" + str(o, "planName"), dec(q, "expectedAmt"));
            return q;
        });
        // the money moving in and out of the account, newest first, twenty a page
        s.on("GET", PREFIX + "record/planFundsRecord/{page}", false, r -> {
            user(r);
            java.util.List<JsonObject> rows = s.mine("slRecords", r);
            java.util.Collections.reverse(rows);
            int page = Integer.parseInt(r.p("page"));
            return array(rows.subList(Math.min(rows.size(), (page - 1) * 20), Math.min(rows.size(), page * 20)));
        });
        // the user's coupons: by state for the coupon tabs, a page of all of them for the coupon list (which counts as seen)
        s.on("GET", PREFIX + "my/myup/myCoupons", false, r -> {
            user(r);
            return json("unusedCoupons", array(coupons(s, r, "UNUSED")), "usedCoupons", array(coupons(s, r, "USED")),
                    "expiredCoupons", array(coupons(s, r, "EXPIRED")));
        });
        s.on("GET", PREFIX + "myCoupons/{from}/{size}", false, r -> {
            user(r);
            java.util.List<JsonObject> all = s.mine("coupons", r);
            int from = Integer.parseInt(r.p("from")), size = Integer.parseInt(r.p("size"));
            JsonArray list = new JsonArray();
            for (int i = (from - 1) * size; i >= 0 && i < Math.min(all.size(), from * size); i++) {
                JsonObject c = all.get(i);
                c.addProperty("slSeen", true);
                list.add(json("id", str(c, "id"), "couponType", str(c, "couponTypeName"), "couponValue", str(c, "couponValue"),
                        "couponStatus", status(c), "applicableFinancePlanIds", planIds(s), "couponShare", null));
            }
            int invited = s.where("users", x -> r.uid().equals(str(x, "inviterId"))).size();
            return json("count", String.valueOf(all.size()), "from", from, "list", list, "rewardsDetails",
                    invited == 0 ? "" : "您已邀请" + invited + "位好友", "rewardsUrl", own(r, str(sl.getAsJsonObject("share"), "url")));
        });
        // the rewards for the friends the user invited: registering, then their first purchase
        s.on("GET", PREFIX + "recommend/rewards/{from}/{size}", false, r -> {
            user(r);
            java.util.List<JsonObject> friends = s.where("users", x -> r.uid().equals(str(x, "inviterId")));
            JsonObject rewards = sl.getAsJsonObject("inviteRewards");
            int from = Integer.parseInt(r.p("from")), size = Integer.parseInt(r.p("size"));
            JsonArray list = new JsonArray();
            for (int i = (from - 1) * size; i >= 0 && i < Math.min(friends.size(), from * size); i++) {
                JsonObject f = friends.get(i);
                boolean invested = s.find("slOrders", "userId", str(f, "userId")) != null;
                String type = invested ? "INVEST" : "REGISTER";
                list.add(json("rewardsTitle", "邀请好友 " + mask(str(f, "mobile")), "ffInfo", str(rewards, type), "recommendType",
                        type, "description", invested ? "好友已投资" : "好友已注册"));
            }
            return json("count", String.valueOf(friends.size()), "from", from, "list", list);
        });
        s.on("GET", PREFIX + "daily/signstatus", false, r -> signStatus(user(r), sl));
        // shake: three chances a day; each draws a small cash reward into the balance
        s.on("GET", PREFIX + "daily/shakestatus", false, r -> shakeStatus(s, r, user(r)));
        s.on("POST", PREFIX + "daily/shake", false, r -> {
            JsonObject u = user(r);
            int left = shakesLeft(u);
            if (left <= 0) throw new Fail(1021, "今天的摇一摇机会已用完");
            u.addProperty("slShakeDate", AppServer.now("yyyy-MM-dd"));
            u.addProperty("slShakes", 3 - left + 1);
            u.addProperty("slShakeRewards", (str(u, "slShakeRewards") == null ? 0 : Integer.parseInt(str(u, "slShakeRewards"))) + 1);
            BigDecimal amount = new BigDecimal(1 + new java.util.Random().nextInt(100)).movePointLeft(2);
            add(u, "balance", amount);
            record(s, r.uid(), "摇一摇奖励", amount);
            JsonObject d = shakeStatus(s, r, u);
            d.addProperty("amount", amount.toPlainString());
            return d;
        });
        s.on("POST", PREFIX + "daily/signin", false, r -> {
            JsonObject u = user(r);
            if (AppServer.now("yyyy-MM-dd").equals(str(u, "slSignDate"))) throw new Fail(1020, "今天已签到");
            // the streak goes on from yesterday, else starts again; each full round of days brings a red bag (a coupon)
            int days = streak(u) + 1;
            u.addProperty("slSignDate", AppServer.now("yyyy-MM-dd"));
            u.addProperty("slSignDays", days);
            JsonObject reward = sl.getAsJsonObject("signReward");
            String coupon = "";
            if (days % reward.get("days").getAsInt() == 0) {
                coupon = str(reward, "value");
                s.coll("coupons").add(json("id", s.nextId("SLC"), "userId", r.uid(), "couponName", coupon + "元签到红包",
                        "couponValue", coupon, "amount", coupon, "minAmount", str(reward, "minAmount"), "couponType",
                        "COUPONS_DISCOUNT", "couponTypeName", "抵扣券", "status", "UNUSED", "validTimeEnd", str(reward, "validTimeEnd"),
                        "disCouponValue", "¥" + coupon, "disCouponType", "抵扣券"));
            }
            JsonObject d = signStatus(u, sl);
            d.addProperty("status", true);
            d.addProperty("couponvalue", coupon);
            return d;
        });

        // Recharge and withdraw.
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
            record(s, r.uid(), "充值", amount);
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
        // what may be withdrawn, the banks a new card may be of, and the cards used before
        s.on("GET", PREFIX + "withdrawCash/info", false, r -> {
            JsonObject u = user(r);
            JsonArray banks = new JsonArray();
            for (JsonElement e : sl.getAsJsonArray("banks"))
                banks.add(json("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "bankName")));
            return json("amount", str(u, "balance"), "userRealInfo", str(u, "realname"), "banks", banks);
        });
        s.on("GET", PREFIX + "withdrawCash/withdrawCashCards", false, r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : s.mine("slWithdrawCards", r)) {
                JsonObject d = c.deepCopy();
                d.addProperty("maxAmount", str(u, "balance"));
                out.add(d);
            }
            return out;
        });
        // a withdrawal to a card not used before keeps that card for the next time
        s.on("POST", PREFIX + "withdrawCash/submit", false, r -> {
            JsonObject u = user(r);
            BigDecimal amount = dec(r.p("amount"));
            if (amount.signum() <= 0) throw new Fail(1030, "请输入提现金额");
            if (amount.compareTo(dec(u, "balance")) > 0) throw new Fail(1031, "余额不足");
            String number = r.need("cardNumber", "请输入银行卡号");
            JsonObject bank = bank(sl, r.p("bankId"));
            if (!number.matches("\\d{12,19}") || bank == null) throw new Fail(1035, "请填写正确的银行卡信息");
            if (s.mine("slWithdrawCards", r).stream().noneMatch(c -> number.equals(str(c, "cardNumber"))))
                s.coll("slWithdrawCards").add(json("userId", r.uid(), "bankId", r.p("bankId"), "bankName", str(bank, "bankName"),
                        "cardNumber", number, "province", r.p("province"), "city", r.p("city"), "subbranch", r.p("subbranch")));
            add(u, "balance", amount.negate());
            record(s, r.uid(), "提现", amount.negate());
            s.coll("slWithdrawals").add(json("userId", r.uid(), "amount", amount.toPlainString(), "cardNumber",
                    r.p("cardNumber"), "bankId", r.p("bankId")));
            return json("amount", amount.toPlainString());
        });

        // Security settings.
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
        // finding the pay password: a code to the user's mobile, checked, then the new one (its digits) replaces the old
        s.on("POST", PREFIX + "payPwd/code/send", false, r -> {
            String mobile = str(user(r), "mobile");
            s.sendSms(mobile);
            return json("rcode", rcode(mobile));
        });
        s.on("POST", PREFIX + "payPwd/code/validate", false, r -> {
            String mobile = str(user(r), "mobile");
            if (!rcode(mobile).equals(r.p("rcode"))) throw new Fail(1003, "请重新获取验证码");
            s.peekSms(mobile, r.p("vcode"));
            return null;
        });
        s.on("POST", PREFIX + "payPwd/reset", false, r -> {
            JsonObject u = user(r);
            if (!rcode(str(u, "mobile")).equals(r.p("rcode"))) throw new Fail(1003, "请重新获取验证码");
            String pwd = String.valueOf(r.p("paypwd"));
            if (!pwd.matches("\\d{6}")) throw new Fail(1045, "支付密码为6位数字");
            if (!pwd.equals(r.p("repaypwd"))) throw new Fail(1042, "两次输入的密码不一致");
            s.checkSms(str(u, "mobile"), r.p("vcode"));
            u.addProperty("payPassword", md5(pwd));
            return null;
        });
        // changing the phone: a code to the current one, checked; then a code to the new one, which becomes the user's
        s.on("POST", PREFIX + "sendModifyCode", false, r -> {
            String mobile = str(user(r), "mobile");
            s.sendSms(mobile);
            return json("rcode", rcode(mobile));
        });
        s.on("POST", PREFIX + "checkModifyMobileCode", false, r -> {
            JsonObject u = user(r);
            if (!str(u, "mobile").equals(r.p("mobile")) || !rcode(str(u, "mobile")).equals(r.p("rcode")))
                throw new Fail(1003, "请重新获取验证码");
            s.checkSms(str(u, "mobile"), r.p("mcode"));
            u.addProperty("slMobileChecked", AppServer.now("yyyy-MM-dd"));
            return null;
        });
        s.on("POST", PREFIX + "sendBindCode", false, r -> {
            user(r);
            String mobile = r.need("mobile", "请输入手机号");
            if (s.find("users", "mobile", mobile) != null) throw new Fail(817, "该手机号已注册");
            s.sendSms(mobile);
            return json("rcode", rcode(mobile));
        });
        s.on("POST", PREFIX + "modifyMobileDo", false, r -> {
            JsonObject u = user(r);
            String mobile = r.need("modifymobile", "请输入新手机号");
            if (!AppServer.now("yyyy-MM-dd").equals(str(u, "slMobileChecked"))) throw new Fail(1046, "请先验证原手机号");
            if (s.find("users", "mobile", mobile) != null) throw new Fail(817, "该手机号已注册");
            if (!rcode(mobile).equals(r.p("rcode"))) throw new Fail(1003, "请重新获取验证码");
            s.checkSms(mobile, r.p("mcode"));
            u.addProperty("mobile", mobile);
            u.remove("slMobileChecked");
            return null;
        });
        // binding a phone (a user known by the email) with the code sent to it
        s.on("POST", PREFIX + "authMobileDo", false, r -> {
            JsonObject u = user(r);
            String mobile = r.need("mobile", "请输入手机号");
            if (!rcode(mobile).equals(r.p("rcode"))) throw new Fail(1003, "请重新获取验证码");
            JsonObject other = s.find("users", "mobile", mobile);
            if (other != null && other != u) throw new Fail(817, "该手机号已注册");
            s.checkSms(mobile, r.p("mcode"));
            u.addProperty("mobile", mobile);
            return null;
        });
        // binding the email: flag 0 mails a code to the address (the mail stand-in prints it), flag 1 binds it with the code
        s.on("POST", PREFIX + "sendEamilBindCode", false, r -> {
            JsonObject u = user(r);
            String email = r.need("bingEmail", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(1047, "请输入正确的邮箱地址");
            if ("0".equals(r.p("flag"))) {
                String code = String.format("%06d", new java.util.Random().nextInt(1000000));
                u.add("slEmailCode", json("email", email, "code", code));
                System.out.println("[mail stand-in] to " + email + ": " + code);
                return null;
            }
            JsonObject sent = u.getAsJsonObject("slEmailCode");
            if (sent == null || !email.equals(str(sent, "email")) || !str(sent, "code").equals(r.p("code")))
                throw new Fail(1048, "邮箱验证码错误");
            u.remove("slEmailCode");
            u.addProperty("email", email);
            return null;
        });
    }

    /** The user's item of a collection by its id field, or the failure message. */
    private static JsonObject mine(AppServer s, Req r, String coll, String field, String id, String message) {
        for (JsonObject o : s.mine(coll, r)) if (id != null && id.equals(str(o, field))) return o;
        throw new Fail(1090, message);
    }

    private static final long DAY = 24L * 3600 * 1000;

    private static String date(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    private static String last4(String number) {
        return number == null || number.length() < 4 ? "" : number.substring(number.length() - 4);
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? "" : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** A page of the seed (a path under this version's prefix) at the stand-in's own address. */
    private static String own(Req r, String path) {
        return r.base + PREFIX + path;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }

    private static JsonObject bank(JsonObject sl, String id) {
        for (JsonElement e : sl.getAsJsonArray("banks")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A money movement of the user's account, as the funds record lists it. */
    private static void record(AppServer s, String uid, String type, BigDecimal amount) {
        s.coll("slRecords").add(json("userId", uid, "typeString", type, "amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "createTime", String.valueOf(System.currentTimeMillis())));
    }

    /** A notice with its date (yyyy-MM-dd in the seed) in milliseconds. */
    private static JsonObject affiche(JsonObject a) throws java.text.ParseException {
        JsonObject d = a.deepCopy();
        d.addProperty("createTime", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(str(a, "createTime")).getTime()));
        return d;
    }

    /** The coupon's state: its own, or expired once its last day has passed. */
    private static String status(JsonObject c) {
        return "UNUSED".equals(str(c, "status")) && str(c, "validTimeEnd") != null
                && str(c, "validTimeEnd").compareTo(AppServer.now("yyyy-MM-dd")) < 0 ? "EXPIRED" : str(c, "status");
    }

    private static java.util.List<JsonObject> coupons(AppServer s, Req r, String status) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : s.mine("coupons", r)) if (status.equals(status(c))) out.add(c);
        return out;
    }

    /** Unused deduction and rate coupons whose minimum the amount reaches. */
    private static java.util.List<JsonObject> usableCoupons(AppServer s, Req r, BigDecimal amount) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : coupons(s, r, "UNUSED"))
            if (("COUPONS_DISCOUNT".equals(str(c, "couponType")) || "COUPONS_PLUS".equals(str(c, "couponType")))
                    && amount.compareTo(dec(c, "minAmount")) >= 0) out.add(c);
        return out;
    }

    /**
     * The checks of a purchase before any money moves; answers the coupons' deduction (at most one coupon) and added
     * rate (at most the version's maximum), as {deduction, rate}.
     */
    private static BigDecimal[] checkBuy(AppServer s, Req r, JsonObject u, JsonObject plan, BigDecimal amount, BigDecimal cardAmount,
            String couponIds) {
        if (amount.compareTo(dec(plan, "minBuyAmount")) < 0) throw new Fail(1010, "最低购买金额为" + str(plan, "minBuyAmount") + "元");
        if (amount.compareTo(dec(plan, "leftFinancialAmount")) > 0) throw new Fail(1011, "剩余额度不足");
        BigDecimal coupon = BigDecimal.ZERO, rate = BigDecimal.ZERO;
        java.util.List<JsonObject> usable = usableCoupons(s, r, amount);
        for (String id : couponIds == null || couponIds.isEmpty() ? new String[0] : couponIds.split(",")) {
            JsonObject c = usable.stream().filter(x -> id.equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> new Fail(1016, "优惠券不可用"));
            if ("COUPONS_PLUS".equals(str(c, "couponType"))) rate = rate.add(dec(c, "couponValue"));
            else if (coupon.signum() > 0) throw new Fail(1017, "最多可使用1张抵扣券");
            else coupon = dec(c, "couponValue");
        }
        if (rate.compareTo(dec(str(s.obj("slContent"), "couponRateMax"))) > 0) throw new Fail(1018, "加息幅度已达上限");
        if (amount.subtract(cardAmount).subtract(coupon).max(BigDecimal.ZERO).compareTo(dec(u, "balance")) > 0)
            throw new Fail(1012, "余额不足");
        return new BigDecimal[] {coupon, rate};
    }

    /** A purchase: the balance pays what the card part and the coupons leave; the coupons are used up; on a plan that
     *  offers continuing, the order keeps the choice to go on past its lock. */
    private static JsonObject buy(AppServer s, JsonObject u, JsonObject plan, BigDecimal amount, BigDecimal cardAmount, String couponIds,
            String expireContinue) {
        Req r = s.new Req();
        r.user = u;
        BigDecimal[] coupons = checkBuy(s, r, u, plan, amount, cardAmount, couponIds);
        BigDecimal coupon = coupons[0], interest = rate(plan).add(coupons[1]);
        for (String id : couponIds == null || couponIds.isEmpty() ? new String[0] : couponIds.split(","))
            s.find("coupons", "id", id).addProperty("status", "USED");
        BigDecimal fromBalance = amount.subtract(cardAmount).subtract(coupon).max(BigDecimal.ZERO);
        add(u, "balance", fromBalance.negate());
        add(plan, "leftFinancialAmount", amount.negate());
        BigDecimal income = amount.multiply(interest).multiply(dec(plan, "lockDays"))
                .divide(new BigDecimal(36500), 2, RoundingMode.DOWN);
        s.coll("slOrders").add(json("id", s.nextId("SLO"), "userId", str(u, "userId"), "planId", str(plan, "id"),
                "planName", str(plan, "planName"), "amount", amount.toPlainString(), "interest", interest.toPlainString(),
                "plusRate", coupons[1].toPlainString(),
                "lockDays", str(plan, "lockDays"), "cardAmount", cardAmount.toPlainString(), "couponValue", coupon.toPlainString(),
                "expireContinue", bool(plan, "continuable") && "true".equals(expireContinue),
                "buyTime", String.valueOf(System.currentTimeMillis()), "status", "HOLDING"));
        record(s, str(u, "userId"), "购买" + str(plan, "planName"), fromBalance.negate());
        return json("planName", str(plan, "planName"), "interest", interest.toPlainString(), "expectedIncome",
                income.toPlainString());
    }

    private static java.util.List<JsonObject> holdingOrders(AppServer s, Req r) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : s.mine("slOrders", r)) if ("HOLDING".equals(str(o, "status"))) out.add(o);
        return out;
    }

    /** Whole days the order has earned interest (from the day after its purchase), at most its lock days. */
    private static int heldDays(JsonObject o) {
        long days = (System.currentTimeMillis() - Long.parseLong(str(o, "buyTime"))) / DAY;
        return (int) Math.min(days, Long.parseLong(str(o, "lockDays")));
    }

    /** The interest of the order's first days. */
    private static BigDecimal accrued(JsonObject o, int days) {
        return dec(o, "amount").multiply(dec(o, "interest")).multiply(new BigDecimal(days)).divide(new BigDecimal(36500), 2, RoundingMode.DOWN);
    }

    /** The interest of the order's day (1 = the first day). */
    private static BigDecimal dayInterest(JsonObject o, int day) {
        return day <= 0 ? new BigDecimal("0.00") : accrued(o, day).subtract(accrued(o, day - 1));
    }

    private static BigDecimal yesterdayInterest(AppServer s, Req r) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject o : holdingOrders(s, r)) sum = sum.add(dayInterest(o, heldDays(o)));
        return sum;
    }

    /** A money fund's income on the holding: its income per ten thousand shares for each whole day held. */
    private static BigDecimal fundIncome(JsonObject f, JsonObject h) {
        long days = (System.currentTimeMillis() - Long.parseLong(str(h, "buyTime"))) / DAY;
        return dec(h, "shares").multiply(dec(f, "incomePerTenThousand")).multiply(new BigDecimal(days))
                .divide(new BigDecimal(10000), 2, RoundingMode.DOWN);
    }

    private static JsonObject holding(AppServer s, Req r, String fundCode, String tradeAccount) {
        for (JsonObject h : s.mine("slFundHoldings", r))
            if (str(h, "fundCode").equals(fundCode) && str(h, "tradeAccount").equals(tradeAccount)) return h;
        return null;
    }

    /** A card at the fund house, from the bank, branch and number given; it waits for its check. */
    private static JsonObject fundCard(AppServer s, Req r) {
        JsonObject bank = s.find("xsFundBanks", "BankSerial", r.p("bankSerial"));
        JsonObject branch = s.find("xsFundBranches", "BranchCode", r.p("branchBankCode"));
        if (bank == null || branch == null || !str(bank, "BankSerial").equals(str(branch, "bankSerial"))
                || !str(branch, "cityCode").equals(r.p("cityCode"))) throw new Fail(1070, "开户银行支行不存在");
        String card = r.need("bankCard", "请填写银行卡号");
        if (!card.matches("\\d{12,19}")) throw new Fail(1071, "银行卡号格式错误");
        String mobile = r.need("bankmobile", "请填写手机号");
        return json("userId", r.uid(), "tradeAccount", s.nextId("TA"), "bankSerial", str(bank, "BankSerial"), "bankName",
                str(bank, "BankName"), "limitDescribe", str(bank, "LimitDescribe"), "cardNumber", card, "provinceCode",
                r.p("provinceCode"), "cityCode", r.p("cityCode"), "branchBankCode", str(branch, "BranchCode"), "bankmobile", mobile,
                "bindWay", str(bank, "BindWay"), "capitalMode", r.p("capitalMode"), "verified", false);
    }

    /** The signing fields of the ChinaPay plugin for a card its bank signs through ChinaPay (bindWay 3), else null. */
    private static JsonObject chinaPay(AppServer s, JsonObject card) {
        if (!"3".equals(str(card, "bindWay"))) return null;
        String id = s.nextId("CP"), time = AppServer.now("yyyyMMddHHmmss"), merchant = str(s.obj("slContent"), "chinapayMerchantId");
        card.addProperty("chinaPayOrder", id);
        return json("merchantId", merchant, "merchantOrderId", id, "merchantOrderTime", time, "signingStatusCode",
                md5("key" + id), "chinapaySigning", md5(merchant + id + time));
    }

    /** The user's latest fund-house card still waiting for its check. */
    private static JsonObject uncheckedCard(AppServer s, Req r) {
        user(r);
        java.util.List<JsonObject> cards = s.where("slFundCards", c -> r.uid().equals(str(c, "userId")) && !bool(c, "verified"));
        if (cards.isEmpty()) throw new Fail(1072, "没有待验证的银行卡");
        return cards.get(cards.size() - 1);
    }

    /** The plan's loans (the older backend's, xsLoans). */
    private static java.util.List<JsonObject> loans(AppServer s, String planId) {
        return s.where("xsLoans", l -> planId.equals(str(l, "planId")));
    }

    /** The part of the amount that goes to the loan: by its contract amount among the plan's loans. */
    private static BigDecimal share(BigDecimal amount, JsonObject loan, java.util.List<JsonObject> loans) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject l : loans) total = total.add(dec(l, "contactAmount"));
        return amount.multiply(dec(loan, "contactAmount")).divide(total, 2, RoundingMode.DOWN);
    }

    private static BigDecimal lent(AppServer s, JsonObject order, JsonObject loan) {
        return share(dec(order, "amount"), loan, loans(s, str(order, "planId")));
    }

    /** An exit: the principal and interest so far, less the plan's fee when the lock has not ended. */
    private static JsonObject quit(AppServer s, Req r, JsonObject o) {
        user(r);
        int days = heldDays(o);
        BigDecimal total = dec(o, "amount").add(accrued(o, days));
        BigDecimal fee = days < Integer.parseInt(str(o, "lockDays"))
                ? dec(o, "amount").multiply(dec(plan(s, str(o, "planId")), "quitFeeRate")).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                : new BigDecimal("0.00");
        return json("buyOrdFrmID", str(o, "id"), "planId", str(o, "planId"), "planName", str(o, "planName"), "totalExitedAmt",
                total.toPlainString(), "quitCost", fee.toPlainString(), "expectedAmt", total.subtract(fee).toPlainString());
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

    /** The plans in the list's shape; only those of the ids when they are given. */
    private static JsonArray plans(AppServer s, java.util.List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.coll("slPlans")) {
            JsonObject p = e.getAsJsonObject();
            if (ids != null && !ids.contains(str(p, "id"))) continue;
            BigDecimal max = dec(p, "maxFinancialAmount");
            BigDecimal progress = max.signum() == 0 ? BigDecimal.ZERO
                    : max.subtract(dec(p, "leftFinancialAmount")).multiply(new BigDecimal(100)).divide(max, 0, RoundingMode.DOWN);
            out.add(json("id", str(p, "id"), "productType", "FINANCE_PLAN", "planName", str(p, "planName"), "interest",
                    str(p, "interest") + "%", "lockdays", str(p, "lockDays") + "天", "minAmount", str(p, "minBuyAmount"),
                    "progress", progress.toPlainString(), "leftTime", String.valueOf(leftTime(p)), "planBeginSellingTime", beginSelling(p), "url", "",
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

    /** When the plan's sale begins (milliseconds), and the time left until then. */
    private static long beginSelling(JsonObject p) {
        return Long.parseLong(str(p, "beginSellingTime"));
    }

    private static long leftTime(JsonObject p) {
        return Math.max(0, beginSelling(p) - System.currentTimeMillis());
    }

    /** The plan's yearly rate: its discounted rate where it has one, with its ladder's added rate. */
    private static BigDecimal rate(JsonObject p) {
        BigDecimal base = str(p, "discountInterest") == null ? dec(p, "interest") : dec(p, "discountInterest");
        return str(p, "ladderPlusRate") == null ? base : base.add(dec(p, "ladderPlusRate"));
    }

    private static JsonObject planDetail(Req r, JsonObject p, JsonObject u) {
        JsonObject d = p.deepCopy();
        BigDecimal max = dec(p, "maxFinancialAmount");
        d.addProperty("progress", max.subtract(dec(p, "leftFinancialAmount")).divide(max, 2, RoundingMode.DOWN).toPlainString());
        d.addProperty("leftTime", String.valueOf(leftTime(p)));
        d.addProperty("isFixedFinanceplan", "1");
        d.add("share", json("isEnable", false));
        d.addProperty("sunShineUrl", own(r, str(p, "sunShineUrl")));
        for (JsonElement a : d.getAsJsonArray("agencies")) a.getAsJsonObject().addProperty("page", own(r, str(a.getAsJsonObject(), "page")));
        // the plan's rate rules: its discounted rate (the plan's rate where it has none), the added rate of its ladder
        d.add("opmRuleVo", json("planDiscountInterest", str(p, str(p, "discountInterest") == null ? "interest" : "discountInterest"),
                "flagFulfilledPlusRate", str(p, "fulfilledPlusRate") != null, "flagLadderPlusRate", str(p, "ladderPlusRate") != null,
                "ladderPlusRateValue", str(p, "ladderPlusRate")));
        d.add("userStatus", json("isLogin", String.valueOf(u != null), "mobileValidate", String.valueOf(u != null),
                "idCardValidate", String.valueOf(u != null && bool(u, "idCardValidated")), "payPasswordFlag",
                String.valueOf(u != null && str(u, "payPassword") != null), "leftMaxBuyAmount", str(p, "leftFinancialAmount")));
        return d;
    }

    private static int shakesLeft(JsonObject u) {
        return AppServer.now("yyyy-MM-dd").equals(str(u, "slShakeDate")) && str(u, "slShakes") != null
                ? 3 - Integer.parseInt(str(u, "slShakes")) : 3;
    }

    private static JsonObject shakeStatus(AppServer s, Req r, JsonObject u) {
        return json("shakenumber", String.valueOf(shakesLeft(u)), "rewardnumbe",
                str(u, "slShakeRewards") == null ? "0" : str(u, "slShakeRewards"), "recommend", !s.mine("slOrders", r).isEmpty(),
                "title", "摇一摇", "content", "邀请好友注册，一起摇现金", "recommendurl", "");
    }

    /** The days signed in a row up to today or yesterday (0 when the streak is broken). */
    private static int streak(JsonObject u) {
        String last = str(u, "slSignDate");
        boolean on = AppServer.now("yyyy-MM-dd").equals(last) || date(System.currentTimeMillis() - DAY).equals(last);
        return on && str(u, "slSignDays") != null ? Integer.parseInt(str(u, "slSignDays")) : 0;
    }

    /** Today's sign-in, the streak and the days still to sign in for the next red bag. */
    private static JsonObject signStatus(JsonObject u, JsonObject sl) {
        int days = streak(u), round = sl.getAsJsonObject("signReward").get("days").getAsInt();
        return json("todaysign", AppServer.now("yyyy-MM-dd").equals(str(u, "slSignDate")), "todayreceive", false,
                "continuoussignindays", String.valueOf(days), "baddays", String.valueOf(round - days % round));
    }

    private static JsonArray array(java.util.List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
