package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 修改手机号: the program's screen of that job, started with this version's extras. */
public class MyPhoneUpdateActivity extends com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterOneStep {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
