/*
 * Registers this backend's request handlers on an AppServer, each reading and changing JSON
 * collections and objects that the server holds: plans and orders, fund holdings and orders,
 * cards, SMS request codes and push counters. register builds one instance and sets up each group
 * once; the handlers then run per request. Some steps share state and must come in order:
 * validateResetPWDCode sets the xsResetAllowed flag that doResetPassword uses up,
 * sendResetPayPasswordCode stores the xsRcodes entry that resetPayPassword checks,
 * subscriptionApply creates the order that subFundDp pays, and the fund card handlers need an
 * account that registerDp opened. Money amounts are BigDecimal, rounded to two places with
 * HALF_UP.
 */
package com.sollelia.server;

import static com.sollelia.server.AppServer.array;
import static com.sollelia.server.AppServer.dec;
import static com.sollelia.server.AppServer.json;
import static com.sollelia.server.AppServer.md5;
import static com.sollelia.server.AppServer.str;
import static com.sollelia.server.XsEndpoints.auth;
import static com.sollelia.server.XsEndpoints.open;
import static com.sollelia.server.XsEndpoints.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollelia.server.AppServer.Fail;
import com.sollelia.server.AppServer.Handler;
import com.sollelia.server.AppServer.Raw;
import com.sollelia.server.AppServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The older backend's endpoints that only the oldest version's tab app (com.sollelia.activity.SolleliaTabAct and its
 * sub-views) calls, beside the shared ones of {@link XsEndpoints}: start-up state and version check, the find-password
 * steps, the pay password, the "my" and account pages, and the push messages a device polls for. Same prefix and
 * envelope as XsEndpoints. Its data are the "xs*" keys it names in server-data.json.
 */
public class OldXsEndpoints {
    /** The refusal WebRequestTask hands on with its data object: an update is required ("messager", "updateUrl"). */
    static final int FORCED_UPDATE = 4;

    private final AppServer s;

