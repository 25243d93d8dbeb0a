package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 合规转让: the program's screen of that job, started with this version's extras. */
public class ComplianceTransferActivity extends com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
