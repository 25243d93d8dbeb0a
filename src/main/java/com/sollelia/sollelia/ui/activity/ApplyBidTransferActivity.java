/*
 * Lets the user put a held bid order up for transfer. initData loads the order's transfer details
 * into applyTransferInfo and rate. The amount watcher set up in initView needs both of these
 * before it can compute a fee into feeStr. Pressing apply checks the typed price against the
 * allowed range and asks the server for a rate notice. It then opens a pay-password dialog whose
 * input submits the request with the amount, feeStr and the encrypted password. Fee rules are
 * fetched once, on demand, and listed in a dialog through FeeRuleAdapter.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.manager.net.json.GsonUtils;
import com.sollelia.sollelia.model.bean.ApplyTransferInfo;
import com.sollelia.sollelia.model.bean.FeeRullExplainBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.adapter.RecyclerViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.CommonDialog;
import com.sollelia.sollelia.ui.widget.MultipleTextViewGroup;
import com.sollelia.sollelia.ui.widget.dialog.ConfirmDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog.PayPasswordDialog;
import com.sollelia.sollelia.util.AmountTextWatcher;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyBidTransferActivity extends BaseActivity {

    @BindView(R.id.tv_will_get_amount)
    TextView tv_will_get_amount;
    @BindView(R.id.tv_loan_worth)
    TextView tv_loan_worth;
    @BindView(R.id.et_transfer_amount)
    EditText et_transfer_amount;
    @BindView(R.id.tv_notification)
    TextView tv_notification;
    @BindView(R.id.tv_transfer_fee)
    TextView tv_transfer_fee;
    @BindView(R.id.tv_transfer_fee_limit)
    TextView tv_transfer_fee_limit;
    @BindView(R.id.tv_transfer_time_limit)
    TextView tv_transfer_time_limit;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.multi_text_group)
    MultipleTextViewGroup multi_text_group;
    @BindView(R.id.fl_advert_content)
    AutoLinearLayout fl_advert_content;
    /**
     * Only one pay-password dialog is kept; showRemindDialog replaces it, and the password-error
     * dialog reopens this same instance.
     */
    private PayPasswordDialog payPasswordDialog;
    /**
     * Null until the detail request succeeds; until then applyTransfer returns early and the
     * watcher computes no fee.
     */
    ApplyTransferInfo applyTransferInfo;
    /**
     * Fee rate from the server as a decimal string; it must be something BigDecimal can parse,
     * because the watcher multiplies by it on every edit.
     */
    String rate;
    /**
     * 转让费规则
     */
    @BindView(R.id.iv_transfer_fee_remid)
    ImageView iv_transfer_fee_remid;
    /**
     * Built on first use and then only reshown, so its content is whatever rules were passed the
     * first time.
     */
    private CommonDialog feeDialog;
    /**
     * Last fee computed by the watcher, sent as a path segment of the apply request; it stays
     * empty until the watcher has computed a fee.
     */
    private String feeStr = "";
    /**
     * 根据计划返回备注
     */
    private View layout_plan_remind;
    /**
     * Transfer explanation from the detail response; showRemind shows it only when it is
     * non-empty.
     */
    String remark = null;
    /**
     * Cached fee-rule data; null means showFeeDialog must fetch it first.
     */
    FeeRullExplainBean feeRullExplainBean = null;


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_bidtransfer;
    }

    @Override
    public void initView() {
        setActionBarTitle("申请转让");
        et_transfer_amount.addTextChangedListener(new AmountTextWatcher(et_transfer_amount) {
            @Override
            public void afterTextChanged(Editable editable) {
                // The base watcher's handling runs before the fee is read from the text.
                super.afterTextChanged(editable);
                // A trailing dot marks half-typed input such as "12.", which is not recomputed.
                // Nothing is computed until both rate and applyTransferInfo have arrived.
                if (!TextUtils.isEmpty(editable.toString().trim()) && !editable.toString().endsWith(".")
                        && rate != null && applyTransferInfo != null) {
                    // Fee is the typed amount times the server rate, rounded to 2 places with ties
                    // going down. For example, 1000 × 0.005 gives 5.00, and a product of 1.005
                    // gives 1.00. Until initData has filled rate, no fee is computed.
                    Double result_fee = new BigDecimal(editable.toString()).multiply(new BigDecimal(rate), MathContext.DECIMAL128).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
                    // The fee is clamped to the server's bounds: at least getMinAmount and at most
                    // getMaxAmount. With bounds 2 and 50, a fee of 0.5 becomes 2.0 and a fee of 80
                    // becomes 50.0.
                    Double max_fee = Double.valueOf(applyTransferInfo.getMinAmount()), min_fee = Double.valueOf(applyTransferInfo.getMaxAmount());
                    if (result_fee < max_fee) {
                        result_fee = max_fee;
                    }
                    if (result_fee > min_fee) {
                        result_fee = min_fee;
                    }
                    // Stored in Double's string form, so a fee of 5 is sent as 5.0 in the apply
                    // request.
                    feeStr = String.valueOf(result_fee);
                    tv_transfer_fee.setText(String.valueOf(result_fee));
                }
            }
        });
        // Inflated once with no parent and reused by showRemind each time a remark is shown.
        layout_plan_remind = getLayoutInflater().inflate(R.layout.layout_plan_remind, null);
    }

    @Override
    public void initData() {
        NetManager.getInstance().setTag("HCZ");
        // Fetches transfer details for the order id from the biddingOrderFormId extra; a
        // successful response fills the display fields and enables fee calculation.
        NetManager
                .newRequest()
                .url(AppConfig.baseUrl + "/act/transfer/showTransferDetailForHegui/" + getIntent().getStringExtra("biddingOrderFormId"))
                .tag(this)
                .build().execute(new ResponseCallback(this) {
            @Override
            public void onResponse(XsResponse response) {
                if (response.isOk()) {
                    // The watcher needs both this object and rate, which is set a few steps below,
                    // before it computes any fee.
                    applyTransferInfo = new Gson().fromJson(response.getData(), ApplyTransferInfo.class);
                    // The fee-rule icon is shown only when the server's rule flag is set.
                    iv_transfer_fee_remid.setVisibility(applyTransferInfo.isTransferRuleflag() ? View.VISIBLE : View.GONE);
                    tv_will_get_amount.setText(StringUtils.formatMoney(applyTransferInfo.getSurplusPrincipal()) + "元");
                    tv_loan_worth.setText(StringUtils.formatMoney(applyTransferInfo.getCurrentValue()) + "元");
                    tv_notification.setText(applyTransferInfo.getTransferAmoutDesc());
                    rate = applyTransferInfo.getRate();
                    tv_transfer_fee_limit.setText(applyTransferInfo.getTransferFeeDesc());
                    // Only the displayed text shows the minimum fee; feeStr is left unchanged
                    // until the watcher computes a fee.
                    if (!StringUtils.isEmpty(applyTransferInfo.getMinAmount())) {
                        tv_transfer_fee.setText(applyTransferInfo.getMinAmount());
                    }
                    tv_transfer_time_limit.setText(applyTransferInfo.getCurrentTime());
                    multi_text_group.setTextViews(applyTransferInfo.getAgreementList());
                    tv_notice.setText(applyTransferInfo.getLeaveTimeDesc());
                    multi_text_group.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnTextViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            // Each agreement entry is a map, and its first value by iteration
                            // order is the URL while its first key is the page title. With one
                            // pair per map, these are that pair's value and key.
                            String url = (String) applyTransferInfo.getAgreementList().get(pos).values().toArray()[0];
                            Intent intent = new Intent(ApplyBidTransferActivity.this, H5WebViewActivity.class);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("title", (String) applyTransferInfo.getAgreementList().get(pos).keySet().toArray()[0]);
                            params.put("url", url);
                            intent.putExtra("params_map", params);
                            startActivity(intent);
                        }
                    });
                    remark = applyTransferInfo.getTransferExplain();
                    // Here this is the response callback, whose private onFeeRemindClick opens the
                    // fee dialog.
                    iv_transfer_fee_remid.setOnClickListener(this::onFeeRemindClick);
                    // Runs on every successful load; showRemind clears any earlier remark before
                    // adding a new one.
                    showRemind();

                }
            }

            private void onFeeRemindClick(View view) {
                showFeeDialog();
            }
        });
    }


    final void showRemind() {
        // The same layout_plan_remind view is reused, and Android refuses to add a view that
        // already has a parent, so the container is emptied before any re-add.
        if (fl_advert_content.getChildCount() > 0) {
            fl_advert_content.removeAllViews();
        }
        // With an empty remark the container is left empty.
        if (!TextUtils.isEmpty(remark)) {
            final TextView remindView = (TextView) layout_plan_remind.findViewById(R.id.tv_remind_txt);
            remindView.setText(remark);
            fl_advert_content.addView(layout_plan_remind);
        }
    }

    @OnClick(R.id.bt_apply)
    public void applyTransfer() {
        final String amount = et_transfer_amount.getText().toString().trim();
        // Checks run in this order: empty price, missing pay password, details not loaded, then
        // the allowed range.
        if (StringUtils.isEmpty(amount)) {
            tv_notification.setText("请输入转让价格");
            return;
        }
        // Without a pay password the user is sent to set one, and nothing is submitted.
        if (!UserManager.getInstance(this).hasPayPassword()) {
            Intent intent = new Intent(this, MysetPayPwdActivity.class);
            intent.putExtra("main_process_activity", ApplyBidTransferActivity.class.getName());
            startActivity(intent);
            return;
        }
        if (applyTransferInfo == null) {
            return;
        }
        // The price must lie between minTransferAmount and currentValue, with both ends allowed.
        // With 100 and 5000, both 100 and 5000 pass, while 99.99 shows the range message instead.
        Double transferAmount = Double.valueOf(amount), leaveAmount = Double.valueOf(applyTransferInfo.getCurrentValue()), minAmount = Double.valueOf(applyTransferInfo.getMinTransferAmount());
        if ((transferAmount < minAmount) || (transferAmount > leaveAmount)) {
            tv_notification.setText(applyTransferInfo.getTransferAmoutDesc());
        } else {
            /**
             * 校验转让规则和根据计划返回备注
             */
            NetManager.getInstance().setTag("HCZ");
            // The server is asked about this price before the password step. A non-empty
            // expectRateInfo must be confirmed with Yes, while No ends the flow.
            NetManager
                    .newRequest()
                    .url(AppConfig.baseUrl + "/act/transfer/calTransferInterestInfo/" + getIntent().getStringExtra("biddingOrderFormId") + "/" + amount)
                    .tag(this)
                    .build().execute(new ResponseCallback(this) {
                @Override
                public void onResponse(XsResponse response) {
                    if (response.isOk()) {
                        try {
                            JSONObject json = response.getDataJSONObject();
                            String expectRateInfo = json.getString("expectRateInfo");
                            if (!TextUtils.isEmpty(expectRateInfo)) {
                                //有备注信息
                                new androidx.appcompat.app.AlertDialog.Builder(ApplyBidTransferActivity.this).setTitle("提示")
                                        .setMessage(expectRateInfo)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //弹出支付密码弹窗
                                                showRemindDialog(amount);
                                            }
                                        }).setNegativeButton("否", null)
                                        .setCancelable(false).create().show();
                            } else {
                                showRemindDialog(amount);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void showRemindDialog(final String amount) {
        // A dialog still on screen is dismissed before being replaced, so at most one is showing.
        if (payPasswordDialog != null && payPasswordDialog.isShowing()) {
            payPasswordDialog.dismiss();
        }
        payPasswordDialog = new PayPasswordDialog(this, new PayPasswordDialog.PasswordInputListener() {
            @Override
            public void onInputFinish(String password) {
                // The wait dialog is hidden again in onFinish below.
                showWaitDialog("正在提交转让申请");
                NetManager.getInstance().setTag("HCZ");
                // Sends the order id, price, feeStr and the password run through
                // StringUtils.encrypt, all as path segments in that order.
                NetManager
                        .newRequest()
                        .url(AppConfig.baseUrl + "/act/transfer/addTransferApply/" + getIntent().getStringExtra("biddingOrderFormId") + "/" + amount + "/" + feeStr + "/" + StringUtils.encrypt(password))
                        .tag(this)
                        .build().execute(new ResponseCallback(ApplyBidTransferActivity.this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(XsResponse response) {
                        // Success here is judged by a response code of exactly 200.
                        if (response.getCode() == 200) {
                            showApplySuccess();
                        } else {
                            // On failure the entered digits are cleared and the dialog closed
                            // before the message is chosen.
                            payPasswordDialog.clearPassword();
                            payPasswordDialog.dismiss();
                            // A message that mentions the pay password offers two choices: retry,
                            // which reopens the same dialog empty, or the forgot-password screen.
                            if (response.getMessage().contains("支付密码")) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ApplyBidTransferActivity.this, true, new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        payPasswordDialog.clearPassword();
                                        payPasswordDialog.show();
                                    }

                                    @Override
                                    public void onCancel() {
                                        Intent intent = new Intent(getApplicationContext(),
                                                MyFindPayPwdActivity.class);
                                        intent.putExtra("main_process_activity",
                                                ApplyBidTransferActivity.class.getName());
                                        startActivity(intent);

                                    }
                                });
                                confirmDialog.setMessage("支付密码错误，请重新输入");
                                confirmDialog.setCancelable(false);
                                confirmDialog.setCancelText("忘记密码");
                                confirmDialog.setConfirmText("重新输入");
                                confirmDialog.show();
                            } else {
                                // Any other failure just shows the server's message.
                                DialogUtils.showMessage(response.getMessage());
                            }
                        }
                    }
                });
            }
        }, "");
        payPasswordDialog.show();
    }

    private void showApplySuccess() {
        // Sends the refresh broadcast and records the success event before the notice appears.
        sendBroadcast(new Intent("com.sollelia.sollelia.refresh_data"));
        MobclickAgent.onEvent(this, "ask_for_transfer_success");
        new androidx.appcompat.app.AlertDialog.Builder(ApplyBidTransferActivity.this).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The notice cannot be cancelled, so this button is its only way out; when
                // backToProcess returns false, the activity finishes itself.
                if (!backToProcess()) {
                    finish();
                }
            }
        }).setMessage("您的转让申请已成功发布，转让成功后，您将收到短信通知。")
                .setCancelable(false).create().show();
    }

    /**
     * Left empty; the apply button is wired through the binding, and other taps go through their
     * own listeners.
     */
    @Override
    public void onClick(View view) {
    }

    final void showFeeDialog() {
        // Fee rules are fetched once and then reused from feeRullExplainBean. A response that is
        // not ok leaves the field null, so the next tap requests them again.
        if (feeRullExplainBean == null) {
            showWaitDialog();
            NetManager.getInstance().setTag("DX");
            NetManager
                    .newRequest()
                    .tag(this)
                    .url(AppConfig.baseUrl + "/act/transfer/TransferFeeRulExplain")
                    .build()
                    .execute(new ResponseCallback(this) {
                        @Override
                        public void onResponse(XsResponse response) {
                            if (response.isOk()) {
                                feeRullExplainBean = GsonUtils.fromJson(response.getData(), FeeRullExplainBean.class);
                                showFreeDialog(feeRullExplainBean);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Hides the wait dialog shown before the request.
                            hideWaitDialog();
                        }
                    });
        } else {
            showFreeDialog(feeRullExplainBean);
        }
    }

    private void showFreeDialog(FeeRullExplainBean feeRullExplainBean) {
        // The dialog is built and filled only on the first call; later calls just show it, so the
        // argument is read only that first time.
        if (feeDialog == null) {
            feeDialog = new CommonDialog.Builder(this)
                    .setLayout(R.layout.dialog_transfer_fee_remid)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setSize((int) (ScreenUtil.screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCloseViewId(R.id.dg_fee_colese)
                    .build();
            feeDialog.setText(R.id.dg_fee_title, feeRullExplainBean.getDetail());
            feeDialog.setRecyclerView(R.id.dg_fee_recyclerview, new LinearLayoutManager(this), new FeeRuleAdapter(R.layout.item_dialog_transfer_fee, feeRullExplainBean.getRule()));
            feeDialog.show();
        } else {
            feeDialog.show();
        }

    }

    /**
     * Binds each fee rule to a row, with the key shown in tv_fee_day and the value in
     * tv_fee_price.
     */
    class FeeRuleAdapter extends BaseRecyclerAdapter {

        public FeeRuleAdapter(int layoutResId, List<Map<String, Object>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, Object o) {
            // Items are cast to Map<String, Object>, which the constructor's list type provides.
            bindFeeRule(holder, (Map<String, Object>) o);
        }

        protected void bindFeeRule(RecyclerViewHolder holder, Map<String, Object> data) {
            // Each entry overwrites the same two views, so only a map's last entry stays visible.
            // A one-pair map {"30": "0.5%"} shows 30 and 0.5%. Appending "" turns a null value
            // into the text null.
            for (Map.Entry<String, Object> stringObjectEntry : data.entrySet()) {
                holder.setText(R.id.tv_fee_day, stringObjectEntry.getKey() + "");
                holder.setText(R.id.tv_fee_price, stringObjectEntry.getValue() + "");
            }
        }
    }
}
