/*
 * Shows the user module's change account screen, passing the Intent to ProgramScreens.handOn with
 * a null second argument before the parent's onCreate.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.ui.base.ProgramScreens;

/** 切换账号: the program's screen of that job, started with this version's extras. */
public class SwitchAccountActivity extends com.sollelia.sollelia.module.user.activity.ChangeAccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }
}
