/*
 * Loads one lead order by appending leadOrderId to leadOrderDetailUrl, and publishes the parsed
 * FreeGoodsDetail on liveData.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.FreeGoodsDetail;

/**
 * 免费预约列表订单详情的viewmodel
 */
public class LeadsOrderViewModel extends BaseViewModel<FreeGoodsDetail> {

    public void loadLeadsOrderDetail(String leadOrderId) {
        requestGet(1, ApiEndpoints.leadOrderDetailUrl + leadOrderId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Any ok completion is parsed regardless of request code. A null parse result or a failed
        // response leaves liveData as it was.
        if (response.isOk()) {
            FreeGoodsDetail freeGoodsDetail = GsonUtil.changeGsonToBean(response.getDataString(), FreeGoodsDetail.class);
            if (freeGoodsDetail != null) {
                liveData.setValue(freeGoodsDetail);
            }
        }
    }
}
