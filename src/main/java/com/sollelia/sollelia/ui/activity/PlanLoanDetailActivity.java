package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 借款详情: a screen the middle version starts that its code does not hold, in its plainest form. */
public class PlanLoanDetailActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "借款详情";
    }
}
