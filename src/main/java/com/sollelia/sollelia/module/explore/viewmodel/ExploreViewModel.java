/*
 * Loads the explore page in one GET. Each result goes first to the attached listener and is then
 * parsed into an Explore object that is published through liveData.
 */
package com.sollelia.sollelia.module.explore.viewmodel;

import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.explore.model.Explore;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;

public class ExploreViewModel extends BaseViewModel<Explore> {

    public void loadExplore(){
        // No loading indicator is shown for this request.
        isShowLoading=false;
        requestGet(1, ApiEndpoints.activityFindPageUrl);
    }

    @Override
    protected void onComplete(int requestId, XsBaseResponse baseResponse) {
        super.onComplete(requestId, baseResponse);
        // listener is called without a null check here, so it must be set before loadExplore runs.
        // The data is parsed even when the response does not report success.
        listener.onComplete(requestId,baseResponse);
        Explore exploreList = GsonUtil.changeGsonToBean(baseResponse.getDataString(), Explore.class);
        if (exploreList != null) {
            liveData.setValue(exploreList);
        }
    }

    @Override
    protected void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        // Unlike onComplete, errors reach the listener only when one is attached.
        if(listener!=null){
            listener.onError(response);
        }
    }
}
