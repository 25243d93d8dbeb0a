/*
 * Runs a purchase-payment screen. When the user changes the amount, the screen checks it against
 * the product's limits, asks the view model for an order, and on each order update works out the
 * balance still to pay (order amount minus coupon and red-bag amounts) and rebuilds the confirm
 * button. A confirm click goes through the VIP and agreement checks, then a risk check, then a
 * password dialog; the entered password is MD5-hashed and submitted, and onComplete routes the
 * responses to a bank-result query or the completion screen. The many empty protected hooks fire
 * in a fixed order, so subclasses can add steps, and the coupon and red-bag popups change the
 * shared money strings and then replay the order-info pass.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.model.BankFormData;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultBean;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultTypeAdapterFactory;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SoftKeyBoardListener;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityPayOrderBinding;
import com.sollelia.sollelia.module.pay.model.AuthorizeProductDetailBean;
import com.sollelia.sollelia.module.pay.model.BaseProductDetailBean;
import com.sollelia.sollelia.module.pay.model.PayOrderInfoBean;
import com.sollelia.sollelia.module.pay.viewmodel.PayViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;

/**
 * Acts as a base screen: subclasses fill in the empty hooks, getCouponRequestUrl, getRaiseAmount
 * and isLimitReached, while this class owns the validation and payment flow.
 */
public class BasePayOrderActivity extends BaseActivity<PayActivityPayOrderBinding, PayViewModel> implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener, PayPwdView.InputFinishCallback {

    protected String usableCouponText;
    /**
     * Amount left to pay from the account balance, as a decimal string; it is recomputed in
     * recalculateBalance and compared with the usable balance before the button is chosen.
     */
    protected String balanceAmount = "0.00";
    /**
     * Red-bag amount picked in the red-bag popup; it becomes "0" when the popup returns null, and
     * it is sent only if the order allows red bags.
     */
    protected String redBagAmount = "0.00";
    /**
     * Coupon value from the coupon popup's "couponValue"; it is subtracted from the order amount
     * and sent with the payment.
     */
    protected String couponAmount = "0.00";
    /**
     * Coupon ids chosen in the popup; at submit time they are joined with any couponId passed in
     * the launch params.
     */
    protected String couponIds = "";
    protected String couponEffectText;
    protected String couponEffect;
    /**
     * Per-purchase upper limit as a decimal string; it is the controller's maximum, and an amount
     * equal to it is exempt from the multiple rule.
     */
    protected String buyLimit = "0";

    protected BaseProductDetailBean productDetail;
    protected PayOrderInfoBean orderInfo;

    private PasswordDialog passwordDialog;
    /**
     * Current purchase amount; 0 means none chosen yet, so updateNumberInput seeds it with the
     * product's raise amount.
     */
    protected double amount;
    private PagerPopupHelper couponDialog;

    protected TooltipUtils serviceTooltip;
    /**
     * Agreements are bound only while this is true, and a reused activity (onNewIntent) turns it
     * false so the existing agreement view is kept.
     */
    protected boolean isFirstLoad = true;
    /**
     * Cleared whenever the user picks a coupon or red bag by hand; this class only writes it.
     */
    protected boolean autoSelectCoupon = true;

    private PagerPopupHelper redBagDialog;
    /**
     * Extra continue-purchase amount from the launch params; submitOrder sends it whenever it is
     * non-empty, which includes this default.
     */
    protected String continueAddAmount = "0.00";
    
