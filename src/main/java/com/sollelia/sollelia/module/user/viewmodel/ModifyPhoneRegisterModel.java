/*
 * Sends the three phone-change requests under codes 0, 1 and 2. onComplete forwards each reply
 * unchanged, so the calling screen decides which step follows.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import java.util.HashMap;

public class ModifyPhoneRegisterModel extends BaseViewModel {

    public void checkPhoneRegistered(String phone, String depositoryPhone) {
        // Both numbers are path segments, phone then depository phone; for example, "a" and "b"
        // give "…a/b".
        requestGet(0, ApiEndpoints.modifyMobileSendCodeUrl + phone + "/" + depositoryPhone);
    }

    public void submitNewPhone(HashMap<String, String> params) {
        requestPost(1, ApiEndpoints.modifyMobileVerifyUrl, params);
    }

    public void verifyNewPhone(HashMap<String, String> params) {
        requestPost(2, ApiEndpoints.modifyMobileUrl, params);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        listener.onComplete(what, response);
    }

}
