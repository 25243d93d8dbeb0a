package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 切换账号: a screen the middle version starts that its code does not hold, in its plainest form. */
public class SwitchAccountActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "切换账号";
    }
}
