/*
 * Shows a pull-to-refresh list in a fragment and serves as the parse listener for its
 * BaseListViewModel. The view model asks this class for the adapter, the refresh layout and the
 * total page count. Refresh and load-more gestures call back into the view model's load and
 * loadMore. Subclasses supply the adapter, URL, request method, params and list parsing, and
 * override only the empty item callbacks they need.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.databinding.CommonFragmentListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnLoadMoreListener;

public abstract class BaseListFragment<T, M extends BaseListViewModel<T>> extends BaseFragment<CommonFragmentListBinding, M>
        implements BaseListParseListener, CustomAdapterItemListener, OnRefreshListener, OnLoadMoreListener {

    @Override
    protected int getLayoutID() {
        return R.layout.common_fragment_list;
    }

    @Override
    protected Class getViewModelClass() {
        return BaseListViewModel.class;
    }

    @Override
    protected void initView() {
        // Registered before any gesture can fire, because the view model's loadPage returns at
        // once while its parse listener is null.
        mViewModel.setParseListener(this);
        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        // Load-more stays off until the view model sees a first page with more pages behind it.
        mViewDataBinding.refreshLayout.setEnableLoadMore(false);
        mViewDataBinding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        mViewDataBinding.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // For a CommonHeader the view model ends the header animation instead of the refresh, and
        // this listener is the step that then calls finishRefresh with the animation's result.
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener(isRefresh -> mViewDataBinding.refreshLayout.finishRefresh(isRefresh));
        ViewUtils.setRecyclerViewManager(getActivity(), mViewDataBinding.recyclerView);
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        // The view model calls this on its first load, after setting the empty view. The adapter's
        // own load-more is kept off, so paging comes only from the refresh layout.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        if (adapter instanceof BaseDatabindingAdapter) {
            ((BaseDatabindingAdapter) adapter).setCustomItemListener(this);
        } else if (adapter instanceof BaseDatabindingSectionAdapter) {
            ((BaseDatabindingSectionAdapter) adapter).setCustomItemListener(this);
        }
        adapter.bindToRecyclerView(mViewDataBinding.recyclerView);
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//item的子View回调
    }

    /**
     * Returning true marks the long press as handled.
     */
    protected boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {//item的长按回调
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.loadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mViewDataBinding.refreshLayout;
    }

    @Override
    public int parseTotalPage(XsBaseResponse xsBaseResponse) {
        // A totalPage of 0 or 1 leaves load-more off after the first page, since the view model
        // enables it only when the current page is below this value.
        return xsBaseResponse.getDataObject().optInt("totalPage");
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {

    }

    @Override
    public <T> void doItemHeaderAction(BaseViewHolder helper, T item) {

    }
}
