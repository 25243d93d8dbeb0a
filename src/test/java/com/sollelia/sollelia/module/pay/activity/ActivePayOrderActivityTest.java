/*
 * Buys subject product 201 through ActivePayOrderActivity, after fetching the product from the
 * same endpoint its detail page uses. The screen is fixed at 360x640 dp so scrolling and touching
 * land where the layout puts the button. The test waits for the page to show its amount and
 * expected interest, ticks the agreements, touches confirm and types the pay password. It then
 * checks that the completion screen starts with type ACTIVE and that the server's latest order
 * carries the same expected income the page showed.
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
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.pay.model.SubjectProduct;

/** A subject product bought from its detail page's data, with the expected interest of its repay type (the order's). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivePayOrderActivityTest extends SignedIn {
    @Test
    public void paysTheSubjectOrderAndOpensTheCompletion() throws Exception {
        // the detail page hands on the subject product it loaded
        SubjectProduct subject = GsonUtil.changeGsonToBean(getData(ApiEndpoints.actInfoDetailsUrl + "201"), SubjectProduct.class);
        // The product object travels in the params map together with id, type and amount 200, and
        // the confirm text echoes that amount as 200.00.
        ActivePayOrderActivity screen = launch(ActivePayOrderActivity.class, map("subjectProduct", subject,
                "goodsId", "201", "goodsType", "ACTIVE", "orderAmount", "200"), "ACTIVE");
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        // Waits up to 8 s for the page to load; on failure the message is the button's text at
        // that moment.
        assertTrue(text(confirm), runUntil(() -> text(confirm).startsWith("确认支付"), 8000));
        assertEquals("确认支付200.00元", text(confirm));
        assertEquals(screen.getString(R.string.pay_order_tips_active), text(screen.findViewById(R.id.tv_tips)));
        // repaid at maturity: the interest of its 120 days, as the order will have it
        assertTrue(runUntil(() -> text(screen.findViewById(R.id.tv_expect_interest)).equals("预计利息：5.91元"), 5000));
        // findText matches only shown views, so the term must be visible, not just present in the
        // tree.
        assertNotNull(findText(screen.getWindow().getDecorView(), "120天"));

        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(R.id.as_agreement)).setChecked(true);
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, confirm);
        typePassword("123456");

        // Null if nothing starts within 8 s, which makes the next line throw.
        Intent next = nextStarted(8000);
        assertEquals(PayCompleteInvestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACTIVE", next.getStringExtra(BaseActivity.EXTRA_TYPE));
        com.google.gson.JsonArray orders = com.sollelia.server.PayServerData.coll(server, "orders");
        // The last entry in "orders" is taken as the one just placed; its income string must equal
        // the page's 5.91 exactly.
        assertEquals("5.91", orders.get(orders.size() - 1).getAsJsonObject().get("expectedIncome").getAsString());
    }
}
