/*
 * Lists the special project categories fetched from ApiEndpoints.tasteUrl through the
 * BaseListActivity machinery. The list is a single page with pull-to-refresh disabled and is
 * reloaded on every resume. Each card's background is chosen from its goodsType. Tapping a card
 * opens ProjectOrderListActivity with that item's goodsType and title, which that screen uses to
 * pick its tabs and header style.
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
import com.sollelia.sollelia.module.product.model.SpecialProjectOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialProjectOrderActivity extends BaseListActivity<SpecialProjectOrderBean, BaseListViewModel<SpecialProjectOrderBean>> {

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("特色项目");
        // With refresh disabled, the load in onResume is the only way the list updates.
        mViewDataBinding.listRefreshLayout.setEnableRefresh(false);
        // A 20dp top padding combined with clipToPadding false lets the first card start below the
        // gap yet scroll through it. clipChildren false lets card content draw past its bounds.
        mViewDataBinding.listRecyclerView.setPadding(0, ViewUtils.dp2px(getBaseContext(), 20), 0, 0);
        mViewDataBinding.listRecyclerView.setClipToPadding(false);
        mViewDataBinding.listRecyclerView.setClipChildren(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.load();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // The clicked item is read from the adapter's own data at the tapped position.
        SpecialProjectOrderBean item = (SpecialProjectOrderBean) baseQuickAdapter.getData().get(position);
        HashMap<String, Object> params = new HashMap<>();
        // These keys match the goodsType and title parameters that ProjectOrderListActivity reads.
        params.put("goodsType", item.getGoodsType());
        params.put("title", item.getTitle());
        startActivity("com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", params);
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        SpecialProjectOrderBean bean = (SpecialProjectOrderBean) item;
        // A switch on a null String throws NullPointerException, hence this check. Unmatched types
        // keep the layout's default background.
        if (bean.getGoodsType() != null) {
            // 按项目类型设置卡片背景
            switch (bean.getGoodsType()) {
                case "LEAD":
                    helper.setBackgroundRes(R.id.rl_content, R.mipmap.product_bg_lead);
                    break;
                case "INSTALMENT_HOUSE_LOAN":
                    helper.setBackgroundRes(R.id.rl_content, R.mipmap.product_bg_limit_house);
                    break;
                case "DT_WAGE_FINANCE":
                    helper.setBackgroundRes(R.id.rl_content, R.mipmap.product_bg_wage);
                    break;
                case "DT_DREAM_FINANCE":
                    helper.setBackgroundRes(R.id.rl_content, R.mipmap.product_bg_dream);
                    break;
                case "DAILY_GOLD":
                    helper.setBackgroundRes(R.id.rl_content, R.mipmap.product_bg_daily_gold);
                    break;
            }
        }
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.tasteUrl;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // Page and pageSize are ignored, and no parameters are built.
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row is bound through the specialProjectOrder binding variable.
        return new BaseDatabindingAdapter<>(R.layout.product_item_activity_special_project_order, BindingVariables.specialProjectOrder);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The TypeToken keeps the element type, so the data string parses into
        // SpecialProjectOrderBean objects rather than untyped maps.
        return GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<SpecialProjectOrderBean>>() {
        }.getType());
    }

    @Override
    public int parseTotalPage(XsBaseResponse response) {
        // Reports a single page for every response.
        return 1;
    }
}
