/*
 * A launcher-to-screen test, signed in through the SignedIn base, that switches accounts through
 * an AppTask, which tracks the stack of real screens. It walks 我的, the drawer and 切换账号 to the
 * accounts list, then adds accounts with the add helper. A wrong password must change nothing,
 * locally or on the server. After each step it compares the cached user's mobile with the server
 * session read from user/getLoginInfo. Switching back to the first account must move the user, the
 * session and the row's check mark together.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.sollelia.sollelia.module.home.HepTests;

import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.lib.core.util.LitePalUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.AddAccountActivity;
import com.sollelia.sollelia.module.user.activity.ChangeAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * From the launcher, the mine tab's drawer opens the accounts list; an account added there is the current user and
 * the server's session, the list shows again, and switching back moves both and the check mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeAccountTest extends SignedIn {
    /**
     * The second account's mobile, added beside the signed-in MOBILE and switched away from at the
     * end.
     */
    private static final String OTHER = "13900000003";

    @Test
    public void addedAccountsAreTheUsersTheAppAndTheServerSwitchBetween() throws Exception {
        SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        // Starts the app as the launcher would; task is closed in the finally block even when an
        // assertion fails.
        AppTask task = AppTask.launch();
        try {
            // 我的, the portrait opens the drawer, 切换账号
            MainActivity main = (MainActivity) task.top();
            tapText(main.getWindow().getDecorView(), "我的");
            task.settle();
            MineTabTest.touch(main, main.findViewById(R.id.mine_iv_portrait));
            MineTabTest.frames(main, 1000);
            tapText(main.getWindow().getDecorView(), "切换账号");
            // settle runs the app until it is idle and returns the screen on top, here the
            // accounts list.
            ChangeAccountActivity screen = (ChangeAccountActivity) task.settle();
            // a wrong password adds nothing and moves neither the app nor the server
            add(task, OTHER, "wrong000");
            assertEquals("手机号或登录密码错误", latestToast());
            assertEquals(null, LitePalUtil.getUserByMobile(OTHER));
            assertEquals(MOBILE, SpUtil.getUser().getMobile());
            // The server session is read straight from the server, so it proves the failed add did
            // not switch it.
            assertTrue(getData(server.baseUrl() + "user/getLoginInfo").contains(MOBILE));

            // The signed-in mobile is added too, so the local store holds both accounts the list
            // switches between.
            add(task, MOBILE, "abc12345");
            add(task, OTHER, "abc12345");
            assertEquals("添加账户成功", latestToast());
            // After each add the adding screen closes, leaving only the main screen and the list
            // on the stack.
            assertEquals(Arrays.asList("MainActivity", "ChangeAccountActivity"), task.screens());
            assertEquals(OTHER, SpUtil.getUser().getMobile());
            assertTrue(getData(server.baseUrl() + "user/getLoginInfo").contains(OTHER));

            // back on the list, switching to the first account moves the app, the server and the check mark to it
            RecyclerView list = screen.findViewById(R.id.account_recycler_view);
            // The list follows the LitePal order, so MOBILE's row is 0 or 1 depending on which
            // account was stored first; 1 - mine is then the other row.
            int mine = MOBILE.equals(LitePalUtil.getAllUser().get(0).getMobile()) ? 0 : 1;
            MineTabTest.touch(screen, HepTests.rowInSight(list, mine).findViewById(R.id.tv_account_name));
            assertTrue(runUntil(() -> MOBILE.equals(SpUtil.getUser().getMobile()), 5000));
            assertTrue(getData(server.baseUrl() + "user/getLoginInfo").contains(MOBILE));
            assertEquals(View.VISIBLE, HepTests.rowInSight(list, mine).findViewById(R.id.iv_check_state).getVisibility());
            // Not VISIBLE rather than GONE, so either hidden state passes for the row no longer
            // checked.
            assertNotEquals(View.VISIBLE, HepTests.rowInSight(list, 1 - mine).findViewById(R.id.iv_check_state).getVisibility());
        } finally {
            task.close();
        }
    }

    /** 添加账户 on the accounts list, the account's mobile and password, 确定; back on the list. */
    private static void add(AppTask task, String mobile, String password) throws Exception {
        // Both the touch and the lookup use the current top screen, which must be the accounts
        // list.
        MineTabTest.touch(task.top(), task.top().findViewById(R.id.user_account_add));
        AddAccountActivity adding = (AddAccountActivity) task.settle();
        ((TextView) adding.findViewById(R.id.et_mobile)).setText(mobile);
        ((TextView) adding.findViewById(R.id.et_pwd)).setText(password);
        MineTabTest.touch(adding, adding.findViewById(R.id.bt_commit));
        // Settles so the adding screen finishes and the list is on top again before the next step.
        task.settle();
    }
}
