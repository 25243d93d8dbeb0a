package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 投资详情（工薪理财投资）: a screen the middle version starts that its code does not hold, in its plainest form. */
public class SalaryFinanceActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "投资详情";
    }
}
