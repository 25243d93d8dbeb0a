/*
 * Loads the data for the account screen. Every load clears isShowLoading before requesting, and
 * every reply reaches the listener. Code 6 is additionally cached first.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

public class MineViewModel extends BaseViewModel {

    public void loadUserInfo() {
        // Sends nothing when no user is logged in, so the listener gets no code 0 reply.
        if (SpUtil.isLogin()) {
            isShowLoading = false;
            requestGet(0, ApiEndpoints.loginInfoSecondUrl, null);
        }
    }

    public void loadAccountInfo() {
        isShowLoading = false;
        requestGet(4, ApiEndpoints.myUpIndexUrl);
    }

    public void loadSwitchState(View clickView, boolean isOpen) {
        setClickView(clickView);
        isShowLoading = false;
        // The boolean is appended as text; for example, true gives myUpHideUrl + "true".
        requestGet(5, ApiEndpoints.myUpHideUrl + isOpen);
    }

    public void loadCurrentDate() {
        isShowLoading = false;
        requestGet(6, ApiEndpoints.nowSecondUrl);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        if (what == 6 && response.isOkNoToast()) {
            // Stores the server's date string under "currentDateString" before the listener sees
            // the reply.
            SpUtil.saveDefaultString("currentDateString", response.getDataString());
        }
        listener.onComplete(what, response);
    }

}
