/*
 * Pages through the daily interest records of one order. initView chooses a path from goodsType
 * and orderId, getUrl adds the page number and page size to it, and parseList reads "recordList"
 * from each response. Rows are bound by data binding, and doItemAction then overwrites the amount
 * text with comma formatting and a currency suffix.
 */
package com.sollelia.sollelia.module.product.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.YesterdayProfits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 昨日收益
 */
public class EveryDayProfitsActivity extends BaseListActivity<YesterdayProfits, BaseListViewModel<YesterdayProfits>> {
    private String orderId;
    private String goodsType;
    private String urlPath;

    @Override
    protected void initView() {
        super.initView();
        // Both values come from the launch params, and a value of any other type fails the cast.
        goodsType = (String) getParamsMap().get("goodsType");
        orderId = (String) getParamsMap().get("orderId");
        // Goods types are compared without regard to case, so "bidding" and "BIDDING" pick the
        // same path; any other type leaves urlPath null.
        if ("FINANCEPLAN".equalsIgnoreCase(goodsType)) {
            this.urlPath = "plan/order/detail/interestHistory/" + orderId;
        } else if ("BIDDING".equalsIgnoreCase(goodsType)) {
            this.urlPath = "bidding/order/yesterdayIncome/" + orderId;
        } else if ("ACTIVE".equalsIgnoreCase(goodsType)) {
            this.urlPath = "act/order/yesterdayIncome/" + orderId;
        } else if ("AUTHORIZE".equalsIgnoreCase(goodsType)) {
            this.urlPath = "autorder/detail/interestHistory/" + orderId;
        } else if ("FREE_GOODS".equalsIgnoreCase(goodsType)) {
            this.urlPath = "lead/order/detail/interestHistory/" + orderId;
        }
        mTitleBar.setTitleBar("每日利息");
        // The first load starts only after urlPath is set, because getUrl builds every request
        // from it.
        mViewModel.load();
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        YesterdayProfits res = (YesterdayProfits) item;
        // Replaces the bound amount with the interest formatted with commas and followed by "元".
        helper.setText(R.id.tv_profit, StringUtils.addCommaToMoney(res.getInterest()) + "元");
    }

    @Override
    public String getUrl() {
        // For example, goodsType "BIDDING", orderId 42, page 1 and size 20 give baseUrl followed
        // by "bidding/order/yesterdayIncome/42/1/20".
        return ApiEndpoints.baseUrl + urlPath + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_item_everyday_profit, BindingVariables.yesterdayProfits);
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No request params; order, page and size all travel in the URL path.
        return null;
    }

    @Override
    public List parseList(XsBaseResponse baseModel) {
        // Items are read from the "recordList" field inside the response data object.
        return GsonUtil.changeGsonToList(baseModel.getDataObject().optString("recordList"), new TypeToken<ArrayList<YesterdayProfits>>() {
        }.getType());
    }

}
