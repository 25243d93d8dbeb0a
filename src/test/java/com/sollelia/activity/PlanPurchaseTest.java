package com.sollelia.activity;

import static com.sollelia.activity.HomeBrowsingTest.firstList;
import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.TabSubViews.HomeTabSubView;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** X6 (its first steps): a plan from its details to the payment page, where the agreement must be ticked. */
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
    public void planDetailsLeadToThePaymentPage() throws Exception {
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
    }
}
