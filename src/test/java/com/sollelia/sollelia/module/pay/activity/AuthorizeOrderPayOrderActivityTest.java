/*
 * Drives the continued-order pay screen with the extras the H5 page passes, then checks both
 * outcomes of confirming. The right pay password charges only the added amount and opens the
 * completion screen. A wrong one shows the password error, starts nothing and leaves the balance
 * as it was. Both tests go through payWith, which launches the screen, waits for its confirm
 * label, ticks the agreements, taps confirm and types the password. Each test reads the
 * server-side balance before paying so it can compare it with the balance afterwards.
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

/** An order made earlier is continued from the H5 page's data and paid with the added amount. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorizeOrderPayOrderActivityTest extends SignedIn {
    /** The continued order's pay page, as the H5 page opens it, confirmed with the pay password typed. */
    private TextView payWith(String password) throws Exception {
        AuthorizeOrderPayOrderActivity screen = launch(AuthorizeOrderPayOrderActivity.class, map("autOrderId", "5001",
                "goodsId", "101", "goodsType", "AUTHORIZE", "randomPeriodType", "FIXED", "continueBuyType", "CONTINUE_INVEST",
                "continueAmountType", "ADD", "continueAddAmount", "1000"), "H5");
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        // The label starts with the pay prefix only once the screen has loaded its data. The
        // current text is passed as the failure message, so a run that times out after 8 seconds
        // shows what the label said instead.
        assertTrue(text(confirm), runUntil(() -> text(confirm).startsWith("确认支付"), 8000));
        assertNotNull(findText(screen.getWindow().getDecorView(), "8.5%")); // the rate, with its "%"
        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(R.id.as_agreement)).setChecked(true);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, confirm);
        typePassword(password);
        return confirm;
    }

    @Test
    public void paysTheAddedAmountOfTheContinuedOrder() throws Exception {
        java.math.BigDecimal before = user(server).get("balance").getAsBigDecimal();
        // The amount on the label is the continueAddAmount extra of 1000 given in payWith, not a
        // figure taken from the earlier order.
        assertEquals("确认支付1000元", text(payWith("123456")));

        Intent next = nextStarted(8000);
        assertEquals(PayCompleteInvestActivity.class.getName(), next.getComponent().getClassName());
        // compareTo is used instead of equals so that a scale difference such as 1000 against
        // 1000.00 cannot fail the check. The balance before, minus 1000, must equal the balance
        // after.
        assertEquals(0, before.subtract(new java.math.BigDecimal("1000")).compareTo(user(server).get("balance").getAsBigDecimal()));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /app/continue/buy/pay")));
    }

    /** A wrong pay password: the bank's FAILED answer is told, nothing is paid. */
    @Test
    public void wrongPayPasswordIsToldAndNothingIsPaid() throws Exception {
        java.math.BigDecimal before = user(server).get("balance").getAsBigDecimal();
        payWith("654321");
        assertTrue(runUntil(() -> "交易密码错误".equals(latestToast()), 5000));
        // A null from nextStarted within half a second means no screen was started, completion or
        // otherwise.
        assertEquals(null, nextStarted(500));
        // Comparing with compareTo equal to 0 shows the balance is unchanged whatever its scale.
        assertEquals(0, before.compareTo(user(server).get("balance").getAsBigDecimal()));
    }
}
