/*
 * Checks that the order-remark screen sends the typed remark for the order it was opened with and
 * then finishes. It signs in before each test against a fresh AppServer and opens the screen with
 * the params a caller passes.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.product.activity.OrderRemarkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderRemarkActivityTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        // Signed in before every test, because the remark request needs a session.
        ProductTests.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /** A remark typed on an order is saved for that order, and the screen closes. */
    @Test
    public void remarkIsSavedForTheOrder() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", "5001");
        params.put("orderType", "AUTHORIZE");
        // An empty remark param makes the screen start with nothing saved, so the text found in
        // the request can only be the one typed here.
        params.put("remark", "");
        OrderRemarkActivity screen = ProductTests.open(OrderRemarkActivity.class, params, null, 300);
        ((EditText) screen.findViewById(R.id.et_remark)).setText("养老用");
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.bt_commit));
        // Gives the save request and its response time to complete before the screen's state is
        // checked.
        PayTests.run(1500);

        assertTrue(ProductTests.requested(server, "autorder/saveremark"));
        // The typed remark must appear in a logged request line, which shows that it was sent to
        // the server.
        assertTrue(ProductTests.requested(server, "养老用"));
        // isFinishing is true once the screen has called finish after a successful save.
        assertTrue(screen.isFinishing());
    }
}
