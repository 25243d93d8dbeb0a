/*
 * Fetches one order SKU detail from the lead/order/skudetail path under baseUrl and publishes it
 * on liveData.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.FreeGoodsOrderDetail;

/**
 * 商城订单详情
 */
public class FreeGoodsDetailViewModel extends BaseViewModel<FreeGoodsOrderDetail> {

    public void loadSkuDetail(String orderSkuId) {
        requestGet(1, ApiEndpoints.baseUrl + "lead/order/skudetail/" + orderSkuId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // The request code is not checked, so any ok completion of this model is parsed as
        // FreeGoodsOrderDetail. A null parse result leaves liveData unchanged.
        if (response.isOk()) {
            FreeGoodsOrderDetail freeGoodsOrderDetail = GsonUtil.changeGsonToBean(response.getDataString(), FreeGoodsOrderDetail.class);
            if (freeGoodsOrderDetail != null) {
                liveData.setValue(freeGoodsOrderDetail);
            }
        }
    }
}
