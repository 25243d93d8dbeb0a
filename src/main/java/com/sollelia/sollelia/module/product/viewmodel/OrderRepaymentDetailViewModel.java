/*
 * Fetches the details of an upcoming repayment for one order and publishes the parsed WillGet
 * through the inherited liveData. The path prefix is picked by activity type and the order id is
 * appended to it.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.WillGet;

public class OrderRepaymentDetailViewModel extends BaseViewModel<WillGet> {

    /**
     * 加载即将回款的详情信息
     */
    public void loadDueInDetail(String actType, String orderId){
        // Only FREE_GOODS, ACTIVE and FINANCEPLAN have a prefix. Any other type leaves it empty,
        // so the GET goes to the base URL plus the bare order id.
        String url = "";
        switch (actType) {
            case "FREE_GOODS":
                url = "lead/order/detail/duein/";
                break;
            case "ACTIVE":
                url = "act/order/detail/actDuein/";
                break;
            case "FINANCEPLAN":
                url = "plan/order/detail/duein/";
                break;
        }
        requestGet(1, ApiEndpoints.baseUrl + url + orderId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // The request code is not checked, since this model issues only code 1. A reply that
        // parses to null is dropped without touching observers.
        if (response.isOk()){
            WillGet willGet = GsonUtil.changeGsonToBean(response.getDataString(),WillGet.class);
            if (willGet != null){
                liveData.setValue(willGet);
            }
        }
    }
}
