/*
 * Lets the user offer a holding for transfer: it loads the transfer terms for the order id in the
 * biddingOrderFormId extra, works out a fee as the price is typed, checks the price, and asks for
 * the pay password before submitting. initData fills applyTransferInfo and rate from the detail
 * request, and both the text watcher and applyTransfer do nothing until that reply has arrived.
 * applyTransfer runs a server pre-check (calTransferInterestInfo), may show a yes/no prompt, and
 * then calls showRemindDialog. The password callback there posts addTransferApply with the amount,
 * the last computed feeStr and the encrypted password. A success reply leads to showApplySuccess;
 * a pay-password error offers a retry or the reset screen.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.ApplyTransferInfo;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.MultipleTextViewGroup;
import com.sollelia.sollelia.ui.widget.dialog.ConfirmDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog.PayPasswordDialog;
import com.sollelia.sollelia.util.AmountTextWatcher;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;

import org.json.JSONException;

public class ApplyTransferActivity extends BaseActivity {
    @BindView(R.id.et_transfer_amount)
    EditText et_transfer_amount;

    @BindView(R.id.tv_will_get_amount)
    TextView tv_will_get_amount;

    @BindView(R.id.tv_loan_worth)
    TextView tv_loan_worth;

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

    /**
     * Kept in a field so that a wrong-password reply can clear and reshow this same dialog, and so
     * that opening it again first dismisses the earlier one.
     */
    private PayPasswordDialog payPasswordDialog;
    /**
     * Fee sent in the apply URL. It starts empty and changes only when the watcher computes a fee;
     * the minimum fee shown at load is written to the TextView only.
     */
    private String feeStr = "";
    private ApplyTransferInfo applyTransferInfo;

    /**
     * Fee rate as a string; the watcher parses it as a BigDecimal multiplier.
     */
    private String rate;
    private String yearRate;
    @BindView(R.id.fl_advert_content)
    AutoLinearLayout fl_advert_content;

    /**
     * A single remark view, inflated once with no parent and reused by showRemind each time the
     * remark is shown.
     */
    private View layout_plan_remind;
    /**
     * Transfer explanation text; showRemind adds the remark view only when this is non-empty.
     */
    private String remark = null;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_transfer;
    }

    @Override
    public void initView() {
        setActionBarTitle("申请转让");

        // super.afterTextChanged runs AmountTextWatcher's own handling first; the override then
        // recomputes the fee from the current text.
        et_transfer_amount.addTextChangedListener(new AmountTextWatcher(et_transfer_amount) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The fee is left unchanged for empty text, for a trailing dot (as while typing
                // "12.") until a digit follows, and before the terms are loaded.
                if (TextUtils.isEmpty(s.toString().trim()) || s.toString().endsWith(".")
                        || rate == null || applyTransferInfo == null) {
                    return;
                }
                BigDecimal bigDecimal = new BigDecimal(s.toString());

                // Fee is the amount times the rate, kept within the minimum and maximum fee
                BigDecimal multiply = bigDecimal.multiply(new BigDecimal(rate), MathContext.DECIMAL128);
                // Example: 1000 at rate 0.003 gives 3.000, which is scaled to 3.00 and becomes
                // 3.0. ROUND_HALF_DOWN sends an exact half toward zero, so 0.125 becomes 0.12.
                Double fee = multiply.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

                // Min and max fee are parsed from getMinAmount and getMaxAmount; Double.valueOf
                // throws if either is null or not numeric.
                Double min = Double.valueOf(applyTransferInfo.getMinAmount());
                Double max = Double.valueOf(applyTransferInfo.getMaxAmount());

                // The minimum is applied before the maximum, so if min were above max the result
                // would be max. With min 5, a computed 3.0 becomes 5.0.
                if (fee < min) {
                    fee = min;
                }

                if (fee > max) {
                    fee = max;
                }

                // String.valueOf on a Double gives forms such as "5.0" or "12.5", not two fixed
                // decimals, and this exact string goes into the apply URL.
                feeStr = String.valueOf(fee);
                tv_transfer_fee.setText(feeStr);
            }
        });
        layout_plan_remind = getLayoutInflater().inflate(R.layout.layout_plan_remind, null);
    }

    @Override
    public void initData() {

        NetManager.getInstance().setConfig("HCZ");
        // The order id comes from the intent extra; if that extra is absent, string concatenation
        // puts "null" at the end of the path.
        NetManager.newRequest().url(AppConfig.baseUrl + "/bidding/transfer/showTransferDetail/" + getIntent().getStringExtra("biddingOrderFormId")).bindTo(ApplyTransferActivity.this).build().enqueue(new ResponseCallback(ApplyTransferActivity.this) {
            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {
                    // The reply's data is parsed into the terms bean; nothing on screen changes
                    // unless isOk holds.
                    applyTransferInfo = new Gson().fromJson(response.getData(), ApplyTransferInfo.class);

                    tv_will_get_amount.setText(StringUtils.formatAmount(applyTransferInfo.getSurplusPrincipal()) + "元");
                    tv_loan_worth.setText(StringUtils.formatAmount(applyTransferInfo.getCurrentValue()) + "元");
                    tv_notification.setText(applyTransferInfo.getTransferAmoutDesc());

                    // Until this assignment runs, typing an amount does not compute a fee.
                    rate = applyTransferInfo.getRate();

                    tv_transfer_fee_limit.setText(applyTransferInfo.getTransferFeeDesc());
                    // The minimum fee is shown as the starting fee when present, before any amount
                    // is typed.
                    if (!StringUtils.isEmpty(applyTransferInfo.getMinAmount())) {
                        tv_transfer_fee.setText(applyTransferInfo.getMinAmount());
                    }
                    tv_transfer_time_limit.setText(applyTransferInfo.getCurrentTime());
                    multi_text_group.setTextViews(applyTransferInfo.getAgreementList());
                    tv_notice.setText(applyTransferInfo.getLeaveTimeDesc());

                    // Each agreement entry is a map; the first key is used as the title and the
                    // first value as the URL, following the map's own iteration order.
                    multi_text_group.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnTextViewItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {

                            String url = (String) applyTransferInfo.getAgreementList().get(position).values().toArray()[0];

                            Intent intent = new Intent(ApplyTransferActivity.this, H5WebViewActivity.class);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", (String) applyTransferInfo.getAgreementList().get(position).keySet().toArray()[0]);
                            map.put("url", url);
                            // The title and URL are passed to H5WebViewActivity as one HashMap
                            // under the params_map extra.
                            intent.putExtra("params_map", map);

                            startActivity(intent);
                        }
                    });

                    remark = applyTransferInfo.getTransferExplain();
                    showRemind();
                }
            }
        });
    }

    /**
     * The container is cleared first because the reused remark view may already be its child, and
     * addView rejects a view that already has a parent.
     */
    private void showRemind() {
        if (fl_advert_content.getChildCount() > 0) {
            fl_advert_content.removeAllViews();
        }

        if (!TextUtils.isEmpty(remark)) {
            ((TextView) layout_plan_remind.findViewById(R.id.tv_remind_txt)).setText(remark);
            fl_advert_content.addView(layout_plan_remind);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The checks run in order: amount entered, pay password set, terms loaded, then amount within
     * range. Only after all of them pass is the server asked.
     */
    @OnClick(R.id.bt_apply)
    public void applyTransfer() {
        final String amount = et_transfer_amount.getText().toString().trim();
        if (StringUtils.isEmpty(amount)) {
            tv_notification.setText("请输入转让价格");
        } else {

            // Without a pay password the user is sent to set one, with main_process_activity
            // naming this class; the tap does nothing more.
            if (!UserManager.getInstance(ApplyTransferActivity.this).hasPayPassword()) {
                Intent intent = new Intent(ApplyTransferActivity.this, MysetPayPwdActivity.class);
                intent.putExtra("main_process_activity", ApplyTransferActivity.class.getName());
                startActivity(intent);
                return;
            }

            if (applyTransferInfo == null) {
                return;
            }

            // Allowed range is minTransferAmount to currentValue inclusive. With min 100 and value
            // 950, 50 and 960 show the amount description, while 100 and 950 pass.
            Double inputAmount = Double.valueOf(amount);
            Double currentValue = Double.valueOf(applyTransferInfo.getCurrentValue());
            Double min = Double.valueOf(applyTransferInfo.getMinTransferAmount());
            if (inputAmount < min || inputAmount > currentValue) {
                tv_notification.setText(applyTransferInfo.getTransferAmoutDesc());
                return;
            }

            NetManager.getInstance().setConfig("HCZ");
            // The trimmed amount goes into the path exactly as typed, after the order id.
            NetManager.newRequest().url(AppConfig.baseUrl + "/bidding/transfer/calTransferInterestInfo/" +
                    getIntent().getStringExtra("biddingOrderFormId") + "/" + amount)
                    .bindTo(ApplyTransferActivity.this).build()
                    .enqueue(new ResponseCallback(ApplyTransferActivity.this) {
                        @Override
                        public void onSuccess(XsResponse response) {
                            if (response.isOk()) {
                                try {
                                    // The confirmation dialog opens only when expectRateInfo is
                                    // non-empty. With an empty value, the password is asked for
                                    // at once.
                                    String info = response.getDataJSONObject().getString("expectRateInfo");
                                    // A JSONException while reading expectRateInfo is only
                                    // printed, and no dialog opens.
                                    if (!TextUtils.isEmpty(info)) {
                                        new AlertDialog.Builder(ApplyTransferActivity.this).setTitle("提示").setMessage(info)
                                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        showRemindDialog(amount);
                                                    }
                                                }).setNegativeButton("否", null).setCancelable(false).create().show();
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

    /**
     * Any open password dialog is dismissed and a new one replaces it in the field, so later
     * callbacks act on the newest dialog.
     */
    private void showRemindDialog(final String amount) {
        if (payPasswordDialog != null && payPasswordDialog.isShowing()) {
            payPasswordDialog.dismiss();
        }
        payPasswordDialog = new PayPasswordDialog(this, new PayPasswordDialog.PasswordInputListener() {
            @Override
            public void onPasswordInput(String password) {
                // The wait dialog stays up until onFinish hides it, whatever the reply.
                showWaitDialog("正在提交转让申请");

                NetManager.getInstance().setConfig("HCZ");
                // The encrypted password is the last path segment. Here bindTo receives the
                // listener instance, not the activity as in the other requests.
                NetManager.newRequest().url(
                        AppConfig.baseUrl + "/bidding/transfer/addTransferApply/" +
                                getIntent().getStringExtra("biddingOrderFormId") + "/" +
                                amount + "/" +
                                feeStr + "/" +
                                StringUtils.encryptPassword(password)).bindTo(this).build().enqueue(new ResponseCallback(ApplyTransferActivity.this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(XsResponse response) {
                        // Success here means code 200, while the other requests in this activity
                        // check isOk.
                        if (response.getCode() == 200) {
                            showApplySuccess();
                        } else {
                            // The password is cleared and the dialog closed before any follow-up
                            // dialog appears, so a retry starts with empty input.
                            payPasswordDialog.clearPassword();
                            payPasswordDialog.dismiss();

                            // A reply message mentioning the pay password opens a retry-or-forgot
                            // dialog; any other message is shown as is.
                            if (response.getMessage().contains("支付密码")) {
                                final ConfirmDialog confirmDialog = new ConfirmDialog(ApplyTransferActivity.this, true,
                                        new ConfirmDialog.ConfirmDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Retry reshows the same dialog, whose listener
                                                // submits again with the same amount and the current
                                                // feeStr.
                                                payPasswordDialog.clearPassword();
                                                payPasswordDialog.show();
                                            }

                                            @Override
                                            public void onCancel() {
                                                // The forgot-password screen gets
                                                // main_process_activity naming this class, as the
                                                // set-password screen does.
                                                Intent intent = new Intent(getApplicationContext(), MyFindPayPwdActivity.class);
                                                intent.putExtra("main_process_activity", ApplyTransferActivity.class.getName());
                                                startActivity(intent);
                                            }
                                        });
                                confirmDialog.setMessage("支付密码错误，请重新输入");
                                confirmDialog.setCancelable(false);
                                confirmDialog.setLeftText("忘记密码");
                                confirmDialog.setRightText("重新输入");
                                confirmDialog.show();
                            } else {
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
        MobclickAgent.c(ApplyTransferActivity.this, "ask_for_transfer_success");

        // The dialog cannot be cancelled; on OK, finish runs only when backToProcess returns
        // false.
        new AlertDialog.Builder(ApplyTransferActivity.this)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!backToProcess()) {
                            finish();
                        }
                    }
                })
                .setMessage("您的转让申请已成功发布，转让成功后，您将收到短信通知。")
                .setCancelable(false)
                .create().show();
    }
}
