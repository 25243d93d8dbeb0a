/*
 * Shows the product module's lend detail list, first passing the Intent to ProgramScreens.handOn
 * with lean_type_instalment as the second argument, before the parent's onCreate.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 分期还款的出借明细: the program's screen of that job, started with this version's extras. */
public class RepaymentLoanListActivity extends com.sollelia.sollelia.module.product.activity.LendDetailListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), "lean_type_instalment");
        super.onCreate(savedInstanceState);
    }
}
