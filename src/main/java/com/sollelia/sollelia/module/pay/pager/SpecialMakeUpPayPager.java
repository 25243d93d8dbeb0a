/*
 * Runs a balance payment for an order. The caller's parameter map is used to request order info,
 * and the result decides whether the user must first recharge the shortfall or may pay from
 * balance. The paid amount is the order amount minus any transaction fee. Paying can go through a
 * password dialog or straight to onInputFinish, which adds the payment fields to the same stored
 * map and sends the confirm request. onComplete handles the confirm result with code 5, either
 * refreshing through the pager listener, keeping the password dialog open for a retry, or closing
 * the screen.
 */
package com.sollelia.sollelia.module.pay.pager;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayPagerSpecialMakeUpBinding;
import com.sollelia.sollelia.module.pay.model.PayOrderInfoBean;
import com.sollelia.sollelia.module.pay.viewmodel.PayViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;

public class SpecialMakeUpPayPager extends BasePager<PayPagerSpecialMakeUpBinding,PayViewModel> implements PayPwdView.InputFinishCallback {

    /**
     * Coupon value, coupon ids and insurance fee are never changed in this class, so the confirm
     * request always sends "0", "" and "0".
     */
    private String couponValue = "0";
    private String orderAmountPure;
    private String couponIds = "";
    private String insurance_fee_str = "0";

    private PasswordDialog payPwdPager;
    private HashMap params;

    public SpecialMakeUpPayPager(BaseActivity activityIn) {
        super(activityIn);
    }

    @Override
    protected void initView() {
        // Every order-info result, including the ones re-requested in onResume, goes through
        // setPayOrderInfo.
        mViewModel.orderInfoLiveData.observe(activity, info -> setPayOrderInfo(info));
        mViewDataBinding.commitButton.setOnClickListener(v -> toCommitPay());
        mViewDataBinding.titleText.setText("选择支付方式");
    }

    @Override
    public void setPagerInfo(Object object) {
        if (object != null && object instanceof HashMap) {
            // The map is kept and reused by onResume and onInputFinish, so later changes to it
            // affect both.
            params = (HashMap) object;
            mViewModel.submitPayOrder((String) params.get("goodsId"), (String) params.get("goodsType"), (String) params.get("orderAmount"), "", "");
        }
    }

    @Override
    public void onResume() {
        // Order info is requested again on every resume, so returning from recharge or from
        // password setup shows the updated balance.
        if (params != null && !params.isEmpty()) {
            mViewModel.submitPayOrder((String) params.get("goodsId"), (String) params.get("goodsType"), (String) params.get("orderAmount"), "", "");
        }
    }

    @Override
    protected Class getViewModelClass() {
        return PayViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.pay_pager_special_make_up;
    }

    private String joinFee;
    private boolean isToRecharge;
    private Double rechargeAmount = 0.0;
    private boolean shouldVerifyPayPassword;

    private void setPayOrderInfo(PayOrderInfoBean bean) {
        if (bean == null) return;
        shouldVerifyPayPassword = bean.isPayPasswordStatus();
        // When available points cover the order, payment can proceed directly. Otherwise the
        // shortfall is kept, for example order 1000 with 300 available gives 700 to recharge.
        if (Double.valueOf(bean.getAvailablePoints()) >= Double.valueOf(bean.getOrderAmount())) {
            isToRecharge = false;
        } else {
            isToRecharge = true;
            rechargeAmount = Double.valueOf(bean.getOrderAmount()) - Double.valueOf(bean.getAvailablePoints());
        }
        mViewDataBinding.balanceText.setText("当前账户余额" + StringUtils.addCommaToMoney(bean.getAvailablePoints()) + "元");
        mViewDataBinding.orderAmountText.setText(StringUtils.addCommaToMoney(bean.getOrderAmount()) + "元");
        mViewDataBinding.agreementView.setAgreementsWithActivity(activity, bean.getAgreementList(), bean.getAgreementDesc());
        if (!bean.isIsTransactionFees()) {
            mViewDataBinding.feeLayout.setVisibility(View.GONE);
            this.orderAmountPure = bean.getOrderAmount();
            this.joinFee = "0";
        } else {
            this.joinFee = bean.getTransactionFees().getFees();
            mViewDataBinding.feeLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.feeDescText.setText(bean.getTransactionFees().getDesc());
            mViewDataBinding.feeAmountText.setText(bean.getTransactionFees().getFees() + "元");
            // The amount actually charged excludes the fee and is computed with BigDecimal to
            // avoid double rounding. For example, an order of "1000" with a fee of "5" gives
            // "995".
            this.orderAmountPure = (new BigDecimal(bean.getOrderAmount())).subtract(new BigDecimal(bean.getTransactionFees().getFees()), MathContext.DECIMAL128).toPlainString();
        }
    }

