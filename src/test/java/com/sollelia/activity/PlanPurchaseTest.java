package com.sollelia.activity;

import static com.sollelia.activity.HomeBrowsingTest.firstList;
import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * X6: a plan from its details to the payment page (the agreement must be ticked), the bank picked on the select
 * sub-view, the pay password on its own screen, and the order the server records.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanPurchaseTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        HomeTabSubView.isGetResult = true;
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void planIsBoughtByCardAfterThePayPassword() throws Exception {
        View home = view(tabs, R.id.vp_content);
        assertTrue(PayTests.runUntil(() -> firstList(home) != null && firstList(home).getAdapter().getCount() > 0, 5000));
        ListView plans = firstList(home);
        plans.performItemClick(plans.getAdapter().getView(0, null, plans), 0, 0);
        assertTrue(PayTests.runUntil(() -> "9.0%".equals(((android.widget.TextView) view(tabs, R.id.tv_expect_rate)).getText().toString()), 5000));
        ((EditText) view(tabs, R.id.edit_text)).setText("2000");
        view(tabs, R.id.buy).performClick();
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), TabSubViewEnum.HOMETABJOINSUBVIEW, shown(tabs));

        view(tabs, R.id.submit_order).performClick();
        assertEquals(TabSubViewEnum.HOMETABPLANPAY, shown(tabs));
        assertEquals("2000", ((android.widget.TextView) view(tabs, R.id.pay_money)).getText().toString());
        view(tabs, R.id.iv_checkbox).performClick(); // the agreement unticked: nothing goes on to the pay password
        view(tabs, R.id.conf_buy).performClick();
        assertEquals("请先查看并勾选协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        view(tabs, R.id.iv_checkbox).performClick();

        // the banks the page asked for as it opened (a tap before their answer would open an empty pick list)
        Object page = tabs.tabsCache.get(tabs.currentTabEnum).currentSubViewMapping.get(TabSubViewEnum.HOMETABPLANPAY);
        java.lang.reflect.Field bank = page.getClass().getDeclaredField("bank");
        bank.setAccessible(true);
        assertTrue(PayTests.runUntil(() -> { try { return bank.get(page) != null; } catch (Exception e) { throw new AssertionError(e); } }, 5000));
        view(tabs, R.id.bank_list).performClick();
        assertEquals(TabSubViewEnum.SELECT, shown(tabs));
        ListView list = (ListView) view(tabs, R.id.selelct_listview);
        assertEquals(PayServerData.coll(server, "xsPayBanks").size() + 1, list.getAdapter().getCount());
        list.performItemClick(null, 1, 0); // row 0 is the search box
        assertEquals(TabSubViewEnum.HOMETABPLANPAY, shown(tabs));
        assertEquals("工商银行", ((TextView) view(tabs, R.id.bank_list)).getText().toString());
        ((EditText) view(tabs, R.id.card_number)).setText("6222021234567894");
        ((EditText) view(tabs, R.id.phone_number)).setText(XsTests.MOBILE);
        view(tabs, R.id.conf_buy).performClick();

        XsTests.enterPayPassword(tabs, "123456");

        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.HOMETABJOINSUCCESSSUBVIEW, 5000));
        JsonObject order = PayServerData.find(server, "xsOrders", "paidBy", "ICBC:6222021234567894");
        assertEquals("2000.00", order.get("amount").getAsString());
        assertEquals("301", order.get("planId").getAsString());
        // the success page closes itself after its countdown (its timer would otherwise go on into the next test)
        // and offers to write a diary
        assertTrue(PayTests.runUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && "加入成功，写一篇日记记录一下吧？".equals(String.valueOf(org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 8000));
        assertEquals(TabSubViewEnum.HOMETABSUBVIEW, shown(tabs));
    }
}
