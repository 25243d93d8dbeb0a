/*
 * Second step of the third-party mobile binding, drawn in one of two layouts chosen by the
 * isRegister page param. When it is true the login flipper is shown, and a password or SMS code is
 * passed to bindThirdPartyAccount. When it is false the registration layout is shown, and the
 * agreement box must be checked before a code is sent or the number registered. Agreement handling
 * is spread over the touch listener, the link listener, onClick and the Observer callback, which
 * pendingAction ties together. Results reach onComplete by numeric type and drive the countdowns
 * and navigation.
 */
package com.sollelia.sollelia.module.user.activity;

import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.SoftKeyBoardListener;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityBindMobileTwoBinding;
import com.sollelia.sollelia.module.user.model.LoginOrRegisterInfo;
import com.sollelia.sollelia.module.user.viewmodel.UserViewModel;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class BindMobileTwoActivity extends BaseActivity<UserActivityBindMobileTwoBinding, UserViewModel> implements CompoundButton.OnCheckedChangeListener, Observer {

    /**
     * When true the page shows the login layout rather than the registration one; it also decides
     * whether onDestroy unregisters the observer.
     */
    private boolean registerMode;
    /**
     * Chooses which login input onClick reads; set first from the info object, then flipped by the
     * two switch buttons.
     */
    private boolean passwordLoginMode;
    private CheckBox agreementCheckBox;
    /**
     * Copied from the isCheckAgreement param; when true every agreement gate below is skipped and
     * the box is locked checked.
     */
    private boolean agreementAccepted;
    // 跳转协议页前的操作来源，协议勾选回调时据此决定后续动作
    private int pendingAction = 0;
    /**
     * Values for pendingAction: one for the send-code button, two for a touch on the unchecked
     * box, three for a tap on the agreement link. Zero means no pending action.
     */
    private final int codeOne = 1;
    private final int codeTwo = 2;
    private final int codeThree = 3;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_bind_mobile_two;
    }

    @Override
    protected Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    protected void initView() {
        // Only the login branch reads this object; the registration branch takes nickname and
        // avatar from the page params instead.
        final LoginOrRegisterInfo loginOrRegisterInfo = (LoginOrRegisterInfo) getParamsMap().get("loginOrRegisterInfo");
        registerMode = (boolean) getPageParams().getParams().get("isRegister");
        if (registerMode) {
            mTitleBar.setTitleBar("登录");
            mViewDataBinding.submitButton.setText("登录");
            mViewDataBinding.loginFlipper.setVisibility(View.VISIBLE);
            mViewDataBinding.registerLayout.setVisibility(View.GONE);
            mViewDataBinding.agreementView.setVisibility(View.GONE);
            final String headImg = loginOrRegisterInfo.getHeadImg();
            String nickName = loginOrRegisterInfo.getNickName();
            mViewDataBinding.nickNameText.setText(nickName);
            GlideUtils.loadHeaderCircleUrlImage(BindMobileTwoActivity.this, headImg, mViewDataBinding.avatarImage);
            mViewDataBinding.passwordToggle.setOnCheckedChangeListener(this);
            mViewDataBinding.passwordEdit.addTextChangedListener(inputWatcher);
            mViewDataBinding.loginCodeEdit.addTextChangedListener(inputWatcher);
            passwordLoginMode = loginOrRegisterInfo.isPasswordLogin();
            if (passwordLoginMode) {
                mViewDataBinding.loginFlipper.setDisplayedChild(0);
            } else {
                mViewDataBinding.loginFlipper.setDisplayedChild(1);
            }
            // Resumes the countdown from the captcha time saved under TAG; onComplete clears that
            // record after types 6 and 12.
            mViewDataBinding.loginTimeButton.resumeCountdown( SpUtil.getObtainCaptchaTime(TAG));
        } else {
            mTitleBar.setTitleBar("注册");
            agreementCheckBox = mViewDataBinding.agreementView.getCheckBox();
            agreementAccepted = (boolean) getPageParams().getParams().get("isCheckAgreement");
            if(agreementAccepted){
                agreementCheckBox.setChecked(true);
                // Not clickable and disabled, so an agreement accepted through the param cannot be
                // unchecked on this page.
                agreementCheckBox.setClickable(false);
                agreementCheckBox.setEnabled(false);
            }
            mViewDataBinding.loginFlipper.setVisibility(View.GONE);
            mViewDataBinding.registerLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.agreementView.setVisibility(View.VISIBLE);
            mViewDataBinding.agreementView.setOnUrlClickListener(i -> onAgreementLinkClicked(i));
            agreementCheckBox.setOnTouchListener((v, event) -> onAgreementTouch(v, event));
            String nickName = (String) getPageParams().getParams().get("screen_name");
            String imageUrl = (String) getPageParams().getParams().get("profile_image_url");
            mViewDataBinding.nickNameText.setText(nickName);
            GlideUtils.loadHeaderCircleUrlImage(BindMobileTwoActivity.this, imageUrl, mViewDataBinding.avatarImage);
            mViewDataBinding.agreementView.setSingleAgreement(ViewUtils.getString(R.string.login_agreement), "https://m.platform.example/html/newwap/registerAgreement/index.html");
            final String registerLabel = SpUtil.getDefaultString("register_label", "");
            // An empty label shows the default text. A label longer than 3 characters loses its
            // first two, so a 6-character label shows its last 4. A label of 1 to 3 characters is
            // shown as is.
            if (TextUtils.isEmpty(registerLabel)) {
                mViewDataBinding.submitButton.setText("注册领体验金");
            } else if (!TextUtils.isEmpty(registerLabel) && registerLabel.length() > 3) {
                mViewDataBinding.submitButton.setText(registerLabel.substring(2));
            } else {
                mViewDataBinding.submitButton.setText(registerLabel);
            }
            mViewDataBinding.registerCodeEdit.addTextChangedListener(inputWatcher);
            mViewDataBinding.registerTimeButton.resumeCountdown( SpUtil.getObtainCaptchaTime(TAG));
            // Registered only in this branch, where agreementCheckBox is assigned, so update can
            // use the box; onDestroy removes it under the same condition.
            ServiceObservable.getInstance().addObserver(this);
        }
        SoftKeyBoardListener.setListener(BindMobileTwoActivity.this, new SoftKeyBoardListener.OnEditTextSoftKeyBoardChangeListener(100, mViewDataBinding.contentLayout));
    }

    /**
     * Whatever the box state, a link tap while agreementAccepted is false records codeThree and
     * checks the box 1000 ms later; a locked box ignores the link.
     */
    private void onAgreementLinkClicked(int i) {
        if (!agreementAccepted) {
            // 点击协议链接后延时勾选协议
            pendingAction = codeThree;
            agreementCheckBox.postDelayed(() -> checkAgreement(), 1000L);
        }
    }

    private void checkAgreement() {
        agreementCheckBox.setChecked(true);
    }

    /**
     * Returning true on ACTION_DOWN consumes the touch, so an unchecked box does not toggle and
     * the agreement page opens instead. A checked box returns false and can be unchecked normally.
     */
    private boolean onAgreementTouch(View v, MotionEvent event) {
        if (!agreementAccepted) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!agreementCheckBox.isChecked()) {
                    pendingAction = codeTwo;
                    startActivity("com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.user_login) {
            mViewModel.setClickView(v);
            // The mobile comes from the page params, not from an input on this page.
            String phone = (String) getPageParams().getParams().get("mobile");
            // The login branch sends either the password or the code, whichever layout is shown,
            // with passwordLoginMode saying which one it is.
            if (registerMode) {
                if (passwordLoginMode) {
                    String password = mViewDataBinding.passwordEdit.getText().toString().trim();
                    mViewModel.bindThirdPartyAccount(phone, password, passwordLoginMode);
                } else {
                    String code = mViewDataBinding.loginCodeEdit.getText().toString().trim();
                    mViewModel.bindThirdPartyAccount(phone, code, passwordLoginMode);
                }
            } else {
                // Registration is blocked with a toast until the box is checked, and the code
                // field is only read after that.
                if (!mViewDataBinding.agreementView.isChecked()) {
                    ToastHelper.showText("请您勾选同意相关协议及说明");
                    return;
                }
                String code = mViewDataBinding.registerCodeEdit.getText().toString().trim();
                mViewModel.registerThirdPartyMobile(phone, code, getParamsMap());
            }
        } else if (v.getId() == R.id.user_login_code) {
            // Clearing the field fires inputWatcher with empty text, which disables the submit
            // button until something new is typed.
            passwordLoginMode = false;
            mViewDataBinding.loginFlipper.setDisplayedChild(1);
            mViewDataBinding.loginCodeEdit.setText("");
        } else if (v.getId() == R.id.user_login_password) {
            // As above, the cleared password field disables submit.
            passwordLoginMode = true;
            mViewDataBinding.loginFlipper.setDisplayedChild(0);
            mViewDataBinding.passwordEdit.setText("");
        } else if (v.getId() == R.id.user_time_button) {
            mViewModel.setClickView(v);
            mViewModel.sendRegisterSms((String) getPageParams().getParams().get("mobile"));
        } else if (v.getId() == R.id.user_time_button_t) {
            // Sending the registration code with the box unchecked opens the agreement page and
            // records codeOne, so that update can click registerTimeButton once the agreement is
            // confirmed.
            if (!agreementAccepted) {
                if (!agreementCheckBox.isChecked()) {
                    pendingAction = codeOne;
                    startActivity("com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity");
                    return;
                }
            }
            mViewModel.setClickView(v);
            mViewModel.queryAccountStatus((String) getPageParams().getParams().get("mobile"));
        }
    }

    @Override
    public void onComplete(int type, XsBaseResponse response) {
        super.onComplete(type, response);
        // Types 7 and 11 start the countdown on the login and the registration time button
        // respectively, each passing TAG.
        if (type == 7) {
            ToastHelper.showText("验证码发送成功");
            mViewDataBinding.loginTimeButton.onTimeButtonClick(TAG);
        } else if (type == 11) {
            ToastHelper.showText("验证码发送成功");
            mViewDataBinding.registerTimeButton.onTimeButtonClick(TAG);
        } else if (type == 6) {
            TimeButton.clearLastObtain(TAG);
            CustomerServiceHelper.onLoginSuccess();
            final HashMap<String, Object> map = new HashMap<>(1);
            map.put("page", "HOME");
            finishActivity(true, map);
            startActivity("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", null, false, "type_gesture_pwd_set_login");
        } else if (type == 12) {
            TimeButton.clearLastObtain(TAG);
            final HashMap<String, Object> map1 = new HashMap<>(1);
            map1.put("tasteAmount", SpUtil.getUser().getMsg());
            startActivity("com.sollelia.sollelia.activity.MainActivity", "com.sollelia.sollelia.module.user.activity.RegisterSuccessActivity", map1);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain single-line text; unchecked masks it.
        if (isChecked) {
            mViewDataBinding.passwordEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            mViewDataBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mViewDataBinding.passwordEdit.postInvalidate();
        // The cursor is put back after the last character once the display changes, for example at
        // index 8 for an 8-character password.
        CharSequence text = mViewDataBinding.passwordEdit.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

    }

    /**
     * Shared by the password, login-code and registration-code fields. Any non-empty text enables
     * submit, even text shorter than a full code.
     */
    private SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s) && s.length() > 0) {
                mViewDataBinding.submitButton.setEnabled(true);
            } else {
                mViewDataBinding.submitButton.setEnabled(false);
            }
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof ObserverObject)) {
            return;
        }

        // isDestroyed exists only from API 17, so older versions skip this check and handle the
        // event directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        // Other event types are ignored. pendingAction is reset afterwards so a later event does
        // not replay an old request.
        if ("register_check_agreement".equals(((ObserverObject) arg).getType())) {
            // The box is checked first, so that a pending send-code request, the only one replayed,
            // goes on to the code. Touch and link origins just check the box.
            agreementCheckBox.setChecked(true);
            if (pendingAction == codeOne) {
                mViewDataBinding.registerTimeButton.performClick();
            }
            pendingAction = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!registerMode) {
            ServiceObservable.getInstance().deleteObserver(this);
        }
    }
}
