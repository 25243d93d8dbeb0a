/*
 * Declares what a header or listener may call on the layout: enabling refresh and load more,
 * registering the two listeners, ending a pass with or without a success flag, and marking no more
 * data. Every setter and finish call returns the same interface, so calls chain.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api;

import android.view.ViewGroup;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnLoadMoreListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;

/**
 * The pull to refresh / load more layout as its headers and listeners see it.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshHeader getRefreshHeader();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Listeners receive this same RefreshLayout, so they can end their pass on it.
     */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    boolean autoRefresh();
}