    private OldXsEndpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        OldXsEndpoints e = new OldXsEndpoints(s);
        e.startUp();
        e.home();
        e.account();
        e.payPassword();
        e.buy();
        e.agreements();
        e.mine();
        e.assets();
        e.funds();
        e.push();
        e.pages();
    }

    private static String need(Req r, String name, String cause) {
        String v = r.p(name);
        if (v == null) throw refuse(cause);
        return v;
    }

    // ------------------------------------------------------------------ start-up

    private void startUp() {
        open(s, "serverState", r -> s.obj("xsServerState").deepCopy());
        // appCode is the version the app was built as; below the oldest still served, an update is required: that
        // refusal's data carries the notice and the download link instead of a cause.
        s.on("*", XsEndpoints.PREFIX + "chkVersion", false, r -> {
            JsonObject v = s.obj("xsMinVersion");
            String code = r.p("appCode");
            if (code != null && dec(code).compareTo(dec(v, "minAppCode")) < 0)
                return envelope(FORCED_UPDATE, json("messager", "当前版本过低，请升级后使用", "updateUrl", str(v, "forcedUpdateUrl")));
            return envelope(1, new JsonObject());
        });
    }

    // ------------------------------------------------------------------ home: products, data centre, comments, banks

    private void home() {
        // The product centre: the plans on sale (with how many have joined each) and the funds, and the banners.
        open(s, "productBanList", r -> {
            JsonArray plans = new JsonArray();
            for (JsonElement e : s.coll("xsPlans")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                String id = str(p, "id");
                p.addProperty("headcount", s.where("xsOrders", o -> id.equals(str(o, "planId"))).size());
                plans.add(p);
            }
            return json("productList", plans, "fundProductList", s.coll("xsFunds").deepCopy(),
                    "bannerList", s.coll("xsBanners").deepCopy());
        });
        open(s, "dataCenter", r -> json("list", s.coll("xsDataCenter").deepCopy()));
        open(s, "commentsList", r -> {
            String plan = need(r, "financePlanId", "缺少计划");
            return XsEndpoints.list(s, s.where("xsComments", c -> plan.equals(str(c, "financePlanId"))), r);
        });
        open(s, "availableBanks", r -> json("cardlist", s.coll("xsBanks").deepCopy()));
        // A plan's details, with whether this user may join it now (sale open, amount left, real name and mobile).
        open(s, "financePlanDetail", r -> {
            JsonObject p = s.find("xsPlans", "id", need(r, "financePlanId", "缺少计划"));
            if (p == null) throw refuse("计划不存在");
            JsonObject d = p.deepCopy();
            String id = str(p, "id");
            d.addProperty("headCount", s.where("xsOrders", o -> id.equals(str(o, "planId"))).size());
            boolean left = dec(p, "avaiablePricipal").signum() > 0;
            d.addProperty("canBuy", left);
            if (!left) d.addProperty("buyCause", "该计划已满额");
            d.addProperty("idcardvalidated", r.user != null && AppServer.bool(r.user, "idCardValidated"));
            d.addProperty("mobilevalidated", r.user != null && str(r.user, "mobile") != null);
            // the holder the payment page names
            if (r.user != null) {
                d.addProperty("realname", str(r.user, "realname"));
                d.addProperty("idcard", str(r.user, "idCard"));
            }
            // what this user may still put into the plan: its per-user maximum less what the user holds in it
            if (r.user != null) d.addProperty("canBuyAmount", s.where("xsOrders", o -> id.equals(str(o, "planId"))
                    && r.uid().equals(str(o, "userId")) && !AppServer.bool(o, "quit"))
                    .stream().map(o -> dec(o, "amount")).reduce(dec(p, "maxbuyeramount"), BigDecimal::subtract).intValue());
            XsEndpoints.buyChecks(s, r, p, d);
            return d;
        });
    }

    // ------------------------------------------------------------------ sign-up and find-password steps

    private void account() {
        open(s, "checkNickName", r -> {
            String nick = need(r, "nickname", "请输入昵称");
            if (s.find("users", "nickName", nick) != null) throw refuse("该昵称已被使用");
            return null;
        });
        // The code sent by sendResetPWCode is checked here; the mobile may then set a new password once.
        open(s, "validateResetPWDCode", r -> {
            String mobile = need(r, "mobile", "请输入手机号");
            String rcode = str(s.obj("xsRcodes"), mobile);
            if (rcode == null || !rcode.equals(r.p("rcode"))) throw refuse("请先获取验证码");
            try {
                s.checkSms(mobile, r.p("mcode"));
            } catch (Fail f) {
                throw refuse(f.getMessage());
            }
            s.obj("xsRcodes").remove(mobile);
            s.obj("xsResetAllowed").addProperty(mobile, true);
            return null;
        });
        open(s, "doResetPassword", r -> {
            String account = need(r, "account", "请输入账号");
            JsonObject u = account.contains("@") ? s.find("users", "email", account) : s.find("users", "mobile", account);
            if (u == null) throw refuse("账号不存在");
            if (s.obj("xsResetAllowed").remove(str(u, "mobile")) == null) throw refuse("请先验证手机");
            u.addProperty("password", md5(need(r, "newpw", "请输入新密码")));
            return null;
        });
    }

    // ------------------------------------------------------------------ pay password

    private void payPassword() {
        auth(s, "checkPayPassword", r -> {
            if (str(r.user, "payPassword") == null) throw refuse("请先设置交易密码");
            if (!md5(need(r, "paypwd", "请输入交易密码")).equalsIgnoreCase(str(r.user, "payPassword")))
                throw refuse("交易密码错误");
            return null;
        });
        // Set once (5: already set), changed with the old one (6: wrong), found back by a code sent to the mobile.
        auth(s, "addPayPwd", r -> {
            if (str(r.user, "payPassword") != null) throw XsEndpoints.refuse(5, "已经设置过了");
            r.user.addProperty("payPassword", md5(twice(r, "payPwd", "rePaypwd")));
            return null;
        });
        auth(s, "modifyPayPwd", r -> {
            if (str(r.user, "payPassword") == null || !md5(need(r, "curPwd", "请输入原支付密码")).equalsIgnoreCase(str(r.user, "payPassword")))
                throw XsEndpoints.refuse(6, "原支付密码错误");
            r.user.addProperty("payPassword", md5(twice(r, "newPwd", "rePwd")));
            return null;
        });
        auth(s, "toResetPayPassword", r -> json("mobile", str(r.user, "mobile")));
        auth(s, "sendResetPayPasswordCode", r -> {
            String mobile = str(r.user, "mobile");
            String rcode = md5(mobile + s.sendSms(mobile)).substring(0, 8);
            s.obj("xsRcodes").addProperty(mobile, rcode);
            return json("rcode", rcode);
        });
        // 5: no code asked for under this request code, 6: a wrong code
        auth(s, "resetPayPassword", r -> {
            String mobile = str(r.user, "mobile"), rcode = str(s.obj("xsRcodes"), mobile);
            if (rcode == null || !rcode.equals(r.p("rcode"))) throw XsEndpoints.refuse(5, "验证码已过期，请重新获取");
            try {
                s.checkSms(mobile, need(r, "mcode", "请输入验证码"));
            } catch (Fail f) {
                throw XsEndpoints.refuse(6, "验证码不正确");
            }
            s.obj("xsRcodes").remove(mobile);
            r.user.addProperty("payPassword", md5(twice(r, "newpaypwd", "renewpaypwd")));
            return null;
        });
    }

    /** A new pay password typed twice: six digits, both the same. */
    private static String twice(Req r, String name, String again) {
        String pwd = need(r, name, "请输入支付密码");
        if (!pwd.matches("\\d{6}")) throw refuse("支付密码应为6位数字");
        if (!pwd.equals(r.p(again))) throw refuse("两次输入的密码不一致");
        return pwd;
    }

    // ------------------------------------------------------------------ joining a plan, paid by bank card

    private void buy() {
        // The banks a card may be of, with the card this user last paid by at each.
        auth(s, "bankcardhistroy", r -> {
            JsonObject used = s.obj("xsCardHistory").has(r.uid()) ? s.obj("xsCardHistory").getAsJsonObject(r.uid()) : new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.coll("xsPayBanks")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                String card = str(used, str(b, "bankCode"));
                b.addProperty("cardNumber", card == null ? "" : card);
                list.add(b);
            }
            return json("cardlist", list);
        });
        // The card payment gateway (a plain stand-in) debits the card; the order is recorded and the plan's amount left
        // lowered, within the plan's minimum, multiple and per-user maximum.
        auth(s, "umDoBuy", r -> {
            JsonObject p = s.find("xsPlans", "id", need(r, "mPlanId", "请选择理财计划后重试"));
            if (p == null) throw refuse("请选择理财计划后重试");
            BigDecimal money = dec(need(r, "money", "请输入加入金额"));
            BigDecimal min = dec(p, "minBuyerAmount");
            if (money.compareTo(min) < 0 || money.remainder(min).signum() != 0) throw refuse("加入金额须为" + str(p, "minBuyerAmount") + "的整数倍");
            if (money.compareTo(dec(p, "avaiablePricipal")) > 0) throw refuse("当前理财计划剩余金额不足");
            if (money.compareTo(dec(p, "maxbuyeramount")) > 0) throw refuse("超过单人最多可加入金额");
            String bank = need(r, "bankCode", "请选择开户银行");
            String card = need(r, "cardId", "请输入银行卡号");
            if (!card.matches("\\d{16,19}")) throw refuse("银行卡号格式错误");
            if (!need(r, "mediaId", "请输入手机号").matches("1\\d{10}")) throw refuse("手机号格式错误");
            AppServer.money(p, "avaiablePricipal", dec(p, "avaiablePricipal").subtract(money));
            s.coll("xsOrders").add(json("id", s.nextId(""), "userId", r.uid(), "planId", str(p, "id"),
                    "amount", money.setScale(2, RoundingMode.HALF_UP).toPlainString(), "interest", "0.00", "quit", false,
                    "buyTime", AppServer.now("yyyy-MM-dd HH:mm:ss"), "paidBy", bank + ":" + card));
            if (!s.obj("xsCardHistory").has(r.uid())) s.obj("xsCardHistory").add(r.uid(), new JsonObject());
            s.obj("xsCardHistory").getAsJsonObject(r.uid()).addProperty(bank, card);
            return null;
        });
    }

    // ------------------------------------------------------------------ a plan's agreements

    /** The plan's agreement, the transfer agreement of its loans, and the loans the amount would be lent to. */
    private void agreements() {
        auth(s, "showContract", r -> {
            JsonObject p = s.find("xsPlans", "id", need(r, "id", "缺少计划"));
            if (p == null) throw refuse("计划不存在");
            return json("contract", "<h3>" + str(p, "name") + "协议</h3><p>甲方（出借人）：" + str(r.user, "realname")
                    + "</p><p>预期年化收益" + str(p, "expectedRate") + "%，锁定期" + str(p, "baseLockPeriod") + "天，最低加入"
                    + str(p, "minBuyerAmount") + "元，" + str(p, "beginInterestDay") + "计息，" + str(p, "exitWay") + "，退出费率"
                    + str(p, "commoncost") + "%，退出后" + str(p, "exitArriveTime") + "到账。</p>");
        });
        auth(s, "notTransferLoanAgreement", r -> json("html", "<h3>债权转让协议</h3><p>转让人：" + str(r.user, "realname")
                + "</p><p>转让人退出计划时，将其持有的借款债权按剩余本金转让给受让人，受让人支付对价后取得该债权。</p>"));
        // The plan's loans in order of the amount still open, the joining amount spread over them by that amount.
        auth(s, "advanceContract", r -> {
            JsonObject p = s.find("xsPlans", "id", need(r, "financeId", "缺少计划"));
            if (p == null) throw refuse("计划不存在");
            BigDecimal amount = dec(need(r, "joinAmount", "请输入加入金额"));
            List<JsonObject> loans = s.where("xsLoans", l -> str(p, "id").equals(str(l, "planId")));
            BigDecimal open = loans.stream().map(l -> dec(l, "contactAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
            JsonArray list = new JsonArray();
            StringBuilder rows = new StringBuilder();
            for (JsonObject l : loans) {
                BigDecimal part = open.signum() == 0 ? BigDecimal.ZERO
                        : amount.multiply(dec(l, "contactAmount")).divide(open, 2, RoundingMode.HALF_UP);
                list.add(json("loanTitle", str(l, "loanTitle"), "lenderName", str(l, "userName"), "lenderPurpose", str(l, "loanTitle"),
                        "lenderAmount", str(l, "contactAmount"), "lenderRate", str(l, "interest") + "%", "lenderMonth",
                        str(l, "loanMonths") + "个月", "repayType", "等额本金", "amount", part.toPlainString()));
                rows.append("<tr><td>").append(str(l, "loanTitle")).append("</td><td>").append(str(l, "userName"))
                        .append("</td><td>").append(part.toPlainString()).append("</td></tr>");
            }
            return json("list", list, "html", "<h3>投资意向确认函</h3><p>出借人：" + str(r.user, "realname") + "，拟加入"
                    + str(p, "name") + amount.toPlainString() + "元，出借给以下借款：</p><table>" + rows + "</table>");
        });
    }

    // ------------------------------------------------------------------ my pages

    private void mine() {
        // the authentication page shows each of idCard, email and mobile that is verified
        auth(s, "myUp", r -> json("nickname", str(r.user, "nickName"), "headpath", XsEndpoints.headPath(r.user),
                "bankcount", s.mine("cards", r).size(), "email", str(r.user, "email"), "mobile", str(r.user, "mobile"),
                "idCard", AppServer.bool(r.user, "idCardValidated") ? str(r.user, "idCard") : ""));
        auth(s, "accountManage", r -> {
            int level = 1;
            if (AppServer.bool(r.user, "idCardValidated")) level++;
            if (str(r.user, "payPassword") != null) level++;
            return json("headpath", XsEndpoints.headPath(r.user), "email", str(r.user, "email"),
                    "idCard", AppServer.bool(r.user, "idCardValidated") ? str(r.user, "idCard") : "",
                    "mobile", str(r.user, "mobile"), "safelevel", level);
        });
    }

    // ------------------------------------------------------------------ assets: totals, plan orders, exit

    private JsonObject plan(JsonObject order) {
        return s.find("xsPlans", "id", str(order, "planId"));
    }

    /** A day's interest of an order still held: amount x expected rate / 365. */
    private BigDecimal dayInterest(JsonObject order) {
        if (AppServer.bool(order, "quit")) return BigDecimal.ZERO;
        return dec(order, "amount").multiply(dec(plan(order), "expectedRate"))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
    }

    /** What the user's plan orders earned on a day: each held then (from the day after joining) its day's interest. */
    private BigDecimal loanIncome(Req r, LocalDate day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.mine("xsOrders", r)) {
            boolean held = LocalDate.parse(str(o, "buyTime").substring(0, 10)).isBefore(day) && (!AppServer.bool(o, "quit")
                    || !LocalDate.parse(str(o, "quitTime").substring(0, 10)).isBefore(day));
            if (held) sum = sum.add(dec(o, "amount").multiply(dec(plan(o), "expectedRate"))
                    .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP));
        }
        return sum;
    }

    /** What the user's fund shares earn a day: the shares x the fund's income per ten thousand shares. */
    private BigDecimal fundIncome(Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject h : s.mine("xsFundHoldings", r))
            sum = sum.add(dec(h, "shares").multiply(dec(s.find("xsFunds", "fundationCode", str(h, "fundCode")), "tenThousandIncome")));
        return sum.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);
    }

    private void assets() {
        auth(s, "my/assets/detail", r -> {
            List<JsonObject> orders = s.mine("xsOrders", r);
            BigDecimal held = BigDecimal.ZERO, interest = BigDecimal.ZERO, fund = fundIncome(r);
            for (JsonObject o : orders) {
                if (!AppServer.bool(o, "quit")) held = held.add(dec(o, "amount")).add(dec(o, "interest"));
                interest = interest.add(dec(o, "interest"));
            }
            BigDecimal day = loanIncome(r, LocalDate.now().minusDays(1));
            JsonArray week = new JsonArray();
            for (int i = 7; i >= 1; i--)
                week.add(json("date", LocalDate.now().minusDays(i).toString(), "interest",
                        loanIncome(r, LocalDate.now().minusDays(i)).add(fund).doubleValue()));
            return json("myAssetVos", json("totalAmount", held.add(dec(r.user, "balance")).doubleValue(),
                    "totalYestodayInterest", day.add(fund).doubleValue(), "loansYestodayInterest", day.doubleValue(),
                    "fundationYestodayInterest", fund.doubleValue(), "totalInterest", interest.doubleValue(), "weeklyInterest", week));
        });
        // This month's earnings, and each day of the last week by where they came from (plan loans or funds).
        auth(s, "dayincome", r -> {
            BigDecimal month = BigDecimal.ZERO, fund = fundIncome(r);
            for (LocalDate d = LocalDate.now().withDayOfMonth(1); d.isBefore(LocalDate.now()); d = d.plusDays(1))
                month = month.add(loanIncome(r, d)).add(fund);
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 7; i++) {
                LocalDate d = LocalDate.now().minusDays(i);
                if (loanIncome(r, d).signum() > 0) list.add(json("weeklyDataType", "LOAN", "date", d.toString(), "value", loanIncome(r, d).toPlainString()));
                if (fund.signum() > 0) list.add(json("weeklyDataType", "FUND", "date", d.toString(), "value", fund.toPlainString()));
            }
            return json("income", month.toPlainString(), "list", list);
        });
        // The loans a plan order's money is lent to, its amount spread over them by their contract amounts.
        auth(s, "orderInfo", r -> {
            String id = need(r, "orderId", "缺少订单");
            JsonObject o = s.mine("xsOrders", r).stream().filter(x -> id.equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> refuse("订单不存在"));
            List<JsonObject> loans = s.where("xsLoans", l -> str(o, "planId").equals(str(l, "planId")));
            BigDecimal all = loans.stream().map(l -> dec(l, "contactAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
            JsonArray list = new JsonArray();
            for (JsonObject l : loans) {
                JsonObject d = l.deepCopy();
                d.addProperty("initialLendOrdFrmId", id);
                AppServer.money(d, "lendAmount", dec(o, "amount").multiply(dec(l, "contactAmount")).divide(all, 2, RoundingMode.HALF_UP));
                list.add(d);
            }
            return json("list", list);
        });
        auth(s, "cashAmount", r -> json("availablePoints", dec(r.user, "balance").doubleValue(),
                "isCash", dec(r.user, "balance").signum() > 0));
        // The withdrawal page: the balance that may be drawn, the holder, and the banks a card may be of ({name: id}).
        auth(s, "cashInfo", r -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : s.coll("xsPayBanks"))
                banks.add(json(str(e.getAsJsonObject(), "bankName"), str(e.getAsJsonObject(), "bankCode")));
            String id = str(r.user, "idCard");
            return json("availablePoints", str(r.user, "balance"), "isCash", dec(r.user, "balance").signum() > 0,
                    "userRealInfo", str(r.user, "realname") + " " + (id == null ? "" : id.substring(0, 4) + "**********"
                            + id.substring(id.length() - 4)), "banks", banks);
        });
        // A withdrawal to a card, refused with the codes the page tells apart; the balance goes down by it and the
        // application waits for the trading platform (a plain record here).
        auth(s, "cashApply", r -> {
            if (!AppServer.bool(r.user, "idCardValidated")) throw XsEndpoints.refuse(4, "用户没有绑定身份证");
            String bank = need(r, "bankId", "参数异常");
            if (s.find("xsPayBanks", "bankCode", bank) == null) throw XsEndpoints.refuse(5, "银行id参数异常");
            BigDecimal amount;
            try {
                amount = dec(need(r, "amount", "参数异常"));
            } catch (NumberFormatException e) {
                throw XsEndpoints.refuse(6, "金额数值有问题");
            }
            if (amount.signum() <= 0 || amount.compareTo(dec(r.user, "balance")) > 0) throw XsEndpoints.refuse(6, "金额数值有问题");
            String card = need(r, "cardNumber", "参数异常");
            if (!card.matches("\\d{12,19}")) throw XsEndpoints.refuse(8, "银行卡输入有误");
            AppServer.add(r.user, "balance", amount.negate());
            s.coll("xsCashApplies").add(json("id", s.nextId("XC"), "userId", r.uid(), "amount", amount.toPlainString(),
                    "bankId", bank, "province", r.p("province"), "city", r.p("city"), "cardNumber", card,
                    "subbranch", r.p("subbranch"), "status", "APPLIED"));
            return null;
        });
        // The user's plan orders still held, or (exitorders=true) those whose lock period is over, which may exit.
        auth(s, "order/loans/listNew", r -> {
            boolean exitable = "true".equals(r.p("exitorders"));
            JsonArray list = new JsonArray();
            for (JsonObject o : s.mine("xsOrders", r)) {
                if (AppServer.bool(o, "quit")) continue;
                JsonObject p = plan(o);
                long locked = Math.max(0, dec(p, "baseLockPeriod").longValue() - java.time.temporal.ChronoUnit.DAYS.between(
                        LocalDate.parse(str(o, "buyTime").substring(0, 10)), LocalDate.now()));
                if (exitable && locked > 0) continue;
                BigDecimal amount = dec(o, "amount"), held = amount.add(dec(o, "interest"));
                BigDecimal fee = amount.multiply(dec(p, "commoncost")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                list.add(json("planId", str(o, "planId"), "id", str(o, "id"), "planName", str(p, "name"),
                        "buyTime", str(o, "buyTime"), "dayInterest", dayInterest(o).toPlainString(),
                        "joinAmount", amount.toPlainString(), "income", str(o, "interest"),
                        "status", locked > 0 ? "锁定中" : "可退出", "avgIncomeRate", str(p, "expectedRate"),
                        "currentLoanCount", String.valueOf(s.where("xsLoans", l -> str(p, "id").equals(str(l, "planId"))).size()),
                        "currentLoanValue", amount.toPlainString(),
                        "expectedAmt", held.subtract(fee).doubleValue(), "quitCost", fee.toPlainString(),
                        "isExtOrdFrm", locked == 0, "totalExitedAmt", held, "unlockDays", String.valueOf(locked)));
            }
            return json("list", list);
        });
        // Exiting a plan order pays its amount and interest, less the exit fee, into the balance.
        auth(s, "quitfinanceplan", r -> {
            String id = need(r, "buyOrdFrmID", "缺少订单");
            JsonObject o = s.mine("xsOrders", r).stream().filter(x -> id.equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> refuse("订单不存在"));
            if (AppServer.bool(o, "quit")) throw refuse("该订单已退出");
            BigDecimal amount = dec(o, "amount");
            BigDecimal fee = amount.multiply(dec(plan(o), "commoncost")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            o.addProperty("quit", true);
            o.addProperty("quitTime", AppServer.now("yyyy-MM-dd HH:mm:ss"));
            AppServer.money(o, "exitAmount", amount.add(dec(o, "interest")).subtract(fee));
            AppServer.add(r.user, "balance", dec(o, "exitAmount"));
            return null;
        });
        // The plan records: each order's joining and, once exited, its exit, newest first; with what the plans hold.
        auth(s, "fundRecord", r -> {
            List<JsonObject> records = new ArrayList<>();
            BigDecimal held = BigDecimal.ZERO;
            for (JsonObject o : s.mine("xsOrders", r)) {
                String name = str(plan(o), "name");
                records.add(json("createTime", str(o, "buyTime"), "amount", str(o, "amount"), "typeString", "加入" + name));
                if (AppServer.bool(o, "quit"))
                    records.add(json("createTime", str(o, "quitTime"), "amount", str(o, "exitAmount"), "typeString", "退出" + name));
                else held = held.add(dec(o, "amount"));
            }
            records.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonObject page = XsEndpoints.list(s, records, r);
            page.addProperty("totalAmount", held.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return page;
        });
        // The funds the user holds (shares per fund-house trade account), with the fund's own figures and rules.
        auth(s, "myFund", r -> {
            JsonArray list = new JsonArray();
            BigDecimal income = BigDecimal.ZERO, cost = BigDecimal.ZERO;
            for (JsonObject h : s.mine("xsFundHoldings", r)) {
                JsonObject f = s.find("xsFunds", "fundationCode", str(h, "fundCode")), d = h.deepCopy();
                BigDecimal shares = dec(h, "shares");
                for (String k : new String[]{"shareType", "rapidRedeem", "minAmount", "redeemLimitMax", "redeemLimitMin", "minShares"})
                    d.add(k, f.get(k));
                d.addProperty("fundName", str(f, "zhName"));
                d.addProperty("netValueDate", str(f, "updateTime"));
                d.addProperty("canBuy", !AppServer.bool(f, "stopped"));
                for (String k : new String[]{"currentRemainShare", "usableRemainShare", "cityValue"}) AppServer.money(d, k, shares);
                d.addProperty("freezeRemainShare", "0");
                d.addProperty("tfreezeRemainShare", "0");
                d.addProperty("expireShares", "0");
                list.add(d);
                income = income.add(dec(h, "holdIncome"));
                cost = cost.add(dec(h, "holdCost"));
            }
            return json("list", list, "totalIncome", income.doubleValue(), "holdCost", cost.doubleValue());
        });
        // The user's fund subscriptions paid and redemptions (of one fund when fundCode is given; all were made through
        // this app), newest first, with what the holdings cost.
        Handler applyRecords = r -> {
            List<JsonObject> records = new ArrayList<>();
            String fund = r.p("fundCode");
            for (JsonObject o : s.mine("xsFundOrders", r))
                if ("PAID".equals(str(o, "status")))
                    records.add(fundRecord(o, "申购", "已付款", "amount", o.get("applySum")));
            for (JsonObject o : s.mine("xsFundRedemptions", r))
                records.add(fundRecord(o, AppServer.bool(o, "rapid") ? "快速赎回" : "赎回", "已受理", "shares", o.get("applySum")));
            if (fund != null) records.removeIf(x -> !str(s.find("xsFunds", "fundationCode", fund), "zhName").equals(str(x, "fundName")));
            records.sort((a, b) -> str(b, "applyDateTime").compareTo(str(a, "applyDateTime")));
            BigDecimal cost = s.mine("xsFundHoldings", r).stream().map(h -> dec(h, "holdCost")).reduce(BigDecimal.ZERO, BigDecimal::add);
            JsonObject page = XsEndpoints.list(s, records, r);
            page.addProperty("holdCost", cost.toPlainString());
            return page;
        };
        for (String path : new String[]{"fundApplyRecord", "getApplyRecords", "getXsApplyRecords", "getAllApplyRecords"})
            auth(s, path, applyRecords);
        // A fund's shares by the card (trade account) they were bought with.
        auth(s, "getFundShares", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : s.mine("xsFundHoldings", r)) {
                if (!str(h, "fundCode").equals(r.p("fundCode"))) continue;
                JsonObject card = tradeCard(str(h, "tradeAccount"));
                list.add(json("bankName", str(card, "bankName"), "bankAccount", str(card, "cardNumber"),
                        "tradeAccount", str(h, "tradeAccount"), "currentRemainShare", str(h, "shares"),
                        "chargeRate", "0", "unpaidIncome", str(h, "unpaidIncome")));
            }
            return json("list", list);
        });
        auth(s, "sendRedeemSmsCode", r -> {
            s.sendSms(str(r.user, "mobile"));
            return null;
        });
        // Redeeming shares (quick or common): checked against the SMS code and the shares on that trade account; the
        // money goes to the card at the fund house, so only the holding (its shares and their cost) and the request are
        // recorded here.
        Handler redeem = r -> {
            JsonObject h = s.mine("xsFundHoldings", r).stream().filter(x -> str(x, "fundCode").equals(r.p("fundCode"))
                    && str(x, "tradeAccount").equals(r.p("tradeAccount"))).findFirst().orElseThrow(() -> refuse("未找到持有份额"));
            try {
                s.checkSms(str(r.user, "mobile"), need(r, "smscode", "请输入验证码"));
            } catch (Fail f) {
                throw refuse(f.getMessage());
            }
            BigDecimal sum = dec(need(r, "applySum", "请输入赎回份额"));
            if (sum.signum() <= 0 || sum.compareTo(dec(h, "shares")) > 0) throw refuse("赎回份额超过可赎回份额");
            // the cost of what is left: the holding's cost less the redeemed shares' part of it
            AppServer.money(h, "holdCost", dec(h, "holdCost").subtract(dec(h, "holdCost").multiply(sum)
                    .divide(dec(h, "shares"), 2, RoundingMode.HALF_UP)));
            AppServer.money(h, "shares", dec(h, "shares").subtract(sum));
            s.coll("xsFundRedemptions").add(json("userId", r.uid(), "fundCode", str(h, "fundCode"), "tradeAccount",
                    str(h, "tradeAccount"), "applySum", sum.toPlainString(), "rapid", r.path.endsWith("rapidRedeem"),
                    "time", AppServer.now("yyyy-MM-dd HH:mm:ss")));
            return null;
        };
        auth(s, "redeem", redeem);
        auth(s, "rapidRedeem", redeem);
    }

    /** The card a trade account names: one of the user's cards by id, or one added at the fund house and checked. */
    private JsonObject tradeCard(String account) {
        JsonObject c = s.find("cards", "id", account);
        return c != null ? c : s.where("xsFundCards", x -> account.equals(str(x, "cardNumber")) && AppServer.bool(x, "verified"))
                .stream().findFirst().orElse(null);
    }

    private JsonObject fundRecord(JsonObject o, String type, String status, String field, JsonElement value) {
        JsonObject card = tradeCard(str(o, "tradeAccount"));
        JsonObject d = json("fundName", str(s.find("xsFunds", "fundationCode", str(o, "fundCode")), "zhName"),
                "businessTypeToCN", type, "applyDateTime", str(o, "time"), "status", status,
                "bankName", str(card, "bankName"), "bankAccount", str(card, "cardNumber"));
        d.add(field, value);
        return d;
    }

    // ------------------------------------------------------------------ funds through the fund house's account

    private JsonObject fund(Req r) {
        JsonObject f = s.find("xsFunds", "fundationCode", need(r, "fundCode", "缺少基金代码"));
        if (f == null) throw refuse("基金不存在");
        return f;
    }

    /**
     * Where the user stands at the fund house, as the fund and card pages read it: verified, authorised for this app
     * (xsAccount), and the account (an account opened here has a temporary trade password and signs in by mobile, so it
     * is authorised by an SMS code).
     */
    private JsonObject standing(JsonObject u) {
        JsonObject account = fundAccount(u);
        return json("idCardVerified", AppServer.bool(u, "idCardValidated"), "phoneVerified", str(u, "mobile") != null,
                "xsAccount", str(u, "xsTokenKey") != null, "realName", str(u, "realname"), "idCard", str(u, "idCard"),
                "fundAccountStatus", json("status", account == null ? "0" : "1", "isTemporaryPassword",
                        account != null && AppServer.bool(account, "temporaryPassword"), "setMobileLogin",
                        account != null && AppServer.bool(account, "mobileLogin"),
                        "mobile", account == null ? str(u, "mobile") : str(account, "mobile"),
                        "userName", account == null ? str(u, "mobile") : str(account, "userName")));
    }

    /** The card page's fund-house half: the cards bound there (list_sumi) and where the user stands there. */
    static JsonObject fundHouseCards(AppServer s, Req r) {
        OldXsEndpoints e = new OldXsEndpoints(s);
        JsonObject o = e.standing(r.user);
        o.add("list_sumi", e.bindCards(r));
        return o;
    }

    /** The user's account at the fund house (known by the ID number), or null. */
    private JsonObject fundAccount(JsonObject u) {
        return str(u, "idCard") == null ? null : s.find("seltadexAccounts", "identityNo", str(u, "idCard"));
    }

    private void funds() {
        // A fund's details and where this user stands: account at the fund house (status 1, else 0) and whether this
        // app may trade on it (xsAccount: the account's authorisation saved by authByPlugin).
        auth(s, "getFund", r -> {
            JsonObject f = fund(r), d = f.deepCopy(), account = fundAccount(r.user);
            d.addProperty("fundCode", str(f, "fundationCode"));
            d.addProperty("fundName", str(f, "zhName"));
            d.addProperty("incomePerTenThousand", str(f, "tenThousandIncome"));
            d.addProperty("minShenBuy", str(f, "minAmount"));
            d.addProperty("totalPersons", f.get("headcount").getAsInt());
            d.addProperty("canBuy", !AppServer.bool(f, "stopped"));
            d.addProperty("fundStatus", account != null);
            d.addProperty("phoneNo", str(r.user, "mobile"));
            d.addProperty("email", str(r.user, "email"));
            for (java.util.Map.Entry<String, JsonElement> e : standing(r.user).entrySet()) d.add(e.getKey(), e.getValue());
            return d;
        });
        // The authorisation by the code sent to the account's mobile, saved for the user as authByPlugin saves it.
        auth(s, "sendAuthSms", r -> {
            JsonObject a = fundAccount(r.user);
            if (a == null || !str(a, "mobile").equals(r.p("mobile"))) throw refuse("手机号与基金账户不一致");
            s.sendSms(str(a, "mobile"));
            return null;
        });
        auth(s, "userAuthorize", r -> {
            JsonObject a = fundAccount(r.user);
            if (a == null) throw refuse("请先开通基金账户");
            try {
                s.checkSms(str(a, "mobile"), need(r, "smscode", "请输入验证码"));
            } catch (Fail f) {
                throw refuse(f.getMessage());
            }
            a.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("tokenSecret", java.util.UUID.randomUUID().toString().replace("-", ""));
            r.user.addProperty("xsTokenKey", str(a, "token"));
            r.user.addProperty("xsTokenSecret", str(a, "tokenSecret"));
            return null;
        });
        // The fund house's authorisation, got through its SDK, saved for the user.
        auth(s, "authByPlugin", r -> {
            JsonObject a = fundAccount(r.user);
            if (a == null || !need(r, "idNumber", "缺少身份证号").equals(str(a, "identityNo"))
                    || !need(r, "tokenKey", "缺少授权").equals(str(a, "token"))) throw refuse("授权失败");
            r.user.addProperty("xsTokenKey", r.p("tokenKey"));
            r.user.addProperty("xsTokenSecret", r.p("tokenSecret"));
            return null;
        });
        // A subscription applied for at the fund house; it is paid on the order page.
        auth(s, "subscriptionApply", r -> {
            JsonObject f = fund(r);
            BigDecimal sum = dec(need(r, "applySum", "请输入申购金额"));
            if (sum.compareTo(dec(f, "minAmount")) < 0) throw refuse("最低申购金额为" + str(f, "minAmount") + "元");
            String id = s.nextId("XF");
            s.coll("xsFundOrders").add(json("recodeId", id, "userId", r.uid(), "fundCode", str(f, "fundationCode"),
                    "applySum", sum.toPlainString(), "status", "APPLIED", "time", AppServer.now("yyyy-MM-dd HH:mm:ss")));
            return json("recodeId", id);
        });
        auth(s, "sendTradeVerifyCode", r -> {
            s.sendSms(str(r.user, "mobile"));
            return null;
        });
        // Paying an applied subscription by a card at the fund house (its gateway a plain stand-in): checked against the
        // SMS code; the money fund's shares (net value 1) join the holding on that trade account.
        auth(s, "subFundDp", r -> {
            JsonObject order = s.mine("xsFundOrders", r).stream().filter(o -> str(o, "recodeId").equals(r.p("recordId"))
                    && "APPLIED".equals(str(o, "status"))).findFirst().orElseThrow(() -> refuse("订单不存在"));
            try {
                s.checkSms(str(r.user, "mobile"), need(r, "smsCode", "请输入验证码"));
            } catch (Fail f) {
                throw refuse(f.getMessage());
            }
            String account = need(r, "tradeAccount", "请选择银行卡");
            JsonObject card = tradeCard(account);
            if (card == null || !r.uid().equals(str(card, "userId"))) throw refuse("银行卡不存在");
            order.addProperty("status", "PAID");
            order.addProperty("tradeAccount", account);
            JsonObject h = s.mine("xsFundHoldings", r).stream().filter(x -> str(x, "fundCode").equals(str(order, "fundCode"))
                    && account.equals(str(x, "tradeAccount"))).findFirst().orElse(null);
            if (h == null) {
                h = json("userId", r.uid(), "fundCode", str(order, "fundCode"), "tradeAccount", account, "shares", "0",
                        "holdCost", "0", "holdIncome", "0", "todayIncome", "0", "unpaidIncome", "0", "totalIncome", "0");
                s.coll("xsFundHoldings").add(h);
            }
            AppServer.add(h, "shares", dec(order, "applySum"));
            AppServer.add(h, "holdCost", dec(order, "applySum"));
            return null;
        });
        // Opening an account at the fund house (a plain stand-in of its registration): the code sent to the user's
        // mobile, the banks it takes cards of, its regions ({code: name}) and the banks' branches in a city.
        auth(s, "sendRegsms", r -> {
            s.sendSms(str(r.user, "mobile"));
            return null;
        });
        auth(s, "availBankCards", r -> json("list", s.coll("xsFundBanks").deepCopy()));
        // the banks a card may be added of, to an account already open
        auth(s, "availBindBankCards", r -> {
            if (fundAccount(r.user) == null) throw refuse("请先开通基金账户");
            return json("list", s.coll("xsFundBanks").deepCopy());
        });
        auth(s, "getProvinces", r -> {
            JsonObject o = new JsonObject();
            for (JsonElement e : s.coll("xsFundRegions"))
                o.addProperty(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "name"));
            return o;
        });
        auth(s, "getCities", r -> {
            JsonObject p = s.find("xsFundRegions", "code", need(r, "provincecode", "请选择省份"));
            if (p == null) throw refuse("省份不存在");
            return p.getAsJsonObject("cities").deepCopy();
        });
        auth(s, "getBankSubbranchs", r -> {
            String bank = need(r, "bankSerial", "请选择银行"), city = need(r, "cityCode", "请选择城市");
            return json("list", array(s.where("xsFundBranches", b -> bank.equals(str(b, "bankSerial")) && city.equals(str(b, "cityCode")))));
        });
        // The account opened for the user's real name with its first card, checked against the code sendRegsms sent;
        // the card waits for its bank's check (BindWay 1: an SMS code, 2: a small remittance, 3: signed through ChinaPay).
        Handler register = r -> {
            if (str(r.user, "idCard") == null) throw refuse("请先完成实名认证");
            if (fundAccount(r.user) != null) throw refuse("您已开通基金账户");
            try {
                s.checkSms(str(r.user, "mobile"), need(r, "smsCode", "请输入验证码"));
            } catch (Fail f) {
                throw refuse(f.getMessage());
            }
            String email = need(r, "email", "请输入邮箱");
            JsonObject bank = s.find("xsFundBanks", "BankSerial", need(r, "bankSerial", "请选择开户银行"));
            JsonObject branch = s.find("xsFundBranches", "BranchCode", need(r, "branchBankCode", "请选择开户银行支行"));
            if (bank == null || branch == null || !str(bank, "BankSerial").equals(str(branch, "bankSerial"))
                    || !str(branch, "cityCode").equals(r.p("cityCode"))) throw refuse("开户银行支行不存在");
            String card = need(r, "bankCard", "请填写银行卡号");
            if (!card.matches("\\d{12,19}")) throw refuse("银行卡号格式错误");
            s.coll("seltadexAccounts").add(json("identityNo", str(r.user, "idCard"), "realName", str(r.user, "realname"),
                    "userName", str(r.user, "mobile"), "mobile", str(r.user, "mobile"), "email", email,
                    "temporaryPassword", true, "mobileLogin", true));
            return newCard(r, bank, branch, card);
        };
        // A further card to the account open, checked as its bank checks cards (BindWay).
        Handler add = r -> {
            if (fundAccount(r.user) == null) throw refuse("请先开通基金账户");
            JsonObject bank = s.find("xsFundBanks", "BankSerial", need(r, "bankSerial", "请选择开户银行"));
            JsonObject branch = s.find("xsFundBranches", "BranchCode", need(r, "branchBankCode", "请选择开户银行支行"));
            if (bank == null || branch == null || !str(bank, "BankSerial").equals(str(branch, "bankSerial"))) throw refuse("开户银行支行不存在");
            String card = need(r, "bankCard", "请填写银行卡号");
            if (!card.matches("\\d{12,19}")) throw refuse("银行卡号格式错误");
            if (s.mine("xsFundCards", r).stream().anyMatch(c -> card.equals(str(c, "cardNumber")))) throw refuse("该银行卡已绑定");
            return newCard(r, bank, branch, card);
        };
        auth(s, "registerDp", register);
        auth(s, "addAccount", add);
        auth(s, "registerDpByChinaPay", r -> chinaPay(r, (JsonObject) register.handle(r)));
        auth(s, "addAccountByChinaPay", r -> chinaPay(r, (JsonObject) add.handle(r)));
        // whether the card's ChinaPay signing went through (the plugin stand-in pays nothing, so it stays unsigned)
        auth(s, "getSignResult", r -> {
            JsonObject c = s.mine("xsFundCards", r).stream().filter(x -> str(x, "cardNumber").equals(r.p("bankCard")))
                    .findFirst().orElseThrow(() -> refuse("银行卡不存在"));
            if (!AppServer.bool(c, "verified")) throw refuse("银联签约未完成");
            return null;
        });
        // A card's SMS check: the code goes to the mobile given for the card, and the answer names it.
        auth(s, "sendVerifyBankcard", r -> {
            JsonObject c = uncheckedCard(r);
            s.sendSms(str(c, "bankmobile"));
            return json("mobile", str(c, "bankmobile"));
        });
        auth(s, "verifySms", r -> {
            JsonObject c = uncheckedCard(r);
            try {
                if (!str(c, "bankmobile").equals(r.p("mobile"))) throw refuse("手机号不一致");
                s.checkSms(str(c, "bankmobile"), need(r, "code", "验证码不能为空！"));
            } catch (Fail f) {
                throw refuse(f.getMessage());
            }
            c.addProperty("verified", true);
            return null;
        });
        // A card's check by a small remittance: the fund house sends an amount under one yuan to the card (the bank
        // statement stand-in prints it), which the user types back.
        auth(s, "remittanceQuery", r -> {
            JsonObject c = uncheckedCard(r);
            if (!c.has("remittance")) {
                AppServer.money(c, "remittance", BigDecimal.valueOf(1 + new java.util.Random().nextInt(99), 2));
                System.out.println("[bank statement stand-in] " + str(c, "cardNumber") + " received " + str(c, "remittance"));
            }
            return json("Message", "已向尾号" + str(c, "cardNumber").substring(str(c, "cardNumber").length() - 4) + "的银行卡汇款");
        });
        auth(s, "verifyBankcardByAmount", r -> {
            JsonObject c = uncheckedCard(r);
            BigDecimal amount;
            try {
                amount = dec(need(r, "amount", "请输入汇款金额"));
            } catch (NumberFormatException e) {
                throw refuse("请输入汇款金额");
            }
            if (!c.has("remittance") || amount.compareTo(dec(c, "remittance")) != 0) throw refuse("汇款金额不正确");
            c.addProperty("verified", true);
            return json("Message", "验证成功");
        });
        // The cards bound at the fund house: the user's cards (verified once the account is authorised, checked as
        // their bank checks cards), and those added there, verified once their check is done.
        auth(s, "getBindCards", r -> json("list", bindCards(r)));
    }

    private JsonArray bindCards(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.mine("cards", r)) {
            JsonObject bank = s.find("xsFundBanks", "BankName", str(c, "bankName"));
            list.add(json("bankName", str(c, "bankName"), "no", str(c, "cardNumber"), "bindWay", str(bank, "BindWay"),
                    "bankSerial", str(bank, "BankSerial"), "capitalMode", str(bank, "CapitalMode"),
                    "vaild", str(r.user, "xsTokenKey") != null, "limitDescribe", str(c, "limitDescribe"), "tradeAccount", str(c, "id")));
        }
        for (JsonObject c : s.mine("xsFundCards", r))
            list.add(json("bankName", str(c, "bankName"), "no", str(c, "cardNumber"), "bindWay", str(c, "bindWay"),
                    "bankSerial", str(c, "bankSerial"), "capitalMode", str(c, "capitalMode"), "vaild", AppServer.bool(c, "verified"),
                    "limitDescribe", str(s.find("xsFundBanks", "BankSerial", str(c, "bankSerial")), "LimitDescribe"),
                    "tradeAccount", str(c, "cardNumber")));
        return list;
    }

    /** A card at the fund house waiting for its bank's check; the answer names it as the check pages read it. */
    private JsonObject newCard(Req r, JsonObject bank, JsonObject branch, String card) {
        JsonObject c = json("userId", r.uid(), "bankSerial", str(bank, "BankSerial"), "bankName", str(bank, "BankName"),
                "cardNumber", card, "provinceCode", r.p("provinceCode"), "cityCode", str(branch, "cityCode"),
                "branchBankCode", str(branch, "BranchCode"), "bankmobile", r.p("bankmobile"), "bindWay", str(bank, "BindWay"),
                "capitalMode", str(bank, "CapitalMode"), "verified", false);
        s.coll("xsFundCards").add(c);
        return json("BindWay", str(bank, "BindWay"), "bankSerial", str(bank, "BankSerial"), "no", card, "capitalMode", str(bank, "CapitalMode"));
    }

    /** The signing order a card just recorded is signed by in the ChinaPay plugin. */
    private JsonObject chinaPay(Req r, JsonObject card) {
        String order = s.nextId("CP");
        s.mine("xsFundCards", r).stream().filter(c -> str(card, "no").equals(str(c, "cardNumber"))).findFirst()
                .ifPresent(c -> c.addProperty("chinaPayOrder", order));
        card.add("chinapayData", json("merchantId", "SELTADEX", "merchantOrderId", order, "merchantOrderTime",
                AppServer.now("yyyyMMddHHmmss"), "signingStatusCode", "0", "chinapaySigning", md5(order + str(card, "no"))));
        return card;
    }

    /**
     * The user's card still waiting for its check, named by its number or (as the fund pages hand on the number typed
     * in the card's mobile field) by that mobile.
     */
    private JsonObject uncheckedCard(Req r) {
        String key = need(r, "bankCard", "缺少银行卡");
        return s.mine("xsFundCards", r).stream().filter(c -> !AppServer.bool(c, "verified")
                && (key.equals(str(c, "cardNumber")) || key.equals(str(c, "bankmobile")))).findFirst()
                .orElseThrow(() -> refuse("银行卡不存在"));
    }

    // ------------------------------------------------------------------ push messages

    /** A device gets the messages it has not been given yet, newest first. */
    private void push() {
        open(s, "getPushMessage", r -> {
            String device = need(r, "mobileId", "缺少设备号");
            JsonObject given = s.obj("xsPushGiven");
            int last = given.has(device) ? given.get(device).getAsInt() : 0;
            List<JsonObject> fresh = new ArrayList<>();
            int newest = last;
            for (JsonElement e : s.coll("xsPushMessages")) {
                JsonObject m = e.getAsJsonObject();
                int id = m.get("id").getAsInt();
                if (id > last) {
                    fresh.add(0, m);
                    newest = Math.max(newest, id);
                }
            }
            given.addProperty(device, newest);
            return json("list", array(fresh));
        });
    }

    // ------------------------------------------------------------------ the server's pages

    /** The pages the app shows in its web view ("page/dataSecrity.html", ...): their text under xsPages. */
    private void pages() {
        s.on("GET", XsEndpoints.PREFIX + "page/{name}", false, r -> {
            String text = str(s.obj("xsPages"), r.p("name").replaceAll("\\.html$", ""));
            Raw page = Raw.html("<html><head><meta charset=\"utf-8\"></head><body>" + (text == null ? "页面不存在" : text) + "</body></html>");
            if (text == null) page.status = 404;
            return page;
        });
    }

    private static Raw envelope(int c, JsonObject data) {
        JsonObject env = json("c", c, "data", data);
        return new Raw("application/json;charset=utf-8", AppServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }
}
