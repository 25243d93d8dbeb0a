/*
 * Opens the recharge screen and waits for the receiving account to load. It checks the account
 * number, the account name and the transfer button that names the user's bank. It then copies the
 * account number and expects it on the clipboard with a toast.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.content.ClipboardManager;
import android.content.Context;

/** Recharge by bank transfer shows the platform's receiving account, copies it and names the user's bank. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RechargeActivityTest extends SignedIn {
    @Test
    public void showsAndCopiesTheReceivingAccount() throws Exception {
        RechargeActivity screen = launch(RechargeActivity.class, null, null);
        TextView account = screen.findViewById(R.id.tv_bank_account);
        // The account text is empty until the server's answer arrives.
        assertTrue(runUntil(() -> text(account).length() > 0, 5000));
        assertEquals("110000000000000001", text(account));
        assertEquals("平台充值专户", text(screen.findViewById(R.id.tv_bank_name)));
        // The button label is set after the account text, so the screen is given a little more
        // time before it is read.
        run(200);
        assertEquals("前去招商银行转账", text(screen.findViewById(R.id.bb_to_bank_transfer)));

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.bt_copy_bank_account));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the account number shown above.
        assertEquals("110000000000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("收款账号复制成功", latestToast());
    }
}
