package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyPhoneUpdateActivity;
import com.sollelia.sollelia.ui.activity.MySettingActivity;
import com.sollelia.sollelia.ui.activity.QuitPlanActivity;
import com.sollelia.sollelia.ui.activity.SwitchAccountActivity;
import com.sollelia.sollelia.ui.activity.TransferInfoActivity;
import com.sollelia.sollelia.ui.activity.BindingAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The middle version B's screens whose job a program screen takes, reached from this version's screens with the user
 * signed in through this version (its NetManager and UserManager), filled from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MidBProgramScreensTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidBTests.start();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.run(50);
        MidBTests.stop(server);
    }

    /** The screen the last click started, as this version started it. */
    private static <A extends Activity> A opened(Class<A> screen) throws Exception {
        Intent next = PayTests.nextStarted(1000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void noLoginOpened() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertTrue(next.getComponent().getClassName(), !next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void drawerOpensTheAccountScreensOfTheUserSignedInHere() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(PayTests.MOBILE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        login.findViewById(R.id.bt_commit).performClick();
        assertTrue(PayTests.runUntil(login::isFinishing, 5000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(4);
        PayTests.run(300);

        PayTests.clearStarted();
        main.findViewById(R.id.layout_left_menu_top).performClick();
        View settings = opened(MySettingActivity.class).getWindow().getDecorView();
        assertNotNull(PayTests.findText(settings, "小林"));
        assertNotNull(PayTests.findText(settings, "138****0001"));
        assertNotNull(PayTests.findText(settings, "已实名"));

        main.findViewById(R.id.leftdw_switch_account).performClick();
        RecyclerView accounts = opened(SwitchAccountActivity.class).findViewById(R.id.account_recycler_view);
        View row = HepTests.row(accounts, 0);
        assertEquals("小林", PayTests.text(row.findViewById(R.id.tv_account_name)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_check_state).getVisibility());

        main.findViewById(R.id.leftdw_rlphone).performClick();
        MyPhoneUpdateActivity phone = opened(MyPhoneUpdateActivity.class);
        phone.findViewById(R.id.layout_time_button).performClick();
        assertTrue(PayTests.runUntil(() -> server.smsCode(PayTests.MOBILE) != null, 5000));

        PayTests.clearStarted();
        main.findViewById(R.id.leftdw_three_account_binding).performClick();
        BindingAccountActivity bind = opened(BindingAccountActivity.class);
        assertTrue(PayTests.runUntil(() -> "添加绑定".equals(PayTests.text(bind.findViewById(R.id.tvQqBind))), 5000));
        assertEquals("未绑定", PayTests.text(bind.findViewById(R.id.tvWeixinStatus)));
        noLoginOpened();
    }

    @Test
    public void heldPlanOpensItsExitAndItsDailyProfits() throws Exception {
        MidBTests.signIn(server, "13900000003");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TransferInfoActivity.class)
                .putExtra("goodsType", "FINANCEPLAN").putExtra("orderId", "5008").putExtra("name", "安心计划 180天");
        TransferInfoActivity plan = Robolectric.buildActivity(TransferInfoActivity.class, start).setup().get();
        PayTests.run(500);
        PayTests.clearStarted();
        plan.findViewById(R.id.rl_plan_status).performClick();
        QuitPlanActivity quit = opened(QuitPlanActivity.class);
        View root = quit.getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(root, "安心计划 180天") != null, 5000));
        assertNotNull(PayTests.findText(root, "6,015.12元"));
        noLoginOpened();
    }
}
