/*
 * Robolectric tests sign in to the middle version B server and walk its account screens: the
 * assets on the mine tab, the earnings breakdown, repayment instalments, the payment calendar, the
 * orders tabs and the transfer of a loan order. Screens are built with Robolectric from intents
 * the app starts, caught with PayTests.nextStarted after clearStarted, or built by hand as other
 * screens would start them. Results are read from view text, from the request log and from the
 * server's collections, which some tests edit first to set up a case. All the figures asserted
 * come from the server's seeded data for the signed-in user.
 */
package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.model.bean.XiangshangjhBean;
import com.sollelia.sollelia.ui.activity.ApplyBidTransferActivity;
import com.sollelia.sollelia.ui.activity.CreditorWayActivity;
import com.sollelia.sollelia.ui.activity.ApplyTransferActivity;
import com.sollelia.sollelia.ui.activity.LoanRepaymentActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyctInterestActivity;
import com.sollelia.sollelia.ui.activity.PaymentCalendarActivity;
import com.sollelia.sollelia.ui.activity.LendDetailActivity;
import com.sollelia.sollelia.ui.activity.PlanOrderActivity;
import com.sollelia.sollelia.ui.activity.TotalEarnActivity;
import com.sollelia.sollelia.ui.activity.TransferStatusActivity;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.CalendarDay;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.MaterialCalendarView;

