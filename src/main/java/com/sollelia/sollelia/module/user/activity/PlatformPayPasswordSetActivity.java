/*
 * Sets a six-digit platform trade password, or recovers it when the page type asks for recovery.
 * initView picks the mode, onClick validates the two entries, encodes them and sends a parameter
 * map through one of three LoginOrPayPwdModule submit calls, and onComplete marks the cached user
 * as having a trade password before closing. The mode flag is set in initView, so it is in place
 * before any click can read it.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityPlatformPasswordSetBinding;
import com.sollelia.sollelia.module.user.viewmodel.LoginOrPayPwdModule;

import java.util.HashMap;

public class PlatformPayPasswordSetActivity extends BaseActivity<UserActivityPlatformPasswordSetBinding,
        LoginOrPayPwdModule> {

    /**
     * True only when the page type equals "type_find_pay_pwd"; it decides both the title and which
     * request onClick sends.
     */
    private boolean isFindPayPwd;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_platform_password_set;
    }

    @Override
    protected void initView() {
        String type = getPageParams().getType();
        // The emptiness check runs first, so a null or blank type leaves the screen in set mode.
        isFindPayPwd = !TextUtils.isEmpty(type) && type.equals("type_find_pay_pwd");
        if (isFindPayPwd) {
            mTitleBar.setTitleBar("找回平台交易密码");
        } else {
            mTitleBar.setTitleBar("设置平台交易密码");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_button) {
            // Both entries are trimmed, so spaces at either end never count toward the
            // six-character length check.
            String pwdStr = mViewDataBinding.platformPwdLayout.getEditText().getText().toString().trim();
            String confirmStr = mViewDataBinding.platformPwdConfirmLayout.getEditText().getText().toString().trim();
            if (!validatePayPwd(pwdStr, confirmStr))
                return;

            HashMap<String, String> map = new HashMap<>();
            map.put("newpwd", StringUtils.MD5Encode(pwdStr));
            map.put("repeatpwd", StringUtils.MD5Encode(confirmStr));
            if (isFindPayPwd) {
                // Recovery adds the mobile number from the cached user and the code from the page
                // params entry "code".
                map.put("mobile", SpUtil.getUser().getMobile());
                map.put("mcode", (String) getPageParams().getParams().get("code"));
                mViewModel.submitPassword(map);
            } else {
                // Without second-level params, or without an "isOneKey" entry in them, the plain
                // set request goes out; otherwise the token and mobile from those params are added
                // and the captcha request is used instead.
                if (getParams_2() == null || getParams_2().get("isOneKey") == null) {
                    mViewModel.submitVerifyCode(map);
                } else {//一键激活
                    map.put("token", (String) getParams_2().get("token"));
                    map.put("mobile", (String) getParams_2().get("mobile"));
                    mViewModel.submitCaptcha(map);
                }
            }

        }
    }

    @Override
    public void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        // Only request types 3 and 6 are handled here; a failed response gets nothing beyond the
        // base handling.
        switch (requestType) {
            case 3:
            case 6:
                if (response.isOk()) {
                    ToastHelper.showText("平台交易密码设置成功");
                    User user = SpUtil.getUser();
                    // The cached user is rewritten so later screens see the trade password as set
                    // without fetching the user again.
                    user.setPayPwdFlag(true);
                    SpUtil.saveUser(user);
                    finishActivity(true);
                }
                break;
        }
    }

    /**
     * Checks stop at the first failure, each with its own toast: "12345" fails the length check,
     * while "123456" against "123457" passes it and then fails the match check.
     */
    private boolean validatePayPwd(String pwdStr, String confirmStr) {
        if (TextUtils.isEmpty(pwdStr)) {
            ToastHelper.showText("请输入6位数交易密码");
            return false;
        }
        if (TextUtils.isEmpty(confirmStr)) {
            ToastHelper.showText("请再次输入密码");
            return false;
        }
        if (pwdStr.length() != 6) {
            ToastHelper.showText("交易密码应为6位数字");
            return false;
        }
        if (!pwdStr.equals(confirmStr)) {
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
