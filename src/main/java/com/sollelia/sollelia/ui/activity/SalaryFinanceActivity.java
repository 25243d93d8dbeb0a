/*
 * Shows the product module's salary finance order screen, passing the Intent to
 * ProgramScreens.handOn with a null second argument before the parent's onCreate.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 工资理财的投资详情: the program's screen of that job, started with this version's extras. */
public class SalaryFinanceActivity extends com.sollelia.sollelia.module.product.activity.SalaryFinanceOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
