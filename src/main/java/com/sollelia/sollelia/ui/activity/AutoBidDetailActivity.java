/*
 * Opens the product module's lend detail under this package's name, handing its intent on with the
 * "lean_type_Authorize" value before the inherited screen is built.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 自动投标的项目详情: the program's screen of that job, started with this version's extras. */
public class AutoBidDetailActivity extends com.sollelia.sollelia.module.product.activity.LendDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), "lean_type_Authorize");
        super.onCreate(savedInstanceState);
    }
}
