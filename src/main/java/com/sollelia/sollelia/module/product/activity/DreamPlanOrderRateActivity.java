/*
 * Lists the reference rates of a dream plan from the order JSON that the detail screen passes as
 * "json". The JSON is parsed again into DreamOrderBean, and its plusRule list feeds the adapter,
 * one row per map. No view model is used, and nothing is fetched here.
 */
package com.sollelia.sollelia.module.product.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityDreamPlanRateBinding;
import com.sollelia.sollelia.module.product.model.DreamOrderBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 梦想计划后利率参考
 **/
public class DreamPlanOrderRateActivity extends BaseActivity<ProductActivityDreamPlanRateBinding, DefaultViewModel> {

    private RateAdapter rateAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_dream_plan_rate;
    }


    @Override
    protected void initView() {
        mTitleBar.setTitleBar("历史参考扣费后利率");
        // The value must be the JSON string of a DreamOrderBean; the cast fails on any other type.
        Object data = getParamsMap().get("json");
        DreamOrderBean dreamOrderBean = GsonUtil.changeGsonToBean((String) data, DreamOrderBean.class);
        ViewUtils.setRecyclerViewManager(this, mViewDataBinding.rateRecyclerView);
        RateAdapter adapter = new RateAdapter();
        mViewDataBinding.rateRecyclerView.setAdapter(adapter);
        // Each list element becomes one row, bound by bindRate.
        adapter.setNewData(dreamOrderBean.getPlusRule());
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    private class RateAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

        public RateAdapter() {
            super(R.layout.product_activity_dream_plan_rate_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
            bindRate(helper, item);
        }

        protected void bindRate(BaseViewHolder helper, HashMap<String, String> item) {
            // Each entry writes its key to tv_time and its value to tv_profit, so in a map with
            // several entries the last one in iteration order is what the row shows.
            Set<Map.Entry<String, String>> entry = item.entrySet();
            for (Map.Entry<String, String> mapItem : entry) {
                // The empty-string prefix turns a null key or value into the text "null" instead
                // of passing null.
                helper.setText(R.id.tv_time, "" + mapItem.getKey());
                helper.setText(R.id.tv_profit, "" + mapItem.getValue());
            }
        }
    }
}
