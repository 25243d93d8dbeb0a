package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 支持银行: a screen the middle version starts that its code does not hold, in its plainest form. */
public class SupportedBanksActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "支持银行";
    }
}
