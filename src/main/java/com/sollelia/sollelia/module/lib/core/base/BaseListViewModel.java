/*
 * Loads a list page by page: load restarts at page 1, loadMore asks for the next page, and both
 * send a request with id 20 for the first page and 21 for later ones. The parse listener supplies
 * the URL, params, parsing, adapter and refresh layout. A result replaces the adapter data,
 * appends to it, or rolls mPage back on failure, and then ends the refresh or load-more in the
 * layout.
 */
package com.sollelia.sollelia.module.lib.core.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.EmptyLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshHeader;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader;

import java.util.List;

public class BaseListViewModel<T> extends BaseViewModel<T> {
    /**
     * The page currently shown or being requested, starting at 1. loadMore raises it before
     * sending, and failures lower it again.
     */
    protected int mPage = 1;
    protected final int mPageSize = 10;

    public EmptyLayout listEmptyLayout;
    public RefreshHeader refreshHeader;

    public BaseQuickAdapter adapter;

    protected BaseListParseListener parseListener;

    public void load() {
        mPage = 1;
        loadPage();
    }

    public void loadMore() {
        mPage = mPage + 1;
        loadPage();
    }

    /**
     * Sets up the empty view, header and adapter lazily on the first call, so the listener's
     * getAdapter is asked only while adapter is still null.
     */
    private void loadPage() {
        if (parseListener == null) return;
        if (listEmptyLayout == null) {
            listEmptyLayout = new EmptyLayout(listener.getBaseActivity());
        }

        if (refreshHeader == null) refreshHeader = parseListener.getRefreshLayout().getRefreshHeader();

        if (adapter == null) {
            adapter = parseListener.getAdapter();
            adapter.setEnableLoadMore(false);
            adapter.setEmptyView(listEmptyLayout);
            parseListener.initAdapter(adapter);
        }

        // Id 20 marks a first-page request and 21 a later page, and onComplete and onError branch
        // on these ids.
        request((mPage == 1 ? 20 : 21), parseListener.getRequestMethod(), parseListener.getUrl(), parseListener.getParams(mPage, mPageSize));
    }

    @Override
    protected void onComplete(int id, XsBaseResponse xsBaseResponse) {
        super.onComplete(id, xsBaseResponse);
        if (id == 20) listEmptyLayout.showEmptyState();
        if (id == 20 || id == 21) {
            if (xsBaseResponse.getCode() == 200) {
                List list = parseListener.parseList(xsBaseResponse);
                int totalPage = parseListener.parseTotalPage(xsBaseResponse);
                // Page 1 replaces all data and re-arms load-more. With totalPage 3, load-more is
                // turned on; with totalPage 1, it stays off.
                if (mPage == 1) {
                    adapter.setNewData(list);
                    updateRefreshLayout(true);
                    parseListener.getRefreshLayout().resetNoMoreData();
                    if (mPage < totalPage)
                        parseListener.getRefreshLayout().setEnableLoadMore(true);
                    else
                        parseListener.getRefreshLayout().setEnableLoadMore(false);
                } else {
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                    }
                    // Example: with totalPage 3, finishing page 2 keeps load-more open and page 3
                    // ends it with no more data.
                    if (mPage < totalPage)
                        parseListener.getRefreshLayout().finishLoadMore(true);
                    else
                        parseListener.getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            } else {
                // A non-200 code keeps the current data, ends the refresh or the load-more, and
                // shows the message.
                updateRefreshLayout(true);
                if (id == 21) {
                    // Undoes the increment from loadMore, so a failed page 3 leaves mPage at 2 and
                    // the next loadMore asks for page 3 again.
                    mPage--;
                    parseListener.getRefreshLayout().finishLoadMore(false);
                }
                if (!StringUtils.isEmpty(xsBaseResponse.getMessage()))
                    ToastHelper.showText(xsBaseResponse.getMessage());
            }
        }
    }

    @Override
    protected void onError(Response<XsBaseResponse> o) {
        super.onError(o);
        if (listEmptyLayout != null) listEmptyLayout.showEmptyState();
        updateRefreshLayout(false);
        if (o.body() != null && adapter != null) {
            switch (o.body().getRequestID()) {
                case 20://下拉刷新
                    adapter.setNewData(null);
                    updateRefreshLayout(false);
                    break;
                case 21://上滑分页
                    mPage--;
                    parseListener.getRefreshLayout().finishLoadMore(false);
                    break;
            }
        } else if (mPage > 1 && adapter.getData().size() == (mPage - 1) * mPageSize) {
            mPage -= 1;
            parseListener.getRefreshLayout().finishLoadMore(false);
        }
    }

    @Override
    protected void onFinish() {
        super.onFinish();
    }

    public void setParseListener(BaseListParseListener parseListener) {
        this.parseListener = parseListener;
    }

    /**
     * Rounds up: 25 items at 10 per page give 3 pages, 20 give 2, and any count up to pageSize,
     * including 0, gives 1. pageSize must not be 0 when totalCount is larger.
     */
    public int getTotalPage(int totalCount, int pageSize) {
        int totalPage;
        if (totalCount > pageSize) {
            if (totalCount % pageSize == 0) {
                totalPage = totalCount / pageSize;
            } else {
                totalPage = totalCount / pageSize + 1;
            }
        } else {
            totalPage = 1;
        }
        return totalPage;
    }

    //更新下拉刷新控件
    private void updateRefreshLayout(boolean success) {
        // A CommonHeader gets its animation ended with the result instead of finishRefresh.
        // Nothing happens until loadPage has cached refreshHeader.
        if (parseListener != null) {
            if (refreshHeader != null) {
                if (refreshHeader instanceof CommonHeader) {//单独处理CommonHeader（有动画效果）
                    ((CommonHeader) refreshHeader).getHeaderAnimationLayout().finishAnimation(success);
                } else {
                    parseListener.getRefreshLayout().finishRefresh(success);
                }
            }
        }
    }

    public int getmPage() {
        return mPage;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public int getmPageSize() {
        return mPageSize;
    }
}
