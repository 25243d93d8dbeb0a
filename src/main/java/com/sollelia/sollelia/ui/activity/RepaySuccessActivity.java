package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 还款成功: a screen the middle version starts that its code does not hold, in its plainest form. */
public class RepaySuccessActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "还款成功";
    }
}
