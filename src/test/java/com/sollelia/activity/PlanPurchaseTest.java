/*
 * Buys a plan through the tab screen against the local server. payPage walks from the home list to
 * the plan's payment page, and payByCard adds the agreement check, the bank picked on the select
 * sub-view and the card. The tests then go on to the pay password, its recovery by SMS code, or
 * the agreement texts. Screens are read through TabShellTest's shown and view, which use the
 * flipper's displayed child, and the home list through HomeBrowsingTest.firstList. setUp signs in
 * and sets HomeTabSubView.isGetResult before it launches the tabs.
 */
package com.sollelia.activity;

import static com.sollelia.activity.HomeBrowsingTest.firstList;
import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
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
import com.sollelia.ui.TabSubViews.HomeTabSubView;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plan from its details to the payment page (the agreement must be ticked), the bank picked on the select
 * sub-view, the pay password on its own screen, and the order the server records; the agreements the payment page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanPurchaseTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        // Signed in before the tabs launch, so the tab screen opens as a signed-in user.
        XsTests.signIn();
        // A static flag, so it stays set for any later test in this process.
        HomeTabSubView.isGetResult = true;
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /** From the plan list to the payment page of 2000 in the first plan. */
    private void payPage() throws Exception {
        View home = view(tabs, R.id.vp_content);
        // The plan list loads from the server after launch; the wait lasts until it has at least
        // one row.
        assertTrue(PayTests.runUntil(() -> firstList(home) != null && firstList(home).getAdapter().getCount() > 0, 5000));
        ListView plans = firstList(home);
        // Clicks the first plan, using a row view built by the adapter.
        plans.performItemClick(plans.getAdapter().getView(0, null, plans), 0, 0);
        // The details are filled in after the server answers, and the first plan's 9.0% rate marks
        // that they have arrived.
        assertTrue(PayTests.runUntil(() -> "9.0%".equals(((android.widget.TextView) view(tabs, R.id.tv_expect_rate)).getText().toString()), 5000));
        ((EditText) view(tabs, R.id.edit_text)).setText("2000");
        XsTests.touch(tabs, view(tabs, R.id.buy));
        // If the join page did not open, the failure message is the latest toast, showing what the
        // page said instead.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), TabSubViewEnum.HOMETABJOINSUBVIEW, shown(tabs));

        XsTests.touch(tabs, view(tabs, R.id.submit_order));
        // The amount carries over to the payment page exactly as typed.
        assertEquals(TabSubViewEnum.HOMETABPLANPAY, shown(tabs));
        assertEquals("2000", ((android.widget.TextView) view(tabs, R.id.pay_money)).getText().toString());
    }

    /** From the plan list to the payment page, the card filled in, to the pay password asked for. */
    private void payByCard() throws Exception {
        payPage();
        XsTests.touch(tabs, view(tabs, R.id.iv_checkbox)); // the agreement unticked: nothing goes on to the pay password
        // With the agreement unticked, buying only shows the toast checked below.
        XsTests.touch(tabs, view(tabs, R.id.conf_buy));
        assertEquals("请先查看并勾选协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Ticked again before the real purchase.
        XsTests.touch(tabs, view(tabs, R.id.iv_checkbox));

        // the banks the page asked for as it opened (a tap before their answer would open an empty pick list)
        Object page = tabs.tabsCache.get(tabs.currentTabEnum).currentSubViewMapping.get(TabSubViewEnum.HOMETABPLANPAY);
        // The payment sub-view is taken from the current tab's sub-view map, and its private bank
        // field is read by reflection; the field is non-null once the bank list has come back.
        java.lang.reflect.Field bank = page.getClass().getDeclaredField("bank");
        bank.setAccessible(true);
        // Reflection errors are rethrown as AssertionError because the lambda cannot throw checked
        // exceptions.
        assertTrue(PayTests.runUntil(() -> { try { return bank.get(page) != null; } catch (Exception e) { throw new AssertionError(e); } }, 5000));
        XsTests.touch(tabs, view(tabs, R.id.bank_list));
        assertEquals(TabSubViewEnum.SELECT, shown(tabs));
        ListView list = (ListView) view(tabs, R.id.selelct_listview);
        // One row per bank in the server's collection plus the search row: 5 banks give 6 rows.
        assertEquals(PayServerData.coll(server, "xsPayBanks").size() + 1, list.getAdapter().getCount());
        // Position 1 is the first bank; a null view is enough for the item click.
        list.performItemClick(null, 1, 0); // row 0 is the search box
        assertEquals(TabSubViewEnum.HOMETABPLANPAY, shown(tabs));
        // The picked bank's name replaces the prompt on the payment page.
        assertEquals("工商银行", ((TextView) view(tabs, R.id.bank_list)).getText().toString());
        ((EditText) view(tabs, R.id.card_number)).setText("6222021234567894");
        ((EditText) view(tabs, R.id.phone_number)).setText(XsTests.MOBILE);
        // With the agreement, bank, card and phone set, this asks for the pay password.
        XsTests.touch(tabs, view(tabs, R.id.conf_buy));
    }

    /**
     * The order the server records carries the amount with two decimals, the first plan's id, and
     * a paidBy key made of the bank code and the card number.
     */
    @Test
    public void planIsBoughtByCardAfterThePayPassword() throws Exception {
        payByCard();
        XsTests.enterPayPassword(tabs, "123456");

        // Waits for the join-success sub-view, which appears after the server accepts the order.
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.HOMETABJOINSUCCESSSUBVIEW, 5000));
        JsonObject order = PayServerData.find(server, "xsOrders", "paidBy", "ICBC:6222021234567894");
        assertEquals("2000.00", order.get("amount").getAsString());
        assertEquals("301", order.get("planId").getAsString());
        // the success page closes itself after its countdown (its timer would otherwise go on into the next test)
        // and offers to write a diary
        assertTrue(PayTests.runUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && "加入成功，写一篇日记记录一下吧？".equals(String.valueOf(org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 8000));
        // After the countdown, the shell is back on the home sub-view.
        assertEquals(TabSubViewEnum.HOMETABSUBVIEW, shown(tabs));
    }

    /**
     * The pay password screen is an activity started for a result. Its forgotten-password link
     * sends the user back to the running tab screen, which opens recovery, and the new pay
     * password ends up on the server as an MD5.
     */
    @Test
    public void forgottenPayPasswordIsFoundBackByTheSmsCode() throws Exception {
        payByCard();
        // Robolectric only records activities started for a result, so the pay password screen is
        // built here from that intent.
        Intent asked = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivityForResult().intent;
        InputPayPasswordActivity pay = org.robolectric.Robolectric.buildActivity(InputPayPasswordActivity.class, asked).setup().get();
        XsTests.touch(pay, pay.findViewById(R.id.tv_forget_pay_password));
        Intent back = org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(SolleliaTabAct.class.getName(), back.getComponent().getClassName());
        // the running tab screen takes it (single task): its page in front opens the recovery page
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                tabs.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // Delivered by hand, as the system would deliver it to a single-task activity that is
        // already running.
        tabs.onNewIntent(back);
        assertEquals(TabSubViewEnum.MORETABRETREIVEPAYPASSWORDSUBVIEW, shown(tabs));
        // The recovery page fills in the account's phone number once the server answers.
        assertTrue(PayTests.runUntil(() -> XsTests.MOBILE.equals(((TextView) view(tabs, com.seltadex.sdk.v2.R.id.tv_phone_num)).getText().toString()), 5000));

        XsTests.touch(tabs, view(tabs, R.id.tv_send_vericode));
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) view(tabs, R.id.et_input_verify)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touch(tabs, view(tabs, R.id.tv_next));
        assertEquals(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW, shown(tabs));
        // These two fields are filled through their content description rather than their text.
        view(tabs, R.id.et_input_pay_password).setContentDescription("864200");
        view(tabs, R.id.et_re_input_pay_password).setContentDescription("864200");
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm));
        assertTrue(PayTests.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("修改支付密码成功"), 5000));
        // The server stores the pay password as the MD5 of its digits, so the test compares
        // against XsServerData.md5 of the same value.
        assertEquals(com.sollelia.server.XsServerData.md5("864200"), PayTests.user(server).get("payPassword").getAsString());
    }

    /** The text the agreement screen that a page started shows once its answer is in. */
    static String agreement(Intent open) throws Exception {
        // Builds whichever activity the intent names, so this works for any agreement screen.
        android.app.Activity page = org.robolectric.Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(android.app.Activity.class), open).setup().get();
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.agreements_webview));
        // The text arrives after the screen is set up; the data of the last loadDataWithBaseURL
        // call is the HTML shown.
        assertTrue(PayTests.runUntil(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
        return web.getLastLoadDataWithBaseURL().data;
    }

    /**
     * The plan agreement screen must show the plan's name, its lock period and a name, and the
     * intent letter sub-view must split the 2000 across the plan's loans.
     */
    @Test
    public void agreementsShowThePlansAndTheUsersText() throws Exception {
        payPage();
        XsTests.touch(tabs, view(tabs, R.id.tv_xs_agreement));
        String plan = agreement(org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity());
        assertTrue(plan, plan.contains("向上计划A001期") && plan.contains("锁定期90天") && plan.contains("林晓"));
        // the intent letter spreads the amount over the plan's loans by what each borrows (12000 : 24000)
        XsTests.touch(tabs, view(tabs, R.id.tv_check_intent_contract));
        assertEquals(TabSubViewEnum.HOMETABCHECKINTENTLISTCONTACTSUBVIEW, shown(tabs));
        org.robolectric.shadows.ShadowWebView letter = org.robolectric.Shadows.shadowOf((android.webkit.WebView) view(tabs, R.id.tv_content));
        assertTrue(PayTests.runUntil(() -> letter.getLastLoadDataWithBaseURL() != null, 5000));
        String intent = letter.getLastLoadDataWithBaseURL().data;
        // 12000 : 24000 is 1 : 2 of 36000, so 2000 × 12000 / 36000 = 666.67 and 2000 × 24000 /
        // 36000 = 1333.33, to cents.
        assertTrue(intent, intent.contains("个人消费借款") && intent.contains("666.67") && intent.contains("1333.33"));
    }
}
