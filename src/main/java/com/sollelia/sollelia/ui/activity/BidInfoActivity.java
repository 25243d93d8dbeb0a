/*
 * Shows the repayment details of one held claim. initView inflates a header with amount, period
 * and progress views, puts a pinned-section list over loanRepayments, and picks the request URL
 * from the goodsType extra. initData fetches that URL, fills the header from the parsed
 * LoanRepayment, and replaces the list before notifying the adapter. The contract menu item either
 * fetches agreement content (LOAN_REPAY, FINANCEPLAN) or opens the contract URL of the loaded data
 * (BIDDING).
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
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
import com.sollelia.sollelia.model.bean.LoanRepayment;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.IncreaseProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

public class BidInfoActivity extends BaseActivity {

    /**
     * Bound by the view binding class; the header views below are found by hand in initView.
     */
    @BindView(R.id.lv_will_get_list)
    PinnedSectionListView lv_repay_list;

    /**
     * Starts empty, so the adapter shows only its column-header row until onResponse replaces this
     * list with the parsed one.
     */
    private ArrayList<LoanRepayment.LoanRepaymentListBean> loanRepayments;
    private RepayItemsAdapter bidRepayItemsAdapter;

    /**
     * These views live in the inflated list header, so they are looked up in headView rather than
     * bound.
     */
    TextView tv_amount;
    TextView tv_period;
    TextView tv_progress;
    private TextView tv_status;
    IncreaseProgressBar pl_progress;

    private LoanRepayment loanRepayment;

    /**
     * Stays null when goodsType is none of the four values checked in initView.
     */
    private String requestStr;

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
        setActionBarTitle("债权详情");
        View headView = View.inflate(this, R.layout.header_bid_info, null);
        tv_amount = headView.findViewById(R.id.tv_amount);
        tv_period = headView.findViewById(R.id.tv_period);
        tv_progress = headView.findViewById(R.id.tv_progress);
        tv_status = headView.findViewById(R.id.tv_status);
        pl_progress = headView.findViewById(R.id.pl_progress);
        // The background is the unfilled track; the ClipDrawable reveals the blue fill from the
        // left in proportion to the progress.
        pl_progress.setBackgroundColor(Color.parseColor("#f1f4f7"));
        pl_progress.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#52adff")), Gravity.LEFT, ClipDrawable.HORIZONTAL));
        // The header is added before setAdapter, which older ListView versions require. It is
        // separate from the adapter's own position-0 row.
        lv_repay_list.addHeaderView(headView);
        lv_repay_list.setShadowVisible(false);
        loanRepayments = new ArrayList<>();
        bidRepayItemsAdapter = new RepayItemsAdapter();
        lv_repay_list.setAdapter(bidRepayItemsAdapter);
        // Hidden again in both onError and onResponse.
        showWaitDialog();

        String orderId = getIntent().getStringExtra("lendOrdFrmId");
        goodsType = getIntent().getStringExtra("goodsType");
        // Comparisons are case-insensitive and called on the literal, so a null goodsType simply
        // matches no branch.
        if ("FREE_GOODS".equalsIgnoreCase(goodsType)
                || "LOAN_REPAY".equalsIgnoreCase(goodsType)
                || "FINANCEPLAN".equalsIgnoreCase(goodsType)) {
            requestStr = AppConfig.baseUrl + "/plan/order/detail/loanDetail/" + orderId;
        }
        if ("BIDDING".equalsIgnoreCase(goodsType)) {
            // BIDDING builds its URL from the orderId extra, not lendOrdFrmId.
            requestStr = AppConfig.baseUrl + "/bidding/order/repayDetails/" + getIntent().getStringExtra("orderId") + "/loanCount";
        }
    }

    @Override
    public void initData() {
        NetManager.getInstance().setModule("HCZ");
        NetManager.get()
                .url(requestStr)
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onError() {
                        super.onError();
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(XsResponse response) {
                        // Dismissed before the status check, so a failed response also ends the
                        // wait.
                        hideWaitDialog();
                        if (response.isOk()) {
                            loanRepayment = new Gson().fromJson(response.getData(), LoanRepayment.class);
                            // The cast needs the parsed list to be an ArrayList at run time; Gson
                            // builds an ArrayList for List fields.
                            loanRepayments = (ArrayList<LoanRepayment.LoanRepaymentListBean>) loanRepayment.getLoanRepaymentList();
                            // For example, 100 already received and 900 remaining display as
                            // "¥100/¥900".
                            tv_amount.setText("¥" + loanRepayment.getAlreadyPrincipalAndInterest() + "/¥" + loanRepayment.getRemainPrincipalAndInterest());
                            tv_period.setText(loanRepayment.getAlreadyLoanMonths() + "/" + loanRepayment.getRemainLoanMonths());
                            // Progress is already / (already + remaining), floored to 10 decimals.
                            // Three of twelve months gives 0.2500000000, and 2 of 3 gives
                            // 0.6666666666.
                            pl_progress.setProgress(new BigDecimal(loanRepayment.getAlreadyLoanMonths()).divide(new BigDecimal(loanRepayment.getAlreadyLoanMonths()).add(new BigDecimal(loanRepayment.getRemainLoanMonths()), MathContext.DECIMAL128), 10, RoundingMode.FLOOR).toPlainString());
                            // Shows months done over total, for example 3 and 9 give "3/12".
                            tv_progress.setText(loanRepayment.getAlreadyLoanMonths() + "/" + new BigDecimal(loanRepayment.getAlreadyLoanMonths()).add(new BigDecimal(loanRepayment.getRemainLoanMonths()), MathContext.DECIMAL128).toPlainString());
                            // The adapter reads the loanRepayments field on every call, so
                            // notifying it picks up the replaced list.
                            bidRepayItemsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Position 0 is the column-header row and is pinned; position n ≥ 1 shows loanRepayments.get(n
     * - 1), so position 3 shows index 2.
     */
    private class RepayItemsAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

        @Override
        public int getCount() {
            // The extra row is the column header.
            return loanRepayments.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position == 0) return null;
            return loanRepayments.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                // The header row is inflated fresh each time instead of reusing convertView.
                convertView = View.inflate(BidInfoActivity.this, R.layout.item_repayment_header, null);
            } else {
                // Separate view types mean that any recycled convertView here is already a
                // repayment-row layout.
                if (convertView == null) {
                    convertView = View.inflate(BidInfoActivity.this, R.layout.item_repayment, null);
                }

                TextView tv_issue = convertView.findViewById(R.id.tv_issue);
                TextView tv_date = convertView.findViewById(R.id.tv_date);
                TextView tv_amount = convertView.findViewById(R.id.tv_amount);
                TextView tv_state = convertView.findViewById(R.id.tv_state);

                // Appending "" turns the phase number into text.
                tv_issue.setText(loanRepayments.get(position - 1).getPhaseNumber() + "");
                tv_date.setText(loanRepayments.get(position - 1).getOrdFrmRepayDate());
                tv_amount.setText("¥ " + loanRepayments.get(position - 1).getRepayPrincipalAndInterest());

                String status = loanRepayments.get(position - 1).getPhaseStatus();
                // Only the exact status "已还款" turns orange; other rows take the date's colour.
                if (!TextUtils.isEmpty(status) && TextUtils.equals("已还款", status)) {
                    tv_state.setTextColor(getResources().getColor(R.color.orange_ff8053));
                } else {
                    tv_state.setTextColor(tv_date.getTextColors());
                }
                tv_state.setText(status);
            }
            return convertView;
        }


        @Override
        public int getViewTypeCount() {
            // The column header is one view type and every repayment row shares the other.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with getViewTypeCount: type 0 is the header and type 1 is any row.
            return position == 0 ? 0 : 1;
        }

        @Override
        public boolean isViewTypePinned(int viewType) {
            // The header type stays pinned at the top while the rows scroll.
            return viewType == 0;
        }
    }

    /**
     * Set in initView and read again from the intent when the contract item is chosen.
     */
    private String goodsType;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tracks whether the item was handled. The contract item counts as handled even when no
        // branch below opens anything.
        boolean action = false;
        if (item.getItemId() == R.id.action_contract) {
            action = true;
            goodsType = getIntent().getStringExtra("goodsType");
            // The agreement is fetched by lendOrdFrmId, and its response data is passed to the web
            // page as "content" rather than as a URL.
            if ("LOAN_REPAY".equalsIgnoreCase(goodsType) || "FINANCEPLAN".equalsIgnoreCase(goodsType)) {
                NetManager.getInstance().setModule("HCZ");
                NetManager.get()
                        .url(AppConfig.baseUrl + "/contract/loan/agreement/" + getIntent().getStringExtra("lendOrdFrmId"))
                        .tag(this)
                        .build()
                        .execute(new ResponseCallback(this) {
                            @Override
                            public void onResponse(XsResponse response) {
                                Intent intent = new Intent(BidInfoActivity.this, H5WebViewActivity.class);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("title", "合同");
                                params.put("content", response.getData());
                                intent.putExtra("params_map", params);
                                startActivity(intent);
                            }
                        });
            }
            // Until the repayment data has loaded, choosing the contract item for BIDDING opens
            // nothing.
            if ("BIDDING".equalsIgnoreCase(goodsType) && loanRepayment != null) {
                Intent intent = new Intent(BidInfoActivity.this, H5WebViewActivity.class);
                HashMap<String, String> params = new HashMap<>();
                params.put("title", "合同");
                params.put("url", loanRepayment.getContractUrl());
                intent.putExtra("params_map", params);
                startActivity(intent);
            }

        }
        if (!action) {
            action = super.onOptionsItemSelected(item);
        }
        return action;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unlike the detail screen, the contract item is inflated every time, whatever goodsType
        // is.
        getMenuInflater().inflate(R.menu.menu_contract, menu);
        return true;
    }

}
