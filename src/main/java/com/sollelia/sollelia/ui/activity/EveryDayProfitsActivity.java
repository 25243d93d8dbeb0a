/*
 * Runs the parent daily-profits screen unchanged, except that its intent first goes through
 * ProgramScreens.handOn.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 每日收益: the program's screen of that job, started with this version's extras. */
public class EveryDayProfitsActivity extends com.sollelia.sollelia.module.product.activity.EveryDayProfitsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the parent reads the intent as handOn leaves it.
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
