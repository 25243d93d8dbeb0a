package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.flyco.tablayout.CommonTabLayout;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The middle version B, from its start screen through its real screens to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MidBAppTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PayTests.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CALENDAR");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startUpOpensTheMainScreenWithItsTabs() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = PayTests.nextStarted(5000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().contains("GET /app/init/android"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.mTabLayout);
        assertEquals(5, tabs.getChildCount());
        ExpandableListView products = main.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> products.getExpandableListAdapter().getGroupCount() > 0
                && products.getExpandableListAdapter().getChildrenCount(0) > 0, 5000));

        // the mine tab asks for sign-in first
        PayTests.clearStarted();
        main.onTabSelect(4);
        Intent login = PayTests.nextStarted(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
