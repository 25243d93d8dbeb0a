/*
 * Handles logging out and switching to another saved account. Logout (type 1) is only sent while
 * SpUtil reports a login. On success it clears the stored user, logs out of the customer service
 * helper and asks the listener to open the main and login screens. Account switching posts the
 * stored mobile and password as a login (type 2), and its result, success or not, goes straight to
 * the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.UserAccount;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;

public class ChangeAccountViewModel extends BaseViewModel {


    public void logout() {
        if (SpUtil.isLogin()) {
            requestGet(1, ApiEndpoints.logoutSecondUrl);
        }
    }

    public void switchAccount(UserAccount account) {
        String password = account.getPassword();
        // Accounts without a saved password are skipped silently: no request is sent and the
        // listener hears nothing.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        HashMap<String, String> paramMap = new HashMap<>(2);
        paramMap.put("userName", account.getMobile());
        paramMap.put("password", password);
        requestPost(2, ApiEndpoints.loginUrl, paramMap);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        // A failed logout leaves the stored user in place and produces no listener callback.
        if (requestType == 1) {
            if (response.isOk()) {
                SpUtil.clearSpUser();
                ToastHelper.showText("已退出账号");
                CustomerServiceHelper.logout();
                listener.startActivity("com.sollelia.sollelia.activity.MainActivity",
                        "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            }
        }
        if (requestType == 2) {
            listener.onComplete(requestType, response);
        }
    }

}
