/*
 * Shows the details and state of one transfer application, identified by the applyKey intent
 * extra, and lets the user open its contract or cancel it. initData requests the detail, parses
 * the payload into a TransferDetail and fills the bound text views. It then uses the status text
 * to choose a badge color and which rows and buttons are visible. The contract URL saved from that
 * response is read later by checkContract. cancelTransfer sends a cancel request for the same
 * applyKey once the user confirms a dialog.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.TransferDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.StringUtils;

import java.util.HashMap;

public class TransferStatusActivity extends BaseActivity {
    @BindView(R.id.tv_loan_title)
    TextView tv_loan_title;
    @BindView(R.id.tv_transfer_state)
    TextView tv_transfer_state;
    @BindView(R.id.tv_transfer_expect_rate)
    TextView tv_transfer_expect_rate;
    @BindView(R.id.tv_transfer_expect_rate_desc)
    TextView tv_transfer_expect_rate_desc;
    @BindView(R.id.tv_will_get_amount)
    TextView tv_will_get_amount;
    @BindView(R.id.tv_loan_worth)
    TextView tv_loan_worth;
    @BindView(R.id.tv_transfer_amount)
    TextView tv_transfer_amount;
    @BindView(R.id.tv_transfer_limit)
    TextView tv_transfer_limit;
    @BindView(R.id.tv_transfer_fee)
    TextView tv_transfer_fee;
    @BindView(R.id.tv_transfer_fee_limit)
    TextView tv_transfer_fee_limit;
    @BindView(R.id.tv_transfer_time_limit)
    TextView tv_transfer_time_limit;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rl_left_time)
    RelativeLayout rl_left_time;
    @BindView(R.id.rl_fees)
    RelativeLayout rl_fees;
    @BindView(R.id.rl_check_agreement)
    RelativeLayout rl_check_agreement;
    @BindView(R.id.bt_cancel_apply)
    Button bt_cancel_apply;
    @BindView(R.id.tv_cant_transfer)
    TextView tv_cant_transfer;
    /**
     * Assigned only when the detail request returns an OK response.
     */
    private TransferDetail transferDetail;
    /**
     * Assigned only in the success branch below, which is also the only place that makes the
     * contract row visible.
     */
    private String checkAgreementUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Left empty; this screen handles its clicks through the OnClick-annotated methods below.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setActionBarTitle("转让详情");
    }

    @Override
    public void initData() {
        // Paired with hideWaitDialog in onFinish below rather than in onResponse, because
        // onResponse does its work only for an OK response.
        showWaitDialog();
        // Set on the shared NetManager instance immediately before each request made in this
        // class.
        NetManager.getInstance().setFlag("HCZ");
        NetManager.newRequest()
                .url(AppConfig.baseUrl + "/act/mytransfer/transferFrom/" + getIntent().getStringExtra("applyKey")).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onFinish() {
                        // The base callback's finishing work runs before the dialog is hidden.
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(XsResponse response) {
                        // For a response that is not OK, nothing is filled in and the views keep
                        // their layout defaults.
                        if (response.isOk()) {
                            transferDetail = new Gson().fromJson(response.getData(), TransferDetail.class);
                            tv_loan_title.setText(transferDetail.getName());
                            tv_transfer_expect_rate_desc.setText(transferDetail.getExpRateDesc());
                            tv_transfer_expect_rate.setText(transferDetail.getExpRate());
                            // Money amounts pass through StringUtils.formatMoney and get the yuan
                            // suffix; the description strings are shown as received.
                            tv_will_get_amount.setText(StringUtils.formatMoney(transferDetail.getSurplusPrincipal()) + "元");
                            tv_loan_worth.setText(StringUtils.formatMoney(transferDetail.getApplyLoanValue()) + "元");
                            tv_transfer_amount.setText(StringUtils.formatMoney(transferDetail.getTransferAmount()) + "元");
                            tv_transfer_limit.setText(transferDetail.getTransferAmountDesc());
                            tv_transfer_fee.setText(StringUtils.formatMoney(transferDetail.getTransferFee()) + "元");
                            tv_transfer_fee_limit.setText(transferDetail.getTransferFeeDesc());
                            tv_notice.setText(transferDetail.getLeaveTimeDesc());
                            // The three checks below are separate if statements that match by
                            // substring, not an else chain. A status containing both the success
                            // marker and the in-progress character runs both branches, and the
                            // later branch's badge color wins.
                            String transferpplyStatus = transferDetail.getTransferpplyStatus();
                            tv_transfer_state.setVisibility(View.VISIBLE);
                            tv_transfer_state.setText(transferpplyStatus);
                            // Success: green badge, contract row shown, fee-limit text hidden, and
                            // the contract URL saved for checkContract.
                            if (transferpplyStatus.contains("成功")) {
                                tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.green_3bcaa7));
                                rl_check_agreement.setVisibility(View.VISIBLE);
                                tv_transfer_fee_limit.setVisibility(View.GONE);
                                checkAgreementUrl = transferDetail.getCheckAgreementUrl();
                            }
                            // Failure: red badge, with the fee row and the fee-limit text hidden.
                            if (transferpplyStatus.contains("失败")) {
                                tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.red_f16680));
                                rl_fees.setVisibility(View.GONE);
                                tv_transfer_fee_limit.setVisibility(View.GONE);
                            }
                            // In progress: blue badge, with the notice and the remaining-time row
                            // shown and filled with the time left.
                            if (transferpplyStatus.contains("中")) {
                                tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.blue_67aef1));
                                tv_notice.setVisibility(View.VISIBLE);
                                rl_left_time.setVisibility(View.VISIBLE);
                                tv_transfer_time_limit.setText(transferDetail.getLeaveTime());
                                // The cancel button is shown, and the cannot-transfer text hidden,
                                // only when the detail reports that cancelling is allowed.
                                if (transferDetail.isCanCancelTransfer()) {
                                    tv_cant_transfer.setVisibility(View.GONE);
                                    bt_cancel_apply.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.rl_check_agreement)
    public void checkContract() {
        // Passes the saved URL and a fixed title to H5WebViewActivity inside a HashMap stored
        // under the params_map extra.
        Intent intent = new Intent(this, H5WebViewActivity.class);
        HashMap map = new HashMap();
        map.put("url", checkAgreementUrl);
        map.put("title", "合同");
        intent.putExtra("params_map", map);
        startActivity(intent);
    }

    @OnClick(R.id.bt_cancel_apply)
    public void cancelTransfer() {
        // Nothing is sent until the user presses the positive button; the negative button only
        // dismisses the dialog.
        new AlertDialog.Builder(this).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The analytics event is recorded before the request goes out, so it counts
                // confirmations rather than successful cancellations.
                MobclickAgent.onEvent(TransferStatusActivity.this, "mine_transfer_cancel");
                showWaitDialog("正在提交撤销申请");
                NetManager.getInstance().setFlag("HCZ");
                // Uses the same applyKey extra as initData to identify the application to cancel.
                NetManager.newRequest()
                        .url(AppConfig.baseUrl + "/act/transfer/cancelTransfer/" + getIntent().getStringExtra("applyKey")).tag(this).build()
                        .execute(new ResponseCallback(TransferStatusActivity.this) {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }

                            @Override
                            public void onResponse(XsResponse response) {
                                if (response.isOk()) {
                                    // Broadcasts the refresh action so that any receiver
                                    // registered for it can reload its data after the
                                    // cancellation.
                                    sendBroadcast(new Intent("com.sollelia.sollelia.refresh_data"));
                                    DialogUtils.showMessage("转让申请撤销成功！");
                                    // The activity closes itself only when backToProcess returns
                                    // false.
                                    if (!backToProcess()) {
                                        finish();
                                    }
                                }
                            }
                        });
            }
        }).setNegativeButton("取消", null).setMessage("确定撤销转让申请？").show();
    }
}
