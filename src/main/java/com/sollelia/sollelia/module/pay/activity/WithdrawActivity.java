/*
 * Runs the withdrawal screen: it reads the available balance from the intent, then loads the bound
 * card and after it the fee rules through the view model, whose answers all come back to
 * onComplete keyed by a flag. refreshBankCardInfo draws the card, the amount cap and the balance
 * hints only once both the card and the fee rules are present. Submitting checks the amount, asks
 * the server for retention data (flag 3), and then shows either a retention dialog or a
 * confirmation dialog. Confirming checks the stored pay-password flag and opens a PasswordDialog,
 * whose onInputFinish callback sends the withdrawal (flag 7). The amount field carries the typed
 * value through all of these steps.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.textview.FormattedTextWatcher;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityWithdrawBinding;
import com.sollelia.sollelia.module.pay.model.DetainBean;
import com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean;
import com.sollelia.sollelia.module.pay.model.WithdrawFeeBean;
import com.sollelia.sollelia.module.pay.viewmodel.BankCardViewModel;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 提现主界面
 */
public class WithdrawActivity extends BaseActivity<PayActivityWithdrawBinding, BankCardViewModel> implements PayPwdView.InputFinishCallback {
    /**
     * 是否已经绑定了银行卡
     */
    private boolean hasBankCard = false;
    /**
     * 从余额界面传入的账户可用余额
     */
    private double balance = 0;
    /**
     * 银行卡详细信息
     */
    private WithdrawBankCardBean bankCardBean;
    /**
     * 提现规则
     */
    private WithdrawFeeBean feeBean;
    /**
     * 提现金额
     */
    private String amount;
    /**
     * Kept so that refreshBankCardInfo can remove the previous watcher before adding a new one;
     * otherwise every refresh would stack another watcher with its own cap on the same EditText.
     */
    private FormattedTextWatcher textWatcher;

