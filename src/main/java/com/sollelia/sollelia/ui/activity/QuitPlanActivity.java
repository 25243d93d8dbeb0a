package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 退出计划: the program's screen of that job, started with this version's extras. */
public class QuitPlanActivity extends com.sollelia.sollelia.module.product.activity.QuitPlanActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
