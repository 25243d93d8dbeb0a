/*
 * Shows the repayment schedule for one order. A summary header shows returned versus remaining
 * income and periods, with a progress bar. Below it, a table has a pinned first row of column
 * titles, and every other row shows one instalment. initView builds the header and the adapter,
 * starts the load through the view model and observes its LiveData; each WillGet it receives
 * replaces the detail list and the summary in refreshDetails. PaymentListAdapter reads the
 * detailsList field directly, so the field must be swapped before notifyDataSetChanged.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.widget.view.IncreaseProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityWillGetDetailsBinding;
import com.sollelia.sollelia.module.product.model.WillGet;
import com.sollelia.sollelia.module.product.viewmodel.OrderRepaymentDetailViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 待回款*/
public class OrderRepaymentDetailActivity extends BaseActivity<ProductActivityWillGetDetailsBinding, OrderRepaymentDetailViewModel> {
    TextView                                              amountView;
    TextView                                              periodView;
    TextView                                              progressView;
    TextView                                              statusView;
    IncreaseProgressBar                                   progressBar;
    /**
     * Replaced wholesale on each refresh; the adapter indexes it with position minus one.
     */
    private          ArrayList<WillGet.DetailsListBean>   detailsList;
    private          PaymentListAdapter                   adapter;
    private          String                               orderId,           goodsType;
    private          WillGet                              willGet;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("待收明细");
        View header = View.inflate(this, R.layout.product_header_will_get, null);
        amountView = header.findViewById(R.id.tv_amount);
        periodView = header.findViewById(R.id.tv_period);
        progressView = header.findViewById(R.id.tv_progress);
        statusView = header.findViewById(R.id.tv_status);
        progressBar = header.findViewById(R.id.pl_progress);

        // Added before setAdapter, which older ListView versions require for header views.
        mViewDataBinding.listView.addHeaderView(header);
        mViewDataBinding.listView.setShadowVisible(false);
        // Starts empty, so the adapter has a list to count, giving just the title row, before any
        // data arrives.
        detailsList = new ArrayList<>();
        adapter = new PaymentListAdapter();
        mViewDataBinding.listView.setAdapter(adapter);

        goodsType = (String) getParamMap().get("goodsType");
        orderId = (String) getParamMap().get("orderId");

        mViewModel.loadDueInDetail(goodsType, orderId);
        // Observing after the load call still gets the result, because LiveData hands its latest
        // value to a newly active observer.
        mViewModel.liveData.observe(this, getDueInDetailResponse -> applyWillGet(getDueInDetailResponse));
    }

    private void applyWillGet(WillGet willGet) {
        this.willGet = willGet;
        refreshDetails();
    }

    private void refreshDetails() {
        // The title depends on whether the lending has exited, replacing the title set in
        // initView.
        mTitleBar.setTitleBar(willGet.isExited() ? "出借结束本息" : "待收本息");
        detailsList = (ArrayList<WillGet.DetailsListBean>) willGet.getDetailsList();
        amountView.setText("¥" + willGet.getHasReturnIncome() + "/¥" + willGet.getLeaveIncome());
        periodView.setText(willGet.getHasReturnCount() + "/" + willGet.getLeaveCount());
        statusView.setText(willGet.getStatus() + "");
        progressBar.setBackgroundColor(Color.parseColor("#f1f4f7"));
        // The bar's fill is a blue colour clipped horizontally from the left, so the filled share
        // grows left to right as the level rises.
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#488cff")), Gravity.LEFT, ClipDrawable.HORIZONTAL));

        // Progress is returned periods over all periods. With 3 returned and 9 left, 3 / 12 gives
        // 0.2500000000, cut to 10 decimal places by rounding down, and the result is passed to the
        // bar as a plain string.
        BigDecimal hasReturnedCount = new BigDecimal(willGet.getHasReturnCount());
        BigDecimal remainingCount = new BigDecimal(willGet.getHasReturnCount()).add(new BigDecimal(willGet.getLeaveCount()), MathContext.DECIMAL128);

        progressBar.setProgress(hasReturnedCount.divide(remainingCount, 10, RoundingMode.FLOOR).toPlainString());
        progressView.setText(willGet.getHasReturnCount() + "/" + willGet.getLeaveCount() + willGet.getHasReturnCount());
        progressView.setVisibility(View.GONE);

        // Called after detailsList is reassigned, so the adapter's count and rows reflect the new
        // list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_will_get_details;
    }

    @Override
    protected Class<OrderRepaymentDetailViewModel> getViewModelClass() {
        return OrderRepaymentDetailViewModel.class;
    }

    /**
     * Adapter position 0 is the column-title row, and positions 1..n map to detailsList indexes
     * 0..n-1.
     */
    private class PaymentListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
        // only the table header row (view type 0) is pinned
        @Override
        public boolean isViewTypePinned(int viewType) {
            return viewType == 0;
        }

        public int getViewTypeCount() {
            // The table header row is type 0 and every detail row is type 1, so detail rows
            // share recycled views.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getCount() {
            // One extra row holds the titles: 4 instalments give a count of 5, and position 3
            // shows detailsList item 2.
            return detailsList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position == 0) {
                // The title row has no backing item.
                return null;
            }
            return detailsList.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                // The title row is inflated anew each time and never reuses convertView.
                convertView = View.inflate(OrderRepaymentDetailActivity.this, R.layout.product_item_will_get_header, null);
                ((TextView) convertView.findViewById(R.id.header_tv_date)).setText("日期");
                ((TextView) convertView.findViewById(R.id.header_tv_amount)).setText("回款金额");
                ((TextView) convertView.findViewById(R.id.header_tv_status)).setText("状态");
                return convertView;
            }
            // A detail row reuses convertView when one is offered; that view can only be another
            // detail row, because the two row kinds have different view types.
            if (convertView == null) {
                convertView = View.inflate(OrderRepaymentDetailActivity.this, R.layout.product_item_repayment, null);
            }
            TextView tvIssue = (TextView) convertView.findViewById(R.id.tv_issue);
            TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            TextView tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            TextView tvState = (TextView) convertView.findViewById(R.id.tv_state);

            tvIssue.setText(detailsList.get(position - 1).getIndex());
            tvDate.setText(detailsList.get(position - 1).getPaymentTime());
            tvAmount.setText("¥ " + detailsList.get(position - 1).getPaymentAmount());
            tvState.setText(detailsList.get(position - 1).getPaymentStatus());
            return convertView;
        }
    }
}
