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
import com.google.gson.JsonObject;
import com.sollelia.server.PayServerData;

import java.util.ArrayList;
import java.util.Collections;

/** P5: a discounted transfer offered to the user is undertaken from the balance. */
@RunWith(RobolectricTestRunner.class)
public class UndertakePayOrderActivityTest extends SignedIn {
    @Test
    public void undertakesTheTransferAndOpensTheCompletion() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("transApplyId", "T900");
        apply.addProperty("userId", "10003");
        apply.addProperty("recipientUserId", USER_ID);
        apply.addProperty("transOrderId", "5005");
        apply.addProperty("transPrice", "2900.00");
        apply.addProperty("transFee", "15.00");
        apply.addProperty("status", "WAITING");
        PayServerData.coll(server, "transferApplies").add(apply);

        UndertakePayOrderActivity screen = launch(UndertakePayOrderActivity.class,
                map("apply_trans_ids", new ArrayList<>(Collections.singletonList("T900"))), null);
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        assertTrue(text(confirm), runUntil(() -> text(confirm).startsWith("确认支付"), 8000));
        assertEquals("确认支付2900.00元", text(confirm));
        java.math.BigDecimal before = user(server).get("balance").getAsBigDecimal();

        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(R.id.as_agreement)).setChecked(true);
        confirm.performClick();
        typePassword("123456");

        Intent next = nextStarted(8000);
        assertEquals(PayCompleteInvestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, before.subtract(new java.math.BigDecimal("2900")).compareTo(user(server).get("balance").getAsBigDecimal()));
    }
}
