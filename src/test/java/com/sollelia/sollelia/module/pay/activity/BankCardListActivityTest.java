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

/** P14: the bank card list hands the chosen card back to the withdrawal, and unbinds a card with the pay password. */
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
