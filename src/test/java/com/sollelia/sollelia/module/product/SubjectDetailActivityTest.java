/*
 * Robolectric tests for the loan subject detail screen, opened for goods 201 against a fresh local
 * AppServer as a signed-in user. They read the progress bar, the rate and the labelled rows, then
 * press buy and follow the started intent to ActivePayOrderActivity. The pay page checks cover the
 * confirm button text, the expected interest and which rows it leaves out. The order amount
 * travels as a string in the intent's params, and the type extra is always ACTIVE.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar;
import com.sollelia.sollelia.module.pay.activity.ActivePayOrderActivity;
import com.sollelia.sollelia.module.product.activity.SubjectDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The fixed screen size and density keep scrolling and the touch helpers landing on the same views
 * on every run.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubjectDetailActivityTest {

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

    /**
     * Opens the screen for goods 201 and confirms that the details request for 201 reached the
     * server before a test reads any view.
     */
    private SubjectDetailActivity open201() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", "201");
        SubjectDetailActivity screen = ProductTests.open(SubjectDetailActivity.class, params, null, 1500);
        assertTrue(ProductTests.requested(server, "act/info/details/201"));
        return screen;
    }

    /** Buying a loan subject orders the amount typed, and the pay page shows what it earns over the term. */
    @Test
    public void buyOrdersTheAmountTyped() throws Exception {
        SubjectDetailActivity screen = open201();
        // 18,100 of its 50,000 are joined: the bar stands at 36%
        assertEquals(36, ProductTests.find(screen.getWindow().getDecorView(), NumberProgressBar.class).getProgress());
        // the 产品类型 row names the loan's category
        android.view.View typeRow = (android.view.View) ProductTests.findText(screen.getWindow().getDecorView(), "产品类型").getParent();
        // Searching only inside the label's parent means the category must sit in the same row as
        // 产品类型, not anywhere on the screen.
        assertTrue(ProductTests.findText(typeRow, "个人借款") != null);
        // the rate reads with its %, the 募集期's 3 with its 天 beside it
        assertTrue(ProductTests.findText(screen.getWindow().getDecorView(), "9.0%") != null);
        // The "3" found first on the screen is taken as the 募集期 value; its parent must also hold
        // "天", so the unit has to sit beside the number.
        assertTrue(ProductTests.findText((android.view.View) ProductTests.findText(screen.getWindow().getDecorView(), "3").getParent(), "天") != null);

        EditText amount = screen.findViewById(R.id.et_amount);
        // The field is touched before its text is set, as a user would focus it first.
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, amount);
        amount.setText("300");
        // Scrolls before touching because the buy button can lie below the 640dp screen.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.buy_now));
        // Waits up to 500 ms for the next activity the screen starts.
        Intent next = PayTests.nextStarted(500);
        assertEquals(ActivePayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("300", ProductTests.params(next).get("orderAmount"));
        assertEquals("ACTIVE", next.getStringExtra(BaseActivity.EXTRA_TYPE));

        // the subject repays at maturity: the pay page works the interest out over its 120 days, as the order does
        ActivePayOrderActivity pay = PayTests.launch(ActivePayOrderActivity.class, next);
        android.widget.TextView confirm = pay.findViewById(com.sollelia.sollelia.module.pay.R.id.bb_confirm);
        // The confirm text starts with 确认支付 only once the pay page has its order data, so the test
        // polls for up to 8 s before reading the interest.
        assertTrue(PayTests.runUntil(() -> PayTests.text(confirm).startsWith("确认支付"), 8000));
        // Matches 300 × 0.09 × 120 / 365 = 8.876…, shown to two places as 8.87.
        assertEquals("预计利息：8.87元", PayTests.text(pay.findViewById(com.sollelia.sollelia.module.pay.R.id.tv_expect_interest)));
        // the 出借/计息/到期 timeline is the plans' (AuthorizePayOrderActivity fills it): none stands here without its dates
        assertEquals(null, PayTests.findText(pay.getWindow().getDecorView(), "出借"));
        // its rate with its %; no 优惠券 row stands blank where the code neither fills nor opens it (only the plans' page does)
        assertTrue(PayTests.findText(pay.getWindow().getDecorView(), "9.0%") != null);
        assertEquals(null, PayTests.findText(pay.getWindow().getDecorView(), "优惠券"));
    }

    /** With nothing typed, the subject's minimum (100) is ordered and the pay page opens with it. */
    @Test
    public void buyWithNothingTypedOrdersTheMinimum() throws Exception {
        SubjectDetailActivity screen = open201();
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.buy_now));
        Intent next = PayTests.nextStarted(500);
        // With the field left empty, the subject's minimum of 100 is what goes into the order
        // params.
        assertEquals("100", ProductTests.params(next).get("orderAmount"));
        ActivePayOrderActivity pay = PayTests.launch(ActivePayOrderActivity.class, next);
        android.widget.TextView confirm = pay.findViewById(com.sollelia.sollelia.module.pay.R.id.bb_confirm);
        // Polls for the exact amount with two decimals, so the pay page must format 100 as 100.00.
        assertTrue(PayTests.runUntil(() -> PayTests.text(confirm).equals("确认支付100.00元"), 8000));
    }
}
