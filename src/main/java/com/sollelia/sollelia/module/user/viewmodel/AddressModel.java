/*
 * Sends address add, update and id-based GET requests through the base list view model, tagging
 * each with request type 0 to 3. Every completion, whatever its type and result, is first handled
 * by the base class and then handed unchanged to the listener. The listener must tell the four
 * requests apart by that code.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.user.model.AddressBean;

import java.util.HashMap;

/**
 * 类描述：编辑地址
 */

public class AddressModel extends BaseListViewModel<AddressBean> {

    public void addAddress(HashMap<String, String> params) {
        requestPost(0, ApiEndpoints.addAddressUrl, params);
    }

    public void updateAddress(HashMap<String, String> params) {
       requestPost(1, ApiEndpoints.updateAddressUrl, params);
    }

    public void loadAddressDetail(String id, boolean showLoading) {
        isShowLoading = showLoading;
        requestGet(2, ApiEndpoints.removeAddressUrl + id);
    }

    public void deleteAddress(String id) {
        // This request always runs without the loading indicator, unlike loadAddressDetail, which
        // takes the choice from its caller.
        isShowLoading = false;
        requestGet(3, ApiEndpoints.setDefaultAddressUrl + id);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        listener.onComplete(requestType, response);
    }
}
