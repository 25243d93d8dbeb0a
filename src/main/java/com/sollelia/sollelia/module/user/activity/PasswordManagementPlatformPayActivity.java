/*
 * Menu for the platform pay password. Which rows show depends on the stored user's pay password
 * flag, read in onResume. Each row opens its screen by class name, after super.onClick has run.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementPlatformPayBinding;

/** 平台交易密码: set it while there is none, else change it or find it by SMS code. */
public class PasswordManagementPlatformPayActivity extends BaseActivity<UserActivityPwdManagementPlatformPayBinding, DefaultViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_pwd_management_platform_pay;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("平台交易密码");
    }

    @Override
    protected void onResume() {
        // Read on every resume, so coming back from the set screen swaps the rows. With no
        // password only set shows; with one, change and find show and set is hidden.
        super.onResume();
        boolean hasPayPwd = SpUtil.getUser().getPayPwdFlag();
        mViewDataBinding.setPlatformPay.setVisibility(hasPayPwd ? View.GONE : View.VISIBLE);
        mViewDataBinding.updatePlatformPay.setVisibility(hasPayPwd ? View.VISIBLE : View.GONE);
        mViewDataBinding.findPlatformPay.setVisibility(hasPayPwd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.manager_set_platform_pay) {
            startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity");
        } else if (v.getId() == R.id.manager_update_platform_pay) {
            startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordUpdateActivity");
        } else if (v.getId() == R.id.manager_find_platform_pay) {
            startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity");
        }
    }
}
