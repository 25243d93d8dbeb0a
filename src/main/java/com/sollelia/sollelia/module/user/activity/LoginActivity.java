/*
 * Runs the second login step for a phone number already carried in the page params, by either
 * password or SMS code. The passwordLogin flag picks which input the ViewFlipper-style switcher
 * shows and which text onClick sends to UserViewModel.submitLoginOrRegister. Results come back
 * through onComplete. Request code 7 starts the resend countdown. Request code 2 clears the stored
 * countdown, finishes with the page type and opens gesture-password setup. The TimeButton
 * countdown is kept under this activity's TAG, so the same key is used to resume, start and clear
 * it.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SoftKeyBoardListener;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginBinding;
import com.sollelia.sollelia.module.user.model.LoginOrRegisterInfo;
import com.sollelia.sollelia.module.user.viewmodel.UserViewModel;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserActivityLoginBinding, UserViewModel> implements CompoundButton.OnCheckedChangeListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

  /**
   * True means password mode (switcher child 0, passwordEdit) and false means code mode (child 1,
   * codeEdit). It is set from the launch info, flipped by the mode links and read at submit time.
   */
  private boolean passwordLogin;
  /**
   * One watcher is shared by both inputs and looks only at the field that changed. A single typed
   * character enables the button, and emptying that field disables it.
   */
  private SimpleTextWatcher inputTextWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      if (!TextUtils.isEmpty(s) && s.length() > 0) {
        mViewDataBinding.loginButton.setEnabled(true);
      } else {
        mViewDataBinding.loginButton.setEnabled(false);
      }
    }
  };

  @Override
  protected int getLayoutID() {
    return R.layout.user_activity_login;
  }

  @Override
  protected Class<UserViewModel> getViewModelClass() {
    return UserViewModel.class;
  }

  @Override
  protected void initView() {
    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "Register");
    mTitleBar.setTitleBar("登录");
    // Expects a LoginOrRegisterInfo under this key in getParams_2(). The mode read from it picks
    // the initial switcher child.
    LoginOrRegisterInfo loginOrRegisterInfo = (LoginOrRegisterInfo) getParams_2().get("loginOrRegisterInfo");
    passwordLogin = loginOrRegisterInfo.isPasswordLogin();
    if (passwordLogin) {
      mViewDataBinding.loginSwitcher.setDisplayedChild(0);
    } else {
      mViewDataBinding.loginSwitcher.setDisplayedChild(1);
    }
    // Resumes any countdown saved under TAG, the same key that onTimeButtonClick starts and
    // clearLastObtain clears in onComplete.
    mViewDataBinding.timeButton.resumeCountdown(SpUtil.getObtainCaptchaTime(TAG));
    mViewDataBinding.pwdVisibleCheck.setOnCheckedChangeListener(this);
    mViewDataBinding.passwordEdit.addTextChangedListener(inputTextWatcher);
    mViewDataBinding.codeEdit.addTextChangedListener(inputTextWatcher);

    SoftKeyBoardListener.setListener(this, this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.user_login) {
      StatisticsUtil.mobClickOnEvent(getBaseActivity(), "Register_Register");
      // The phone number is not typed on this screen. It is read from the page params key
      // "mobile", which the SMS request below also uses.
      String content = (String) getPageParams().getParams().get("mobile");
      // Both branches make the same call. The passwordLogin flag tells the view model whether the
      // second argument is a password or an SMS code.
      if (passwordLogin) {
        String password = mViewDataBinding.passwordEdit.getText().toString().trim();
        mViewModel.submitLoginOrRegister(content, password, passwordLogin);
      } else {
        String password = mViewDataBinding.codeEdit.getText().toString().trim();
        mViewModel.submitLoginOrRegister(content, password, passwordLogin);
      }
    } else if (v.getId() == R.id.user_login_code) {
      // 验证码登录
      passwordLogin = false;
      mViewDataBinding.loginSwitcher.setDisplayedChild(1);
      // Setting empty text fires inputTextWatcher with an empty Editable. That disables the login
      // button until the newly shown field gets input.
      mViewDataBinding.codeEdit.setText("");
    } else if (v.getId() == R.id.user_login_password) {
      // 密码登录
      passwordLogin = true;
      mViewDataBinding.loginSwitcher.setDisplayedChild(0);
      // Same reset as the code branch, so the button state always follows the field that is now
      // visible.
      mViewDataBinding.passwordEdit.setText("");
    } else if (v.getId() == R.id.user_time_button) {
      mViewModel.setClickView(v);
      mViewModel.sendRegisterSms((String) getPageParams().getParams().get("mobile"));
    }
  }

  @Override
  public void onComplete(int requestCode, XsBaseResponse response) {
    super.onComplete(requestCode, response);
    // Code 2 is the reply that completes login. The steps run in order: clear the saved countdown,
    // finish with the page type as the result, then open gesture-password setup.
    if (requestCode == 2) {
      TimeButton.clearLastObtain(TAG);
      HashMap<String, Object> params = new HashMap<>(1);
      params.put("page", getPageParams().getType());
      finishActivity(true, params);
      startActivity("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", null, false, "type_gesture_pwd_set_login");
    } else if (requestCode == 7) {
      ToastHelper.showText("验证码发送成功");
      mViewDataBinding.timeButton.onTimeButtonClick(TAG);
    }
  }


  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {//选择状态 显示明文--设置为可见的密码
      // Checked shows plain single-line text and unchecked masks it again. Only passwordEdit is
      // affected; codeEdit keeps its own display.
      mViewDataBinding.passwordEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
    } else {//默认状态显示密码
      mViewDataBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    mViewDataBinding.passwordEdit.postInvalidate();
    //切换后将EditText光标置于末尾
    CharSequence charSequence = mViewDataBinding.passwordEdit.getText();
    if (charSequence instanceof Spannable) {
      Spannable spanText = (Spannable) charSequence;
      // Puts the cursor after the last character. For example, with 8 characters the selection
      // becomes index 8.
      Selection.setSelection(spanText, charSequence.length());
    }
  }

  @Override
  public void keyBoardShow(int keyBoardHeight) {
    // The bottom area is removed while the keyboard is up and restored in keyBoardHide.
    mViewDataBinding.bottomLayout.setVisibility(View.GONE);
  }

  @Override
  public void keyBoardHide(int keyBoardHeight) {
    mViewDataBinding.bottomLayout.setVisibility(View.VISIBLE);
  }
}
