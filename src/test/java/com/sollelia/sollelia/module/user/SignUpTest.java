/*
 * Robolectric tests cover the entry screen, which checks a mobile number and sends a number the
 * server does not know to registration and a known one to sign-in. Each test starts its own server
 * and stops it afterwards, so users created by registration do not carry over. checkMobile types
 * the number, touches the check button and returns the first started intent that is not the
 * gesture screen. The registration test also follows the SMS code, the countdown, the success
 * screen and the saved login, and one test renders the next button to read the colour it fills
 * with.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.user.activity.LoginActivity;
import com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity;
import com.sollelia.sollelia.module.user.activity.RegisterActivity;
import com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity;
import com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity;
import com.sollelia.sollelia.module.user.activity.RegisterSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** The mobile is checked, a new one signs up with the SMS code, a known one goes to sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpTest {
    /**
     * No user on the test server has this number when a test starts, so checking it leads to
     * registration.
     */
    private static final String NEW_MOBILE = "13900000077";
    /**
     * The server is created again for each test in setUp.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    /**
     * Stopping the server after each test keeps its port and its state from reaching the next
     * test.
     */
    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * The intent the entry screen starts for the given number, or null if none but the gesture
     * screen starts within 5 seconds of each wait.
     */
    private Intent checkMobile(String mobile) throws Exception {
        // "MINE" is passed on as the entry's type, and the sign-in intent carries it on, as
        // knownMobileGoesToSignIn checks.
        LoginOrRegisterActivity entry = launch(LoginOrRegisterActivity.class, null, "MINE");
        ((EditText) entry.findViewById(R.id.user_phone)).setText(mobile);
        // The button is enabled as soon as a number is typed; that is checked here before touching
        // it.
        assertTrue(entry.findViewById(R.id.user_check_phone).isEnabled());
        MineTabTest.touch(entry, entry.findViewById(R.id.user_check_phone));
        // The gesture screen may be started along the way, so its intents are skipped until
        // another screen, or nothing, comes.
        Intent next;
        do {
            next = nextStarted(5000);
        } while (next != null && next.getComponent().getClassName().endsWith("GesturePasswordActivity"));
        return next;
    }

    /**
     * A new number reaches registration carrying the number; there, with the agreement accepted,
     * the code is sent, and registering signs the user in and leads on through the success screen
     * to opening a depository account.
     */
    @Test
    public void newMobileSignsUpWithTheSmsCode() throws Exception {
        Intent next = checkMobile(NEW_MOBILE);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_MOBILE, params(next).get("mobile"));

        // A controller is kept, not just the activity, so the page can be paused, stopped and
        // destroyed at the end of the test.
        ActivityController<RegisterActivity> page = Robolectric.buildActivity(RegisterActivity.class, next).setup();
        RegisterActivity register = page.get();
        ((AgreementsSection) register.findViewById(R.id.register_agreement_view)).getCheckBox().setChecked(true);
        // The agreement box is already ticked, so this touch asks for the code directly instead of
        // opening the agreement screen.
        MineTabTest.touch(register, register.findViewById(R.id.user_time_button));
        // The code is read back from what the server sent, so the test never depends on its value.
        assertTrue(runUntil(() -> server.smsCode(NEW_MOBILE) != null, 5000));
        // the countdown starts (and its start is saved) once the server's answer is in
        assertTrue(runUntil(() -> !register.findViewById(R.id.user_time_button).isEnabled(), 5000));
        // the code's countdown goes on when the page is opened again
        ActivityController<RegisterActivity> again = Robolectric.buildActivity(RegisterActivity.class, next).setup();
        // The second copy of the page, built from the same intent, shows the button disabled, so
        // the countdown's start must be kept outside the page itself.
        assertTrue(runUntil(() -> !again.get().findViewById(R.id.user_time_button).isEnabled(), 2000));
        // the countdown ticks on for a minute: leave it no window to redraw in later tests
        again.pause().stop().destroy();
        ((EditText) register.findViewById(R.id.register_code_edit)).setText(server.smsCode(NEW_MOBILE));
        // The registration request is answered asynchronously, and several screens may be started
        // after it.
        MineTabTest.touch(register, register.findViewById(R.id.user_register));

        // Every intent is drained until none arrives within 500 ms, and the success screen's
        // intent is kept wherever it falls among them.
        Intent success = null;
        for (Intent i = nextStarted(5000); i != null; i = nextStarted(500)) {
            if (i.getComponent().getClassName().equals(RegisterSuccessActivity.class.getName())) success = i;
        }
        assertNotNull("register success opens", success);
        // its button goes on to opening the depository account
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class, success).setup().get();
        // The success screen's common button is the one that goes on to the depository account.
        MineTabTest.touch(done, done.findViewById(R.id.common_button));
        assertEquals(DepositoryOpenAccountActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        // The server now holds a user with the new number, and the app has saved that user as
        // logged in.
        assertNotNull(PayServerData.find(server, "users", "mobile", NEW_MOBILE));
        assertTrue(SpUtil.isLogin());
        assertEquals(NEW_MOBILE, SpUtil.getUser().getMobile());
        // The first page is torn down as well, so its countdown cannot keep running into later
        // tests.
        page.pause().stop().destroy();
    }

    /**
     * Asking for the code before agreeing opens the agreement screen instead, and agreeing there
     * sends the code that was asked for.
     */
    @Test
    public void codeAskedBeforeAgreeingIsSentOnceAgreed() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, checkMobile(NEW_MOBILE));
        MineTabTest.touch(register, register.findViewById(R.id.user_time_button));
        // No code should be sent yet, so the only thing expected is the agreement screen within 1
        // second.
        Intent agree = nextStarted(1000);
        assertEquals(RegisterAgreementActivity.class.getName(), agree.getComponent().getClassName());
        RegisterAgreementActivity agreement = launch(RegisterAgreementActivity.class, agree);
        // Touching the agreement button is enough to send the pending code; the register page is
        // not touched again.
        MineTabTest.touch(agreement, agreement.findViewById(R.id.register_agreement_button));
        assertTrue(runUntil(() -> server.smsCode(NEW_MOBILE) != null, 5000));
    }

    /**
     * MOBILE is a known user, so the check leads to sign-in and passes the entry's type along.
     */
    @Test
    public void knownMobileGoesToSignIn() throws Exception {
        Intent next = checkMobile(MOBILE);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MINE", next.getStringExtra("type"));
    }

    /** The entry's 下一步 is drawn as a button, its word centred: grey until a mobile is typed, then the app's blue. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextIsDrawnGreyUntilAMobileIsTyped() throws Exception {
        // Native graphics mode is used so that the drawn pixels are real and can be read back.
        LoginOrRegisterActivity entry = launch(LoginOrRegisterActivity.class, null, "MINE");
        TextView next = entry.findViewById(R.id.user_check_phone);
        // The word is centred, so the pixel sampled near the left end falls on the fill and not on
        // the text.
        assertEquals(Gravity.CENTER, next.getGravity());
        // The colours are ARGB: fully opaque grey while the field is empty, then fully opaque blue
        // once a number is typed.
        assertEquals(0xFFECECEC, fillOf(next));
        ((EditText) entry.findViewById(R.id.user_phone)).setText(MOBILE);
        // Typing alone repaints the button, with no touch and no wait.
        assertEquals(0xFF4E71FF, fillOf(next));
    }

    /** The colour the view draws in the middle of its round left end, clear of its centred word. */
    static int fillOf(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // Sampling at (h/2, h/2) is the centre of a circle of diameter h at the left end; a
        // 48-pixel-high button is read at (24, 24).
        return drawn.getPixel(view.getHeight() / 2, view.getHeight() / 2);
    }
}
