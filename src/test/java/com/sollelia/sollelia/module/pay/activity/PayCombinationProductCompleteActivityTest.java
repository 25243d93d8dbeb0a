/*
 * Launches the combination completion screen with the result of a real authorize investment. It
 * scrolls the product list to its last item, the footer, where the first booking detail's value
 * must show. Its complete button must then start the order list titled for entrusted projects. A
 * second test launches the screen with no result and expects the button to still get a click
 * listener.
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

/** The combination completion screen lists the booking details in its footer and leads on to the orders. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayCombinationProductCompleteActivityTest extends SignedIn {
    @Test
    public void listsTheBookingAndOpensTheOrders() throws Exception {
        // The result comes from an investment made through the pay flow, so the booking details
        // match what the server returned.
        InvestResult result = (InvestResult) params(investInAuthorizeProduct()).get("investResult");
        PayCombinationProductCompleteActivity screen = launch(PayCombinationProductCompleteActivity.class,
                map("investResult", result), "AUTHORIZE");
        run(300);
        View root = screen.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_products);
        // The footer is the adapter's last item, at item count minus one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the footer
        run(200);
        // Only the value of the first entry of the first booking row is checked.
        Map.Entry<String, String> first = result.getBookingDetails().get(0).entrySet().iterator().next();
        assertNotNull(findText(root, first.getValue()));

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.bt_complete));
        // The order list must be started; the main screen's class name is given alongside it.
        Intent orders = startedScreen("com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", "com.sollelia.sollelia.activity.MainActivity");
        assertEquals("委托项目", params(orders).get("title"));
    }

    @Test
    public void opensWithoutAnInvestResult() throws Exception {
        // An empty map means no investResult extra; the listener shows the screen finished setting
        // up without one.
        PayCombinationProductCompleteActivity screen = launch(PayCombinationProductCompleteActivity.class, map(), "AUTHORIZE");
        run(300);
        assertTrue(screen.findViewById(R.id.bt_complete).hasOnClickListeners());
    }
}
