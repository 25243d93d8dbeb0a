/*
 * Adds to the server data a transfer offer of order 5005 made to the signed-in user, then opens
 * the list of offers. Tapping the offer row must start the undertake pay screen with that offer's
 * id. Paying there with the right password must charge the transfer price and open the completion
 * screen. A second test calls the item click for the transferor's header row directly and expects
 * no screen to start. Both tests share openOffers, which adds the offer and waits until the list
 * holds its two items.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.google.gson.JsonObject;
import com.sollelia.server.PayServerData;

import java.util.ArrayList;
import java.util.Collections;

/** A discounted transfer offered to the user, picked from the list of offers, is undertaken from the balance. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UndertakePayOrderActivityTest extends SignedIn {
    @Test
    public void undertakesTheTransferAndOpensTheCompletion() throws Exception {
        // the list of transfers offered to the user: 2900.00 for 3000.00 lent and 27.95 earned, 9.58折
        com.sollelia.sollelia.module.product.activity.UndertakeListActivity offers = openOffers();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = com.sollelia.sollelia.module.product.ProductTests.listOf(offers.getWindow().getDecorView());
        // Row 1 is the offer under the transferor's header and shows its discount.
        assertTrue(findText(com.sollelia.sollelia.module.product.OrderListTest.row(list, 1), "9.58折") != null);
        clearStarted();
        // Adapter headers come before the data, so data row 1 sits at view position 1 plus the
        // header count.
        com.sollelia.sollelia.module.user.MineTabTest.touch(offers, com.sollelia.sollelia.module.home.HepTests.rowInSight(list.getRecyclerView(), 1 + list.getHeaderLayoutCount()));
        Intent opened = nextStarted(1000);
        // The extra is an ArrayList holding only the tapped offer's transApplyId, which makes the
        // equals with a one-item list hold.
        assertEquals(new ArrayList<>(Collections.singletonList("T900")), params(opened).get("apply_trans_ids"));
        UndertakePayOrderActivity screen = launch(UndertakePayOrderActivity.class, opened);
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        assertTrue(text(confirm), runUntil(() -> text(confirm).startsWith("确认支付"), 8000));
        // 2900.00 is the transPrice given in openOffers.
        assertEquals("确认支付2900.00元", text(confirm));
        java.math.BigDecimal before = user(server).get("balance").getAsBigDecimal();

        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(R.id.as_agreement)).setChecked(true);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, confirm);
        typePassword("123456");

        Intent next = nextStarted(8000);
        assertEquals(PayCompleteInvestActivity.class.getName(), next.getComponent().getClassName());
        // The balance drops by the transfer price, not by the lent amount.
        assertEquals(0, before.subtract(new java.math.BigDecimal("2900")).compareTo(user(server).get("balance").getAsBigDecimal()));
    }

    @Test
    public void tappingTheTransferorHeaderOpensNothing() throws Exception {
        com.sollelia.sollelia.module.product.activity.UndertakeListActivity offers = openOffers();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = com.sollelia.sollelia.module.product.ProductTests.listOf(offers.getWindow().getDecorView());
        clearStarted();
        // row 0 is the transferor's header, which carries no order; the list library reports a tap on it as an item click
        offers.onItemClick(list, com.sollelia.sollelia.module.home.HepTests.rowInSight(list.getRecyclerView(), list.getHeaderLayoutCount()), 0);
        // No screen may start after the header tap.
        assertNull(nextStarted(500));
    }

    /** A transfer of order 5005 offered to the user, and the list of offers showing it under its transferor. */
    private com.sollelia.sollelia.module.product.activity.UndertakeListActivity openOffers() throws Exception {
        // An offer record from user 10003 to the signed-in user, waiting to be accepted.
        JsonObject apply = new JsonObject();
        apply.addProperty("transApplyId", "T900");
        apply.addProperty("userId", "10003");
        apply.addProperty("recipientUserId", USER_ID);
        apply.addProperty("transOrderId", "5005");
        apply.addProperty("transPrice", "2900.00");
        apply.addProperty("transFee", "15.00");
        apply.addProperty("status", "WAITING");
        // The current time with nanoseconds zeroed, so no fraction is printed, and the ISO "T"
        // turned into a space, giving the "yyyy-MM-dd HH:mm:ss" layout.
        apply.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        PayServerData.coll(server, "transferApplies").add(apply);
        com.sollelia.sollelia.module.product.activity.UndertakeListActivity offers = launch(
                com.sollelia.sollelia.module.product.activity.UndertakeListActivity.class, null, null);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = com.sollelia.sollelia.module.product.ProductTests.listOf(offers.getWindow().getDecorView());
        // Two items: the transferor's header and the one offer under it.
        assertTrue(runUntil(() -> list.getData().size() == 2, 5000));
        return offers;
    }
}
