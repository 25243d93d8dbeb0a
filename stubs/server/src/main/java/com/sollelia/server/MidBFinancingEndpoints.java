package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answers of the server stand-in for the middle version B's financing screens that the program does
 * not ask for: the list of a financing group, a plan's and a transfer's detail, and the purchase paid
 * from the balance. Its plans, bids and transfers are the data file's "midBProducts"; the order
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
        s.on("*", "buy/balancepay", true, f::balancePay);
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
                "payInterestRemark", AppServer.str(p, "payInterestRemark"), "transferFeeDesc", AppServer.str(p, "transferFeeDesc"),
                "biddingInfoUrl", AppServer.str(p, "biddingInfoUrl"), "leftTime", 0);
        d.add("lableList", p.has("lableList") ? p.get("lableList").deepCopy() : new JsonArray());
        return d;
    }

    /** Pays the order from the balance (coupons taken off), as the program's purchase does. */
    private Object balancePay(AppServer.Req r) {
        JsonObject order = e.buy(r.user, e.product(r.p("goodsId")), AppServer.dec(r.p("amount")), r.p("couponIds"), BigDecimal.ZERO, r.p("payPassword"));
        return AppServer.json("orderId", AppServer.str(order, "orderId"), "name", AppServer.str(order, "name"),
                "interest", AppServer.str(order, "expectedIncome"));
    }
}
