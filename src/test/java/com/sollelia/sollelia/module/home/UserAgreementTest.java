/*
 * Checks the agreement popup that a newly signed-in user sees on the home page. Accepting it
 * reports agreement to the test server and keeps the app open; refusing it closes the app without
 * reporting. setUp signs in the new user, launches MainActivity and waits until the latest dialog
 * is the popup, which both tests then drive.
 */
package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user-agreement popup the home page shows until the user accepts it. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementTest extends HepTests {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        HepTests.signIn(server, HepTests.NEW_USER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title-view check tells the agreement popup apart from any other dialog shown
        // earlier; the wait gives up after 5000.
        assertTrue(PayTests.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ag_title) != null, 5000));
    }

    @Test
    public void acceptingCallsTheAgreeUrlAndCloses() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户协议更新", PayTests.text(dialog.findViewById(R.id.ag_title)));
        assertTrue(PayTests.text(dialog.findViewById(R.id.ag_content)).contains("《隐私政策》"));

        dialog.findViewById(R.id.ag_button).performClick();
        assertTrue(PayTests.runUntil(() -> !dialog.isShowing(), 3000));
        assertTrue(server.requests().contains("GET /app/user/agreeProtocol"));
        // Beyond the request arriving, the server's user record for this mobile must now hold
        // agreedProtocol as true.
        assertTrue(PayServerData.find(server, "users", "mobile", HepTests.NEW_USER).get("agreedProtocol").getAsBoolean());
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusingLeavesTheApp() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ad_button_refuse).performClick();
        // A short run lets the refusal's dismiss and finish happen before the checks.
        PayTests.run(200);

        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertFalse(server.requests().contains("GET /app/user/agreeProtocol"));
    }
}
