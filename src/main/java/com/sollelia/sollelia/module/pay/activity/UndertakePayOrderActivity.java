/*
 * Loads an undertake pay order for the transfer ids passed to this screen, shows it, then runs the
 * payment. In initView the order is requested through the view model, and onComplete branches on a
 * result type: 0 fills the page, starts the countdown, sizes the discount bar and wires the
 * confirm button; 2 handles the payment submission and passes on the bank return URL; 1 reads the
 * bank result and routes by status. The parsed payOrderInfo from type 0 is shared state that
 * requestPayment and both update helpers read, so they only make sense after it is set.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.BankFormData;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultBean;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultTypeAdapterFactory;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityUndertakeBinding;
import com.sollelia.sollelia.module.pay.model.UndertakePayOrderInfo;
import com.sollelia.sollelia.module.pay.viewmodel.UndertakeViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.List;

public class UndertakePayOrderActivity extends BaseActivity<PayActivityUndertakeBinding, UndertakeViewModel> implements CountTimeUtil.SimpleCountTimeListener, PayPwdView.InputFinishCallback {

    /**
     * Raw list taken from the screen params. The same list is used to load the order and is resent
     * as transApplyIds when paying.
     */
    private List applyTransIds;
    /**
     * Stays null until a type 0 result parses successfully.
     */
    private UndertakePayOrderInfo payOrderInfo;
    private TooltipUtils tooltipUtils;
    /**
     * Keeps the countdown under the key of this class's name. That key is used both when storing
     * the left time and when reading it back.
     */
    private CountTimeUtil countTimeUtil;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_undertake;
    }

    @Override
    protected Class<UndertakeViewModel> getViewModelClass() {
        return UndertakeViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("立即承接");
        if (SpUtil.getUser().isCustomerServiceBtnFlag()) {
            mTitleBar.setRightImage(R.mipmap.icon_project_service);
            mTitleBar.getRightTextView().setContentDescription("客服");
            // The tooltip is built on the first tap and reused on later taps.
            mTitleBar.setRightTvListener(v -> {
                if (tooltipUtils == null) {
                    tooltipUtils = ViewUtils.showServerPhoneTooltip(UndertakePayOrderActivity.this, mTitleBar.getRightTextView(), 0);
                }
                tooltipUtils.show();
            });
        }
        applyTransIds = (List) getParamsMap().get("apply_trans_ids");
        mViewModel.submitUndertake(applyTransIds);
        // Created after the order request. The type 0 branch of onComplete and onTimeChange both
        // depend on it being present.
        countTimeUtil = new CountTimeUtil(this);
    }

    /**
     * Kept as a field so onComplete can close the dialog or flag a wrong password on it.
     */
    private PasswordDialog payPwdDialog;

    private void showPayPwdDialog() {
        // Closes any dialog still showing before building a new one, so two password dialogs never
        // stack.
        if (null != payPwdDialog && payPwdDialog.isShowing()) {
            payPwdDialog.closeStyleDialog();
        }
        // Passing this as the callback routes the entered password to onInputFinish and then to
        // requestPayment.
        payPwdDialog = new PasswordDialog(this, "请输入平台交易密码", this);
        payPwdDialog.showStyleDialog();
    }

    @Override
    public void onInputFinish(final String paymentPwd) {
        requestPayment(paymentPwd);
    }

    /**
     * 提交承接支付请求
     *
     * @param paymentPwd 用户密码
     */
    protected void requestPayment(final String paymentPwd) {
        // Both amount and balanceAmount carry the order's transAmount. The password goes through
        // StringUtils.MD5Encode before it is added to the body.
        HashMap bodyParam = new HashMap();
        bodyParam.put("goodsType", "DISCOUNT_TRANS");
        bodyParam.put("amount", payOrderInfo.getTransAmount());
        bodyParam.put("balanceAmount", payOrderInfo.getTransAmount());
        bodyParam.put("transApplyIds", applyTransIds);
        bodyParam.put("payPassword", StringUtils.MD5Encode(paymentPwd));
        bodyParam.put("mobileType", "2");
        mViewModel.submitUndertakeParams(bodyParam);
    }

    @Override
    public void onComplete(int type, XsBaseResponse baseResponse) {
        super.onComplete(type, baseResponse);
        if (type == 0) {
            payOrderInfo = GsonUtil.changeGsonToBean(baseResponse.getDataString(), UndertakePayOrderInfo.class);
            // If parsing fails, the method returns here. The countdown is never started and the
            // confirm button gets no listener.
            if (payOrderInfo == null) return;
            mViewDataBinding.asAgreement.setSingleAgreement(ViewUtils.getString(R.string.agreements), payOrderInfo.getAgreementUrl());
            mViewDataBinding.setPayOrderInfo(payOrderInfo);
            // The life-cycle panel needs at least four entries, since indexes 0 to 3 are read.
            // With three or fewer it is neither filled nor made visible here.
            if (payOrderInfo.getProportionDesc().size() > 3) {
                mViewDataBinding.lendTime.setText(payOrderInfo.getProportionDesc().get(0).getDate());
                mViewDataBinding.lend.setText(payOrderInfo.getProportionDesc().get(0).getDesc());
                mViewDataBinding.match.setText(payOrderInfo.getProportionDesc().get(0).getTitle());

                mViewDataBinding.interestTime.setText(payOrderInfo.getProportionDesc().get(1).getDate());
                mViewDataBinding.interest.setText(payOrderInfo.getProportionDesc().get(1).getDesc());
                mViewDataBinding.lockDays.setText(payOrderInfo.getProportionDesc().get(1).getTitle());

                mViewDataBinding.periodTime.setText(payOrderInfo.getProportionDesc().get(2).getDate());
                mViewDataBinding.period.setText(payOrderInfo.getProportionDesc().get(2).getDesc());
                mViewDataBinding.subsequence.setText(payOrderInfo.getProportionDesc().get(2).getTitle());

                mViewDataBinding.subsequence.setText(payOrderInfo.getProportionDesc().get(2).getTitle());

                // Only the description is used from the fourth entry.
                mViewDataBinding.over.setText(payOrderInfo.getProportionDesc().get(3).getDesc());
                // With non-empty tips the label opens a reminder dialog. Otherwise its compound
                // drawables are removed.
                if (!StringUtils.isEmpty(payOrderInfo.getInvestEndTips())) {
                    mViewDataBinding.over.setOnClickListener(v -> {
                        RemindDialog dialog = new RemindDialog(getBaseActivity());
                        dialog.setTitleVisibility(View.GONE).setDesc(payOrderInfo.getInvestEndTips()).setNickMode(true);
                        dialog.show();
                    });
                } else {
                    mViewDataBinding.over.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                mViewDataBinding.productLifeLayout.setVisibility(View.VISIBLE);
            }
            // The server countdown is multiplied by 1000, so a value of 90 is stored as 90000 ms.
            countTimeUtil.putLeftTime(UndertakePayOrderActivity.class.getName(), payOrderInfo.getCountdown() * 1000L);
            updateProgressWidth();
            updateActionButton();
        }
        // Result of submitting the payment body built in requestPayment.
        if (2 == type) {
            if (baseResponse.isOkNoToast()) {
                if (null != payPwdDialog && payPwdDialog.isShowing()) {
                    payPwdDialog.closeStyleDialog();
                }
                BankFormData formData = GsonUtil.changeGsonToBean(baseResponse.getDataString(), BankFormData.class);
                if (formData == null) {
                    return;
                }
                // The bank request's return URL is handed to requestUndertakeDetail.
                mViewModel.requestUndertakeDetail(formData.getBankRequestVo().getReturnurl());
            } else {
                // Errors that mention the trade or payment password call setPagerInfo(true) on the
                // dialog instead of closing it. Any other error closes a dialog that is still
                // showing.
                if (baseResponse.getMessage().contains("交易密码") || baseResponse.getMessage().contains("支付密码")) {
                    payPwdDialog.setPagerInfo(true);
                } else if (null != payPwdDialog && payPwdDialog.isShowing()) {
                    payPwdDialog.closeStyleDialog();
                }
            }
        }
        if (type == 1) {
            // Parsed with a Gson instance that registers BankH5ResultTypeAdapterFactory. SUCCESS,
            // FAILED and WAITTING are the only statuses acted on; any other value does nothing.
            BankH5ResultBean bankH5Bean = new GsonBuilder().registerTypeAdapterFactory(new BankH5ResultTypeAdapterFactory()).create().fromJson(baseResponse.getDataString(), BankH5ResultBean.class);
            if ("SUCCESS".equals(bankH5Bean.getStatus())) {
                doBankResult(bankH5Bean);
            } else if ("FAILED".equals(bankH5Bean.getStatus())) {
                ToastHelper.showText(bankH5Bean.getMsg());
            } else if ("WAITTING".equals(bankH5Bean.getStatus())) {
                // For a pending result, the screen finishes only after the toast's callback runs.
                ToastHelper.showTextWithCallback("业务处理中，请稍后查看", this::finish);
            }
        }
    }

    private void updateProgressWidth() {
        // The bar width is discountAmount / transOrderAmount times the background width. For
        // example, 300 / 1000 × 600 px gives 180 px. MathContext.DECIMAL128 lets non-terminating
        // quotients such as 1/3 round instead of throwing.
        BigDecimal percentage = new BigDecimal(payOrderInfo.getDiscountAmount()).divide(new BigDecimal(payOrderInfo.getTransOrderAmount()), MathContext.DECIMAL128).
                multiply(new BigDecimal(mViewDataBinding.originalValueBackground.getWidth()));
        int width = 0;
        // A positive result is raised to at least 12 dp so a tiny discount stays visible. Zero or
        // a negative result gives width 0.
        if (percentage.compareTo(BigDecimal.ZERO) > 0) {
            width = (int) Math.max(percentage.doubleValue(), ViewUtils.dp2px(UndertakePayOrderActivity.this, 12.0F));
        }
        mViewDataBinding.discountAmountBackground.setWidth(width);
    }

    private void updateActionButton() {
        // When the order exceeds the available balance, the button leads to recharge instead of
        // payment.
        if (Double.parseDouble(payOrderInfo.getTransAmount()) > Double.parseDouble(payOrderInfo.getUserAvailableAmount())) {
            mViewDataBinding.confirmButton.setText("可用承接金额不足，去转账充值");
            mViewDataBinding.confirmButton.setOnClickListener(view -> {
                HashMap<String, Object> params = new HashMap<>();
                // The shortfall uses BigDecimal so the string stays exact. For example, 1000.50 −
                // 800.25 is passed as "200.25".
                BigDecimal difference = new BigDecimal(payOrderInfo.getTransAmount()).subtract(new BigDecimal(payOrderInfo.getUserAvailableAmount()));
                params.put("type_recharge_amount", difference.toPlainString());
                startActivity("com.sollelia.sollelia.module.pay.activity.RechargeActivity", params, true);
            });
        } else {
            mViewDataBinding.confirmButton.setOnClickListener(view -> {
                // The checks run in order: agreement ticked, then trade password set, then the
                // risk check. The password dialog appears only after all three.
                if (!mViewDataBinding.asAgreement.isChecked()) {
                    ToastHelper.showText("请您勾选同意相关协议及说明");
                    return;
                }

                if (!SpUtil.getUser().getPayPwdFlag()) {
                    RemindDialog confirmDialog = new RemindDialog(UndertakePayOrderActivity.this);
                    confirmDialog.setTitle("未设置平台交易密码，现在去设置？").setDescVisibility(View.GONE)
                            .setCancelText("取消").setSureText("确定")
                            .setSureClickListener(view1 -> goToSetPayPassword(confirmDialog, view1))
                            .show();
                } else {
                    // showPayPwdDialog is passed as the callback, so the password prompt depends
                    // on this check calling it.
                    mViewModel.requestRiskCheck(payOrderInfo.getTransAmount(), this::showPayPwdDialog);
                }
            });
            // The amount label is set only for a positive amount. Otherwise the button keeps its
            // existing text.
            if (Double.parseDouble(payOrderInfo.getTransAmount()) > 0) {
                mViewDataBinding.confirmButton.setText("确认支付" + payOrderInfo.getTransAmount() + "元");
            }
        }
    }

    private void goToSetPayPassword(RemindDialog dialog, View view) {
        // Closes the reminder before opening the password-setup screen.
        dialog.dismiss();
        startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
    }


    @Override
    public void onTimeChange(Long time) {
        // The tick argument is ignored. The remaining time is read back by this class's key and
        // formatted with ":" between hour, minute and second.
        String countTime = TimeUtils.getFormattedHourMinuteSecond(countTimeUtil.getLeftTime(UndertakePayOrderActivity.class.getName()), ":");
        mViewDataBinding.countdownText.setText(countTime);
    }

    @Override
    protected void doBankResult(BankH5ResultBean bankRes) {
        // The InvestResult is the only parameter passed to the completion screen. This screen then
        // finishes, so the pay page is not left open behind it.
        InvestResult investResult = bankRes.getResponseVo();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("investResult", investResult);
        startActivity("com.sollelia.sollelia.module.pay.activity.PayCompleteInvestActivity", params, false, "AUTHORIZE");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored time and removes this listener after destruction, so later ticks no
        // longer update this activity's views.
        countTimeUtil.clear();
        countTimeUtil.removeListener();
    }
}
