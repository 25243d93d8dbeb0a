package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.model.UserAccount;
import com.sollelia.sollelia.module.lib.core.util.LitePalUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.AddAccountActivity;
import com.sollelia.sollelia.module.user.activity.ChangeAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * U4: switching to a saved account makes it the current user, and its row gets the check mark; an added account is
 * the current user and the server's session, and switching back moves both.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountTest extends SignedIn {
    private static final String OTHER = "13900000003";

    @Test
    public void switchedAccountBecomesTheCurrentUser() throws Exception {
        for (String mobile : new String[]{MOBILE, OTHER}) {
            UserAccount account = new UserAccount();
            account.setMobile(mobile);
            account.setNickName(mobile);
            account.setPassword(StringUtils.MD5Encode("abc12345"));
            LitePalUtil.saveAccount(account);
        }
        ChangeAccountActivity screen = launch(ChangeAccountActivity.class, null, null);
        RecyclerView list = screen.findViewById(R.id.account_recycler_view);
        int other = OTHER.equals(LitePalUtil.getAllUser().get(0).getMobile()) ? 0 : 1;

        HepTests.row(list, other).findViewById(R.id.tv_account_name).performClick();
        assertTrue(runUntil(() -> OTHER.equals(SpUtil.getUser().getMobile()), 5000));
        assertEquals(View.VISIBLE, HepTests.row(list, other).findViewById(R.id.iv_check_state).getVisibility());
        assertNotEquals(View.VISIBLE, HepTests.row(list, 1 - other).findViewById(R.id.iv_check_state).getVisibility());
    }

    @Test
    public void addedAccountIsTheUserTheServerServes() throws Exception {
        AppTask task = new AppTask();
        try {
            ChangeAccountActivity screen = (ChangeAccountActivity) task.start(intent(ChangeAccountActivity.class, null, null));
            // a wrong password adds nothing and moves neither the app nor the server
            add(task, OTHER, "wrong000");
            assertEquals("手机号或登录密码错误", latestToast());
            assertEquals(null, LitePalUtil.getUserByMobile(OTHER));
            assertEquals(MOBILE, SpUtil.getUser().getMobile());
            assertTrue(getData(server.baseUrl() + "user/getLoginInfo").contains(MOBILE));

            add(task, MOBILE, "abc12345");
            add(task, OTHER, "abc12345");
            assertEquals("添加账户成功", latestToast());
            assertEquals(Arrays.asList("ChangeAccountActivity"), task.screens());
            assertEquals(OTHER, SpUtil.getUser().getMobile());
            assertTrue(getData(server.baseUrl() + "user/getLoginInfo").contains(OTHER));

            // back on the list, switching to the first account moves the app and the server to it
            RecyclerView list = screen.findViewById(R.id.account_recycler_view);
            int mine = MOBILE.equals(LitePalUtil.getAllUser().get(0).getMobile()) ? 0 : 1;
            HepTests.row(list, mine).findViewById(R.id.tv_account_name).performClick();
            assertTrue(runUntil(() -> MOBILE.equals(SpUtil.getUser().getMobile()), 5000));
            assertTrue(getData(server.baseUrl() + "user/getLoginInfo").contains(MOBILE));
        } finally {
            task.close();
        }
    }

    /** 添加账户 on the accounts list, the account's mobile and password, 确定; back on the list. */
    private static void add(AppTask task, String mobile, String password) throws Exception {
        task.top().findViewById(R.id.user_account_add).performClick();
        AddAccountActivity adding = (AddAccountActivity) task.settle();
        ((TextView) adding.findViewById(R.id.et_mobile)).setText(mobile);
        ((TextView) adding.findViewById(R.id.et_pwd)).setText(password);
        adding.findViewById(R.id.bt_commit).performClick();
        task.settle();
    }
}
