/*
 * Shows the user's stored real name and card number, read from UserManager, under a real-name
 * certification title with a back button. It loads no data and ignores clicks.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.UserManager;

public class MyCertificationTwoActivity extends BaseActivity {
    @BindView(R.id.tv_rname)
    TextView tvname;
    @BindView(R.id.tv_rcardnum)
    TextView tv_rcardnum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification_two;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("实名认证");
        // The values are read once, in initView, so the screen shows whatever UserManager held at
        // that moment.
        UserManager userManager = UserManager.getInstance(this);
        tvname.setText(userManager.getRealName());
        tv_rcardnum.setText(userManager.getCardNum());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
