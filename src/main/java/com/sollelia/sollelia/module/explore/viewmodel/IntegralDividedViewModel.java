/*
 * Runs the point dividend screen. Request 1 loads the dividend data without a loading indicator
 * and publishes it through liveData. Request 2 sends the join action with a loading indicator,
 * shows the server message, and then runs request 1 again so the screen gets fresh data.
 */
package com.sollelia.sollelia.module.explore.viewmodel;

import com.sollelia.sollelia.module.explore.model.IntegralDividedBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

public class IntegralDividedViewModel extends BaseViewModel<IntegralDividedBean> {

    public IntegralDividedViewModel() {
    }

    public void loadIntegralDivided() {
        isShowLoading = false;
        requestGet(1, ApiEndpoints.pointDividedUrl);
    }

    public void refreshIntegralDivided() {
        isShowLoading = true;
        // Request id 2 maps to the participate endpoint; onComplete uses the id to choose which
        // branch handles the result.
        requestGet(2, ApiEndpoints.participateUrl);
    }

    @Override
    protected void onComplete(int requestId, XsBaseResponse baseResponse) {
        super.onComplete(requestId, baseResponse);
        switch (requestId) {
            case 1:
                IntegralDividedBean integralDividedBean = GsonUtil.changeGsonToBean(baseResponse.getDataString(), IntegralDividedBean.class);
                if (integralDividedBean != null) {
                    liveData.setValue(integralDividedBean);
                }
                break;
            case 2:
                // The message is shown and the data reloaded whatever the response reports, so the
                // screen is refreshed after both success and failure.
                ToastHelper.showText(baseResponse.getMessage());
                loadIntegralDivided();
                break;
        }
    }
}
