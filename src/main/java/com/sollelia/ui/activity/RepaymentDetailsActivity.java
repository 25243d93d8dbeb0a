/*
 * Shows the repayment schedule of one loan. onCreate builds the list with an inflated header that
 * holds two ring charts, reads the order id and title from the launching intent, and requests the
 * loan detail under the identifier "showLoanDetail". requestSuccess reads the same response twice:
 * the whole object becomes a BidDetail for the paid and remaining totals, and the
 * data.loanRepayOrderForms string becomes the row list. The adapter reads the bidRepayItems field
 * on every call, so replacing that field and calling notifyDataSetChanged is how the rows update.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BidDetail;
import com.sollelia.bean.BidRepayItem;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.PinnedSectionListView;
import com.sollelia.ui.widget.RepaymentRingChart;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.RepaymentBackListener;
import unnamed.ContractClickListener;
import unnamed.StringUtils;

/**
 * 回款明细界面
 */
public class RepaymentDetailsActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {
    /**
     * Found on the activity layout in onCreate and filled only by requestSuccess.
     */
    private TextView tv_payed_amount, tv_unpayed_amount, tv_payed_issues, tv_unpayed_issues;
    private RepaymentRingChart rrc_money_repayment, rrc_time_repayment;
    private PinnedSectionListView lv_repay_list;
    /**
     * Order id taken from the launching intent; it is the last path segment of the detail request
     * URL.
     */
    public String lendOrdFrmId;
    /**
     * Replaced as a whole by requestSuccess; getCount calls size() on it, so it starts as an empty
     * list rather than null.
     */
    private List<BidRepayItem> bidRepayItems;
    private RepayItemAdapter bidRepayItemsAdapter;
    private BidDetail bidDetail;
    private String loanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_repayment_details);
        // With an empty list the adapter still reports its one header row before any response
        // arrives.
        bidRepayItems = new ArrayList<>();
        View header = View.inflate(this, R.layout.item_bid_repay_detail_header, null);
        lv_repay_list = (PinnedSectionListView) findViewById(R.id.lv_repay_list);
        // The header is added before setAdapter, which older ListView versions require.
        lv_repay_list.addHeaderView(header);
        lv_repay_list.setShadowVisible(false);
        bidRepayItemsAdapter = new RepayItemAdapter();
        lv_repay_list.setAdapter(bidRepayItemsAdapter);

        Intent intent = getIntent();
        lendOrdFrmId = intent.getStringExtra("lendOrdFrmId");
        loanId = intent.getStringExtra("loanId");
        // requestSuccess routes on this identifier, so the string must match the check there.
        HttpRequest.request(this, this, ApiConfig.baseUrl + "show/loan/detail/" + lendOrdFrmId, "showLoanDetail");
        setTitle(intent.getStringExtra("loanTitle"));
        setLeftButton(R.drawable.selector_title_back, "", new RepaymentBackListener(this));
        setRightButton(0, "合同", new ContractClickListener(this));

        tv_payed_amount = (TextView) findViewById(R.id.tv_payed_amount);
        tv_unpayed_amount = (TextView) findViewById(R.id.tv_unpayed_amount);
        tv_payed_issues = (TextView) findViewById(R.id.tv_payed_issues);
        tv_unpayed_issues = (TextView) findViewById(R.id.tv_unpayed_issues);
        // The charts live in the list header view, not in the activity layout, so they are looked
        // up through header.
        rrc_money_repayment = (RepaymentRingChart) header.findViewById(R.id.rrc_money_repayment);
        rrc_time_repayment = (RepaymentRingChart) header.findViewById(R.id.rrc_time_repayment);
    }

    /**
     * Position 0 is a synthetic section header and positions 1..n map to bidRepayItems[position -
     * 1]; with 3 items getCount is 4 and position 2 shows item index 1.
     */
    class RepayItemAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getCount() {
            // The +1 is the header row.
            return bidRepayItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position == 0) {
                // The header row carries no data object.
                return null;
            }
            return bidRepayItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View root = convertView;
            // The header row ignores convertView and inflates its layout on each call.
            if (position == 0) {// pinned header view
                root = View.inflate(RepaymentDetailsActivity.this, R.layout.item_repayment_header, null);

            } else {
                // Only type-1 rows reach this branch, so a recycled convertView is already an
                // item_repayment view and can be reused.
                if (root == null) {
                    root = View.inflate(RepaymentDetailsActivity.this, R.layout.item_repayment, null);
                }
                TextView tv_issue = (TextView) root.findViewById(R.id.tv_issue);
                TextView tv_date = (TextView) root.findViewById(R.id.tv_date);
                TextView tv_amount = (TextView) root.findViewById(R.id.tv_amount);
                TextView tv_state = (TextView) root.findViewById(R.id.tv_state);
                tv_issue.setText(bidRepayItems.get(position - 1).getPhaseNumber());
                tv_date.setText(StringUtils.formatDate(bidRepayItems.get(position - 1).getOrdFrmRepayDate()));
                // The amount is shown with a yuan sign and a space in front of it.
                tv_amount.setText("¥ " + bidRepayItems.get(position - 1).getRepayPrincipalAndInterest());
                tv_state.setText(bidRepayItems.get(position - 1).getPhaseStatus());
            }
            return root;
        }

        @Override
        public int getViewTypeCount() {
            // The pinned header row is type 0 and every repayment row shares type 1.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Must stay within the two types declared by getViewTypeCount: 0 for the header row, 1
            // for all others.
            return position == 0 ? 0 : 1;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // PinnedSectionListView keeps rows of type 0, the header row, pinned at the top while
            // the list scrolls.
            return viewType == 0;
        }

    }

    @Override
    public void requestSuccess(JSONObject responseJSONObject, String identifier) {

        if ("showLoanDetail".equalsIgnoreCase(identifier)) {
            SolleLiaApplication app = SolleLiaApplication.from(getApplication());
            bidDetail = app.parseObject(responseJSONObject, BidDetail.class);
            try {
                // If the data object or the loanRepayOrderForms key is missing, JSONException
                // skips both the new list and the refresh, so the previous rows stay.
                bidRepayItems = app.parseList(responseJSONObject.getJSONObject("data").getString("loanRepayOrderForms"),
                        BidRepayItem[].class);

                bidRepayItemsAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This lies outside the try, so the totals are filled even when the row list failed to
            // parse.
            tv_payed_amount.setText("¥ " + bidDetail.getAlreadyPrincipalAndInterest());
            tv_unpayed_amount.setText("¥ " + bidDetail.getRemainPrincipalAndInterest());
            tv_payed_issues.setText(bidDetail.getAlreadyLoanMonths());
            tv_unpayed_issues.setText(bidDetail.getRemainLoanMonths());
            // Both charts get the same paid and remaining values that the labels above show.
            rrc_money_repayment.setRepayAmount(bidDetail.getAlreadyPrincipalAndInterest(), bidDetail.getRemainPrincipalAndInterest());
            rrc_time_repayment.setRepayTime(bidDetail.getAlreadyLoanMonths(), bidDetail.getRemainLoanMonths());
        }
    }

    /**
     * Failures are ignored: the list keeps only its header row and the labels stay as onCreate
     * left them.
     */
    @Override
    public void requestException(int errorCode, JSONObject responseJSONObject, String identifier) {

    }

}
