/*
 * Lists lottery records on top of BaseListActivity. Each onResume triggers a load, getUrl builds
 * the address from the current page, parseList turns the "lotteryRecordList" field into
 * RedBagRecordBean items, and the shared data-binding adapter renders them. An empty list shows a
 * prompt whose button opens the transfer screen.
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
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.RedBagRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 抽奖记录
 */
public class RedBagLotteryRecordActivity extends BaseListActivity<RedBagRecordBean, BaseListViewModel<RedBagRecordBean>> {

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("抽奖记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list when the user returns, for example from the
        // transfer screen.
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        mViewModel.listEmptyLayout.setEmptyStateContent("还没有抽过奖~", R.mipmap.common_icon_empty_record);
        RoundButton emptyStateButton = mViewModel.listEmptyLayout.getEmptyStateButton();
        emptyStateButton.setText("去充值赢机会");
        emptyStateButton.setOnClickListener(v -> startActivity("com.sollelia.sollelia.module.pay.activity.TransferActivity"));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each item is bound through BindingVariables.redBagRecord in the
        // user_red_bag_lottery_record_item layout.
        return new BaseDatabindingAdapter<>(R.layout.user_red_bag_lottery_record_item, BindingVariables.redBagRecord);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The list arrives as a JSON string inside the data object and Gson turns it into an
        // ArrayList of RedBagRecordBean.
        String str = response.getDataObject().optString("lotteryRecordList");
        return GsonUtil.changeGsonToList(str, new TypeToken<ArrayList<RedBagRecordBean>>() {
        }.getType());
    }

    @Override
    public String getUrl() {
        // Only the page number is appended to the endpoint, with no page size; page 3, for
        // example, gives lotteryRecordUrl followed by 3.
        return ApiEndpoints.lotteryRecordUrl + mViewModel.getmPage() ;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No parameters are supplied; paging is carried in the URL from getUrl.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }
}
