package com.sollelia.activity;

import static com.sollelia.activity.HomeBrowsingTest.firstList;
import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.tap;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** X8: the assets tab, its list of plans that may exit, a plan order's details and its exit, and the plan records. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void planOrderExitsIntoTheBalanceAndTheRecords() throws Exception {
        tap(tabs.findViewById(R.id.menubar_diary));
        assertEquals(TabSubViewEnum.FUNDSTABFUNDSLISTSUBVIEW, shown(tabs));
        TextView total = (TextView) view(tabs, R.id.totial_content);
        assertTrue(PayTests.runUntil(() -> "60,150.00".equals(total.getText().toString()), 5000));

        view(tabs, R.id.quit).performClick();
        assertEquals(TabSubViewEnum.ASSETSEXIT, shown(tabs));
        assertTrue(PayTests.runUntil(() -> firstList(view(tabs, R.id.vp)) != null
                && firstList(view(tabs, R.id.vp)).getAdapter() != null
                && firstList(view(tabs, R.id.vp)).getAdapter().getCount() == 1, 5000));
        ListView orders = firstList(view(tabs, R.id.vp));
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        assertEquals(TabSubViewEnum.ASSETPLANDETAIL, shown(tabs));
        assertEquals("10000.00", ((TextView) view(tabs, R.id.currect_assets)).getText().toString());

        view(tabs, R.id.quit_plan).performClick();
        assertEquals(TabSubViewEnum.ASSETSQUITEPLAN, shown(tabs));
        view(tabs, R.id.quite_plan).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("退出成功！"), 5000));
        assertEquals(TabSubViewEnum.ASSETSEXIT, shown(tabs));
        JsonObject order = PayServerData.find(server, "xsOrders", "id", "5001");
        assertTrue(order.get("quit").getAsBoolean());
        // amount and interest, less the plan's 1.5% exit fee
        assertEquals(new BigDecimal("60000.00"), new BigDecimal(PayTests.user(server).get("balance").getAsString()));

        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view(tabs, R.id.totial).performClick();
        assertEquals(TabSubViewEnum.ASSETSMONEYRECORD, shown(tabs));
        assertTrue(PayTests.runUntil(() -> {
            ListView records = (ListView) view(tabs, R.id.listview);
            return records != null && records.getCount() - records.getHeaderViewsCount() - records.getFooterViewsCount() == 2;
        }, 5000));
        assertEquals("0.00", ((TextView) view(tabs, R.id.fund_number)).getText().toString());
    }
}
