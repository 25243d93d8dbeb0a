/*
 * Loads one instalment order by appending orderId to loanRepayOrderDetailUrl as request code 1,
 * and publishes the parsed InstalmentLoanOrderBean on liveData.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.InstalmentLoanOrderBean;

/**
 * 分期贷订单详情的viewmodel
 */
public class InstalmentLoanOrderModel extends BaseViewModel<InstalmentLoanOrderBean> {

    public void loadInstalmentOrder(String orderId) {
        requestGet(1, ApiEndpoints.loanRepayOrderDetailUrl + orderId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Only an ok code 1 response with a non-null parse result updates liveData. Nothing is
        // forwarded to the listener, including failures.
        if (requestCode == 1) {
            if (response.isOk()) {
                InstalmentLoanOrderBean loanOrderBean = GsonUtil.changeGsonToBean(response.getDataString(), InstalmentLoanOrderBean.class);
                if (loanOrderBean != null) {
                    liveData.setValue(loanOrderBean);
                }
            }
        }
    }
}
