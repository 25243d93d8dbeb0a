/*
 * Browses the home tab's plans and its data centre against a local server, checking rows, detail
 * pages, amount checks and chart descriptions. Each test signs in and launches the tabs afresh;
 * the expected values come from the server's xsPlans and xsDataCenter collections, which some
 * tests trim before opening a page. firstList finds the plan list wherever the pager has placed
 * it.
 */
package com.sollelia.activity;

import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's products, a plan's details and its amount checks, and the way to the calculator. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBrowsingTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        HomeTabSubView.isGetResult = true; // a fresh start of the app fetches the products once
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Depth-first search in child order, returning the first ListView met, or null if there is
     * none under v.
     */
    static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void plansFromTheServerOpenTheirDetailsAndAmountChecks() throws Exception {
        View home = view(tabs, R.id.vp_content);
        // The row count is taken from the server's plan collection, so every plan it holds must be
        // listed.
        int plansOnSale = PayServerData.coll(server, "xsPlans").size();
        assertTrue(PayTests.runUntil(() -> firstList(home) != null && firstList(home).getAdapter().getCount() == plansOnSale, 5000));
        ListView plans = firstList(home);
        // A short run lets the list lay out its rows before getChildAt(0) is read.
        PayTests.run(50);
        // a plan's row reads across: its name, then rate, term, minimum, the part taken, who joined and the start
        assertEquals("向上计划A001期\n9.0 % 90 天 1000元起购 60%\n1人加入 2026-03-01 10:00:00起息", XsTests.read(plans.getChildAt(0)));
        com.sollelia.ui.activity.SlTests.tapRow(tabs, plans, 0);
        assertEquals(TabSubViewEnum.HOMETABBUYSUBVIEW, shown(tabs));
        TextView rate = (TextView) view(tabs, R.id.tv_expect_rate);
        // The rate appears once the plan's details have arrived.
        assertTrue(PayTests.runUntil(() -> "9.0%".equals(rate.getText().toString()), 5000));
        assertEquals("90天", ((TextView) view(tabs, R.id.tv_lock_period)).getText().toString());

        EditText amount = (EditText) view(tabs, R.id.edit_text);
        amount.setText("500");
        // 500 is under the plan's minimum of 1000, so buy only shows a toast.
        XsTests.touch(tabs, view(tabs, R.id.buy));
        assertTrue(ShadowToast.showedToast("最低加入金额为1000.0元"));

        // On the plan page the title bar's right button opens the calculator.
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        assertEquals(TabSubViewEnum.FUNDCALCULATOR, shown(tabs));
    }

    @Test
    public void amountWithCentsGoesOnToJoining() throws Exception {
        View home = view(tabs, R.id.vp_content);
        assertTrue(PayTests.runUntil(() -> firstList(home) != null && firstList(home).getAdapter().getCount() > 0, 5000));
        PayTests.run(50);
        com.sollelia.ui.activity.SlTests.tapRow(tabs, firstList(home), 0);
        assertTrue(PayTests.runUntil(() -> "9.0%".equals(((TextView) view(tabs, R.id.tv_expect_rate)).getText().toString()), 5000));
        ((EditText) view(tabs, R.id.edit_text)).setText("2000.00");
        // An amount with cents above the minimum is accepted and leads to the join page.
        XsTests.touch(tabs, view(tabs, R.id.buy));
        assertEquals(TabSubViewEnum.HOMETABJOINSUBVIEW, shown(tabs));
    }

    @Test
    public void calculatorTellsAnAmountThatIsNoNumber() throws Exception {
        View home = view(tabs, R.id.vp_content);
        assertTrue(PayTests.runUntil(() -> firstList(home) != null && firstList(home).getAdapter().getCount() > 0, 5000));
        PayTests.run(50);
        com.sollelia.ui.activity.SlTests.tapRow(tabs, firstList(home), 0);
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        assertEquals(TabSubViewEnum.FUNDCALCULATOR, shown(tabs));

        EditText amount = (EditText) view(tabs, R.id.investment_amount_content);
        XsTests.touch(tabs, amount);
        org.robolectric.Shadows.shadowOf(tabs).setCurrentFocus(tabs.getWindow().getCurrentFocus()); // the field the finger put the cursor in
        // The amount is a lone dot while the horizon is a valid 90, so only the amount can cause
        // the refusal.
        amount.setText(".");
        ((EditText) view(tabs, R.id.investment_horizon_content)).setText("90");
        XsTests.touch(tabs, view(tabs, R.id.calculator_button));
        assertEquals("请输入正确的金额！", ShadowToast.getTextOfLatestToast());
        assertEquals(TabSubViewEnum.FUNDCALCULATOR, shown(tabs));
    }

    @Test
    public void dataCentreChartsTheLastWeek() throws Exception {
        android.widget.Button centre = tabs.findViewById(R.id.title_bar_right_button); // the image button shows its word, whole
        assertEquals("数据中心", centre.getHint().toString());
        // The word must fit the button's width less its padding, so it is shown without being cut.
        assertTrue(centre.getPaint().measureText("数据中心") <= centre.getWidth() - centre.getTotalPaddingLeft() - centre.getTotalPaddingRight());
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        assertEquals(TabSubViewEnum.HOMETABDATACENTERSUBVIEW, shown(tabs));
        com.sollelia.widget.TendencyChartView people = (com.sollelia.widget.TendencyChartView) view(tabs, R.id.tcv_headcount);
        assertTrue(PayTests.runUntil(() -> "人数：198".equals(people.getChartDescription()), 5000)); // the newest day's
        XsTests.draw(tabs); // the three charts of the week drawn with their titles
    }

    @Test
    public void dataCentreWithoutDaysOpensEmpty() throws Exception {
        // Every day is removed before the page opens, so the server's answer is empty.
        com.google.gson.JsonArray days = PayServerData.coll(server, "xsDataCenter");
        while (days.size() > 0) days.remove(0);
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        assertEquals(TabSubViewEnum.HOMETABDATACENTERSUBVIEW, shown(tabs));
        // Waits for the data centre request to reach the server before the answer is given time.
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.contains("dataCenter")), 5000));
        PayTests.run(500); // the empty answer is taken without a crash
        // With no days the headcount chart has an empty description.
        assertEquals("", ((com.sollelia.widget.TendencyChartView) view(tabs, R.id.tcv_headcount)).getChartDescription());
    }

    @Test
    public void dataCentreChartsFewerDaysThanAWeek() throws Exception {
        com.google.gson.JsonArray days = PayServerData.coll(server, "xsDataCenter");
        days.remove(0); // a site a few days old
        days.remove(0);
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        com.sollelia.widget.TendencyChartView people = (com.sollelia.widget.TendencyChartView) view(tabs, R.id.tcv_headcount);
        // The description still reads 198 after the first two entries are gone, so the newest day
        // is not among them.
        assertTrue(PayTests.runUntil(() -> "人数：198".equals(people.getChartDescription()), 5000));
        // Drawing the charts checks that they render with fewer than seven days.
        XsTests.draw(tabs);
    }
}
