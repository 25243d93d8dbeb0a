/*
 * Checks that when the app believes it is signed in but the server has no session, a request from
 * the tab screen leads to the sign-in host. The test sets XSApplication.loginStatus and turns
 * isPatternOn off before launching the tabs. It touches the mine tab, waits for that tab's
 * request, and then waits for an activity started for a result. tearDown clears the static flag so
 * later tests start signed out.
 */
package com.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tab app believes the user signed in, the server has no session: the tab's request asks for sign-in again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionEndTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Static, so if left true it would carry into the next test in this process.
        XSApplication.loginStatus = false;
        PayTests.stop(server);
    }

    @Test
    public void endedSessionOpensSignIn() throws Exception {
        XSApplication.loginStatus = true; // as after a sign-in whose session the server has since ended
        XSApplication.isPatternOn = false;
        SolleliaTabAct tabs = XsTests.launchTabs();
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        // The mine tab's request, sent while the server has no session for it.
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.contains("/app/mobile/myUp")), 5000));
        org.robolectric.shadows.ShadowActivity screen = shadowOf(tabs);
        // Peeks first, so the wait does not consume the started intent that the next line reads.
        assertTrue(PayTests.runUntil(() -> screen.peekNextStartedActivityForResult() != null, 5000));
        assertEquals(FindPasswordBackActivity.class.getName(), screen.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