import java.time.LocalDate;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The middle version B's account: assets, earnings, repayments, transfers and the payment calendar, through its screens to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBAccountTest {
    /** The signed-in user's held loan order (5000.00 lent for 120 days from 2026-12-01, 147.95 interest due). */
    private static final String LOAN_ORDER = "5002";
    /**
     * The server is started and signed in to afresh for each test.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidBTests.start();
        MidBTests.signIn(server);
    }

    /**
     * Queued work is given 50 ms to finish before the server stops, so late requests do not reach
     * a stopped server.
     */
    @After
    public void tearDown() throws Exception {
        PayTests.run(50);
        MidBTests.stop(server);
    }

    /**
     * Reads the text of the TextView with that id under the root; the cast fails if the id names
     * any other kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the main screen on the mine tab and waits until its total-earnings figure is loaded,
     * which is taken to mean the tab's figures are in.
     */
    private MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 is the mine tab that this test class reads.
        main.onTabSelect(4);
        assertTrue(PayTests.runUntil(() -> text(main.getWindow().getDecorView(), R.id.tv_my_total_earn).length() > 0, 5000));
        return main;
    }

    /**
     * The mine tab shows the total assets as free balance plus money lent out, and the two items
     * beside it.
     */
    @Test
    public void mineTabShowsTheAssetsOfTheUsersPage() throws Exception {
        View mine = mineTab().getWindow().getDecorView();
        // 50000.00 free and the two held orders (10000.00 + 5000.00 + the trial 888.00) lent out
        assertEquals("总资产(元) 69888.00", text(mine, R.id.tv_my_assets));
        // 50000.00 + 19888.00 = 69888.00, the total shown on the line above.
        assertEquals("可用余额 50000.00  出借中 19888.00", text(mine, R.id.tv_my_asset_items));
    }

    /**
     * Tapping the total earnings opens the earnings screen, and its detail button opens the
     * interest breakdown with the same total and at least one part.
     */
    @Test
    public void totalEarnOpensTheInterestBreakdown() throws Exception {
        MainActivity main = mineTab();
        // Intents started while loading the tab are cleared, so the next one caught is the tap's.
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.tv_my_total_earn);
        Intent earn = PayTests.nextStarted(1000);
        assertEquals(TotalEarnActivity.class.getName(), earn.getComponent().getClassName());
        TotalEarnActivity total = Robolectric.buildActivity(TotalEarnActivity.class, earn).setup().get();
        // the interest of all the user's orders, exited ones included
        assertTrue(PayTests.runUntil(() -> "1074.83元".equals(text(total.getWindow().getDecorView(), R.id.tv_change_into)), 5000));

        // Opening the detail is checked through the intent it starts, which is then launched by
        // hand.
        MidBTests.tap(total, R.id.mTotalDetail);
        Intent detail = PayTests.nextStarted(1000);
        MyctInterestActivity interest = Robolectric.buildActivity(MyctInterestActivity.class, detail).setup().get();
        // The breakdown shows the bare figure, without the unit suffix that the earnings screen
        // adds.
        assertEquals("1074.83", text(interest.getWindow().getDecorView(), R.id.currentInterest));
        ListView parts = interest.findViewById(R.id.inters_listview);
        assertTrue(parts.getAdapter().getCount() > 0);
    }

    /**
     * If an earning's entry has no colour of its own, its row in the breakdown takes the colour
     * its chart uses.
     */
    @Test
    public void anEarningWithoutItsOwnColourTakesTheChartsColourInTheBreakdown() throws Exception {
        // Only the second interest entry, at index 1, loses its colour key; the other entries keep
        // theirs.
        com.sollelia.server.ServerContent.of(server, "totalEarn").getAsJsonArray("interests").get(1).getAsJsonObject().remove("color");
        // This earnings screen is built with no intent, unlike the one opened from the mine tab.
        TotalEarnActivity total = Robolectric.buildActivity(TotalEarnActivity.class).setup().get();
        assertTrue(PayTests.runUntil(() -> "1074.83元".equals(text(total.getWindow().getDecorView(), R.id.tv_change_into)), 5000));
        PayTests.clearStarted();
        MidBTests.tap(total, R.id.mTotalDetail);
        MyctInterestActivity interest = Robolectric.buildActivity(MyctInterestActivity.class, PayTests.nextStarted(1000)).setup().get();
        ListView parts = interest.findViewById(R.id.inters_listview);
        // The row is made straight from the adapter at position 1, matching the entry edited
        // above, without scrolling the list.
        View row = parts.getAdapter().getView(1, null, parts);
        assertEquals("散标收益", text(row, R.id.tota_name));
        assertEquals(android.graphics.Color.parseColor("#7c94be"),
                ((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.tota_color).getBackground()).getColor());
    }

    /**
     * The loan order's repayment screen lists one row for each of four instalments, with a header
     * and an extra row above them, and counts those paid against those left.
     */
    @Test
    public void loanOrderShowsItsInstalments() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoanRepaymentActivity.class)
                .putExtra("goodsType", "BIDDING").putExtra("orderId", LOAN_ORDER);
        LoanRepaymentActivity repay = Robolectric.buildActivity(LoanRepaymentActivity.class, start).setup().get();
        ListView list = repay.findViewById(R.id.lv_will_get_list);
        // 120 days: four monthly instalments of the 5147.95 due, none due yet before 2027-01-01
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 5000));
        View screen = repay.getWindow().getDecorView();
        // paid depends on the current date: it is 0 before the first due day and 1 after it, so
        // the period reads 0/4 or 1/3.
        int paid = LocalDate.now().isBefore(LocalDate.of(2027, 1, 1)) ? 0 : 1;
        assertEquals(paid + "/" + (4 - paid), text(screen, R.id.tv_period));
        // Four instalments, plus the list's header views, plus one more row ahead of the
        // instalments.
        assertEquals(4 + list.getHeaderViewsCount() + 1, list.getAdapter().getCount());
        // The first instalment sits just after the headers and the extra row; the last sits three
        // rows after the first.
        View first = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("¥ 1286.98", text(first, R.id.tv_amount));
        // 1286.98 × 3 + 1287.01 = 5147.95: the last instalment takes the rounding remainder, so
        // the four add up to the 5000.00 lent plus 147.95 interest.
        View last = list.getAdapter().getView(list.getHeaderViewsCount() + 4, null, list);
        assertEquals("2027-03-31", text(last, R.id.tv_date));
        assertEquals("¥ 1287.01", text(last, R.id.tv_amount));
    }

    /**
     * A loan order of 3650 days still lists every instalment, and the list scrolls to its end and
     * back without failing.
     */
    @Test
    public void aTenYearLoanOrderListsAllItsInstalments() throws Exception {
        // The order's lock period is edited on the server before the screen opens, so the screen
        // reads the longer term.
        PayServerData.find(server, "orders", "orderId", LOAN_ORDER).addProperty("lockdays", "3650");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoanRepaymentActivity.class)
                .putExtra("goodsType", "BIDDING").putExtra("orderId", LOAN_ORDER);
        LoanRepaymentActivity repay = Robolectric.buildActivity(LoanRepaymentActivity.class, start).setup().get();
        ListView list = repay.findViewById(R.id.lv_will_get_list);
        // 122 monthly instalments: scrolled to the last and back, the rows are recycled
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 120, 5000));
        // Scrolling to the last row and then back to the first makes the list reuse its row views.
        list.setSelection(list.getAdapter().getCount() - 1);
        PayTests.run(100);
        list.setSelection(0);
        PayTests.run(100);
        // The list is back at its top after being scrolled all the way down and up.
        assertEquals(0, list.getFirstVisiblePosition());
    }

    /**
     * An order that is no loan repayment, opened as a message would open it, leaves the repayment
     * figures empty.
     */
    @Test
    public void anOrderThatIsNoLoanRepaymentShowsNoRepaymentFigures() throws Exception {
        // as the message list opens an INSTALMENT_LOANREPAY message, here naming the entrusted order 5001
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        // The screen is given its parameters as a map under params_map, the way it is started from
        // a message.
        params.put("orderId", "5001");
        params.put("title", "订单详情");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.ui.activity.LoanRepayActivity.class)
                .putExtra("params_map", params);
        com.sollelia.sollelia.ui.activity.LoanRepayActivity order =
                Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.LoanRepayActivity.class, start).setup().get();
        // The detail request for the order is waited for, so the empty fields are not read before
        // the answer comes.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/loanrepay/order/detail/5001"), 5000));
        // The answer is given 300 ms to be handled before the fields are read.
        PayTests.run(300);
        // Both fields stay empty rather than showing figures from another kind of order.
        assertEquals("", text(order.getWindow().getDecorView(), R.id.tv_every_month_sum));
        assertEquals("", text(order.getWindow().getDecorView(), R.id.tv_order_number));
    }

    /**
     * A loan order is offered for transfer at a price that passes the range check and the pay
     * password, which moves it to transferring, and cancelling the offer moves it back to holding.
     */
    @Test
    public void loanOrderIsOfferedForTransferThenTheOfferIsCancelled() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyBidTransferActivity.class)
                .putExtra("biddingOrderFormId", LOAN_ORDER).putExtra("main_process_activity", "com.sollelia.sollelia.ui.activity.BidOrderActivity");
        // The screen is started as the bid order screen starts it, naming that screen as the main
        // process.
        ApplyBidTransferActivity apply = Robolectric.buildActivity(ApplyBidTransferActivity.class, start).setup().get();
        View screen = apply.getWindow().getDecorView();
        // The transfer worth is shown with a thousands separator on this screen.
        assertTrue(PayTests.runUntil(() -> "5,016.03元".equals(text(screen, R.id.tv_loan_worth)), 5000));
        // the fee rules, on the icon beside the fee
        MidBTests.tap(apply, R.id.iv_transfer_fee_remid);
        // The fee rules come in a dialog, which is taken to be loaded once its dismiss button
        // appears.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "知道了") != null, 5000));
        assertEquals("转让费按转让价格的0.5%收取，最低2元，最高100元", text(PayTests.dialog().getWindow().getDecorView(), R.id.dg_fee_title));
        PayTests.clickInDialog("知道了");

        // below 90% of the principal: the range is shown, nothing is sent
        ((EditText) apply.findViewById(R.id.et_transfer_amount)).setText("4000");
        // A price below the range is stopped on the screen, and the lower bound 4500.00 is 90% of
        // the 5000.00 lent.
        MidBTests.tap(apply, R.id.bt_apply);
        assertEquals("转让价格需在4500.00~5016.03元之间", text(screen, R.id.tv_notification));
        PayTests.run(100);
        ((EditText) apply.findViewById(R.id.et_transfer_amount)).setText("5000");
        // 5000 × 0.5% = 25, shown with one decimal place on this screen.
        assertEquals("25.0", text(screen, R.id.tv_transfer_fee));
        MidBTests.tap(apply, R.id.bt_apply);
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "是") != null, 5000));
        // Confirming the price leads on to the pay-password dialog.
        PayTests.clickInDialog("是");
        // The pay-password dialog is told apart from the one before by having no title view and
        // holding an EditText.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.dialog().findViewById(android.R.id.title) == null
                && findEdit(PayTests.dialog().getWindow().getDecorView()) != null, 5000));
        // Typing the password is all the test does; the dialog sends it with no further tap.
        findEdit(PayTests.dialog().getWindow().getDecorView()).setText("123456");
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null
                && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "您的转让申请已成功发布，转让成功后，您将收到短信通知。") != null, 5000));
        // The first, and only, offer on the server holds the price and fee as strings with two
        // decimals.
        JsonObject offer = PayServerData.coll(server, "midBTransfers").get(0).getAsJsonObject();
        assertEquals("5000.00", offer.get("price").getAsString());
        assertEquals("25.00", offer.get("fee").getAsString());
        // Publishing the offer moves the loan order's state on the server.
        assertEquals("TRANSFERRING", PayServerData.find(server, "orders", "orderId", LOAN_ORDER).get("state").getAsString());

        // The status screen finds the offer by the key the server gave it.
        Intent see = new Intent(RuntimeEnvironment.getApplication(), TransferStatusActivity.class).putExtra("applyKey", offer.get("applyKey").getAsString());
        TransferStatusActivity status = Robolectric.buildActivity(TransferStatusActivity.class, see).setup().get();
        assertTrue(PayTests.runUntil(() -> "转让中".equals(text(status.getWindow().getDecorView(), R.id.tv_transfer_state)), 5000));
        assertEquals("5,000.00元", text(status.getWindow().getDecorView(), R.id.tv_transfer_amount));
        // Cancelling asks for confirmation in a dialog before anything is sent.
        MidBTests.tap(status, R.id.bt_cancel_apply);
        PayTests.clickInDialog("确认");
        // After the cancel is confirmed, the status screen closes itself.
        assertTrue(PayTests.runUntil(status::isFinishing, 5000));
        // The offer is marked as revoked, and the order returns to holding.
        assertEquals("已撤销", offer.get("status").getAsString());
        assertEquals("HOLDING", PayServerData.find(server, "orders", "orderId", LOAN_ORDER).get("state").getAsString());
    }

    /**
     * The bid order detail shows the order's amounts and offers a transfer; once the order is
     * offered, the same button opens the offer's status instead.
     */
    @Test
    public void bidOrderShowsItsDetailAndIsOfferedForTransferThenShowsTheOffer() throws Exception {
        // as the orders list or a JOIN_ACT message opens it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.ui.activity.BidOrderActivity.class)
                .putExtra("goodsType", "ACTIVE").putExtra("orderId", LOAN_ORDER).putExtra("isExit", false);
        com.sollelia.sollelia.ui.activity.BidOrderActivity detail = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.BidOrderActivity.class, start).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The order number is shown as BO followed by the order id.
        assertTrue(PayTests.runUntil(() -> "BO5002".equals(text(screen, R.id.tv_order_number)), 5000));
        assertEquals("5,000.00元", text(screen, R.id.tv_joined_amount));
        assertEquals("5,147.95元", text(screen, R.id.tv_will_get_amount));
        assertEquals("申请转让", text(screen, R.id.bt_operation));
        // Intents started while loading are cleared, so the next one caught is the button's.
        PayTests.clearStarted();
        MidBTests.tap(detail, R.id.bt_operation);
        Intent apply = PayTests.nextStarted(1000);
        assertEquals(ApplyBidTransferActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(LOAN_ORDER, apply.getStringExtra("biddingOrderFormId"));

        // offered, as the apply screen sends it: the detail now opens the offer's status
        String password = PayTests.user(server).get("payPassword").getAsString();
        // The offer is made with a direct call through the app's own HTTP client, in the order,
        // price, fee and password path form, using the pay password as the server stores it.
        try (okhttp3.Response r = com.sollelia.sollelia.manager.net.NetManager.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "act/transfer/addTransferApply/" + LOAN_ORDER + "/5000/25.00/" + password).build()).execute()) {
            // A code of 200 in the reply means the server accepted the offer.
            assertTrue(r.body().string().contains("\"code\":200"));
        }
        // A new detail screen, from the same intent, reads the order again now that it is offered.
        com.sollelia.sollelia.ui.activity.BidOrderActivity again = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.BidOrderActivity.class, start).setup().get();
        assertTrue(PayTests.runUntil(() -> "转让中".equals(text(again.getWindow().getDecorView(), R.id.bt_operation)), 5000));
        PayTests.clearStarted();
        MidBTests.tap(again, R.id.bt_operation);
        Intent status = PayTests.nextStarted(1000);
        assertEquals(TransferStatusActivity.class.getName(), status.getComponent().getClassName());
        // The status screen is started with the key of the first offer on the server, which is the
        // one just made.
        assertEquals(PayServerData.coll(server, "midBTransfers").get(0).getAsJsonObject().get("applyKey").getAsString(), status.getStringExtra("applyKey"));
    }

    /**
     * A wrong pay password makes the server refuse the transfer: the dialog offers to retype or to
     * recover the password, and the server creates no offer and leaves the order as it was.
     */
    @Test
    public void wrongPayPasswordKeepsTheOrderAndOffersToRetype() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApplyTransferActivity.class)
                .putExtra("biddingOrderFormId", LOAN_ORDER).putExtra("main_process_activity", "com.sollelia.sollelia.ui.activity.TransferInfoActivity");
        // This screen is started naming the transfer info screen as its main process.
        ApplyTransferActivity apply = Robolectric.buildActivity(ApplyTransferActivity.class, start).setup().get();
        // This screen shows the worth without a thousands separator, unlike the bid transfer
        // screen.
        assertTrue(PayTests.runUntil(() -> "5016.03元".equals(text(apply.getWindow().getDecorView(), R.id.tv_loan_worth)), 5000));
        ((EditText) apply.findViewById(R.id.et_transfer_amount)).setText("4800");
        MidBTests.tap(apply, R.id.bt_apply);
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "是") != null, 5000));
        PayTests.clickInDialog("是");
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && findEdit(PayTests.dialog().getWindow().getDecorView()) != null, 5000));
        // This password differs from the one the successful transfer types, and the server refuses
        // it.
        findEdit(PayTests.dialog().getWindow().getDecorView()).setText("654321");
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null
                && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "支付密码错误，请重新输入") != null, 5000));
        assertNotNull(PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "忘记密码"));
        // No offer is created, and the order is still held.
        assertEquals(0, PayServerData.coll(server, "midBTransfers").size());
        assertEquals("HOLDING", PayServerData.find(server, "orders", "orderId", LOAN_ORDER).get("state").getAsString());
    }

    /**
     * While the order is already being transferred, neither apply screen gets the transfer's
     * detail, and tapping apply then sends no request.
     */
    @Test
    public void applyingForATransferWhoseDetailFailedSendsNothing() throws Exception {
        // the order is already offered, so neither apply screen gets the transfer's detail
        PayServerData.find(server, "orders", "orderId", LOAN_ORDER).addProperty("state", "TRANSFERRING");
        // The same check is run on both apply screens, one after the other.
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(ApplyBidTransferActivity.class, ApplyTransferActivity.class)) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("biddingOrderFormId", LOAN_ORDER);
            // The request count before each screen opens is kept, so that screen's own load can be
            // seen.
            int before = server.requests().size();
            android.app.Activity apply = Robolectric.buildActivity(screen, start).setup().get();
            // Waiting for at least one new request shows that the screen has asked for the detail.
            assertTrue(PayTests.runUntil(() -> server.requests().size() > before, 5000));
            // The load is given 300 ms more to settle, then the request count is taken again.
            PayTests.run(300);
            int asked = server.requests().size();
            ((EditText) apply.findViewById(R.id.et_transfer_amount)).setText("5000");
            // The tap happens after a valid price is typed, so any request that is missing is not
            // down to the price.
            MidBTests.tap(apply, R.id.bt_apply);
            PayTests.run(300);
            // An equal request count after the tap means nothing was sent.
            assertEquals(asked, server.requests().size());
        }
    }

    /**
     * Depth-first search for the first EditText under root, in child order; it returns null if
     * there is none.
     */
    private static EditText findEdit(View root) {
        // The root itself is returned when it is an EditText, so the search also works when given
        // a field directly.
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The payment calendar, opened from the mine tab's trade group, marks the due day in orange;
     * tapping that day shows its total and the repayments due on it.
     */
    @Test
    public void paymentCalendarMarksTheDueDaysAndListsADaysRepayments() throws Exception {
        MainActivity main = mineTab();
        PayTests.clearStarted();
        // The calendar entry is expected as the first child of the trade group.
        android.view.ViewGroup trade = main.findViewById(R.id.ll_my_trade_group);
        assertEquals("回款日历", PayTests.text(trade.getChildAt(0)));
        // The entry is scrolled into view before it is touched, since it may lie below the visible
        // part of the tab.
        MidBTests.scrollAndTouch(trade.getChildAt(0));
        Intent start = PayTests.nextStarted(1000);
        PaymentCalendarActivity calendar = Robolectric.buildActivity(PaymentCalendarActivity.class, start).setup().get();
        // The calendar data comes from a request whose path contains repay/calendars/, and the
        // test waits until it is sent.
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.contains("repay/calendars/")), 5000));
        MaterialCalendarView days = calendar.findViewById(R.id.calendarView);
        // CalendarDay is built from a java.sql.Date, parsed from an ISO date string.
        CalendarDay due = CalendarDay.from(java.sql.Date.valueOf("2027-03-31"));
        // The calendar is moved to the due day's month, so that the day's view exists to be found
        // by its tag.
        days.setCurrentDate(due.getDate());
        // Day views carry their CalendarDay as a tag; the due day's text turns orange once the
        // calendar data is applied.
        assertTrue(PayTests.runUntil(() -> ((TextView) days.findViewWithTag(due)).getCurrentTextColor()
                == calendar.getResources().getColor(R.color.orange_ff8053), 5000));
        // Tapping the day selects it and fills in its repayment figures below the calendar.
        MidBTests.scrollAndTouch(days.findViewWithTag(due));
        View screen = calendar.getWindow().getDecorView();
        // 5147.95 is the whole sum due on that day, principal and interest together.
        assertTrue(PayTests.runUntil(() -> "5147.95".equals(text(screen, R.id.checked_day_payment)), 5000));
        assertNotNull(PayTests.findText(screen, "消费借款 2026-1201"));
    }

    /** The user's orders of one tab of the orders screen, once loaded. */
    private static CommonAdapter<?> orders(CreditorWayActivity screen, int tab) throws Exception {
        // Each tab is a container holding its own list, so the list is looked up inside the tab's
        // view.
        ListView list = screen.findViewById(tab).findViewById(R.id.listview);
        // The assertion fails the test if the tab has loaded no orders within 5 seconds.
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && ((CommonAdapter<?>) list.getAdapter()).getData().size() > 0, 5000));
        return (CommonAdapter<?>) list.getAdapter();
    }

    /**
     * Refreshing both order tabs at once must let both refreshes finish, with neither one leaving
     * the other's spinner stuck.
     */
    @Test
    public void bothTabsOfTheOrdersScreenRefreshWhileTheOtherStillLoads() throws Exception {
        CreditorWayActivity screen = Robolectric.buildActivity(CreditorWayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditorWayActivity.class)).setup().get();
        orders(screen, R.id.fl_no_exit);
        orders(screen, R.id.fl_exit);
        // Each tab's fragment is looked up by the id of the container that holds it.
        BaseListFragment<?> held = (BaseListFragment<?>) screen.getSupportFragmentManager().findFragmentById(R.id.fl_no_exit);
        BaseListFragment<?> exited = (BaseListFragment<?>) screen.getSupportFragmentManager().findFragmentById(R.id.fl_exit);
        // The held tab is refreshed first, so the exited tab's refresh starts while the held tab's
        // is still running.
        held.onRefresh();
        exited.onRefresh();
        // Right after the second refresh is asked for, its spinner is already showing.
        assertTrue(exited.getSwipeRefreshLayout().isRefreshing());
        // Both spinners stop once their loads finish, within 5 seconds.
        assertTrue(PayTests.runUntil(() -> !held.getSwipeRefreshLayout().isRefreshing() && !exited.getSwipeRefreshLayout().isRefreshing(), 5000));
    }

    /** The orders list as the orders screen reads it, with an order id of the size the server gives. */
    @Test
    public void anOrderListWithALongOrderIdIsRead() {
        // The JSON is parsed with Gson into a list of the order type, as the screen's list data
        // would be.
        java.util.List<XiangshangjhBean.OrderList> list = new com.google.gson.Gson().fromJson(
                "[{\"orderId\":20000000184,\"name\":\"安心委托 90天\",\"goodsType\":\"AUTHORIZE\",\"principal\":\"10000.00\",\"status\":\"R\"}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<XiangshangjhBean.OrderList>>() {}.getType());
        // 20000000184 is above 2147483647, the largest int, so the id only survives parsing if it
        // is read as a long.
        assertEquals(20000000184L, list.get(0).getOrderId());
    }

    /**
     * After a plan is bought, the redirect opens the orders screen, whose tabs list the held order
     * and the exited one, and whose rows open the plan order detail.
     */
    @Test
    public void purchaseSuccessOpensTheOrdersNotExitedAndExited() throws Exception {
        // what SuccessActivity's rootRedirectWithParams starts after a plan is bought
        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "FINANCEPLAN")
                .putExtra("redirect_page", CreditorWayActivity.class.getName()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Clearing first ensures that the intent caught next is the one the main screen starts for
        // its redirect.
        PayTests.clearStarted();
        // The main screen starts the page named in redirect_page while it is being set up.
        Robolectric.buildActivity(MainActivity.class, redirect).setup();
        Intent start = PayTests.nextStarted(1000);
        assertEquals(CreditorWayActivity.class.getName(), start.getComponent().getClassName());
        // The type extra is passed on to the orders screen unchanged.
        assertEquals("FINANCEPLAN", start.getStringExtra("type"));
        CreditorWayActivity screen = Robolectric.buildActivity(CreditorWayActivity.class, start).setup().get();

        // not exited: the user's held entrusted order only
        CommonAdapter<?> held = orders(screen, R.id.fl_no_exit);
        // The held tab has exactly one order.
        assertEquals(1, held.getData().size());
        XiangshangjhBean.OrderList order = (XiangshangjhBean.OrderList) held.getItem(0);
        // The comparison works whether the order id is an int or a long, since the int 5001 is
        // widened to match.
        assertEquals(5001, order.getOrderId());
        ListView list = screen.findViewById(R.id.fl_no_exit).findViewById(R.id.listview);
        View row = held.getView(0, null, list);
        assertEquals("安心委托 90天", text(row, R.id.item_jh_name));
        PayTests.clearStarted();
        // Tapping the row, not calling the adapter, is what starts the detail screen.
        MidBTests.tapRow(list, 0);
        Intent open = PayTests.nextStarted(1000);
        assertEquals(PlanOrderActivity.class.getName(), open.getComponent().getClassName());
        PlanOrderActivity plan = Robolectric.buildActivity(PlanOrderActivity.class, open).setup().get();
        View detail = plan.getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> "10000.00".equals(text(detail, R.id.tv_principal)), 5000));
        assertEquals("安心委托 90天", text(detail, R.id.tv_plan_name));
        assertEquals("持有中", text(detail, R.id.tv_status));
        PayTests.clearStarted();
        MidBTests.tap(plan, R.id.tv_lend_detail);
        Intent loans = PayTests.nextStarted(1000);
        assertEquals(LendDetailActivity.class.getName(), loans.getComponent().getClassName());
        // The lend detail is started with the order id as a string extra.
        assertEquals("5001", loans.getStringExtra("orderId"));

        // exited: the tab shows the exited one
        MidBTests.tap(screen, R.id.tv_tab_exit);
        // Tapping the exit tab shows the exited container and hides the held one.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_exit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fl_no_exit).getVisibility());
        // The exited tab's orders load on their own, so they are waited for separately.
        CommonAdapter<?> exited = orders(screen, R.id.fl_exit);
        assertEquals(1, exited.getData().size());
        // The exited tab's only order is a different one from the held tab's.
        assertEquals(5004, ((XiangshangjhBean.OrderList) exited.getItem(0)).getOrderId());
        ListView exitedList = screen.findViewById(R.id.fl_exit).findViewById(R.id.listview);
        PayTests.clearStarted();
        MidBTests.tapRow(exitedList, 0);
        PlanOrderActivity gone = Robolectric.buildActivity(PlanOrderActivity.class, PayTests.nextStarted(1000)).setup().get();
        // An exited order's detail shows the amount that went back to the account balance, and a
        // status for exited orders.
        assertTrue(PayTests.runUntil(() -> "退出金额20946.85元已回到账户余额".equals(text(gone.getWindow().getDecorView(), R.id.tv_exit)), 5000));
        assertEquals("已退出", text(gone.getWindow().getDecorView(), R.id.tv_status));
    }
}
