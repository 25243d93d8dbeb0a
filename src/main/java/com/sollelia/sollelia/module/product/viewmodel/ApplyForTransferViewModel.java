/*
 * Builds parameter maps for the transfer screens and sends each call through the base class's
 * requestGet or requestPost, each with its own request code from 1 to 4. Every completed response,
 * whatever its code, is handed on to the listener, so the screen tells the calls apart by that
 * code.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.product.model.ApplyForTransferBean;

import java.util.HashMap;

/**
 * Description: 申请转让的ViewModel
 */
public class ApplyForTransferViewModel extends BaseViewModel {

    /**
     * 检查接收人手机号
     */
    public void checkRecipientMobile(final String recipientMobile) {
        // Only emptiness and a length of exactly 11 are checked, not which characters are used. A
        // 10-character input shows the toast and sends no request.
        if (TextUtils.isEmpty(recipientMobile) || recipientMobile.length() != 11) {
            ToastHelper.showText("请输入正确的手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("recipientMobile", recipientMobile);
        requestGet(1, ApiEndpoints.checkRecipientMobileUrl, params);
    }

    /**
     * 提交转让的请求
     */
    public void submitTransfer(final String recipientMobile, final String payPassword) {
        // Both values go into the map as given, with no check here, unlike checkRecipientMobile.
        HashMap<String, String> params = new HashMap<>();
        params.put("recipientMobile", recipientMobile);
        params.put("payPassword", payPassword);
        requestPost(2, ApiEndpoints.applyTransUrl, params);
    }

    public void loadTransferOrderDetail(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        requestGet(3, ApiEndpoints.orderApplyTransFormUrl, params);
    }

    public void applyForTransfer(ApplyForTransferBean bean, String pwd) {
        // Some getters map to keys with different names: getTransferPrice to transPrice,
        // getTransferRatio to transDiscountRate, and getTransValidTime to transDateStr.
        HashMap<String, String> params = new HashMap<>();
        params.put("transOrderId", bean.getTransOrderId());
        params.put("transPrincipal", bean.getTransPrincipal());
        params.put("transInterest", bean.getTransInterest());
        params.put("transPrice", bean.getTransferPrice());
        params.put("transDiscountRate", bean.getTransferRatio());
        params.put("transFee", bean.getTransFee());
        params.put("transDateStr", bean.getTransValidTime());
        params.put("payPassword", pwd);
        requestPost(4, ApiEndpoints.orderApplyTransUrl, params);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // listener is used without a null check, so it must be set before any request of this
        // model completes.
        listener.onComplete(requestCode, response);
    }
}
