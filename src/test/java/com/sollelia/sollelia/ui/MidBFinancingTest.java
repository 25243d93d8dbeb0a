/*
 * Runs the app's financing screens end to end under Robolectric against a local test server,
 * checking both what each screen shows and what the server's stored data holds afterwards. Each
 * test gets a server that setUp starts and signs into. Screens are chained by reading the intent a
 * tap started and building that intent into the next activity, so most taps are preceded by
 * clearing the recorded starts. Helpers open the financing tab's first group row, its group list
 * and a chosen detail, build a pay order of 1000 for plan 511, answer the coupon picker, type the
 * password into the dialog and confirm the bank's page over HTTP.
 */
package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.Product;
import com.sollelia.sollelia.model.bean.UserBindCard;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.model.bean.CouponBean;
import com.sollelia.sollelia.ui.activity.BidTransferDetailActivity;
import com.sollelia.sollelia.ui.activity.BiddingDetailActivity;
import com.sollelia.sollelia.ui.activity.CouponActivity;
import com.sollelia.sollelia.ui.activity.CreditorWayActivity;
import com.sollelia.sollelia.ui.activity.H5PayPlatformActivity;
import com.sollelia.sollelia.ui.activity.HouseRePaymentActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyCardActivity;
import com.sollelia.sollelia.ui.activity.MyUndertakeInfoActivity;
import com.sollelia.sollelia.ui.activity.PickCouponsActivity;
import com.sollelia.sollelia.ui.activity.PayOrderActivity;
import com.sollelia.sollelia.ui.activity.PlanDetail1Activity;
import com.sollelia.sollelia.ui.activity.PLanLoanListActivity;
import com.sollelia.sollelia.ui.activity.PlanLoanDetailActivity;
import com.sollelia.sollelia.ui.activity.PlanListActivity;
import com.sollelia.sollelia.ui.activity.ProjectCollectionDetailActivity;
import com.sollelia.sollelia.ui.activity.RepaySuccessActivity;
import com.sollelia.sollelia.ui.activity.RepaymentLoanListActivity;
import com.sollelia.sollelia.ui.activity.SuccessActivity;


