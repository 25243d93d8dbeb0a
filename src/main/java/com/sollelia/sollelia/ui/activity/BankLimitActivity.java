package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 银行限额: a screen the middle version starts that its code does not hold, in its plainest form. */
public class BankLimitActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "银行限额";
    }
}
