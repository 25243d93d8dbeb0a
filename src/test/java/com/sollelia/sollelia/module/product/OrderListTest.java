package com.sollelia.sollelia.module.product;

import static com.sollelia.sollelia.module.pay.PayTests.launch;
import static com.sollelia.sollelia.module.pay.PayTests.map;
import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static com.sollelia.sollelia.module.pay.PayTests.tapText;
import static com.sollelia.sollelia.module.pay.PayTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.product.activity.DailyBonusOrderActivity;
import com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity;
import com.sollelia.sollelia.module.product.activity.LeadsOrderActivity;
import com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity;
import com.sollelia.sollelia.module.product.activity.SalaryFinanceOrderActivity;
import com.sollelia.sollelia.module.product.activity.SalaryInvestDetailActivity;
import com.sollelia.sollelia.module.product.fragment.ProjectOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The order lists the mine tab opens, one tab per status, and the detail page each kind of order opens. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = PayTests.startServer();
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /** The order list of a goods type, as the mine tab opens it, its status tabs loaded. */
    public static List<BaseQuickAdapter<?, ?>> orderTabs(AppServer server, String goodsType) throws InterruptedException {
        return orderTabs(server, launch(ProjectOrderListActivity.class, map("goodsType", goodsType, "title", "订单"), null));
    }

    /** The status tabs of the order list screen, loaded. */
    static List<BaseQuickAdapter<?, ?>> orderTabs(AppServer server, ProjectOrderListActivity screen) throws InterruptedException {
        List<BaseQuickAdapter<?, ?>> tabs = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ProjectOrderFragment) tabs.add((BaseQuickAdapter<?, ?>) ((ProjectOrderFragment) f).getRecyclerView().getAdapter());
        assertTrue(runUntil(() -> server.requests().stream().filter(l -> l.matches("POST /app/myorder/list/[ ?].*")).count() >= tabs.size(), 5000));
        PayTests.run(500);
        return tabs;
    }

    /** Taps the first order of the list and opens the screen it starts. */
    public static <A extends Activity> A openFirst(BaseQuickAdapter<?, ?> list, Class<A> screen) throws InterruptedException {
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch((Activity) list.getRecyclerView().getContext(), com.sollelia.sollelia.module.home.HepTests.rowInSight(list.getRecyclerView(), list.getHeaderLayoutCount()));
        Intent next = nextStarted(1000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        A opened = launch(screen, next);
        PayTests.run(1000);
        return opened;
    }

    /** The row of the data position, the list laid out. */
    public static View row(BaseQuickAdapter<?, ?> list, int position) {
        androidx.recyclerview.widget.RecyclerView view = list.getRecyclerView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view.findViewHolderForAdapterPosition(position + list.getHeaderLayoutCount()).itemView;
    }

    /** My orders (我的, 委托出借): held and exited orders on their tabs, each with its principal and interest (本息合计 adds them). */
    @Test
    public void listsHeldAndExitedOrders() throws Exception {
        ProductTests.signIn(server, "13800000001");
        AppTask task = launchToMine();
        tapText(task.top().getWindow().getDecorView(), "委托出借");
        List<BaseQuickAdapter<?, ?>> tabs = orderTabs(server, (ProjectOrderListActivity) task.settle());
        assertEquals(2, tabs.size());
        assertTrue(server.requests().stream().anyMatch(l -> l.matches("POST /app/myorder/list/[ ?].*")));
        // newest first (BUYTIME, DESC): 5001 is the one AUTHORIZE order still held
        assertEquals(1, tabs.get(0).getData().size());
        View held = row(tabs.get(0), 0);
        assertEquals("10000.00", text(held.findViewById(R.id.tv_money)));
        assertEquals("209.59", text(held.findViewById(R.id.tv_interest)));
        assertEquals(1, tabs.get(1).getData().size());
        assertEquals("20000.00", text(row(tabs.get(1), 0).findViewById(R.id.tv_money)));
        assertEquals("已退出", text(row(tabs.get(1), 0).findViewById(R.id.tv_status)));
        // the sort bar's labels stand in one row; 出借本金 sorts the held orders by principal
        Activity orders = task.top();
        int[] first = new int[2], third = new int[2];
        orders.findViewById(R.id.tv_begin_time).getLocationInWindow(first);
        orders.findViewById(R.id.tv_money).getLocationInWindow(third);
        assertEquals(first[1], third[1]);
        com.sollelia.sollelia.module.user.MineTabTest.touch(orders, orders.findViewById(R.id.tv_money));
        assertTrue(runUntil(() -> server.requests().stream().anyMatch(l -> l.contains("\"sort\":\"AMOUNT\"") && l.contains("\"sortDirection\":\"ASC\"")), 3000));
        // the held order opens its detail page, served by the stand-in
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch(task.top(), com.sollelia.sollelia.module.home.HepTests.rowInSight(tabs.get(0).getRecyclerView(), tabs.get(0).getHeaderLayoutCount()));
        assertTrue(page(nextStarted(1000)).contains("出借金额10000.00元，年化利率8.5%，期限90天"));
        task.close();
    }

    /** An entrusted order that carries no exit progress and no progress title shows its status. */
    @Test
    public void orderWithoutExitProgressShowsItsStatus() throws Exception {
        ProductTests.signIn(server, "13800000001");
        BaseQuickAdapter<?, ?> exited = orderTabs(server, "AUTHORIZE").get(1);
        ((com.sollelia.sollelia.module.product.model.ProjectOrderBean) exited.getData().get(0)).setExitProgress(null);
        exited.notifyDataSetChanged();
        assertEquals("已退出", text(row(exited, 0).findViewById(R.id.tv_status)));
    }

    /** The app launched from the launcher, its mine tab shown. */
    static AppTask launchToMine() throws Exception {
        SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        AppTask task = AppTask.launch();
        tapText(task.top().getWindow().getDecorView(), "我的");
        task.settle();
        return task;
    }

    /** The page the H5 screen of the intent shows. */
    public static String page(Intent h5) throws Exception {
        String url = (String) ProductTests.params(h5).get("url");
        try (okhttp3.Response r = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.code() + " " + r.body().string();
        }
    }

    /** A finance plan's detail shows its rate and figures; its continue switch is kept by the server. */
    @Test
    public void financePlanDetailShowsItsFiguresAndSwitchesContinuing() throws Exception {
        ProductTests.signIn(server, "13900000003");
        FinancePlanOrderActivity plan = openFirst(orderTabs(server, "FINANCEPLAN").get(0), FinancePlanOrderActivity.class);
        View root = plan.getWindow().getDecorView();
        assertTrue(ProductTests.findText(root, "9.2%") != null);
        assertTrue(ProductTests.findText(root, "6,000.00元") != null);
        assertTrue(ProductTests.findText(root, "6,015.12元") != null);

        android.widget.CompoundButton toggle = ProductTests.find(root, com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton.class);
        assertEquals(false, toggle.isChecked());
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(plan, toggle);
        ProductTests.tapDialogButton("确定");
        assertTrue(runUntil(() -> "操作成功".equals(com.sollelia.sollelia.module.home.HepTests.latestToast()), 3000));
        assertTrue(com.sollelia.server.PayServerData.find(server, "orders", "orderId", "5008").get("continueInvest").getAsBoolean());
        assertTrue(toggle.isChecked());
    }

    /** A daily gold order's detail shows when it was signed and when it exits. */
    @Test
    public void dailyGoldDetailShowsItsDates() throws Exception {
        ProductTests.signIn(server, "13900000003");
        DailyBonusOrderActivity daily = openFirst(orderTabs(server, "DAILY_GOLD").get(0), DailyBonusOrderActivity.class);
        View root = daily.getWindow().getDecorView();
        assertTrue(runUntil(() -> ProductTests.findText(root, "2026-12-04") != null, 3000));
        assertTrue(ProductTests.findText(root, "2027-01-03") != null);
        assertTrue(ProductTests.findText(root, "4.93元") != null);
    }

    /** A leads (free goods) order's detail shows its rate, when it was joined and its next repayment day. */
    @Test
    public void leadsOrderDetailShowsItsRateAndDates() throws Exception {
        ProductTests.signIn(server, "13800000001");
        LeadsOrderActivity lead = openFirst(orderTabs(server, "LEAD").get(0), LeadsOrderActivity.class);
        View root = lead.getWindow().getDecorView();
        assertTrue(runUntil(() -> ProductTests.findText(root, "10%") != null, 3000));
        assertTrue(ProductTests.findText(root, "2026-12-05 10:00:00") != null);
        assertTrue(ProductTests.findText(root, "2027-06-03") != null);
    }

    /** A salary plan's deposit details: what was paid in, period by period, and its summary. */
    @Test
    public void salaryPlanListsItsDeposits() throws Exception {
        ProductTests.signIn(server, "13900000003");
        SalaryFinanceOrderActivity salary = openFirst(orderTabs(server, "DT_WAGE_FINANCE").get(0), SalaryFinanceOrderActivity.class);
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(salary, salary.findViewById(R.id.goods_invest_detail));
        Intent next = nextStarted(1000);
        SalaryInvestDetailActivity detail = launch(SalaryInvestDetailActivity.class, next);
        View root = detail.getWindow().getDecorView();
        assertTrue(runUntil(() -> ProductTests.findText(root, "已成功存入1期，共1000.00元") != null, 3000));
        assertTrue(ProductTests.findText(root, "1000.00元") != null);
    }

    /** Merging into a new plan (the mine tab's one-click banner): the held order comes preselected, 本息合计 adding its interest to its principal. */
    @Test
    public void mergeTotalsPrincipalAndInterest() throws Exception {
        ProductTests.signIn(server, "13800000001");
        AppTask task = launchToMine();
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(task.top(), task.top().findViewById(R.id.mine_iv_one_click));
        com.sollelia.sollelia.module.product.activity.ChooseMergeProductActivity merge =
                (com.sollelia.sollelia.module.product.activity.ChooseMergeProductActivity) task.settle();
        View root = merge.getWindow().getDecorView();
        assertTrue(runUntil(() -> ProductTests.findText(root, "本金合计：10000.00") != null, 3000));
        assertTrue(ProductTests.findText(root, "本息合计：10209.59") != null);
        // 授权新方案: the stand-in's page of the chosen order and the plans it can go on in
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch(merge, merge.findViewById(R.id.bt_bottom));
        assertTrue(page(nextStarted(1000)).contains("续投订单：安心委托 90天 10000.00元；可选新方案：安心委托 90天"));
        task.close();
    }
}
