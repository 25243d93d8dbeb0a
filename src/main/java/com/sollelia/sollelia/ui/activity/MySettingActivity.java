package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 个人信息: the program's screen of that job, started with this version's extras. */
public class MySettingActivity extends com.sollelia.sollelia.module.user.activity.MemberInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
