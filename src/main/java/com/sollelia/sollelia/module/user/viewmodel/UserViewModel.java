/*
 * Drives the mobile-number sign-in screens through numbered requests. Every reply comes back
 * through onComplete, which chains the next request, opens the next screen or hands the reply to
 * the screen's listener. State is held between calls. The mobile is saved by checkMobile or
 * checkMobileForBind for openNextStep. The third-party params come from a WeChat or QQ callback,
 * setThirdPartyParams or the screen's params, and feed every later binding request through
 * thirdPartyRequest. One-key login opens only when request 14 reports its switch on, and it shows
 * the sign-in or the binding layout depending on whether third-party params are held.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.ThirdPartyLogin;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.login.AuthPageConfig;
import com.sollelia.sollelia.module.user.model.LoginOrRegisterInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in, sign-up and third-party binding by mobile number. The screens get these request ids:
 * 2 signed in, 4 one-key signed in, 6 third-party account bound, 7 sign-in code sent, 8 sign-up code
 * sent, 9 signed up, 10 account added (and signed in to, as user/login moves the server's session to
 * it), 11 binding sign-up code sent, 12 signed up with a third-party account, 13 the help link, 15
 * signed in with a third-party account, 16 one-key binding done. Ids 1, 3, 5 and 14 are handled
 * here: they open the next screen.
 */
public class UserViewModel extends BaseViewModel {

    /**
     * This prefix plus an activity's simple name, for example ROUTE + "LoginActivity", forms the
     * class name passed to listener.startActivity.
     */
    private static final String ROUTE = "com.sollelia.sollelia.module.user.activity.";

    /**
     * Only checkMobile and checkMobileForBind write it. openNextStep puts it into the next
     * screen's params.
     */
    private String mobile;
    /**
     * This map is never null. It starts empty and is only ever replaced by copies. While it is
     * empty, one-key login shows the sign-in page and sends request 4; any entry switches it to
     * the binding page and request 16.
     */
    private HashMap<String, Object> thirdPartyParams = new HashMap<>();

    public void fetchRegisterConfig() {
        // isShowLoading is cleared before requests 13 and 14, and nothing in this class sets it
        // back to true, so later requests of this model also run with it false.
        isShowLoading = false;
        requestGet(13, ApiEndpoints.questionUrl);
    }

    public void checkOneClickSwitch() {
        isShowLoading = false;
        // Its reply is consumed in onComplete, and id 14 never reaches the listener.
        requestGet(14, ApiEndpoints.oneKeySwitchUrl);
    }

    /** Asks whether the mobile has an account, then opens sign-in or sign-up. */
    public void checkMobile(String mobile) {
        this.mobile = mobile;
        // The mobile is appended straight to the endpoint. Reply 1 goes to openNextStep, which
        // picks the login or the register screen.
        requestGet(1, ApiEndpoints.userRegisterInfoUrl + mobile);
    }

    /** The same question on the binding screen, which then opens the second binding step. */
    public void checkMobileForBind(String mobile) {
        this.mobile = mobile;
        requestGet(3, ApiEndpoints.userRegisterInfoUrl + mobile);
    }

    public void setThirdPartyParams(HashMap params) {
        // A null map keeps the params already held. Otherwise a copy is stored, so later edits to
        // the caller's map do not leak into requests.
        if (params != null) {
            //noinspection unchecked
            thirdPartyParams = new HashMap<>(params);
        }
    }

    public void loginWithWechat() {
        // The helper hands the account params to checkThirdPartyStatus once authorisation returns,
        // and the QQ path below works the same way.
        new ThirdPartyLogin(listener.getBaseActivity(), this::checkThirdPartyStatus).loginWithWeixin();
    }

    public void loginWithQq() {
        new ThirdPartyLogin(listener.getBaseActivity(), this::checkThirdPartyStatus).loginWithQQ();
    }

    private void checkThirdPartyStatus(HashMap<String, String> params) {
        // The params are kept because request 5's reply either signs in with them as 15 or carries
        // them to the first binding screen.
        thirdPartyParams = new HashMap<>(params);
        requestPost(5, ApiEndpoints.thirdPartyStatusUrl, params);
    }

