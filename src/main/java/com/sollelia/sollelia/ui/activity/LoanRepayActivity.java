/*
 * Shows the details of one loan-repay order. The order id and a title arrive in a "params_map"
 * intent extra. Each time the activity starts, it fetches the order detail from the server, parses
 * it into a LoanRepayDetail and fills the bound views. The parsed detail is kept in a field, and
 * the repayment plan, remarks and bid-list handlers do nothing until it is set, so taps made
 * before the first successful response are ignored. The plan handler makes a second request and
 * shows the schedule in a dialog; the other two open new activities.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.LoanRepayDetail;
import com.sollelia.sollelia.model.bean.RepayStatus;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.RepayStatusDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * <p>
 * This page is show the "xiangdai" repay details.
 */

public class LoanRepayActivity extends BaseActivity {



    @BindView(R.id.tv_save_sum)
    TextView tv_save_sum;   // 累计为您节省

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;   // 订单编号

    @BindView(R.id.tv_receive_bank_card)
    TextView tv_receive_bank_card;  // 收款银行卡

    @BindView(R.id.rl_next_repayment_day)
    RelativeLayout rl_next_repayment_day;   // 点击查看还款计划简介

    @BindView(R.id.tv_joined_amount)
    TextView tv_joined_amount;  // 参与总金额

    @BindView(R.id.tv_will_get_amount)
    TextView tv_will_get_amount;    // 未给投资人回款金额

    @BindView(R.id.tv_every_month_sum)
    TextView tv_every_month_sum;    // 每期总供款

    @BindView(R.id.tv_bid_count)
    TextView tv_bid_count;  // 借款标数量

    @BindView(R.id.tv_repayment_type)
    TextView tv_repayment_type; // 还款方式

    @BindView(R.id.tv_next_repayment_day)
    TextView tv_next_repayment_day; // 下一次还款日期

    @BindView(R.id.tv_joined_time)
    TextView tv_joined_time;    // 参与金额时间

    @BindView(R.id.tv_remarks)
    TextView tv_remarks;    // 已添加备注

    @BindView(R.id.bt_operation)
    Button bt_operation;    // 操作按钮

    /**
     * Replaced by the "title" entry of the intent map and shown as the action bar title; it keeps
     * its empty default when the intent has no extras.
     */
    private String title = "";

