/*
 * Shows the product module's loan information screen, first passing this screen's Intent to
 * ProgramScreens.handOn with a null second argument, before the parent's onCreate runs.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 借款信息: the program's screen of that job, started with this version's extras. */
public class PlanLoanDetailActivity extends com.sollelia.sollelia.module.product.activity.BorrowingInformationDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
