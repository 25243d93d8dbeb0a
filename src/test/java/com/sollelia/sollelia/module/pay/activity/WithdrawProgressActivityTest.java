/*
 * Opens the withdraw progress screen while signed in and waits for the server's withdrawals to
 * render a row. It then touches that row and checks that its step details appear. The details view
 * starts hidden, so reading its visibility before and after the touch shows that the tap is what
 * opens it.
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

/** The withdraw progress lists the user's withdrawals and opens a row's steps. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawProgressActivityTest extends SignedIn {
    @Test
    public void listsTheWithdrawalsAndOpensTheSteps() throws Exception {
        WithdrawProgressActivity screen = launch(WithdrawProgressActivity.class, null, null);
        View root = screen.getWindow().getDecorView();
        // The row's text exists only once the list request returns, hence the poll instead of a
        // direct lookup.
        assertTrue(runUntil(() -> findText(root, "提现15010.00元") != null, 5000));
        View details = screen.findViewById(R.id.ll_withdraw_details);
        assertEquals(View.GONE, details.getVisibility());

        // The row's bar may sit below the fold, so scrollAndTouch brings it into view before
        // touching.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.rl_main_bar));
        // A short run lets the expand take effect before the visibility is read again.
        run(200);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_withdraw_details).getVisibility());
        assertNotNull(findText(root, "银行处理完成"));
    }
}
