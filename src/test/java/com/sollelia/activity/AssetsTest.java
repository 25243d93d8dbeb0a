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

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** X8: the assets tab, its list of plans that may exit, a plan order's details and its exit, the plan records; fund redemption. */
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

    private android.view.View page(Class<? extends androidx.fragment.app.Fragment> type, int id) {
        for (androidx.fragment.app.Fragment f : tabs.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
        return null;
    }

    @Test
    public void fundSharesAreRedeemedWithTheSmsCode() throws Exception {
        tap(tabs.findViewById(R.id.menubar_diary));
        view(tabs, R.id.quit).performClick();
        // the pager lays out its plan page first; the fund page's label is tapped on it
        assertTrue(PayTests.runUntil(() -> page(AssetsPlanFragment.class, R.id.list) != null, 5000));
        view(tabs, R.id.xs_fund).performClick();
        assertTrue(PayTests.runUntil(() -> page(AssetsFundFragment.class, R.id.list) != null
                && ((ListView) page(AssetsFundFragment.class, R.id.list)).getCount() == 1, 5000));
        ((ListView) page(AssetsFundFragment.class, R.id.list)).performItemClick(null, 0, 0);
        assertEquals(TabSubViewEnum.ASSETSFUNDDETAIL, shown(tabs));
        assertEquals("3000.00", ((TextView) view(tabs, R.id.usable_remain_share)).getText().toString());

        view(tabs, R.id.redemption_button).performClick(); // the fund may be redeemed quickly
        assertEquals(TabSubViewEnum.FUNDSTABREDEMPTIONSUBVIEW, shown(tabs));
        assertTrue(PayTests.runUntil(() -> page(FundsCelerityRedemptionFragment.class, R.id.tv_fund_redeemable) != null
                && "3000.00".equals(((TextView) page(FundsCelerityRedemptionFragment.class, R.id.tv_fund_redeemable)).getText().toString()), 5000));
        page(FundsCelerityRedemptionFragment.class, R.id.tv_get_check_code).performClick();
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_redemption_amount)).setText("3500");
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_check_code)).setText(server.smsCode(XsTests.MOBILE));
        page(FundsCelerityRedemptionFragment.class, R.id.tv_confirm_redemption).performClick();
        assertEquals("您输入的份额大于可赎回份额", ShadowToast.getTextOfLatestToast());
        ((EditText) page(FundsCelerityRedemptionFragment.class, R.id.et_input_redemption_amount)).setText("1000");
        page(FundsCelerityRedemptionFragment.class, R.id.tv_confirm_redemption).performClick();
        assertTrue(PayTests.runUntil(() -> "赎回申请提交成功，预计3-4个工作日可到账".equals(String.valueOf(
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));
        assertEquals("2000.00", PayServerData.find(server, "xsFundHoldings", "userId", "10001").get("shares").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.ASSETSEXIT, 5000));
    }
}
