/*
 * Tests the gesture lock on its two screens, the one that sets a pattern and the one that checks
 * it at start, by sending synthetic touch events at the circles' positions. setUp signs in and
 * seeds the local pattern table with the account's row, no pattern set and the lock off, and
 * records the account as the last one signed in. Each screen is drawn once so its pad lays out its
 * circles before any touch arrives. patternOf reads the row back to check what the setter saved
 * and whether the lock was turned on.
 */
package com.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.StringUtil;
import com.sollelia.widget.PatternUnlockView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gesture lock, set twice after login and checked at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GestureTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        // the row the login sub-view keeps for the account
        SQLiteDatabase db = new MyDataBase.DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("account", XsTests.MOBILE);
        // The login password is stored through StringUtil.encryptPassword, as the app writes it,
        // so the pattern login can sign in with it.
        row.put("login_password", StringUtil.encryptPassword(XsTests.PASSWORD));
        row.put("user_id", "10001");
        row.put("pattern_password", "");
        row.put("isPatternOn", "N");
        row.put("isPatternSetted", "N");
        db.insert("pattern_password", null, row);
        db.close();
        // The pattern login takes its account from LastLoginUsername.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("LastLoginUsername", XsTests.MOBILE).commit();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /** Shows the screen once, as the pads set up their circles when first drawn. */
    private static void render(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Draws through the circles (0..8, row by row) with one finger, on the window where the pad is drawn. */
    private static void draw(android.app.Activity screen, PatternUnlockView view, int... circles) {
        drawEnding(screen, view, MotionEvent.ACTION_UP, circles);
    }

    /** As above, ending the gesture with the given action. */
    private static void drawEnding(android.app.Activity screen, PatternUnlockView view, int end, int... circles) {
        // The pad's width sets the circle grid, and the assertion also requires the pad's square
        // to lie inside the window, since touches outside it never reach the pad.
        int w = view.getWidth();
        int[] pad = new int[2];
        view.getLocationInWindow(pad);
        assertTrue("pad not drawn: " + w + "x" + view.getHeight() + " at " + pad[1], w > 0 && view.getHeight() > 0
                && pad[1] + w <= screen.getWindow().getDecorView().getHeight());
        // The integer division runs before the division by 2f, so r is a whole number or a half.
        // For w = 540: 540 * 2 / 9 = 120, and 120 / 2f = 60, giving centres {60, 270, 480}.
        float r = w * 2 / 9 / 2f;
        float[] at = {r, w / 2f, w - r};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < circles.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Circle n sits in column n % 3 and row n / 3. Circle 5 is column 2, row 1: at[2]
            // across and at[1] down from the pad's corner. The first event is a DOWN and the rest
            // MOVEs, one millisecond apart.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, pad[0] + at[circles[i] % 3], pad[1] + at[circles[i] / 3], 0));
        }
        int last = circles[circles.length - 1];
        // The gesture ends on the last circle with the chosen action, UP for a finished drawing or
        // CANCEL.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + circles.length, end, pad[0] + at[last % 3], pad[1] + at[last / 3], 0));
    }

    /**
     * Returns encryptPassword applied to the saved pattern, a "/", and the isPatternOn flag; the
     * test expects "0125/Y" for the pattern 0, 1, 2, 5 with the lock on.
     */
    private static String patternOf(String account) {
        SQLiteDatabase db = new MyDataBase.DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor c = db.query("pattern_password", new String[]{"pattern_password", "isPatternOn"}, "account = ?",
                new String[]{account}, null, null, null);
        c.moveToFirst();
        // getString(0) is the pattern column and getString(1) is isPatternOn, in the order given
        // to query.
        String out = StringUtil.encryptPassword(c.getString(0)) + "/" + c.getString(1);
        c.close();
        db.close();
        return out;
    }

    @Test
    public void aCancelledDrawingLeavesNoCirclesForTheNext() throws Exception {
        Intent set = new Intent().setClassName(RuntimeEnvironment.getApplication(), SetPatternPasswordActivity.class.getName());
        SetPatternPasswordActivity setter = Robolectric.buildActivity(SetPatternPasswordActivity.class, set).setup().get();
        render(setter);
        PatternUnlockView pad = (PatternUnlockView) setter.findViewById(R.id.mPatternUnlockView);
        // A drawing over circles 3 and 4 that is cancelled must not leave them selected.
        drawEnding(setter, pad, MotionEvent.ACTION_CANCEL, 3, 4);
        draw(setter, pad, 0, 1, 2, 5);
        // Only the second drawing's circles are kept: "0125" has no 3 or 4 in it.
        assertEquals("0125", pad.getSettedPassword());
    }

    @Test
    public void setTwiceThenUnlockWithIt() throws Exception {
        Intent set = new Intent().setClassName(RuntimeEnvironment.getApplication(), SetPatternPasswordActivity.class.getName());
        SetPatternPasswordActivity setter = Robolectric.buildActivity(SetPatternPasswordActivity.class, set).setup().get();
        render(setter);
        PatternUnlockView pad = (PatternUnlockView) setter.findViewById(R.id.mPatternUnlockView);
        draw(setter, pad, 0, 1);
        // Two circles are fewer than the four allowed, so the drawing is refused and the first
        // attempt has not started.
        assertTrue(ShadowToast.showedToast("密码长度不能小于4位"));
        draw(setter, pad, 0, 1, 2, 5);
        assertTrue(ShadowToast.showedToast("请再次输入密码"));
        // The wait lets the pad clear its drawing after the prompt, before the next drawing
        // starts.
        PayTests.run(600);
        draw(setter, pad, 0, 1, 2, 4);
        // The second drawing differs from the first only in its last circle, 4 instead of 5, and
        // that is enough to be refused.
        assertTrue(ShadowToast.showedToast("与上次绘制不一致，请重新绘制"));
        PayTests.run(600);
        draw(setter, pad, 0, 1, 2, 5);
        assertEquals(SolleliaTabAct.class.getName(), PayTests.nextStarted(0).getComponent().getClassName());
        // A matching second drawing saves the pattern and turns the lock on.
        assertEquals("0125/Y", patternOf(XsTests.MOBILE));

        Intent check = new Intent().setClassName(RuntimeEnvironment.getApplication(), PatternLoginActivity.class.getName());
        PatternLoginActivity lock = Robolectric.buildActivity(PatternLoginActivity.class, check).setup().get();
        render(lock);
        PatternUnlockView lockPad = (PatternUnlockView) lock.findViewById(R.id.mPatternUnlockView);
        draw(lock, lockPad, 3, 4, 5, 8);
        // One wrong drawing leaves four tries, as the notice says.
        assertEquals("密码错误，还可以再输入4次", ((TextView) lock.findViewById(R.id.tv_notice)).getText().toString());
        // The wait lets the pad clear the wrong drawing before the next one.
        PayTests.run(1500);
        draw(lock, lockPad, 0, 1, 2, 5);
        assertEquals(SolleliaTabAct.class.getName(), PayTests.nextStarted(5000).getComponent().getClassName());
        // Unlocking signs in again on the server with the stored login password.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("mobile/login")));
    }
}
