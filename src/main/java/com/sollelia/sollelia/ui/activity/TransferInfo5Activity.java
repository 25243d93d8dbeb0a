/*
 * Shows the progress of one transfer application, identified by the "applyKey" extra. initData
 * fetches the application and parses it with Gson into a TransferDetail. It fills the amount, fee
 * and rate views, then uses words in the status text to colour the status label and to show or
 * hide the agreement, fee, remaining-time and cancel rows. Tapping the agreement row opens
 * H5WebViewActivity with the URL saved from a successful application. The cancel button asks for
 * confirmation and then sends a cancel request for the same key.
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
import com.sollelia.sollelia.model.bean.TransferDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

import java.util.HashMap;

/**
 * 转让申请进度
 */
public class TransferInfo5Activity extends BaseActivity {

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

    @BindView(R.id.rl_fees)
    RelativeLayout rl_fees;
    @BindView(R.id.rl_check_agreement)
    RelativeLayout rl_check_agreement;
    @BindView(R.id.rl_left_time)
    RelativeLayout rl_left_time;

    @BindView(R.id.tv_loan_worth)
    TextView tv_loan_worth;
    @BindView(R.id.tv_transfer_limit)
    TextView tv_transfer_limit;
    @BindView(R.id.tv_transfer_fee)
    TextView tv_transfer_fee;
    @BindView(R.id.tv_transfer_fee_limit)
    TextView tv_transfer_fee_limit;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_transfer_time_limit)
    TextView tv_transfer_time_limit;
    @BindView(R.id.tv_transfer_state)
    TextView tv_transfer_state;
    @BindView(R.id.bt_cancel_apply)
    Button bt_cancel_apply;
    @BindView(R.id.tv_cant_transfer)
    TextView tv_cant_transfer;

    /**
     * Last parsed application; it is set only on an OK detail response.
     */
    private TransferDetail transferDetail;
    /**
     * Set only in the success branch of initData, the same branch that makes the agreement row
     * visible.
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

    @OnClick(R.id.rl_check_agreement)
    public void checkContract() {
        // The page URL and title travel together as one HashMap extra under "params_map"; putExtra
        // takes it as a Serializable.
        Intent intent = new Intent(this,H5WebViewActivity.class);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("url",checkAgreementUrl);
        paramsMap.put("title", "合同");
        intent.putExtra("params_map",paramsMap);
        startActivity(intent);
    }

    @OnClick(R.id.bt_cancel_apply)
    public void cancelTransfer() {
        // No request is sent until the user confirms; "取消" only dismisses the dialog, because it
        // has no listener.
        new AlertDialog.Builder(this)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records an analytics event for the confirmed cancel before the request
                        // starts.
                        MobclickAgent.onEvent(TransferInfo5Activity.this, "mine_transfer_cancel");
                        showWaitDialog("正在提交撤销申请");
                        // The module is set on the shared NetManager instance immediately before
                        // this request is built.
                        NetManager.getInstance().setModule("HCZ");
                        // Uses the same applyKey extra as the detail request, so the cancel
                        // targets the application shown on screen.
                        NetManager.builder().url(AppConfig.baseUrl + "/bidding/transfer/cancelTransfer/"+getIntent().getStringExtra("applyKey")).tag(this).build().execute(new ResponseCallback(TransferInfo5Activity.this) {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }

                            @Override
                            public void onSuccess(XsResponse xsResponse) {
                                // Only an OK response shows the success message and leaves the
                                // screen; otherwise the activity stays open.
                                if (xsResponse.isOk()) {
                                    DialogUtils.showMessage("转让申请撤销成功！");
                                    //如果可以返回转让详情，则返回
                                    if(!backToProcess()){
                                        finish();
                                    }
                                }
                            }
                        });

                    }
                }).setNegativeButton("取消", null).setMessage("确定撤销转让申请？").show();
    }

    @Override
    public void initView() {
        setActionBarTitle("转让详情");

    }

    @Override
    public void initData() {

        // The wait dialog stays up until onFinish below closes it.
        showWaitDialog();
        NetManager.getInstance().setModule("HCZ");
        // The application key from the launching Intent is appended to the transfer path.
        NetManager.builder().url(AppConfig.baseUrl + "/bidding/mytransfer/transferFrom/"+getIntent().getStringExtra("applyKey")).tag(this).build().execute(new ResponseCallback(TransferInfo5Activity.this) {

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse xsResponse) {
                if (xsResponse.isOk()) {
                    // Kept in a field; every view filled below reads from this one object.
                    transferDetail = new Gson().fromJson(xsResponse.getData(), TransferDetail.class);

                    tv_loan_title.setText(transferDetail.getName());
                    tv_transfer_expect_rate_desc.setText(transferDetail.getExpRateDesc());
                    tv_transfer_expect_rate.setText(transferDetail.getExpRate());
                    // StringUtils.formatAmount formats each raw amount string before the "元" unit
                    // is appended.
                    tv_will_get_amount.setText(StringUtils.formatAmount(transferDetail.getSurplusPrincipal())+"元");


                    tv_loan_worth.setText(StringUtils.formatAmount(transferDetail.getApplyLoanValue())+"元");
                    String transferAmount = transferDetail.getTransferAmount();
                    tv_transfer_amount.setText(StringUtils.formatAmount(transferAmount)+"元");
                    tv_transfer_limit.setText(transferDetail.getTransferAmountDesc());
                    tv_transfer_fee.setText(StringUtils.formatAmount(transferDetail.getTransferFee())+"元");
                    tv_transfer_fee_limit.setText(transferDetail.getTransferFeeDesc());
                    // The notice text is set for every status, but code makes it visible only in
                    // the branch for statuses containing "中".
                    tv_notice.setText(transferDetail.getLeaveTimeDesc());

                    String transferpplyStatus = transferDetail.getTransferpplyStatus();
                    // The label is always made visible and shows the server's status text as
                    // received.
                    tv_transfer_state.setVisibility(View.VISIBLE);
                    tv_transfer_state.setText(transferpplyStatus);
                    // The three checks are separate ifs, not else-if. A status holding several of
                    // the words runs each matching branch in order, and the last match sets the
                    // background: text with both "成功" and "中" ends up blue.
                    if(transferpplyStatus.contains("成功")){
                        tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.green_3bcaa7));
                        // Successful applications show the agreement row and store its URL for
                        // checkContract().
                        rl_check_agreement.setVisibility(View.VISIBLE);
                        tv_transfer_fee_limit.setVisibility(View.GONE);
                        checkAgreementUrl=transferDetail.getCheckAgreementUrl();
                    }
                    if(transferpplyStatus.contains("失败")){
                        tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.red_f16680));
                        // Failed applications hide the fee row and the fee limit text.
                        rl_fees.setVisibility(View.GONE);
                        tv_transfer_fee_limit.setVisibility(View.GONE);
                    }
                    // Statuses containing "中" show the notice and the remaining-time row, filled
                    // with getLeaveTime().
                    if(transferpplyStatus.contains("中")){
                        tv_transfer_state.setBackgroundColor(getResources().getColor(R.color.blue_67aef1));
                        tv_notice.setVisibility(View.VISIBLE);
                        rl_left_time.setVisibility(View.VISIBLE);
                        tv_transfer_time_limit.setText(transferDetail.getLeaveTime());
                        // The cancel button appears, and the cannot-transfer text is hidden, only
                        // when the server allows cancelling; otherwise both keep their layout
                        // visibility.
                        if(transferDetail.isCanCancelTransfer()){
                            tv_cant_transfer.setVisibility(View.GONE);
                            bt_cancel_apply.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}
