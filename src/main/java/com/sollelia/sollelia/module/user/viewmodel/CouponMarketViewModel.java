/*
 * Exchanges goods for points in the coupon market list. The pay password is sent as its MD5 value.
 * A successful exchange (type 1) shows the server message and reloads the list before the listener
 * is told.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;

/**
 * 类描述：兑换券市场
 */

public class CouponMarketViewModel extends BaseListViewModel<CouponBean> {
    /**
     * 兑换商品
     */
    public void exchangeGoods(String goodsId, String point, String payPassword) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);
        paramMap.put("point", point);
        paramMap.put("payPassword", StringUtils.MD5Encode(payPassword));
        requestPost(1, ApiEndpoints.redPacketConvertUrl, paramMap);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        if (requestType == 1 && response.isOk()) {
            ToastHelper.showText(response.getDataObject().optString("msg"));
            load();
        }
        // The listener is called for every completion that reaches here, successful or not, after
        // any toast and reload.
        listener.onComplete(requestType, response);
    }
}
