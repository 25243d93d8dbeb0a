package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.product.activity.ApplyForTransferBindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyForTransferBindActivityTest {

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

    /** P9: an 11-digit recipient number is checked with the server, which names the recipient. */
    @Test
    public void recipientNumberShowsTheRecipient() throws Exception {
        ApplyForTransferBindActivity screen = ProductTests.open(ApplyForTransferBindActivity.class, null, null, 300);
        EditText phone = screen.findViewById(R.id.apply_phone);
        phone.setText("1390000000");
        PayTests.run(500);
        assertTrue(!screen.findViewById(R.id.apply_bind_btn).isEnabled());

        phone.setText("13900000003");
        PayTests.run(1000);
        assertTrue(ProductTests.requested(server, "recipientMobile=13900000003"));
        assertEquals("*明", ((TextView) screen.findViewById(R.id.apply_bind_name)).getText().toString());
        assertTrue(screen.findViewById(R.id.apply_bind_btn).isEnabled());
    }
}
