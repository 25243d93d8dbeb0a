package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean;

/** P14: the bank card list hands the chosen card back to the withdrawal, which withdraws to it, and unbinds a card with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest extends SignedIn {
    @Test
    public void selectsTheCardForTheWithdrawal() throws Exception {
        org.robolectric.android.controller.ActivityController<WithdrawActivity> withdrawScreen = org.robolectric.Robolectric
                .buildActivity(WithdrawActivity.class, intent(WithdrawActivity.class, map("type_account_balance", "50000.00"), null)).setup();
        WithdrawActivity withdraw = withdrawScreen.get();
        assertTrue(runUntil(() -> "招商银行".equals(text(withdraw.findViewById(R.id.withdraw_tv_bank_name))), 5000));
        withdraw.findViewById(R.id.withdraw_ly_card).performClick();
        Intent open = nextStarted(2000);
        assertEquals(BankCardListActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
        withdrawScreen.pause().stop().destroy();

        BankCardListActivity screen = launch(BankCardListActivity.class, open);
        assertTrue(runUntil(() -> screen.findViewById(R.id.card_item_ly) != null, 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_item_iv_tag).getVisibility()); // the card in use is ticked
        screen.findViewById(R.id.card_item_ly).performClick();
        run(500);
        assertTrue(screen.isFinishing());

        // the withdrawal opens again with the chosen card
        Intent back = nextStarted(2000);
        assertEquals(WithdrawActivity.class.getName(), back.getComponent().getClassName());
        WithdrawBankCardBean card = (WithdrawBankCardBean) params(back).get("type_card_info");
        assertEquals("6225880000001234", card.getCardNumber());

        // and withdraws to it, up to what the card takes, also after the user leaves the page and comes back
        org.robolectric.android.controller.ActivityController<WithdrawActivity> againScreen = org.robolectric.Robolectric.buildActivity(WithdrawActivity.class, back).setup();
        WithdrawActivity again = againScreen.get();
        assertTrue(runUntil(() -> text(again.findViewById(R.id.withdraw_tv_bank_card_info)).contains("50,000.00"), 5000));
        againScreen.pause().stop().start().resume();
        assertEquals("该卡最高可提现金额50,000.00元", text(again.findViewById(R.id.withdraw_tv_bank_card_info)));
        ((TextView) again.findViewById(R.id.withdraw_et_amount)).setText("300");
        again.findViewById(R.id.common_button).performClick();
        assertTrue(runUntil(() -> dialog() != null && findText(dialog().getWindow().getDecorView(), "是否确认本次提现操作？") != null, 5000));
        clickInDialog("确定");
        typePassword("123456");
        assertTrue(runUntil(() -> "提现申请成功".equals(latestToast()), 5000));
        assertEquals(0, new java.math.BigDecimal("49700.00").compareTo(user(server).get("balance").getAsBigDecimal()));
    }

    @Test
    public void unbindsTheCardWithThePayPassword() throws Exception {
        BankCardListActivity screen = launch(BankCardListActivity.class, null, null);
        assertTrue(runUntil(() -> screen.findViewById(R.id.card_item_ly) != null, 5000));

        screen.findViewById(R.id.card_item_ly).performClick();
        run(100);
        clickInDialog("解绑银行卡");
        assertTrue(runUntil(() -> dialog() != null && server.requests().stream().anyMatch(r -> r.startsWith("GET /app/my/unbankvalidate/")), 5000));
        typePassword("123456");
        assertTrue(runUntil(() -> "银行卡解绑成功".equals(latestToast()), 5000));
        assertEquals(null, PayServerData.find(server, "cards", "cardNumber", "6225880000001234"));
    }
}
