package com.sollelia.sollelia.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;

/**
 * A screen the middle version starts that its code does not hold, written in its plainest form: its title and the
 * extras it was started with.
 */
public abstract class PlainScreenActivity extends BaseActivity {

    /** The title the screen's callers name it by. */
    protected abstract String getPlainTitle();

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
        setActionBarTitle(getPlainTitle());
        Bundle extras = getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        if (extras != null) for (String key : extras.keySet()) text.append(key).append(": ").append(extras.get(key)).append('\n');
        ((TextView) findViewById(R.id.tv_plain_content)).setText(text);
    }

    @Override
    public void onClick(View v) {
    }
}