    /**
     * The password dialog now on screen; onComplete flag 7 uses it to close the dialog or to reset
     * it after a wrong password.
     */
    private PasswordDialog styleDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_withdraw;
    }

    @Override
    protected Class getViewModelClass() {
        return BankCardViewModel.class;
    }

    @Override
    protected void initView() {
        //统计日志
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "WithdrawalPage");
        mTitleBar.setTitleBar("提现");

        // 读取从余额界面传递过来而的余额值
        String balanceStr = (String) getIntentParams().get("type_account_balance");
        // When the key is missing or empty, balance stays 0.
        if (!TextUtils.isEmpty(balanceStr)) {
            balance = Double.parseDouble(balanceStr);
        }

        // Starts the loading chain: a successful flag 1 response stores the card and then calls
        // loadBankCardLimits, whose flag 2 response stores the fee rules and triggers the first
        // render.
        mViewModel.loadBankCardTypes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 设置银行卡列表传过来的信息
         * 数据解析
         */
        Object bankBean = getIntentParams().get("type_card_info");
        // onStart runs each time the screen becomes visible, so the intent's card info is read
        // again each time. Turning the object into JSON and back converts whatever the intent
        // holds into a WithdrawBankCardBean. refreshBankCardInfo still returns early if the fee
        // rules have not arrived yet.
        if (bankBean != null) {
            bankCardBean = GsonUtil.changeGsonToBean(GsonUtil.createGsonString(bankBean), WithdrawBankCardBean.class);
            refreshBankCardInfo();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.common_button) {
            /**
             * 点击完成
             * 发初次提现的请求
             */
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "WithdrawalPage_Enter");
            // Stored in a field because the flag 3 comparison, the dialogs and onInputFinish all
            // read it later.
            amount = mViewDataBinding.amountEditText.getText().toString().trim();
            // 基本的验证
            if (!hasBankCard) {
                ToastHelper.showText("请选择银行卡");
            } else if (StringUtils.isEmpty(amount)) {
                ToastHelper.showText("请输入提现金额");
            } else if (Double.parseDouble(amount) <= 0) {
                ToastHelper.showText("提现金额应大于0");
            } else if (Double.parseDouble(amount) > Double.parseDouble(bankCardBean.getMaxAmount())) {
                ToastHelper.showText("该卡最高可提现金额" + StringUtils.addCommaToMoney(bankCardBean.getMaxAmount()) + "元");
            } else {
                /**
                 * 请求初次提现
                 */
                mViewModel.requestWithDrawNext(v);
            }
        } else if (v.getId() == R.id.withdraw_ly_card) {
            /**
             * 点击添加银行卡
             */
            if (!hasBankCard) {
                // With no card bound, the click starts adding one; with a card, it opens the card
                // list and passes the current number so that card can be marked as in use.
                mViewModel.requestAddBankCard(v);
            } else {
                // 若已经添加银行卡，再次点击进入银行卡信息列表
                HashMap<String, Object> params = new HashMap<>();
                params.put("type_card_list", "type_card_list_withdraw");
                // 将已有银行卡的基本信息传过去，用以标记已使用银行卡
                params.put("type_card_number", bankCardBean.getCardNumber());
                startActivity("com.sollelia.sollelia.module.pay.activity.BankCardListActivity", params, true);
            }
        }
    }

    @Override
    public void onComplete(int flag, XsBaseResponse getInfoJO) {
        super.onComplete(flag, getInfoJO);
        // 得到银行卡的信息
        if (flag == 1 && getInfoJO.isOk()) {
            bankCardBean = GsonUtil.changeGsonToBean(getInfoJO.getDataString(), WithdrawBankCardBean.class);
            mViewModel.loadBankCardLimits();
        }
        // 得到提现规则
        else if (flag == 2 && getInfoJO.isOk()) {
            feeBean = GsonUtil.changeGsonToBean(getInfoJO.getDataString(), WithdrawFeeBean.class);
            //更新界面
            refreshBankCardInfo();
        }
        // 初次提现
        else if (flag == 3 && getInfoJO.isOk()) {
            DetainBean detainBean = GsonUtil.changeGsonToBean(getInfoJO.getDataString(), DetainBean.class);
            //申请提现的金额不小于挽留金额
            if (Double.parseDouble(amount) >= detainBean.getAmount().doubleValue()) {
                //弹出挽留对话框
                showDetainDialog(detainBean, amount);
            } else {
                //弹出提现确认对话框
                showWithdrawConfirm(amount);
            }
        }
        // 第二次提现，并完成支付操作
        else if (flag == 7) {  //开始支付
            // On success the password dialog closes and the activity finishes after the toast. If
            // the message mentions the trade or pay password, the dialog stays open and
            // setPagerInfo(true) is called so the password can be entered again. Any other failure
            // just closes the dialog.
            if (getInfoJO.isOkNoToast()) {
                if (styleDialog != null && styleDialog.isShowing()) {
                    styleDialog.closeStyleDialog();
                }
                ToastHelper.showTextWithCallback("提现申请成功", this::finish);
            } else if (getInfoJO.getMessage().contains("交易密码") || getInfoJO.getMessage().contains("支付密码")) {
                styleDialog.setPagerInfo(true);
            } else {
                if (styleDialog != null && styleDialog.isShowing()) {
                    styleDialog.closeStyleDialog();
                }
            }
        }
    }

    /*********************************
     *    挽留对话框                    *
     * *****************************/
    private void showDetainDialog(final DetainBean detainBean, String amount) {
        RemindDialog remindDialog = new RemindDialog(this);
        // The sure button goes on with the withdrawal; the cancel button is the "stay" choice
        // handled by onLeaveClick. The projected extra income is computed by
        // StringUtils.calculateInterest from the amount.
        remindDialog.setDescVisibility(View.GONE).setTitle("亲，留下来吧！预计每月可多赚"
                + StringUtils.calculateInterest(amount, "10", "30") + "元，月度奖金不靠老板~")
                .setSureText("不了，提现").setCancelText("留下，赚赚赚")
                .setSureClickListener(v -> onKeepWithdrawClick(remindDialog, amount, v))
                .setCancelClickListener(v -> onLeaveClick(remindDialog, detainBean, v))
                .show();
    }

    /**
     * 不了，提现
     */
    private void onKeepWithdrawClick(RemindDialog remindDialog, String amount, View view) {
        //弹出确认对话框
        remindDialog.dismiss();
        showWithdrawConfirm(amount);
    }

    private void onLeaveClick(RemindDialog remindDialog, DetainBean detainBean, View v) {
        //跳转到首页
        remindDialog.dismiss();
        // The app only navigates to the home page and finishes when targetType equals PRODUCTS,
        // ignoring case; for any other type the dialog just closes and the user stays on this
        // screen.
        if ("PRODUCTS".equalsIgnoreCase(detainBean.getTargetType())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", "HOME");
            startActivity("com.sollelia.sollelia.activity.MainActivity", params);
            finish();
        }
    }

    /*********************************
     *    提现确认对话框                 *
     * *****************************/
    private void showWithdrawConfirm(String amount) {
        RemindDialog remindDialog = new RemindDialog(this);
        remindDialog.setDescVisibility(View.GONE);
        // A tooltip from the card data replaces the default confirmation question when one is
        // present.
        if (!StringUtils.isEmpty(bankCardBean.getTooltip())) {
            remindDialog.setTitle(bankCardBean.getTooltip())
                    .setCancelText("取消").setSureText("确定");
        } else {
            remindDialog.setTitle("是否确认本次提现操作？")
                    .setCancelText("取消").setSureText("确定");
        }

        remindDialog.setSureClickListener((v) ->
                onConfirmWithdraw(remindDialog, v))
                .show();
    }

    private void onConfirmWithdraw(RemindDialog remindDialog, View v) {
        // 检查是否设置了支付密码
        remindDialog.dismiss();
        // The pay-password flag comes from the stored user; without one, the user is offered the
        // setup screen, and no password dialog is shown.
        if (!SpUtil.getUser().getPayPwdFlag()) {
            RemindDialog remindDialog1 = new RemindDialog(this);
            remindDialog1.setTitle("未设置平台交易密码，现在去设置？").setDescVisibility(View.GONE).setCancelText("取消").setSureText("确定")
                    .setSureClickListener(v1 -> onPasswordSetClick(remindDialog1, v1)).show();
        } else {
            /**
             * 弹出支付密码确认框
             */
            if (styleDialog != null && styleDialog.isShowing()) {
                styleDialog.closeStyleDialog();
            }
            styleDialog = new PasswordDialog(this, "请输入平台交易密码", this);
            styleDialog.showStyleDialog();
        }
    }

    private void onPasswordSetClick(RemindDialog remindDialog1, View v1) {
        /**
         * 跳转到设置支付密码
         */
        remindDialog1.dismiss();
        startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
    }

    /******************************************
     * 刷新界面显示（银行卡、提现规则、图标等信息）  *
     * ****************************************/
    private void refreshBankCardInfo() {
        // Both beans are required, so the first render happens on whichever of flag 2 or onStart
        // runs with both present; past this line bankCardBean is never null.
        if (bankCardBean == null || feeBean == null) return;
        // 是否添加银行卡
        hasBankCard = (bankCardBean != null) && !TextUtils.isEmpty(bankCardBean.getBankName());
        mViewDataBinding.cardLayout.setLeftStyle(ViewUtils.getColor(R.color.black_0E142D), 16, true);

        mViewDataBinding.cardLayout.setLeftStr(hasBankCard ? "" : "添加银行卡");
        int visibility = hasBankCard ? View.VISIBLE : View.GONE;
        mViewDataBinding.cardIconView.setVisibility(visibility);
        mViewDataBinding.cardInfoLayout.setVisibility(visibility);

        if (hasBankCard) {
            // 设置图标
            GlideUtils.loadUrlImage(this, bankCardBean.getUrl(), mViewDataBinding.cardIconView);
            // 银行名称
            mViewDataBinding.bankNameText.setText(bankCardBean.getBankName());
            if (!TextUtils.isEmpty(bankCardBean.getCardNumber())) {
                // Shows only the last four characters of the card number.
                mViewDataBinding.cardSuffixText.setText("尾号" + bankCardBean.getCardNumber().substring(bankCardBean.getCardNumber().length() - 4));
            }
            if (!TextUtils.isEmpty(bankCardBean.getMaxAmount())) {
                mViewDataBinding.bankCardInfoText.setText("该卡最高可提现金额" + StringUtils.addCommaToMoney(bankCardBean.getMaxAmount()) + "元");
            }

            // Example: with a maximum of 5000, a fee of 2 and no free withdrawals left, the cap is
            // 4998; with a maximum of 1 and a fee of 2, the cap drops to 0. When free withdrawals
            // remain, the cap is the full maximum.
            double maxAmount = TextUtils.isEmpty(bankCardBean.getMaxAmount()) ? 0 : Double.parseDouble(bankCardBean.getMaxAmount());
            //若没有免费提现次数，则最大可提现金额=最大提现金额-手续费
            if (feeBean.getOverplusCount().equals("0") && maxAmount != 0) {
                double fee = Double.parseDouble(feeBean.getFee());
                if (maxAmount >= fee) {
                    maxAmount = maxAmount - fee;
                } else {
                    maxAmount = 0;
                }
            }
            mViewDataBinding.amountEditText.removeTextChangedListener(textWatcher);     //移除组件绑定的文本变更监听器
            // The watcher gets the cap as a money string with two decimals.
            textWatcher = new FormattedTextWatcher(mViewDataBinding.amountEditText, StringUtils.addCommaToMoney(maxAmount + "", new DecimalFormat("##0.00")));
            mViewDataBinding.amountEditText.addTextChangedListener(textWatcher);//为edittext绑定输入监听器

            mViewDataBinding.feeText.setText(feeBean.getFee() + "元");
            mViewDataBinding.feeCountText.setText("本月剩余免费提现次数：" + feeBean.getOverplusCount() + "次");

            double fee = Double.parseDouble(feeBean.getFee());
            double max = TextUtils.isEmpty(bankCardBean.getMaxAmount()) ? 0 : Double.parseDouble(bankCardBean.getMaxAmount());

            // When the balance is below the card maximum, neither branch runs, so balanceText and
            // reasonText keep whatever they showed before.
            if (this.balance == max) {
                //余额等于最高提现额
                double overBalance = (this.balance - fee) > 0 ? this.balance - fee : 0;
                //如果有免费提现次数就取可全部提现到卡，否则就取扣除手续费后可提现到卡的金额
                String tip = feeBean.getOverplusCount().equals("0") ? new StringBuilder()
                        .append(StringUtils.addCommaToMoney(overBalance + "")).append("元可提现到卡").toString()
                        : "可全部提现到卡";

                mViewDataBinding.balanceText.setText(" 当前可用余额" + StringUtils.addCommaToMoney("" + this.balance) + "元," + tip);
                mViewDataBinding.reasonText.setVisibility(View.GONE);    //隐藏原因提示
            } else if (this.balance > max) {
                //非全部提现，余额超出了最高提现额
                double canWd = 0;
                if (feeBean.getOverplusCount().equals("0")) {
                    //没有免费提现次数时需计入手续费
                    canWd = max > fee ? (this.balance - max + fee) : this.balance;
                } else {
                    // With free withdrawals left, only the part above the maximum counts: 8000 -
                    // 5000 = 3000.
                    canWd = this.balance - max;
                }

                mViewDataBinding.reasonText.setVisibility(View.VISIBLE);    //显示原因提示
                mViewDataBinding.balanceText.setText(" 当前可用余额" + StringUtils.addCommaToMoney("" + this.balance) + "元,有" + StringUtils.addCommaToMoney("" + canWd) + "元不可提现到卡");
                //显示提示信息
                mViewDataBinding.reasonText.setOnClickListener(v -> {
                    new RemindDialog(this).setTitle("提示").setDesc(feeBean.getCashCause()).setOneButtonMode(true).setOneButtonText("知道了").show();
                });
            }
            //"全部"提现按钮点击事件
            mViewDataBinding.allButton.setOnClickListener((v) -> fillMaxAmount(max, v));

            String remark = bankCardBean.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                mViewDataBinding.tipInfoText.setVisibility(View.VISIBLE);
                // The prefix is added only when the remark lacks it. The spans always cover the
                // first five characters, which is exactly the added "温馨提示:" prefix.
                String rs = (remark.contains("温馨提示")) ? remark : ("温馨提示:\n" + remark);
                SpannableStringBuilder style = new SpannableStringBuilder(rs);
                style.setSpan(new AbsoluteSizeSpan(13, true), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mViewDataBinding.tipInfoText.setText(style);
            }
        }
    }

    /**
     * 点击"全部"提现按钮
     *
     * @param maxNum 最大可提现金额
     * @param v      被点击的视图
     */
    private void fillMaxAmount(double maxNum, View v) {
        // A zero or negative maximum leaves the field untouched. Otherwise the amount is written
        // with two decimals and the cursor is moved to the end.
        if (maxNum > 0) {
            String format_maxNum = StringUtils.addCommaToMoney("" + maxNum, new DecimalFormat("##0.00"));
            mViewDataBinding.amountEditText.setText(format_maxNum);
            mViewDataBinding.amountEditText.setSelection(mViewDataBinding.amountEditText.getText().length());
        }
    }

    @Override
    public void onInputFinish(String pwd) {
        // Called by PasswordDialog once the password is fully typed. Only an MD5 hash of the
        // password is sent, together with the amount saved in onClick and the current card's
        // fields; several keys are sent empty. The answer comes back as flag 7.
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("subbranch", "");
        params.put("fullWithdrawReason", "");
        params.put("fullWithdrawRemark", "");
        params.put("payPassword", StringUtils.MD5Encode(pwd));
        params.put("serviceFeeType", "");
        params.put("serviceFee", "");
        params.put("bankId", String.valueOf(bankCardBean.getBankId()));
        params.put("cardNumber", bankCardBean.getCardNumber());
        params.put("province", bankCardBean.getProvince());
        params.put("city", bankCardBean.getCity());
        mViewModel.submitBankCardInfo(params);
    }
}
