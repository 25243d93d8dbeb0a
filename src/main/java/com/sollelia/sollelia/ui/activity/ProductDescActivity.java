package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 产品说明: a screen the middle version starts that its code does not hold, in its plainest form. */
public class ProductDescActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "产品说明";
    }
}
