/*
 * First step of changing the registered phone. It shows the masked current mobile, requests an SMS
 * code for it through ModifyPhoneRegisterModel, and submits the entered code. onComplete handles
 * request 0 (code sent: starts the countdown) and request 1 (code accepted: clears the countdown
 * and opens ModifyPhoneRegisterTwoStep). The countdown's start time is kept in SpUtil under TAG,
 * so the wait carries over if the screen is reopened.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneRegisterStepOneBinding;
import com.sollelia.sollelia.module.user.viewmodel.ModifyPhoneRegisterModel;

import java.util.HashMap;

/**
 * 描述：显示原始手机号,接收验证码
 */

public class ModifyPhoneRegisterOneStep extends BaseActivity<UserActivityModifyPhoneRegisterStepOneBinding, ModifyPhoneRegisterModel> {
    /**
     * Cached user mobile, read once in initView and used for both the code request and the submit.
     */
    private String mobile;
    private TimeButton timeButton;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_modify_phone_register_step_one;
    }

    @Override
    protected Class getViewModelClass() {
        return ModifyPhoneRegisterModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("修改注册手机号");
        mobile = SpUtil.getUser().getMobile();
        mViewDataBinding.originalPhone.setCenterText(StringUtils.getProtectedMobile(mobile));
        timeButton = mViewDataBinding.codeTime.getTimeButton();
        // Clicks on the countdown button are handled by onClick under layout_time_button.
        timeButton.setOnClickListener(this);
        // Resumes any countdown from the obtain time stored under TAG, so leaving and reopening
        // does not reset the remaining wait.
        timeButton.resumeCountdown(SpUtil.getObtainCaptchaTime(TAG));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_time_button) {
            // "origin" marks this check as being for the user's current number; the countdown
            // starts only once the reply is OK.
            mViewModel.checkPhoneRegistered(mobile, "origin");
        } else if (v.getId() == R.id.common_button) {
            String code = mViewDataBinding.codeTime.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastHelper.showText(getResources().getString(R.string.please_input_code));
                return;
            }
            // The code is submitted with the current mobile under the keys "mobile" and "mcode".
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("mcode", code);
            mViewModel.submitNewPhone(params);
        }
    }


    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        // Only request codes 0 and 1 are handled; replies that are not OK change nothing here.
        switch (requestCode) {
            case 0:
                if (response.isOk()) {
                    // Starts the countdown and records its start under TAG for resumeCountdown.
                    timeButton.onTimeButtonClick(TAG);
                    ToastHelper.showText("验证码已发送");
                }
                break;
            case 1:
                if (response.isOk()) {
                    // Clears the stored obtain time, so the next visit starts with no countdown
                    // running.
                    TimeButton.clearLastObtain(TAG);
                    startActivity("com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterTwoStep");
                }
                break;
        }
    }
}
