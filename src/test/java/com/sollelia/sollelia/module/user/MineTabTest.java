/*
 * Drives the main screen's mine tab and its personal-centre drawer through touch events, and
 * checks which screens they start and what the server is asked. The shared helpers are also used
 * by the other user tests: touch sends a down and an up at the centre of a view's visible part,
 * scrollAndTouch first scrolls the view into the window, touchRow finds a mine-tab row by its
 * title, and frames draws the window again and again so that animations driven by drawing can run.
 * Started intents are read with nextStarted after clearStarted, and the tests launch those intents
 * themselves to go on.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import android.content.Intent;

import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.product.OrderListTest;
import com.sollelia.sollelia.module.product.ProductTests;
import com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity;
import com.sollelia.sollelia.module.product.activity.SolleLiaCalendarActivity;
import com.sollelia.sollelia.module.product.activity.SpecialProjectOrderActivity;
import com.sollelia.sollelia.module.product.model.SpecialProjectOrderBean;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.FollowUsActivity;
import com.sollelia.sollelia.module.user.activity.MoreActivity;
import com.sollelia.sollelia.module.user.activity.TotalAssetsActivity;
import com.sollelia.sollelia.module.user.activity.TotalEarnActivity;
import com.sollelia.sollelia.module.user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The mine tab of the main screen loads the signed-in user's assets and shows them on the eye; from the launcher it
 * reaches the payment calendar, the pages of 邀请好友, 会员中心 and 合同管理 and, under 专享, the special orders the user
 * holds, down to a finance plan's details and agreement.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest extends SignedIn {
    @Test
    public void mineTabLoadsAndShowsTheAssets() throws Exception {
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        MineFragment mine = null;
        // Keeps the last MineFragment the fragment manager holds; if there is none, the assertion
        // below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        View root = mine.getView();
        // The seeded user keeps the amounts masked; the eye asks the server to show them.
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/index"), 5000));
        // Waits for the index reply to put the masked text into the balance view.
        assertTrue(runUntil(() -> text(root.findViewById(R.id.mine_account_balance)).equals("* * * *"), 3000));

        // performClick is used here instead of touch, so the eye's place on screen does not
        // matter.
        root.findViewById(R.id.mine_eyes).performClick();
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/hide/true"), 5000));
        assertTrue(runUntil(() -> text(root.findViewById(R.id.mine_account_balance)).equals("50,000.00"), 3000));
        // After the hide/true request, the server's user record holds hideStatus as true.
        assertTrue(user(server).get("hideStatus").getAsBoolean());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mineTabReachesTheCalendarAndTheSpecialOrders() throws Exception {
        // Signs in as another seeded user before launch, so the tab loads that user's orders and
        // invitations.
        com.sollelia.sollelia.module.product.ProductTests.signIn(server, "13900000003");
        com.sollelia.sollelia.module.lib.core.util.SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        com.sollelia.sollelia.AppTask task = com.sollelia.sollelia.AppTask.launch();
        MainActivity main = (MainActivity) task.top();
        tapText(main.getWindow().getDecorView(), "我的");
        androidx.recyclerview.widget.RecyclerView groups = main.findViewById(R.id.mine_recycler);
        // Group rows are added after the server replies, so the test waits for more than one.
        assertTrue(runUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1, 5000));
        clearStarted();
        touchRow(main, groups, "回款日历");
        assertEquals(SolleLiaCalendarActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        // 邀请好友 and 会员中心 open the user's pages, and so do the drawer's 合同管理 and 会员中心
        String[][] pages = {{"邀请好友", "邀请人139****0003，已邀请好友"}, {"会员中心", "会员等级"}};
        for (String[] page : pages) {
            clearStarted();
            touchRow(main, groups, page[0]);
            assertTrue(OrderListTest.page(nextStarted(1000)).contains(page[1]));
        }
        // The special-orders Intent is kept and launched only after the drawer checks, because the
        // test stays on the main screen to open the drawer.
        scrollAndTouch(main, main.findViewById(R.id.mine_tv_special_money_layout));
        Intent specials = nextStarted(1000);
        touch(main, main.findViewById(R.id.mine_iv_portrait));
        // The drawer slides in only while the window is drawn, so 1000 ms of drawing runs before
        // its rows are touched.
        frames(main, 1000);
        touch(main, main.findViewById(R.id.center_ly_protocol));
        assertTrue(OrderListTest.page(nextStarted(1000)).contains("安心计划 180天 出借协议（6000.00元"));
        touch(main, main.findViewById(R.id.center_tv_vip));
        assertTrue(OrderListTest.page(nextStarted(1000)).contains("会员等级"));

        SpecialProjectOrderActivity special = launch(SpecialProjectOrderActivity.class, specials);
        // Waits until the four special orders are loaded; their goods types are then checked in
        // order.
        assertTrue(runUntil(() -> ProductTests.listOf(special.getWindow().getDecorView()).getData().size() == 4, 5000));
        java.util.List<String> kinds = new java.util.ArrayList<>();
        for (Object k : ProductTests.listOf(special.getWindow().getDecorView()).getData()) kinds.add(((SpecialProjectOrderBean) k).getGoodsType());
        assertEquals(java.util.Arrays.asList("FINANCEPLAN", "DT_DREAM_FINANCE", "DT_WAGE_FINANCE", "DAILY_GOLD"), kinds);

        clearStarted();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> specialList = ProductTests.listOf(special.getWindow().getDecorView());
        // Touches the first data row, past any headers.
        scrollAndTouch(special, com.sollelia.sollelia.module.home.HepTests.rowInSight(specialList.getRecyclerView(), specialList.getHeaderLayoutCount()));
        Intent orders = nextStarted(1000);
        assertEquals("FINANCEPLAN", params(orders).get("goodsType"));
        FinancePlanOrderActivity plan = OrderListTest.openFirst(OrderListTest.orderTabs(server, "FINANCEPLAN").get(0), FinancePlanOrderActivity.class);
        // 产品详情 and 协议文本 open the stand-in's pages of the plan
        int[] links = {com.sollelia.sollelia.module.product.R.id.transferInfo_purpose, com.sollelia.sollelia.module.product.R.id.transferInfo_agreement,
                com.sollelia.sollelia.module.product.R.id.rl_purchasing_contract};
        // texts[i] is the text that the page opened by links[i] must contain; the agreement and
        // the contract share one text.
        String[] texts = {"安心委托，到期自动退出", "出借6000.00元加入安心计划 180天", "出借6000.00元加入安心计划 180天"};
        for (int i = 0; i < links.length; i++) {
            clearStarted();
            plan.findViewById(links[i]).performClick();
            String url = (String) params(nextStarted(1000)).get("url");
            // Fetches the url with the OkHttp client held by OkGo. try-with-resources closes the
            // response even when the assertion fails.
            try (okhttp3.Response r = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                assertTrue(url, r.body().string().contains(texts[i]));
            }
        }
        task.close();
    }

    /** A finger on the middle of the view as far as the screen draws it: the screen decides which view gets it. */
    public static void touch(Activity screen, View view) throws InterruptedException {
        // drawn receives the window coordinates of the view's visible part.
        android.graphics.Rect drawn = new android.graphics.Rect(); // the part of the view its parents leave in sight
        // A view counts as touchable only if it is shown, has non-zero size and is at least partly
        // visible.
        boolean seen = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(drawn);
        float x = drawn.exactCenterX(), y = drawn.exactCenterY();
        // The touch also fails when the centre lies below the bottom of the window; the message
        // gives that y.
        assertTrue("off screen: " + y, seen && y < screen.getWindow().getDecorView().getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        // The down and the up share one down time, with the up 50 ms later, so the screen sees a
        // tap. Because they are sent to the activity, whichever view is on top at that point gets
        // them.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The looper is paused, so run lets the work the click posted actually run.
        run(100);
    }

    /** Touches the mine tab's row of that title where the list draws it. */
    static void touchRow(Activity screen, androidx.recyclerview.widget.RecyclerView groups, String title) throws InterruptedException {
        // Searches the adapter data for the title. The loop has no bound, so a missing title runs
        // past the list and throws.
        java.util.List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) groups.getAdapter()).getData();
        int at = 0;
        while (!title.equals(((com.sollelia.sollelia.module.user.model.MineGroupBean) items.get(at)).getTitle())) at++;
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = groups.findViewHolderForAdapterPosition(at);
        // A row not yet bound to a view holder fails here instead of being scrolled to.
        assertNotNull(title + " is not drawn", row);
        scrollAndTouch(screen, row.itemView);
    }

    /** Scrolls the page until the view is in the window, as a finger does, and touches it. */
    public static void scrollAndTouch(Activity screen, View view) throws InterruptedException {
        // With immediate true, the parents scroll at once instead of smoothly, and the 100 ms run
        // lets layout catch up before the touch.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(100);
        touch(screen, view);
    }

    /** Runs the program for ms, drawing the screen every 50 ms as Android does (the drawer slides in while drawn). */
    public static void frames(Activity screen, long ms) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        // Draws into a bitmap the size of the window. The window must already be laid out, since a
        // zero size makes createBitmap throw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 1000 ms gives 20 draws, one for each 50 ms step.
        for (long t = 0; t < ms; t += 50) {
            window.draw(canvas);
            run(50);
        }
    }

    /** In a 360x640 dp window the header figures and the drawer's 更多 are drawn apart and each opens its own screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void touchingTheHeaderFiguresAndMoreOpensTheirScreens() throws Exception {
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/index"), 5000));
        // The extra 500 ms lets the index reply fill the header figures before they are touched.
        run(500);
        clearStarted();
        touch(main, main.findViewById(R.id.mine_tv_total_assets));
        // Total assets is launched from its started Intent and must load its 出借中 section.
        Activity assets = launch(TotalAssetsActivity.class, nextStarted(1000));
        assertTrue(runUntil(() -> findText(assets.getWindow().getDecorView(), "出借中") != null, 3000));
        touch(main, main.findViewById(R.id.mine_tv_total_income));
        assertEquals(TotalEarnActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        touch(main, main.findViewById(R.id.mine_btn_withdraw));
        assertEquals("com.sollelia.sollelia.module.pay.activity.WithdrawActivity", nextStarted(1000).getComponent().getClassName());
        // mine_btn_transfer must stay hidden.
        assertFalse("a button that does nothing is shown", main.findViewById(R.id.mine_btn_transfer).isShown());

        touch(main, main.findViewById(R.id.mine_iv_portrait));
        frames(main, 1000);
        touch(main, main.findViewById(R.id.center_ly_more));
        Activity more = launch(MoreActivity.class, nextStarted(1000));
        touch(more, more.findViewById(R.id.more_ly_follow));
        assertEquals(FollowUsActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }
}
