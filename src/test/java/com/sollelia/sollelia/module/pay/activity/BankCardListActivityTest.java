/*
 * Covers two card-list flows. The first starts the whole app, goes from the mine tab to the
 * withdrawal and into the card list. It picks a second card added to the server data, then
 * withdraws 500 to it. It checks that the list closed back onto the same withdrawal, that the
 * balance dropped and that the fund record names the card's last four digits. The second unbinds
 * the user's card from the list with the pay password and expects the card removed from the
 * server.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.sollelia.server.PayServerData;

import java.util.Arrays;

/** From the launcher, the mine tab's 提现; the bank card list hands the chosen card back to the withdrawal, which withdraws to it; it unbinds a card with the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankCardListActivityTest extends SignedIn {
    @Test
    public void selectsTheCardForTheWithdrawal() throws Exception {
        // a second card of the user's, not the default one the withdrawal opens with
        com.google.gson.JsonObject second = PayServerData.find(server, "cards", "cardNumber", "6225880000001234").deepCopy();
        second.addProperty("cardNumber", "6225880000002468");
        second.addProperty("bankCardNo", "6225880000002468");
        second.addProperty("bankCardMantissa", "2468");
        PayServerData.coll(server, "cards").add(second);
        // Marks the guide as seen so the launch opens the main screen and not the guide.
        com.sollelia.sollelia.module.lib.core.util.SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        AppTask task = AppTask.launch();
        try {
            // 我的, 提现
            tapText(task.top().getWindow().getDecorView(), "我的");
            // settle lets the tab switch finish before the next tap looks up text in the top
            // screen.
            task.settle();
            tapText(task.top().getWindow().getDecorView(), "提现");
            WithdrawActivity withdraw = (WithdrawActivity) task.settle();
            // The withdrawal opens with the default card, the one ending 1234.
            assertTrue(runUntil(() -> "尾号1234".equals(text(withdraw.findViewById(R.id.withdraw_tv_card_suffix))), 5000));
            MineTabTest.touch(withdraw, withdraw.findViewById(R.id.withdraw_ly_card));
            BankCardListActivity list = (BankCardListActivity) task.settle();
            // Row 1 is the added card; scrollAndTouch brings it into view before the tap.
            MineTabTest.scrollAndTouch(list, HepTests.rowInSight(list.findViewById(R.id.bank_card_recycler), 1).findViewById(R.id.card_item_ly));
            task.settle();

            // back on the same withdrawal, with the chosen card, which gets the money
            assertEquals(Arrays.asList("MainActivity", "WithdrawActivity"), task.screens());
            assertEquals("尾号2468", text(withdraw.findViewById(R.id.withdraw_tv_card_suffix)));
            ((TextView) withdraw.findViewById(R.id.withdraw_et_amount)).setText("500");
            MineTabTest.touch(withdraw, withdraw.findViewById(R.id.common_button));
            assertTrue(runUntil(() -> dialog() != null && findText(dialog().getWindow().getDecorView(), "是否确认本次提现操作？") != null, 5000));
            clickInDialog("确定");
            touchPassword("123456");
            assertTrue(runUntil(() -> "提现申请成功".equals(latestToast()), 5000));
            // After withdrawing 500, the stored balance must be 49500.00; compareTo ignores the
            // scale.
            assertEquals(0, new java.math.BigDecimal("49500.00").compareTo(user(server).get("balance").getAsBigDecimal()));
            // The fund records must name the chosen card by its last four digits, 2468.
            assertTrue(PayServerData.coll(server, "fundRecords").toString().contains("提现至招商银行(2468)"));
        } finally {
            // Closes the task even when an assertion fails, so later tests do not start with the
            // app's screens still open.
            task.close();
        }
    }

    @Test
    public void unbindsTheCardWithThePayPassword() throws Exception {
        BankCardListActivity screen = launch(BankCardListActivity.class, null, null);
        assertTrue(runUntil(() -> screen.findViewById(R.id.card_item_ly) != null, 5000));

        MineTabTest.touch(screen, screen.findViewById(R.id.card_item_ly));
        clickInDialog("解绑银行卡");
        // The password dialog follows the unbind validation request, so the test waits for both
        // the dialog and that request.
        assertTrue(runUntil(() -> dialog() != null && server.requests().stream().anyMatch(r -> r.startsWith("GET /app/my/unbankvalidate/")), 5000));
        typePassword("123456");
        assertTrue(runUntil(() -> "银行卡解绑成功".equals(latestToast()), 5000));
        // find gives null once the card record is gone from the server.
        assertEquals(null, PayServerData.find(server, "cards", "cardNumber", "6225880000001234"));
    }
}
