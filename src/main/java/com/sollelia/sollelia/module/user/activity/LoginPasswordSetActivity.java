/*
 * Collects a new login password twice, checks it, and sends the MD5-encoded pair through
 * LoginOrPayPwdModule. The page type "type_find_login_pwd" means recovery. In that mode the
 * request also carries the stored mobile and the "code" that LoginPasswordFindActivity passed in.
 * Otherwise, getParams_2() holding an "isOneKey" entry adds its token and mobile. With neither, a
 * passwordFlag marks a plain set request. Results go only to the base onComplete.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginPwdSetBinding;
import com.sollelia.sollelia.module.user.viewmodel.LoginOrPayPwdModule;

import java.util.HashMap;

public class LoginPasswordSetActivity extends BaseActivity<UserActivityLoginPwdSetBinding, LoginOrPayPwdModule> {


  /**
   * Fixed in initView from the page type and read again in onClick to choose the request.
   */
  private boolean findPassword;

  @Override
  protected int getLayoutID() {
    return R.layout.user_activity_login_pwd_set;
  }

  @Override
  protected Class getViewModelClass() {
    return LoginOrPayPwdModule.class;
  }

  @Override
  protected void initView() {
    String type = getPageParams().getType();
    // Any other type, including null or empty, gives the set-password mode.
    findPassword = !TextUtils.isEmpty(type) && type.equals("type_find_login_pwd");
    if (findPassword) {
      mTitleBar.setTitleBar("找回登录密码");
      mViewDataBinding.tipText.setText("你可以在本页面找回登录密码，后续通过手机号+登录密码登录示例理财");
    } else {
      mTitleBar.setTitleBar("设置登录密码");
      mViewDataBinding.tipText.setText("如果你未设置示例密码，可以在本页面设置密码，后续可以通过手机号+密码登录示例。");
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.common_button) {
      String password = mViewDataBinding.passwordInput.getEditText().getText().toString().trim();
      String rePassword = mViewDataBinding.rePasswordInput.getEditText().getText().toString().trim();
      if (!validatePasswords(password, rePassword)) {
        return;
      }
      HashMap params = new HashMap<>();
      // Only MD5-encoded values are put in the request; the raw text stays on the device.
      params.put("newpwd", StringUtils.MD5Encode(password));
      params.put("repeatpwd", StringUtils.MD5Encode(rePassword));
      if (findPassword) {//找回登录密码
        params.put("mobile", SpUtil.getUser().getMobile());
        // "code" is the SMS code LoginPasswordFindActivity put into the page params after
        // verifyIdentity succeeded.
        params.put("mcode", (String) getPageParams().getParams().get("code"));
        mViewModel.setPayPassword(params);
      } else if (getParams_2() != null && getParams_2().get("isOneKey") != null) {//一键登录设置登录密码
        params.put("token", getParams_2().get("token"));
        params.put("mobile", getParams_2().get("mobile"));
        mViewModel.setGesturePassword(params);
      } else {//设置登录密码
        params.put("passwordFlag", true);
        mViewModel.setLoginPassword(params);
      }
    }
  }

  @Override
  public void onComplete(int requestCode, XsBaseResponse response) {
    super.onComplete(requestCode, response);
  }

  /**
   * The checks run in order and only the first failure is toasted. The input was trimmed before,
   * so only inner spaces can fail the space check. For example, "abc 123" fails on the space,
   * "abcde" fails on length 5, and "abcdef" paired with "abcdeg" fails on the match. Length is
   * checked on the first entry only; the second must equal it.
   */
  private boolean validatePasswords(String password, String rePassword) {
    if (TextUtils.isEmpty(password)) {
      ToastHelper.showText(ViewUtils.getString(R.string.please_input_pwd));
      return false;
    } else if (TextUtils.isEmpty(rePassword)) {
      ToastHelper.showText(ViewUtils.getString(R.string.please_input_again_pwd));
      return false;
    } else if (password.contains(" ") || (password.length() < 6 || password.length() > 12)) {
      ToastHelper.showText("密码只支持6-12个字符，不能包含空格，建议数字、字母组合");
      return false;
    } else if (!password.equals(rePassword)) {
      ToastHelper.showText("两次输入的密码不一致");
      return false;
    }
    return true;
  }

}
