/*
 * Checks exiting a finance plan, starting from its detail page: the exit screen shows the plan and
 * the amount that will come back, and confirming moves that amount into the user's balance. It
 * reuses OrderListTest's helpers to reach the plan's detail screen, then reads the server's stored
 * data before and after the exit.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity;
import com.sollelia.sollelia.module.product.activity.QuitPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuitPlanActivityTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        // This mobile number signs in as user 10003, who holds plan order 5008, the order checked
        // at the end.
        ProductTests.signIn(server, "13900000003");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /** A finance plan's exit, from its detail page: the exit screen shows what comes back; confirming pays it back. */
    @Test
    public void confirmedExitPaysThePlanBack() throws Exception {
        FinancePlanOrderActivity plan = OrderListTest.openFirst(OrderListTest.orderTabs(server, "FINANCEPLAN").get(0), FinancePlanOrderActivity.class);
        PayTests.clearStarted();
        // The remaining lock-days view on the detail page is the entry to the exit screen.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(plan, plan.findViewById(R.id.tv_lockdays_remain));
        Intent next = PayTests.nextStarted(1000);
        QuitPlanActivity screen = PayTests.launch(QuitPlanActivity.class, next);
        View root = screen.getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> ProductTests.findText(root, "安心计划 180天") != null, 3000));
        // principal 6000.00 and the 15.12 earned so far
        assertTrue(ProductTests.findText(root, "6,015.12元") != null);
        // The balance is read from the server before confirming, so the later check measures only
        // the amount the exit adds.
        BigDecimal before = PayServerData.find(server, "users", "userId", "10003").get("balance").getAsBigDecimal();

        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, screen.findViewById(R.id.btn));
        ProductTests.tapDialogButton("确定");
        // The result dialog must state the amount that was returned, the same 6015.12 shown on the
        // exit screen.
        assertTrue(PayTests.runUntil(() -> ProductTests.findText(PayTests.dialog().getWindow().getDecorView(),
                "退出成功，6015.12元已回到账户余额") != null, 3000));
        // compareTo ignores scale, so 6015.12 and 6015.120 count as equal; for example, a balance
        // of 1000.00 must become 7015.12.
        assertEquals(0, before.add(new BigDecimal("6015.12")).compareTo(PayServerData.find(server, "users", "userId", "10003").get("balance").getAsBigDecimal()));
        // The exited order's state on the server is now EXITED.
        assertEquals("EXITED", PayServerData.find(server, "orders", "orderId", "5008").get("state").getAsString());
    }
}
