package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 退出计划: a screen the middle version starts that its code does not hold, in its plainest form. */
public class QuitPlanActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "退出计划";
    }
}
