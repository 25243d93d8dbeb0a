package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 设置: a screen the middle version starts that its code does not hold, in its plainest form. */
public class MySettingActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "设置";
    }
}
