/*
 * Sends two GET requests as codes 0 and 1, each appending productId to its own endpoint. Every
 * completion is forwarded unparsed to listener, which must therefore be set before a response
 * arrives.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

public class DreamPlanModel extends BaseViewModel {

    public void loadDreamPlan(String productId) {
        requestGet(0, ApiEndpoints.wageAgreementDreamDetailsUrl + productId);
    }

    public void loadDreamPlanRecord(String productId) {
        requestGet(1, ApiEndpoints.wageExitUrl + productId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        listener.onComplete(requestCode, response);
    }
}
