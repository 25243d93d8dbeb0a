/*
 * Shows a paged list of recharge records for one recharge type given by the "type" argument. The
 * type and the view model's current page and page size are built into the request path by getUrl.
 * parseList reads the "records" array from each response. Each row is bound through data binding,
 * with only the status text colour set here.
 */
package com.sollelia.sollelia.module.explore.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.RechargeRecordBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeCenterRecordFragment extends BaseListFragment<RechargeRecordBean.RecordsBean, BaseListViewModel<RechargeRecordBean.RecordsBean>> {

    /**
     * Must be set before mViewModel.load(), because getUrl concatenates it into the request path.
     */
    private String recordType;

    public static RechargeCenterRecordFragment newInstance(String type) {
        RechargeCenterRecordFragment fragment = new RechargeCenterRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        recordType = getArguments().getString("type");
        mViewDataBinding.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_f7f7f7));
        mViewModel.load();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // Returns no parameter map; paging values travel in the URL path instead.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // Replaces the default empty view with a no-records message and image.
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无充值记录", R.mipmap.explore_icon_recharge_record_no_data);
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        RechargeRecordBean.RecordsBean recordsBean = (RechargeRecordBean.RecordsBean) item;
        // Only these three exact status strings get a colour; any other status keeps the layout's
        // default text colour.
        switch (recordsBean.getStatus()) {
            case "充值中":
                helper.setTextColor(R.id.tv_status, Color.parseColor("#9FA5AF"));
                break;
            case "充值成功":
                helper.setTextColor(R.id.tv_status, Color.parseColor("#4E71FF"));
                break;
            case "充值失败":
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FC5250"));
                break;
        }
    }

    @Override
    public String getUrl() {
        // For type "FARE", page 2 and page size 10, this yields the record endpoint followed by
        // "FARE/2/10".
        return ApiEndpoints.rechargeRecordUrl + recordType + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter(R.layout.explore_item_recharge_center_record, ExploreBindingVariables.record);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // Expects the response data object to hold a "records" field with a JSON array, which is
        // converted into RecordsBean objects.
        List<RechargeRecordBean.RecordsBean> list = GsonUtil.changeGsonToList(
                response.getDataObject().optString("records"), new TypeToken<ArrayList<RechargeRecordBean.RecordsBean>>() {
                }.getType());
        return list;
    }
}
