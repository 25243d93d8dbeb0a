package com.sollelia.sollelia.module.pay.pager;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * P6: the balance payment popup the plan order screens open (as DreamPlanOrderActivity does: goodsId, goodsType,
 * orderAmount), here on a pay screen for a product the server stand-in sells.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMakeUpPayPagerTest extends SignedIn {
    @Test
    public void paysTheOrderFromTheBalance() throws Exception {
        RechargeActivity host = launch(RechargeActivity.class, null, null);
        PagerPopupHelper popup = new PagerPopupHelper(host, new SpecialMakeUpPayPager(host));
        List<Object> results = new ArrayList<>();
        popup.setPagerListener(results::add);
        popup.showWithInfo(map("goodsId", "101", "goodsType", "AUTHORIZE", "orderAmount", "100"));
        View root = host.getWindow().getDecorView();
        TextView orderAmount = root.findViewById(R.id.pay_tv_use_balance);
        assertTrue(runUntil(() -> text(orderAmount).length() > 0, 5000));
        assertEquals("100.00元", text(orderAmount));
        BigDecimal before = user(server).get("balance").getAsBigDecimal();

        root.findViewById(R.id.pay_btn_next).performClick();
        assertEquals("请您勾选同意相关协议及说明", latestToast());
        ((AgreementsSection) root.findViewById(R.id.pay_as_agreement)).setChecked(true);
        root.findViewById(R.id.pay_btn_next).performClick();
        typePassword("123456");

        assertTrue(runUntil(() -> results.contains("Refresh"), 5000));
        assertEquals(0, before.subtract(new BigDecimal("100")).compareTo(user(server).get("balance").getAsBigDecimal()));
    }
}
