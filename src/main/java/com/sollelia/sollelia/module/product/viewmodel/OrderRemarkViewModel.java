/*
 * Saves a remark on an order by posting the order id and remark text to an endpoint chosen by
 * activity type. On a successful reply it shows the server message as a toast and asks the
 * listener to close the screen.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderRemarkViewModel extends BaseViewModel<String> {

    /**
     * The order id is sent under the key "goodsId". An actType that matches no case leaves url
     * empty, so the post goes to the base URL alone. A null actType throws NullPointerException at
     * the switch.
     */
    public void saveRemark(String actType, String orderId, String remark){
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", orderId);
        params.put("remark", remark);
        String url = "";
        switch (actType) {
            case "FREE_GOODS":
                url = "lead/order/saveremark";
                break;
            case "AUTHORIZE":
                url = "autorder/saveremark";
                break;
            case "FINANCEPLAN":
                url = "plan/order/saveremark";
                break;
            case "DAILY_GOLD":
                url = "dailygold/saveremark";
                break;
            case "DT_WAGE_FINANCE":
                url = "dt/my/wage/saveremark";
                break;
            case "LOAN_REPAY":
                url = "loanrepay/order/saveremark";
                break;
        }
        requestPost(1, ApiEndpoints.baseUrl + url, params);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Only when isOk passes is the message shown and the screen finished with false.
        if (response.isOk()){
            ToastHelper.showText(response.getMessage());
            listener.finishActivity(false);
        }
    }
}
