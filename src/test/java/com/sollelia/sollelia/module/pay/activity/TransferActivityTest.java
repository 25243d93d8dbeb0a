/*
 * Opens the transfer screen and waits until its notice is visible with text. The notice must read
 * the bank-limit rule, and the same receiving account as on the recharge screen must show.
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

/** Transfer to earn UP coins shows the transfer rules only on this screen. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest extends SignedIn {
    @Test
    public void showsTheRuleOfTheTransfer() throws Exception {
        TransferActivity screen = launch(TransferActivity.class, null, null);
        TextView rule = screen.findViewById(R.id.tv_notice);
        // The notice is hidden or empty until the screen's data arrives, so both visibility and
        // text are waited for.
        assertTrue(runUntil(() -> rule.getVisibility() == View.VISIBLE && text(rule).length() > 0, 5000));
        assertEquals("单笔限额以银行为准", text(rule));
        // The same account number the recharge screen shows.
        assertEquals("110000000000000001", text(screen.findViewById(R.id.tv_bank_account)));
    }
}
