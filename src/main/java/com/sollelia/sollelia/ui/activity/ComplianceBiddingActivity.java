package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.PlainScreenActivity;

/** 项目详情: a screen the middle version starts that its code does not hold, in its plainest form. */
public class ComplianceBiddingActivity extends PlainScreenActivity {

    @Override
    protected String getPlainTitle() {
        return "项目详情";
    }
}
