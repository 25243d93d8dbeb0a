/*
 * Opens the user module's third-party binding screen under this package's name, handing its intent
 * on before the inherited screen is built.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 第三方账号绑定: the program's screen of that job, started with this version's extras. */
public class BindingAccountActivity extends com.sollelia.sollelia.module.user.activity.BindThirdAccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
