/*
 * Runs QQ or WeChat sign-in through Umeng's UMShareAPI and hands the resulting profile to a
 * LoginCallback. Each login method first checks that the client app is installed. It shows the
 * activity's loading indicator on start and hides it on every outcome. On completion it maps the
 * platform fields into a five-entry parameter map for loginSuccess; errors and cancels only show a
 * toast and never reach the callback.
 */
package com.sollelia.sollelia.module.lib.core.third.helper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.third.callback.LoginCallback;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLogin {

    private BaseActivity activity;
    private UMShareAPI shareApi;

    private LoginCallback loginCallback;


    public ThirdPartyLogin(BaseActivity activity, LoginCallback loginCallback) {
        this.activity = activity;
        this.loginCallback = loginCallback;
        this.shareApi = UMShareAPI.get(activity);

        UMShareConfig config = new UMShareConfig();
        // Set once here, before any login, so that getPlatformInfo asks for authorisation when it
        // fetches user info.
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
    }

    public void loginWithQQ() {

        // With no QQ client installed, a toast appears and neither loading nor the callback is
        // triggered.
        if (!shareApi.isInstall(activity, SHARE_MEDIA.QQ)) {
            ToastHelper.showText("未安装QQ客户端");
            return;
        }
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                activity.showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                activity.hideLoading();

                // Sized for the five keys put below; a field the platform map lacks is stored as
                // null. For QQ the user id comes from "uid" and thirdPartyType is "2".
                HashMap<String, String> params = new HashMap<>(5);
                params.put("usid", map.get("uid"));
                params.put("accessToken", map.get("accessToken"));
                params.put("thirdPartyType", "2");
                params.put("screen_name", map.get("name"));
                params.put("profile_image_url", map.get("iconurl"));
                loginCallback.loginSuccess(params);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                activity.hideLoading();
                ToastHelper.showText("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                activity.hideLoading();
                ToastHelper.showText("授权取消");
            }
        });
    }


    public void loginWithWeixin() {
        if (!shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showText("未安装微信客户端");
            return;
        }
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                activity.showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                activity.hideLoading();

                HashMap<String, String> params = new HashMap<>(5);
                // For WeChat the user id comes from "openid" instead and thirdPartyType is "1";
                // the other keys match the QQ path.
                params.put("usid", map.get("openid"));
                params.put("accessToken", map.get("accessToken"));
                params.put("thirdPartyType", "1");
                params.put("screen_name", map.get("name"));
                params.put("profile_image_url", map.get("iconurl"));
                loginCallback.loginSuccess(params);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                activity.hideLoading();
                ToastHelper.showText("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                activity.hideLoading();
                ToastHelper.showText("授权取消");
            }
        });
    }

    /** Signs in with QQ (the name the binding screen calls it by). */
    public void authorizeQq() {
        loginWithQQ();
    }

    /**
     * Delegates to loginWithWeixin.
     */
    public void authorizeWechat() {
        loginWithWeixin();
    }
}
