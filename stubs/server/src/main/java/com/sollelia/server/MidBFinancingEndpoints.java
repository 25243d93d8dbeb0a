package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answers of the server stand-in for the middle version B's financing screens that the program does
 * not ask for: the list of a financing group, a plan's and a transfer's detail, and the purchase paid
 * from the balance or by card (the bank's page takes the card's part into the balance, which then
 * pays the order; a fuel card package buys its recharges). Its plans, bids and transfers are the data file's "midBProducts"; the order
 * amount and the coupons to pick are the program's paths (Endpoints), which find these products too.
 */
final class MidBFinancingEndpoints {
    private final AppServer s;
    private final Endpoints e;

    private MidBFinancingEndpoints(AppServer s) {
        this.s = s;
        this.e = new Endpoints(s);
    }

    static void register(AppServer s) {
        MidBFinancingEndpoints f = new MidBFinancingEndpoints(s);
        s.on("*", "homepage/products", false, f::groupProducts);
        s.on("*", "product/plan/detail/{goodsId}", false, r -> f.planDetail(f.e.product(r.p("goodsId")), r.user));
        s.on("*", "bidding/transfer/details/{applyKey}/{issueKey}", false, r -> {
            JsonObject p = s.find("midBProducts", "applyKey", r.p("applyKey"));
            if (p == null || !r.p("issueKey").equals(AppServer.str(p, "issueKey"))) throw new AppServer.Fail(500, "转让项目不存在");
            return f.biddingDetail(p);
        });
        s.on("*", "bidding/info/details/{goodsId}", false, r -> {
            JsonObject p = s.find("midBProducts", "goodsId", r.p("goodsId"));
            if (p == null || !"BIDDING".equals(AppServer.str(p, "goodsType"))) throw new AppServer.Fail(500, "项目不存在");
            return f.biddingDetail(p);
        });
        // A project collection (AUTHORIZE) and its loans, one page of them at a time.
        s.on("*", "product/authorize/detail/{goodsId}", false, r -> f.collectionDetail(r.p("goodsId")));
        s.on("*", "plan/loanList/{page}/{size}/{goodsId}/{count}", false, r -> {
            f.collectionDetail(r.p("goodsId"));
            return s.page(f.collectionLoans(r.p("goodsId")), r, "list");
        });
        s.on("*", "buy/balancepay", true, f::balancePay);
        s.on("*", "buy/cardpay", true, f::cardPay);
        // The user's cards the pay order picks from, each as the order offers its first.
        s.on("*", "my/bankcard/list", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.mine("cards", r)) out.add(Endpoints.payCardView(c));
            return out;
        });
        s.on("*", "usercoupon/market/{goodsType}/{page}/{size}", false, r -> s.page(s.where("midBCouponMarket",
                c -> r.p("goodsType").equals(AppServer.str(c, "goodsType")) && (r.p("type") == null || r.p("type").isEmpty()
                        || r.p("type").equals(AppServer.str(c, "couponType")))), r, "list"));
        s.on("*", "usercoupon/getmarket/{goodsType}/{id}", true, f::claim);
    }

    /** Claims a coupon of the market: the user gets it, once. */
    private Object claim(AppServer.Req r) {
        JsonObject c = s.need("midBCouponMarket", "id", r.p("id"), "红包不存在");
        if (!s.where("coupons", m -> r.uid().equals(AppServer.str(m, "userId")) && r.p("id").equals(AppServer.str(m, "marketId"))).isEmpty())
            throw new AppServer.Fail(500, "您已领取过该红包");
        JsonObject mine = c.deepCopy();
        mine.addProperty("id", s.nextId(""));
        mine.addProperty("marketId", r.p("id"));
        mine.addProperty("userId", r.uid());
        mine.addProperty("kind", "COUPON");
        mine.addProperty("name", AppServer.str(c, "couponName"));
        mine.addProperty("couponTypeName", AppServer.str(c, "disCouponType"));
        mine.addProperty("status", "UNUSED");
        mine.addProperty("issue", false);
        s.coll("coupons").add(mine);
        return AppServer.json("msg", "领取成功");
    }

    /** One page of a financing group's products, with the transfer notice. */
    private Object groupProducts(AppServer.Req r) {
        List<JsonObject> list = s.where("midBProducts", p -> String.valueOf(r.p("groupId")).equals(AppServer.str(p, "groupId")));
        // the program's compliance bids and transfers a group of this version lists too
        list.addAll(s.where("products", p -> String.valueOf(r.p("groupId")).equals(AppServer.str(p, "groupId"))));
        boolean transfer = false;
        for (int i = 0; i < list.size(); i++) {
            transfer |= "BIDDING_TRANSFER".equals(AppServer.str(list.get(i), "goodsType"));
            list.set(i, e.productView(list.get(i)));
        }
        JsonObject page = s.page(list, r, "products");
        page.addProperty("remark", AppServer.str(s.obj("midBFinancing"), "remark"));
        page.addProperty("biddingTransfer", transfer);
        return page;
    }

    private JsonObject planDetail(JsonObject p, JsonObject user) {
        JsonObject d = e.productView(p);
        d.addProperty("leftFinancialAmount", AppServer.str(p, "surplusInvestAmount"));
        d.addProperty("maxAmount", AppServer.str(p, "surplusInvestAmount"));
        d.addProperty("totalBuyerCount", s.where("orders", o -> AppServer.str(p, "goodsId").equals(AppServer.str(o, "goodsId"))).size());
        return d;
    }

    private JsonObject biddingDetail(JsonObject p) {
        JsonObject v = e.productView(p);
        JsonObject d = AppServer.json("goodsId", AppServer.str(p, "goodsId"), "goodsType", AppServer.str(p, "goodsType"),
                "name", AppServer.str(p, "name"), "interest", AppServer.str(p, "interest"), "progress", AppServer.str(v, "progress"),
                "canBuy", AppServer.bool(v, "isCanJoin"), "biddingStatus", AppServer.str(v, "status"), "biddingDays", AppServer.str(p, "lockdays"),
                "minJoinAmount", AppServer.str(p, "raiseAmount"), "maxJoinAmount", AppServer.str(p, "surplusInvestAmount"),
                "joinMultiple", AppServer.str(p, "buyMultiple"), "leaveAmount", AppServer.str(p, "surplusInvestAmount"),
                "issueAmount", AppServer.str(p, "totalAmount"), "creditLevel", AppServer.str(p, "creditLevel"),
                "payInterestRemark", AppServer.str(p, "repayment"), "transferFeeDesc", AppServer.str(p, "transferFeeDesc"),
                "biddingInfoUrl", AppServer.str(p, "biddingInfoUrl"), "leftTime", 0);
        d.add("lableList", p.has("lableList") ? p.get("lableList").deepCopy() : new JsonArray());
        return d;
    }

    /** The loans a collection lends to (those of the data's loans that name it in goodsIds), as the loan list shows them. */
    private List<JsonObject> collectionLoans(String goodsId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement l : s.obj("content").getAsJsonArray("loans")) {
            JsonObject loan = l.getAsJsonObject();
            if (!loan.has("goodsIds") || !loan.getAsJsonArray("goodsIds").contains(new com.google.gson.JsonPrimitive(goodsId))) continue;
            out.add(AppServer.json("loanNumber", AppServer.str(loan, "loanNumber"), "amount", AppServer.str(loan, "amount"),
                    "interest", AppServer.str(loan, "interest"), "status", AppServer.str(loan, "status"), "astOriginId", AppServer.str(loan, "astOriginId")));
        }
        return out;
    }

    private JsonObject collectionDetail(String goodsId) {
        JsonObject p = e.product(goodsId);
        if (!"AUTHORIZE".equals(AppServer.str(p, "goodsType"))) throw new AppServer.Fail(500, "项目不存在");
        JsonObject v = e.productView(p);
        JsonObject d = AppServer.json("productId", Integer.parseInt(goodsId), "goodsType", "AUTHORIZE", "productType", AppServer.str(p, "autProductType"),
                "name", AppServer.str(p, "name"), "interest", AppServer.str(p, "interest"), "status", AppServer.str(v, "status"),
                "isCanJoin", AppServer.bool(v, "isCanJoin"), "surplusInvestAmount", AppServer.dec(p, "surplusInvestAmount").intValue(),
                "raiseAmount", AppServer.str(p, "raiseAmount"), "buyMultiple", AppServer.str(p, "buyMultiple"), "maxBuyAmount", AppServer.str(p, "maxBuyAmount"),
                "fee", AppServer.str(p, "fee"), "exitType", AppServer.str(p, "exitType"), "lendTime", AppServer.str(p, "lendTime"),
                "expireDate", AppServer.str(p, "lockdays") + "天", "productUrl", AppServer.str(p, "productUrl"), "assetNum", collectionLoans(goodsId).size(),
                "joinedHeadCount", s.where("orders", o -> goodsId.equals(AppServer.str(o, "goodsId"))).size());
        return d;
    }

    /** Pays the order from the balance after the pay password (a wrong one named in the words this version's pay order tells apart). */
    private Object balancePay(AppServer.Req r) {
        try {
            e.checkPayPassword(r.user, r.p("payPassword"));
        } catch (AppServer.Fail f) {
            throw "交易密码错误".equals(f.getMessage()) ? new AppServer.Fail(500, "支付密码错误") : f;
        }
        return payFromBalance(s, r.user, order(r));
    }

    /** What the pay order asks to buy: the product or fuel card package, the amount, the coupons, the fuel card. */
    private static JsonObject order(AppServer.Req r) {
        return AppServer.json("goodsId", r.p("goodsId"), "goodsType", r.p("goodsType"), "amount", r.p("amount"),
                "couponIds", r.p("couponIds"), "oilCardId", r.p("oilCardId"), "jsonParams", r.p("jsonParams"));
    }

    /** Pays the order from the balance (coupons taken off), as the program's purchase does; a fuel card package buys its recharges. */
    static JsonObject payFromBalance(AppServer s, JsonObject u, JsonObject order) {
        if ("INSTALMENT_OIL_CHARGE".equals(AppServer.str(order, "goodsType")))
            return MidBExploreEndpoints.payPackage(s, u, AppServer.str(order, "goodsId"), AppServer.str(order, "oilCardId"));
        if ("LEAD".equals(AppServer.str(order, "goodsType"))) return MidBExploreEndpoints.payLead(s, u, order);
        if (String.valueOf(AppServer.str(order, "goodsType")).matches("INSTALMENT_(HOUSE|CAR)_LOAN")) return MidBExploreEndpoints.payLoanRepay(s, u, order);
        Endpoints e = new Endpoints(s);
        JsonObject p = e.product(AppServer.str(order, "goodsId"));
        JsonObject o = e.buy(u, p, AppServer.dec(AppServer.str(order, "amount")),
                AppServer.str(order, "couponIds"), BigDecimal.ZERO, AppServer.str(u, "payPassword"));
        // a bought transfer is the user's undertaking, which his orders screen lists and its detail shows
        if ("BIDDING_TRANSFER".equals(AppServer.str(p, "goodsType")))
            s.coll("midBTransfers").add(AppServer.json("applyKey", s.nextId("MT"), "buyerUserId", AppServer.str(u, "userId"), "orderId", AppServer.str(o, "orderId"),
                    "goodsType", "BIDDING_TRANSFER", "name", AppServer.str(p, "name"), "principal", AppServer.str(o, "amount"), "loanValue", AppServer.str(o, "amount"),
                    "price", AppServer.str(o, "actualPayAmt"), "rate", AppServer.str(o, "interest"), "status", "承接成功", "createTime", AppServer.str(o, "createTime")));
        return AppServer.json("orderId", AppServer.str(o, "orderId"), "name", AppServer.str(o, "name"),
                "interest", AppServer.str(o, "expectedIncome"), "amount", AppServer.str(o, "actualPayAmt"));
    }

    /**
     * Pays by card: the answer is the bank's page (a recharge of the card's part, checked against the
     * card's limit and the balance the rest needs), whose confirmation recharges and then pays the order.
     */
    private Object cardPay(AppServer.Req r) throws java.io.UnsupportedEncodingException {
        JsonObject card = s.find("cards", "cardNumber", r.p("bankCardId"));
        if (card == null || !r.uid().equals(AppServer.str(card, "userId"))) throw new AppServer.Fail(500, "请选择银行卡");
        BigDecimal amount = AppServer.dec(r.p("cardAmount")).setScale(2, java.math.RoundingMode.HALF_UP);
        if (amount.signum() <= 0) throw new AppServer.Fail(500, "请输入支付金额");
        if (amount.compareTo(AppServer.dec(card, "limitAmount")) > 0) throw new AppServer.Fail(500, "超出该卡单笔限额" + AppServer.str(card, "limitAmount") + "元");
        if (AppServer.dec(r.p("balanceAmount")).compareTo(AppServer.dec(r.user, "balance")) > 0) throw new AppServer.Fail(500, "账户余额不足");
        JsonObject subject = AppServer.json("amount", Endpoints.m(amount), "cardNumber", AppServer.str(card, "cardNumber"));
        subject.add("order", order(r));
        JsonObject form = e.bankForm(r, e.bankJob(r, "NETL06", "银行卡支付", subject, "WAITTING"));
        JsonObject vo = form.getAsJsonObject("bankRequestVo");
        return AppServer.str(form, "bankServiceUrl") + "?orig=" + AppServer.str(vo, "orig") + "&sign=" + AppServer.str(vo, "sign")
                + "&returnurl=" + java.net.URLEncoder.encode(AppServer.str(vo, "returnurl"), "UTF-8");
    }
}
