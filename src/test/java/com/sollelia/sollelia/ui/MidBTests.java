/*
 * Shared helpers for the card and account tests in this package. start prepares a server from
 * PayTests, grants permissions and turns ButterKnife clicks back on; stop must follow every test
 * to drain the main looper, close screens, cancel OkHttp calls and stop that server. signIn logs a
 * seeded user in through the real login screen. The touch helpers (tap, tapRow, scrollAndTouch,
 * swipe, touchLivesTile) scroll and dispatch events as a finger would, and find the owning
 * Activity from a view's context. addLoan edits the server's JSON content in place, so it must run
 * before the screen that fetches it.
 */
package com.sollelia.sollelia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.util.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Set-up shared by the middle version B's tests. */
final class MidBTests {
    /**
     * Only static helpers; the private constructor keeps the class from being created.
     */
    private MidBTests() {
    }

    /** Starts the server stand-in, grants the permissions the version asks for, and lets ButterKnife take clicks. */
    static AppServer start(String... morePermissions) throws Exception {
        // Every call makes a separate server, which the caller keeps and later passes to stop.
        AppServer server = PayTests.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CALENDAR");
        // These permissions are granted on top of the three above, so a test passes only the extra
        // ones it needs; with none passed the varargs array is empty and nothing more is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(morePermissions);
        // ButterKnife takes one click until a message on the main looper enables clicks again; a test that ended
        // before its looper ran leaves them off for the whole sandbox
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so it is opened by reflection and set with a null
        // target.
        enabled.setAccessible(true);
        // Setting it true before every test clears a click lockout that an earlier test in the
        // same sandbox may have left.
        enabled.setBoolean(null, true);
        return server;
    }

    /** Runs what the test left on the main looper, leaves its screens, cancels the calls still out (they would toast into the next test), stops the server. */
    static void stop(AppServer server) {
        // Idling first lets posted work run while the screens and the server still exist,
        // including the message that re-enables ButterKnife clicks.
        shadowOf(Looper.getMainLooper()).idle();
        PayTests.leaveScreens();
        // The app's shared OkHttpClient outlives the test, so its dispatcher cancels every queued
        // and running call before the server goes away.
        NetManager.getInstance().getOkHttpClient().dispatcher().cancelAll();
        server.stop();
    }

    /** Signs the test user in on the version's own login screen, as the mine tab opens it. */
    static void signIn(AppServer server) throws Exception {
        // Uses PayTests.MOBILE, the seeded test user's number.
        signIn(server, PayTests.MOBILE);
    }

    /** The same for another seeded user (login password abc12345); a user signed in signs out in the drawer first. */
    static void signIn(AppServer server, String mobile) throws Exception {
        // A fresh main screen is built on every call; setup takes it through create, start and
        // resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the started queue means the nextStarted below can only return an intent started
        // after this point.
        PayTests.clearStarted();
        // Tab index 4 is the one whose opening leads to the login screen waited for below.
        main.onTabSelect(4);
        // When a session is already open, the drawer's sign-out button and the dialog's confirm
        // button end it first, so that the login screen is reached with the number given.
        if (UserManager.getInstance(main).isLogin()) {
            main.findViewById(R.id.tv_login_out).performClick();
            PayTests.clickInDialog("确认");
        }
        // The login screen is built from the intent the app itself started, waiting up to 5000 ms
        // for it, so it receives the app's own extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, PayTests.nextStarted(5000)).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        // The commit button is touched through the finger path, which scrolls the form until the
        // button shows.
        tap(login, R.id.bt_commit);
        // The login screen finishing is the sign-in signal; if it is still open after 5000 ms, the
        // helper fails and names the number.
        if (!PayTests.runUntil(login::isFinishing, 5000)) throw new AssertionError(mobile + " not signed in");
        // Both queues are emptied after sign-in: the application's here, and the login screen's
        // for-result queue in the loop that follows. This keeps intents started during login out
        // of the next step's answers.
        PayTests.clearStarted();
        while (shadowOf(login).getNextStartedActivityForResult() != null) ;
    }

    /** Lays the list out on a tall screen, so that its rows are made; true. */
    static boolean laidOut(androidx.recyclerview.widget.RecyclerView rows) {
        // A measure spec of 0 is unspecified with no size, so the list measures its content before
        // the fixed 480 by 1600 layout makes its rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // Always true, so the call can stand inside a condition.
        return true;
    }

