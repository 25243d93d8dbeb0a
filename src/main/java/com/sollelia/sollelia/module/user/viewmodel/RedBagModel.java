/*
 * Loads red bag data under codes 0, 1 and 2, and forwards every reply to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

public class RedBagModel extends BaseViewModel {

    public void loadRedBags() {
        requestGet(0, ApiEndpoints.redbagIndexUrl);
    }

    public void loadRedBagDetail(String id) {
        requestGet(1, ApiEndpoints.shareSystemRedbagUrl + id);
    }

    public void loadRedBagPage(String id, String draw) {
        // Both values are path segments; for example, id "12" and draw "1" give "…12/1".
        requestGet(2, ApiEndpoints.sharePersonalRedbagUrl + id + "/" + draw);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
            listener.onComplete(what, response);
    }

}
