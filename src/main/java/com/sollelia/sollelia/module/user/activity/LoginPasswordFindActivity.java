/*
 * Starts the login-password recovery flow for the mobile number of the stored user. Tapping the
 * TimeButton runs queryBindInfo. Request code 1 then starts the countdown. Submitting a non-empty
 * code sends mobile and mcode to verifyIdentity. Request code 2 opens LoginPasswordSetActivity
 * with that code and the type "type_find_login_pwd", which that screen reads to choose recovery
 * mode.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.a_2;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityFindPasswordLoginBinding;
import com.sollelia.sollelia.module.user.viewmodel.LoginOrPayPwdModule;

import java.util.HashMap;

public class LoginPasswordFindActivity extends BaseActivity<UserActivityFindPasswordLoginBinding, LoginOrPayPwdModule> {


  /**
   * Taken from the stored user at init and reused for every request; the full value is never shown
   * on screen.
   */
  private String mobile;
  private TimeButton timeButton;

  @Override
  protected int getLayoutID() {
    return R.layout.user_activity_find_password_login;
  }

  @Override
  protected Class getViewModelClass() {
    return LoginOrPayPwdModule.class;
  }

  @Override
  protected void initView() {
    mTitleBar.setTitleBar("找回登录密码");
    mobile = SpUtil.getUser().getMobile();
    // Only the masked form from StringUtils.getProtectedMobile is displayed.
    mViewDataBinding.mobileItem.setCenterText(StringUtils.getProtectedMobile(mobile));
    timeButton = mViewDataBinding.codeInput.getTimeButton();
    timeButton.setOnClickListener(this);
    // Resumes any countdown saved under TAG; request code 1 in onComplete starts a new one under
    // the same key.
    timeButton.resumeCountdown(SpUtil.getObtainCaptchaTime(TAG));

    mViewModel.queryOneKeySwitch();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.layout_time_button) {
      mViewModel.queryBindInfo(mobile);
    } else if (v.getId() == R.id.common_button) {
      String code = mViewDataBinding.codeInput.getEditText().getText().toString().trim();
      // An empty code is rejected here with a toast, and no request is sent.
      if (TextUtils.isEmpty(code)) {
        ToastHelper.showText(getResources().getString(R.string.please_input_code));
        return;
      }
      HashMap params = new HashMap<>();
      params.put("mobile", mobile);
      params.put("mcode", code);
      mViewModel.verifyIdentity(params);
    }
  }

  @Override
  public void onComplete(int requestCode, XsBaseResponse response) {
    super.onComplete(requestCode, response);
    // Both branches act only when response.isOk() is true.
    if (requestCode == 2 && response.isOk()) {
      HashMap<String, Object> params = new HashMap<>();
      // The code is read again from the input when the reply arrives, so it reflects the field's
      // current text.
      params.put("code", mViewDataBinding.codeInput.getEditText().getText().toString().trim());
      startActivity("com.sollelia.sollelia.module.user.activity.LoginPasswordSetActivity", params, false, "type_find_login_pwd");
    } else if (requestCode == 1 && response.isOk()) {
      timeButton.onTimeButtonClick(TAG);
      ToastHelper.showText("验证码已发送");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    a_2.a().e();
  }
}
