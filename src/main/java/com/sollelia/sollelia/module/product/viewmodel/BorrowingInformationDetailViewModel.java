/*
 * Loads the asset details of one order from one of two endpoints, chosen by borrowingType, and
 * publishes the parsed list through liveData.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.pay.model.BorrowingInformationDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 交易中订单——借款信息的详情界面的ViewModel
 */
public class BorrowingInformationDetailViewModel extends BaseViewModel<List<BorrowingInformationDetailBean>> {

    public void loadAssetInfo(String borrowingType, String orderId) {
        String url;
        // "0" selects subscribeAssetInfo, and any other value selects enterpriseAssetInfo. Calling
        // equals on the literal means a null type does not throw and also takes the enterprise
        // path.
        if ("0".equals(borrowingType)) {
            url = ApiEndpoints.baseUrl + "autProduct/subscribeAssetInfo" + "/" + orderId;
        } else {
            url = ApiEndpoints.baseUrl + "autProduct/enterpriseAssetInfo" + "/" + orderId;
        }
        requestGet(1, url);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (response.isOk()) {
            List<BorrowingInformationDetailBean> beanList = GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<BorrowingInformationDetailBean>>() {
            }.getType());
            // An empty or unparsed list leaves liveData unchanged, so observers keep the previous
            // list rather than getting an empty one.
            if (beanList != null && !beanList.isEmpty()) {
                liveData.setValue(beanList);
            }
        }
    }
}
