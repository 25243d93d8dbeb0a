package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.product.activity.QuitPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuitPlanActivityTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        ProductTests.signIn(server, "13800000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** P8: the exit screen shows the order's exit figures; confirming applies the exit. */
    @Test
    public void confirmedExitIsApplied() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", "5001");
        QuitPlanActivity screen = ProductTests.open(QuitPlanActivity.class, params, null, 1000);
        assertTrue(ProductTests.findText(screen.getWindow().getDecorView(), "安心委托 90天") != null);
        assertFalse(ProductTests.requested(server, "plan/order/exitApply"));

        screen.findViewById(R.id.btn).performClick();
        ProductTests.tapDialogButton("确定");
        PayTests.run(1000);
        assertTrue(ProductTests.requested(server, "plan/order/exitApply/5001"));
    }
}
