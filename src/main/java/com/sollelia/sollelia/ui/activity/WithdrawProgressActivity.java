/*
 * Shows the user's withdrawal records as a paged list in which at most one row is expanded to show
 * its details. sendRequestData fetches one page of 20 records, and parseList turns the response's
 * recordList into WithdrawStatusBean objects that the adapter's convert draws. openningPosition is
 * the state shared between convert and the row click listener. A click toggles its row, records or
 * clears the row's position, and notifyDataSetChanged redraws every row so any other open row
 * collapses. Pull-to-refresh is turned off, and the list is requested again on each onStart.
 */
package com.sollelia.sollelia.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.module.pay.model.WithdrawStatusBean;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class WithdrawProgressActivity extends BaseListActivity {

    /**
     * -1 means no row is expanded. Any other value is the position of the single expanded row.
     */
    private int openningPosition = -1;

    @Override
    protected CommonAdapter<WithdrawStatusBean> getListAdapter() {
        return new CommonAdapter<WithdrawStatusBean>(this,
                R.layout.item_withdraw_progress) {
            @Override
            public void convert(final ViewHolder holder, WithdrawStatusBean item) {
                holder.setText(R.id.tv_withdraw_amount, item.getTitle());
                holder.setText(R.id.tv_withdraw_apply_status, item.getStepFirst());
                holder.setText(R.id.tv_withdraw_date, item.getStepFirstTime());
                holder.setText(R.id.tv_withdraw_end_time, item.getStepSecondTime());
                holder.setText(R.id.tv_withdraw_start_time, item.getStepFirstTime());
                holder.setText(R.id.tv_withdraw_status, item.getResult());
                holder.setText(R.id.tv_bankcard_info, item.getDrawMsg());
                // Rows are recycled, so both branches set visibility and arrow. Without this, a
                // reused view would keep another row's expanded state.
                if (holder.getPosition() != openningPosition) {
                    holder.setVisibility(R.id.ll_withdraw_details, View.GONE);
                    holder.setImageResource(R.id.iv_arrow, R.drawable.downjiantou);
                } else {
                    holder.setVisibility(R.id.ll_withdraw_details, View.VISIBLE);
                    holder.setImageResource(R.id.iv_arrow, R.drawable.upjiantou);
                }
                holder.setText(R.id.tv_withdraw_progress_status, item.getStepSecond());
                // "1" shows the waiting icon and "2" means finished. Any other value leaves
                // iv_progress as it was.
                switch (item.getProgress()) {
                    case "1":
                        holder.setImageResource(R.id.iv_progress, R.drawable.icon_progress_wait);
                        break;
                    case "2":
                        // finished: the result text tells success from failure
                        if (item.getResult().contains("成功")) {
                            holder.setImageResource(R.id.iv_progress, R.drawable.icon_progress_success);
                            holder.setTextColor(R.id.tv_withdraw_status,
                                    WithdrawProgressActivity.this.getResources().getColor(R.color.green_2b9d4b));
                        } else {
                            holder.setImageResource(R.id.iv_progress, R.drawable.icon_progress_fail);
                            holder.setTextColor(R.id.tv_withdraw_status,
                                    WithdrawProgressActivity.this.getResources().getColor(R.color.orange_ff8053));
                        }
                        break;
                    default:
                        break;
                }
                holder.setOnClickListener(R.id.rl_main_bar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // LayoutDetails is read again after setVisibility, so the arrow check sees
                        // the new state. For example, a collapsed row becomes VISIBLE and gets the
                        // up arrow.
                        View LayoutDetails = holder.getView(R.id.ll_withdraw_details);
                        holder.setVisibility(R.id.ll_withdraw_details,
                                LayoutDetails.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                        holder.setImageResource(R.id.iv_arrow,
                                LayoutDetails.getVisibility() != View.VISIBLE ? R.drawable.downjiantou : R.drawable.upjiantou);
                        // Example: with row 1 open, clicking row 3 sets this to 3, and the redraw
                        // collapses row 1. Clicking row 3 again sets it to -1.
                        openningPosition = holder.getView(R.id.ll_withdraw_details).getVisibility() == View.VISIBLE ? holder.getPosition()
                                : -1;
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setActionBarTitle("提现进度");
        // With swipe refresh disabled, reloading depends on onStart.
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_e3e3e3)));
        mListView.setDividerHeight(1);
        super.initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from another screen reloads the list.
        requestData(true);
    }

    @Override
    protected ArrayList parseList(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // getString throws JSONException if recordList is missing, and parseList passes that
        // exception to its caller.
        return gson.fromJson(jsonObject.getString("recordList"), new TypeToken<ArrayList<WithdrawStatusBean>>() {
        }.getType());
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key is "test", then mCatalog, then the user id. For example, mCatalog 0 and user id
        // 42 give "test042", which keeps each user's cached list apart.
        return new StringBuffer("test" + mCatalog).append(UserManager.getInstance(this).getUserId()).toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        // The wait dialog appears only for the first page, so loading later pages does not block
        // the visible list.
        if (mCurrentPage == 1) {
            showWaitDialog();
        }

        // Requests tagged "HCZ" are cancelled before the new request is sent. This request is
        // tagged with the activity itself.
        NetManager.getInstance().cancelTag("HCZ");
        // The path ends with the page number and a page size of 20, for example .../record/2/20
        // for page 2. The response goes to mHandler.
        NetManager.get().url(AppConfig.baseUrl + "/my/withdrawcash/record/" + mCurrentPage + "/20")
                .tag(this).build().execute(mHandler);
    }

    @Override
    public void initData() {
        // false draws the selector behind the row content instead of over it.
        mListView.setDrawSelectorOnTop(false);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
