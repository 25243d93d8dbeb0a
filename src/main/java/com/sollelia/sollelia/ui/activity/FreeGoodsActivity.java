package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 订单详情（免费领商品订单）: a screen the middle version starts that its code does not hold, in its plainest form. */
public class FreeGoodsActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "订单详情";
    }
}
