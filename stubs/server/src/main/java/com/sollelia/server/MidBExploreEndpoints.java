/*
 * Fuel cards and packages live as arrays inside the midBExplore data object and are changed in
 * place. A package's progress is never stored: charged recomputes it from startDate and today's
 * date, and that result drives the card's status, whether the card may be unbound, and each
 * package's list status. The static pay and order-info methods take the server and build a
 * throwaway instance, because all state lives in the server. Quoting a loan repayment (calcInvest)
 * and charging for it (payLoanRepay) both go through plan, so on the same day the charge equals
 * the quoted predictAmt.
 */
package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers of the server stand-in for the middle version B's explore part (the paths it shares with
 * the program, such as the free goods orders and the salary plan's loans, are answered by
 * Endpoints): fuel cards and their instalment recharge packages (state under "midBExplore":
 * "oilCards", "oilOrders"), the fuel card recharge page and the pay order of its packages, joining the
 * salary plan, and the house and car loan repayment plans ("loanRepay": what each month's amount buys
 * over each term, and the plan's deductions). The oil
 * companies and the bank behind the deductions are not rebuilt: a card is bound once its number
 * checks out and the face picture arrives, and a package recharges one month after another from its
 * start date.
 */
final class MidBExploreEndpoints {
    private final AppServer s;

    private MidBExploreEndpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        MidBExploreEndpoints e = new MidBExploreEndpoints(s);
        s.on("*", "jyb/oilCard/myCardList", true, r -> AppServer.json("cardList", e.cardViews(e.myCards(r))));
        s.on("*", "jyb/oilCard/myCardDetail/{id}", true, r -> {
            JsonObject card = e.myCard(r, r.p("id"));
            JsonObject view = e.cardView(card);
            view.addProperty("unbindAble", e.recharging(card).isEmpty());
            JsonObject d = AppServer.json("myOilCard", view, "usableCards", e.myCards(r).size());
            d.add("orderList", e.packagePage(card, 1, 10));
            return d;
        });
        s.on("*", "jyb/oilCard/orderList/{id}/{page}/{size}", true, r -> AppServer.json("orderList",
                e.packagePage(e.myCard(r, r.p("id")), r.page(), r.size())));
        s.on("*", "jyb/order/chargeDetail/{id}", true, r -> e.chargeDetail(e.myOrder(r, r.p("id"))));
        s.on("*", "jyb/order/loan/list/{id}", true, r -> e.myOrder(r, r.p("id")).get("loans").deepCopy());
        s.on("*", "jyb/oilCard/unbind", true, e::unbind);
        s.on("*", "jyb/oilCard/check/{no}", true, r -> {
            e.checkNumber(r.p("no"));
            return "true";
        });
        s.on("*", "jyb/oilCard/add", true, r -> e.cardView(e.bind(r)));
        s.on("*", "jyb/order/changeToNewCard", true, r -> {
            JsonObject from = e.myCard(r, r.need("origCardId", "请选择原加油卡"));
            JsonObject to = e.bind(r);
            for (JsonObject o : e.recharging(from)) o.addProperty("cardId", to.get("cardId").getAsInt());
            return null;
        });
        s.on("*", "jyb/qaContent", false, r -> AppServer.str(e.data(), "qaContent"));
        s.on("*", "jyb/oilCard/rechargeInfo", true, r -> {
            JsonObject d = e.data().getAsJsonObject("recharge").deepCopy();
            List<JsonObject> cards = e.myCards(r);
            if (!cards.isEmpty()) d.add("defaultCard", e.cardView(cards.get(0)));
            return d;
        });
        // The free goods of a sku, and the sku of its goods in a chosen style and spec.
        s.on("*", "lead/goods/skudetail/{skuId}", false, r -> {
            JsonObject g = e.goodsOfSku(r.p("skuId"));
            JsonObject sku = e.sku(g, r.p("skuId"));
            JsonObject d = AppServer.json("leadGoodsId", g.get("leadGoodsId"), "leadGoodsName", g.get("leadGoodsName"), "detailUrl", g.get("detailUrl"),
                    "skuId", sku.get("skuId"), "viewAmount", sku.get("viewAmount"), "specDesc", sku.get("spec"), "isCanJoin", sku.get("specStatus"),
                    "iconProId", sku.get("iconProId"), "othProId", sku.get("othProId"), "orderNum", 1);
            d.add("leadGoodsIcon", g.get("leadGoodsIcon").deepCopy());
            d.add("financeRules", e.financeRules(g, sku));
            return d;
        });
        s.on("*", "lead/goods/spec/{goodsId}/{iconProId}/{othProId}", false, r -> {
            JsonObject g = null, sku = null;
            for (JsonObject x : e.all("leadGoods")) if (r.p("goodsId").equals(AppServer.str(x, "leadGoodsId"))) g = x;
            if (g == null) throw new AppServer.Fail(500, "商品不存在");
            for (JsonElement k : g.getAsJsonArray("skus"))
                if (r.p("iconProId").equals(AppServer.str(k.getAsJsonObject(), "iconProId")) && r.p("othProId").equals(AppServer.str(k.getAsJsonObject(), "othProId")))
                    sku = k.getAsJsonObject();
            if (sku == null) throw new AppServer.Fail(500, "该规格暂无商品");
            JsonObject t = AppServer.json("skuId", sku.get("skuId"), "viewAmount", sku.get("viewAmount"), "spec", sku.get("spec"),
                    "specStatus", sku.get("specStatus"), "buyMax", sku.get("buyMax"), "iconProsTitle", g.get("iconProsTitle"),
                    "othProsTitle", g.get("othProsTitle"), "detailUrl", g.get("detailUrl"));
            t.add("iconPros", e.choices(g, "iconPros", "iconProId", r.p("iconProId")));
            t.add("othPros", e.choices(g, "othPros", "othProId", r.p("othProId")));
            t.add("financeRules", e.financeRules(g, sku));
            return t;
        });
        s.on("*", "loanrepay/product/{kind}", true, r -> e.loanRepayInfo(r));
        s.on("*", "loanrepay/product/desc/{type}", false, r -> e.loanRepayDesc(r.p("type")));
        s.on("*", "loanrepay/booking/calcInvest", true, r -> e.calcInvest(r));
        s.on("*", "dt/wage/info", true, e::wageInfo);
        s.on("*", "dt/wage/join", true, e::joinWage);
    }

    private JsonObject goodsOfSku(String skuId) {
        for (JsonObject g : all("leadGoods")) if (sku(g, skuId) != null) return g;
        throw new AppServer.Fail(500, "商品不存在");
    }

    private static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement k : goods.getAsJsonArray("skus")) if (skuId.equals(AppServer.str(k.getAsJsonObject(), "skuId"))) return k.getAsJsonObject();
        return null;
    }

    private static JsonArray choices(JsonObject goods, String field, String idField, String chosen) {
        JsonArray out = goods.getAsJsonArray(field).deepCopy();
        for (JsonElement c : out) c.getAsJsonObject().addProperty("selected", chosen.equals(AppServer.str(c.getAsJsonObject(), idField)));
        return out;
    }

    /** The plans that get the sku: lend the amount (rounded up to a hundred) whose interest over the months pays its price. */
    private static JsonArray financeRules(JsonObject goods, JsonObject sku) {
        JsonArray out = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("financeRules")) {
            JsonObject rule = e.getAsJsonObject();
            BigDecimal rate = AppServer.dec(rule, "expectedRate"), months = AppServer.dec(rule, "months");
            BigDecimal lend = AppServer.dec(sku, "viewAmount").multiply(BigDecimal.valueOf(1200))
                    .divide(rate.multiply(months).multiply(BigDecimal.valueOf(100)), 0, RoundingMode.UP);
            out.add(AppServer.json("ruleId", rule.get("ruleId"), "periods", AppServer.str(rule, "months") + "个月", "expectedRate", AppServer.str(rule, "expectedRate"),
                    "unitPrice", lend.multiply(BigDecimal.valueOf(100)).toPlainString(), "repayment", "到期还本，商品先行发放"));
        }
        return out;
    }

    private JsonObject data() {
        return s.obj("midBExplore");
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement o : data().getAsJsonArray(name)) out.add(o.getAsJsonObject());
        return out;
    }

    private List<JsonObject> myCards(AppServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("oilCards")) if (r.uid().equals(AppServer.str(c, "userId"))) out.add(c);
        return out;
    }

    private JsonObject myCard(AppServer.Req r, String id) {
        for (JsonObject c : myCards(r)) if (AppServer.str(c, "cardId").equals(id)) return c;
        throw new AppServer.Fail(500, "加油卡不存在");
    }

    private JsonObject myOrder(AppServer.Req r, String id) {
        for (JsonObject o : all("oilOrders"))
            if (AppServer.str(o, "orderId").equals(id) && r.uid().equals(AppServer.str(o, "userId"))) return o;
        throw new AppServer.Fail(500, "充值套餐不存在");
    }

    private JsonArray cardViews(List<JsonObject> cards) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cards) a.add(cardView(c));
        return a;
    }

    private JsonObject cardView(JsonObject c) {
        return AppServer.json("cardId", c.get("cardId").getAsInt(), "cardType", AppServer.str(c, "cardType"),
                "cardNo", AppServer.str(c, "cardNo"), "icon", AppServer.str(c, "icon"),
                "cardStatus", recharging(c).isEmpty() ? "已绑定" : "充值中");
    }

    /** Months of the package recharged by today: one at its start, then one a month. */
    private static int charged(JsonObject o) {
        LocalDate start = LocalDate.parse(AppServer.str(o, "startDate"));
        int months = 0;
        while (months < o.get("months").getAsInt() && !start.plusMonths(months).isAfter(LocalDate.now())) months++;
        return months;
    }

    private List<JsonObject> packages(JsonObject card) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all("oilOrders")) if (o.get("cardId").getAsInt() == card.get("cardId").getAsInt()) out.add(o);
        return out;
    }

    private List<JsonObject> recharging(JsonObject card) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : packages(card)) if (charged(o) < o.get("months").getAsInt()) out.add(o);
        return out;
    }

    private JsonArray packagePage(JsonObject card, int page, int size) {
        List<JsonObject> all = packages(card);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject o = all.get(i);
            BigDecimal monthly = AppServer.dec(o, "monthlyChargeAmt");
            a.add(AppServer.json("orderId", o.get("orderId").getAsInt(), "orderName", AppServer.str(o, "orderName"),
                    "orderAmt", monthly.multiply(o.get("months").getAsBigDecimal()).setScale(2).toPlainString(),
                    "monthlyChargeAmt", monthly.setScale(2).toPlainString(),
                    "orderStatus", charged(o) < o.get("months").getAsInt() ? "正常充值" : "充值完成"));
        }
        return a;
    }

    private JsonObject chargeDetail(JsonObject o) {
        int months = o.get("months").getAsInt(), done = charged(o);
        BigDecimal monthly = AppServer.dec(o, "monthlyChargeAmt").setScale(2);
        JsonArray periods = new JsonArray();
        LocalDate start = LocalDate.parse(AppServer.str(o, "startDate"));
        for (int i = 0; i < months; i++)
            periods.add(AppServer.json("chargeAmt", monthly.toPlainString(), "chargeStatus", i < done ? "充值成功" : "等待充值",
                    "chargeDate", start.plusMonths(i).toString()));
        JsonObject d = AppServer.json("orderFormId", AppServer.str(o, "orderId"), "loanCount", o.getAsJsonArray("loans").size(),
                "orderName", AppServer.str(o, "orderName"),
                "waitingChargeAmt", monthly.multiply(BigDecimal.valueOf(months - done)).toPlainString());
        d.add("chargePeriodList", periods);
        return d;
    }

    /** Unbinds a card that no package still recharges onto, behind the pay password (601 wrong, 602 in use). */
    private Object unbind(AppServer.Req r) {
        JsonObject card = myCard(r, r.need("oilCardId", "请选择加油卡"));
        String pwd = AppServer.str(r.user, "payPassword");
        if (pwd == null || !pwd.equalsIgnoreCase(r.p("payPassword"))) throw new AppServer.Fail(601, "支付密码错误");
        if (!recharging(card).isEmpty()) throw new AppServer.Fail(602, "该加油卡有正在充值的套餐，暂不能解绑");
        data().getAsJsonArray("oilCards").remove(card);
        return null;
    }

    /** A fuel card number: 16 to 19 digits, not bound to anyone yet. */
    private void checkNumber(String no) {
        if (no == null || !no.matches("\\d{16,19}")) throw new AppServer.Fail(500, "请输入正确的加油卡卡号");
        for (JsonObject c : all("oilCards")) if (no.equals(AppServer.str(c, "cardNo"))) throw new AppServer.Fail(500, "该加油卡已被绑定");
    }

    /** Binds the checked number for the user once the face picture has arrived (the face match is not rebuilt). */
    private JsonObject bind(AppServer.Req r) {
        String no = r.need("cardNo", "请输入加油卡卡号");
        checkNumber(no);
        if (!r.files.containsKey("picfile")) throw new AppServer.Fail(500, "请先完成刷脸认证");
        int id = 1;
        for (JsonObject c : all("oilCards")) id = Math.max(id, c.get("cardId").getAsInt() + 1);
        JsonObject card = AppServer.json("cardId", id, "userId", r.uid(), "cardNo", no, "icon", "",
                "cardType", no.startsWith("9") ? "中国石油加油卡" : "中国石化加油卡");
        data().getAsJsonArray("oilCards").add(card);
        return card;
    }

    /** The recharge page's package of this goods id. */
    private JsonObject fuelPackage(String goodsId) {
        for (JsonElement p : data().getAsJsonObject("recharge").getAsJsonArray("packages"))
            if (AppServer.str(p.getAsJsonObject(), "goodsId").equals(goodsId)) return p.getAsJsonObject();
        throw new AppServer.Fail(500, "项目不存在");
    }

    /** What a package costs: its months' recharges at its discount (in tenths). */
    private static BigDecimal price(JsonObject p) {
        return AppServer.dec(p, "amount").multiply(AppServer.dec(p, "months")).multiply(AppServer.dec(p, "discount"))
                .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
    }

    /** The pay order of a fuel card package (buy/ordermoney): its price, the balance, the card for the rest. */
    static JsonObject packageOrderInfo(AppServer s, AppServer.Req r) {
        JsonObject p = new MidBExploreEndpoints(s).fuelPackage(r.p("goodsId"));
        BigDecimal price = price(p), balance = AppServer.dec(r.user, "balance");
        JsonObject o = AppServer.json("goodsId", Integer.parseInt(AppServer.str(p, "goodsId")), "goodsType", "INSTALMENT_OIL_CHARGE",
                "title", "加油卡充值" + AppServer.str(p, "title"), "orderAmount", Endpoints.m(price), "availablePoints", Endpoints.m(balance),
                "bankCardAmount", Endpoints.m(price.subtract(balance).max(BigDecimal.ZERO)), "incomeDay", AppServer.str(s.obj("midBExplore")
                        .getAsJsonObject("recharge"), "firstDes"), "couponCount", 0, "isSafe", false, "isTransactionFees", false);
        o.add("agreementList", new JsonArray());
        o.add("userBindCard", new Endpoints(s).payCard(r.uid()));
        return o;
    }

    /** Buys a package for one of the user's fuel cards from the balance: its recharges start today, one a month. */
    /** The pay order of a free goods sku (goodsType LEAD): its lending plan of the amount, sent to the user's default address. */
    static JsonObject leadOrderInfo(AppServer s, AppServer.Req r) {
        BigDecimal amount = AppServer.dec(r.p("orderAmount"));
        JsonObject o = new Endpoints(s).orderInfo(r.user, new MidBExploreEndpoints(s).leadProduct(r.p("goodsId"), null, amount), amount);
        for (JsonObject a : s.mine("addresses", r)) if (AppServer.bool(a, "isDefault")) o.add("address", a.deepCopy());
        return o;
    }

    /** Lends by the sku's plan from the balance; the order holds the sku and the address it is sent to. */
    static JsonObject payLead(AppServer s, JsonObject u, JsonObject order) {
        JsonObject params = com.google.gson.JsonParser.parseString(AppServer.str(order, "jsonParams")).getAsJsonObject();
        JsonObject a = s.find("addresses", "id", AppServer.str(params, "addressId"));
        if (a == null || !AppServer.str(u, "userId").equals(AppServer.str(a, "userId"))) throw new AppServer.Fail(500, "请添加收货地址");
        BigDecimal amount = AppServer.dec(AppServer.str(order, "amount"));
        JsonObject p = new MidBExploreEndpoints(s).leadProduct(AppServer.str(order, "goodsId"), AppServer.str(params, "ruleId"), amount);
        JsonObject o = new Endpoints(s).buy(u, p, amount, AppServer.str(order, "couponIds"), BigDecimal.ZERO, AppServer.str(u, "payPassword"));
        for (String f : new String[]{"skuId", "viewAmount", "specDesc"}) o.add(f, p.get(f));
        for (String f : new String[]{"receiverName", "receiverMobile", "receiverCity", "receiverAddress"}) o.add(f, a.get(f));
        o.addProperty("orderNum", "1件");
        o.addProperty("sendStatus", "待发货");
        o.addProperty("more", true);
        return AppServer.json("orderId", AppServer.str(o, "orderId"), "name", AppServer.str(o, "name"),
                "interest", AppServer.str(o, "expectedIncome"), "amount", AppServer.str(o, "actualPayAmt"));
    }

    /** A sku bought by one of its plans (by its id, else the plan of that amount), as a product the order paths take; at most buyMax of it. */
    private JsonObject leadProduct(String skuId, String ruleId, BigDecimal amount) {
        JsonObject g = goodsOfSku(skuId), sku = sku(g, skuId);
        if (!AppServer.bool(sku, "specStatus")) throw new AppServer.Fail(500, "该规格已售罄");
        JsonArray rules = financeRules(g, sku);
        for (int i = 0; i < rules.size(); i++) {
            JsonObject rule = rules.get(i).getAsJsonObject();
            if (ruleId != null ? !ruleId.equals(AppServer.str(rule, "ruleId")) : amount.compareTo(AppServer.dec(rule, "unitPrice")) != 0) continue;
            String price = AppServer.str(rule, "unitPrice");
            String limit = AppServer.dec(price).multiply(AppServer.dec(AppServer.str(sku, "buyMax"))).toPlainString();
            int months = g.getAsJsonArray("financeRules").get(i).getAsJsonObject().get("months").getAsInt();
            return AppServer.json("goodsId", skuId, "goodsType", "LEAD", "name", AppServer.str(g, "leadGoodsName"), "interest", AppServer.str(rule, "expectedRate"),
                    "lockdays", String.valueOf(months * 30), "raiseAmount", price, "maxBuyAmount", price, "buyMultiple", price, "totalAmount", limit,
                    "surplusInvestAmount", limit, "buyTotalLimitAmount", limit, "skuId", sku.get("skuId"), "viewAmount", sku.get("viewAmount"),
                    "specDesc", sku.get("spec"));
        }
        throw new AppServer.Fail(500, "请选择出借方案");
    }

    static JsonObject payPackage(AppServer s, JsonObject u, String goodsId, String oilCardId) {
        MidBExploreEndpoints x = new MidBExploreEndpoints(s);
        JsonObject p = x.fuelPackage(goodsId), card = null;
        for (JsonObject c : x.all("oilCards"))
            if (AppServer.str(c, "cardId").equals(oilCardId) && AppServer.str(u, "userId").equals(AppServer.str(c, "userId"))) card = c;
        if (card == null) throw new AppServer.Fail(500, "请选择加油卡");
        BigDecimal price = price(p);
        if (price.compareTo(AppServer.dec(u, "balance")) > 0) throw new AppServer.Fail(500, "账户余额不足");
        AppServer.add(u, "balance", price.negate());
        int id = 1;
        for (JsonObject o : x.all("oilOrders")) id = Math.max(id, o.get("orderId").getAsInt() + 1);
        String name = "油卡计划" + p.get("months").getAsInt() + "个月";
        new Endpoints(s).record(u, "BID", "加油卡充值" + name, price.negate());
        x.data().getAsJsonArray("oilOrders").add(AppServer.json("orderId", id, "cardId", card.get("cardId").getAsInt(), "userId", AppServer.str(u, "userId"),
                "orderName", name, "monthlyChargeAmt", Endpoints.m(AppServer.dec(p, "amount")), "months", p.get("months").getAsInt(),
                "startDate", LocalDate.now().toString(), "loans", new JsonArray()));
        return AppServer.json("orderId", id, "name", name, "interest", "0.00");
    }

    /** A loan repayment plan's terms (houseloan, carloan), the user's card that repays it, how often he joined, the server's time. */
    /** The rules page of a repay product (REPAY_HOUSE_LOAN is houseloan): the monthly deduction's bounds and each term's rate. */
    private Object loanRepayDesc(String type) {
        JsonElement kind = data().getAsJsonObject("loanRepay").get(type.replace("REPAY_", "").replace("_", "").toLowerCase());
        if (kind == null) throw new AppServer.Fail(500, "产品不存在");
        JsonObject p = kind.getAsJsonObject().getAsJsonObject("product");
        StringBuilder terms = new StringBuilder();
        for (JsonElement e : p.getAsJsonArray("productRuleVoList"))
            terms.append("<li>").append(AppServer.str(e.getAsJsonObject(), "chargePeriods")).append("期，年化")
                    .append(AppServer.str(e.getAsJsonObject(), "interestRate")).append("%</li>");
        return AppServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>产品说明</title></head><body><p>每月代扣"
                + AppServer.str(p, "monthlyMinDeductAmount") + "~" + AppServer.str(p, "monthlyMaxDeductAmount") + "元，须为"
                + AppServer.str(p, "buyerMultiple") + "元的整数倍</p><ul>" + terms + "</ul></body></html>");
    }

    private Object loanRepayInfo(AppServer.Req r) {
        JsonElement kind = data().getAsJsonObject("loanRepay").get(r.p("kind"));
        if (kind == null) throw new AppServer.Fail(500, "产品不存在");
        JsonObject d = kind.getAsJsonObject().deepCopy();
        List<JsonObject> cards = s.mine("cards", r);
        if (!cards.isEmpty()) {
            d.addProperty("bankName", AppServer.str(cards.get(0), "bankName"));
            d.addProperty("bankCardNo", AppServer.str(cards.get(0), "cardNumber"));
        }
        String type = AppServer.str(d, "goodsType");
        d.addProperty("buyTimes", s.where("orders", o -> r.uid().equals(AppServer.str(o, "userId")) && type.equals(AppServer.str(o, "goodsType"))).size());
        d.addProperty("sysTime", System.currentTimeMillis());
        return d;
    }

    /**
     * A term's plan for a monthly amount repaid on a day of the month: the first deduction two days
     * before that day (next month once passed), then one a month; what joining takes now (each
     * deduction discounted at the term's rate to today), and what that saves.
     */
    private Object calcInvest(AppServer.Req r) {
        JsonObject rule = loanTerm(r.p("goodsId"))[1];
        BigDecimal amount = AppServer.dec(r.p("periodAmt"));
        if (amount.signum() <= 0) throw new AppServer.Fail(500, "请输入每月还贷金额");
        return plan(rule, amount, Integer.parseInt(r.need("repayDay", "请选择还款日")));
    }

    /** The loan repayment kind (houseloan, carloan) that offers the term of this goods id, and the term. */
    private JsonObject[] loanTerm(String goodsId) {
        for (java.util.Map.Entry<String, JsonElement> k : data().getAsJsonObject("loanRepay").entrySet())
            for (JsonElement x : k.getValue().getAsJsonObject().getAsJsonObject("product").getAsJsonArray("productRuleVoList"))
                if (AppServer.str(x.getAsJsonObject(), "id").equals(goodsId)) return new JsonObject[]{k.getValue().getAsJsonObject(), x.getAsJsonObject()};
        throw new AppServer.Fail(500, "产品不存在");
    }

    private static JsonObject plan(JsonObject rule, BigDecimal amount, int day) {
        int periods = rule.get("chargePeriods").getAsInt();
        LocalDate today = LocalDate.now(), first = today.withDayOfMonth(day).minusDays(2);
        if (first.isBefore(today)) first = first.plusMonths(1);
        double monthly = AppServer.dec(rule, "interestRate").doubleValue() / 1200, daily = Math.pow(1 + monthly, 12.0 / 365) - 1;
        long toFirst = ChronoUnit.DAYS.between(today, first);
        BigDecimal now = BigDecimal.ZERO;
        JsonArray plan = new JsonArray();
        for (int i = 0; i < periods; i++) {
            now = now.add(amount.divide(BigDecimal.valueOf(Math.pow(1 + monthly, i) * Math.pow(1 + daily, toFirst)), 10, RoundingMode.HALF_UP));
            plan.add(AppServer.json("repayDate", first.plusMonths(i).toString(), "repayAmt", Endpoints.m(amount)));
        }
        BigDecimal total = amount.multiply(BigDecimal.valueOf(periods)), predict = now.setScale(2, RoundingMode.HALF_UP);
        JsonObject d = AppServer.json("predictAmt", Endpoints.m(predict), "saveAmt", Endpoints.m(total.subtract(predict)), "finalAmt", Endpoints.m(total));
        d.add("repayPlanList", plan);
        return d;
    }

    /** The pay order of a loan repayment plan (buy/ordermoney): what joining the term takes now, the balance, the card for the rest. */
    static JsonObject loanOrderInfo(AppServer s, AppServer.Req r) {
        JsonObject[] term = new MidBExploreEndpoints(s).loanTerm(r.p("goodsId"));
        BigDecimal amount = AppServer.dec(r.p("orderAmount")), balance = AppServer.dec(r.user, "balance");
        JsonObject o = AppServer.json("goodsId", term[1].get("id").getAsInt(), "goodsType", AppServer.str(term[0], "goodsType"),
                "title", AppServer.str(term[0], "name") + AppServer.str(term[1], "chargePeriods") + "期", "orderAmount", Endpoints.m(amount),
                "availablePoints", Endpoints.m(balance), "bankCardAmount", Endpoints.m(amount.subtract(balance).max(BigDecimal.ZERO)),
                "incomeDay", AppServer.str(term[1], "chargePeriods") + "期，年化" + AppServer.str(term[1], "interestRate") + "%",
                "couponCount", 0, "isSafe", false, "isTransactionFees", false);
        o.add("agreementList", new JsonArray());
        o.add("userBindCard", new Endpoints(s).payCard(r.uid()));
        return o;
    }

    /**
     * Joins a loan repayment plan from the balance: a monthly amount within the product's bounds,
     * repaid on a day of the month from one of the user's cards. It costs what the plan's
     * deductions are worth today; the order keeps the plan (period amount, repay day, card, dates).
     */
    static JsonObject payLoanRepay(AppServer s, JsonObject u, JsonObject order) {
        JsonObject[] term = new MidBExploreEndpoints(s).loanTerm(AppServer.str(order, "goodsId"));
        JsonObject product = term[0].getAsJsonObject("product");
        JsonObject params = com.google.gson.JsonParser.parseString(String.valueOf(AppServer.str(order, "jsonParams"))).getAsJsonObject();
        BigDecimal amount = AppServer.dec(AppServer.str(params, "periodAmt"));
        if (amount.compareTo(AppServer.dec(product, "monthlyMinDeductAmount")) < 0 || amount.compareTo(AppServer.dec(product, "monthlyMaxDeductAmount")) > 0
                || amount.remainder(AppServer.dec(product, "buyerMultiple")).signum() != 0)
            throw new AppServer.Fail(500, "每月还贷金额须在" + AppServer.str(product, "monthlyMinDeductAmount") + "~" + AppServer.str(product, "monthlyMaxDeductAmount")
                    + "元之间，且为" + AppServer.str(product, "buyerMultiple") + "元的整数倍");
        int day = Integer.parseInt(AppServer.str(params, "repayDay"));
        if (day < 3 || day > 28) throw new AppServer.Fail(500, "请选择还款日");
        JsonObject card = s.find("cards", "cardNumber", AppServer.str(params, "repayBankCard"));
        if (card == null || !AppServer.str(u, "userId").equals(AppServer.str(card, "userId"))) throw new AppServer.Fail(500, "请选择还款银行卡");
        JsonObject plan = plan(term[1], amount, day);
        BigDecimal pay = AppServer.dec(plan, "predictAmt");
        if (pay.compareTo(AppServer.dec(u, "balance")) > 0) throw new AppServer.Fail(500, "账户余额不足");
        AppServer.add(u, "balance", pay.negate());
        JsonArray dates = plan.getAsJsonArray("repayPlanList");
        String id = s.nextId(""), name = AppServer.str(term[0], "name"), last = AppServer.str(dates.get(dates.size() - 1).getAsJsonObject(), "repayDate");
        JsonObject o = AppServer.json("orderId", id, "busOrderNo", "BO" + id, "userId", AppServer.str(u, "userId"), "goodsId", AppServer.str(term[1], "id"),
                "goodsType", AppServer.str(term[0], "goodsType"), "name", name, "amount", Endpoints.m(pay), "actualPayAmt", Endpoints.m(pay),
                "couponAmount", "0.00", "redbagAmount", "0.00", "interest", AppServer.str(term[1], "interestRate"),
                "lockdays", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(last))), "expectedIncome", AppServer.str(plan, "saveAmt"),
                "earned", "0.00", "state", "HOLDING", "createTime", AppServer.now("yyyy-MM-dd HH:mm:ss"), "buyDate", LocalDate.now().toString(),
                "periodAmt", Endpoints.m(amount), "repayDay", day, "repayBankCard", AppServer.str(card, "cardNumber"), "repayBankName", AppServer.str(card, "bankName"));
        o.add("repayPlanList", dates);
        s.coll("orders").add(o);
        new Endpoints(s).lend(o);
        new Endpoints(s).record(u, "BID", "加入" + name, pay.negate());
        return AppServer.json("orderId", id, "name", name, "amount", Endpoints.m(pay), "interest", AppServer.str(plan, "saveAmt"));
    }

    /**
     * A loan repayment's detail (loanrepay/order/detail) over its order page's fields: what was
     * joined and saved, the monthly amount, its card, what is still to be deducted and when next,
     * and how many loans it lends to (those its loan list shows).
     */
    static JsonObject loanRepayDetail(AppServer s, JsonObject o, JsonObject d) {
        if (!o.has("periodAmt")) throw new AppServer.Fail(500, "该订单不是还款订单");
        int left = 0;
        String next = "";
        for (JsonElement e : o.getAsJsonArray("repayPlanList"))
            if (!LocalDate.parse(AppServer.str(e.getAsJsonObject(), "repayDate")).isBefore(LocalDate.now()) && left++ == 0)
                next = AppServer.str(e.getAsJsonObject(), "repayDate");
        String card = AppServer.str(o, "repayBankCard");
        d.addProperty("joinAmt", AppServer.str(o, "amount"));
        d.addProperty("discountAmt", AppServer.str(o, "expectedIncome"));
        d.addProperty("periodAmt", AppServer.str(o, "periodAmt"));
        d.addProperty("waitingRepayAmt", Endpoints.m(AppServer.dec(o, "periodAmt").multiply(BigDecimal.valueOf(left))));
        d.addProperty("buyTime", AppServer.str(o, "createTime"));
        d.addProperty("nextRepaymentDate", next);
        d.addProperty("repayBankCard", AppServer.str(o, "repayBankName") + "（尾号" + card.substring(card.length() - 4) + "）");
        d.addProperty("statusDesc", left > 0 ? "还款中" : "已还清");
        d.addProperty("loanCount", new Endpoints(s).orderLoans(AppServer.str(o, "orderId")).size());
        return d;
    }

    /** The salary plan on sale, and the user's cards that may be deducted (the supported banks' ones). */
    private Object wageInfo(AppServer.Req r) {
        JsonObject d = data().getAsJsonObject("wage").deepCopy();
        JsonArray cards = new JsonArray();
        for (JsonObject c : s.mine("cards", r))
            cards.add(AppServer.json("cardNo", AppServer.str(c, "cardNumber"), "cardType", AppServer.str(c, "bankName"),
                    "limitAmt", AppServer.str(c, "limitAmount"), "support", AppServer.str(d, "supportBanks").contains(AppServer.str(c, "bankName")),
                    "bindCard", true, "mobile", AppServer.str(r.user, "mobile"), "url", ""));
        d.add("deductCardList", cards);
        return d;
    }

    /**
     * Joins the salary plan: the first month is deducted now as the plan's first order (it holds the
     * agreement); the answer is the success page's lines: title, plan, then each round's deduction.
     */
    private Object joinWage(AppServer.Req r) {
        JsonObject w = data().getAsJsonObject("wage");
        String goodsId = AppServer.str(w, "goodsId");
        if (!goodsId.equals(r.p("goodsId"))) throw new AppServer.Fail(500, "产品不存在");
        for (JsonObject o : s.mine("orders", r))
            if (goodsId.equals(AppServer.str(o, "goodsId")) && "HOLDING".equals(AppServer.str(o, "state")))
                throw new AppServer.Fail(500, "您已加入工资定投");
        BigDecimal amount = AppServer.dec(r.need("amount", "请输入每月定投金额"));
        int min = w.get("minAmt").getAsInt(), multiple = w.get("multiple").getAsInt(), rounds = w.get("rounds").getAsInt();
        if (amount.compareTo(BigDecimal.valueOf(min)) < 0 || amount.remainder(BigDecimal.valueOf(multiple)).signum() != 0)
            throw new AppServer.Fail(500, "每月定投金额须不低于" + min + "元，且为" + multiple + "元的整数倍");
        JsonObject card = s.find("cards", "cardNumber", r.p("cardNo"));
        if (card == null || !r.uid().equals(AppServer.str(card, "userId"))) throw new AppServer.Fail(500, "请选择扣款银行卡");
        if (amount.compareTo(AppServer.dec(card, "limitAmount")) > 0) throw new AppServer.Fail(500, "超过银行卡单笔限额");
        JsonObject p = s.need("products", "goodsId", goodsId, "产品不存在");
        AppServer.add(p, "surplusInvestAmount", amount.negate());
        String m = amount.setScale(2).toPlainString(), today = LocalDate.now().toString();
        String id = s.nextId("");
        s.coll("orders").add(AppServer.json("orderId", id, "busOrderNo", "BO" + id, "userId", r.uid(), "goodsId", goodsId,
                "goodsType", AppServer.str(p, "goodsType"), "name", AppServer.str(p, "name"), "amount", m, "actualPayAmt", m,
                "couponAmount", "0.00", "redbagAmount", "0.00", "interest", AppServer.str(p, "interest"),
                "lockdays", AppServer.str(p, "lockdays"), "expectedIncome", amount.multiply(AppServer.dec(p, "interest"))
                        .multiply(AppServer.dec(p, "lockdays")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN).toPlainString(),
                "earned", "0.00", "state", "HOLDING", "createTime", AppServer.now("yyyy-MM-dd HH:mm:ss"), "buyDate", today,
                "perPayAmt", m, "period", rounds));
        new Endpoints(s).lend(s.find("orders", "orderId", id));
        String tail = AppServer.str(card, "cardNumber").substring(AppServer.str(card, "cardNumber").length() - 4);
        JsonArray lines = new JsonArray();
        lines.add("工资定投加入成功");
        lines.add("每月" + w.get("investDay").getAsInt() + "日从" + AppServer.str(card, "bankName") + "(尾号" + tail + ")扣款" + m + "元，共" + rounds + "期");
        for (int i = 0; i < rounds; i++)
            lines.add((i == 0 ? today : LocalDate.now().plusMonths(i).withDayOfMonth(w.get("investDay").getAsInt()).toString())
                    + " 第" + (i + 1) + "期 定投" + m + "元" + (i == 0 ? "（已扣款）" : ""));
        return lines;
    }
}
