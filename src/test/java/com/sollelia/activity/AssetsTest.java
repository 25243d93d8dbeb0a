/*
 * Drives the assets screens of the tab shell under Robolectric against a local AppServer that is
 * started fresh for each test. Views are tapped through XsTests, and PayTests.runUntil polls until
 * the screen or the server's stored data reaches the expected state. Each test walks one flow from
 * the assets tab: exiting a plan order, redeeming fund shares, withdrawing the balance, or
 * browsing earnings and loan phases. It then checks both the text shown and the records the server
 * holds. Pager pages are reached through page and list rows through row, and some tests edit
 * server data before opening a page to set up an edge case.
 */
package com.sollelia.activity;

import static com.sollelia.activity.HomeBrowsingTest.firstList;
import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.TabSubViews.AssetsFundFragment;
import com.sollelia.ui.TabSubViews.AssetsPlanFragment;
import com.sollelia.ui.TabSubViews.FundsCelerityRedemptionFragment;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The assets tab, its list of plans that may exit, a plan order's details and its exit, the plan records; fund
 * redemption; the withdrawal of the balance to a card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {
    /**
     * Replaced in every setUp, so server-side edits made by one test never carry into the next.
     */
    private AppServer server;
    /**
     * The shell activity that every view lookup and touch goes through.
     */
    private SolleliaTabAct tabs;

    /**
     * The order matters: the server must run and the user must be signed in before the shell
     * launches, so the screens it opens load from that server.
     */
    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        tabs = XsTests.launchTabs();
    }

    /**
     * Stops the server this test started, so the next test's setUp can start a fresh one.
     */
    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Exits the one plan order and checks three effects: the order is flagged on the server, the
     * money reaches the balance, and the records list shows the movement.
     */
    @Test
    public void planOrderExitsIntoTheBalanceAndTheRecords() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_diary));
        assertEquals(TabSubViewEnum.FUNDSTABFUNDSLISTSUBVIEW, shown(tabs));
        TextView total = (TextView) view(tabs, R.id.totial_content);
        // The total arrives asynchronously from the server, so the text is polled instead of read
        // once.
        assertTrue(PayTests.runUntil(() -> "60,150.00".equals(total.getText().toString()), 5000));
        XsTests.draw(tabs); // the week's earnings charted

        XsTests.touch(tabs, view(tabs, R.id.quit));
        assertEquals(TabSubViewEnum.ASSETSEXIT, shown(tabs));
        // The pager's first list is re-fetched on each poll because it may not exist yet and its
        // adapter is set only after the orders load; exactly one order is expected.
        assertTrue(PayTests.runUntil(() -> firstList(view(tabs, R.id.vp)) != null
                && firstList(view(tabs, R.id.vp)).getAdapter() != null
                && firstList(view(tabs, R.id.vp)).getAdapter().getCount() == 1, 5000));
        ListView orders = firstList(view(tabs, R.id.vp));
        // Clicks row 0 with a freshly rendered row view, so the item listener gets a real view.
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        assertEquals(TabSubViewEnum.ASSETPLANDETAIL, shown(tabs));
        assertEquals("10000.00", ((TextView) view(tabs, R.id.currect_assets)).getText().toString());

        XsTests.touch(tabs, view(tabs, R.id.quit_plan));
        assertEquals(TabSubViewEnum.ASSETSQUITEPLAN, shown(tabs));
        XsTests.touch(tabs, view(tabs, R.id.tv_agreement));
        // The agreement link starts another activity; its text is read from the started intent and
        // must contain the agreement's title.
        assertTrue(PlanPurchaseTest.agreement(org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity()).contains("债权转让协议"));
        XsTests.touch(tabs, view(tabs, R.id.quite_plan));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("退出成功！"), 5000));
        assertEquals(TabSubViewEnum.ASSETSEXIT, shown(tabs));
        // Order 5001 is the plan order just exited, and the server must have marked it quit.
        JsonObject order = PayServerData.find(server, "xsOrders", "id", "5001");
        assertTrue(order.get("quit").getAsBoolean());
        // amount and interest, less the plan's 1.5% exit fee
        assertEquals(new BigDecimal("60000.00"), new BigDecimal(PayTests.user(server).get("balance").getAsString()));

        // Back leaves the exit list for the assets page, where the total opens the money records.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        XsTests.touch(tabs, view(tabs, R.id.totial));
        assertEquals(TabSubViewEnum.ASSETSMONEYRECORD, shown(tabs));
        assertTrue(PayTests.runUntil(() -> {
            ListView records = (ListView) view(tabs, R.id.listview);
            // Header and footer views are subtracted, so only the two data rows are counted.
            return records != null && records.getCount() - records.getHeaderViewsCount() - records.getFooterViewsCount() == 2;
        }, 5000));
        assertEquals("0.00", ((TextView) view(tabs, R.id.fund_number)).getText().toString());
    }

    /**
     * Returns the view with the given id from the first live fragment of the given type whose view
     * has been created, or null when none has one yet. Callers poll on that null while a pager is
     * still creating its pages.
     */
    private android.view.View page(Class<? extends androidx.fragment.app.Fragment> type, int id) {
        for (androidx.fragment.app.Fragment f : tabs.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
        return null;
    }

    /** The assets tab's fund page, and its one fund's detail. */
    private void openFundDetail() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_diary));
        XsTests.touch(tabs, view(tabs, R.id.quit));
        // the pager lays out its plan page first; the fund page's label is tapped on it
        assertTrue(PayTests.runUntil(() -> page(AssetsPlanFragment.class, R.id.list) != null, 5000));
        XsTests.touch(tabs, view(tabs, R.id.xs_fund));
        assertTrue(PayTests.runUntil(() -> page(AssetsFundFragment.class, R.id.list) != null
                && ((ListView) page(AssetsFundFragment.class, R.id.list)).getCount() == 1, 5000));
        ((ListView) page(AssetsFundFragment.class, R.id.list)).performItemClick(null, 0, 0);
        assertEquals(TabSubViewEnum.ASSETSFUNDDETAIL, shown(tabs));
    }

    @Test
    public void fundSharesAreRedeemedWithTheSmsCode() throws Exception {
        openFundDetail();
        assertEquals("3000.00", ((TextView) view(tabs, R.id.usable_remain_share)).getText().toString());

        XsTests.touch(tabs, view(tabs, R.id.redemption_button)); // the fund may be redeemed quickly
        assertEquals(TabSubViewEnum.FUNDSTABREDEMPTIONSUBVIEW, shown(tabs));
        assertEquals("快速赎回 普通赎回", PayTests.text(view(tabs, R.id.xs_plan)) + " " + PayTests.text(view(tabs, R.id.xs_fund))); // its two pages
        assertTrue(PayTests.runUntil(() -> page(FundsCelerityRedemptionFragment.class, R.id.tv_fund_redeemable) != null
                && "3000.00".equals(((TextView) page(FundsCelerityRedemptionFragment.class, R.id.tv_fund_redeemable)).getText().toString()), 5000));
        XsTests.touch(tabs, page(FundsCelerityRedemptionFragment.class, R.id.tv_get_check_code));
        // The code is read back from the server for the signed-in mobile, so the test types the
        // same code the server expects.
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_redemption_amount)).setText("3500");
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_check_code)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touch(tabs, page(FundsCelerityRedemptionFragment.class, R.id.tv_confirm_redemption));
        assertEquals("您输入的份额大于可赎回份额", ShadowToast.getTextOfLatestToast());
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_redemption_amount)).setText("1250.5");
        XsTests.touch(tabs, page(FundsCelerityRedemptionFragment.class, R.id.tv_confirm_redemption));
        assertTrue(PayTests.runUntil(() -> "赎回申请提交成功，预计3-4个工作日可到账".equals(String.valueOf(
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));
        // The holding is checked on the server right after the success dialog, before that dialog
        // is dismissed.
        assertEquals("1749.50", PayServerData.find(server, "xsFundHoldings", "userId", "10001").get("shares").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the success dialog returns the shell to the exit list; back then leads to the
        // assets page.
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.ASSETSEXIT, 5000));
        back();

        // the fund records: the redemption, and what the shares left cost
        XsTests.touch(tabs, view(tabs, R.id.totial));
        assertEquals(TabSubViewEnum.ASSETSMONEYRECORD, shown(tabs));
        XsTests.touch(tabs, view(tabs, R.id.xs_fund));
        assertTrue(PayTests.runUntil(() -> page(com.sollelia.ui.TabSubViews.AssetsFundRecoderFragemt.class, R.id.listview) != null
                && "1749.50".equals(((TextView) page(com.sollelia.ui.TabSubViews.AssetsFundRecoderFragemt.class, R.id.fund_number)).getText().toString()), 5000));
        ListView records = (ListView) page(com.sollelia.ui.TabSubViews.AssetsFundRecoderFragemt.class, R.id.listview);
        // The first data row comes after the header views, and the newest record, the redemption,
        // is expected there.
        int first = records.getHeaderViewsCount();
        assertEquals("天天增利货币 赎回 招商银行尾号(1234)", row(records, first, R.id.fund_name) + " " + row(records, first, R.id.action)
                + " " + row(records, first, R.id.bank_info));
    }

    @Test
    public void wholeBalanceWithCentsIsRedeemed() throws Exception {
        // Changes the stored holding before the page loads, so the page must show and accept
        // 3000.01.
        PayServerData.find(server, "xsFundHoldings", "userId", "10001").addProperty("shares", "3000.01");
        openFundDetail();
        XsTests.touch(tabs, view(tabs, R.id.redemption_button));
        assertTrue(PayTests.runUntil(() -> page(FundsCelerityRedemptionFragment.class, R.id.tv_fund_redeemable) != null
                && "3000.01".equals(((TextView) page(FundsCelerityRedemptionFragment.class, R.id.tv_fund_redeemable)).getText().toString()), 5000));
        XsTests.touch(tabs, page(FundsCelerityRedemptionFragment.class, R.id.tv_get_check_code));
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_redemption_amount)).setText("3000.01");
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_check_code)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touch(tabs, page(FundsCelerityRedemptionFragment.class, R.id.tv_confirm_redemption));
        assertTrue(PayTests.runUntil(() -> "0.00".equals(PayServerData.find(server, "xsFundHoldings", "userId", "10001").get("shares").getAsString()), 5000));
    }

    @Test
    public void fundRecordOfACardNoLongerHeldIsListed() throws Exception {
        JsonObject redeemed = new JsonObject(); // redeemed to a card since taken off the account
        for (String[] kv : new String[][]{{"userId", "10001"}, {"fundCode", "000198"}, {"tradeAccount", "C9"},
                {"applySum", "100.00"}, {"time", "2026-03-02 10:00:00"}})
            redeemed.addProperty(kv[0], kv[1]);
        PayServerData.coll(server, "xsFundRedemptions").add(redeemed);
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_diary));
        XsTests.touch(tabs, view(tabs, R.id.totial));
        XsTests.touch(tabs, view(tabs, R.id.xs_fund));
        assertTrue(PayTests.runUntil(() -> page(com.sollelia.ui.TabSubViews.AssetsFundRecoderFragemt.class, R.id.listview) != null
                && "3000.00".equals(((TextView) page(com.sollelia.ui.TabSubViews.AssetsFundRecoderFragemt.class, R.id.fund_number)).getText().toString()), 5000));
        ListView records = (ListView) page(com.sollelia.ui.TabSubViews.AssetsFundRecoderFragemt.class, R.id.listview);
        assertEquals("天天增利货币 赎回", row(records, records.getHeaderViewsCount(), R.id.fund_name) + " "
                + row(records, records.getHeaderViewsCount(), R.id.action));
    }

    @Test
    public void fundsFetchedAgainAreShownOnce() throws Exception {
        openFundDetail();
        back();
        assertEquals(TabSubViewEnum.ASSETSEXIT, shown(tabs));

        // back on the list, the plan page and then the fund page again: the funds are fetched once more
        int asked = server.requests().size();
        XsTests.touch(tabs, view(tabs, R.id.xs_plan));
        XsTests.touch(tabs, view(tabs, R.id.xs_fund));
        assertTrue(PayTests.runUntil(() -> server.requests().subList(asked, server.requests().size()).stream()
                .anyMatch(r -> r.contains("myFund")), 5000));
        // Extra time lets a late or duplicate response land before counting; a second copy of the
        // fund would make the count 2.
        PayTests.run(300);
        ListView funds = (ListView) page(AssetsFundFragment.class, R.id.list);
        assertEquals(1, funds.getCount());
        funds.performItemClick(null, 0, 0);
        assertEquals(TabSubViewEnum.ASSETSFUNDDETAIL, shown(tabs));
    }

    /**
     * Picks a row on the shared selection list and checks that the shell returns to the withdrawal
     * page. Row 1 is the first real entry because row 0 is the search box.
     */
    private void pick(int row) {
        assertEquals(TabSubViewEnum.SELECT, shown(tabs));
        ((ListView) view(tabs, R.id.selelct_listview)).performItemClick(null, row, 0); // row 0 is the search box
        assertEquals(TabSubViewEnum.MINETABQUITSUBVIEW, shown(tabs));
    }

    @Test
    public void balanceIsWithdrawnToTheCardPicked() throws Exception {
        // The page opens the region database at the path the app's files folder has on a device, relative to its
        // working directory ("/" there): the asset is put where that path resolves from this JVM's one, as the start
        // screen copies it, and taken away after.
        File db = new File("data/data/com.sollelia.sollelia/files/city.db");
        File top = new File("data");
        // Requires that no data folder exists beforehand, so the cleanup in finally deletes only
        // what this test created.
        assertTrue(!top.exists() && db.getParentFile().mkdirs());
        try {
            try (InputStream in = tabs.getAssets().open("city.db")) {
                Files.copy(in, db.toPath());
            }
            XsTests.touch(tabs, tabs.findViewById(R.id.menubar_diary));
            XsTests.touch(tabs, view(tabs, R.id.get_money_button));
            assertEquals(TabSubViewEnum.MINETABQUITSUBVIEW, shown(tabs));
            assertTrue(PayTests.runUntil(() -> "50000.00".equals(((TextView) view(tabs, R.id.tv_amount)).getText().toString()), 5000));
            // Opening the province list before a bank is chosen only shows a toast; the bank must
            // be picked first.
            XsTests.touch(tabs, view(tabs, R.id.spinner_provinces));
            assertEquals("请选择银行！", ShadowToast.getTextOfLatestToast());

            XsTests.touch(tabs, view(tabs, R.id.spinner_banks));
            pick(1);
            XsTests.touch(tabs, view(tabs, R.id.spinner_provinces));
            pick(1);
            XsTests.touch(tabs, view(tabs, R.id.spinner_citys));
            pick(1);
            assertEquals("北京市", ((TextView) view(tabs, R.id.spinner_citys)).getText().toString());
            ((EditText) view(tabs, R.id.et_card_number)).setText("6222021234567894");
            ((EditText) view(tabs, R.id.et_card_bank)).setText("北京分行");
            XsTests.touch(tabs, view(tabs, R.id.tv_quit));
            // The first positive click confirms the withdrawal; the later one dismisses the result
            // dialog and returns to the funds list.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(PayTests.runUntil(() -> "提现申请提交成功".equals(String.valueOf(
                    org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));
            JsonObject applied = PayServerData.find(server, "xsCashApplies", "userId", "10001");
            assertEquals("50000.00 ICBC 北京市 北京市 6222021234567894 北京分行", String.join(" ", applied.get("amount").getAsString(),
                    applied.get("bankId").getAsString(), applied.get("province").getAsString(), applied.get("city").getAsString(),
                    applied.get("cardNumber").getAsString(), applied.get("subbranch").getAsString()));
            // signum is used so that 0, 0.00 and similar forms of zero all pass.
            assertEquals(0, new BigDecimal(PayTests.user(server).get("balance").getAsString()).signum());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.FUNDSTABFUNDSLISTSUBVIEW, 5000));
        } finally {
            db.delete();
            // Walks up from files to data, deleting each directory. File.delete fails on a
            // non-empty one, and the parent of the relative data path is null, which ends the
            // loop.
            for (File f = db.getParentFile(); f != null; f = f.getParentFile()) f.delete();
        }
    }

    /** The text of a row of the list the page shows now. */
    private String row(ListView list, int position, int id) {
        // Renders the row through the adapter instead of reading visible children, so rows off
        // screen can be read too; position counts header views.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private void back() {
        // Sends only the key-down of a back press straight to the shell's handler.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void dailyEarningsAndLoanPhases() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_diary));
        // a day earns the plan order's interest (10000 x 9% / 365) and the fund's (3000 shares x 1.102 / 10000)
        XsTests.touch(tabs, view(tabs, R.id.yesterday_earn_label));
        assertEquals(TabSubViewEnum.ASSETSEVERYDAYEARN, shown(tabs));
        ListView days = (ListView) view(tabs, R.id.listview);
        // Fourteen days of earnings are expected; rows 0 and 1 are one day's debt and fund
        // entries.
        assertTrue(PayTests.runUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() == 14, 5000));
        assertEquals("债权 +2.47 基金 +0.33", row(days, 0, R.id.debt_name) + " " + row(days, 0, R.id.increase) + " "
                + row(days, 1, R.id.debt_name) + " " + row(days, 1, R.id.increase));
        // Earnings so far this month count the days before today at 2.47 + 0.33 = 2.80 a day; on
        // the 5th that gives 4 x 2.80 = 11.20, and on the 1st the page shows its no-earnings text.
        int day = java.time.LocalDate.now().getDayOfMonth() - 1;
        assertEquals(day == 0 ? "本月暂无收益" : String.format("%.2f", 2.80 * day), ((TextView) view(tabs, R.id.earn)).getText().toString());
        back();

        // the plan order's money in its plan's two loans by their amounts (12000 : 24000), and a loan's phases
        XsTests.touch(tabs, view(tabs, R.id.quit));
        assertTrue(PayTests.runUntil(() -> firstList(view(tabs, R.id.vp)) != null && firstList(view(tabs, R.id.vp)).getAdapter() != null
                && firstList(view(tabs, R.id.vp)).getAdapter().getCount() == 1, 5000));
        ListView orders = firstList(view(tabs, R.id.vp));
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        XsTests.touch(tabs, view(tabs, R.id.look_detail));
        assertEquals(TabSubViewEnum.ASSETSTENDERDETAIL, shown(tabs));
        ListView loans = (ListView) view(tabs, R.id.listview);
        // The loans arrive asynchronously, so their count is polled.
        assertTrue(PayTests.runUntil(() -> loans.getAdapter().getCount() == 2, 5000));
        // The title view's id belongs to the SDK module's R class, not the app's.
        assertEquals("债权数量：2支", ((TextView) view(tabs, com.seltadex.sdk.v2.R.id.title)).getText().toString());
        // The order's 10000 is split by the loan amounts: 10000 x 12000 / 36000 = 3333.33 in the
        // first loan.
        assertEquals("出借金额：3333.33", row(loans, 0, R.id.lend_amount));
        loans.performItemClick(null, 0, 0);
        assertEquals(TabSubViewEnum.ASSETSLEND, shown(tabs));
        ListView phases = (ListView) view(tabs, R.id.listview);
        assertTrue(PayTests.runUntil(() -> phases.getAdapter() != null && phases.getAdapter().getCount() == 12, 5000));
        assertEquals("借款人：王*", ((TextView) view(tabs, R.id.lend_people)).getText().toString());
    }

    @Test
    public void loanPhasesLoadPastTheFirstPage() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_diary));
        // a loan of the plan order (12 phases, 10 a page), as the loan list leaves it for its detail
        XSApplication.fromLoanList2loanDetail_loanObject = com.alibaba.fastjson.JSON.parseObject(
                PayServerData.find(server, "xsLoans", "loanId", "L1").toString());
        // The shell's current tab controller; the attribute and push act on it directly, skipping
        // the list taps.
        com.sollelia.ui.baseView.AbsTabViewController tab = tabs.tabsCache.get(tabs.currentTabEnum);
        tab.setAtribute("AtributeFromView2BuyView", "301");
        tab.pushView(TabSubViewEnum.MINETABLENDDETAILSSUBVIEW);
        ListView phases = (ListView) view(tabs, R.id.lv_lenddetails);
        assertTrue(PayTests.runUntil(() -> phases.getCount() - phases.getHeaderViewsCount() - phases.getFooterViewsCount() == 10, 5000));
        ((com.sollelia.widget.XListView.IXListViewListener) tab.currentSubViewMapping.get(TabSubViewEnum.MINETABLENDDETAILSSUBVIEW)).onLoadMore();
        assertTrue(PayTests.runUntil(() -> phases.getCount() - phases.getHeaderViewsCount() - phases.getFooterViewsCount() == 12, 5000));
    }
}
