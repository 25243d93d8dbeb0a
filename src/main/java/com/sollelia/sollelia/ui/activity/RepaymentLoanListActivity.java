package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 债权列表 of a loan repayment: a screen the middle version starts that its code does not hold, in its plainest form. */
public class RepaymentLoanListActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "债权列表";
    }
}
