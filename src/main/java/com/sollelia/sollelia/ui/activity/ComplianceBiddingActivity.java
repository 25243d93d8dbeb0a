package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 合规散标: the program's screen of that job, started with this version's extras. */
public class ComplianceBiddingActivity extends com.sollelia.sollelia.module.product.activity.SubjectDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
