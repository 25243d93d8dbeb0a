/*
 * Lists UP币 balance changes with the same BaseListActivity flow as the lottery record screen.
 * onResume loads, getUrl puts the page and page size into the path, parseList reads
 * "redbagLogList", and doItemAction colors each amount by its direction. The empty state offers a
 * button to the transfer screen.
 */
package com.sollelia.sollelia.module.user.activity;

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
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.RedBagRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedBagRecordActivity extends BaseListActivity<RedBagRecordBean, BaseListViewModel<RedBagRecordBean>> {

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("UP币记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the records after the user returns from another
        // screen.
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无UP币记录~", R.mipmap.common_icon_empty_record);
        RoundButton emptyStateButton = mViewModel.listEmptyLayout.getEmptyStateButton();
        emptyStateButton.setText("去充值抢福袋");
        emptyStateButton.setOnClickListener(v -> startActivity("com.sollelia.sollelia.module.pay.activity.TransferActivity"));
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        // Runs after the base item binding; the cast holds because parseList only produces
        // RedBagRecordBean items.
        super.doItemAction(helper, item);
        RedBagRecordBean bagRecordBean = (RedBagRecordBean) item;
        boolean isGetRedBag = bagRecordBean.isPlus();
        // Entries where isPlus is true show the amount in red_f36424, all others in green_5FE55A.
        helper.setTextColor(R.id.bag_record_amount, ViewUtils.getColor(isGetRedBag ? R.color.red_f36424 : R.color.green_5FE55A));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>
                (R.layout.user_activity_red_bag_record_item, BindingVariables.recordBean);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The records come as a JSON string under "redbagLogList" in the data object and Gson
        // converts them into a list.
        String str = response.getDataObject().optString("redbagLogList");
        return GsonUtil.changeGsonToList(str, new TypeToken<ArrayList<RedBagRecordBean>>() {
        }.getType());
    }

    @Override
    public String getUrl() {
        // The page and page size form the end of the path; page 2 with size 10 gives
        // redbagRecordUrl followed by "2/10".
        return ApiEndpoints.redbagRecordUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No parameters are supplied, because paging already travels in the URL from getUrl.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }
}
