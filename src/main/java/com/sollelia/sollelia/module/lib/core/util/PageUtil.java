package com.sollelia.sollelia.module.lib.core.util;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;

/**
 * Opens what a home shortcut points at: a screen by class name or a web page, after the sign-in and
 * depository checks it asks for.
 */
public class PageUtil {
    private static final String LOGIN = "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity";
    private static final PageUtil INSTANCE = new PageUtil();

    public static PageUtil getInstance() {
        return INSTANCE;
    }

    public void toActivity(BaseActivity activity, boolean needLogin, boolean needIdCard, String type, String title,
            String url) {
        boolean isLogin = SpUtil.isLogin();
        if ((needLogin || StringUtils.checkUrlNeedLogin(url)) && !isLogin) {
            activity.startActivity(LOGIN);
            return;
        }
        if (needIdCard && !DepositOpenChecker.create().checkFullStatus(activity)) {
            return;
        }
        if (!TextUtils.isEmpty(type) && type.indexOf('.') > 0) {
            activity.startActivity(type);
        } else if (!TextUtils.isEmpty(url)) {
            ViewUtils.toH5Activity(activity, title, url);
        }
    }
}
