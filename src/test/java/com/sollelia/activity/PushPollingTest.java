/*
 * Runs the push polling service against the local server and checks what it posts: the newest
 * message becomes notification 1, and its content intent opens MessageActivity for that message.
 * setUp grants the phone-state permissions and gives the device an id, because each poll carries
 * that id and polls() counts requests by it. It also turns on the pushMessage preference. Each
 * poll builds the service anew with a rising start id, and notifications are cancelled between
 * polls so that a new one can be seen.
 */
package com.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.service.PushService;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push polling service posts the newest message, and its notification opens the message screen. */
@RunWith(RobolectricTestRunner.class)
public class PushPollingTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // Both permissions are granted so the device id can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        // This id appears in every poll request, and polls() filters on it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // commit() writes the preference synchronously, so it is in place before the service
        // starts.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("pushMessage", true).commit();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    private long polls() {
        // Counts only the poll requests that carry this device's id.
        return server.requests().stream().filter(r -> r.contains("mobile/getPushMessage") && r.contains("860000000000001")).count();
    }

    @Test
    public void pollPostsTheMessageOnceAndItOpensTheMessageScreen() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // No flags and start id 1.
        Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        // The service posts under notification id 1, so its arrival means the poll was answered.
        assertTrue(PayTests.runUntil(() -> shadowOf(nm).getNotification(1) != null, 5000));
        Notification n = shadowOf(nm).getNotification(1);
        // The pending intent's saved intent is what tapping the notification would start.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals("新计划今日开放加入", ((TextView) screen.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("2026-03-05 09:30", ((TextView) screen.findViewById(R.id.tv_msg_time)).getText().toString());

        // the next poll has nothing new for this device
        nm.cancelAll();
        // Start id 2 for the second run.
        Robolectric.buildService(PushService.class).create().startCommand(0, 2);
        // Both polls must have reached the server before the notification count is read.
        assertTrue(PayTests.runUntil(() -> polls() == 2, 5000));
        // Leaves time for a late post, which must not come because the message was already
        // delivered.
        PayTests.run(500);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void eachNotificationOpensItsOwnMessage() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        assertTrue(PayTests.runUntil(() -> shadowOf(nm).getNotification(1) != null, 5000));
        Notification first = shadowOf(nm).getNotification(1);
        // Added straight into the server's push collection, where the next poll finds it.
        com.sollelia.server.PayServerData.coll(server, "xsPushMessages").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 2, \"title\": \"计划收益已发放\", \"time\": \"2026-03-06 10:00\", \"content\": \"收益已到账。\"}"));
        nm.cancelAll();
        Robolectric.buildService(PushService.class).create().startCommand(0, 2);
        assertTrue(PayTests.runUntil(() -> shadowOf(nm).getNotification(1) != null, 5000));
        Notification second = shadowOf(nm).getNotification(1);

        MessageActivity one = Robolectric.buildActivity(MessageActivity.class, shadowOf(first.contentIntent).getSavedIntent()).setup().get();
        // If the two pending intents were the same, both screens would show the second title.
        MessageActivity two = Robolectric.buildActivity(MessageActivity.class, shadowOf(second.contentIntent).getSavedIntent()).setup().get();
        assertEquals("新计划今日开放加入", ((TextView) one.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("计划收益已发放", ((TextView) two.findViewById(R.id.tv_msg_title)).getText().toString());
    }
}
