/*
 * Fetches one month's statement and publishes it as a MonthlyBillBean. The result goes through
 * liveData instead of the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.user.model.MonthlyBillBean;

public class MonthlyBillsViewModel extends BaseViewModel<MonthlyBillBean> {

    /**
     * 获取月度账单详情
     */
    public void loadMonthlyBills(String date) {
        requestGet(1, ApiEndpoints.statementUrl + date);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        // Any successful reply is parsed whatever its code, and the listener is never called.
        if (response.isOk()) {
            MonthlyBillBean beanData = GsonUtil.changeGsonToBean(response.getDataString(), MonthlyBillBean.class);
            // A data string that does not parse is dropped without updating liveData.
            if (beanData != null) {
                liveData.setValue(beanData);
            }
        }
    }
}
