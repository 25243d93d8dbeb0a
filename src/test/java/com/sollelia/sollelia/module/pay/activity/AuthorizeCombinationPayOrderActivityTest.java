/*
 * Walks from the portfolio list through the plan screen to AuthorizeCombinationPayOrderActivity,
 * launching each screen from the intent the previous one actually started. On the pay page it
 * checks the minimum amount and the combined interest, then pays with the pay password. Afterwards
 * it checks that the completion result lists two products, that the user's balance fell by exactly
 * 2000, and that the server holds two 1000.00 orders for this user created today.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.product.activity.GroupFinanceActivity;
import com.sollelia.sollelia.module.product.activity.GroupFinanceProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * A portfolio bought as the program offers it (AI portfolios, the plan, its buy button): the pay order page
 * shows what its members earn on their shares, and paying buys each member at its share.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorizeCombinationPayOrderActivityTest extends SignedIn {
    @Test
    public void buysEachMemberOfThePortfolioAtItsShare() throws Exception {
        GroupFinanceActivity portfolios = launch(GroupFinanceActivity.class, null, null);
        // 1.5 s of program time lets the list load before its button is used.
        run(1500);
        // Drops starts made while loading, so the next nextStarted returns the one caused by the
        // button.
        clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(portfolios, portfolios.findViewById(com.sollelia.sollelia.module.product.R.id.btn_ok));
        // nextStarted returns null if the button started nothing within 1 s, and launch then
        // fails.
        GroupFinanceProgramActivity program = launch(GroupFinanceProgramActivity.class, nextStarted(1000));
        run(1500);
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(program, program.findViewById(com.sollelia.sollelia.module.product.R.id.program_button));
        Intent next = nextStarted(1000);
        assertEquals(AuthorizeCombinationPayOrderActivity.class.getName(), next.getComponent().getClassName());

        // Launched with the captured intent, so the screen gets the params the plan screen put
        // into it.
        AuthorizeCombinationPayOrderActivity screen = launch(AuthorizeCombinationPayOrderActivity.class, next);
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        assertTrue(text(confirm), runUntil(() -> text(confirm).startsWith("确认支付"), 8000));
        // the least the portfolio takes: 2000, 1000 each into 101 (8.5%, 90 days) and 102 (9.6%, 180 days)
        assertEquals("确认支付2000.00元", text(confirm));
        // Read with no further wait, so the interest must already be filled in when the amount
        // appears.
        assertEquals("预计利息：68.29元", text(screen.findViewById(R.id.tv_expect_interest)));
        // The balance is read from the server before paying, for the comparison after it.
        BigDecimal before = user(server).get("balance").getAsBigDecimal();

        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(R.id.as_agreement)).setChecked(true);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, confirm);
        typePassword("123456");

        Intent done = nextStarted(8000);
        assertEquals(PayCompleteInvestActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, ((InvestResult) params(done).get("investResult")).getProductList().size());
        // compareTo ignores scale, so 2000 and 2000.00 are equal; zero means the balance after
        // equals the balance before minus 2000.
        assertEquals(0, before.subtract(new BigDecimal("2000")).compareTo(user(server).get("balance").getAsBigDecimal()));
        // LocalDate.now().toString() gives yyyy-MM-dd, which must prefix createTime; only this
        // user's 1000.00 orders are counted, one per member.
        assertEquals(2, PayServerData.coll(server, "orders").asList().stream()
                .filter(o -> "1000.00".equals(o.getAsJsonObject().get("amount").getAsString()) && USER_ID.equals(o.getAsJsonObject().get("userId").getAsString())
                        && o.getAsJsonObject().get("createTime").getAsString().startsWith(java.time.LocalDate.now().toString())).count());
    }
}
