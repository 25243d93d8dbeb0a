/*
 * Changes the nickname on the server and, on success, writes it into the locally stored user.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NickNameModel extends BaseViewModel {

    private String nickName;

    public void changeNickName(String nickName) {
        try {
            // The name is kept in a field so that onComplete can apply it; a second call before
            // the reply overwrites it.
            this.nickName = nickName;
            // URL-encodes the name, so "a b" becomes "a+b". UTF-8 is always supported, so the
            // catch does not run in practice.
            requestGet(0, ApiEndpoints.setNicknameUrl + URLEncoder.encode(nickName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        // Failed replies are not forwarded, so the screen stays open.
        if (what == 0 && response.isOk()) {
            User user = SpUtil.getUser();
            user.setNickName(nickName);
            SpUtil.saveUser(user);
            listener.finishActivity(false);
        }
    }

}
