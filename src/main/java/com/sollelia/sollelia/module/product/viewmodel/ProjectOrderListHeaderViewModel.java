/*
 * Fetches the header shown above an order list for a given order type and publishes the parsed
 * bean through the inherited liveData. The AUTHORIZE type gets no request.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.ProjectOrderHeaderBean;

public class ProjectOrderListHeaderViewModel extends BaseViewModel<ProjectOrderHeaderBean> {

    /**
     * 加载订单列表头部信息，AUTHORIZE 类型不加载
     */
    public void loadHeader(String orderType) {
        // Because equals is called on the constant, a null orderType passes the test, and the
        // string "null" is appended to the URL.
        if (!"AUTHORIZE".equals(orderType)) {
            requestGet(1, ApiEndpoints.orderHeaderInfoUrl + orderType);
        }
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Any successful reply is parsed, whatever its request code. A null parse result is
        // dropped.
        if (response.isOk()) {
            ProjectOrderHeaderBean heardBean = GsonUtil.changeGsonToBean(response.getDataString(), ProjectOrderHeaderBean.class);
            if (heardBean != null) {
                liveData.setValue(heardBean);
            }
        }
    }
}
