/*
 * Sends an invite text message to a phone number through a type 1 GET request, and shows a toast
 * once that request's response reports success.
 */
package com.sollelia.sollelia.module.lib.core.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * @描述: 分享ViewModel
 */
public class ShareViewModel extends BaseViewModel {

    /**
     * 发送邀请短信
     */
    public void sendInviteSms(String phoneNum) {
        requestGet(1, ApiEndpoints.sendAwakeCustomerSmsUrl + phoneNum);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        // Failed responses and any other request type get only the base class handling.
        if (1 == requestType && response.isOk()) {
            ToastHelper.showText("召唤好友短信已发送");
        }
    }
}
