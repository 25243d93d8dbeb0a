/*
 * Screen with a back button that shows the transfer product introduction from its static layout
 * under the title "产品介绍"; it loads no data and handles no clicks.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;

/**
 * 转让介绍
 */
public class TransferInfo1Activity extends BaseActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_info1;
    }

    @Override
    public void initView() {
        setActionBarTitle("产品介绍");

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
