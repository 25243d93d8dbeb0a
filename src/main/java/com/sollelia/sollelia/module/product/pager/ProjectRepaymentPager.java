/*
 * Shows a project's repayment plan. The rows are never fetched: getUrl, getParams and parseList
 * return null, and the rows come only through loadData. initAdapter shows a centered two-line
 * empty message and clears the list straight away. The pager stays in that empty state until
 * loadData passes in plan rows.
 */
package com.sollelia.sollelia.module.product.pager;

import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.model.SubjectProduct;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

import java.util.HashMap;
import java.util.List;

/**
 * 还款pager
 */
public class ProjectRepaymentPager extends BaseListPager<SubjectProduct.RepayPlanBean, BaseListViewModel<SubjectProduct.RepayPlanBean>> {
    /**
     * obj is only handed to the base class; this pager does not read it.
     */
    public ProjectRepaymentPager(BaseActivity baseActivity, Object obj) {
        super(baseActivity, obj);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewDataBinding.listRecyclerView.setClipToPadding(false);
        mViewDataBinding.listRecyclerView.setClipChildren(false);
        // Only bottom padding (60dp) is added here, with clipping off so the last rows can scroll
        // over it.
        mViewDataBinding.listRecyclerView.setPadding(0, 0, 0, ViewUtils.dp2px(activity, 60));
        mViewDataBinding.refreshLayout.setEnableRefresh(false);
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // Centers the message, which has two lines split by \n, then shows the empty state at
        // once.
        mViewModel.listEmptyLayout.getEmptyStateTextView().setGravity(Gravity.CENTER);
        mViewModel.listEmptyLayout.setEmptyStateStr("项目未放款，暂无还款计划\n放款完成后，可查看详细还款计划");
        mViewModel.listEmptyLayout.showEmptyState();
        // Starts from an empty list. In this adapter library, setNewData(null) stores a new empty
        // list.
        mAdapter.setNewData(null);
    }

    /**
     * Replaces the whole plan list. Passing null empties it.
     */
    public void loadData(List<SubjectProduct.RepayPlanBean> repayPlanBeans){
        mAdapter.setNewData(repayPlanBeans);
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row binds its plan entry to the repayPlan variable of product_pager_repayment_item.
        return new BaseDatabindingAdapter<>(R.layout.product_pager_repayment_item, BindingVariables.repayPlan);
    }

    @Override
    public HashMap<String, String> getParams(int from, int pageSize) {
        return null;
    }

    @Override
    public List parseList(XsBaseResponse xsBaseResponse) {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

}
