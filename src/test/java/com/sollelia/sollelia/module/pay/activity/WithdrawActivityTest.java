/*
 * Drives the withdraw screen end to end against the test server. It launches with a balance passed
 * in the intent and waits for the default card to load. It then checks the toast for an empty
 * amount and the cap on the amount field, and confirms a withdrawal through the dialog and the pay
 * password. Finally it reads back the server's user balance and its newest withdraw record,
 * proving the request arrived with the typed amount.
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
import com.google.gson.JsonObject;
import com.sollelia.server.PayServerData;

/** A withdrawal to the default card, with its input checks, the confirmation and the pay password. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawActivityTest extends SignedIn {
    @Test
    public void withdrawsToTheDefaultCard() throws Exception {
        // The balance passed here as a string is the 50000.00 that the typed 60000 is later cut
        // down to.
        WithdrawActivity screen = launch(WithdrawActivity.class, map("type_account_balance", "50000.00"), null);
        // The bank name appears only after the card request returns, so the test polls for up to 5
        // seconds before it touches anything.
        assertTrue(runUntil(() -> "招商银行".equals(text(screen.findViewById(R.id.withdraw_tv_bank_name))), 5000));
        TextView amount = screen.findViewById(R.id.withdraw_et_amount);
        View submit = screen.findViewById(R.id.common_button);

        // Submitting with an empty field must stop at a toast, before any dialog opens.
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, submit);
        assertEquals("请输入提现金额", latestToast());
        amount.setText("60000");
        assertEquals("50000.00", text(amount)); // held to what the card takes

        amount.setText("200");
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, submit);
        // The confirmation is a dialog, so its text is searched in the dialog's own window rather
        // than the activity's.
        assertTrue(runUntil(() -> dialog() != null && findText(dialog().getWindow().getDecorView(), "是否确认本次提现操作？") != null, 5000));
        clickInDialog("确定");
        typePassword("123456");
        assertTrue(runUntil(() -> "提现申请成功".equals(latestToast()), 5000));

        // The check is 50000 less the 200 withdrawn. compareTo ignores scale, so 49800 and
        // 49800.00 both pass where BigDecimal.equals would not.
        assertEquals(0, new java.math.BigDecimal("49800.00").compareTo(user(server).get("balance").getAsBigDecimal()));
        // The newest record is the last element of the collection; it stores the typed 200 with
        // two decimals.
        JsonObject record = PayServerData.coll(server, "withdrawRecords").get(PayServerData.coll(server, "withdrawRecords").size() - 1).getAsJsonObject();
        assertEquals("200.00", record.get("amount").getAsString());
    }
}
