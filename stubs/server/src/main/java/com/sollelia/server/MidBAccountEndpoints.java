/*
 * Adds signed-in handlers to the shared AppServer. Each handler first looks up the caller's order
 * or transfer record through loanOrder or myTransfer, which reject records owned by anyone else,
 * and then builds its JSON answer. Applying for a transfer moves the order from HOLDING to
 * TRANSFERRING and appends a record to midBTransfers. Because loanOrder accepts only HOLDING
 * orders, a second application or an instalment query fails while that transfer is open.
 * Cancelling moves the order back to HOLDING. Instalments are never stored: each call rebuilds
 * them from the order's buyDate, lockdays and today's date.
 */
package com.sollelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers of the server stand-in that only the middle version B's account screens ask for (the
 * paths it shares with the program, the repayment calendar, the amounts due back and the earnings,
 * are answered by Endpoints): a held loan order's instalments (also as a loan repayment's plan), and the transfer of a held loan
 * order to other lenders (apply at a price within the order's worth, paying a fee of the price kept
 * within its limits, after the pay password; see and cancel the application; the lists of one's
 * own and bought transfers), and the order lists of the orders screen. The bid orders of the compliance products ({@code act/}) and the older
 * bidding orders ({@code bidding/}) follow the same rules. Applications are kept under
 * {@code midBTransfers}; the fee rules come from {@code midBAccount} of the data file.
 */
final class MidBAccountEndpoints {
    private static final BigDecimal FEE_RATE = new BigDecimal("0.005");
    private static final BigDecimal MIN_FEE = new BigDecimal("2.00");
    private static final BigDecimal MAX_FEE = new BigDecimal("100.00");
    private static final BigDecimal MIN_PRICE_SHARE = new BigDecimal("0.9");
    private static final int TRANSFER_DAYS = 3;

    private final AppServer s;

    private MidBAccountEndpoints(AppServer s) {
        this.s = s;
    }