    // 缓存变量，避免在布局变化时重复创建
    private int[] buttonLocation = new int[2];
    /**
     * Filled by getLocationOnScreen, where index 1 holds the on-screen y coordinate.
     */
    private int[] viewLocation = new int[2];

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_pay_order;
    }

    @Override
    protected Class getViewModelClass() {
        return PayViewModel.class;
    }

    @Override
    protected void initView() {
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "PayPage");

        // The params map may be null or may lack the key, and in both cases the default "0.00" is
        // kept.
        if (getParamsMap() != null && getParamsMap().get("continueAddAmount") != null) {
            continueAddAmount = (String) getParamsMap().get("continueAddAmount");
        }

        setupLayoutListeners();
        isFirstLoad = true;
        // This runs before the observer is registered, so subclass preparation finishes before any
        // order info is handled.
        onPreInit();

        // Every order-info emission goes through onOrderInfoLoaded, which rebuilds balance,
        // display and button.
        mViewModel.orderInfoLiveData.observe(this, this::onOrderInfoLoaded);

        // Keyboard visibility callbacks; hiding the keyboard re-applies the number controller
        // config.
        SoftKeyBoardListener.setListener(this, this);
    }

    /**
     * The customer-service button appears only when the user's flag is set, and its tooltip is
     * built once on first tap and then reused.
     */
    protected void setupLayoutListeners() {
        if (SpUtil.getUser().isCustomerServiceBtnFlag()) {
            mTitleBar.setRightImage(R.mipmap.icon_project_service);
            mTitleBar.getRightTextView().setContentDescription("客服");
            mTitleBar.setRightTvListener(v -> {
                if (serviceTooltip == null) {
                    serviceTooltip = ViewUtils.showServerPhoneTooltip(BasePayOrderActivity.this,
                            mTitleBar.getRightTextView(), 0);
                }
                serviceTooltip.show();
            });
        }

        // Any root layout change, such as the window resizing for the keyboard, schedules a scroll
        // check.
        mViewDataBinding.getRoot().addOnLayoutChangeListener(this::onLayoutChanged);
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The 300 ms delay lets the new layout settle before positions are measured; each layout
        // change posts another check and none is cancelled.
        mViewDataBinding.scroller.postDelayed(this::scrollToInputArea, 300);
    }

    /**
     * Example: notice top 1500 px, notice height 40, 10 dp = 30 px, so the padding is 70; with the
     * button top at 1550, 1570 > 1550 and the scroller moves up 20 px.
     */
    private void scrollToInputArea() {
        mViewDataBinding.investNotice.getLocationOnScreen(viewLocation);
        mViewDataBinding.confirmButton.getLocationOnScreen(buttonLocation);
        
        int confirmButtonTop = buttonLocation[1];
        int investNoticeTop = viewLocation[1];
        int bottomSpace = ViewUtils.dp2px(this, 10f);
        int bottomPadding = mViewDataBinding.investNotice.getHeight() + bottomSpace;

        // Scroll so the notice stays above the confirm button
        if (investNoticeTop + bottomPadding > confirmButtonTop) {
            mViewDataBinding.scroller.scrollBy(0, (bottomPadding + investNoticeTop) - confirmButtonTop);
        }

        // The spacer is hidden while the main area measures zero height.
        mViewDataBinding.spacer.setVisibility(mViewDataBinding.mainArea.getHeight() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity is not a first load, so bindAgreements leaves the agreement list as it
        // is.
        isFirstLoad = false;
    }

    /**
     * Storing null skips binding, so a null detail leaves the views as they were.
     */
    protected void setProductDetail(BaseProductDetailBean productDetail) {
        this.productDetail = productDetail;
        if (this.productDetail == null) return;

        bindProductDetail();
    }

    /**
     * Order matters: data binding and title first, then the subclass hooks, then the number
     * controller and finally the button, which reads the amount seeded by updateNumberInput.
     */
    protected void bindProductDetail() {
        mViewDataBinding.setProduct(productDetail);
        mTitleBar.setTitleBar(productDetail.getName());

        onBindBefore();
        onBindStart();
        updateHintVisibility();
        bindNumberInput();
        updateSubmitButton(amount);
    }

    private void bindNumberInput() {
        // Each amount change from the controller updates the hint and runs the login check, which
        // may request a fresh order.
        mViewDataBinding.numController.setChangeNumCallbackListener(this::onAmountChanged);
        updateNumberInput();
    }

    private void onAmountChanged(double newAmount) {
        amount = newAmount;
        updateMultipleHint(amount);
        checkLoginAndPay(productDetail, buyLimit, amount);
    }

    /**
     * The controller gets the minimum from getRaiseAmount (overridable), the maximum from
     * buyLimit, the step from buyMultiple, and the current amount.
     */
    protected void updateNumberInput() {
        if (amount == 0) {
            amount = Double.valueOf(productDetail.getRaiseAmount());
        }

        mViewDataBinding.numController.setConfig(getRaiseAmount(productDetail),
                Double.valueOf(buyLimit), Double.valueOf(productDetail.getBuyMultiple()),
                amount, true);
    }

    /**
     * The first failing check sets the button state. It returns false for the cumulative cap,
     * over-limit and non-positive cases so checkLoginAndPay skips the order request; every other
     * path returns true.
     */
    protected boolean updateSubmitButton(double amount) {
        if (!productDetail.isCanJoin()) {
            mViewDataBinding.confirmButton.setEnabled(false);
            mViewDataBinding.confirmButton.setText(productDetail.getStatus());
            return true;
        }

        if (isLimitReached()) {
            return true;
        }

        // A maximum buy amount of zero means the cumulative investment cap is already used up.
        if (Double.valueOf(productDetail.getMaxBuyAmount()) == 0) {
            mViewDataBinding.confirmButton.setEnabled(false);
            mViewDataBinding.confirmButton.setText("已达累投上限（" + productDetail.getBuyTotalLimitAmount() + "元）");
            return false;
        }

        if (amount > Double.valueOf(buyLimit)) {
            mViewDataBinding.confirmButton.setEnabled(false);
            mViewDataBinding.confirmButton.setText("本次投标上限" + buyLimit + "元");
            return false;
        }

        if (amount <= 0) {
            mViewDataBinding.confirmButton.setEnabled(false);
            mViewDataBinding.confirmButton.setText("请输入购买金额");
            return false;
        }

        // When the balance to pay exceeds the usable balance, the button stays enabled and opens
        // recharge for the shortfall; for example, 1000.00 − 600.50 gives "399.50".
        if (Double.valueOf(balanceAmount) > Double.valueOf(productDetail.getUsableBalance())) {
            mViewDataBinding.confirmButton.setText("余额不足，去充值");
            mViewDataBinding.confirmButton.setEnabled(true);
            mViewDataBinding.confirmButton.setOnClickListener(v -> {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type_recharge_amount",
                        new BigDecimal(balanceAmount).subtract(new BigDecimal(productDetail.getUsableBalance())).toPlainString());
                startActivity("com.sollelia.sollelia.module.pay.activity.RechargeActivity", map, true);
            });
        } else {
            // The BigDecimal is built from String.valueOf(amount) to avoid binary fractions.
            // Example: 1500 with multiple 1000 leaves 500, so the button is disabled unless 1500
            // equals buyLimit.
            if (new BigDecimal(String.valueOf(amount)).remainder(new BigDecimal(productDetail.getBuyMultiple())).doubleValue() != 0
                    && amount != Double.valueOf(buyLimit)) {
                mViewDataBinding.confirmButton.setEnabled(false);
                mViewDataBinding.confirmButton.setText("输入金额须为" + productDetail.getBuyMultiple() + "的整数倍");
            } else {
                // Each pass replaces the click listener, so a recharge listener set earlier is
                // dropped once the balance suffices.
                mViewDataBinding.confirmButton.setOnClickListener(v -> {
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "PayPage_pay");

                    // Authorize products with privilege data but no privilege show its tips and
                    // stop before any payment step.
                    if (productDetail != null && productDetail instanceof AuthorizeProductDetailBean) {
                        if (((AuthorizeProductDetailBean) productDetail).getVipPrivilege() != null
                                && !((AuthorizeProductDetailBean) productDetail).getVipPrivilege().isHasVipPrivilege()) {
                            ToastHelper.showText(((AuthorizeProductDetailBean) productDetail)
                                    .getVipPrivilege().getTips());
                            return;
                        }
                    }

                    if (!mViewDataBinding.agreements.isChecked()) {
                        ToastHelper.showText("请您勾选同意相关协议及说明");
                        return;
                    }

                    // The click is ignored until the first order info has arrived.
                    if (orderInfo == null) return;

                    // The risk check runs on the server order amount, and only its callback opens
                    // the password dialog.
                    mViewModel.requestRiskCheck(orderInfo.getOrderAmount(), this::showPasswordDialog);
                });
                mViewDataBinding.confirmButton.setEnabled(true);

                // The label shows the amount to pay when some balance is due, and a generic
                // confirm text otherwise.
                if (Double.valueOf(balanceAmount) > 0) {
                    mViewDataBinding.confirmButton.setText("确认支付" + balanceAmount + "元");
                } else {
                    mViewDataBinding.confirmButton.setText("确认投标");
                }
            }
        }
        return true;
    }

    /**
     * Without a pay password the user is offered the setting screen instead. Otherwise any showing
     * dialog is closed before a new one is made, so only one is open, and the new dialog reports
     * input through onInputFinish.
     */
    private void showPasswordDialog() {
        if (!SpUtil.getUser().getPayPwdFlag()) {
            RemindDialog remindDialog = new RemindDialog(this);
            remindDialog.setTitle("未设置平台交易密码，现在去设置？")
                    .setDescVisibility(View.GONE)
                    .setCancelText("取消")
                    .setSureText("确定")
                    .setSureClickListener(v -> openPayPasswordSetting(remindDialog, v))
                    .show();
            return;
        }

        if (passwordDialog != null && passwordDialog.isDialogShowing()) {
            passwordDialog.closeStyleDialog();
        }

        passwordDialog = new PasswordDialog(this, "请输入平台交易密码", this);
        passwordDialog.showStyleDialog();
    }

    private void openPayPasswordSetting(RemindDialog remindDialog, View v) {
        remindDialog.dismiss();
        startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity",
                null, true);
    }

    /**
     * Builds the payment request from the launch params and the current money fields; the password
     * is sent only as its MD5 hash, and the response comes back in onComplete.
     */
    protected void submitPayWithPassword(String password) {
        String singleCouponId = (String) getParamsMap().get("couponId");

        HashMap params = new HashMap<>();
        params.put("goodsId", (String) getParamsMap().get("goodsId"));
        params.put("goodsType", (String) getParamsMap().get("goodsType"));
        params.put("randomPeriodType", (String) getParamsMap().get("randomPeriodType"));
        params.put("amount", orderInfo.getOrderAmount());
        params.put("couponAmount", couponAmount);
        params.put("balanceAmount", balanceAmount);
        params.put("safeAmount", "0");
        params.put("payPassword", StringUtils.MD5Encode(password));
        params.put("joinFee", "0");
        params.put("mobileType", "2");

        // Selected coupons plus the coupon passed in by the caller
        params.put("couponIds", couponIds + (StringUtils.isEmpty(singleCouponId) ? "" :
                (StringUtils.isEmpty(couponIds) ? "" : ",") + singleCouponId));

        // The red-bag amount is sent only when the order allows red bags.
        if (orderInfo.isUseRedBag()) {
            params.put("redbagAmount", redBagAmount);
        }
        mViewModel.requestPayResult(params);
    }

    /**
     * The hint is skipped when hidden and turns red when the amount is not a multiple; for
     * example, 2500 with multiple 1000 leaves 500, which shows red.
     */
    protected void updateMultipleHint(double amount) {
        if (mViewDataBinding.notice.getVisibility() == View.GONE) return;

        mViewDataBinding.notice.setText("*须为" + productDetail.getBuyMultiple() + "元的整数倍");
        if (new BigDecimal(amount).remainder(new BigDecimal(productDetail.getBuyMultiple())).doubleValue() != 0) {
            mViewDataBinding.notice.setTextColor(ViewUtils.getColor(R.color.red_FC5250));
        } else {
            mViewDataBinding.notice.setTextColor(ViewUtils.getColor(R.color.gray_9FA5AF));
        }
    }

    protected void updateHintVisibility() {
        if (mViewDataBinding.notice.getVisibility() == View.GONE) return;
    }

    /**
     * Users who are not logged in are sent to login and nothing else happens. Otherwise the
     * subclass hook runs, and an order is requested only if the button check returns true.
     */
    private void checkLoginAndPay(BaseProductDetailBean productDetail, String buyLimit, double amount) {
        if (!SpUtil.isLogin()) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            return;
        }

        onPayPrepared(productDetail, buyLimit, amount);

        if (!updateSubmitButton(amount)) return;

        requestOrder();
    }

    /**
     * Non-positive amounts send no request; the result returns through orderInfoLiveData into
     * onOrderInfoLoaded.
     */
    protected void requestOrder() {
        if (amount <= 0) return;

        mViewModel.submitPayOrder((String) getParamsMap().get("goodsId"),
                (String) getParamsMap().get("goodsType"), String.valueOf(amount),
                (String) getParamsMap().get("randomPeriodType"), (String) getParamsMap().get("jsonParams"));
    }

    /**
     * Minimum for the number controller; subclasses may override it.
     */
    protected double getRaiseAmount(BaseProductDetailBean product) {
        return Double.valueOf(product.getRaiseAmount());
    }

    protected void onPayPrepared(BaseProductDetailBean productDetail, String buyLimit, double amount) {}

    /**
     * The balance is recalculated before updateBalanceDisplay and updateSubmitButton because both
     * read balanceAmount. The popups call this again with the same orderInfo to recompute after a
     * selection.
     */
    private void onOrderInfoLoaded(PayOrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
        onResumeData();
        onOrderInfoReceived();
        bindAgreements();
        onRiskCheckDone();
        recalculateBalance();
        onPayDataReady();
        updateBalanceDisplay();
        onOrderInfoDisplayed();
        updateSubmitButton(amount);
        onOrderInfoChanged(orderInfo);
    }

    /**
     * Example: order 10000, coupon 50 and red bag 20.5 give "9929.5". DECIMAL128 keeps 34
     * significant digits, and a non-numeric string throws NumberFormatException.
     */
    public void recalculateBalance() {
        balanceAmount = new BigDecimal(orderInfo.getOrderAmount())
                .subtract(new BigDecimal(couponAmount), MathContext.DECIMAL128)
                .subtract(new BigDecimal(redBagAmount), MathContext.DECIMAL128).toPlainString();
    }

    protected void bindAgreements() {
        // Agreements are set only on first load and only when the list is non-empty.
        if (isFirstLoad && orderInfo.getAgreementList() != null && !orderInfo.getAgreementList().isEmpty()) {
            mViewDataBinding.agreements.setAgreements(orderInfo.getAgreementList());
        }
    }

    protected void updateBalanceDisplay() {
        // When the balance to pay is above the usable balance, both the pay row and the balance
        // text turn red.
        if (Double.valueOf(balanceAmount) > Double.valueOf(productDetail.getUsableBalance())) {
            mViewDataBinding.balancePayRow.setRightStrAndColor(balanceAmount + "元", ViewUtils.getColor(R.color.red_FC5250));
            mViewDataBinding.usableBalance.setText(StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("账户余额：" +
                            StringUtils.addCommaToMoney(productDetail.getUsableBalance()) + "元",
                    ViewUtils.getColor(R.color.red_FC5250), 1.166f));
        } else {
            mViewDataBinding.usableBalance.setText(StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("账户余额：" +
                            StringUtils.addCommaToMoney(productDetail.getUsableBalance()) + "元",
                    ViewUtils.getColor(R.color.black_333B48), 1.166f));
            mViewDataBinding.balancePayRow.setRightStrAndColor(balanceAmount + "元", ViewUtils.getColor(R.color.black_0E142D));
        }
    }

    /**
     * Does nothing without red-bag balance. A new popup is built each time and gets the balance,
     * the maximum, the current amount and the direction; its result resets redBagAmount, replays
     * onOrderInfoLoaded and closes the popup.
     */
    public void onCashRewardClick(View view) {
        if (Double.valueOf(orderInfo.getRadbagBalance()) <= 0) return;

        redBagDialog = new PagerPopupHelper(this,
                ViewUtils.getBasePager(this, "com.sollelia.sollelia.module.pay.pager.CashRewardBottomPager"));
        HashMap pagerInfo = new HashMap<>();
        pagerInfo.put("redBagBalance", orderInfo.getRadbagBalance());
        pagerInfo.put("maxRedBagAmount", orderInfo.getMaxRedbagAmount());
        pagerInfo.put("defaultRedBagAmount", redBagAmount);
        pagerInfo.put("redbagUseDirection", orderInfo.getRedbagUseDirection());
        redBagDialog.getPager().setObj(pagerInfo);
        redBagDialog.setPagerListener(result -> {
            if (result == null) {
                redBagAmount = "0";
            } else {
                redBagAmount = (String) ((HashMap) result).get("redBagAmount");
            }
            autoSelectCoupon = false;
            onOrderInfoLoaded(orderInfo);
            redBagDialog.dismiss();
        });
        redBagDialog.showPopup();
    }

    /**
     * Does nothing with no coupons. The popup is reused and receives the current ids so it can
     * show the selection; its result replaces all coupon fields and replays onOrderInfoLoaded.
     */
    public void onCouponClick(View view) {
        if (Double.valueOf(orderInfo.getCouponCount()) <= 0) return;

        if (couponDialog == null) {
            couponDialog = new PagerPopupHelper(this,
                    ViewUtils.getBasePager(this, "com.sollelia.sollelia.module.user.pager.UseCouponPager"));
        }
        HashMap pagerInfo = new HashMap<>(2);
        pagerInfo.put("requestUrl", getCouponRequestUrl());
        pagerInfo.put("couponIds", couponIds);
        couponDialog.getPager().setObj(pagerInfo);
        couponDialog.getPager().setReference(couponDialog);
        couponDialog.setPagerListener(result -> {
            HashMap hashMap = (HashMap) result;
            couponEffect = (String) hashMap.get("str_coupon_effect");
            couponIds = (String) hashMap.get("couponIds");
            usableCouponText = (String) hashMap.get("str_usable_coupon");
            couponAmount = (String) hashMap.get("couponValue");
            autoSelectCoupon = false;
            onOrderInfoLoaded(orderInfo);
        });
        couponDialog.showWithPagerInfo();
    }

    /**
     * The default is an empty URL, which subclasses supply.
     */
    protected String getCouponRequestUrl() {
        return "";
    }

    public void onRecentInvestClick(View view) {
        startActivity("com.sollelia.sollelia.module.product.activity.InvestRecordActivity");
    }

    /**
     * The risk check runs only when the deposit checker reports full status, and submitOrder runs
     * only from its callback.
     */
    protected void requestRiskThenPay(PayOrderInfoBean payOrderInfoBean, String payPassword) {
        if (DepositOpenChecker.create().checkFullStatus(getBaseActivity())) {
            mViewModel.requestRiskCheck(payOrderInfoBean.getOrderAmount(),
                    () -> submitOrder(payOrderInfoBean, payPassword));
        }
    }

    /**
     * This variant takes goodsType from the order bean rather than the launch params, adds the
     * continue-purchase fields, and goes to requestPayNotify.
     */
    protected void submitOrder(PayOrderInfoBean payOrderInfoBean, String payPassword) {
        String singleCouponId = (String) getParamsMap().get("couponId");

        HashMap params = new HashMap<>();
        params.put("amount", payOrderInfoBean.getOrderAmount());
        params.put("autOrderId", (String) getParamsMap().get("autOrderId"));

        params.put("goodsId", (String) getParamsMap().get("goodsId"));
        params.put("goodsType", payOrderInfoBean.getGoodsType());

        params.put("couponIds", couponIds + (StringUtils.isEmpty(singleCouponId) ? "" :
                (StringUtils.isEmpty(couponIds) ? "" : ",") + singleCouponId));
        params.put("couponAmount", couponAmount);
        params.put("payPassword", StringUtils.MD5Encode(payPassword));

        params.put("continueBuyType", (String) getParamsMap().get("continueBuyType"));
        params.put("continueAmountType", (String) getParamsMap().get("continueAmountType"));

        params.put("mobileType", "2");

        if (payOrderInfoBean.isUseRedBag()) {
            params.put("redbagAmount", redBagAmount);
        }

        if (!TextUtils.isEmpty(continueAddAmount)) {
            params.put("continueAddAmount", continueAddAmount);
        }

        mViewModel.requestPayNotify(params);
    }

    protected void onBindBefore() {}

    protected void onBindStart() {}

    protected void onOrderInfoReceived() {}

    protected void onOrderInfoDisplayed() {}

    @Override
    protected void doBankResult(BankH5ResultBean resultData) {
        String from = "";
        if ("NETL17".equals(resultData.getTranCode())) {
            from = "AUTHORIZE";
        } else if ("NETL08".equals(resultData.getTranCode())) {
            from = "ACTIVE";
        }
        InvestResult responseVo = resultData.getResponseVo();
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("investResult", responseVo);
        startActivity("com.sollelia.sollelia.module.pay.activity.PayCompleteInvestActivity", map, false, from);
        finish();
    }

    protected void onPayDataReady() {}

    @Override
    public void keyBoardHide(int i) {
        updateNumberInput();
    }

    @Override
    public void keyBoardShow(int i) {}

    protected void onOrderInfoChanged(PayOrderInfoBean orderInfo) {}

    protected void onResumeData() {}

    protected void onRiskCheckDone() {}

    protected void onPreInit() {}

    protected boolean isLimitReached() {
        return false;
    }

    @Override
    public void onComplete(int requestType, XsBaseResponse xsBaseResponse) {
        super.onComplete(requestType, xsBaseResponse);
        if (requestType == 7) {
            if (xsBaseResponse.isOkNoToast()) {
                if (passwordDialog != null && passwordDialog.isDialogShowing()) {
                    passwordDialog.closeStyleDialog();
                }

                BankFormData formData = GsonUtil.changeGsonToBean(xsBaseResponse.getDataString(), BankFormData.class);
                if (formData == null) return;

                mViewModel.requestQueryResult(formData.getBankRequestVo().getReturnurl());
            } else {
                if (xsBaseResponse.getMessage().contains("交易密码") ||
                        xsBaseResponse.getMessage().contains("支付密码")) {
                    passwordDialog.setPagerInfo(true);
                } else {
                    if (passwordDialog != null && passwordDialog.isDialogShowing()) {
                        passwordDialog.closeStyleDialog();
                    }
                }
            }
        }

        if (requestType == 8 || requestType == 9) {
            BankH5ResultBean resultData = new GsonBuilder().registerTypeAdapterFactory(new BankH5ResultTypeAdapterFactory())
                    .create().fromJson(xsBaseResponse.getDataString(), BankH5ResultBean.class);
            if ("SUCCESS".equals(resultData.getStatus())) {
                doBankResult(resultData);
            } else if ("FAILED".equals(resultData.getStatus())) {
                ToastHelper.showText(resultData.getMsg());
            } else if ("WAITTING".equals(resultData.getStatus())) {
                // A pending status shows a toast and finishes the screen after it.
                ToastHelper.showTextWithCallback("业务处理中，请稍后查看", this::finish);
            }
        }
    }

    @Override
    public void onInputFinish(String result) {
        submitPayWithPassword(result);
    }
}
