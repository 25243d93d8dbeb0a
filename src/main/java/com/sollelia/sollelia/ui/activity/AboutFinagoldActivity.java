/*
 * Shows a screen with a back button and a fixed title. Its bound text view takes its text from the
 * "remark" intent extra when one is supplied.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;

/**
 * 关于体验金
 */
public class AboutFinagoldActivity extends BaseActivity {


    @BindView(R.id.aboutfg_textview)
    TextView textView;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_finagold;
    }

    @Override
    public void initView() {
        setActionBarTitle("关于体验金");
        String remark = getIntent().getStringExtra("remark");
        // With no remark extra, the text view keeps whatever text the layout gives it.
        if (remark != null)
            textView.setText(remark);
    }


    @Override
    public void onClick(View v) {

    }
}