    static void register(AppServer s) {
        MidBAccountEndpoints e = new MidBAccountEndpoints(s);
        s.on("*", "bidding/order/repayDetails/{id}/waitPay", true, r -> e.instalments(e.loanOrder(r)));
        // A loan repayment's plan, the same instalments one to a line.
        s.on("*", "loanrepay/order/detail/repayPlan/{id}", true, r -> {
            JsonObject o = s.find("orders", "orderId", r.p("id"));
            if (o == null || !r.uid().equals(AppServer.str(o, "userId"))) throw new AppServer.Fail(500, "订单不存在");
            JsonArray plan = new JsonArray();
            for (com.google.gson.JsonElement i : e.instalments(o).getAsJsonArray("loanRepaymentList")) {
                JsonObject p = i.getAsJsonObject();
                plan.add(AppServer.json("phaseNumber", p.get("phaseNumber"), "repayDate", p.get("ordFrmRepayDate"),
                        "repayAmount", p.get("repayPrincipalAndInterest"), "status", p.get("phaseStatus")));
            }
            return plan;
        });
        for (String kind : new String[]{"bidding", "act"}) {
            String goodsType = "act".equals(kind) ? "ACTIVE" : "BIDDING_TRANSFER";
            s.on("*", kind + "/transfer/" + ("act".equals(kind) ? "showTransferDetailForHegui" : "showTransferDetail") + "/{id}", true,
                    r -> e.applyInfo(e.loanOrder(r)));
            s.on("*", kind + "/transfer/calTransferInterestInfo/{id}/{amount}", true, r -> e.expectedRate(e.loanOrder(r), r.p("amount")));
            s.on("*", kind + "/transfer/addTransferApply/{id}/{amount}/{fee}/{password}", true, r -> e.apply(r, goodsType));
        }
        // A bid order's detail (BidOrderActivity): its figures, and the transfer it may apply for or has open.
        s.on("*", "act/order/detailsForHegui/{id}", true, r -> e.bidOrder(new Endpoints(s).myOrder(r, r.p("id"))));
        s.on("*", "act/transfer/TransferFeeRulExplain", true, r -> s.obj("midBAccount").get("feeRule").deepCopy());
        s.on("*", "act/mytransfer/transferFrom/{applyKey}", true, r -> e.transferView(e.myTransfer(r)));
        // A transfer the user bought: what he paid, the rate and worth, the term left of the order.
        for (String kind : new String[]{"bidding", "act"})
            s.on("*", kind + "/mytransfer/transferTo/{applyKey}", true, r -> {
                JsonObject t = s.find("midBTransfers", "applyKey", r.p("applyKey"));
                if (t == null || !r.uid().equals(AppServer.str(t, "buyerUserId"))) throw new AppServer.Fail(500, "承接记录不存在");
                LocalDate due = due(s.need("orders", "orderId", AppServer.str(t, "orderId"), "订单不存在"));
                return AppServer.json("name", AppServer.str(t, "name"), "finalAmount", AppServer.str(t, "price"), "loanValue", AppServer.str(t, "loanValue"),
                        "expectRate", AppServer.str(t, "rate") + "%", "residualMaturity", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), due)) + "天",
                        "leaveTime", due.toString(), "transferOrderStatus", AppServer.str(t, "status"),
                        "checkAgreementUrl", AppServer.str(s.obj("midBAccount"), "agreementUrl"));
            });
        s.on("*", "act/transfer/cancelTransfer/{applyKey}", true, r -> {
            JsonObject t = e.myTransfer(r);
            if (!"转让中".equals(AppServer.str(t, "status"))) throw new AppServer.Fail(500, "该转让申请不可撤销");
            t.addProperty("status", "已撤销");
            s.find("orders", "orderId", AppServer.str(t, "orderId")).addProperty("state", "HOLDING");
            return null;
        });
        s.on("*", "act/mytransfer/list/{side}/{page}/{size}", true, r -> {
            String owner = "TRANSFER_FROM".equals(r.p("side")) ? "userId" : "buyerUserId";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.where("midBTransfers", t -> r.uid().equals(AppServer.str(t, owner)))) list.add(0, e.listItem(t));
            return s.page(list, r, "transferBuyerList");
        });
        // The lists of the orders screen (CreditorWayActivity), held (NORMAL; free goods INPROGRESS)
        // or exited (EXITED), newest first: the auto-bought orders (plans and entrusted orders), the
        // salary plans and the free goods.
        Endpoints orders = new Endpoints(s);
        s.on("*", "autorder/list", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders.myOrders(r, null, r.p("status")))
                if ("AUTHORIZE".equals(AppServer.str(o, "goodsType")) || "FINANCEPLAN".equals(AppServer.str(o, "goodsType"))) list.add(o);
            // the transfers the user bought, done once undertaken: the exited tab opens their undertaking
            if ("EXITED".equals(r.p("status")))
                for (JsonObject t : s.where("midBTransfers", t -> r.uid().equals(AppServer.str(t, "buyerUserId")))) list.add(0, e.listItem(t));
            return s.page(list, r, "orderList");
        });
        // the user's loan repayments, held or done
        s.on("*", "loanrepay/order/list", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders.myOrders(r, null, r.p("status"))) if (o.has("periodAmt")) list.add(o);
            return s.page(list, r, "orderList");
        });
        // the loans an auto-bought order of the user lent to (its 出借明细), from the data's order loans
        s.on("*", "autorder/assetList", true, r -> {
            JsonObject o = s.find("orders", "orderId", r.p("orderId"));
            if (o == null || !r.uid().equals(AppServer.str(o, "userId"))) throw new AppServer.Fail(500, "订单不存在");
            List<JsonObject> list = new ArrayList<>();
            for (com.google.gson.JsonElement row : s.obj("content").getAsJsonArray("orderLoans")) {
                JsonObject l = row.getAsJsonObject();
                // the fields this version's rows show and open the loan by (its bean takes the months and periods as numbers)
                if (r.p("orderId").equals(AppServer.str(l, "autOrderId"))) list.add(AppServer.json("autOrderId", AppServer.str(l, "autOrderId"),
                        "loanTitle", AppServer.str(l, "loanTitle"), "amount", AppServer.str(l, "amount"), "yearInterestRate",
                        AppServer.str(l, "yearInterestRate"), "status", AppServer.str(l, "status"), "agreementType", AppServer.str(l, "agreementType")));
            }
            return s.page(list, r, "orderLoanList");
        });
        for (String state : new String[]{"inprogress", "invalid"})
            s.on("*", "dt/my/wage/" + state + "/{page}/{size}", true, r -> {
                List<JsonObject> list = orders.myOrders(r, "DT_WAGE_FINANCE", "inprogress".equals(state) ? "NORMAL" : "EXITED");
                for (JsonObject o : list) o.add("title", o.get("name"));
                return s.page(list, r, "dataList");
            });
        s.on("*", "lead/order/list/{page}/{size}/{state}", true, r -> {
            List<JsonObject> list = orders.myOrders(r, "LEAD", "INPROGRESS".equals(r.p("state")) ? "NORMAL" : r.p("state"));
            // a row's order is its id, as the lists open it
            for (JsonObject o : list) o.add("id", o.get("orderId"));
            return s.page(list, r, "list");
        });
    }

    /** The signed-in user's held loan order of the path's id. */
    private JsonObject loanOrder(AppServer.Req r) {
        JsonObject o = s.find("orders", "orderId", r.p("id"));
        if (o == null || !r.uid().equals(AppServer.str(o, "userId"))) throw new AppServer.Fail(500, "订单不存在");
        if (!"HOLDING".equals(AppServer.str(o, "state"))) throw new AppServer.Fail(500, "该订单不可转让");
        return o;
    }

    private JsonObject myTransfer(AppServer.Req r) {
        JsonObject t = s.find("midBTransfers", "applyKey", r.p("applyKey"));
        if (t == null || !r.uid().equals(AppServer.str(t, "userId"))) throw new AppServer.Fail(500, "转让申请不存在");
        return t;
    }

    private static BigDecimal worth(JsonObject o) {
        return AppServer.dec(o, "amount").add(AppServer.dec(o, "earned"));
    }

    private static BigDecimal minPrice(JsonObject o) {
        return AppServer.dec(o, "amount").multiply(MIN_PRICE_SHARE);
    }

    private static LocalDate due(JsonObject o) {
        return LocalDate.parse(AppServer.str(o, "buyDate")).plusDays(Long.parseLong(AppServer.str(o, "lockdays")));
    }

    private static BigDecimal fee(BigDecimal price) {
        return price.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_DOWN).max(MIN_FEE).min(MAX_FEE);
    }

    /** The order's repayment in monthly instalments of principal and interest, those due by today paid. */
    private JsonObject instalments(JsonObject o) {
        int months = Math.max(1, (Integer.parseInt(AppServer.str(o, "lockdays")) + 29) / 30);
        BigDecimal total = AppServer.dec(o, "amount").add(AppServer.dec(o, "expectedIncome"));
        BigDecimal each = total.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
        LocalDate buy = LocalDate.parse(AppServer.str(o, "buyDate"));
        JsonArray list = new JsonArray();
        int paid = 0;
        BigDecimal paidSum = BigDecimal.ZERO;
        for (int i = 1; i <= months; i++) {
            LocalDate day = i == months ? due(o) : buy.plusMonths(i);
            BigDecimal amount = i == months ? total.subtract(each.multiply(BigDecimal.valueOf(months - 1))) : each;
            boolean done = !day.isAfter(LocalDate.now());
            if (done) {
                paid++;
                paidSum = paidSum.add(amount);
            }
            list.add(AppServer.json("phaseNumber", i, "ordFrmRepayDate", day.toString(), "repayPrincipalAndInterest", Endpoints.m(amount),
                    "phaseStatus", done ? "已还款" : "待还款"));
        }
        JsonObject d = AppServer.json("loanMonths", String.valueOf(months), "alreadyLoanMonths", paid, "remainLoanMonths", months - paid,
                "principalAndInterest", Endpoints.m(total), "alreadyPrincipalAndInterest", Endpoints.m(paidSum),
                "remainPrincipalAndInterest", Endpoints.m(total.subtract(paidSum)), "contractUrl", AppServer.str(s.obj("midBAccount"), "agreementUrl"));
        d.add("loanRepaymentList", list);
        return d;
    }

    /** A bid order as its detail shows it: held, it may be offered for transfer; offered, it shows the open offer. */
    private JsonObject bidOrder(JsonObject o) {
        boolean holding = "HOLDING".equals(AppServer.str(o, "state"));
        JsonObject open = null;
        for (JsonObject t : s.where("midBTransfers", t -> AppServer.str(o, "orderId").equals(AppServer.str(t, "orderId")) && "转让中".equals(AppServer.str(t, "status"))))
            open = t;
        String next = "";
        for (com.google.gson.JsonElement i : instalments(o).getAsJsonArray("loanRepaymentList"))
            if (next.isEmpty() && "待还款".equals(AppServer.str(i.getAsJsonObject(), "phaseStatus"))) next = AppServer.str(i.getAsJsonObject(), "ordFrmRepayDate");
        BigDecimal amount = AppServer.dec(o, "amount");
        BigDecimal daily = holding ? amount.multiply(AppServer.dec(o, "interest")).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN) : BigDecimal.ZERO;
        JsonObject p = s.find("products", "goodsId", AppServer.str(o, "goodsId"));
        return AppServer.json("orderId", AppServer.str(o, "orderId"), "busOrderNo", AppServer.str(o, "busOrderNo"), "principal", AppServer.str(o, "amount"),
                "worth", Endpoints.m(amount.add(AppServer.dec(o, "expectedIncome"))), "totalIncome", AppServer.str(o, "earned"),
                "yesterdayIncome", Endpoints.m(daily), "interestRate", AppServer.str(o, "interest"), "plusRate", "0",
                "interestAndPlusRate", AppServer.str(o, "interest") + "%", "repaymentMode", p == null ? "" : AppServer.str(p, "repayment"),
                "lockDays", "锁定期" + AppServer.str(o, "lockdays") + "天", "buyTime", AppServer.str(o, "createTime"), "nextRepaymentDate", holding ? next : "",
                "planId", AppServer.str(o, "goodsId"), "productDesc", AppServer.str(o, "name"), "feeRate", FEE_RATE.toPlainString(),
                "canTransfer", holding, "canClick", holding || open != null, "transferOperator", open != null ? "转让中" : "申请转让",
                "applyKey", open == null ? "" : AppServer.str(open, "applyKey"));
    }

    /** What a transfer of the order may ask for: its principal and worth, the price range, the fee rule, how long it is offered. */
    private JsonObject applyInfo(JsonObject o) {
        JsonObject c = s.obj("midBAccount");
        JsonObject agreement = new JsonObject();
        agreement.addProperty("债权转让协议", AppServer.str(c, "agreementUrl"));
        JsonArray agreements = new JsonArray();
        agreements.add(agreement);
        JsonObject d = AppServer.json("surplusPrincipal", AppServer.str(o, "amount"), "currentValue", Endpoints.m(worth(o)),
                "minTransferAmount", Endpoints.m(minPrice(o)), "rate", FEE_RATE.toPlainString(),
                "minAmount", Endpoints.m(MIN_FEE), "maxAmount", Endpoints.m(MAX_FEE),
                "transferAmoutDesc", "转让价格需在" + Endpoints.m(minPrice(o)) + "~" + Endpoints.m(worth(o)) + "元之间",
                "transferFeeDesc", "转让费为转让价格的0.5%，最低" + Endpoints.m(MIN_FEE) + "元，最高" + Endpoints.m(MAX_FEE) + "元",
                "currentTime", TRANSFER_DAYS + "天", "leaveTimeDesc", "转让申请" + TRANSFER_DAYS + "天内无人承接将自动撤销",
                "transferExplain", AppServer.str(c, "transferExplain"), "transferRuleflag", true);
        d.add("agreementList", agreements);
        return d;
    }

    /** The yearly rate a buyer at the price would earn, from the price to what the order pays back at maturity. */
    private JsonObject expectedRate(JsonObject o, String amount) {
        BigDecimal price = AppServer.dec(amount);
        if (price.signum() <= 0) throw new AppServer.Fail(500, "请输入转让价格");
        BigDecimal back = AppServer.dec(o, "amount").add(AppServer.dec(o, "expectedIncome"));
        long days = Math.max(1, ChronoUnit.DAYS.between(LocalDate.now(), due(o)));
        BigDecimal rate = back.subtract(price).multiply(BigDecimal.valueOf(36500)).divide(price.multiply(BigDecimal.valueOf(days)), 2, RoundingMode.HALF_UP);
        return AppServer.json("expectRate", rate.toPlainString(), "expectRateInfo", "按此价格转让，承接人预期年化收益率为" + rate.toPlainString() + "%，是否确认转让？");
    }

    private JsonObject apply(AppServer.Req r, String goodsType) {
        JsonObject o = loanOrder(r);
        String pay = AppServer.str(r.user, "payPassword");
        if (pay == null || !pay.equalsIgnoreCase(r.p("password"))) throw new AppServer.Fail(500, "支付密码错误");
        BigDecimal price = AppServer.dec(r.p("amount"));
        if (price.compareTo(minPrice(o)) < 0 || price.compareTo(worth(o)) > 0)
            throw new AppServer.Fail(500, "转让价格需在" + Endpoints.m(minPrice(o)) + "~" + Endpoints.m(worth(o)) + "元之间");
        o.addProperty("state", "TRANSFERRING");
        s.coll("midBTransfers").add(AppServer.json("applyKey", s.nextId("MT"), "userId", r.uid(), "orderId", AppServer.str(o, "orderId"),
                "goodsType", goodsType, "name", AppServer.str(o, "name"), "principal", AppServer.str(o, "amount"), "loanValue", Endpoints.m(worth(o)),
                "price", Endpoints.m(price), "fee", Endpoints.m(fee(price)), "rate", expectedRate(o, r.p("amount")).get("expectRate").getAsString(),
                "status", "转让中", "createTime", AppServer.now("yyyy-MM-dd HH:mm:ss"),
                "endTime", LocalDate.now().plusDays(TRANSFER_DAYS).toString()));
        return null;
    }

    private JsonObject transferView(JsonObject t) {
        String status = AppServer.str(t, "status");
        return AppServer.json("name", AppServer.str(t, "name"), "expRate", AppServer.str(t, "rate") + "%", "expRateDesc", "承接人预期年化收益率",
                "surplusPrincipal", AppServer.str(t, "principal"), "applyLoanValue", AppServer.str(t, "loanValue"),
                "transferAmount", AppServer.str(t, "price"), "transferAmountDesc", "转让价格", "transferFee", AppServer.str(t, "fee"),
                "transferFeeDesc", "转让成功后收取", "transferpplyStatus", status, "leaveTime", AppServer.str(t, "endTime") + "前",
                "leaveTimeDesc", "到期无人承接将自动撤销", "canCancelTransfer", "转让中".equals(status),
                "checkAgreementUrl", AppServer.str(s.obj("midBAccount"), "agreementUrl"));
    }

    private JsonObject listItem(JsonObject t) {
        return AppServer.json("goodsType", AppServer.str(t, "goodsType"), "name", AppServer.str(t, "name"), "applyKey", AppServer.str(t, "applyKey"),
                "bidTransferOrderId", AppServer.str(t, "applyKey"), "orderId", AppServer.str(t, "orderId"),
                "applyLoanValue", AppServer.str(t, "loanValue"), "transferAmount", AppServer.str(t, "price"),
                "loanValue", AppServer.str(t, "loanValue"), "finalAmount", AppServer.str(t, "price"),
                "transferpplyStatus", AppServer.str(t, "status"), "transferOrderStatus", AppServer.str(t, "status"));
    }
}
