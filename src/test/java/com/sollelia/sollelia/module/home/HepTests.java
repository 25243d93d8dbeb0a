/*
 * Shared base for Robolectric tests of the home and message screens. JUnit starts the app's test
 * server through PayTests.startServer into the server field before each test, and stops it through
 * PayTests.stop after each test, so every test in a subclass works against a fresh server. The
 * static helpers sign a user in over the same OkGo HTTP client the app uses. They turn an adapter
 * position into a row view, either laid out by hand or as the window draws it. They tap rows with
 * raw touch events, type on a password keypad, and read toast and TextView text out of view trees.
 * Most helpers pause with PayTests.run before or after their steps, so the app's queued work has
 * time to happen between them.
 */
package com.sollelia.sollelia.module.home;

import static com.sollelia.sollelia.module.pay.PayTests.run;
import static com.sollelia.sollelia.module.pay.PayTests.startServer;
import static com.sollelia.sollelia.module.pay.PayTests.text;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared steps of the home and explore tests: the server stand-in, a signed-in user, screens started as the app starts them.
 * A test class that extends it has the stand-in running in {@link #server} during each test.
 */
public abstract class HepTests {
    /**
     * Mobile numbers the test server knows. The number a test signs in with decides the user
     * status the home feed answers for: OLD_USER gets the old-user header, and NEW_USER is stopped
     * at the deposit-account gate.
     */
    public static final String OLD_USER = "13800000001";
    public static final String NEW_USER = "13800000002";
    protected AppServer server;

    @Before
    public void startServerStandIn() throws Exception {
        server = startServer();
    }

    @After
    public void stopServerStandIn() throws Exception {
        PayTests.stop(server);
    }

    /** Signs in with an SMS code on the app's HTTP client, as the sign-in screen does, and keeps the user. */
    public static void signIn(AppServer server, String mobile) throws Exception {
        // The code request must go first. The login form below reads the code for this mobile
        // through server.smsCode, and that code is only read after the server has been asked to
        // send one.
        post("user/register/loginSendCode", new FormBody.Builder().add("mobile", mobile).build());
        String body = post("user/login", new FormBody.Builder().add("mobile", mobile).add("mcode", server.smsCode(mobile)).build());
        // The user object sits under the body's "data" key. It is turned back into JSON text so
        // that GsonUtil can bind it to User. A body without "data" makes get return null, and
        // toString then throws, so the test ends before any screen opens.
        String data = JsonParser.parseString(body).getAsJsonObject().get("data").toString();
        // Saving through SpUtil is what lets later screens see a signed-in user, which is why
        // tests call signIn before building MainActivity.
        SpUtil.saveUser(GsonUtil.changeGsonToBean(data, User.class));
    }

    /**
     * Runs the call synchronously on the OkHttp client behind OkGo, so the answer is in hand when
     * this method returns. The path is appended to ApiEndpoints.baseUrl as it stands. The
     * try-with-resources closes the response once its body string has been read.
     */
    private static String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(ApiEndpoints.baseUrl + path).post(form).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Scrolls the list to the adapter position, lays it out and returns that row's view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // Lets queued work run and then scrolls. It then forces a measure and layout at a fixed
        // 1080 by 1920 px, so the holder for the position exists even when the window has not laid
        // the list out.
        run(50);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the itemView access then throws a NullPointerException; rowInSight reports that case
        // with a message instead.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list where the window draws it until the row is in sight, and returns that row's view. */
    public static View rowInSight(RecyclerView list, int position) throws InterruptedException {
        // Unlike row, this leaves measuring to the window, so the row's bounds match what touches
        // on the screen hit. The second pause gives the scroll time for a layout pass.
        run(50);
        list.scrollToPosition(position);
        run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The failure message carries the list's size in pixels, so a list that is too small to
        // show the row can be seen in it.
        if (holder == null) throw new AssertionError("row " + position + " is not drawn in the list of " + list.getWidth() + "x" + list.getHeight() + " px");
        return holder.itemView;
    }

    /** Taps the row with a finger (down and up on its centre), for lists that listen to touches. */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        View row = row(list, position);
        // The centre is in the list's coordinates, because the row is the list's child. For a row
        // at left 0 and top 200, 1080 wide and 300 high, the tap lands at (540, 350).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one point and are 50 ms apart, well under the platform's long-press
        // timeout, so the list's touch listeners see a plain tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }

    /** Types the digits on the keypad of the password dialog that is showing. */
    public static void typePassword(String digits) throws InterruptedException {
        // Takes the dialog Robolectric recorded last, so the password dialog must be the most
        // recent dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // Each character indexes the key array by its digit value: '7' - '0' = 7 gives R.id.btn_7.
        // A non-digit character gives an index outside 0 to 9 and throws.
        for (char c : digits.toCharArray()) dialog.findViewById(keys[c - '0']).performClick();
        run(100);
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Falls back to the shadow's recorded text when there is no toast, when the toast has no
        // view, or when its view has no toast_str view.
        TextView custom = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_str);
        return custom != null ? text(custom) : ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every TextView in the tree, depth first. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A parent's text comes before its children's texts, and the children are visited in child
        // order, which gives a depth-first list.
        if (root instanceof TextView) out.add(text(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts, so find on a RecyclerView with RecyclerView.class returns that
        // view. The result is null when nothing in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
