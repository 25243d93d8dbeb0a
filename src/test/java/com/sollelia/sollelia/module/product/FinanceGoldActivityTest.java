/*
 * Opens the trial-money page while signed in and checks two ways out of it. Touching the coupon
 * count's label starts the coupon list, and touching the only order row starts the order detail
 * with that order's id. The detail screen is then built from that same intent so that its load
 * request can be seen reaching the server.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.user.MineTabTest;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.product.activity.FinanceGoldActivity;
import com.sollelia.sollelia.module.product.activity.FinanceGoldInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FinanceGoldActivityTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        ProductTests.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /** The trial-money page's coupon row, touched where it is drawn, opens the coupon list; an order opens its detail, which loads that order. */
    @Test
    public void orderRowOpensItsDetail() throws Exception {
        FinanceGoldActivity screen = ProductTests.open(FinanceGoldActivity.class, null, null, 1500);
        BaseQuickAdapter<?, ?> list = ProductTests.listOf(screen.getWindow().getDecorView());
        // The served data holds one order, so the row touched below is that order.
        assertEquals(1, list.getData().size());
        MineTabTest.touch(screen, PayTests.findText(screen.getWindow().getDecorView(), "优惠券(张)"));
        // The coupon screen is matched by its class name as a string, since its class is not
        // imported here.
        assertEquals("com.sollelia.sollelia.module.user.activity.CouponActivity", PayTests.nextStarted(500).getComponent().getClassName());

        // The header count turns data index 0 into the first order's recycler position.
        MineTabTest.touch(screen, com.sollelia.sollelia.module.home.HepTests.rowInSight(list.getRecyclerView(), list.getHeaderLayoutCount()));
        Intent next = PayTests.nextStarted(500);
        assertEquals(FinanceGoldInfoActivity.class.getName(), next.getComponent().getClassName());
        // Order 5003 is the id that the detail request path must carry later.
        assertEquals("5003", ProductTests.params(next).get("orderId"));
        // Robolectric does not start the intent itself, so the detail screen is built from it
        // here; setup takes that screen through to resumed.
        Robolectric.buildActivity(FinanceGoldInfoActivity.class, next).setup();
        PayTests.run(1000);
        // The request path carries the id from the intent, showing that the detail screen loaded
        // that order.
        assertTrue(ProductTests.requested(server, "taste/order/detail/5003"));
    }
}
