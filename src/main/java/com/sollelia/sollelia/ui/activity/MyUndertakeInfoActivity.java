package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 承接详情: a bought 散标债权 (the "applyKey" extra) of the exited list's transfers; written in its plainest form. */
public class MyUndertakeInfoActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "承接详情";
    }
}
