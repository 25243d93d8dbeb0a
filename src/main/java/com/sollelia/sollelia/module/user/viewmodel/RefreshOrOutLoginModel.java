/*
 * Refreshes and stores the current user, logs out, and sends setting and portrait requests.
 * onComplete saves the user on code 0 and runs the logout steps on code 1. Everything else,
 * including failed code 0 and code 1 replies, goes to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class RefreshOrOutLoginModel extends BaseViewModel<User> {

    /**
     * 获取用户信息
     */
    public void refreshUserInfo() {
        if (SpUtil.isLogin()) {
            isShowLoading = false;
            requestGet(0, ApiEndpoints.loginInfoSecondUrl, null);
        }
    }

    /**
     * 退出
     */
    public void requestLogout() {
        if (SpUtil.isLogin()) {
            requestGet(1, ApiEndpoints.logoutSecondUrl, null);
        }
    }

    public void searchUser(String cityName) {
        try {
            requestGet(2, ApiEndpoints.weatherUrl + URLEncoder.encode(cityName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void loadUserSettings() {
        if (SpUtil.isLogin()) {
            requestGet(3, ApiEndpoints.bankCardNumUrl, null);
        }
    }

    public void updateUserInfo(int what, String[][] params) {
        // The caller picks the request code, which onComplete forwards unless it is 0 or 1.
        requestPost(what, ApiEndpoints.settingPropertySecondUrl, params);
    }

    /**
     * 上传图像
     */
    public void uploadPortrait(String userId, File file) {
        requestPortrait(6, ApiEndpoints.setHeadImgUrl, userId, file);
    }

    /**
     * 设置暴君头像
     */
    public void setTyrantImage(boolean isTyrant) {
        String[][] params = {{"type", "SET_TYRANT_IMAGE"},
                {"content", String.valueOf(!isTyrant)}};
        // Goes to settingPropertyUrl, not the Second variant used by updateUserInfo.
        requestPost(7, ApiEndpoints.settingPropertyUrl, params);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        if (response.isOk() && what == 0) {
            SpUtil.saveUser(GsonUtil.changeGsonToBean(response.getDataString(), User.class));
            // The user is saved before the listener is told, so the listener reads the fresh copy.
            listener.onComplete(what, response);
        } else if (response.isOk() && 1 == what) {
            //退出
            if (Boolean.parseBoolean(response.getDataString())) {
                User user = SpUtil.getUser();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("picture", user.getPicture());
                hashMap.put("nickName", user.getNickName());
                hashMap.put("mobile", user.getMobile());
                hashMap.put("password", "");
                Gson gson = new Gson();
                // Gson drops null entries by default, so a missing picture leaves that key out of
                // the saved JSON.
                String userResult = gson.toJson(hashMap);
                SharedPreferences.Editor editor = ActivityStack.getCurrentActivity().getSharedPreferences("accounts", Context.MODE_PRIVATE).edit();
                // The account summary is keyed by the mobile number in the "accounts" file, and
                // commit writes it before the stored user is cleared.
                editor.putString(user.getMobile(), userResult);
                editor.commit();
                SpUtil.clearSpUser();
                // The navigation depends on which screen started the logout, identified by its
                // TAG.
                if (listener.getBaseActivity().TAG.equals("com.sollelia.sollelia.activity.MainActivity"))
                    listener.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
                else if (listener.getBaseActivity().TAG.equals("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity")) {
                    // For every screen other than the main one, MainActivity is set as the root
                    // page before this screen finishes.
                    listener.getBaseActivity().getPageParams().setRootPage("com.sollelia.sollelia.activity.MainActivity");
                    listener.finishActivity(true);
                    listener.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, false, "MINE");
                } else {
                    listener.getBaseActivity().getPageParams().setRootPage("com.sollelia.sollelia.activity.MainActivity");
                    listener.finishActivity(true);
                    listener.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
                }
            }
        } else listener.onComplete(what, response);

    }
}
