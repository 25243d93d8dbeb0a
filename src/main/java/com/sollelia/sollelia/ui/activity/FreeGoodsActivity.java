/*
 * Shows the parent order-detail screen for a free-goods order, with the intent's isExit extra
 * defaulting to false and handOn applied before the parent starts. Taps on the goods row open
 * FreeGoodsDetailActivity for the same order id; every other tap is left to the parent's handling.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 免费领商品的订单详情: the program's screen of that job, started with this version's extras. */
public class FreeGoodsActivity extends com.sollelia.sollelia.module.product.activity.LeadsOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the message list opens a bought order with no isExit: it is held, not exited
        if (!getIntent().hasExtra("isExit")) getIntent().putExtra("isExit", false);
        // This runs after the default is put, so both handOn and the parent see an isExit extra.
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // the goods row opens this version's own detail of the goods, whose 再次购买 opens this version's goods page
        if (v.getId() == R.id.rl_goods_order) startActivity(new Intent(this, FreeGoodsDetailActivity.class).putExtra("orderId", String.valueOf(getParamsMap().get("orderId"))));
        else super.onClick(v);
    }
}
