/*
 * Second step of changing the registered phone number: the user enters a new number, asks for a
 * verification code, then submits the code to make the switch and is sent back to log in. Clicks
 * on the countdown button and the submit button both read the new number and hand requests to the
 * view model. onComplete then acts on the response status: an OK status 0 starts the countdown,
 * and an OK status 2 clears stored login data and opens the login screen.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneRegisterStepSendBinding;
import com.sollelia.sollelia.module.user.viewmodel.ModifyPhoneRegisterModel;

import java.util.HashMap;

/**
 * 第2步 发送验证码到新手机号，验证后改号
 *
 */
public class ModifyPhoneRegisterTwoStep extends BaseActivity<UserActivityModifyPhoneRegisterStepSendBinding,ModifyPhoneRegisterModel> {

    private EditText codeInput;
    private EditText phoneInput;

    private TimeButton timeButton;

    private String newPhone;
    private String code;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_modify_phone_register_step_send;
    }

    @Override
    protected Class getViewModelClass() {
        return ModifyPhoneRegisterModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("修改注册手机号");
        timeButton=mViewDataBinding.leCodeTime.getTimeButton();
        timeButton.setOnClickListener(this);
        // Restores a countdown from the start time that SpUtil saved under TAG.
        // onTimeButtonClick(TAG) in onComplete records that time, so a wait begun before the page
        // was reopened carries on.
        timeButton.resumeCountdown(SpUtil.getObtainCaptchaTime(TAG));
        codeInput=mViewDataBinding.leCodeTime.getEditText();
        phoneInput=mViewDataBinding.leNewPhone.getEditText();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.common_button){
            //执行改号请求
            newPhone=phoneInput.getText().toString().trim();
            // checkPhone receives the prompt text to use for a bad number. When it returns false,
            // no request is made.
            if(!StringUtils.checkPhone(newPhone,getResources().getString(R.string.please_input_new_phone))){
                return;
            }
            code= codeInput.getText().toString().trim();
            if(TextUtils.isEmpty(code)){
                ToastHelper.showText(getResources().getString(R.string.please_input_code));
                return;
            }
            HashMap<String,String> params=new HashMap<>();
            // The request pairs the mobile number of the stored logged-in user with the entered
            // code and the new number.
            params.put("mobile",SpUtil.getUser().getMobile());
            params.put("mcode",code);
            params.put("newMobile",newPhone);
            mViewModel.verifyNewPhone(params);

        }else if(v.getId()==R.id.layout_time_button){
            //发送验证码到新号
            newPhone=phoneInput.getText().toString().trim();
            if(!StringUtils.checkPhone(newPhone,getResources().getString(R.string.please_input_new_phone))){
                return;
            }
            // A code is not requested directly. The new number is first checked with the "target"
            // flag, and the countdown only starts once onComplete receives an OK status 0.
            mViewModel.checkPhoneRegistered(newPhone,"target");
        }
    }

    @Override
    public void onComplete(int status, XsBaseResponse xsBaseResponse) {
        if(status==0&&xsBaseResponse.isOk()){
            timeButton.onTimeButtonClick(TAG);
            ToastHelper.showText("验证码已发送");

        }else if(status==2&&xsBaseResponse.isOk()){
            ToastHelper.showText("手机号码修改成功");
            // Drops the saved countdown time, so a later visit starts with no pending wait.
            TimeButton.clearLastObtain(TAG);
            // This must run before clearSpUser, because it reads the old mobile number from the
            // stored user to remove that number's entry in the "accounts" preferences. commit
            // writes the change synchronously.
            getSharedPreferences("accounts", MODE_PRIVATE).edit().remove(SpUtil.getUser().getMobile()).commit();
            SpUtil.clearSpUser();
            getPageParams().setRootPage("com.sollelia.sollelia.activity.MainActivity");
            finishActivity(true);
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
        }
    }
}
