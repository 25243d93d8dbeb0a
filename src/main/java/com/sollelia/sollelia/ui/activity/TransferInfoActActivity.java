/*
 * Shows the details of one transfer application, identified by the applyKey intent extra, and lets
 * the user open its agreement or cancel it. initData fetches the detail from the server, parses it
 * into transferDetail and fills the bound views, then chooses colors and visible rows from the
 * status text. Clicks reach checkContract and cancelTransfer through the view binding.
 * checkContract depends on checkAgreementUrl, which only a success-status response sets.
 * Cancelling asks for confirmation, sends a cancel request with the same applyKey, and then either
 * redirects or finishes the screen when the server accepts it.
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
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.TransferDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TransferInfoActActivity extends BaseActivity {

    /**
     * Every field below is set by the view binding and nulled by its unbind, so none of them may
     * be read after unbind.
     */
    @BindView(R.id.tv_loan_title)
    TextView tv_loan_title;
    @BindView(R.id.tv_transfer_expect_rate_desc)
    TextView tv_transfer_expect_rate_desc;
    @BindView(R.id.tv_transfer_expect_rate)
    TextView tv_transfer_expect_rate;
    @BindView(R.id.tv_transfer_amount)
    TextView tv_transfer_amount;
    @BindView(R.id.tv_will_get_amount)
    TextView tv_will_get_amount;
    @BindView(R.id.tv_loan_worth)
    TextView tv_loan_worth;
    @BindView(R.id.tv_transfer_limit)
    TextView tv_transfer_limit;
    @BindView(R.id.tv_transfer_fee)
    TextView tv_transfer_fee;
    @BindView(R.id.tv_transfer_fee_limit)
    TextView tv_transfer_fee_limit;
    @BindView(R.id.rl_fees)
    RelativeLayout rl_fees;
    @BindView(R.id.tv_transfer_time_limit)
    TextView tv_transfer_time_limit;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_cant_transfer)
    TextView tv_cant_transfer;
    @BindView(R.id.tv_transfer_state)
    TextView tv_transfer_state;
    @BindView(R.id.bt_cancel_apply)
    Button bt_cancel_apply;
    @BindView(R.id.rl_left_time)
    RelativeLayout rl_left_time;
    @BindView(R.id.rl_check_agreement)
    RelativeLayout rl_check_agreement;

    /**
     * Set from the most recent accepted detail response; null until one arrives.
     */
    private TransferDetail transferDetail;
    /**
     * Stays null unless the status text contained 成功 (success), in which case checkContract passes
     * null as the url.
     */
    private String checkAgreementUrl;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_info;
    }

    @Override
    public void initView() {
        setActionBarTitle("转让详情");
    }

    @Override
    public void initData() {
        // The dialog is hidden again in the callback's onFinish, after the base class's own
        // handling.
        showWaitDialog();
        // The channel is set on the shared NetManager instance right before each request;
        // cancelTransfer sets the same value before its request.
        NetManager.getInstance().setChannel("HCZ");
        // The applyKey extra is appended to the path unchanged, and the request is tagged with the
        // activity.
        NetManager.get().url(AppConfig.baseUrl + "/act/mytransfer/transferFrom/" + getIntent().getStringExtra("applyKey")).tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                TransferInfoActActivity.this.hideWaitDialog();
            }

            @Override
            public void onResponse(XsResponse xsResponse ) {
                // A response that is not ok leaves every view as the layout defined it.
                if (!xsResponse.isOk()) {
                    return;
                }
                // A new Gson parses the data into TransferDetail. The four money values are passed
                // through StringUtils.formatMoney and get the 元 (yuan) suffix.
                transferDetail = new Gson().fromJson(xsResponse.getData(), TransferDetail.class);
                tv_loan_title.setText(transferDetail.getName());
                tv_transfer_expect_rate_desc.setText(transferDetail.getExpRateDesc());
                tv_transfer_expect_rate.setText(transferDetail.getExpRate());
                tv_will_get_amount.setText(StringUtils.formatMoney(transferDetail.getSurplusPrincipal()) + "元");
                tv_loan_worth.setText(StringUtils.formatMoney(transferDetail.getApplyLoanValue()) + "元");
                tv_transfer_amount.setText(StringUtils.formatMoney(transferDetail.getTransferAmount()) + "元");
                tv_transfer_limit.setText(transferDetail.getTransferAmountDesc());
                tv_transfer_fee.setText(StringUtils.formatMoney(transferDetail.getTransferFee()) + "元");
                tv_transfer_fee_limit.setText(transferDetail.getTransferFeeDesc());
                tv_notice.setText(transferDetail.getLeaveTimeDesc());
                // The status text drives the layout by substring. 成功 (success) shows the agreement
                // row and stores its url, 失败 (failure) hides the fee rows, and 中 (in progress)
                // shows the time left and, if allowed, the cancel button. These are separate ifs,
                // so a text matching more than one runs each matching block, and the last matching
                // color wins.
                String applyStatus = transferDetail.getTransferpplyStatus();
                tv_transfer_state.setVisibility(View.VISIBLE);
                tv_transfer_state.setText(applyStatus);

                if (applyStatus.contains("成功")) {
                    tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.green_3bcaa7));
                    rl_check_agreement.setVisibility(View.VISIBLE);
                    tv_transfer_fee_limit.setVisibility(View.GONE);
                    checkAgreementUrl = transferDetail.getCheckAgreementUrl();
                }

                if (applyStatus.contains("失败")) {
                    tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.red_f16680));
                    rl_fees.setVisibility(View.GONE);
                    tv_transfer_fee_limit.setVisibility(View.GONE);
                }

                if (applyStatus.contains("中")) {
                    tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.blue_67aef1));
                    tv_notice.setVisibility(View.VISIBLE);
                    rl_left_time.setVisibility(View.VISIBLE);
                    tv_transfer_time_limit.setText(transferDetail.getLeaveTime());
                    // When the server allows cancelling, the cannot-cancel text is swapped for the
                    // cancel button.
                    if (transferDetail.isCanCancelTransfer()) {
                        tv_cant_transfer.setVisibility(View.GONE);
                        bt_cancel_apply.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    @OnClick(R.id.rl_check_agreement)
    public void checkContract(){
        // H5WebViewActivity receives its url and title in one map under params_map. The cast
        // relies on HashMap being Serializable.
        Intent toActivity = new Intent(this, H5WebViewActivity.class);
        Map<String, String> para = new HashMap<>();
        para.put("url", checkAgreementUrl);
        para.put("title", "合同");
        toActivity.putExtra("params_map", (Serializable) para);
        startActivity(toActivity);
    }


    @OnClick(R.id.bt_cancel_apply)
    public void cancelTransfer(){
        // Nothing is sent until the user confirms; the negative button only closes the dialog.
        new AlertDialog.Builder(this).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Records the confirmed cancellation as the mine_transfer_cancel analytics event
                // before the request starts.
                MobclickAgent.onEvent(TransferInfoActActivity.this, "mine_transfer_cancel");
                showWaitDialog("正在提交撤销申请");
                NetManager.getInstance().setChannel("HCZ");
                // Inside this listener, this refers to the dialog listener, so the request is
                // tagged with it rather than with the activity. The callback still receives the
                // activity.
                NetManager.get().url(AppConfig.baseUrl + "/act/transfer/cancelTransfer/" + getIntent().getStringExtra("applyKey")).tag(this).build().execute(new ResponseCallback(TransferInfoActActivity.this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        TransferInfoActActivity.this.hideWaitDialog();
                    }

                    @Override
                    public void onResponse(XsResponse xsResponse ) {
                        if (!xsResponse.isOk()) {
                            return;
                        }
                        DialogUtils.showMessage("转让申请撤销成功！");

                        // When backToProcess returns false, this screen simply finishes after the
                        // success message.
                        if (!backToProcess()) {
                            finish();
                        }
                    }
                });
            }
        }).setNegativeButton("取消", null).setMessage("确定撤销转让申请？").show();
    }


    /**
     * Left empty: the two clickable views are handled by checkContract and cancelTransfer through
     * the view binding.
     */
    @Override
    public void onClick(View v) {

    }
}
