/*
 * Shows the details of one bid order. initDataFromFront copies goodsType, orderId and isExit from
 * the launching intent. Each onStart then requests the order detail by orderId, parses the reply
 * into bidOrder and fills the bound views. The click handlers use bidOrder or the intent extras to
 * open the transfer, transfer-status, daily-profit or loan-detail screens. bidOrder stays null
 * until the first successful response, so the handlers that depend on it do nothing before then.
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
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.BidOrder;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.StringUtils;

/**
 * 个人中心-竞价-详情页
 */
public class BidOrderActivity extends BaseActivity {


    /**
     * Taken from the intent. Both are forwarded to EveryDayProfitsActivity, and orderId also forms
     * the last path segment of the detail request.
     */
    private String goodsType;
    private String orderId;
    @BindView(R.id.tv_total_profits)
    TextView tv_total_profits;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_will_get_amount)
    TextView tv_will_get_amount;
    @BindView(R.id.tv_joined_amount)
    TextView tv_joined_amount;
    @BindView(R.id.tv_yesterday_profits)
    TextView tv_yesterday_profits;
    @BindView(R.id.tv_repayment_type)
    TextView tv_repayment_type;
    @BindView(R.id.tv_lend_interest)
    TextView tv_lend_interest;
    @BindView(R.id.tv_next_repayment_day)
    TextView tv_next_repayment_day;
    @BindView(R.id.tv_joined_time)
    TextView tv_joined_time;
    @BindView(R.id.rl_lend_detail)
    RelativeLayout rl_lend_detail;
    @BindView(R.id.rl_next_repayment_day)
    RelativeLayout rl_next_repayment_day;
    @BindView(R.id.divider_bt)
    View divider_bt;
    @BindView(R.id.bt_lockdays)
    Button bt_lockdays;
    @BindView(R.id.bt_operation)
    Button bt_operation;
    /**
     * Holds the most recent successfully parsed detail and is null until then; transferLoan and
     * checkLendDetail check it before using it.
     */
    private BidOrder bidOrder;
    /**
     * Comes from the intent and defaults to false. When it is true, the yesterday-profit and
     * loan-detail taps show a message instead of opening another screen.
     */
    private boolean isExit;

    /**
     * Stays empty unless the intent carries extras, because it is only assigned inside that check.
     */
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_order;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        initDataFromFront();
    }

    private void initDataFromFront() {

        // The intent and its extras bundle must both be present. Otherwise the fields keep their
        // defaults (null strings, false) and the action bar title is not set.
        if (getIntent() != null && getIntent().getExtras() != null) {

            goodsType = getIntent().getStringExtra("goodsType");
            orderId = getIntent().getStringExtra("orderId");
            isExit = getIntent().getBooleanExtra("isExit",false);

            title = "加入详情";

            setActionBarTitle(title);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every onStart, so coming back from a screen opened here, such as the
        // transfer application, reloads the details.
        showWaitDialog();

        NetManager.init();
        // The URL is AppConfig.baseUrl plus the fixed path plus orderId. For orderId "123" it ends
        // in "/act/order/detailsForHegui/123".
        NetManager.newRequest().url(AppConfig.baseUrl + "/act/order/detailsForHegui/" + orderId).tag(this).build().enqueue(new ResponseCallback(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                // onSuccess also hides the dialog, so it is dismissed by whichever callback runs.
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse response) {
                hideWaitDialog();
                // Only an ok response updates the views and bidOrder. On any other response, the
                // screen and bidOrder keep their earlier values.
                if (response.isOk()) {

                    bidOrder = new Gson().fromJson(response.getData(),BidOrder.class);

                    tv_total_profits.setText(StringUtils.formatMoney(bidOrder.getTotalIncome()));
                    tv_order_number.setText(bidOrder.getBusOrderNo());
                    tv_repayment_type.setText(bidOrder.getRepaymentMode());
                    //昨日收益
                    tv_yesterday_profits.setText(StringUtils.formatMoney(bidOrder.getYesterdayIncome()) + "元");
                    //预期回收本息
                    tv_will_get_amount.setText(StringUtils.formatMoney(bidOrder.getWorth()) + "元");
                    //加入金额
                    tv_joined_amount.setText(StringUtils.formatMoney(bidOrder.getPrincipal()) + "元");
                    //加入时间
                    tv_joined_time.setText(bidOrder.getBuyTime());
                    //预期年化利率
                    tv_lend_interest.setText(bidOrder.getInterestAndPlusRate());

                    bt_lockdays.setText(bidOrder.getLockDays());

                    bt_operation.setText(bidOrder.getTransferOperator());
                    // These two lines set the initial state from isCanTransfer; the isCanClick
                    // block below then overrides it.
                    bt_operation.setVisibility(bidOrder.isCanTransfer() ? View.VISIBLE : View.GONE);
                    bt_operation.setEnabled(bidOrder.isCanTransfer());

                    // The next-repayment row is only ever made visible here, never hidden. After
                    // one load with a date, it stays shown even if a later reload has no date.
                    if (!StringUtils.isEmpty(bidOrder.getNextRepaymentDate())) {

                        rl_next_repayment_day.setVisibility(View.VISIBLE);
                        tv_next_repayment_day.setText(bidOrder.getNextRepaymentDate());
                    }

                    // Final button state: if canClick, it is visible and enabled; if not canClick
                    // but canTransfer, it is visible and disabled; if neither, it is gone together
                    // with its divider. The divider is only changed in this block.
                    if(bidOrder.isCanClick()){
                        bt_operation.setVisibility(View.VISIBLE);
                        divider_bt.setVisibility(View.VISIBLE);
                        bt_operation.setEnabled(true);
                        bt_operation.setText(bidOrder.getTransferOperator());
                    }else{
                        bt_operation.setEnabled(false);
                        if(!bidOrder.isCanTransfer()){
                            bt_operation.setVisibility(View.GONE);
                            divider_bt.setVisibility(View.GONE);
                        }else{
                            bt_operation.setVisibility(View.VISIBLE);
                            divider_bt.setVisibility(View.VISIBLE);
                            bt_operation.setText(bidOrder.getTransferOperator());
                        }
                    }
                }
            }
        });

    }

    @OnClick(R.id.bt_operation)
    public void transferLoan() {

        // Taps before the first successful load are ignored.
        if (bidOrder != null) {

            // The button is only enabled when isCanClick is true. So canClick with canTransfer
            // opens the transfer application, while canClick without canTransfer opens the
            // transfer status for applyKey. Both screens receive this class name as
            // "main_process_activity".
            if (bidOrder.isCanTransfer()) {

                MobclickAgent.c(this, "mine_bidding_detail_ask_for_transfer");

                //申请转让
                Intent intent = new Intent(this, ApplyBidTransferActivity.class);
                intent.putExtra("biddingOrderFormId", String.valueOf(bidOrder.getOrderId()));
                intent.putExtra("main_process_activity", BidOrderActivity.class.getName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TransferStatusActivity.class);
                intent.putExtra("applyKey", String.valueOf(bidOrder.getApplyKey()));
                intent.putExtra("main_process_activity", BidOrderActivity.class.getName());
                startActivity(intent);
            }
        }

    }

    @OnClick(R.id.rl_yesterday_profits)
    public void checkBidList() {

        // Unlike the other handlers, this one does not need bidOrder; it relies only on the intent
        // extras, so it works before the detail has loaded.
        if(isExit){
            DialogUtils.showMessage("暂无昨日收益");
        }else{
            // The intent is built with the application instance as its context, not this activity.
            Intent intent = new Intent(BaseApplication.getInstance(), EveryDayProfitsActivity.class);
            intent.putExtra("goodsType", goodsType);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }

    }

    @OnClick(R.id.rl_lend_detail)
    public void checkLendDetail() {

        if (bidOrder != null) {

            // The row is ignored until bidOrder has loaded. After that, isExit decides between the
            // "lending ended" message and opening the plan's detail with planId and orderId.
            if(isExit){
                DialogUtils.showMessage("出借已结束");
            }else{
                Intent intent = new Intent(this, BidDetailActivity.class);
                intent.putExtra("pId", String.valueOf(bidOrder.getPlanId()));
                intent.putExtra("orderId", String.valueOf(bidOrder.getOrderId()));
                startActivity(intent);
            }

        }

    }

    @Override
    public void onClick(View v) {

    }
}
