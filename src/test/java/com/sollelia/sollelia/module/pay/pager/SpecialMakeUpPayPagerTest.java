/*
 * Exercises the balance payment popup opened from a dream plan's order page. It signs in as a
 * different user from the SignedIn base class. One test pays a period from the balance: the plan's
 * count moves from 1 of 12 paid to 2 of 12, and the server balance drops by the period's 700. The
 * other test removes the user's pay password on the server, checks that the popup sends the
 * payment without a password step, and checks that the server's refusal is shown as a toast.
 */
package com.sollelia.sollelia.module.pay.pager;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.product.OrderListTest;
import com.sollelia.sollelia.module.product.ProductTests;
import com.sollelia.sollelia.module.product.activity.DreamPlanOrderActivity;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/**
 * The balance payment popup the plan order screens open: a dream plan's "立即存入" pays the period's amount
 * into the plan from the balance, and the plan counts the period paid.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialMakeUpPayPagerTest {
    /**
     * Each test starts its own server in signIn, and stopServer stops it after the test.
     */
    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = startServer();
        ProductTests.signIn(server, "13900000003");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void paysThePeriodIntoTheDreamPlanFromTheBalance() throws Exception {
        // Opens the first order on the dream finance tab; its periods are the ones paid below.
        DreamPlanOrderActivity plan = OrderListTest.openFirst(OrderListTest.orderTabs(server, "DT_DREAM_FINANCE").get(0), DreamPlanOrderActivity.class);
        View root = plan.getWindow().getDecorView();
        // The progress text confirms the plan loaded with one period paid, the baseline for the
        // count checked after paying.
        assertTrue(runUntil(() -> ProductTests.findText(root, "已累计成功转入1期，剩余11期") != null, 3000));
        ProductTests.find(root, android.widget.ScrollView.class).scrollTo(0, 100000); // 立即存入 ends the page
        run(100);
        // The button is found by its label text, so changing that label breaks this lookup.
        MineTabTest.touch(plan, ProductTests.findText(root, "立即存入"));

        // the popup opens once the risk check passes, and shows the period's amount and the balance
        assertTrue(runUntil(() -> root.findViewById(R.id.pay_tv_use_balance) != null
                && text(root.findViewById(R.id.pay_tv_use_balance)).length() > 0, 5000));
        // 700.00元 is the period's amount to pay. The balance line below is formatted with a
        // thousands separator.
        assertEquals("700.00元", text(root.findViewById(R.id.pay_tv_use_balance)));
        assertEquals("当前账户余额20,000.00元", text(root.findViewById(R.id.pay_tv_current_balance)));
        // The balance is read from the server before paying, so the later check depends on this
        // value and not on a fixed starting amount.
        BigDecimal before = PayServerData.find(server, "users", "userId", "10003").get("balance").getAsBigDecimal();

        MineTabTest.touch(plan, root.findViewById(R.id.pay_btn_next));
        // The first press, with the agreement unchecked, must stop at this toast and open no
        // password pad.
        assertEquals("请您勾选同意相关协议及说明", latestToast());
        ((AgreementsSection) root.findViewById(R.id.pay_as_agreement)).setChecked(true);
        MineTabTest.touch(plan, root.findViewById(R.id.pay_btn_next));
        // Entering the pay password sends the payment.
        touchPassword("123456");

        // The page updates to show two periods paid of twelve once the payment has gone through.
        assertTrue(runUntil(() -> ProductTests.findText(root, "已累计成功转入2期，剩余10期") != null, 5000));
        // The expected value is the earlier balance less 700. compareTo is used so that a balance
        // stored with a different scale still matches.
        assertEquals(0, before.subtract(new BigDecimal("700")).compareTo(
                PayServerData.find(server, "users", "userId", "10003").get("balance").getAsBigDecimal()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sendsThePaymentWhenTheOrderAsksForNoPassword() throws Exception {
        PayServerData.find(server, "users", "userId", "10003").remove("payPassword"); // the order then asks for no password
        DreamPlanOrderActivity plan = OrderListTest.openFirst(OrderListTest.orderTabs(server, "DT_DREAM_FINANCE").get(0), DreamPlanOrderActivity.class);
        View root = plan.getWindow().getDecorView();
        assertTrue(runUntil(() -> ProductTests.findText(root, "立即存入") != null, 3000));
        ProductTests.find(root, android.widget.ScrollView.class).scrollTo(0, 100000);
        run(100);
        MineTabTest.touch(plan, ProductTests.findText(root, "立即存入"));
        assertTrue(runUntil(() -> root.findViewById(R.id.pay_tv_use_balance) != null
                && text(root.findViewById(R.id.pay_tv_use_balance)).length() > 0, 5000));

        ((AgreementsSection) root.findViewById(R.id.pay_as_agreement)).setChecked(true);
        // No password pad is used here: this press itself sends the payment.
        MineTabTest.touch(plan, root.findViewById(R.id.pay_btn_next));
        // Polls the server's received requests for the balance pay call, proving the popup sent it
        // with no password entered.
        assertTrue(runUntil(() -> ProductTests.requested(server, "buy/authBalancepay"), 3000));
        // the stand-in refuses a user without a password, and the popup shows why
        assertTrue(runUntil(() -> "请先设置交易密码".equals(latestToast()), 3000));
    }
}
