/*
 * Wraps the login-password, pay-password and one-key verification endpoints. Each call sends a GET
 * or POST whose first argument is the request code that onComplete later branches on. Codes 0, 8
 * and 9 are handled here, and every other reply is passed to the listener. The one-key chain runs
 * from queryOneKeySwitch (code 8) through the SDK auth page, then verifyOneKeyToken (code 9), and
 * ends by opening the matching set-password screen.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.login.AuthPageConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LoginOrPayPwdModule extends BaseViewModel {

    /**
     * 设置登录密码
     */
    public void setLoginPassword(HashMap params) {
        // A successful code 0 reply is finished here rather than by the listener: it shows a
        // toast, clears the stored user and switches screens.
        requestPost(0, ApiEndpoints.modifyLoginPwdUrl, params);
    }

    public void setPayPassword(HashMap params) {
        // Posts to resetLoginPwdUrl under code 0, so its success reply goes through the same
        // toast, clear-user and screen-switch path as setLoginPassword.
        requestPost(0, ApiEndpoints.resetLoginPwdUrl, params);
    }

    public void setGesturePassword(HashMap params) {
        // Also uses code 0, so its success ends the same way as setLoginPassword.
        requestPost(0, ApiEndpoints.oneKeyResetLoginPwdUrl, params);
    }

    public void queryBindInfo(String phoneNumber) {
        // The phone number is appended to the URL unencoded, and the code 1 reply goes straight to
        // the listener.
        requestGet(1, ApiEndpoints.resetLoginPwdSendCodeUrl + phoneNumber);
    }

    public void verifyIdentity(HashMap params) {
        requestPost(2, ApiEndpoints.resetLoginPwdValidateUrl, params);
    }

    public void submitVerifyCode(HashMap params) {
        // Shares code 3 with submitCaptcha, so the listener cannot tell the two replies apart by
        // code.
        requestPost(3, ApiEndpoints.setPayPwdUrl, params);
    }

    public void submitCaptcha(HashMap params) {
        requestPost(3, ApiEndpoints.oneKeyResetPayPwdUrl, params);
    }

    public void submitFindPassword(HashMap params) {
        requestPost(4, ApiEndpoints.resetPayPwdValidateUrl, params);
    }

    public void queryPasswordStatus(String phoneNumber) {
        requestGet(5, ApiEndpoints.resetPayPwdSendCodeUrl + phoneNumber);
    }

    public void submitPassword(HashMap params) {
        requestPost(6, ApiEndpoints.resetPayPwdUrl, params);
    }

    public void submitPayPassword(HashMap params) {
        requestPost(7, ApiEndpoints.modifyPayPwdUrl, params);
    }

    public void queryOneKeySwitch() {
        requestGet(8, ApiEndpoints.oneKeySwitchUrl);
    }

    public void verifyOneKeyToken(String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("appId", "YOUR_APP_ID");
        params.put("appKey", "YOUR_APP_KEY");
        // The code 9 reply carries the mobile and token that onComplete passes on to the
        // set-password screen.
        requestPost(9, ApiEndpoints.oneKeyValidateUrl, params);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        // The base handling runs first, then each branch below.
        super.onComplete(what, response);
        if (what == 0 && response.isOk()) {
            ToastHelper.showText("登录密码设置成功");
            SpUtil.clearSpUser();
            // Passes both the main screen and the login screen names to the listener.
            listener.startActivity("com.sollelia.sollelia.activity.MainActivity",
                    "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
        } else if (what == 8 && response.isOk()) {
            JSONObject json = response.getDataObject();
            // optBoolean returns false when "switch" is absent, so no auth page opens.
            boolean ifShow = json.optBoolean("switch");
            // If the switch is on but the current screen's TAG matches neither find-password
            // screen, nothing opens and the listener is not told.
            if (ifShow) {
                if ("com.sollelia.sollelia.module.user.activity.LoginPasswordFindActivity".equals(listener.getBaseActivity().TAG))
                    startOneKeyLogin("找回登录密码", "一键验证失败，请使用手机号找回登录密码");
                else if ("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity".equals(listener.getBaseActivity().TAG))
                    startOneKeyLogin("找回平台交易密码", "一键验证失败，请使用手机号找回平台交易密码");
            }
        } else if (what == 9 && response.isOk()) {
            // optString yields an empty string when a key is missing, so the next screen can
            // receive empty values.
            String mobile = response.getDataObject().optString("mobile");
            String token = response.getDataObject().optString("token");
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("token", token);
            // Marks the parameters as coming from one-key verification rather than SMS.
            params.put("isOneKey", true);
            if ("com.sollelia.sollelia.module.user.activity.LoginPasswordFindActivity".equals(listener.getBaseActivity().TAG)) {
                listener.startActivity("com.sollelia.sollelia.module.user.activity.LoginPasswordSetActivity", params);
            } else if ("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity".equals(listener.getBaseActivity().TAG))
                listener.startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", params, false);
        } else listener.onComplete(what, response);
    }

    private void startOneKeyLogin(String title, String message) {
        // The theme is set before the page opens so that the page shows this title.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthPageConfig.getVerifyAuthUi(title));
        // The first callback is left empty, so only the second one acts on results.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
        }, (code, result) -> {
            switch (code) {
                case 1000:
                    Map<String, Object> resultMap = GsonUtil.changeGsonToObjectMaps(result);
                    // If the result cannot be parsed, no code 9 request is sent, but the auth page
                    // is still closed.
                    if (resultMap != null) {
                        verifyOneKeyToken((String) resultMap.get("token"));
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    break;
                // Code 1011 leaves the auth page open and shows no message.
                case 1011:
                    break;
                default:
                    // Any other code shows the fallback message that points the user to
                    // phone-number recovery.
                    ToastHelper.showText(message);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    break;
            }
        });
    }

}
