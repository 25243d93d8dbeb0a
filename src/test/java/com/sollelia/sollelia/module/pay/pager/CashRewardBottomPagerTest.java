/*
 * Checks the UP-coin popup on the authorize pay order page. The amount typed into its field is cut
 * to the smaller of what the order permits and what the user holds, and committing it lowers the
 * confirm button's total. Both tests open the same order page and reach the field through
 * openUpCoins, which scrolls to the row, touches it and waits for the popup's field to exist.
 */
package com.sollelia.sollelia.module.pay.pager;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UP-coin popup of the pay order page: the amount is held to what the order allows and lowers the payment. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashRewardBottomPagerTest extends SignedIn {
    @Test
    public void usesTheUpCoinsTheOrderAllows() throws Exception {
        AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        // This is the full order total before any UP coins are applied, the baseline for the drop
        // checked below.
        assertEquals("确认支付100.00元", text(confirm));

        TextView amount = openUpCoins(screen);
        // 1% of 100 yuan may be paid with UP coins, though the user holds 30
        amount.setText("5");
        assertEquals("1.00", text(amount));
        // The commit button belongs to the popup, so it is looked up from the window's decor view.
        screen.getWindow().getDecorView().findViewById(R.id.btn_use_commit).performClick();

        // The payable falls by the 1.00 used, from 100.00 to 99.00. The button's text is passed as
        // the failure message so a wrong total shows in the report.
        assertTrue(text(confirm), runUntil(() -> "确认支付99.00元".equals(text(confirm)), 5000));
    }

    @Test
    public void holdsTheAmountToABalanceBelowOneYuan() throws Exception {
        // This edits the signed-in user's record on the server before the page opens, so the page
        // loads the lowered balance.
        com.sollelia.server.PayServerData.find(server, "users", "userId", USER_ID).addProperty("redbagBalance", "0.50");
        AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        TextView confirm = screen.findViewById(R.id.bb_confirm);

        TextView amount = openUpCoins(screen);
        // the user holds 0.50 in UP coins, under the 1 yuan the field otherwise raises an amount to
        amount.setText("5");
        assertEquals("0.50", text(amount));
    }

    /** Opens the UP-coin popup from the pay order and gives its amount field. */
    private static TextView openUpCoins(AuthorizePayOrderActivity screen) throws Exception {
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.lrl_cash_reward));
        View popup = screen.getWindow().getDecorView();
        // The field exists only after the popup inflates, so it is polled for up to 2 seconds.
        assertTrue(runUntil(() -> popup.findViewById(R.id.et_use_amount) != null, 2000));
        TextView amount = popup.findViewById(R.id.et_use_amount);
        return amount;
    }
}
