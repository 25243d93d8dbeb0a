/*
 * Tests the card unbinding for a user with no pay password. MidBTests starts the server with the
 * camera permission and signs in. Tapping the card list's first card row opens a dialog, and its
 * unbind button makes the server validation request, after which the app starts the liveness
 * screen for a result. That screen is run alone, its cancelled result goes back to the card list
 * through the shadow, and the server must have received no unbinding request.
 */
package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.LiveDetectActivity;
import com.sollelia.sollelia.ui.activity.MyCardActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The middle version B's card unbinding that needs the face check: the liveness screen opens, refuses, and the card list takes its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBUnbindFaceCheckTest {
    private AppServer server;

    @After
    public void tearDown() {
        MidBTests.stop(server);
    }

    @Test
    public void unbindWithoutPayPasswordOpensTheFaceCheckAndItsRefusalUnbindsNothing() throws Exception {
        server = MidBTests.start("android.permission.CAMERA");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MidBTests.signIn(server);
        // a user with no pay password: the server asks for the face check instead
        PayServerData.find(server, "users", "mobile", PayTests.MOBILE).remove("payPassword");

        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)).setup().get();
        ListView list = cards.findViewById(R.id.listview);
        // The adapter counts header views as items, so there are cards once the count exceeds the
        // header count; the header count is also the position of the first card.
        assertTrue(PayTests.runUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        int row = list.getHeaderViewsCount();
        MidBTests.tapRow(list, row);
        PayTests.run(100);
        // The dialog is the one the row tap opened; its btn_cardinfo_card button starts the
        // unbinding.
        PayTests.dialog().findViewById(R.id.btn_cardinfo_card).performClick();

        ShadowActivity shadow = shadowOf(cards);
        // peek leaves the intent queued, so getNextStartedActivityForResult below still returns
        // it.
        assertTrue(PayTests.runUntil(() -> shadow.peekNextStartedActivityForResult() != null, 5000));
        // The server log must hold the validation request for this card number before the liveness
        // screen is checked.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /app/my/unbankvalidate/6225880000001234")));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(LiveDetectActivity.class.getName(), started.intent.getComponent().getClassName());

        // the liveness screen: the engine's licence is refused, the screen says so and closes cancelled
        LiveDetectActivity check = Robolectric.buildActivity(LiveDetectActivity.class, started.intent).setup().get();
        assertEquals("sdk授权已到期", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).getResultCode());

        // the card list gets the cancelled answer: no unbinding is sent and the card stays
        shadow.receiveResult(started.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        // 300 ms lets the card list act on the result, after which any unbinding request would be
        // in the server's log.
        PayTests.run(300);
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("unbundcard")));
        assertNotNull(PayServerData.find(server, "cards", "cardNumber", "6225880000001234"));
    }

    /** Signs the seeded user in on the middle version's HTTP client, and keeps the user as its sign-in screen does. */
}
