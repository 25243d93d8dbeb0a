/*
 * Sends the requests for the recharge screen: goods detail (id 1), submitting a recharge paid with
 * points (id 2) and a lookup on the recharge account (id 3). Nothing is parsed here; every result
 * is passed on to the listener, which tells the cases apart by request id.
 */
package com.sollelia.sollelia.module.explore.viewmodel;

import com.sollelia.sollelia.module.explore.model.RechargeCenterBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;

import java.util.HashMap;

public class RechargeCenterViewModel extends BaseViewModel<RechargeCenterBean> {

    public RechargeCenterViewModel() {
    }

    public void loadGoodsDetail(String goodsId) {
        // goodsId is appended directly to the detail URL path; the third argument is passed as
        // null.
        requestGet(1, ApiEndpoints.lifeShopDetailUrl + goodsId, null);
    }

    public void submitRecharge(String goodsId, String point, String payPassword, String rechargeAccount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("point", point);
        // The pay password is sent as the result of StringUtils.MD5Encode, not as typed.
        map.put("payPassword", StringUtils.MD5Encode(payPassword));
        map.put("rechargeAccount", rechargeAccount);
        requestPost(2, ApiEndpoints.lifeConvertUrl, map);
    }

    public void loadRechargeResult(String rechargeAccount) {
        // The account is appended to the mobile area URL. This lookup takes only the account, not
        // the goods or the points.
        requestGet(3, ApiEndpoints.mobileAreaUrl + rechargeAccount);
    }

    @Override
    protected void onComplete(int requestId, XsBaseResponse baseResponse) {
        super.onComplete(requestId, baseResponse);
        // liveData is never set here. The listener must be attached before any request runs,
        // because it is called without a null check.
        listener.onComplete(requestId, baseResponse);
    }
}