    /** Adds to the server another borrower's loan (LN2026120002, of the given age), held in one collection and lent to by one order. */
    static void addLoan(AppServer server, String goodsId, String orderId, String age) {
        // The content object is the server's own, so the loan and order row added below show up in
        // every request served afterwards.
        com.google.gson.JsonObject content = com.sollelia.server.PayServerData.obj(server, "content");
        // The first seeded loan is deep-copied, so the new loan has all its fields while the
        // original stays unchanged; an empty loans array fails here on get(0).
        com.google.gson.JsonObject loan = content.getAsJsonArray("loans").get(0).getAsJsonObject().deepCopy();
        loan.addProperty("astOriginId", "A2");
        loan.addProperty("loanNumber", "LN2026120002");
        // goodsId and age are pasted into JSON text, so they must not contain a double quote;
        // goodsIds ties the loan to exactly one collection.
        loan.add("goodsIds", com.google.gson.JsonParser.parseString("[\"" + goodsId + "\"]"));
        loan.add("risks", com.google.gson.JsonParser.parseString("[{\"title\": \"借款人信息\", \"info\": [{\"年龄\": \"" + age + "\"}]}]"));
        content.getAsJsonArray("loans").add(loan);
        // The order-loan row is copied from the first one in the same way. astOriginId A2 links it
        // to the new loan and autOrderId links it to the given order.
        com.google.gson.JsonObject row = content.getAsJsonArray("orderLoans").get(0).getAsJsonObject().deepCopy();
        row.addProperty("autOrderId", orderId);
        row.addProperty("astOriginId", "A2");
        // an order's loan row is opened by its agreement type
        row.addProperty("agreementType", "2");
        content.getAsJsonArray("orderLoans").add(row);
    }

    /** Scrolls the explore tab down to its life services, as a finger would, and touches the tile of that row where it is drawn. */
    static void touchLivesTile(MainActivity main, int row) throws Exception {
        android.widget.GridView lives = main.findViewById(R.id.ex_lives_gridView);
        // The 100 ms runs let layout finish before the grid's bottom is read, and then let the
        // scroll settle.
        PayTests.run(100);
        // The scroll distance is the grid's bottom edge as it was laid out before scrolling.
        main.findViewById(R.id.explore_scroll).scrollBy(0, lives.getBottom());
        PayTests.run(100);
        // Cleared just before the touch, so that the next started intent is the one the tile
        // opens.
        PayTests.clearStarted();
        // row is an index among the grid's laid-out children, not an adapter position.
        com.sollelia.sollelia.module.user.MineTabTest.touch(main, lives.getChildAt(row));
    }

    /** Scrolls the page that holds the view until the view shows, as a finger would, and touches it where it is drawn. */
    static void scrollAndTouch(Activity screen, View view) throws Exception {
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, view);
    }

    /** A finger on the screen's control of that id, the page scrolled to it first as a finger would. */
    static void tap(Activity screen, int id) throws Exception {
        scrollAndTouch(screen, screen.findViewById(id));
    }

    /** Scrolls the screen's list to the row at that position, as a finger would, and touches it where it is drawn. */
    static void tapRow(android.widget.AbsListView list, int position) throws Exception {
        // The 50 ms run lets the list lay out its rows before they are looked up.
        PayTests.run(50);
        // getChildAt takes an on-screen index, so the adapter position is shifted by the first
        // visible position; a row outside the drawn range gives null and is left to
        // SlTests.tapRow.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // a list the page holds whole scrolls with the page
        if (row != null) row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        com.sollelia.ui.activity.SlTests.tapRow(screenOf(list), list, position);
    }

    /** The same finger on a view of the screen that draws it. */
    static void scrollAndTouch(View view) throws Exception {
        scrollAndTouch(screenOf(view), view);
    }

    /**
     * Views built from a wrapped context carry the Activity as a base context, so the loop unwraps
     * ContextWrapper layers until it reaches one; a context that is neither fails the cast.
     */
    private static Activity screenOf(View view) {
        android.content.Context screen = view.getContext();
        while (!(screen instanceof Activity)) screen = ((android.content.ContextWrapper) screen).getBaseContext();
        return (Activity) screen;
    }

    /** Swipes a finger across the screen's window from one x to another, halfway down, as a user would. */
    static void swipe(Activity screen, float fromX, float toX) {
        View window = screen.getWindow().getDecorView();
        // y is the decor view's vertical middle. The gesture lasts 60 ms: a down at t, five moves
        // 10 ms apart, and an up at t + 60.
        float y = window.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Each move covers a fifth of the distance and drifts y by one more pixel. From 400 to 100
        // the moves land at x 340, 280, 220, 160 and 100.
        for (int i = 1; i <= 5; i++)
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y + i, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y + 5, 0));
        // Idling runs whatever the gesture posted to the main looper before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user's mine tab, once his page has loaded; answers the intent the tapped row starts. */
    static Intent fromMineTab(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(4);
        // Waits up to 5000 ms for the total-earnings text to fill, which is taken as the page
        // having loaded.
        PayTests.runUntil(() -> ((TextView) main.findViewById(R.id.tv_my_total_earn)).length() > 0, 5000);
        PayTests.clearStarted();
        // row is a view id on the main screen, touched through the finger path; the answer is the
        // next intent started within 1000 ms.
        tap(main, row);
        return PayTests.nextStarted(1000);
    }
}
