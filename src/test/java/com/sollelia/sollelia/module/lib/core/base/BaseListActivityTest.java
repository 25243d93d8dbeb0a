/*
 * Exercises the list-screen base class through the point-record screen, opened by its route name,
 * against an in-process AppServer. setUp points the app at the server, signs a user in over the
 * app's own HTTP client and saves the user, so the screen's requests carry that session. Each list
 * test seeds point records for the user, launches the screen from a StateActivity's start intent,
 * and uses waitForItems to step the HTTP threads and the main looper until the adapter holds the
 * expected count. The last test checks a loader dialog while a second screen is on top.
 */
package com.sollelia.sollelia.module.lib.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** The list screens' base through a real list screen: page 1, the next page, and an empty list. */
@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {
    private static final String MOBILE = "13800000001";
    /**
     * The same name serves as the route passed to startActivity and as the class loaded to build
     * the screen.
     */
    private static final String ROUTE = "com.sollelia.sollelia.module.explore.activity.IntegralRecordActivity";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        // Port 0 picks a free port. If the app's base URL was already fixed to another address,
        // the server is restarted on that URL's port so the app's requests still reach it.
        server.start(0);
        SpUtil.saveDefaultString("IP", server.baseUrl());
        if (!ApiEndpoints.baseUrl.equals(server.baseUrl())) {
            server.stop();
            server = new AppServer();
            server.start(URI.create(ApiEndpoints.baseUrl).getPort());
        }
        // The code request must come first, because the login form sends the code the server
        // recorded for this mobile.
        post("user/register/loginSendCode", new FormBody.Builder().add("mobile", MOBILE).build());
        XsBaseResponse body = new XsBaseResponse(post("user/login",
                new FormBody.Builder().add("mobile", MOBILE).add("mcode", server.smsCode(MOBILE)).build()));
        // Saving the user lets the screen read the user id that the records are filtered by.
        SpUtil.saveUser(GsonUtil.changeGsonToBean(body.getDataString(), User.class));
    }

    /** A request on the app's HTTP client (its cookie jar keeps the session), as the sign-in screen sends it. */
    private String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form).build();
        // try-with-resources closes the response after the body has been read as a string.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void loadsFirstPageThenNextPageThenShowsEmpty() throws Exception {
        JsonArray records = PayServerData.coll(server, "pointRecords");
        String userId = SpUtil.getUser().getUserId();
        // Fourteen records make one full page of 10 and a second page of 4.
        for (int i = 0; i < 14; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("frequency", "第" + i + "期");
            record.addProperty("status", "FINISHED");
            record.addProperty("myPointDiveded", "10");
            records.add(record);
        }
        // Counts every record of this user, including any the server data already held, because
        // the second page ends at that total.
        int mine = 0;
        for (int i = 0; i < records.size(); i++) {
            if (userId.equals(records.get(i).getAsJsonObject().get("userId").getAsString())) mine++;
        }

        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        host.startActivity(ROUTE);
        // Replaying the intent that StateActivity produced gives the screen the same extras it
        // would get from routing.
        Intent intent = shadowOf(host).getNextStartedActivity();
        BaseListActivity<?, ?> list = (BaseListActivity<?, ?>) Robolectric
                .buildActivity(Class.forName(ROUTE).asSubclass(BaseListActivity.class), intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = waitForItems(list, 10);
        assertEquals(10, adapter.getData().size());
        // The first load asks for page 1 with size 10; the request list is used as the failure
        // message.
        assertTrue(server.requests().toString(), server.requests().contains("GET /app/activecenter/pointDetails/1/10"));

        // Calling onLoadMore directly asks for page 2. With 14 seeded records and none held
        // before, the list grows from 10 to 14.
        list.onLoadMore(list.getRefreshLayout());
        waitForItems(list, mine);
        assertEquals(mine, adapter.getData().size());
        assertTrue(server.requests().contains("GET /app/activecenter/pointDetails/2/10"));

        // Removing from the end backwards keeps the indexes of the elements not yet visited
        // unchanged.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (userId.equals(records.get(i).getAsJsonObject().get("userId").getAsString())) records.remove(i);
        }
        // A refresh reloads page 1, which is now empty, so the data is empty and the adapter's
        // only item, at position 0, is its empty view.
        list.onRefresh(list.getRefreshLayout());
        waitForItems(list, 0);
        assertEquals(0, adapter.getData().size());
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void failedNextPageEndsTheLoadMore() throws Exception {
        JsonArray records = PayServerData.coll(server, "pointRecords");
        for (int i = 0; i < 14; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", SpUtil.getUser().getUserId());
            record.addProperty("frequency", "第" + i + "期");
            record.addProperty("status", "FINISHED");
            record.addProperty("myPointDiveded", "10");
            records.add(record);
        }
        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        host.startActivity(ROUTE);
        BaseListActivity<?, ?> list = (BaseListActivity<?, ?>) Robolectric.buildActivity(Class.forName(ROUTE)
                .asSubclass(BaseListActivity.class), shadowOf(host).getNextStartedActivity()).setup().get();
        waitForItems(list, 10);

        // With the server stopped, the next page request fails.
        server.stop();
        SmartRefreshLayout layout = list.getRefreshLayout();
        androidx.recyclerview.widget.RecyclerView rows = com.sollelia.sollelia.module.home.HepTests.find(layout, androidx.recyclerview.widget.RecyclerView.class);
        // Scrolls the rows to the end, at most 20 steps of 1000 pixels, so the layout will accept
        // a pull-up for more.
        for (int i = 0; i < 20 && rows.canScrollVertically(1); i++) {
            rows.scrollBy(0, 1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] loads = {0};
        // Wrapping the screen's own handler counts how often load more fires, while the screen
        // still handles it.
        layout.setOnLoadMoreListener(l -> {
            loads[0]++;
            list.onLoadMore(l);
        });
        long t = SystemClock.uptimeMillis();
        // An upward drag in ten steps, from 10 pixels above the bottom to a quarter of the height,
        // pulls the footer past its trigger point and then releases it.
        float from = layout.getHeight() - 10, to = layout.getHeight() / 4f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 50, to, 0));
        // The wait's result is not asserted; the checks below report the state that was reached.
        PayTests.runUntil(() -> loads[0] == 1 && layout.getState() == RefreshState.None, 5000);
        assertEquals(1, loads[0]);
        // The failed load leaves the page at 1, the layout idle and the 10 rows already loaded.
        assertEquals(1, list.mViewModel.getmPage());
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(10, list.mViewModel.getAdapter().getData().size());
    }

    /** A screen's loader closes when its load ends while another screen is on top. */
    @Test
    public void loaderClosesWhenItsLoadEndsUnderAnotherScreen() {
        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        host.showLoading();
        android.app.Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());

        // Builds a second StateActivity, which now sits on top of host when host ends its load.
        Robolectric.buildActivity(StateActivity.class).setup();
        host.hideLoading();
        assertFalse(loader.isShowing());
    }

    /** Lets the program run (its HTTP threads in real time, the main looper in step) until the list has n items. */
    private static BaseQuickAdapter<?, ?> waitForItems(BaseListActivity<?, ?> list, int n) throws InterruptedException {
        // At most 100 rounds of 50 ms. The real sleep lets the HTTP threads finish, and the looper
        // idle runs the results they posted. The adapter is returned even when the count never
        // matched, so the caller's assert reports the actual size.
        for (int t = 0; t < 5000; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            BaseQuickAdapter<?, ?> adapter = list.mViewModel.getAdapter();
            if (adapter != null && adapter.getData().size() == n) return adapter;
        }
        return list.mViewModel.getAdapter();
    }
}
