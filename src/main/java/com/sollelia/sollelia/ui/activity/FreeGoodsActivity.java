package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 免费领商品的订单详情: the program's screen of that job, started with this version's extras. */
public class FreeGoodsActivity extends com.sollelia.sollelia.module.product.activity.LeadsOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the message list opens a bought order with no isExit: it is held, not exited
        if (!getIntent().hasExtra("isExit")) getIntent().putExtra("isExit", false);
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