    public void loginWithPassword(String mobile, String password) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("userName", mobile);
        // Only the MD5 digest from StringUtils.MD5Encode is sent. onComplete passes a failed
        // request 10 to the listener too, unlike the other ids.
        params.put("password", StringUtils.MD5Encode(password));
        requestPost(10, ApiEndpoints.loginUrl, params);
    }

    /** Signs in with the password, or with the SMS code (which signs up a new number). */
    public void submitLoginOrRegister(String mobile, String passwordOrCode, boolean passwordLogin) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("userName", mobile);
        // Both branches reply as id 2. A password goes hashed to the login endpoint, and an SMS
        // code goes as mcode to addUserUrl.
        if (passwordLogin) {
            params.put("password", StringUtils.MD5Encode(passwordOrCode));
            requestPost(2, ApiEndpoints.loginUrl, params);
        } else {
            params.put("mcode", passwordOrCode);
            requestPost(2, ApiEndpoints.addUserUrl, params);
        }
    }

    public void sendRegisterSms(String mobile) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("mobile", mobile);
        requestPost(7, ApiEndpoints.loginSendCodeUrl, params);
    }

    public void getVerifyCode(String mobile) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("mobile", mobile);
        requestPost(8, ApiEndpoints.sendCodeUrl, params);
    }

    public void register(String mobile, String code) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("mobile", mobile);
        params.put("mcode", code);
        requestPost(9, ApiEndpoints.registerSubmitUrl, params);
    }

    /** Signs in to the existing account of the mobile and binds the third-party account of the screen's params to it. */
    public void bindThirdPartyAccount(String mobile, String passwordOrCode, boolean passwordLogin) {
        // The screen's params are reloaded on every call and replace the held ones unless the map
        // is null.
        setThirdPartyParams((HashMap) listener.getParamsMap());
        // The request starts from the held account keys, so the server gets the third-party
        // identity together with userName and either password or mcode.
        HashMap<String, String> params = thirdPartyRequest();
        params.put("userName", mobile);
        if (passwordLogin) {
            params.put("password", StringUtils.MD5Encode(passwordOrCode));
        } else {
            params.put("mcode", passwordOrCode);
        }
        requestPost(6, ApiEndpoints.thirdPartyLoginUrl, params);
    }

    /** Sends the sign-up code of the binding screen. */
    public void queryAccountStatus(String mobile) {
        // The mobile is appended to the URL as in checkMobile, and the reply comes back as id 11.
        requestGet(11, ApiEndpoints.thirdPartySendCodeUrl + mobile);
    }

    public void registerThirdPartyMobile(String mobile, String code, Map params) {
        // With null params, the ones held from earlier calls are used.
        if (params != null) {
            setThirdPartyParams(new HashMap(params));
        }
        HashMap<String, String> request = thirdPartyRequest();
        request.put("mobile", mobile);
        request.put("mcode", code);
        requestPost(12, ApiEndpoints.thirdPartySubmitUrl, request);
    }

    /**
     * Only the five account keys are copied. Each value becomes a String and absent keys are
     * skipped, so {usid=42, other=x} gives {usid="42"}. With nothing held the result is empty, and
     * one-key sign-in then sends only the token.
     */
    private HashMap<String, String> thirdPartyRequest() {
        HashMap<String, String> params = new HashMap<>();
        for (String key : new String[]{"usid", "accessToken", "thirdPartyType", "screen_name", "profile_image_url"}) {
            Object value = thirdPartyParams.get(key);
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
        }
        return params;
    }

    private void startOneKeyLogin() {
        // With no params, the sign-in page opens; its WeChat and QQ buttons close it and start
        // that platform's flow. With params, the binding page is built from them.
        if (thirdPartyParams.isEmpty()) {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthPageConfig.getLoginAuthUi(v -> {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                if (v.getId() == R.id.user_login_wechat) {
                    loginWithWechat();
                } else if (v.getId() == R.id.user_login_qq) {
                    loginWithQq();
                }
            }));
        } else {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthPageConfig.getBindAuthUi(thirdPartyParams));
        }
        // The first callback is left empty, and only the second callback's code is acted on.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
        }, (code, result) -> {
            // Code 1000 carries a JSON result whose token is added to the account keys. The page
            // is closed whether or not the result parses, and nothing is sent when it doesn't.
            if (code == 1000) {
                Map<String, Object> resultMap = GsonUtil.changeGsonToObjectMaps(result);
                if (resultMap != null) {
                    HashMap<String, String> params = thirdPartyRequest();
                    params.put("token", (String) resultMap.get("token"));
                    // The field is read at callback time, so its value at that moment, not when
                    // the page opened, decides between request 4 and request 16.
                    if (thirdPartyParams.isEmpty()) {
                        requestPost(4, ApiEndpoints.oneKeyLoginUrl, params);
                    } else {
                        requestPost(16, ApiEndpoints.oneKeyThirdPartyBindUrl, params);
                    }
                }
                OneKeyLoginManager.getInstance().finishAuthActivity();
            } else if (code != 1011) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        // Failures stop at one of three gates. For 13 and 14 the method stops silently. For 10 the
        // failure still goes to the listener. Every other id stops without calling the listener.
        if (what == 13 || what == 14) {
            if (!response.isOkNoToast()) {
                return;
            }
            if (what == 14) {
                // A missing switch reads as false, because optBoolean gives false, so the one-key
                // page does not open.
                if (response.getDataObject().optBoolean("switch")) {
                    startOneKeyLogin();
                }
                return;
            }
        } else if (what == 10 ? !response.isOkNoToast() : !response.isOk()) {
            if (what == 10) {
                listener.onComplete(what, response);
            }
            return;
        }
        // Replies 1 and 3 are consumed here and never reach the listener.
        if (what == 1 || what == 3) {
            openNextStep(what, GsonUtil.changeGsonToBean(response.getDataString(), LoginOrRegisterInfo.class));
            return;
        }
        if (what == 5) {
            // A true status means the account is already linked, so it signs in as 15 with the
            // held params. Otherwise the first binding step opens with a copy of them and keeps
            // the current activity's type as the token key.
            if (response.getDataObject().optBoolean("status")) {
                requestPost(15, ApiEndpoints.thirdPartyLoginUrl, thirdPartyRequest());
            } else {
                listener.startActivity(ROUTE + "BindMobileOneActivity", new HashMap<>(thirdPartyParams), false,
                        listener.getBaseActivity().getType());
            }
            return;
        }
        // These replies carry a User, which SpUtil stores before the listener sees the reply. Data
        // that doesn't parse skips the save but is still forwarded. Reply 13 also falls through to
        // the listener.
        if (what == 2 || what == 4 || what == 6 || what == 9 || what == 10 || what == 12 || what == 15 || what == 16) {
            User user = GsonUtil.changeGsonToBean(response.getDataString(), User.class);
            if (user != null) {
                SpUtil.saveUser(user);
            }
        }
        listener.onComplete(what, response);
    }

    private void openNextStep(int what, LoginOrRegisterInfo info) {
        // A reply with no parsable data shows a retry toast and opens nothing.
        if (info == null) {
            ToastHelper.showText("请稍后重试");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("loginOrRegisterInfo", info);
        params.put("isCheckAgreement", info.isCheckAgreement());
        String tokenKey = listener.getBaseActivity().getType();
        // The binding path adds every third-party param and sets isRegister from info.isLogin().
        // The other ids open the login screen when isLogin() is true and the register screen
        // otherwise.
        if (what == 3) {
            params.putAll(thirdPartyParams);
            params.put("isRegister", info.isLogin());
            listener.startActivity(ROUTE + "BindMobileTwoActivity", params, false, tokenKey);
        } else if (info.isLogin()) {
            listener.startActivity(ROUTE + "LoginActivity", params, false, tokenKey);
        } else {
            listener.startActivity(ROUTE + "RegisterActivity", params, false, tokenKey);
        }
    }
}
