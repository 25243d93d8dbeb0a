package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 绑定账号: a screen the middle version starts that its code does not hold, in its plainest form. */
public class BindingAccountActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "绑定账号";
    }
}
