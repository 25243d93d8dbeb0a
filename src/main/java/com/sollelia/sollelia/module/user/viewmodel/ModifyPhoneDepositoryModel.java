/*
 * Changes the depository phone number through a single bank request. The clicked view is recorded
 * and every reply is forwarded to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

public class ModifyPhoneDepositoryModel extends BaseViewModel {

    /**
     * 修改存管手机号
     */
    public void modifyDepositoryPhone(View clickView, String oldPhone, String newPhone) {
        setClickView(clickView);
        // The path is old then new; for example, "a" and "b" give mobileChangeDataUrl + "a/b".
        requestBankUrl(ApiEndpoints.mobileChangeDataUrl + oldPhone + "/" + newPhone, "修改存管手机号", true);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        listener.onComplete(what, response);
    }

}
