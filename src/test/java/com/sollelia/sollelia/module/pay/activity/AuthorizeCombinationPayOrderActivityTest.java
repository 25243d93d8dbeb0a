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

/** P2: a combination product's pay order page shows the expected interest the order info carries. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeCombinationPayOrderActivityTest extends SignedIn {
    @Test
    public void showsTheExpectedInterestOfTheOrderInfo() throws Exception {
        AuthorizeCombinationPayOrderActivity screen = launch(AuthorizeCombinationPayOrderActivity.class,
                map("goodsId", "101", "goodsType", "AUTHORIZE", "orderAmount", "0"), "AUTHORIZE");
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        assertTrue(text(confirm), runUntil(() -> text(confirm).startsWith("确认支付"), 8000));
        // 100 yuan for 90 days at 8.5%: the server's order info says 2.09
        assertEquals("预计利息：2.09元", text(screen.findViewById(R.id.tv_expect_interest)));
    }
}
