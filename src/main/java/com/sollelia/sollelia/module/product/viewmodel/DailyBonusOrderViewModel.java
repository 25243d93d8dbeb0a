/*
 * Loads one order's detail as request code 1 and a plan join list as code 2, and publishes each on
 * its own LiveData: the detail on liveData and the list on planJoinList. A response that is not
 * ok, fails to parse or carries another code changes nothing.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.DailyBonusOrderBean;
import com.sollelia.sollelia.module.product.model.DailyBonusPlanJoinBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 天天赚订单详情的view model
 */
public class DailyBonusOrderViewModel extends BaseViewModel<DailyBonusOrderBean> {

    /**
     * Kept separate from liveData so the list and the detail can be observed independently.
     */
    public final BaseLiveData<List<DailyBonusPlanJoinBean>> planJoinList = new BaseLiveData<>();

    public void loadOrderDetail(String orderId) {
        requestGet(1, ApiEndpoints.baseUrl + "dailygold/detail/" + orderId);
    }

    public void loadSignPlanList(HashMap<String, String> stringStringHashMap) {
        // The caller builds the whole parameter map; nothing is added here.
        requestPost(2, ApiEndpoints.baseUrl + "dailygold/signPlanList", stringStringHashMap);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (response.isOk()) {
            switch (requestCode) {
                case 1:
                    DailyBonusOrderBean dailyBonusOrderBean = GsonUtil.changeGsonToBean(response.getDataString(), DailyBonusOrderBean.class);
                    if (dailyBonusOrderBean != null) {
                        liveData.setValue(dailyBonusOrderBean);
                    }
                    break;
                case 2:
                    List<DailyBonusPlanJoinBean> dailyBonusPlanJoinBeans = GsonUtil.changeGsonToList(
                            response.getDataString(), new TypeToken<ArrayList<DailyBonusPlanJoinBean>>() {
                            }.getType());
                    // An empty parsed list is still published; only a null result is dropped.
                    if (dailyBonusPlanJoinBeans != null) {
                        planJoinList.setValue(dailyBonusPlanJoinBeans);
                    }
                    break;
            }
        }
    }

}
