package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 商品详情: a screen the middle version starts that its code does not hold, in its plainest form. */
public class CommodityDetailsActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "商品详情";
    }
}
