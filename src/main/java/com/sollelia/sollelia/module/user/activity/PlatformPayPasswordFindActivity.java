/*
 * Recovers the platform pay password with an SMS code sent to the stored mobile. The code button
 * calls queryPasswordStatus, and a successful response 5 starts the countdown and confirms the
 * send. The confirm button submits the mobile and code, and a successful response 4 opens the set
 * screen in find mode with the code. The countdown's start time is kept under TAG across visits.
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
import com.sollelia.sollelia.module.user.databinding.UserActivityFindPasswordPlatformPayBinding;
import com.sollelia.sollelia.module.user.viewmodel.LoginOrPayPwdModule;

import java.util.HashMap;

/** 找回平台交易密码: an SMS code to the registered mobile, then the new pay password. */
public class PlatformPayPasswordFindActivity extends BaseActivity<UserActivityFindPasswordPlatformPayBinding, LoginOrPayPwdModule> {

    private String mobile;
    private TimeButton timeButton;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_find_password_platform_pay;
    }

    @Override
    protected Class<LoginOrPayPwdModule> getViewModelClass() {
        return LoginOrPayPwdModule.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("找回平台交易密码");
        // Read once here and used both for the masked display and for both requests.
        mobile = SpUtil.getUser().getMobile();
        mViewDataBinding.originalPhoneLayout.setCenterText(StringUtils.getProtectedMobile(mobile));
        timeButton = mViewDataBinding.codeTimeLayout.getTimeButton();
        timeButton.setOnClickListener(this);
        // Picks up any countdown left from an earlier visit, using the time stored under TAG, so
        // the wait carries over when the screen reopens.
        timeButton.resumeCountdown(SpUtil.getObtainCaptchaTime(TAG));

        mViewModel.queryOneKeySwitch();
    }

    @Override
    public void onClick(View v) {
        // The countdown does not start on the tap; it starts when request 5 comes back ok.
        if (v.getId() == R.id.layout_time_button) {
            mViewModel.queryPasswordStatus(mobile);
        } else if (v.getId() == R.id.common_button) {
            String code = mViewDataBinding.codeTimeLayout.getEditText().getText().toString().trim();
            // Only an empty code is stopped here; any other value is sent as typed, trimmed.
            if (TextUtils.isEmpty(code)) {
                ToastHelper.showText(getResources().getString(R.string.please_input_code));
                return;
            }
            HashMap params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("mcode", code);
            mViewModel.submitFindPassword(params);
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (requestCode == 4 && response.isOk()) {
            HashMap<String, Object> params = new HashMap<>();
            // The code is read again from the field and passed to the set screen under "code",
            // with the find type.
            params.put("code", mViewDataBinding.codeTimeLayout.getEditText().getText().toString().trim());
            startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", params, false, "type_find_pay_pwd");
        } else if (requestCode == 5 && response.isOk()) {
            // Starts the countdown and records its time under TAG, the key initView reads.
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
