/*
 * Shows the experience-fund screen: a header card with the fund summary above a paged list of
 * orders. initAdapter builds the header binding and attaches it, and the view model's
 * financingRecord LiveData then fills it through bindHeader, which also stores the remark for the
 * title bar's "关于" button. List pages come from getUrl and parseList, and tapping an order opens
 * its detail screen with the order's type and id.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityFinanceGoldHeaderBinding;
import com.sollelia.sollelia.module.product.model.FinancingRecodingBean;
import com.sollelia.sollelia.module.product.viewmodel.FinanceGoldViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinanceGoldActivity extends BaseListActivity<FinancingRecodingBean.OrdersBean, FinanceGoldViewModel> {
    /**
     * Created in initAdapter; bindHeader writes into it, so it must exist before the first record
     * arrives.
     */
    private ProductActivityFinanceGoldHeaderBinding headerBinding;
    /**
     * Set by bindHeader; until then it is null and the "关于" tap does nothing.
     */
    private String remark;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("体验金");
        mTitleBar.setRightStr("关于");
        mTitleBar.setRightTvListener(v -> {
            // Empty or missing remark text opens nothing.
            if (!TextUtils.isEmpty(remark)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("title", "关于体验金");
                params.put("content", remark);
                startActivity("com.sollelia.sollelia.module.lib.core.base.StateActivity", params);
            }

        });
        mViewModel.financingRecord.observe(this, financingRecodingBean -> {
            bindHeader(financingRecodingBean);
        });
        // Two separate requests: load fetches the order pages, and loadFinancingRecords fetches
        // the header data published through financingRecord.
        mViewModel.load();
        mViewModel.loadFinancingRecords();
    }

    private void bindHeader(FinancingRecodingBean financingRecodingBean) {
        remark = financingRecodingBean.getRemark();
        headerBinding.setFinancingRecord(financingRecodingBean);
        // The coupon amount is built as a spannable, with "." as the split marker and 0.6f as the
        // factor.
        headerBinding.amountText.setText(StringUtils.getSpannableSplitAfterStringBuilder(financingRecodingBean.getCouponAmount(), ".", 0.6f));
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        headerBinding = (ProductActivityFinanceGoldHeaderBinding) ViewUtils.createBindingView(R.layout.product_activity_finance_gold_header);
        headerBinding.rightLayout.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "type_coupon");
            startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", params);
        });
        adapter.addHeaderView(headerBinding.getRoot());
        // Keeps the header visible even when the list shows its empty view.
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped order supplies goodsType and id for the detail screen.
        FinancingRecodingBean.OrdersBean ordersBean = (FinancingRecodingBean.OrdersBean) adapter.getData().get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsType", ordersBean.getGoodsType());
        params.put("orderId", ordersBean.getId());
        startActivity("com.sollelia.sollelia.module.product.activity.FinanceGoldInfoActivity", params);
    }

    @Override
    protected Class getViewModelClass() {
        return FinanceGoldViewModel.class;
    }

    @Override
    public String getUrl() {
        // Nothing is inserted between the base URL and the page number, so tasteOrdersUrl must end
        // with a separator; page 2 with size 10 adds "2/10".
        return ApiEndpoints.tasteOrdersUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_item_activity_finace_gold, BindingVariables.orders);
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // Paging travels in the URL path, so no params are sent.
        return null;
    }

    @Override
    public List parseList(XsBaseResponse baseModel) {
        // Orders are read from the "orders" field of the response data object.
        return GsonUtil.changeGsonToList(baseModel.getDataObject().optString("orders"), new TypeToken<ArrayList<FinancingRecodingBean.OrdersBean>>() {
        }.getType());
    }

}
