/*
 * Changes the login password. The user enters the old password once and the new one twice. The
 * three values are checked in order and then all three are sent MD5-encoded to
 * LoginOrPayPwdModule.setLoginPassword. Any server result is left to the base activity.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginPwdUpdateBinding;
import com.sollelia.sollelia.module.user.viewmodel.LoginOrPayPwdModule;

import java.util.HashMap;

public class LoginPasswordUpdateActivity extends BaseActivity<UserActivityLoginPwdUpdateBinding,LoginOrPayPwdModule> {


  @Override
  protected int getLayoutID() {
    return R.layout.user_activity_login_pwd_update;
  }

  @Override
  protected Class getViewModelClass() {
    return LoginOrPayPwdModule.class;
  }

  @Override
  protected void initView() {
    mTitleBar.setTitleBar("修改登录密码");
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.common_button) {
      String oldPassword = mViewDataBinding.oldPasswordInput.getEditText().getText().toString().trim();
      String newPassword = mViewDataBinding.newPasswordInput.getEditText().getText().toString().trim();
      String rePassword = mViewDataBinding.rePasswordInput.getEditText().getText().toString().trim();
      if (!validatePasswords(oldPassword, newPassword, rePassword)) {
        return;
      }
      HashMap params = new HashMap<>();
      // The old password is hashed the same way as the new ones before it is sent.
      params.put("oldpwd", StringUtils.MD5Encode(oldPassword));
      params.put("newpwd", StringUtils.MD5Encode(newPassword));
      params.put("repeatpwd", StringUtils.MD5Encode(rePassword));
      mViewModel.setLoginPassword(params);
    }
  }

  /**
   * Empty checks come first, in field order, and only the first failure is toasted. The 6–12
   * length rule applies only to the new password; the confirmation passes by matching it. For
   * example, new "12345" fails on length, and new "123456" with confirmation "1234567" fails on
   * the match.
   */
  private boolean validatePasswords(String oldPassword, String password, String rePassword) {
    if (TextUtils.isEmpty(oldPassword)) {
      ToastHelper.showText("请输入原密码");
      return false;
    } else if (TextUtils.isEmpty(password)) {
      ToastHelper.showText("请输入新密码");
      return false;
    } else if (TextUtils.isEmpty(rePassword)) {
      ToastHelper.showText("请输入确认密码");
      return false;
    } else if (password.length() < 6 || password.length() > 12) {
      ToastHelper.showText("密码必须为6-12位");
      return false;
    } else if (!password.equals(rePassword)) {
      ToastHelper.showText("两次输入的密码不一致");
      return false;
    }
    return true;
  }

}
