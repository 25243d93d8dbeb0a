/*
 * Controls paging for the news list. It turns list responses into adapter updates and tells the
 * adapter whether more pages remain.
 */
package com.sollelia.sollelia.module.explore.viewmodel;

import com.sollelia.sollelia.module.explore.model.ExploreInformationBean;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.List;

public class ExploreInformationViewModel extends BaseListViewModel<ExploreInformationBean> {

    public ExploreInformationViewModel() {
    }

    @Override
    protected void onComplete(int requestId, XsBaseResponse baseResponse) {
        // Only request ids 20 and 21 are handled; any other id is ignored. For id 20 the
        // empty-state view is shown before the response code is checked.
        if (requestId == 20) {
            listEmptyLayout.showEmptyState();
        }
        if (requestId == 20 || requestId == 21) {
            if (baseResponse.getCode() == 200) {
                List pullDownlist = parseListener.parseList(baseResponse);
                int totalPage = parseListener.parseTotalPage(baseResponse);
                // Page 1 replaces the adapter's rows and leaves load-more state alone. Later pages
                // append rows: with mPage 2 and totalPage 3 loading stays open, while with mPage 3
                // and totalPage 3 loadMoreEnd stops further requests.
                if (mPage == 1) {
                    adapter.setNewData(pullDownlist);
                } else {
                    adapter.addData(pullDownlist);
                    if (mPage < totalPage) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // On a code other than 200 the adapter is not changed and only the server message
                // is shown.
                ToastHelper.showText(baseResponse.getMessage());
            }
        }
    }



}