    public void toCommitPay() {
        if (!mViewDataBinding.agreementView.isChecked()) {
            ToastHelper.showText("请您勾选同意相关协议及说明");
            return;
        }
        // With too little balance, the toast's callback opens the recharge screen prefilled with
        // the comma-formatted shortfall.
        if (isToRecharge) {
            ToastHelper.showTextWithCallback("您的余额不足，请先充值再投标！", () -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type_recharge_amount", StringUtils.addCommaToMoney(rechargeAmount + ""));
                activity.startActivity("com.sollelia.sollelia.module.pay.activity.RechargeActivity", params, true);
            });
        } else {
            if (shouldVerifyPayPassword) {
                // The platform requires a password, but the user has none set, so they are offered
                // the setup screen and payment stops here.
                if (!SpUtil.getUser().getPayPwdFlag()) {
                    RemindDialog remindDialog = new RemindDialog(activity);
                    remindDialog.setTitle("未设置平台交易密码，现在去设置？")
                            .setDescVisibility(View.GONE)
                            .setCancelText("取消")
                            .setSureText("确定")
                            .setSureClickListener(v -> {
                                remindDialog.dismiss();
                                startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
                            })
                            .show();
                    return;
                }
                // Any dialog still showing from an earlier attempt is closed before a new one
                // replaces the reference.
                if (payPwdPager != null && payPwdPager.isDialogShowing()) {
                    payPwdPager.closeStyleDialog();
                }
                payPwdPager = new PasswordDialog(activity, "余额支付" + orderAmountPure + "元", this);
                payPwdPager.showStyleDialog();
            } else {
                // Without password verification, the payment is sent at once, with no payPassword
                // field.
                onInputFinish(null);
            }
        }
    }

    @Override
    public void onInputFinish(String password) {
        // The stored map is edited in place: the original order amount key is dropped, and the
        // fee-free amount is sent as both amount and balance amount.
        params.remove("orderAmount");
        if (password != null) {
            // Only the MD5 hash of the entered password is sent.
            params.put("payPassword", StringUtils.MD5Encode(password));
        }
        params.put("amount", orderAmountPure);
        params.put("balanceAmount", orderAmountPure);
        params.put("couponAmount", couponValue);
        params.put("safeAmount", insurance_fee_str);
        params.put("joinFee", joinFee);
        params.put("mobileType", "2");
        params.put("couponIds", couponIds);
        mViewModel.requestPayConfirm(params);
    }

    @Override
    public void onComplete(int l, XsBaseResponse object) {
        super.onComplete(l, object);
        // Only the confirm result, code 5, is handled here. On success the dialog is closed and
        // the owner is told to "Refresh".
        if (l == 5) {
            if (object.isOkNoToast()) {
                if (payPwdPager != null && payPwdPager.isDialogShowing()) {
                    payPwdPager.closeStyleDialog();
                }
                if (customPagerListener != null) {
                    customPagerListener.doAction("Refresh");
                }
            } else {
                // 密码错误时保留密码框让用户重新输入
                if (payPwdPager != null && (object.getMessage().contains("交易密码") || object.getMessage().contains("支付密码"))) {
                    payPwdPager.setPagerInfo(true);
                } else {
                    if (payPwdPager != null && payPwdPager.isDialogShowing()) {
                        payPwdPager.closeStyleDialog();
                    }
                    ToastHelper.showTextWithCallback(object.getMessage(), () -> mViewDataBinding.closeButton.performClick());
                }
            }
        }
    }
}
