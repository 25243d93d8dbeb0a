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
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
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

    /** 申请1V1转让 from the entry picture of 委托出借, shown while an order may be transferred: the recipient is bound after the pay password. */
    @Test
    public void entryPictureBindsTheRecipient() throws Exception {
        com.sollelia.sollelia.AppTask task = OrderListTest.launchToMine();
        PayTests.tapText(task.top().getWindow().getDecorView(), "委托出借");
        android.app.Activity orders = task.settle();
        com.sollelia.sollelia.module.user.MineTabTest.touch(orders, orders.findViewById(R.id.product_list_iv_entry));
        ApplyForTransferBindActivity screen = (ApplyForTransferBindActivity) task.settle();
        EditText phone = screen.findViewById(R.id.apply_phone);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, phone);
        phone.setText("13900000003");
        assertTrue(PayTests.runUntil(() -> "*明".equals(PayTests.text(screen.findViewById(R.id.apply_bind_name))), 3000));
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, screen.findViewById(R.id.apply_bind_btn));
        PayTests.typePassword("123456");
        assertTrue(PayTests.runUntil(() -> "申请成功,请至委托项目详情页发起1V1转让".equals(com.sollelia.sollelia.module.home.HepTests.latestToast()), 3000));
        assertEquals("10003", PayTests.user(server).get("transRecipientUserId").getAsString());
        assertEquals(orders, task.settle());
        task.close();
    }
}
