/*
 * Requests asset statistics under code 0 and passes the reply unchanged to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

public class TotalEarnModel extends BaseViewModel {

    public void loadTotalEarn() {
        requestGet(0, ApiEndpoints.assetStatisticsUrl);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        listener.onComplete(what, response);
    }

}
