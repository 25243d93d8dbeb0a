/*
 * Shows a paged list of the user's participation records in the shared BaseListActivity framework.
 * The request URL carries the current page and page size, and rows are parsed from the response's
 * "list" field into IntegralRecordBean. Each row is data-bound through the integralRecord
 * variable, and doItemAction then sets the status button and points text by status.
 */
package com.sollelia.sollelia.module.explore.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.IntegralRecordBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ================================================
 * Description:发现 -- 积分记录
 * <p>
 * ================================================
 */
public class IntegralRecordActivity extends BaseListActivity<IntegralRecordBean, BaseListViewModel<IntegralRecordBean>> {

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("参与记录");
        // Loading starts after the base class has built the list and adapter.
        mViewModel.load();
    }

    @Override
    public String getUrl() {
        // The path is built from the view model's values at call time, for example page 2 with
        // page size 10 gives the base URL followed by "2/10".
        return ApiEndpoints.pointDetailsUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<IntegralRecordBean>(R.layout.explore_activity_integral_record_item, ExploreBindingVariables.integralRecord);
    }

    @Override
    public List parseList(XsBaseResponse dataObject) {
        // Reads the "list" string from the response data and converts it with Gson into
        // IntegralRecordBean objects.
        return GsonUtil.changeGsonToList(dataObject.getDataObject().optString("list"), new TypeToken<ArrayList<IntegralRecordBean>>() {
        }.getType());
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No extra parameters are sent, because paging is carried in the URL.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    /**
     * Does not call super. FINISHED gives a red button, the finished label and "+" followed by the
     * user's split points. IN_PROGRESS gives a grey button, the in-progress label and "+?" because
     * the amount is not known yet. Any other status leaves both views as the layout or binding set
     * them.
     */
    @Override
    public <T> void doItemAction(BaseViewHolder holder, T item) {
        IntegralRecordBean bean = (IntegralRecordBean) item;
        RoundButton btn = holder.getView(R.id.item_integral_state);
        if ("FINISHED".equals(bean.getStatus())) {
            btn.setRoundBackgroundColor(getResources().getColor(R.color.red_FC5250));
            //已结束
            holder.setText(R.id.item_integral_state, "已结束");
            holder.setText(R.id.item_integral, "+" + bean.getMyPointDiveded());
        } else if ("IN_PROGRESS".equals(bean.getStatus())) {
            btn.setRoundBackgroundColor(getResources().getColor(R.color.gray_ECECEC));
            //进行中
            holder.setText(R.id.item_integral_state, "进行中");
            holder.setText(R.id.item_integral, "+" + "?");
        }
    }
}
