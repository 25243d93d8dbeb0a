/*
 * Shows the repayment schedule of one order. A header view holds the totals and a progress bar,
 * and a pinned-section list below it holds one row per repayment phase. initView builds the
 * header, attaches the adapter over an empty list and reads the order id from the intent. initData
 * requests the "waitPay" repay details for that id, fills the header and swaps in the returned
 * phase list. The adapter reads the willGetItems field on every call, so replacing the field and
 * calling notifyDataSetChanged refreshes the rows.
 */
package com.sollelia.sollelia.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import java.util.List;

/**
 * 还款计划详情
 */
public class LoanRepaymentActivity extends BaseActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @BindView(R.id.lv_will_get_list)
    PinnedSectionListView lv_repay_list;

    private LoanRepaymentActivity.WillGetItemsAdapter bidRepayItemsAdapter;

    /**
     * Starts as an empty list so the adapter can be queried before data arrives; the server's list
     * then replaces it.
     */
    private List<LoanRepayment.LoanRepaymentListBean> willGetItems;

    private String orderId;

    /**
     * These header widgets are found by hand in the inflated header, not bound through
     * annotations.
     */
    TextView tv_amount;//待收金额显示
    TextView tv_period;//期数显示
    TextView tv_progress;//进度显示
    IncreaseProgressBar pl_progress;

    private TextView tv_status;//状态显示

    @Override
    protected int getLayoutId() {
        return R.layout.activity_will_get_details;
    }

    @Override
    public void initView() {
        this.setActionBarTitle("待收明细");
        // The header is inflated without a parent and added to the ListView, which shows it above
        // the adapter's rows without shifting adapter positions.
        View v = View.inflate(this, R.layout.header_will_get, null);
        tv_amount = (TextView) v.findViewById(R.id.tv_amount);
        tv_period = (TextView) v.findViewById(R.id.tv_period);
        tv_progress = (TextView) v.findViewById(R.id.tv_progress);
        tv_status = (TextView) v.findViewById(R.id.tv_status);
        pl_progress = (IncreaseProgressBar) v.findViewById(R.id.pl_progress);
        lv_repay_list.addHeaderView(v);

        lv_repay_list.setShadowVisible(false);

        willGetItems = new ArrayList<>();
        bidRepayItemsAdapter = new LoanRepaymentActivity.WillGetItemsAdapter();
        lv_repay_list.setAdapter(bidRepayItemsAdapter);

        // initData builds its request URL from this id.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        showWaitDialog();
        // Sets the channel on the NetManager instance before this request is built.
        NetManager.getInstance().setChannel("HCZ");
        NetManager.request().url(AppConfig.baseUrl + "/bidding/order/repayDetails/" + orderId + "/waitPay").context(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {
                    LoanRepayment loanRepayment = new Gson().fromJson(response.getData(), LoanRepayment.class);
                    // The field is replaced, not filled, so the adapter picks up the new list at
                    // its next call.
                    willGetItems = loanRepayment.getLoanRepaymentList();
                    // Shows the paid and remaining principal with interest as "¥paid/¥remaining";
                    // the next line shows months in the same paid/remaining form.
                    tv_amount.setText("¥" + loanRepayment.getAlreadyPrincipalAndInterest() + "/¥" + loanRepayment.getRemainPrincipalAndInterest());
                    tv_period.setText(loanRepayment.getAlreadyLoanMonths() + "/" + loanRepayment.getRemainLoanMonths());
                    pl_progress.setBackgroundColor(Color.parseColor("#f1f4f7"));
                    pl_progress.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#52adff")), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                    // Progress is paid months over total months, divided to 10 decimal places,
                    // rounded down and passed as a plain string; for example, 3 paid and 9
                    // remaining months give 3 / 12 = 0.2500000000.
                    pl_progress.setProgress(new BigDecimal(loanRepayment.getAlreadyLoanMonths()).divide(new BigDecimal(loanRepayment.getAlreadyLoanMonths()).add(new BigDecimal(loanRepayment.getRemainLoanMonths()), MathContext.DECIMAL128), 10, RoundingMode.FLOOR).toPlainString());
                    // Unlike tv_period, this shows paid over total months, for example "3/12" for
                    // the same numbers.
                    tv_progress.setText(loanRepayment.getAlreadyLoanMonths() + "/" + (loanRepayment.getRemainLoanMonths() + loanRepayment.getAlreadyLoanMonths()));
                    bidRepayItemsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Position 0 is a fixed section header row, and each later position maps to willGetItems at
     * position - 1.
     */
    private class WillGetItemsAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

        // only the first position is pinned
        @Override
        public boolean isViewTypePinned(int headerPosition) {
            // The argument is compared with 0, the view type that getItemViewType gives only to
            // the header row, so that row is pinned.
            return headerPosition == 0;
        }

        @Override
        public int getViewTypeCount() {
            // The section header row has its own view type, and all data rows share the other.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getCount() {
            // The extra one is the header row, so an empty list still shows the header.
            return willGetItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The header row has no data item, so null is returned for it.
            return position == 0 ? null : willGetItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                // The header row is inflated fresh on each call instead of reusing convertView.
                convertView = View.inflate(LoanRepaymentActivity.this, R.layout.item_will_get_header, null);
            } else {
                // The list hands back only a convertView of the same view type, so a reused view
                // here is always an item_repayment row.
                if (convertView == null)
                    convertView = View.inflate(LoanRepaymentActivity.this, R.layout.item_repayment, null);
                TextView tv_issue = (TextView) convertView.findViewById(R.id.tv_issue);
                TextView tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                TextView tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
                TextView tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                // Each row shows the phase number, date, amount with a "¥ " prefix and phase
                // status of the entry at position - 1.
                tv_issue.setText(willGetItems.get(position - 1).getPhaseNumber() + "");
                tv_date.setText(willGetItems.get(position - 1).getOrdFrmRepayDate());
                tv_amount.setText("¥ " + willGetItems.get(position - 1).getRepayPrincipalAndInterest());
                tv_state.setText(willGetItems.get(position - 1).getPhaseStatus());
            }
            return convertView;
        }
    }
}
