/*
 * Registers the mobile number passed in the page parameters, using an SMS verification code, and
 * gates both the code request and the registration on the agreement checkbox. When the box is
 * unticked, tapping the box or the code button opens RegisterAgreementActivity and records a
 * pendingAction. That screen broadcasts "register_check_agreement" through the shared
 * ServiceObservable, and update() then ticks the box and replays the code request if one was
 * pending. A response with request code 8 starts the code countdown, and code 9 clears it and
 * opens the success page on top of MainActivity. The observer is added in initView and removed in
 * onDestroy, and the bottom layout is hidden while the soft keyboard is shown.
 */
package com.sollelia.sollelia.module.user.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.SoftKeyBoardListener;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityRegisterBinding;
import com.sollelia.sollelia.module.user.viewmodel.UserViewModel;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 注册页面.
 */
public class RegisterActivity extends BaseActivity<UserActivityRegisterBinding, UserViewModel> implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener, Observer {

    /**
     * 用户勾选的是否同意协议与说明
     */
    private CheckBox agreementCheckBox;
    /**
     * 为true时协议默认已勾选且不可更改
     */
    private boolean isCheckAgreement;

    // 待处理的动作
    private int pendingAction = 0;
    // 点获取验证码时未勾选协议，同意协议返回后自动获取验证码
    private final int actionSendCode = 1;
    // 触摸未勾选的协议框，跳转协议页
    private final int actionTouchAgreement = 2;
    // 点击协议链接后，延迟勾选
    private final int actionDelayedCheck = 3;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_register;
    }

    @Override
    protected Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("注册");
        agreementCheckBox = mViewDataBinding.registerAgreementView.getCheckBox();
        // When true, the box is ticked and locked, and because every agreement redirect below
        // checks !isCheckAgreement, none of them fires.
        isCheckAgreement = (Boolean) getPageParams().getParams().get("isCheckAgreement");
        if (isCheckAgreement) {
            agreementCheckBox.setChecked(true);
            agreementCheckBox.setClickable(false);
            agreementCheckBox.setEnabled(false);
        }
        // An empty label gives the default text, a label longer than 3 characters loses its first
        // two (for example "abcd" shows "cd"), and a shorter label is shown as it is.
        String label = SpUtil.getDefaultString("register_label", "");
        if (TextUtils.isEmpty(label)) {
            mViewDataBinding.userRegister.setText("注册领体验金");
        } else if (!TextUtils.isEmpty(label) && label.length() > 3) {
            mViewDataBinding.userRegister.setText(label.substring(2));
        } else {
            mViewDataBinding.userRegister.setText(label);
        }

        // Restores the code button's countdown from the time that onTimeButtonClick stored under
        // TAG; a successful registration clears that time.
        mViewDataBinding.userTimeButton.resumeCountdown(SpUtil.getObtainCaptchaTime(TAG));
        // The register button is enabled only while the code field holds at least one character.
        mViewDataBinding.registerCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    mViewDataBinding.userRegister.setEnabled(false);
                } else {
                    mViewDataBinding.userRegister.setEnabled(true);
                }
            }
        });

        mViewDataBinding.registerAgreementView.setSingleAgreement(ViewUtils.getString(R.string.login_agreement), "https://m.lender.example/html/newwap/registerAgreement/index.html");
        mViewDataBinding.registerAgreementView.setOnUrlClickListener(index -> scheduleAgreementCheck(index));
        agreementCheckBox.setOnTouchListener((v, event) -> onAgreementTouch(v, event));

        SoftKeyBoardListener.setListener(this, this);
        ServiceObservable.getInstance().addObserver(this);
    }

    /**
     * The link index is ignored; any link click ticks the box one second later, but only when the
     * box is not locked.
     */
    private void scheduleAgreementCheck(int index) {
        //点击协议链接后，延迟自动勾选
        if (!isCheckAgreement) {
            pendingAction = actionDelayedCheck;
            agreementCheckBox.postDelayed(() -> checkAgreementBox(), 1000);
        }
    }

    private void checkAgreementBox() {
        agreementCheckBox.setChecked(true);
    }

    /**
     * Only an ACTION_DOWN on an unticked, unlocked box is intercepted; returning true consumes it,
     * so the box stays unticked until the agreement page confirms. Other touches return false and
     * the box toggles normally.
     */
    private boolean onAgreementTouch(View v, MotionEvent event) {
        //未勾选 进协议页面
        if (!isCheckAgreement && event.getAction() == MotionEvent.ACTION_DOWN && !agreementCheckBox.isChecked()) {
            pendingAction = actionTouchAgreement;
            startActivity("com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity");
            //消费掉事件，不传递给checkbox
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // An unticked agreement sends the user to the agreement page instead of requesting a code;
        // actionSendCode makes update() press the button again after the user agrees.
        if (v.getId() == R.id.user_time_button) {
            // 没勾选，去阅读
            if (!isCheckAgreement && !agreementCheckBox.isChecked()) {
                pendingAction = actionSendCode;
                startActivity("com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity");
                return;
            }
            mViewModel.setClickView(v);
            mViewModel.getVerifyCode((String) getPageParams().getParams().get("mobile"));

        } else if (v.getId() == R.id.user_register) {
            // The register button can be enabled by the code field alone, so registering is
            // refused with a toast while the agreement is unticked.
            if (!mViewDataBinding.registerAgreementView.isChecked()) {
                ToastHelper.showText("请您勾选同意相关协议及说明");
                return;
            }
            mViewModel.setClickView(v);
            String str = mViewDataBinding.registerCodeEdit.getText().toString();
            mViewModel.register((String) getPageParams().getParams().get("mobile"), str);
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse baseResponse) {
        super.onComplete(requestCode, baseResponse);
        // Request code 8 is treated as the code being sent, and it starts the countdown saved
        // under TAG.
        if (requestCode == 8) {
            ToastHelper.showText("验证码发送成功");
            mViewDataBinding.userTimeButton.onTimeButtonClick(TAG);
        } else if (requestCode == 9) {
            // Clearing the saved time means a later visit to this screen starts with no countdown.
            TimeButton.clearLastObtain(TAG);
            //以MainActivity为底，打开注册成功页
            HashMap<String, Object> map = new HashMap<>(1);
            // The message is passed as tasteAmount, which RegisterSuccessActivity shows.
            map.put("tasteAmount", SpUtil.getUser().getMsg());
            startActivity("com.sollelia.sollelia.activity.MainActivity"
                    , "com.sollelia.sollelia.module.user.activity.RegisterSuccessActivity"
                    , map);
        }
    }

    @Override
    public void keyBoardShow(int height) {
        mViewDataBinding.registerBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void keyBoardHide(int height) {
        mViewDataBinding.registerBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof ObserverObject)) return;
        // The observable is a single shared instance, so on API 17 and above a destroyed activity
        // ignores the notification instead of touching its views.
        if (Build.VERSION.SDK_INT >= 17 && this.isDestroyed())
            return;
        ObserverObject ob = (ObserverObject) arg;
        if ("register_check_agreement".equals(ob.getType())) {
            // The box is ticked first; the button click is replayed only when the user was asking
            // for a code, and in every case the flag is reset.
            agreementCheckBox.setChecked(true);
            if (pendingAction == actionSendCode) {
                mViewDataBinding.userTimeButton.performClick();
            }
            pendingAction = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addObserver in initView; without it the shared observable would keep
        // notifying this activity after it is destroyed.
        ServiceObservable.getInstance().deleteObserver(this);
    }
}
