/*
 * Shows goods interest records as a paged list. The base list activity requests getUrl, which puts
 * the current page and page size into the path. parseList maps the response's "list" field to
 * FreeGoodsBean rows, which are bound through the freeGoods variable. Pull-to-refresh is turned
 * off, and the list is loaded again in every onResume, so returning to the screen refetches it.
 */
package com.sollelia.sollelia.module.user.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.FreeGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 累计赚取---好物即享-商品利息列表
 */
public class TotalEarnFreeGoodsListActivity extends BaseListActivity<FreeGoodsBean, BaseListViewModel<FreeGoodsBean>> {

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("好物即享商品利息");
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // With refresh disabled, the reload in onResume is the only way the data is renewed.
        mViewDataBinding.listRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.load();
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        // Paging travels in the path rather than as parameters, which is why getParams returns
        // null. For example, page 2 with size 10 appends "2/10" to the endpoint.
        return sb.append(ApiEndpoints.leadOrderSkuListUrl).append(mViewModel.getmPage()).append("/").append(mViewModel.getmPageSize()).toString();
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.user_activity_free_goods_item, BindingVariables.freeGoods);
    }

    @Override
    public List parseList(XsBaseResponse result) {
        // Only the "list" array inside the data object becomes rows; other fields are ignored.
        String list = result.getDataObject().optString("list");
        return GsonUtil.changeGsonToList(list, new TypeToken<ArrayList<FreeGoodsBean>>() {
        }.getType());
    }

    @Override
    public HashMap<String, String> getParams(int mCurrentPage, int mPageSize) {
        return null;
    }

}
