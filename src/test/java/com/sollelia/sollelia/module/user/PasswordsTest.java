/*
 * Robolectric tests go through the login-password and pay-password screens by typing into their
 * fields and touching their buttons, then read the result from the signed-in user's record on the
 * server and from toasts. The flows that find a password use the SMS code the server records for
 * MOBILE; started intents are caught with nextStarted and launched by hand, so each screen of a
 * flow is checked in order. One test checks only that a view-binding class ties each row to its
 * layout id.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.LoginPasswordFindActivity;
import com.sollelia.sollelia.module.user.activity.LoginPasswordSetActivity;
import com.sollelia.sollelia.module.user.activity.PasswordManagementActivity;
import com.sollelia.sollelia.module.user.activity.PasswordManagementPlatformPayActivity;
import com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity;
import com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity;
import com.sollelia.sollelia.module.user.activity.PlatformPayPasswordUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The login password found by SMS code; the pay password changed, and found from password management. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordsTest extends SignedIn {
    /**
     * Each field is a LeftAndEditLayout, so the text goes into its inner EditText; the id must
     * belong to such a layout, or the cast fails.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((LeftAndEditLayout) screen.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Changing the pay password takes the old one, the new one and a matching confirmation, and
     * the server ends up holding the new one.
     */
    @Test
    public void payPasswordChangeSendsOldAndNew() throws Exception {
        PlatformPayPasswordUpdateActivity screen = launch(PlatformPayPasswordUpdateActivity.class, null, null);
        type(screen, R.id.update_pay_pwd_old, "123456");
        type(screen, R.id.update_pay_pwd_new, "654321");
        type(screen, R.id.update_pay_pwd_confirm, "654321");
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        // The server keeps the MD5 hex digest of the pay password, so the new password is hashed
        // and compared without regard to letter case.
        assertTrue(runUntil(() -> StringUtils.MD5Encode("654321").equalsIgnoreCase(user(server).get("payPassword").getAsString()), 5000));
        // The toast is polled separately because it may show up after the server has been updated.
        assertTrue(runUntil(() -> "平台交易密码修改成功".equals(latestToast()), 3000));
    }

    /**
     * Password management leads to pay-password management, then to the SMS-code check, and that
     * check opens the set screen in find mode, which saves the new pay password.
     */
    @Test
    public void payPasswordFoundFromPasswordManagement() throws Exception {
        PasswordManagementActivity manage = launch(PasswordManagementActivity.class, null, null);
        MineTabTest.touch(manage, manage.findViewById(R.id.manager_platform_pay_pwd));
        // Each touch only starts an intent, so the next screen is built from the intent caught
        // within 2 seconds.
        Intent next = nextStarted(2000);
        PasswordManagementPlatformPayActivity payManage = launch(PasswordManagementPlatformPayActivity.class, next);
        MineTabTest.touch(payManage, payManage.findViewById(R.id.manager_find_platform_pay));
        PlatformPayPasswordFindActivity find = launch(PlatformPayPasswordFindActivity.class, nextStarted(2000));
        // Touching the timed button asks the server to send a code to MOBILE; the code is then
        // read from the server's log.
        MineTabTest.touch(find, find.findViewById(R.id.layout_time_button));
        assertTrue(runUntil(() -> server.smsCode(MOBILE) != null, 5000));
        type(find, R.id.find_pay_pwd_code_time, server.smsCode(MOBILE));
        MineTabTest.touch(find, find.findViewById(R.id.common_button));
        // The set screen opens only after the server has accepted the code, so up to 5 seconds are
        // allowed.
        next = nextStarted(5000);
        assertEquals(PlatformPayPasswordSetActivity.class.getName(), next.getComponent().getClassName());
        // The type extra tells the set screen that it was reached from the find flow.
        assertEquals("type_find_pay_pwd", next.getStringExtra("type"));

        PlatformPayPasswordSetActivity set = launch(PlatformPayPasswordSetActivity.class, next);
        type(set, R.id.set_platform_pwd, "112233");
        type(set, R.id.set_platform_pwd_confirm, "112233");
        MineTabTest.touch(set, set.findViewById(R.id.common_button));
        // The new pay password is checked the same way as in the change test, as an MD5 digest
        // compared without case.
        assertTrue(runUntil(() -> StringUtils.MD5Encode("112233").equalsIgnoreCase(user(server).get("payPassword").getAsString()), 5000));
    }

    /**
     * The login password is found by SMS code: a confirmation that differs is refused with a
     * toast, and a matching one stores the MD5 digest of the new password.
     */
    @Test
    public void loginPasswordFoundBySmsCode() throws Exception {
        LoginPasswordFindActivity find = launch(LoginPasswordFindActivity.class, null, null);
        MineTabTest.touch(find, find.findViewById(R.id.layout_time_button));
        assertTrue(runUntil(() -> server.smsCode(MOBILE) != null, 5000));
        type(find, R.id.find_login_pwd_code_time, server.smsCode(MOBILE));
        MineTabTest.touch(find, find.findViewById(R.id.common_button));
        Intent next = nextStarted(5000);
        assertEquals(LoginPasswordSetActivity.class.getName(), next.getComponent().getClassName());

        LoginPasswordSetActivity set = launch(LoginPasswordSetActivity.class, next);
        type(set, R.id.set_login_pwd, "abc12345");
        // The confirmation differs from the password by its last character only.
        type(set, R.id.set_login_pwd_confirm, "abc12346");
        MineTabTest.touch(set, set.findViewById(R.id.common_button));
        // The mismatch is caught on the screen itself, so the toast can be read right away,
        // without waiting.
        assertEquals("两次输入的密码不一致", latestToast());
        // Correcting the confirmation and touching the button again goes on from the same screen.
        type(set, R.id.set_login_pwd_confirm, "abc12345");
        MineTabTest.touch(set, set.findViewById(R.id.common_button));
        assertTrue(runUntil(() -> StringUtils.MD5Encode("abc12345").equalsIgnoreCase(user(server).get("password").getAsString()), 5000));
    }

    /**
     * Each row field of the generated binding must point to the view with the matching id in the
     * management layout.
     */
    @Test
    public void loginPasswordManagementBindsEachRowToItsView() {
        // The layout is inflated from the application context, with no activity, since only the
        // ids are checked.
        com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementLoginBinding rows = com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementLoginBinding
                .inflate(android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication()));
        assertEquals(R.id.manager_set_login, rows.loginPwdSetLayout.getId());
        assertEquals(R.id.manager_update_login, rows.loginPwdUpdateLayout.getId());
        assertEquals(R.id.manager_find_login, rows.loginPwdFindLayout.getId());
    }
}
