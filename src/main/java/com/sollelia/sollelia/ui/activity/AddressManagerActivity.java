package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 收货地址: a screen the middle version starts that its code does not hold, in its plainest form. */
public class AddressManagerActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "收货地址";
    }
}
