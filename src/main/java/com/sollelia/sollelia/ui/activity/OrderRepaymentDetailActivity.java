/*
 * Shows the due-in schedule of one order: a summary header with amounts, period counts and a
 * progress bar, followed by one list row per payment. initView builds the header by hand, attaches
 * the adapter and reads the "goodsType" and "orderId" extras. initData then picks the endpoint
 * from goodsType, fetches the order detail and fills the header. The adapter reads the
 * willGetItems field on every call, so replacing that list and calling notifyDataSetChanged is all
 * a refresh needs.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.WillGet;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.IncreaseProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

public class OrderRepaymentDetailActivity extends BaseActivity {
    /**
     * The header widgets are found in initView with findViewById on the inflated header rather
     * than bound, because they live in header_will_get, not in the activity layout.
     */
    TextView tv_amount;
    TextView tv_period;
    TextView tv_progress;
    private TextView tv_status;
    IncreaseProgressBar pl_progress;
    @BindView(R.id.lv_will_get_list)
    PinnedSectionListView lv_repay_list;
    /**
     * Backing list for the adapter. It starts empty and each successful response replaces it
     * rather than filling it.
     */
    private ArrayList<WillGet.DetailsListBean> willGetItems;
    private RepayItemAdapter bidRepayItemsAdapter;
    private String goodsType;
    private String orderId;
    private String requestPath;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_will_get_details;
    }

    @Override
    public void initView() {
        setActionBarTitle("待收明细");

        // Inflated with no parent; addHeaderView makes the list its parent.
        View headerView = View.inflate(this, R.layout.header_will_get, null);
        tv_amount = (TextView) headerView.findViewById(R.id.tv_amount);
        tv_period = (TextView) headerView.findViewById(R.id.tv_period);
        tv_progress = (TextView) headerView.findViewById(R.id.tv_progress);
        tv_status = (TextView) headerView.findViewById(R.id.tv_status);
        pl_progress = (IncreaseProgressBar) headerView.findViewById(R.id.pl_progress);

        // The header is added before setAdapter, which is the order ListView has long required for
        // header views.
        lv_repay_list.addHeaderView(headerView);
        lv_repay_list.setShadowVisible(false);

        willGetItems = new ArrayList<>();
        bidRepayItemsAdapter = new RepayItemAdapter();
        lv_repay_list.setAdapter(bidRepayItemsAdapter);
        Intent intent = getIntent();
        goodsType = intent.getStringExtra("goodsType");
        orderId = intent.getStringExtra("orderId");

    }

    @Override
    public void initData() {
        // Relies on initView having already stored goodsType and orderId. FINANCEPLAN and
        // FREE_GOODS use different duein paths, and the order id becomes the last path segment.
        switch (goodsType) {
            case "FINANCEPLAN"://理财
                requestPath = "/plan/order/detail/duein/";
                break;
            case "FREE_GOODS":
                requestPath = "/lead/order/detail/duein/";
                break;
        }
        showWaitDialog();
        NetManager.getInstance().setTag("HCZ");
        NetManager.get()
                .url(AppConfig.baseUrl + requestPath + orderId)
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(XsResponse response) {
                        hideWaitDialog();
                        if (response.isOk()) {
                            WillGet willGet = new Gson().fromJson(response.getData(), WillGet.class);
                            // The cast assumes Gson built the list as an ArrayList, which Gson
                            // does for a List field by default.
                            willGetItems = (ArrayList<WillGet.DetailsListBean>) willGet.getDetailsList();
                            // Shows returned income over remaining income, for example ¥30/¥90.
                            tv_amount.setText("¥" + willGet.getHasReturnIncome() + "/¥" + willGet.getLeaveIncome());
                            tv_period.setText(willGet.getHasReturnCount() + "/" + willGet.getLeaveCount());
                            pl_progress.setBackgroundColor(Color.parseColor("#f1f4f7"));
                            // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the blue fill
                            // is clipped horizontally from the left edge over the light grey
                            // background.
                            pl_progress.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#52adff")), 3, 1));
                            // Progress is returned / (returned + remaining), floored to 10 decimal
                            // places. For example, 3 returned and 9 left gives 0.2500000000. If
                            // both counts are 0, progress is 0.
                            pl_progress.setProgress(willGet.getHasReturnCount() + willGet.getLeaveCount() == 0 ? "0" : new BigDecimal(willGet.getHasReturnCount())
                                    .divide(new BigDecimal(willGet.getHasReturnCount())
                                            .add(new BigDecimal(willGet.getLeaveCount()), MathContext.DECIMAL128), 10, RoundingMode.FLOOR).toPlainString());

                            // Shows returned over the total count, so 3 returned and 9 left reads
                            // 3/12, while tv_period above reads 3/9.
                            tv_progress.setText(willGet.getHasReturnCount() + "/" + (willGet.getHasReturnCount() + willGet.getLeaveCount()));
                            bidRepayItemsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Puts one extra row at adapter position 0, a section header that PinnedSectionListView keeps
     * pinned, and maps position n to willGetItems[n - 1].
     */
    private class RepayItemAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

        @Override
        public int getCount() {
            // One more than the number of items, so an empty list still shows the pinned header
            // row.
            return willGetItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Position 0 has no data item behind it, so it returns null.
            return position == 0 ? null : willGetItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Position 0 has type 0 and every item row shares type 1.
            // Only type 0, the header, is pinned.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View currentView;
            // The pinned header row is inflated fresh on every call and ignores convertView.
            if (position == 0) {
                currentView = View.inflate(OrderRepaymentDetailActivity.this, R.layout.item_will_get_header, null);
            } else {
                // Only type 1 views are handed back here as convertView, so a recycled view is
                // always an item_repayment row.
                if (convertView == null) {
                    convertView = View.inflate(OrderRepaymentDetailActivity.this, R.layout.item_repayment, null);
                }
                currentView = convertView;
                // The row's child views are looked up on every bind; no holder is cached.
                TextView tv_issue = (TextView) currentView.findViewById(R.id.tv_issue);
                TextView tv_date = (TextView) currentView.findViewById(R.id.tv_date);
                TextView tv_amount = (TextView) currentView.findViewById(R.id.tv_amount);
                TextView tv_state = (TextView) currentView.findViewById(R.id.tv_state);

                tv_issue.setText(willGetItems.get(position - 1).getIndex());
                tv_date.setText(willGetItems.get(position - 1).getPaymentTime());
                tv_amount.setText("¥ " + willGetItems.get(position - 1).getPaymentAmount());
                tv_state.setText(willGetItems.get(position - 1).getPaymentStatus());

            }
            return currentView;
        }

        @Override
        public boolean isViewTypePinned(int viewType) {
            return viewType == 0;
        }
    }
}