import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The middle version B's financing: from the financing tab to the details, the pay order and the coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBFinancingTest {
    /**
     * Each test reads and edits this server's collections, such as products, orders, cards and the
     * user, to set up a case and to check what a purchase stored.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before sign-in because signIn is handed the server it signs into.
        server = MidBTests.start();
        MidBTests.signIn(server);
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the server started for that test is always
        // passed to stop.
        MidBTests.stop(server);
    }

    /** The financing tab's group opens its list; a row opens the detail of its kind. */
    private <A extends android.app.Activity> A openFromGroupList(String goodsType, Class<A> detail) throws Exception {
        // Clears the recorded starts, so the intent read next is the one the group row touch
        // starts and not one left from an earlier screen.
        PayTests.clearStarted();
        MidBTests.scrollAndTouch(financingTabRow().findViewById(R.id.rl_group_name));
        Intent listIntent = PayTests.nextStarted(1000);
        assertEquals(PlanListActivity.class.getName(), listIntent.getComponent().getClassName());
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, listIntent).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // Waits until the list holds at least three items past its headers. With one header the
        // count must reach 4, so the products have loaded before the scan below.
        assertTrue(PayTests.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 2, 5000));
        int position = -1;
        // Scans every non-header item and keeps the last Product of the wanted kind. If none
        // matches, position stays -1 and the tap below is given that value.
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof Product && goodsType.equals(((Product) rows.getAdapter().getItem(i)).getGoodsType())) position = i;
        PayTests.clearStarted();
        MidBTests.tapRow(rows, position);
        Intent next = PayTests.nextStarted(1000);
        // The started screen must be the expected detail class before it is built from the same
        // intent, so the detail receives whatever extras the row put in.
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(detail, next).setup().get();
    }

    /** The financing tab's first group's row, as the list makes it (the header fills the small test screen). */
    private static View financingTabRow() throws Exception {
        // Builds a new main screen on each call, so every caller gets a freshly loaded financing
        // tab.
        return financingTabRow(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The first group's row as the financing tab draws it. */
    private static View financingTabRow(MainActivity main) throws Exception {
        // Tab index 1 is the one whose list is lv_financing. The wait needs the adapter to hold an
        // item past the headers and the list to have laid out a child past them, or getChildAt
        // below could return null.
        main.onTabSelect(1);
        ListView groups = main.findViewById(R.id.lv_financing);
        assertTrue(PayTests.runUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > groups.getHeaderViewsCount()
                && groups.getChildCount() > groups.getHeaderViewsCount(), 5000));
        // ListView child indexes count from the first visible position. So the first group row is
        // child (headers − first visible): with one header and nothing scrolled it is child 1, and
        // scrolled by one it is child 0.
        return groups.getChildAt(groups.getHeaderViewsCount() - groups.getFirstVisiblePosition());
    }

    /**
     * Buys 1000 of plan 511 from its detail, through the pay order and the password dialog, up to
     * the success screen, then checks the stored product and balance.
     */
    @Test
    public void planDetailFromTheFinancingTabIsBoughtThroughThePayOrder() throws Exception {
        PlanDetail1Activity plan = openFromGroupList("FINANCEPLAN", PlanDetail1Activity.class);
        View root = plan.getWindow().getDecorView();
        // Waits for the plan's title before typing, so the amount goes into a detail whose data
        // has loaded.
        assertTrue(PayTests.runUntil(() -> PayTests.findText(root, "优选计划 30天") != null, 5000));
        ((EditText) plan.findViewById(R.id.et_amount)).setText("1000");
        PayTests.clearStarted();
        MidBTests.tap(plan, R.id.bt_buy_now);
        Intent payIntent = PayTests.nextStarted(1000);
        assertEquals(PayOrderActivity.class.getName(), payIntent.getComponent().getClassName());

        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, payIntent).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(pay.getWindow().getDecorView(), "1000.00") != null, 5000));
        PayTests.clearStarted();
        MidBTests.tap(pay, R.id.bt_confirm);
        // Confirming opens a password dialog rather than a new screen. The success screen is read
        // only after the password is typed.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null, 3000));
        typeIntoDialog("123456");
        Intent done = PayTests.nextStarted(5000);
        assertEquals(SuccessActivity.class.getName(), done.getComponent().getClassName());
        // The expected stored figures after paying 1000 from a balance of 50000.00 are 50000.00 −
        // 1000 = 49000.00 for the user, and 119000.00 left to invest in product 511.
        assertEquals("119000.00", PayServerData.find(server, "midBProducts", "goodsId", "511").get("surplusInvestAmount").getAsString());
        assertEquals("49000.00", PayTests.user(server).get("balance").getAsString());
    }

    /**
     * Sets sale times on two rows, registers a calendar provider, taps the first row's reminder
     * and checks the calendar event's description against that row's sale time.
     */
    @Test
    public void reminderTappedOnARowIsForThatRowsSaleTime() throws Exception {
        // plan 511 goes on sale in one day, bid 512 in two: both rows offer 提醒我
        long now = System.currentTimeMillis(), day = 24 * 60 * 60 * 1000L;
        for (String goodsId : new String[]{"511", "512"}) {
            JsonObject product = PayServerData.find(server, "midBProducts", "goodsId", goodsId);
            // goodsId − 510 gives the days left: "511" gives 1 × 86400000 ms and "512" gives 2 ×
            // 86400000 = 172800000 ms. beginSellingTime is now plus that.
            long left = day * (Integer.parseInt(goodsId) - 510);
            product.addProperty("leftTime", left);
            product.addProperty("beginSellingTime", now + left);
        }
        // Registers a calendar provider under the calendar authority and inserts one empty
        // calendar row before the reminder is tapped, so the reminder's insert has a provider to
        // write to.
        Robolectric.setupContentProvider(com.sollelia.sollelia.module.home.PreSaleReminderTest.Calendars.class, "com.android.calendar");
        RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.CalendarContract.Calendars.CONTENT_URI, new android.content.ContentValues());
        MidBTests.scrollAndTouch(financingTabRow().findViewById(R.id.rl_group_name));
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, PayTests.nextStarted(1000)).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        int plan = rows.getHeaderViewsCount();
        // Waits until a child past the first product row is laid out, so the row to tap exists as
        // a view.
        assertTrue(PayTests.runUntil(() -> rows.getChildCount() > plan + 1 - rows.getFirstVisiblePosition(), 5000));
        // The first non-header item must be plan 511, so the description expected below is its
        // time, now plus one day, and not the bid's two days.
        assertEquals("511", ((Product) rows.getAdapter().getItem(plan)).getGoodsId());
        rows.getChildAt(plan - rows.getFirstVisiblePosition()).findViewById(R.id.bt_reminder).performClick();
        // Only the first event is read. Try-with-resources closes the cursor even when an
        // assertion fails.
        try (android.database.Cursor events = list.getContentResolver().query(android.provider.CalendarContract.Events.CONTENT_URI, null, null, null, null)) {
            assertTrue(events.moveToFirst());
            assertEquals(com.sollelia.sollelia.util.StringUtils.formatDate(now + day, "yyyy年MM月dd日HH:mm开售"),
                    events.getString(events.getColumnIndexOrThrow(android.provider.CalendarContract.Events.DESCRIPTION)));
        }
    }

    /**
     * Opens the bid and the transfer detail from their group list rows, buys the transfer, then
     * follows the undertaking from the orders screen and checks that another account cannot see
     * it.
     */
    @Test
    public void groupListOpensTheBidAndTheTransferDetail() throws Exception {
        BiddingDetailActivity bid = openFromGroupList("BIDDING", BiddingDetailActivity.class);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(bid.getWindow().getDecorView(), "个人消费借款 M512") != null, 5000));
        assertEquals("8800.00元", PayTests.text(bid.findViewById(R.id.tv_residual_amount)));
        assertEquals("期限180天，100元起投，按100元递增，等额本息", PayTests.text(bid.findViewById(R.id.tv_notification)));
        ((EditText) bid.findViewById(R.id.et_amount)).setText("1000");
        PayTests.clearStarted();
        MidBTests.tap(bid, R.id.bt_buy_now);
        Intent bidPay = PayTests.nextStarted(1000);
        // The bid's buy button is checked only through the started intent's params_map extra,
        // which must carry the bid's id 512 and its kind.
        assertEquals("512", ((HashMap<?, ?>) bidPay.getSerializableExtra("params_map")).get("goodsId"));
        assertEquals("BIDDING", ((HashMap<?, ?>) bidPay.getSerializableExtra("params_map")).get("goodsType"));

        // A second group list is opened from a new main screen within the same test, this time
        // down to the transfer row.
        BidTransferDetailActivity transfer = openFromGroupList("BIDDING_TRANSFER", BidTransferDetailActivity.class);
        View root = transfer.getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(root, "个人消费借款 M512 转让") != null, 5000));
        assertEquals("6000.00元", PayTests.text(transfer.findViewById(R.id.tv_residual_amount)));
        // The transfer detail must draw exactly two labels into label_container.
        assertEquals(2, ((android.view.ViewGroup) transfer.findViewById(R.id.label_container)).getChildCount());
        PayTests.clearStarted();
        MidBTests.tap(transfer, R.id.bt_buy_now);
        // Buying with the amount field empty starts nothing and shows this toast. The field is
        // then filled and buy is tapped again.
        assertEquals("请输入出借金额", PayTests.latestToast());
        PayTests.run(100);
        ((EditText) transfer.findViewById(R.id.et_amount)).setText("500");
        MidBTests.tap(transfer, R.id.bt_buy_now);
        Intent pay = PayTests.nextStarted(1000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("BIDDING_TRANSFER", ((HashMap<?, ?>) pay.getSerializableExtra("params_map")).get("goodsType"));

        // bought: the orders screen's exited tab lists the undertaking, which opens what was paid and its agreement
        PayOrderActivity order = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(order.getWindow().getDecorView(), "500.00") != null, 5000));
        MidBTests.tap(order, R.id.bt_confirm);
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null, 3000));
        typeIntoDialog("123456");
        assertEquals(SuccessActivity.class.getName(), PayTests.nextStarted(5000).getComponent().getClassName());
        // The orders screen is built from the intent that the mine tab's orders row starts.
        CreditorWayActivity orders = Robolectric.buildActivity(CreditorWayActivity.class, MidBTests.fromMineTab(R.id.rl_my_orders)).setup().get();
        MidBTests.tap(orders, R.id.tv_tab_exit);
        ListView exited = orders.findViewById(R.id.fl_exit).findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(exited, "个人消费借款 M512 转让") != null, 5000));
        // The first non-header row of the exited tab is the undertaking just bought.
        int row = exited.getHeaderViewsCount();
        PayTests.clearStarted();
        MidBTests.tapRow(exited, row);
        Intent undertaking = PayTests.nextStarted(1000);
        MyUndertakeInfoActivity info = Robolectric.buildActivity(MyUndertakeInfoActivity.class, undertaking).setup().get();
        // Waits on the final amount, which is filled after the screen starts, before reading the
        // rate and the status.
        assertTrue(PayTests.runUntil(() -> "500.00".equals(PayTests.text(info.findViewById(R.id.tv_final_amount))), 5000));
        assertEquals("9.2%", PayTests.text(info.findViewById(R.id.tv_expect_rate)));
        assertEquals("承接成功", PayTests.text(info.findViewById(R.id.tv_status)));
        PayTests.clearStarted();
        MidBTests.tap(info, R.id.tv_agreement);
        assertEquals("https://m.platform.example/html/newwap/agreement/transfer.html",
                ((HashMap<?, ?>) PayTests.nextStarted(1000).getSerializableExtra("params_map")).get("url"));
        // somebody else is not shown the user's undertaking
        MidBTests.signIn(server, "13900000003");
        // The intent built for the first user is reused unchanged, so only the signed-in account
        // differs. The screen must then toast the missing record and leave tv_final_amount empty.
        MyUndertakeInfoActivity other = Robolectric.buildActivity(MyUndertakeInfoActivity.class, undertaking).setup().get();
        assertTrue(PayTests.runUntil(() -> "承接记录不存在".equals(PayTests.latestToast()), 5000));
        assertEquals("", PayTests.text(other.findViewById(R.id.tv_final_amount)));
    }

    /**
     * Opens the entrusted program from the financing tab's row and collection 514 from its group
     * list, then follows the collection's loan count to the loan list and a loan's detail.
     */
    @Test
    public void projectCollectionShowsItsFactsAndOpensItsLoans() throws Exception {
        // the group's row on the financing tab, the program's entrusted product, touched where drawn, opens its detail
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is kept here, unlike the no-argument helper, because the touch below is
        // dispatched through it.
        View row = financingTabRow(main);
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch(main, row.findViewById(R.id.rl_item));
        ProjectCollectionDetailActivity program = Robolectric.buildActivity(ProjectCollectionDetailActivity.class, PayTests.nextStarted(1000)).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(program.getWindow().getDecorView(), "安心委托 90天") != null, 5000));
        // Item 2 of the facts list is a Map whose value entry is shown. It reads 526300元 for this
        // program and 64000元 for collection 514 below.
        assertEquals("526300元", ((java.util.Map<?, ?>) ((ListView) program.findViewById(R.id.plan_detail_layout)).getAdapter().getItem(2)).get("value"));

        // a second borrower's loan in collection 514: both are counted and listed, each opens its own borrower
        MidBTests.addLoan(server, "514", "5001", "45");
        // The loan is added before the group list opens, so the collection loads with both loans.
        ProjectCollectionDetailActivity collection = openFromGroupList("AUTHORIZE", ProjectCollectionDetailActivity.class);
        View root = collection.getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(root, "项目集 M514") != null, 5000));
        ListView facts = collection.findViewById(R.id.plan_detail_layout);
        assertEquals("64000元", ((java.util.Map<?, ?>) facts.getAdapter().getItem(2)).get("value"));
        // The last item of the facts adapter is the loan count, which must read 2笔. Tapping it
        // opens the loan list.
        int loans = facts.getAdapter().getCount() - 1;
        assertEquals("2笔", ((java.util.Map<?, ?>) facts.getAdapter().getItem(loans)).get("value"));
        PayTests.clearStarted();
        MidBTests.tapRow(facts, loans);
        Intent open = PayTests.nextStarted(1000);
        assertEquals(PLanLoanListActivity.class.getName(), open.getComponent().getClassName());
        PLanLoanListActivity list = Robolectric.buildActivity(PLanLoanListActivity.class, open).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(list.getWindow().getDecorView(), "LN2026120002") != null, 5000));
        // The server's request log must hold exactly this loan list request.
        assertTrue(server.requests().contains("GET /app/plan/loanList/1/20/514/2"));
        // the second loan's row opens its detail: its own risk rows, each its item and value
        ListView lent = list.findViewById(R.id.listview);
        // Header count plus one is the list's second loan row.
        int second = lent.getHeaderViewsCount() + 1;
        PayTests.clearStarted();
        MidBTests.tapRow(lent, second);
        View asset = Robolectric.buildActivity(PlanLoanDetailActivity.class, PayTests.nextStarted(1000)).setup().get().getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(asset, "45") != null, 5000));
        // The loan detail must show 45 and neither of these two strings.
        assertEquals(null, PayTests.findText(asset, "北京"));
        assertEquals(null, PayTests.findText(asset, "key"));
        assertTrue(server.requests().contains("GET /app/autProduct/enterpriseAssetInfo/A2"));
    }

    /**
     * Claims a plan coupon in the coupon market, is refused a second claim, then picks that coupon
     * on the pay order of plan 511 and pays 10 less.
     */
    @Test
    public void couponClaimedInTheMarketIsChosenAtCheckout() throws Exception {
        // the coupon market: claiming a plan coupon gives it to the user, once
        CouponActivity market = Robolectric.buildActivity(CouponActivity.class, new Intent()).setup().get();
        ListView coupons = market.findViewById(R.id.listview);
        // Waits for at least two items with a CouponBean at item 0, since item 0 is cast to read
        // its name.
        assertTrue(PayTests.runUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() >= 2
                && coupons.getAdapter().getItem(0) instanceof CouponBean, 5000));
        assertEquals("优选计划满1000减10", ((CouponBean) coupons.getAdapter().getItem(0)).couponName);
        // Lets the list lay out before its first row's view is taken for the touch.
        PayTests.run(100);
        View row = coupons.getChildAt(coupons.getHeaderViewsCount() - coupons.getFirstVisiblePosition());
        com.sollelia.sollelia.module.user.MineTabTest.touch(market, row.findViewById(R.id.tv_coupon_givef));
        assertTrue(PayTests.runUntil(() -> "领取成功".equals(PayTests.latestToast()), 5000));
        // The row is fetched again after a second of running, and a second claim on it must be
        // refused with a toast.
        PayTests.run(1000);
        View again = coupons.getChildAt(coupons.getHeaderViewsCount() - coupons.getFirstVisiblePosition());
        com.sollelia.sollelia.module.user.MineTabTest.touch(market, again.findViewById(R.id.tv_coupon_givef));
        assertTrue(PayTests.runUntil(() -> "您已领取过该红包".equals(PayTests.latestToast()), 5000));

        // the pay order of plan 511 (as its detail opens it) picks the coupon and pays 10 less
        PayOrderActivity pay = payOrderOf1000();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(pay.getWindow().getDecorView(), "1张可用") != null, 5000));
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch(pay, pay.findViewById(R.id.rl_coupon));
        // The coupon row starts the picker for a result, so its intent is read from the shadow's
        // for-result record rather than from nextStarted.
        Intent pickIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(PickCouponsActivity.class.getName(), pickIntent.getComponent().getClassName());
        PickCouponsActivity pick = Robolectric.buildActivity(PickCouponsActivity.class, pickIntent).setup().get();
        ListView mine = pick.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > mine.getHeaderViewsCount()
                && mine.getAdapter().getItem(mine.getHeaderViewsCount()) != null, 5000));
        // the coupon touched where drawn, then 完成 in the title bar
        PayTests.run(100);
        com.sollelia.sollelia.module.user.MineTabTest.touch(pick, mine.getChildAt(mine.getHeaderViewsCount() - mine.getFirstVisiblePosition()));
        com.sollelia.sollelia.module.user.MineTabTest.touch(pick, PayTests.findText(pick.getWindow().getDecorView(), "完成"));
        // 完成 must finish the picker. receiveResult then hands the picker's result intent back to
        // the pay order, which shows the choice.
        assertTrue(pick.isFinishing());
        shadowOf(pay).receiveResult(pickIntent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertTrue(PayTests.runUntil(() -> PayTests.findText(pay.getWindow().getDecorView(), "已选1张") != null, 2000));

        MidBTests.tap(pay, R.id.bt_confirm);
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null, 3000));
        typeIntoDialog("123456");
        Intent done = PayTests.nextStarted(5000);
        assertEquals(SuccessActivity.class.getName(), done.getComponent().getClassName());
        // 50000.00 − (1000 − 10) = 49010.00 is left to the user, and the market coupon 961 is
        // stored as USED.
        assertEquals("49010.00", PayTests.user(server).get("balance").getAsString());
        assertEquals("USED", PayServerData.find(server, "coupons", "marketId", "961").get("status").getAsString());
    }

    /** The explore tab's loan plan in that row: a monthly amount joined (立即加入) and paid from the balance, up to the success screen. */
    private RepaySuccessActivity joinLoanPlan(int row, String monthly) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(2);
        GridView lives = main.findViewById(R.id.ex_lives_gridView);
        assertTrue(PayTests.runUntil(() -> lives.getAdapter() != null && lives.getAdapter().getCount() > row, 5000));
        PayTests.clearStarted();
        MidBTests.touchLivesTile(main, row);
        HouseRePaymentActivity plan = Robolectric.buildActivity(HouseRePaymentActivity.class, PayTests.nextStarted(1000)).setup().get();
        // Waits for the card row to be filled before typing the monthly amount.
        assertTrue(PayTests.runUntil(() -> "招商银行（尾号1234）".equals(PayTests.text(plan.findViewById(R.id.tv_card_info))), 5000));
        ((EditText) plan.findViewById(R.id.et_invest_amount)).setText(monthly);
        PayTests.clearStarted();
        MidBTests.tap(plan, R.id.bt_join);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, PayTests.nextStarted(1000)).setup().get();
        // The pay order's message must begin with the 12-month repayment text before confirm is
        // tapped.
        assertTrue(PayTests.runUntil(() -> PayTests.text(pay.findViewById(R.id.tvFuelCardMsg)).startsWith("12个月还款"), 5000));
        PayTests.clearStarted();
        MidBTests.tap(pay, R.id.bt_confirm);
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null, 3000));
        typeIntoDialog("123456");
        Intent done = PayTests.nextStarted(5000);
        // The success screen of a loan plan is RepaySuccessActivity, not the SuccessActivity of a
        // purchase.
        assertEquals(RepaySuccessActivity.class.getName(), done.getComponent().getClassName());
        return Robolectric.buildActivity(RepaySuccessActivity.class, done).setup().get();
    }

    /**
     * Joins the house loan plan (tile 1, 1000 a month) and the car loan plan (tile 3, 800 a month)
     * and follows the house plan into the user's loan repayments.
     */
    @Test
    public void houseAndCarLoanPlansJoinedOnTheExploreTabAreTheUsersLoanRepayments() throws Exception {
        RepaySuccessActivity house = joinLoanPlan(1, "1000");
        JsonObject order = PayServerData.find(server, "orders", "goodsType", "INSTALMENT_HOUSE_LOAN");
        assertEquals("房贷还款", PayTests.text(house.findViewById(R.id.tv_order_name)));
        assertEquals(order.get("amount").getAsString(), PayTests.text(house.findViewById(R.id.tv_repay_amount)));
        // BigDecimal.equals compares scale as well as value, so the stored balance must carry the
        // same two decimals as 50000.00 minus the order amount.
        assertEquals(new java.math.BigDecimal("50000.00").subtract(order.get("amount").getAsBigDecimal()), PayTests.user(server).get("balance").getAsBigDecimal());

        // 完成 goes on to the user's loan repayments (as the main screen forwards it); the row opens the plan's detail
        PayTests.clearStarted();
        MidBTests.tap(house, R.id.bt_finish);
        // Finishing starts the main screen, which is built here so that it starts the repayments
        // screen, read as the next start.
        Robolectric.buildActivity(MainActivity.class, PayTests.nextStarted(1000)).setup();
        CreditorWayActivity repays = Robolectric.buildActivity(CreditorWayActivity.class, PayTests.nextStarted(1000)).setup().get();
        ListView rows = repays.findViewById(R.id.fl_no_exit).findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(rows, "房贷还款") != null, 5000));
        PayTests.clearStarted();
        int first = rows.getHeaderViewsCount();
        MidBTests.tapRow(rows, first);
        com.sollelia.sollelia.ui.activity.LoanRepayActivity detail = Robolectric.buildActivity(
                com.sollelia.sollelia.ui.activity.LoanRepayActivity.class, PayTests.nextStarted(1000)).setup().get();
        assertTrue(PayTests.runUntil(() -> "1000.00元".equals(PayTests.text(detail.findViewById(R.id.tv_every_month_sum))), 5000));
        assertEquals(order.get("orderId").getAsString(), PayTests.text(detail.findViewById(R.id.tv_order_number)));
        assertEquals("招商银行（尾号1234）", PayTests.text(detail.findViewById(R.id.tv_receive_bank_card)));
        assertEquals(order.get("expectedIncome").getAsString(), PayTests.text(detail.findViewById(R.id.tv_save_sum)));
        // 1000 a month over the 12 months shown on the pay order gives 12000.00元.
        assertEquals("12000.00元", PayTests.text(detail.findViewById(R.id.tv_will_get_amount)));
        // its loans, as the detail's loan count opens them
        assertEquals("1支", PayTests.text(detail.findViewById(R.id.tv_bid_count)));
        PayTests.clearStarted();
        MidBTests.tap(detail, R.id.rl_bid_count);
        RepaymentLoanListActivity loans = Robolectric.buildActivity(RepaymentLoanListActivity.class, PayTests.nextStarted(1000)).setup().get();
        androidx.recyclerview.widget.RecyclerView lent = loans.findViewById(R.id.list_recycler_view);
        assertTrue(PayTests.runUntil(() -> MidBTests.laidOut(lent) && PayTests.findText(lent, "消费借款 2026-1201") != null, 5000));
        assertTrue(server.requests().contains("GET /app/loanrepay/order/loan/list/" + order.get("orderId").getAsString()));

        // the car loan plan, the explore tab's last row
        RepaySuccessActivity car = joinLoanPlan(3, "800");
        assertEquals("车贷还款", PayTests.text(car.findViewById(R.id.tv_order_name)));
        JsonObject carOrder = PayServerData.find(server, "orders", "goodsType", "INSTALMENT_CAR_LOAN");
        assertEquals("800.00", carOrder.get("periodAmt").getAsString());
        assertEquals(carOrder.get("amount").getAsString(), PayTests.text(car.findViewById(R.id.tv_repay_amount)));
    }

    /**
     * With a balance of 100.00, confirming the 1000 order leads to the bank's web page for the
     * rest, and then to the success screen. The plan's order row then opens its detail by order
     * number.
     */
    @Test
    public void aPurchaseAboveTheBalanceIsPaidByCardOnTheBanksPageThenItsPlanRowOpensFromTheOrders() throws Exception {
        // Lowers the stored balance to 100.00, so the 1000 order leaves 900 for the card.
        PayTests.user(server).addProperty("balance", "100.00");
        PayOrderActivity pay = payOrderOf1000();
        // the balance pays 100, the user's card the rest
        assertTrue(PayTests.runUntil(() -> "招商银行（尾号1234）".equals(PayTests.text(pay.findViewById(R.id.tv_card_name))), 5000));
        PayTests.clearStarted();
        MidBTests.tap(pay, R.id.bt_confirm);
        Intent bank = PayTests.nextStarted(5000);
        // Confirming starts the web payment screen here, where a covered order opens the password
        // dialog instead.
        assertEquals(H5PayPlatformActivity.class.getName(), bank.getComponent().getClassName());

        // the web screen loads the bank's page: its confirmation takes 900 from the card, and the order is paid
        H5PayPlatformActivity web = Robolectric.buildActivity(H5PayPlatformActivity.class, bank).setup().get();
        assertEquals(bank.getStringExtra("url"), shadowOf(web.getBaseWebview()).getLastLoadedUrl());
        // The web view is checked only for the URL it was asked to load. The page itself is
        // fetched and confirmed with OkHttp.
        String page = confirmOnTheBanksPage(bank);
        assertTrue(page, page.contains("银行卡支付，金额：900.00元"));
        // (?s) lets . match newlines, so the whole page is replaced by the captured returnurl
        // value, with &amp; turned back into &. If the field were absent, the page would be
        // returned unchanged.
        String back = page.replaceAll("(?s).*name=\"returnurl\" value=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        // the page goes back to its return address: the web screen closes on the purchase's success screen
        shadowOf(web.getBaseWebview()).getWebViewClient().onPageStarted(web.getBaseWebview(), back, null);
        Intent done = PayTests.nextStarted(5000);
        assertEquals(SuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(web.isFinishing());
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, done).setup().get();
        assertEquals("支付订单提交成功", PayTests.text(success.findViewById(R.id.tv_success_title)));
        assertTrue(PayTests.text(success.findViewById(R.id.tv_success_description)), PayTests.text(success.findViewById(R.id.tv_success_description)).startsWith("加入优选计划 30天项目1000.00元"));
        String orderId = PayServerData.find(server, "orders", "goodsId", "511").get("orderId").getAsString();
        // 100.00 − 100 from the balance leaves 0.00, and the card paid the other 900.
        assertEquals("0.00", PayTests.user(server).get("balance").getAsString());
        assertEquals("119000.00", PayServerData.find(server, "midBProducts", "goodsId", "511").get("surplusInvestAmount").getAsString());

        // the mine tab's orders (as the purchase's success opens them): the plan's row opens its detail
        Intent list = MidBTests.fromMineTab(R.id.rl_my_orders);
        com.sollelia.sollelia.ui.activity.CreditorWayActivity orders = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.CreditorWayActivity.class, list).setup().get();
        ListView held = orders.findViewById(R.id.fl_no_exit).findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(held, "优选计划 30天") != null, 5000));
        int row = -1;
        // Keeps the last FINANCEPLAN order row. If none is found, row stays -1.
        for (int i = held.getHeaderViewsCount(); i < held.getAdapter().getCount(); i++)
            if (held.getAdapter().getItem(i) instanceof com.sollelia.sollelia.model.bean.XiangshangjhBean.OrderList
                    && "FINANCEPLAN".equals(((com.sollelia.sollelia.model.bean.XiangshangjhBean.OrderList) held.getAdapter().getItem(i)).getGoodsType())) row = i;
        PayTests.clearStarted();
        MidBTests.tapRow(held, row);
        Intent detail = PayTests.nextStarted(1000);
        com.sollelia.sollelia.ui.activity.TransferInfoActivity plan = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.TransferInfoActivity.class, detail).setup().get();
        // Waits until the detail shows the stored order id of plan 511.
        assertTrue(PayTests.runUntil(() -> orderId.equals(PayTests.text(plan.findViewById(R.id.TransferInfo_ordernumber))), 5000));
    }

    /**
     * Adds a second card, picks it on the pay order's card list and checks that the bank job
     * charged that card the 900 the balance of 100 leaves.
     */
    @Test
    public void aCardPickedFromThePayOrdersCardListPaysWhatTheBalanceDoesNotCover() throws Exception {
        // the user's second card, of another bank
        JsonObject second = PayServerData.find(server, "cards", "id", "C1").deepCopy();
        second.addProperty("id", "C9");
        second.addProperty("bankName", "工商银行");
        second.addProperty("cardNumber", "6222020000009876");
        PayServerData.coll(server, "cards").add(second);
        PayTests.user(server).addProperty("balance", "100.00");
        PayOrderActivity pay = payOrderOf1000();
        assertTrue(PayTests.runUntil(() -> "招商银行（尾号1234）".equals(PayTests.text(pay.findViewById(R.id.tv_card_name))), 5000));

        // the card row opens the user's cards, the first one marked; the second is touched
        MidBTests.tap(pay, R.id.rl_card);
        Intent pickIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, pickIntent).setup().get();
        ListView rows = cards.findViewById(R.id.listview);
        // Exactly two cards past the headers: C1 and the added C9.
        assertTrue(PayTests.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2, 5000));
        assertNotNull(PayTests.findText(rows, "尾号9876"));
        // Header count plus one is the second card, checked by its number before the tap.
        int row = rows.getHeaderViewsCount() + 1;
        assertEquals("6222020000009876", ((UserBindCard) rows.getAdapter().getItem(row)).getBankCardNo());
        MidBTests.tapRow(rows, row);
        // Picking a card finishes the list. Its result code and intent are passed back to the pay
        // order, which must then name the new card.
        assertTrue(cards.isFinishing());
        shadowOf(pay).receiveResult(pickIntent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("工商银行（尾号9876）", PayTests.text(pay.findViewById(R.id.tv_card_name)));

        // paid: the bank's page takes the 900 the balance does not cover from that card, and the order is the user's
        PayTests.clearStarted();
        MidBTests.tap(pay, R.id.bt_confirm);
        Intent bank = PayTests.nextStarted(5000);
        assertEquals(H5PayPlatformActivity.class.getName(), bank.getComponent().getClassName());
        confirmOnTheBanksPage(bank);
        // The bank job stored as SUCCESS holds the charged card and amount: 1000 − 100 = 900.00 on
        // the card ending 9876.
        JsonObject paid = PayServerData.find(server, "bankJobs", "status", "SUCCESS").getAsJsonObject("subject");
        assertEquals("6222020000009876", paid.get("cardNumber").getAsString());
        assertEquals("900.00", paid.get("amount").getAsString());
        assertEquals("1000.00", PayServerData.find(server, "orders", "goodsId", "511").get("amount").getAsString());
        assertEquals("0.00", PayTests.user(server).get("balance").getAsString());
    }

    /**
     * Types into the first EditText found in the current dialog, which must exist, so callers wait
     * for the dialog first. run(100) follows so the typed text is acted on before the caller reads
     * the next start.
     */
    private static void typeIntoDialog(String text) throws InterruptedException {
        EditText input = find(PayTests.dialog().getWindow().getDecorView(), EditText.class);
        input.setText(text);
        PayTests.run(100);
    }

    /**
     * Searches depth first in child order, with the root itself checked first. Returns the first
     * view of the type, or null when there is none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }


    /**
     * Picks a 10-off coupon and then none, checking that the balance amount returns to the full
     * order and that no card payment row shows.
     */
    @Test
    public void takingTheCouponOffAgainLeavesTheWholeOrderOnTheBalance() throws Exception {
        PayOrderActivity pay = payOrderOf1000();
        assertTrue(PayTests.runUntil(() -> "1000.00".equals(PayTests.text(pay.findViewById(R.id.tv_available_points))), 5000));
        // a coupon of 10 lowers what the balance pays; none chosen again raises it, and the balance of 50000.00 still pays it all
        pickCoupons(pay, new com.google.gson.Gson().fromJson("{\"id\":1,\"couponType\":\"COUPONS_DISCOUNT\",\"couponValue\":\"10\"}",
                com.sollelia.sollelia.model.bean.Coupon.class));
        assertEquals("990.00", PayTests.text(pay.findViewById(R.id.tv_available_points)));
        pickCoupons(pay);
        assertEquals("1000.00", PayTests.text(pay.findViewById(R.id.tv_available_points)));
        assertTrue(!pay.findViewById(R.id.rl_card_pay).isShown());
    }

    /** The coupon picker of the pay order answers with these coupons. */
    private static void pickCoupons(PayOrderActivity pay, com.sollelia.sollelia.model.bean.Coupon... coupons) throws Exception {
        // The picker's started intent is answered at once with a result carrying couponRate 0 and
        // the given coupons under the data-set key. No arguments give an empty list.
        MidBTests.tap(pay, R.id.rl_coupon);
        Intent pick = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("couponRate", "0")
                .putParcelableArrayListExtra("com.sollelia.sollelia.Data_Set", new java.util.ArrayList<>(java.util.Arrays.asList(coupons))));
    }

    @Test
    public void aRangeRateWithNoPercentLeftShowsOnTheFinancingTab() throws Exception {
        // Only the first product of kind AUTHORIZE is changed, since the loop breaks there.
        for (com.google.gson.JsonElement p : PayServerData.coll(server, "products"))
            if ("AUTHORIZE".equals(p.getAsJsonObject().get("goodsType").getAsString())) {
                p.getAsJsonObject().addProperty("interest", "8~10%");
                break;
            }
        // 8~10% must be shown as 8~10, without the percent sign.
        assertEquals("8~10", PayTests.text(financingTabRow().findViewById(R.id.tv_rate_of_return)));
    }

    @Test
    public void aProductWithNoInterestShowsAnEmptyRateOnTheFinancingTab() throws Exception {
        for (com.google.gson.JsonElement p : PayServerData.coll(server, "products"))
            if ("AUTHORIZE".equals(p.getAsJsonObject().get("goodsType").getAsString())) {
                p.getAsJsonObject().remove("interest");
                break;
            }
        // With the interest field removed, the row's rate text must be empty.
        assertEquals("", PayTests.text(financingTabRow().findViewById(R.id.tv_rate_of_return)));
    }

    @Test
    public void aRangeRateWithNoPercentLeftShowsInTheGroupList() throws Exception {
        PayServerData.find(server, "midBProducts", "goodsId", "511").addProperty("interest", "8~10%");
        assertEquals("8~10", firstPlanRateInTheGroupList());
    }

    @Test
    public void aProductWithNoInterestShowsAnEmptyRateInTheGroupList() throws Exception {
        PayServerData.find(server, "midBProducts", "goodsId", "511").remove("interest");
        assertEquals("", firstPlanRateInTheGroupList());
    }

    /** The rate shown on the group list's first product row, opened from the financing tab. */
    private String firstPlanRateInTheGroupList() throws Exception {
        MidBTests.scrollAndTouch(financingTabRow().findViewById(R.id.rl_group_name));
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, PayTests.nextStarted(1000)).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // The first product row follows the headers. Until the products come, that position may
        // hold a view without tv_rate_of_return, so the wait also checks for it.
        int plan = rows.getHeaderViewsCount();
        // the list's footer stands in the row's place until the products come
        assertTrue(PayTests.runUntil(() -> rows.getChildCount() > plan - rows.getFirstVisiblePosition()
                && rows.getChildAt(plan - rows.getFirstVisiblePosition()).findViewById(R.id.tv_rate_of_return) != null, 5000));
        return PayTests.text(rows.getChildAt(plan - rows.getFirstVisiblePosition()).findViewById(R.id.tv_rate_of_return));
    }

    @Test
    public void aGroupListRowOfAKindWithNoScreenAndNoAddressOpensNothing() throws Exception {
        // Plan 511's kind is changed to TASTE before the list loads, so its row carries that kind.
        PayServerData.find(server, "midBProducts", "goodsId", "511").addProperty("goodsType", "TASTE");
        MidBTests.scrollAndTouch(financingTabRow().findViewById(R.id.rl_group_name));
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, PayTests.nextStarted(1000)).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        int plan = rows.getHeaderViewsCount();
        assertTrue(PayTests.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > plan + 2, 5000));
        // as on a device, an intent that names no screen cannot be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PayTests.clearStarted();
        MidBTests.tapRow(rows, plan);
        // Null here means no activity start was recorded within 500 after the tap.
        assertNull(PayTests.nextStarted(500));
    }

    /** The pay order of 1000 in the finance plan 511, as its detail opens it. */
    private static PayOrderActivity payOrderOf1000() {
        // The three params_map entries the pay order is opened with here: goods 511, kind
        // FINANCEPLAN and amount 1000.
        HashMap<String, String> order = new HashMap<>();
        order.put(PayOrderActivity.GOODS_ID, "511");
        order.put(PayOrderActivity.GOODS_TYPE, "FINANCEPLAN");
        order.put(PayOrderActivity.ORDER_AMOUNT, "1000");
        return Robolectric.buildActivity(PayOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("params_map", order)).setup().get();
    }

    /** Opens the bank's page the pay order sent the user to and confirms it there; returns the page. */
    private String confirmOnTheBanksPage(Intent bank) throws Exception {
        // A plain OkHttp client fetches the page named by the intent's url extra.
        // Try-with-resources closes each response after its body is read.
        okhttp3.OkHttpClient browser = new okhttp3.OkHttpClient();
        String page;
        try (okhttp3.Response r = browser.newCall(new okhttp3.Request.Builder().url(bank.getStringExtra("url")).build()).execute()) {
            page = r.body().string();
        }
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // Copies the bizNo, sign and returnurl field values out of the page with the same regex,
        // decoding &amp;, and posts them to the server's bank/confirm.
        for (String name : new String[]{"bizNo", "sign", "returnurl"})
            form.add(name, page.replaceAll("(?s).*name=\"" + name + "\" value=\"([^\"]*)\".*", "$1").replace("&amp;", "&"));
        try (okhttp3.Response r = browser.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "bank/confirm").post(form.build()).build()).execute()) {
            // The confirmation response must contain the card payment success text, or the test
            // fails here before the caller checks stored data.
            assertTrue(r.body().string().contains("银行卡支付成功"));
        }
        return page;
    }
}
