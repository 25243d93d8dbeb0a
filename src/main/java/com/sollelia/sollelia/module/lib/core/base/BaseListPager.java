/*
 * The same pull-to-refresh list as the fragment variant, built as a ViewPager page on BasePager,
 * so its layout, view model and initView all run inside the constructor. It serves as the view
 * model's parse listener and keeps the adapter in mAdapter for subclasses. Refresh and load-more
 * gestures go to load and loadMore. Unlike the fragment, it registers no long-click handler.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.databinding.CommonPagerListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnLoadMoreListener;

public abstract class BaseListPager<T, M extends BaseListViewModel<T>> extends BasePager<CommonPagerListBinding, M>
        implements BaseListParseListener, CustomAdapterItemListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Null until the view model's first load calls initAdapter.
     */
    protected BaseQuickAdapter mAdapter;

    public BaseListPager(BaseActivity activity) {
        super(activity);
    }

    public BaseListPager(BaseActivity activity, Object obj) {
        super(activity, obj);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.common_pager_list;
    }

    @Override
    protected Class getViewModelClass() {
        return BaseListViewModel.class;
    }

    @Override
    protected void initView() {
        // Must be set before any refresh, since the view model ignores loads while it has no parse
        // listener.
        mViewModel.setParseListener(this);
        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        mViewDataBinding.refreshLayout.setEnableLoadMore(false);
        mViewDataBinding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        mViewDataBinding.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // For a CommonHeader the view model only ends the header animation, and this listener then
        // finishes the refresh with that result.
        mViewDataBinding.header.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener(isRefresh -> mViewDataBinding.refreshLayout.finishRefresh(isRefresh));
        setRecyclerViewManager();

    }

    /**
     * Called from initView, so a subclass override that sets another layout manager runs during
     * construction.
     */
    public void setRecyclerViewManager() {
        ViewUtils.setRecyclerViewManager(activity, mViewDataBinding.listRecyclerView);
    }


    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        // Keeps the adapter the view model created on its first load so that subclasses can reach
        // it. The adapter's own load-more stays off because paging comes from the refresh layout.
        this.mAdapter = adapter;
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(this::onItemClick);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        if (mAdapter instanceof BaseDatabindingAdapter) {
            ((BaseDatabindingAdapter) mAdapter).setCustomItemListener(this);
        } else if (adapter instanceof BaseDatabindingSectionAdapter) {
            ((BaseDatabindingSectionAdapter) mAdapter).setCustomItemListener(this);
        }
        mAdapter.bindToRecyclerView(mViewDataBinding.listRecyclerView);
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//item的子View回调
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
        // With totalPage 3, pages 1 and 2 finish load-more normally and page 3 ends it with no
        // more data.
        return xsBaseResponse.getDataObject().optInt("totalPage");
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {

    }

    @Override
    public <T> void doItemHeaderAction(BaseViewHolder helper, T item) {

    }
}
