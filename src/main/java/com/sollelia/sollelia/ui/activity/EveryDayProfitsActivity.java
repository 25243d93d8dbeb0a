package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 每日收益: a screen the middle version starts that its code does not hold, in its plainest form. */
public class EveryDayProfitsActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "每日收益";
    }
}
