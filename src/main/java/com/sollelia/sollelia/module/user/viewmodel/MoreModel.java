/*
 * Fetches share information (code 0) and posts to the feedback endpoint (code 1). Both replies go
 * unchanged to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.Share;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import java.util.HashMap;

public class MoreModel extends BaseViewModel<Share> {

    public void loadShareInfo() {
        requestGet(0, ApiEndpoints.recommendRegisterUrl);
    }

    public void submitShareData(HashMap<String, String> params) {
        requestPost(1, ApiEndpoints.feedbackUrl, params);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        listener.onComplete(what, response);
    }

}
