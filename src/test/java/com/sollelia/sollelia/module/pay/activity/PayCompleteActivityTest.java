/*
 * Launches the payment completion screen with a real investment result and the ACTIVE type. Every
 * booking row's first key must show, and the "查看我的投标" action must start the order list for that
 * same goods type. A second test checks the action still shows when the screen opens without a
 * result.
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
import com.sollelia.sollelia.module.lib.core.model.InvestResult;

import java.util.Map;

/** The payment completion screen lists the booking details and leads on to the user's orders. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayCompleteActivityTest extends SignedIn {
    @Test
    public void listsTheBookingAndOpensTheOrders() throws Exception {
        InvestResult result = (InvestResult) params(investInAuthorizeProduct()).get("investResult");
        PayCompleteActivity screen = launch(PayCompleteActivity.class, map("investResult", result), "ACTIVE");
        run(300);
        View root = screen.getWindow().getDecorView();
        // Unlike the combination screen's test, this one checks the key of the first entry in
        // every row.
        for (Map<String, String> row : result.getBookingDetails()) {
            Map.Entry<String, String> first = row.entrySet().iterator().next();
            assertNotNull(first.getKey(), findText(root, first.getKey()));
        }
        TextView action = (TextView) findText(root, "查看我的投标");
        assertNotNull(action);

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, action);
        Intent orders = startedScreen("com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", "com.sollelia.sollelia.activity.MainActivity");
        // The goodsType extra carries on the ACTIVE type the screen was launched with.
        assertEquals("ACTIVE", params(orders).get("goodsType"));
    }

    @Test
    public void opensWithoutAnInvestResult() throws Exception {
        // With no investResult extra, the action must still be shown.
        PayCompleteActivity screen = launch(PayCompleteActivity.class, map(), "ACTIVE");
        run(300);
        assertNotNull(findText(screen.getWindow().getDecorView(), "查看我的投标"));
    }
}
