package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 更多: a screen the middle version starts that its code does not hold, in its plainest form. */
public class MyMoreActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "更多";
    }
}
