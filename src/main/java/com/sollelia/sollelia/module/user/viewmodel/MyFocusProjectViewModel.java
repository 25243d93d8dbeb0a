/*
 * Loads the list of followed projects (code 0) and saves the user's choices (code 1). Both replies
 * go straight to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import java.util.HashMap;

public class MyFocusProjectViewModel extends BaseViewModel {

    /**
     * 获取我关注的项目数据
     */
    public void loadFocusProjects() {
        requestGet(0, ApiEndpoints.interestProductListSecondUrl);
    }

    public void submitFocusProject(HashMap<String, String> params) {
        requestPost(1, ApiEndpoints.saveInterestProductListUrl, params);
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        listener.onComplete(what, response);
    }

}
