/*
 * Menu for the depository trade password. Its rows call the view model instead of opening a local
 * screen: set has its own request, while change and reset each pass an endpoint, a page title and
 * false. super.onClick runs before the id checks.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementBankPayBinding;

/** 存管交易密码: set, change or reset on the bank's own pages. */
public class PasswordManagementBankPayActivity extends BaseActivity<UserActivityPwdManagementBankPayBinding, DefaultViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_pwd_management_bank_pay;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("存管交易密码");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.manager_set_bank_pay) {
            // Unlike the other two rows, this one passes no endpoint or title.
            mViewModel.requestBankSetPassword();
        } else if (v.getId() == R.id.manager_update_bank_pay) {
            mViewModel.requestBankUrl(ApiEndpoints.updatePasswordUrl, "修改存管交易密码", false);
        } else if (v.getId() == R.id.manager_find_bank_pay) {
            mViewModel.requestBankUrl(ApiEndpoints.resetPasswordUrl, "找回存管交易密码", false);
        }
    }
}