    /**
     * Order id from the intent map, appended to both request URLs and passed to the remark screen;
     * if it is missing, Java string concatenation puts "null" into the URLs.
     */
    private String orderId;
    /**
     * Null until the first successful detail response; the click handlers use a non-null value as
     * the sign that the data has loaded.
     */
    private LoanRepayDetail loanRepayDetail; // order/detail/{orderId} 获取的内容
    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_repay;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        MobclickAgent.c(this, "my_salary_finance_detail");
        initDataFromFront();
    }

    private void initDataFromFront() {
        // Without extras, orderId stays null and the action bar title is not set here.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // The extra is cast unchecked to HashMap<String, String>, and only its "orderId" and
            // "title" keys are read.
            HashMap<String, String> map = (HashMap<String, String>) this.getIntent().getSerializableExtra("params_map");
            orderId = map.get("orderId");
            title = map.get("title");
            setActionBarTitle(title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        showWaitDialog();
        NetManager.getInstance();
        NetManager.request().url(AppConfig.baseUrl + "/loanrepay/order/detail/" + orderId).context(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onFinish() {
                // The wait dialog is hidden both here and in onSuccess.
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse response) {
                hideWaitDialog();
                // When isOk() is false, no view changes and loanRepayDetail keeps its previous
                // value, which is null on the first load.
                if (response.isOk()) {
                    loanRepayDetail = new Gson().fromJson(response.getData(), LoanRepayDetail.class);
                    tv_save_sum.setText(loanRepayDetail.getDiscountAmt());
                    // Appending "" makes setText receive text, whatever type getOrderId returns.
                    tv_order_number.setText(loanRepayDetail.getOrderId() + "");
                    tv_repayment_type.setText(loanRepayDetail.getRepaymentMode());
                    tv_bid_count.setText(loanRepayDetail.getLoanCount() + "支");
                    // The three money amounts go through StringUtils.formatAmount and get a "元"
                    // suffix, while the saved amount above is shown exactly as returned.
                    tv_will_get_amount.setText(StringUtils.formatAmount(loanRepayDetail.getWaitingRepayAmt()) + "元");
                    tv_joined_amount.setText(StringUtils.formatAmount(loanRepayDetail.getJoinAmt()) + "元");
                    tv_every_month_sum.setText(StringUtils.formatAmount(loanRepayDetail.getPeriodAmt()) + "元");
                    // An empty remark shows "未添加" instead of a blank field.
                    tv_remarks.setText(StringUtils.isEmpty(loanRepayDetail.getRemark()) ?  "未添加" : loanRepayDetail.getRemark());
                    tv_joined_time.setText(loanRepayDetail.getBuyTime());
                    tv_receive_bank_card.setText(loanRepayDetail.getRepayBankCard());
                    bt_operation.setText(loanRepayDetail.getStatusDesc());
                    // The next-repayment row is only ever made visible here and never hidden
                    // again, so it stays shown even after a later response with no date.
                    if (!StringUtils.isEmpty(loanRepayDetail.getNextRepaymentDate())) {
                        rl_next_repayment_day.setVisibility(View.VISIBLE);
                        tv_next_repayment_day.setText(loanRepayDetail.getNextRepaymentDate());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.bt_operation)
    public void operate() {

    }

    @OnClick(R.id.rl_next_repayment_day)
    public void checkPlanIntroduction() {
        // Ignored until the detail has loaded, even though the plan request uses only orderId and
        // not the loaded detail.
        if (loanRepayDetail != null) {
            NetManager.getInstance();
            NetManager.request().url(AppConfig.baseUrl + "/loanrepay/order/detail/repayPlan/" + orderId).context(this).build().execute(new ResponseCallback(this) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(XsResponse response) {
                    hideWaitDialog();
                    if (response.isOk()) {
                        // The TypeToken lets Gson build RepayStatus elements, not untyped maps; a
                        // null or empty list shows no dialog.
                        ArrayList<RepayStatus> list = new Gson().fromJson(response.getData(), new TypeToken<ArrayList<RepayStatus>>() {}.getType());
                        if (list != null && !list.isEmpty()) {
                            RepayStatusDialog repayStatusDialog = new RepayStatusDialog(LoanRepayActivity.this);
                            repayStatusDialog.setData(list);
                            // Touches outside the dialog do not dismiss it.
                            repayStatusDialog.setCanceledOnTouchOutside(false);
                            repayStatusDialog.show();
                        }
                    }
                }
            });

        }
    }


    @OnClick(R.id.rl_remarks)
    public void setRemarks() {
        if (loanRepayDetail != null) {
            Intent intent = new Intent(LoanRepayActivity.this,OrderRemarkActivity.class);
            // The remark screen receives the order type "LOAN_REPAY", the order id under the key
            // "goodsId" and the current remark.
            intent.putExtra("orderType", "LOAN_REPAY");
            intent.putExtra("goodsId", orderId);
            intent.putExtra("remark", loanRepayDetail.getRemark());
            startActivity(intent);
        }
    }


    @OnClick(R.id.rl_bid_count)
    public void checkBidList() {
        if (loanRepayDetail != null) {
            // A count of zero or less shows a message instead of opening an empty list.
            if (loanRepayDetail.getLoanCount() <= 0) {
                DialogUtils.showMessage("暂无债权");
            } else {
                Intent intent = new Intent();
                intent.setClass(BaseApplication.getInstance(), RepaymentLoanListActivity.class);
                // The id sent here comes from the loaded detail, converted to a String, not from
                // the orderId field.
                intent.putExtra("orderId", String.valueOf(loanRepayDetail.getOrderId()));
                startActivity(intent);
            }
        }
    }

}
