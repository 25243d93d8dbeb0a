/*
 * Lists the follow-on order plans offered for one order. They are fetched in a single request from
 * continueOrderListUrl with the order id appended, and shown with the project-order row layout.
 * Tapping a row opens that order's detail URL in an in-app web page.
 */
package com.sollelia.sollelia.module.product.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LendProductListActivity extends BaseListActivity<ProjectOrderBean, BaseListViewModel<ProjectOrderBean>> {
    private String orderId = "";

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("授权新方案");
        // Read before load() so that getUrl can append it to the endpoint.
        orderId = (String) getParamMap().get("orderId");
        mViewModel.load();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The bean is taken from the adapter's backing list at the clicked position, and its
        // detail URL is handed to the web page.
        ProjectOrderBean bean = (ProjectOrderBean) adapter.getData().get(position);
        ViewUtils.toH5Activity(getBaseActivity(), bean.getOrderDetailUrl());
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        ProjectOrderBean bean = (ProjectOrderBean) item;
        helper.setText(R.id.tv_money, bean.getPrincipal());
        helper.setText(R.id.tv_interest, bean.getInterest());
        // setGone with false hides a view and with true shows it: the progress block and the
        // expand control are hidden, and the status label is shown.
        helper.setGone(R.id.rl_progress, false);
        helper.setGone(R.id.tv_status, true);
        helper.setGone(R.id.tv_expand_close, false);
        // The label strip is shown only when the bean has at least one label; a null or empty list
        // hides it.
        if (bean.getLableList() == null || bean.getLableList().isEmpty()) {
            helper.setGone(R.id.ll_labels, false);
        } else {
            helper.setGone(R.id.ll_labels, true);
        }
    }

    @Override
    public int parseTotalPage(XsBaseResponse response) {
        // Returns 0, because the whole list arrives in one response and no page count is read from
        // it.
        return 0;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.continueOrderListUrl + orderId;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_item_fragment_project_order, BindingVariables.projectOrder);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // Rows come from the orderList field of the response data object, not from the data string
        // itself.
        return (List<ProjectOrderBean>) GsonUtil.changeGsonToList(response.getDataObject().optString("orderList"), new TypeToken<ArrayList<ProjectOrderBean>>() {
        }.getType());
    }

    @Override
    public HashMap<String, String> getParams(int pageNumber, int pageSize) {
        // No parameters are sent; the order id travels in the URL.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }
}
