/*
 * Opens the authorize-product pay screen and checks three things: the shown term and rate, the
 * agreement links, and paying from the balance with the right pay password, which must open the
 * completion screen with the AUTHORIZE type and an investment result. A second test types a lone
 * decimal point into the amount field before a real amount and expects the confirm label to format
 * that amount with two decimals.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorizePayOrderActivityTest extends SignedIn {
    @Test
    public void paysTheOrderFromTheBalanceAndOpensTheCompletion() throws Exception {
        AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        android.widget.TextView confirm = screen.findViewById(R.id.bb_confirm);
        // Reads the amount back from the label by stripping its prefix and the 元 suffix, so
        // 确认支付500.00元 gives 500.00. The balance check at the end then follows whatever amount the
        // screen starts with.
        BigDecimal paid = new BigDecimal(text(confirm).replace("确认支付", "").replace("元", ""));
        assertNotNull(findText(screen.getWindow().getDecorView(), "90天")); // the term, with its one "天"
        assertNotNull(findText(screen.getWindow().getDecorView(), "8.5%")); // the rate, with its "%"
        BigDecimal before = user(server).get("balance").getAsBigDecimal();
        // the agreements by name; each opens its page
        TextView agreements = screen.findViewById(R.id.tv_agreement);
        assertEquals("我已阅读并同意《委托出借协议》、《风险提示书》", text(agreements));
        android.text.Spanned spans = (android.text.Spanned) agreements.getText();
        // Clears the record of started screens so nextStarted below returns the page this span
        // opens and not one left over from the launch.
        clearStarted();
        // Index 1 is the second clickable span in the text, the one for the risk notice named in
        // the label above.
        spans.getSpans(0, spans.length(), android.text.style.ClickableSpan.class)[1].onClick(agreements);
        Intent page = nextStarted(500);
        assertEquals("《风险提示书》", params(page).get("title"));
        assertEquals("https://m.platform.example/html/newwap/agreement/risk.html", params(page).get("url"));

        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(R.id.as_agreement)).setChecked(true);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, confirm);
        typePassword("123456");

        Intent next = nextStarted(8000);
        assertNotNull(next);
        assertEquals(PayCompleteInvestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AUTHORIZE", next.getStringExtra(BaseActivity.EXTRA_TYPE));
        assertNotNull((InvestResult) params(next).get("investResult"));
        // The balance after paying must be the balance before minus the amount read from the
        // label.
        assertEquals(0, before.subtract(paid).compareTo(user(server).get("balance").getAsBigDecimal()));
    }

    @Test
    public void takesALoneDecimalPointWhileTheAmountIsTyped() throws Exception {
        AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        android.widget.EditText amount = ((com.sollelia.sollelia.module.pay.view.widget.NumControllerView)
                screen.findViewById(R.id.ncv_num_controller)).getEditText();
        // The lone "." is set first as an edge case; the test only goes on if the screen copes
        // with it, and then 500 must show as 500.00 on the label.
        amount.setText(".");
        amount.setText("500");
        assertTrue(text(confirm), runUntil(() -> "确认支付500.00元".equals(text(confirm)), 5000));
    }
}
