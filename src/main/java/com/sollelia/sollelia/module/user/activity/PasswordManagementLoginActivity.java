/*
 * Menu for the login password whose three rows each open a screen by class name: set, change or
 * find. super.onClick runs first, and an id that matches none of the rows does nothing more here.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementLoginBinding;

/** 登录密码: set it (an account signed up by SMS code has none), change it, or find it by SMS code. */
public class PasswordManagementLoginActivity extends BaseActivity<UserActivityPwdManagementLoginBinding, DefaultViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_pwd_management_login;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("登录密码");
    }

    @Override
    public void onClick(View v) {
        // The base handling runs before any row is matched.
        super.onClick(v);
        if (v.getId() == R.id.manager_set_login) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginPasswordSetActivity");
        } else if (v.getId() == R.id.manager_update_login) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginPasswordUpdateActivity");
        } else if (v.getId() == R.id.manager_find_login) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginPasswordFindActivity");
        }
    }
}
