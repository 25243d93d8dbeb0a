/*
 * Changes the platform trade password after the user enters the current one. onClick reads the
 * old, new and confirmation entries, validates them, encodes all three with StringUtils.MD5Encode
 * and passes the map to submitPayPassword. onComplete closes the screen once request type 7
 * succeeds.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityPlatformPayPwdUpdateBinding;
import com.sollelia.sollelia.module.user.viewmodel.LoginOrPayPwdModule;

import java.util.HashMap;

public class PlatformPayPasswordUpdateActivity extends BaseActivity<UserActivityPlatformPayPwdUpdateBinding,
        LoginOrPayPwdModule> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_platform_pay_pwd_update;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("修改平台交易密码");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_button) {
            String payPassword = mViewDataBinding.oldPayPwdLayout.getEditText().getText().toString().trim();
            String newPayPassword = mViewDataBinding.newPayPwdLayout.getEditText().getText().toString().trim();
            // All three entries are trimmed before validation and encoding, so surrounding spaces
            // are neither counted nor sent.
            String confirmNewPayPassword = mViewDataBinding.confirmPayPwdLayout.getEditText().getText().toString().trim();

            if (!validatePayPwdInput(payPassword, newPayPassword, confirmNewPayPassword)) {
                return;
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("oldpwd", StringUtils.MD5Encode(payPassword));
            map.put("newpwd", StringUtils.MD5Encode(newPayPassword));
            map.put("repeatpwd", StringUtils.MD5Encode(confirmNewPayPassword));
            // The old password goes out as "oldpwd" next to the new value and its repeat, so the
            // check of the current password happens in that request, not on the device.
            mViewModel.submitPayPassword(map);
        }
    }

    @Override
    public void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        switch (requestType) {
            // Type 7 is the only request this screen reacts to; unlike the set screen it leaves
            // the cached user unchanged and closes with finishActivity(false).
            case 7:
                if (response.isOk()) {
                    ToastHelper.showText("平台交易密码修改成功");
                    finishActivity(false);
                }
                break;
        }
    }

    /**
     * The old password is only checked for being non-empty. The new one must be 6 to 12 characters
     * and equal to the confirmation, so "1234567" entered twice passes, while a 13-character
     * entry, or "123456" against "654321", is rejected. Checks stop at the first failure.
     */
    private boolean validatePayPwdInput(String payPassword, String newPayPassword, String confirmNewPayPassword) {
        if (TextUtils.isEmpty(payPassword)) {
            ToastHelper.showText("请输入6位原数字交易密码");
            return false;
        }
        if (TextUtils.isEmpty(newPayPassword)) {
            ToastHelper.showText("请输入6位新数字交易密码");
            return false;
        }
        if (TextUtils.isEmpty(confirmNewPayPassword)) {
            ToastHelper.showText("请再次输入交易密码");
            return false;
        }
        if (newPayPassword.length() < 6 || newPayPassword.length() > 12) {
            ToastHelper.showText("密码必须为6-12位");
            return false;
        }
        if (!newPayPassword.equals(confirmNewPayPassword)) {
            ToastHelper.showText("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    @Override
    protected Class getViewModelClass() {
        return LoginOrPayPwdModule.class;
    }
}
