/*
 * Shows the registration success page with the tasteAmount text that RegisterActivity passes. The
 * common_button sets MainActivity as the root page, opens the account-opening screen and finishes
 * this one.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityRegisterSuccessBinding;

/**
 * 注册成功页
 */
public class RegisterSuccessActivity extends BaseActivity<UserActivityRegisterSuccessBinding, DefaultViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_register_success;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("注册成功");
        // When no tasteAmount is present, the amount view keeps its layout text; a present value
        // is cast to String.
        Object mssage = getParams_2().get("tasteAmount");
        if (null != mssage)
            mViewDataBinding.registerSuccessAmount.setText((String) mssage);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.common_button) {

            getPageParams().setRootPage("com.sollelia.sollelia.activity.MainActivity");
            //goto 开户
            startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity");
            // Finishing here means that Back from the account-opening screen does not return to
            // this page.
            finish();
        }
    }
}
