/*
 * Base activity for a pull-to-refresh list screen built on the shared common_activity_list layout
 * and a BaseListViewModel. initView registers the activity as the view model's parse listener and
 * as the refresh and load-more listener, so pulling to refresh calls load() and loading more calls
 * loadMore(). Subclasses pass their adapter to initAdapter, which wires item, child and custom
 * item callbacks to this activity and binds the adapter to the list. Overriding isShowBottomButton
 * adds a button below the list.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnLoadMoreListener;

/**
 * Des：列表类基类
 */

public abstract class BaseListActivity<T, M extends BaseListViewModel<T>> extends BaseActivity<CommonActivityListBinding, M> implements BaseListParseListener, CustomAdapterItemListener, OnRefreshListener, OnLoadMoreListener {

    @Override
    protected int getLayoutID() {
        return R.layout.common_activity_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Class getViewModelClass() {
        return BaseListViewModel.class;
    }

    @Override
    protected void initView() {
        // Registers this activity for the BaseListParseListener callbacks implemented below.
        mViewModel.setParseListener(this);
        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        // Load-more starts disabled, so after initView only refresh is active.
        mViewDataBinding.refreshLayout.setEnableLoadMore(false);
        // The casts select the refresh layout's listener overloads, since this class implements
        // both listener types.
        mViewDataBinding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        mViewDataBinding.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // A refresh finishes only when the header animation reports that it has ended, and its
        // flag is passed on to finishRefresh.
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener((isLoading) ->
                mViewDataBinding.refreshLayout.finishRefresh(isLoading));
        ViewUtils.setRecyclerViewManager(this, mViewDataBinding.recyclerView);
        // Example: with density factor 3, the button fills the parent's width, is 144 px tall and
        // has 60 px left, right and bottom margins.
        if (isShowBottomButton()) {
            View viewBottom = ViewUtils.createView(R.layout.common_activity_list_bottom_btn);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(this, 48.0F));
            params.leftMargin = ViewUtils.dp2px(this, 20.0F);
            params.rightMargin = params.leftMargin;
            params.bottomMargin = params.leftMargin;
            viewBottom.setLayoutParams(params);
            mViewDataBinding.bottomContainer.addView(viewBottom);
        }
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {}
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {}

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        // Method references route adapter clicks to the overridable hooks above.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Only the two data-binding adapter types take the custom item listener; any other adapter
        // gets only the click listeners.
        if (adapter instanceof BaseDatabindingAdapter) {
            ((BaseDatabindingAdapter) adapter).setCustomItemListener(this);
        } else if (adapter instanceof BaseDatabindingSectionAdapter) {
            ((BaseDatabindingSectionAdapter) adapter).setCustomItemListener(this);
        }
        adapter.bindToRecyclerView(mViewDataBinding.recyclerView);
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
    public int parseTotalPage(XsBaseResponse response) {
        // Reads the total page count from the totalPage field of the response's data object.
        return response.getDataObject().optInt("totalPage");
    }

    /**
     * 自定义Item逻辑处理回调方法
     *
     * @param helper 自定义BaseViewHolder
     * @param item   数据
     * @param <T>    自己定义的数据模型
     */
    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {}

    /**
     * 自定义HeaderItem逻辑处理回调方法
     *
     * @param helper 自定义BaseViewHolder
     * @param item   数据
     * @param <T>    自己定义的数据模型
     */
    @Override
    public <T> void doItemHeaderAction(BaseViewHolder helper, T item) {}

    /**
     * 是否显示底部按钮
     */
    protected boolean isShowBottomButton() {
        // Defaults to no bottom button; override to return true.
        return false;
    }
}
