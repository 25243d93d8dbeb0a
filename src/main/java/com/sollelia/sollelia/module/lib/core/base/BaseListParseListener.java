/*
 * Callbacks a list screen gives BaseListViewModel: where and how to request a page, how to read
 * items and the page count from a response, and which adapter and refresh layout to update.
 */
package com.sollelia.sollelia.module.lib.core.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

public interface BaseListParseListener {
    public SmartRefreshLayout getRefreshLayout();

    public List parseList(XsBaseResponse xsBaseResponse);

    public int parseTotalPage(XsBaseResponse xsBaseResponse);

    public HashMap<String, String> getParams(int mPage, int mPageSize);

    public BaseQuickAdapter getAdapter();

    public void initAdapter(BaseQuickAdapter adapter);

    public String getUrl();

    public int getRequestMethod();
}
