/*
 * Adds a full reload and a single-row refresh to the shared list model. The full reload (code 1)
 * refetches, in one request, as many rows as are currently shown. Code 21 refreshes a single row.
 * mPage, adapter and parseListener come from BaseListViewModel.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectOrderViewModel extends BaseListViewModel<ProjectOrderBean> {


    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // 刷新某一行的Item数据
        switch (requestCode) {
            case 21:
                    // Refreshes the last row of the page before mPage, counting header views. For
                    // example, mPage 3 with one header gives (3-1)*10-1+1 = 20.
                    adapter.notifyItemChanged((mPage - 1) * 10 - 1 + adapter.getHeaderLayoutCount());
                break;
            // Code 1 replaces the whole adapter content, and a null or empty list clears it.
            case  1: //刷新整个页面数据
                    if (response.isOk()) {
                        List items = parseListener.parseList(response);
                        int totalPage = parseListener.parseTotalPage(response);
                        if (items != null && !items.isEmpty())
                            adapter.replaceData(items);
                        else
                            adapter.setNewData(new ArrayList<>());
                        // Load-more stays on only when the server reports more than one page at
                        // the reloaded page size.
                        if (totalPage > 1) {
                            parseListener.getRefreshLayout().setEnableLoadMore(true);
                        } else {
                            parseListener.getRefreshLayout().setEnableLoadMore(false);
                        }
                    }
            break;
        }
    }

    /**
     * 重新刷新整个页面
     */
    public void reloadList() {
        if (parseListener == null) {
            return;
        }
        // Page 1 is requested with a size equal to the rows now loaded, never below 10. A list
        // holding 35 rows is refetched as one page of 35.
        int count = adapter.getData().size();
        if (count < 10) {
            count = 10;
        }
        request(1, parseListener.getRequestMethod(), parseListener.getUrl(), parseListener.getParams(1, count));
    }
}
