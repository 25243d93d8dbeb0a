package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 修改手机号: a screen the middle version starts that its code does not hold, in its plainest form. */
public class MyPhoneUpdateActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "修改手机号";
    }
}
