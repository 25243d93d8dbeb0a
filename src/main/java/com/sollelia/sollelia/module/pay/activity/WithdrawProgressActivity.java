/*
 * Shows the user's withdrawal records as a list fetched page by page through BaseListActivity,
 * with the page and page size placed in the URL and the rows taken from the response's recordList.
 * Each row can expand a details section. At most one row is open at a time: a click on a row's
 * main bar sets selectedPosition and rebinds the list, and doItemAction shows or hides the details
 * and picks the progress icon and colour from each record.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.WithdrawStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现进度
 */
public class WithdrawProgressActivity extends BaseListActivity<WithdrawStatusBean, BaseListViewModel<WithdrawStatusBean>> {
    /**
     * -1 means no row is expanded.
     */
    private int selectedPosition = -1;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("提现进度");
        // Pull-to-refresh is turned off, so this load() call is the only initial fetch.
        mViewDataBinding.listRefreshLayout.setEnableRefresh(false);

        mViewModel.load();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.rl_main_bar) {
            // The row's current details visibility decides the toggle: an open row closes, any
            // other row opens. Because only one position is stored, opening a row closes the one
            // opened before.
            if (adapter.getViewByPosition(position, R.id.ll_withdraw_details).getVisibility() == View.VISIBLE) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }

            // Rebinds every row, so doItemAction can apply the new selectedPosition to both the
            // old row and the new one.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        WithdrawStatusBean bean = (WithdrawStatusBean) item;
        // Both the details section and the arrow are set on every bind, so recycled views never
        // keep another row's expanded state.
        if (helper.getAdapterPosition() == selectedPosition) {
            // 如果是已选择状态
            helper.setVisible(R.id.ll_withdraw_details, true);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.common_rectangle_up_black);
        } else {
            helper.getView(R.id.ll_withdraw_details).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.common_rectangle_down_black);
        }
        // Progress "1" shows the waiting icon. Progress "2" counts as success only when the result
        // text contains 成功 and as a failure otherwise, each with its own icon and status colour.
        // Any other value leaves the icon and colour unchanged here.
        switch (bean.getProgress()) {
            case "1":
                helper.setImageResource(R.id.iv_progress, R.drawable.common_icon_progress_wait);
                break;
            case "2":
                if (bean.getResult().contains("成功")) {
                    helper.setImageResource(R.id.iv_progress, R.drawable.common_icon_progress_success);
                    helper.setTextColor(R.id.tv_withdraw_status, ContextCompat.getColor(this, R.color.green_5FE55A));
                } else {
                    helper.setImageResource(R.id.iv_progress, R.drawable.common_icon_progress_fail);
                    helper.setTextColor(R.id.tv_withdraw_status, ContextCompat.getColor(this, R.color.red_f36424));
                }
                break;
        }
        // Registers the main bar for child clicks; without this, onItemChildClick never receives
        // it.
        helper.addOnClickListener(R.id.rl_main_bar);
    }
    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // The page and page size go into the URL path, which is why getParams returns null.
        return ApiEndpoints.withdrawRecordUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<WithdrawStatusBean>(R.layout.pay_item_activity_withdraw_progress, BindingVariables.withdrawStatus);
    }

    @Override
    public List parseList(XsBaseResponse result) {
        // The list is taken from the recordList field of the response data and parsed into
        // WithdrawStatusBean objects.
        return GsonUtil.changeGsonToList(result.getDataObject().optString("recordList"), new TypeToken<ArrayList<WithdrawStatusBean>>() {
        }.getType());
    }
}
