package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;

/**
 * 债权详情: a screen the middle version starts that its code does not hold. Written in its
 * plainest form: its title and the extras it was started with.
 */
public class AutoBidDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.mid_b_activity_plain;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("债权详情");
        Bundle extras = getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        if (extras != null) for (String key : extras.keySet()) text.append(key).append(": ").append(extras.get(key)).append('\n');
        ((TextView) findViewById(R.id.tv_plain_content)).setText(text);
    }

    @Override
    public void onClick(View v) {
    }
}
