/*
 * Checkout screen for one order: it reads a request map and goods type from the launching intent
 * and posts that map to /buy/ordermoney to price the order. The user can then adjust insurance,
 * coupons, balance use, bank card and shipping address. setData recomputes the totals from the
 * priced PayOrder and the current selections, and decides whether a bank card must cover what the
 * balance cannot. submitOrder routes to payWithBankCard, which sends the server's returned URL to
 * an H5 payment screen, or to payWithBalance, which asks for a pay password first. Both payment
 * paths write their fields into the same param map used for pricing.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.AddressBean;
import com.sollelia.sollelia.model.bean.Coupon;
import com.sollelia.sollelia.model.bean.PayOrder;
import com.sollelia.sollelia.model.bean.PaySuccess;
import com.sollelia.sollelia.model.bean.UserBindCard;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.MultipleTextViewGroup;
import com.sollelia.sollelia.ui.widget.dialog.ConfirmDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog.PayPasswordDialog;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys read from the intent's params_map. ORDER_AMOUNT is removed from that map before either
     * payment request is built.
     */
    public static final String GOODS_TYPE = "goodsType";
    public static final String GOODS_ID = "goodsId";
    public static final String ORDER_AMOUNT = "orderAmount";

    /**
     * Request codes matched in onActivityResult; each screen started for a result uses a distinct
     * value so its reply can be told apart.
     */
    private static final int REQUESTCODE_CHOOSEPAYWAY = 0;
    private static final int REQESTCODE_H5PAY = 1;
    private static final int REQUESTCODE_PICKCOUPONS = 2;
    private static final int REQUESTCODE_SAFE = 3;
    private static final int REQUESTCODE_BALANCE = 4;
    private static final int REQUESTCODE_ADDRESS = 5;

    @BindView(R.id.bt_confirm) Button btConfirm;
    @BindView(R.id.rl_insurance) AutoRelativeLayout rlInsurance;
    @BindView(R.id.rl_available_points) AutoRelativeLayout rlAvailablePoints;
    @BindView(R.id.rl_coupon) AutoRelativeLayout rlCoupon;
    @BindView(R.id.rl_card_pay) AutoRelativeLayout rlCardPay;
    @BindView(R.id.rl_card) AutoRelativeLayout rlCard;
    @BindView(R.id.rl_poundage) AutoRelativeLayout rl_poundage;

    @BindView(R.id.tv_insurance_name) TextView tv_insurance_name;
    @BindView(R.id.tv_insurance_amount) TextView tvInsuranceAmount;
    @BindView(R.id.tv_available_points) TextView tvAvailablePoints;
    @BindView(R.id.tv_usable_coupons) TextView tv_usable_coupons;
    @BindView(R.id.tv_card_pay) TextView tvCardPay;
    @BindView(R.id.tv_card_name) TextView tvCardName;
    @BindView(R.id.tv_order_amount) TextView tvOrderAmount;
    @BindView(R.id.tv_expect_benifit_date) TextView tv_expect_benifit_date;
    @BindView(R.id.tv_coupon_effect) TextView tv_coupon_effect;
    @BindView(R.id.tv_financing_amount) TextView tv_financing_amount;
    @BindView(R.id.tv_poundage_amount) TextView tvPoundageAmount;
    @BindView(R.id.tvFuelCardMsg) TextView tvFuelCardMsg;

    @BindView(R.id.rl_financing_amount) AutoRelativeLayout rl_financing_amount;

    @BindView(R.id.cb_buy_insurance) CheckBox cb_buy_insurance;

    @BindView(R.id.rl_agreement_container) AutoRelativeLayout rl_agreement_container;
    @BindView(R.id.rl_checkbox_container) AutoRelativeLayout rl_checkbox_container;
    @BindView(R.id.rl_notice_container) AutoRelativeLayout rl_notice_container;
    @BindView(R.id.rl_financing_amount_container) AutoRelativeLayout rl_financing_amount_container;

    //收获信息
    @BindView(R.id.pay_address_rel) AutoRelativeLayout pay_address_rel;
    @BindView(R.id.pay_address_info) TextView pay_address_info;
    @BindView(R.id.pay_address_namephone) TextView pay_address_namephone;
    @BindView(R.id.pay_noaddress_rel) AutoRelativeLayout pay_noaddress_rel;


    //协议列表
    @BindView(R.id.multi_text_group) MultipleTextViewGroup multi_text_group;

    /**
     * Request body shared by the pricing call and both payment calls; the payment paths add and
     * overwrite keys in place, so a later reload posts the enlarged map.
     */
    private HashMap<String, String> param;
    private String goodsId;
    private String goodsType;
    /**
     * Order amount minus any transaction fee, set in setData; sent as "amount" and passed on as
     * bidMoney.
     */
    private String orderAmountPure;
    private PayOrder payOrder;
    private ArrayList<Coupon> selectedCoupons;
    private UserBindCard selectedCard;
    /**
     * Wanted insurance state. setData copies it onto the checkbox and derives insurance_fee_str
     * from it, so the flag, not the checkbox, is the source of truth.
     */
    private boolean isBuyInsurance;
    /**
     * True when setData finds no selected card number; makes submitOrder and chooseCard send the
     * user to add a card instead of paying.
     */
    private boolean shouldAddCard;
    /**
     * Set only through setNeedCard from setData: true when the chosen balance is below totalNeeds,
     * which sends submitOrder to the card path.
     */
    private boolean needCard;
    /**
     * Part of totalNeeds left after the balance, computed in setData; 0 when the balance covers
     * everything.
     */
    private double bankCardAmountUp;
    /**
     * Transaction fee as a string, "0" when the order has none; sent as joinFee and reported in
     * addupEvent.
     */
    private String pountageUp;
    /**
     * Amount still to pay: order amount plus insurance fee minus coupon deductions, recomputed on
     * every setData call.
     */
    private String totalNeeds;
    private PayPasswordDialog payPasswordDialog;
    private String insurance_fee_str = "0";
    /**
     * pre_use_balance is the balance actually applied after setData caps it at totalNeeds;
     * chosen_balance keeps the user's uncapped choice so each recomputation starts from it again.
     */
    private String pre_use_balance = "0";
    private String chosen_balance = "0";
    /**
     * Running sum of deduction coupons, and separately of experience coupons, rebuilt from scratch
     * on each coupon pick.
     */
    private String couponValue = "0";
    private String tasteCouponValue = "0";
    /**
     * Comma-joined ids of the picked coupons, without a trailing comma; empty when none are
     * picked.
     */
    private String couponIds = "";
    private String str_usable_coupon;
    private boolean salaryFinanceRecharge;//工薪贷 小额充值标识
    private String transferTitle;
    /**
     * True on the first load; onNewIntent clears it so a reload keeps the user's balance choice,
     * coupon label and agreement list.
     */
    private boolean isNewInit = true;

    /**
     * Fixed two-decimal pattern with US symbols, so the formatted text always uses a dot and can
     * be read back by Double.valueOf.
     */
    private DecimalFormat df;
    /**
     * Fuel-card figures, filled only when goodsType is INSTALMENT_OIL_CHARGE; allMoney is the
     * monthly amount times the months.
     */
    private double discountMoney;
    private double discount;
    private int allMoney;
    private int defaultMoney;
    private double iMoney;
    private int defaultMonth;
    private boolean isFuelCard = false;
    private String cardID;
    private boolean isLoanRepay = false;
    private String loanRepayMsg;

    /**
     * Shipping address id; free goods cannot be submitted while it is empty. It is set from the
     * priced order or from the address manager result.
     */
    private String addressId;
    /**
     * Extra fields for free-goods and loan-repay orders, serialized to a JSON string and sent as
     * the jsonParams value.
     */
    private HashMap<String, String> jsonParams_map;

    /**
     * Opens the coupon picker. The amount and goods type are added only after pricing has loaded,
     * and the current selection is passed back so the picker receives it.
     */
    @OnClick(R.id.rl_coupon) public void pickCoupon() {
        MobclickAgent.c(this, "choose_coupon");
        Intent intent = new Intent(this, PickCouponsActivity.class);
        intent.putExtra("product_id", goodsId);
        if (payOrder != null) {
            intent.putExtra("amount", orderAmountPure);
            intent.putExtra("goodsType", goodsType);
        }
        if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
            intent.putParcelableArrayListExtra("com.sollelia.sollelia.Data_Set", selectedCoupons);
        }
        startActivityForResult(intent, REQUESTCODE_PICKCOUPONS);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override public void initView() {
        setActionBarTitle("提交订单");
        // Built before initDataFromFront because the fuel-card amounts are rounded through it.
        df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        initDataFromFront();
        MobclickAgent.c(this, "pay_order_activity");
        EventTracker.trackPage(this, "提交订单页");
        isNewInit = true;
    }

    @Override protected boolean hasBackButton() {
        return true;
    }

    /**
     * 解析intent数据
     */
    private void initDataFromFront() {
        // Without extras nothing is read, so param, goodsId and goodsType stay null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        salaryFinanceRecharge = getIntent().getBooleanExtra("salaryFinanceRecharge", false);
        transferTitle = getIntent().getStringExtra("transferTitle");
        // This deserialized map is the one later posted for pricing and payment; goodsId and
        // goodsType are read from its keys.
        param = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
        goodsId = param.get(GOODS_ID);
        goodsType = param.get(GOODS_TYPE);

        if ("INSTALMENT_OIL_CHARGE".equals(goodsType)) {
            isFuelCard = true;
            cardID = getIntent().getStringExtra("cardID");
            defaultMoney = getIntent().getIntExtra("defaultMoney", 0);
            defaultMonth = getIntent().getIntExtra("defaultMonth", 0);
            discount = getIntent().getDoubleExtra("discount", 0);
            allMoney = defaultMoney * defaultMonth;
            // Example: defaultMoney 100, defaultMonth 12, discount 9.5 gives allMoney 1200,
            // discountMoney 1200 × 9.5 × 0.1 = 1140.00 and iMoney 1200 − 1140 = 60.00. setData
            // later uses discountMoney as the order amount, and iMoney is sent as couponAmount.
            discountMoney = Double.valueOf(df.format(defaultMoney * defaultMonth * discount * 0.1));
            iMoney = Double.valueOf(df.format(defaultMoney * defaultMonth - defaultMoney * defaultMonth * discount * 0.1));
        }

        // LEAD orders are treated as free goods: the coupon row is hidden and a shipping address
        // becomes mandatory.
        if ("LEAD".equals(goodsType)) {
            jsonParams_map = (HashMap<String, String>) getIntent().getSerializableExtra("jsonParams_map");
            isFreeGoods = true;
        }

        // House and car loan repayments take their amount, coupon amount and message from the
        // intent; both payment paths override the computed amount and couponAmount with these
        // values.
        if ("INSTALMENT_HOUSE_LOAN".equals(goodsType) || "INSTALMENT_CAR_LOAN".equals(goodsType)) {
            isLoanRepay = true;
            jsonParams_map = (HashMap<String, String>) getIntent().getSerializableExtra("jsonParams_map");
            repayCouponAmout = getIntent().getStringExtra("couponAmount");
            repayAllAmount = getIntent().getStringExtra("allAmount");
            loanRepayMsg = getIntent().getStringExtra("loanRepayMsg");
        }
    }

    /**
     * Re-entry with a new intent reloads pricing only; initDataFromFront is not run again, so the
     * original request map and goods type stay in force.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isNewInit = false;
        initData();
    }

    @Override public void initData() {
        showWaitDialog("正在加载");
        String paramJson = new Gson().toJson(param);
        NetManager.getInstance();
        // Pricing request with the current param map. On success the response data is parsed into
        // payOrder and setData redraws the screen from it.
        NetManager.postJson().url(AppConfig.baseUrl + "/buy/ordermoney").content(paramJson).tag(this).build().execute(new ResponseCallback(this) {
            @Override public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override public void onResponse(XsResponse response) {
                hideWaitDialog();
                if (response.isOk()) {
                    payOrder = new Gson().fromJson(response.getData(), new TypeToken<PayOrder>() {}.getType());
                    // Only the first load seeds the balance from the available points and sets the
                    // coupon label and agreement links; later loads keep what the user chose.
                    if (isNewInit) {
                        pre_use_balance = payOrder.getAvailablePoints();
                        chosen_balance = pre_use_balance;
                        str_usable_coupon = payOrder.getCouponCount() + "张可用";
                        multi_text_group.setTextViews(payOrder.getAgreementList());
                    }
                    // Each load replaces the selected card with the one bound on the server.
                    selectedCard = payOrder.getUserBindCard();

                    multi_text_group.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnTextViewItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                            // Each agreement entry is a map whose first key is the title and whose
                            // first value is the URL; both are handed to the web view screen.
                            String agreementUrl = (String) payOrder.getAgreementList().get(position).values().toArray()[0];
                            Intent intent = new Intent(PayOrderActivity.this, H5WebViewActivity.class);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("url", agreementUrl);
                            map.put("title", (String) payOrder.getAgreementList().get(position).keySet().toArray()[0]);
                            intent.putExtra("params_map", map);
                            startActivity(intent);
                        }
                    });

                    setData();
                }
            }
        });
    }


    @Override public void onClick(View view) {

    }

    @OnClick(R.id.bt_confirm)
    public void submitOrder() {
        // Free goods need an address first. Otherwise the choice between card and balance payment
        // follows needCard as last set by setData.
        if (isFreeGoods && TextUtils.isEmpty(addressId)) {
            DialogUtils.showMessage("请添加收货地址");
        } else {
            if (needCard) {
                // No bank card on file: a prompt offers the add-card screen and the submission
                // stops here.
                if (shouldAddCard) {
                    new AlertDialog.Builder(this).setMessage("您尚未添加银行卡\n添加银行卡后才能完成支付").setPositiveButton("立即添加", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PayOrderActivity.this, MyAddCardActivity.class);
                            intent.putExtra("main_process_activity", PayOrderActivity.class.getName());
                            PayOrderActivity.this.startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).setCancelable(false).create().show();
                    return;
                }

                if (selectedCard == null || TextUtils.isEmpty(selectedCard.getBankCardNo())) {
                    DialogUtils.showMessage("请选择银行卡");
                    return;
                }
                payWithBankCard();
            } else {
                payWithBalance();
            }
            // Recorded after either payment path has started, but not when a prompt or message
            // above returns early.
            MobclickAgent.c(this, "submit_order");
        }
    }

    /**
     * Reports the submitted order to EventTracker. A non-numeric "amount" makes parseDouble throw
     * NumberFormatException, which is caught so that the event alone is dropped.
     */
    private void addupEvent(){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("产品名称", payOrder.getGoodsType());
            map.put("订单编号", goodsId);
            map.put("订单金额", Double.parseDouble(param.get("amount")));
            map.put("余额支付", pre_use_balance);
            map.put("银行卡支付", bankCardAmountUp);
            map.put("银行卡", param.get("bankCardId"));
            map.put("优惠券数量", selectedCoupons == null ? 0 : selectedCoupons.size());
            map.put("手续费", pountageUp);
            EventTracker.trackEvent(this, "提交订单", map);
        } catch (NumberFormatException e) {
        }
    }


    private void payWithBankCard() {
        // Fills param for the card payment. The amount and coupon defaults below come from
        // setData, or from the fuel-card figures when that flag is set.
        param.remove(PayOrderActivity.ORDER_AMOUNT);

        if (!isFuelCard) {
            param.put("amount", orderAmountPure);
            param.put("couponAmount", couponValue);
        } else {
            param.put("amount", allMoney + "");
            param.put("couponAmount", iMoney + "");
            param.put("oilCardId", cardID);
        }

        param.put("bankCardId", selectedCard.getBankCardNo());
        param.put("cardAmount", String.valueOf(bankCardAmountUp));
        param.put("balanceAmount", pre_use_balance);
        param.put("isSafe", String.valueOf(cb_buy_insurance.isChecked()));
        param.put("safeAmount", insurance_fee_str);
        param.put("joinFee", pountageUp);
        param.put("mobileType", "2");
        param.put("couponIds", couponIds);

        // The address id is merged into jsonParams_map before it is serialized, so it is sent
        // inside the jsonParams string and not as a top-level key.
        if (isFreeGoods) {
            jsonParams_map.put("addressId", addressId);
            String jsonParamsStr = new JSONObject(jsonParams_map).toString();
            param.put("jsonParams", jsonParamsStr);
        }

        // Runs after the defaults above, so the loan repay amounts from the intent replace amount
        // and couponAmount.
        if (isLoanRepay) {
            String jsonParamsStr = new JSONObject(jsonParams_map).toString();
            param.put("jsonParams", jsonParamsStr);
            param.put("couponAmount", repayCouponAmout);
            param.put("amount", repayAllAmount);
        }

        NetManager.getInstance().setRequestSource("HCZ");
        NetManager.postJson().url(AppConfig.baseUrl + "/buy/cardpay").content(new Gson().toJson(param)).tag(this).build().execute(new ResponseCallback(this) {
            @Override public void onResponse(XsResponse response) {
                if (response.isOk()) {

                    addupEvent();//添加上报数据

                    Intent intent = new Intent(getApplicationContext(), H5PayPlatformActivity.class);
                    intent.putExtra("type", getIntent().getIntExtra("type", 0));
                    // On success the response data is used as the payment page URL for
                    // H5PayPlatformActivity.
                    intent.putExtra("url", response.getData());
                    intent.putExtra("transferTitle", transferTitle);
                    intent.putExtra("bidMoney", orderAmountPure);
                    intent.putExtra("financeMoney", tasteCouponValue);
                    //pass data to success page for fuel card
                    if (isFuelCard) {
                        intent.putExtra("defaultMoney", defaultMoney);
                        intent.putExtra("defaultMonth", defaultMonth);
                        intent.putExtra("discount", discount);
                        SuccessActivity.shouldShare = false;
                    }
                    // A later putExtra with the same "type" key overwrites the earlier one; loan
                    // repay falls back to 6 and free goods to 5 when the launching intent has no
                    // type.
                    if (isLoanRepay) {
                        intent.putExtra("type", getIntent().getIntExtra("type", 6));
                    }
                    if (isFreeGoods) {
                        intent.putExtra("type", getIntent().getIntExtra("type", 5));
                    }
                    startActivity(intent);
                }
            }
        });
    }

    private void payWithBankCardDialog() {
        WebView webView = new WebView(this);

    }

    private boolean isFreeGoods = false;
    private String repayCouponAmout;
    private String repayAllAmount;

    /**
     * Balance payment needs a pay password. Without one, a dialog offers the set-password screen;
     * with one, the password dialog is shown and the request is sent only after input.
     */
    private void payWithBalance() {
        if (!UserManager.getInstance(this).hasPayPassword()) {
            new AlertDialog.Builder(this).setMessage("未设置支付密码，现在去设置？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(PayOrderActivity.this, MysetPayPwdActivity.class);
                    intent.putExtra("main_process_activity", PayOrderActivity.class.getName());
                    PayOrderActivity.this.startActivity(intent);
                }
            }).setNegativeButton("取消", null).setCancelable(false).create().show();
        } else {
            payPasswordDialog = new PayPasswordDialog(PayOrderActivity.this, new PayPasswordDialog.PasswordInputListener() {
                @Override public void onPasswordInput(String password) {
                    // Same field filling as the card path, but the password is added after
                    // StringUtils.encodePassword, and no bank card id or card amount is added
                    // here.
                    PayOrderActivity.this.param.remove(PayOrderActivity.ORDER_AMOUNT);
                    PayOrderActivity.this.param.put("payPassword", StringUtils.encodePassword(password));
                    if (!isFuelCard) {
                        PayOrderActivity.this.param.put("amount", orderAmountPure);
                        PayOrderActivity.this.param.put("couponAmount", couponValue);
                    } else {
                        PayOrderActivity.this.param.put("amount", allMoney + "");
                        PayOrderActivity.this.param.put("couponAmount", iMoney + "");
                        PayOrderActivity.this.param.put("oilCardId", cardID);
                    }
                    PayOrderActivity.this.param.put("balanceAmount", pre_use_balance);
                    PayOrderActivity.this.param.put("isSafe", String.valueOf(cb_buy_insurance.isChecked()));
                    PayOrderActivity.this.param.put("safeAmount", insurance_fee_str);
                    PayOrderActivity.this.param.put("joinFee", pountageUp);
                    PayOrderActivity.this.param.put("mobileType", "2");
                    PayOrderActivity.this.param.put("couponIds", couponIds);

                    if (isFreeGoods) {
                        jsonParams_map.put("addressId", addressId);
                        String jsonParamsStr = new JSONObject(jsonParams_map).toString();
                        param.put("jsonParams", jsonParamsStr);
                    }

                    if (isLoanRepay) {
                        String jsonParamsStr = new JSONObject(jsonParams_map).toString();
                        param.put("jsonParams", jsonParamsStr);
                        param.put("couponAmount", repayCouponAmout);
                        param.put("amount", repayAllAmount);
                    }

                    String paramsJson = new Gson().toJson(param);
                    showWaitDialog("正在支付");
                    NetManager.getInstance().setRequestSource("HCZ");
                    NetManager.postJson().url(AppConfig.baseUrl + "/buy/balancepay").content(paramsJson).tag(this).build().execute(new ResponseCallback(PayOrderActivity.this) {
                        @Override public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }

                        @Override public void onResponse(XsResponse response) {
                            hideWaitDialog();
                            // Success here is decided by code 200. Loan repayments go to
                            // RepaySuccessActivity; any other order parses a PaySuccess from the
                            // data for the success screen.
                            if (response.getCode() == 200) {

                                addupEvent();//添加上报数据

                                if (isLoanRepay) {
                                    Intent intent = new Intent(getApplicationContext(), RepaySuccessActivity.class);
                                    intent.putExtra("data", response.getData());
                                    intent.putExtra("payway", 1);
                                    startActivity(intent);
                                } else {
                                    PaySuccess paySuccess = new Gson().fromJson(response.getData(), PaySuccess.class);
                                    Intent intent = new Intent(getApplicationContext(), SuccessActivity.class);
                                    // The type is forwarded from the launching intent when
                                    // present, and defaults to 0 otherwise.
                                    if (getIntent().hasExtra("type")) {
                                        intent.putExtra("type", getIntent().getIntExtra("type", 0));
                                    } else {
                                        intent.putExtra("type", 0);
                                    }
                                    intent.putExtra("pay_status", "SUCCESS");
                                    intent.putExtra("interest", paySuccess.getInterest());//毛收益
                                    intent.putExtra("bidMoney", orderAmountPure);
                                    intent.putExtra("loanTitle", paySuccess.getName());
                                    intent.putExtra("transferTitle", transferTitle);
                                    intent.putExtra("financeMoney", tasteCouponValue);
                                    //pass data to success page for fuel card
                                    if (isFuelCard) {
                                        intent.putExtra("defaultMoney", defaultMoney);
                                        intent.putExtra("defaultMonth", defaultMonth);
                                        intent.putExtra("discount", discount);
                                        SuccessActivity.shouldShare = false;
                                    }
                                    startActivity(intent);
                                }

                            } else {
                                // On failure the dialog is cleared and closed. A message
                                // mentioning the pay password offers a retry, which reopens the
                                // same dialog, or the find-password screen; any other message is
                                // shown as is.
                                payPasswordDialog.resetInput();//notify refresh ui
                                payPasswordDialog.dismiss();
                                if (response.getMessage().contains("支付密码")) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(PayOrderActivity.this, true, new ConfirmDialog.ConfirmDialogListener() {
                                        @Override public void onPositiveClick() {
                                            payPasswordDialog.resetInput();
                                            payPasswordDialog.show();
                                        }

                                        @Override public void onNegativeClick() {
                                            Intent intent = new Intent(getApplicationContext(), MyFindPayPwdActivity.class);
                                            intent.putExtra("main_process_activity", PayOrderActivity.class.getName());
                                            startActivity(intent);
                                        }
                                    });
                                    confirmDialog.setMessage("支付密码错误，请重新输入");
                                    confirmDialog.setCancelable(false);
                                    confirmDialog.setNegativeText("忘记密码");
                                    confirmDialog.setPositiveText("重新输入");
                                    confirmDialog.show();
                                }else {
                                    DialogUtils.showMessage(response.getMessage());
                                }
                            }
                        }
                    });
                }
            }, StringUtils.formatAmount(totalNeeds));

            payPasswordDialog.show();
        }

    }

    /**
     * With no card on file this opens the add-card screen without waiting for a result. Otherwise
     * it opens the card list for a result, preselecting the current card number.
     */
    @OnClick(R.id.rl_card) public void chooseCard() {
        MobclickAgent.c(this, "choose_bank_card");
        if (shouldAddCard) {
            Intent intent = new Intent(getApplicationContext(), MyAddCardActivity.class);
            intent.putExtra("main_process_activity", PayOrderActivity.class.getName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), MyCardActivity.class);
            intent.putExtra(MyCardActivity.SELECTED_CARD_NUMBER, selectedCard.getBankCardNo());
            intent.putExtra(MyCardActivity.CARD_LIST_TYPE, 3);
            startActivityForResult(intent, REQUESTCODE_CHOOSEPAYWAY);
        }
    }

    /**
     * The balance editor receives the available points, totalNeeds and the current applied
     * balance; its "modified_balance" result replaces both balance fields in onActivityResult.
     */
    @OnClick(R.id.rl_available_points) public void editBalance() {
        MobclickAgent.c(this, "balance_payment");
        Intent intent = new Intent(getApplicationContext(), ModifyUseBalanceActivity.class);
        intent.putExtra("balance", payOrder.getAvailablePoints());
        intent.putExtra("totalNeeds", totalNeeds);
        intent.putExtra("pre_use_balance", pre_use_balance);
        startActivityForResult(intent, REQUESTCODE_BALANCE);
    }

    /**
     * Inverts the checkbox state into isBuyInsurance, then setData rechecks the box and recomputes
     * the fee and totals.
     */
    @OnClick(R.id.rl_insurance_container) public void checkInsurance() {
        isBuyInsurance = !cb_buy_insurance.isChecked();
        setData();
    }

    @OnClick(R.id.rl_financing_amount_container) public void checkFinancingAmountNotice() {
        MobclickAgent.c(this, "pay_order_taste_description");
        new AlertDialog.Builder(this).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override public void onClick(@NonNull DialogInterface dialog, int which) {
            }
        }).setMessage(payOrder.getTasteLabel()).show();
    }

    //手续费
    @OnClick(R.id.rl_notice_container) public void checkFeeNotice() {
        new AlertDialog.Builder(this).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override public void onClick(@NonNull DialogInterface dialog, int which) {
            }
        }).setMessage(payOrder.getTransactionFees().getDesc()).show();
    }

    /**
     * The insurance detail screen returns join_status under REQUESTCODE_SAFE, which updates
     * isBuyInsurance.
     */
    @OnClick(R.id.rl_checkbox_container) public void checkAssurer() {
        Intent intent = new Intent(getApplicationContext(), AssurerActivity.class);
        intent.putExtra("safe", payOrder.getSafe());
        intent.putExtra("join_status", isBuyInsurance);
        startActivityForResult(intent, REQUESTCODE_SAFE);
    }

    /**
     * Opened without waiting for a result, so the new address is not received through
     * onActivityResult.
     */
    @OnClick(R.id.pay_noaddress_rel) public void ToAddShippingAs() {
        Intent intent = new Intent(this, AddShippingAsActivity.class);
        intent.putExtra("main_process_activity", PayOrderActivity.class.getName());
        intent.putExtra("type", "addAddress");
        startActivity(intent);
    }


    /**
     * The address picked here returns under REQUESTCODE_ADDRESS and replaces addressId and the
     * shown address.
     */
    @OnClick(R.id.pay_address_rel) public void ToAddressManager() {
        Intent intent4 = new Intent(this, AddressManagerActivity.class);
        intent4.putExtra("type", "PayOrderActivity");
        startActivityForResult(intent4, REQUESTCODE_ADDRESS);
    }


    /**
     * Recomputes all derived amounts from payOrder and the current selections and redraws the
     * screen. Nothing happens until pricing has loaded.
     */
    private void setData() {
        if (payOrder != null) {
            if (salaryFinanceRecharge) {
                btConfirm.setText("立即支付");
            }
            // For fuel cards the order amount is replaced by the discounted total on every call,
            // so totalNeeds is based on discountMoney.
            if (isFuelCard) {
                payOrder.setOrderAmount(discountMoney + "");
            }
            if (payOrder.getSafe() == null) {
                rlInsurance.setVisibility(View.GONE);
            } else {
                rlInsurance.setVisibility(View.VISIBLE);
                tv_insurance_name.setText(payOrder.getSafe().getTitle());
                tvInsuranceAmount.setText("服务费：" + StringUtils.formatAmount(payOrder.getSafe().getSafeAmount()) + "元");
                cb_buy_insurance.setChecked(isBuyInsurance);
                insurance_fee_str = cb_buy_insurance.isChecked() ? payOrder.getSafe().getSafeAmount() : "0";
            }
            if (payOrder.isShowTaste()) {
                rl_financing_amount.setVisibility(View.VISIBLE);
            } else {
                rl_financing_amount.setVisibility(View.GONE);
            }
            // Example with fees: order amount 1000 and fee 2 gives orderAmountPure 998 and
            // pountageUp "2". Without fees orderAmountPure equals the order amount and pountageUp
            // is "0".
            if (payOrder.isIsTransactionFees() == false) {
                rl_poundage.setVisibility(View.GONE);
                orderAmountPure = payOrder.getOrderAmount();
                pountageUp = "0";
            } else {
                pountageUp = payOrder.getTransactionFees().getFees();
                rl_poundage.setVisibility(View.VISIBLE);
                tvPoundageAmount.setText(payOrder.getTransactionFees().getFees());
                orderAmountPure = new BigDecimal(payOrder.getOrderAmount()).subtract(new BigDecimal(payOrder.getTransactionFees().getFees()), MathContext.DECIMAL128).toPlainString();
            }

            // Example: order 1000 plus insurance 5 minus coupons 20 gives totalNeeds 985.
            totalNeeds = new BigDecimal(payOrder.getOrderAmount()).add(new BigDecimal(insurance_fee_str), MathContext.DECIMAL128).subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString();
            // Restarts from the user's uncapped choice. With a balance of 1200 the applied balance
            // is capped to 985, the card pays 0 and the card rows hide. With a balance of 300 the
            // card pays 685 and the card rows show.
            pre_use_balance = chosen_balance;
            if (Double.valueOf(pre_use_balance) >= Double.valueOf(totalNeeds)) {
                pre_use_balance = totalNeeds;
                bankCardAmountUp = 0;
                setNeedCard(false);
            } else {
                bankCardAmountUp = new BigDecimal(totalNeeds).subtract(new BigDecimal(pre_use_balance), MathContext.DECIMAL128).doubleValue();
                setNeedCard(true);
            }
            tvAvailablePoints.setText(StringUtils.formatAmount(pre_use_balance));
            if (selectedCard == null || TextUtils.isEmpty(selectedCard.getBankCardNo())) {
                tvCardName.setText("添加银行卡");
                shouldAddCard = true;
            } else {
                // Valid card numbers are shown as bank name plus the last four digits; otherwise
                // only the bank name is shown.
                if (!StringUtils.isInvalidCardNo(selectedCard.getBankCardNo())) {
                    tvCardName.setText(selectedCard.getBankName() + "（尾号" + selectedCard.getBankCardNo().substring(selectedCard.getBankCardNo().length() - 4) + "）");
                } else {
                    tvCardName.setText(selectedCard.getBankName());
                }
                shouldAddCard = false;
            }
            // The shown order amount is allMoney for fuel cards, the intent's total for loan
            // repayments, and the order amount plus insurance for any other order.
            if (isFuelCard) {
                tvOrderAmount.setText(allMoney + "");
            } else if (isLoanRepay) {
                tvOrderAmount.setText(repayAllAmount);
            } else {
                tvOrderAmount.setText(StringUtils.formatAmount(new BigDecimal(payOrder.getOrderAmount()).add(new BigDecimal(insurance_fee_str), MathContext.DECIMAL128).toPlainString()));
            }
            tvCardPay.setText(StringUtils.formatAmount(String.valueOf(bankCardAmountUp)));
            tv_expect_benifit_date.setText(payOrder.getIncomeDay());
            tv_expect_benifit_date.setVisibility(View.VISIBLE);
            rlCoupon.setVisibility(View.VISIBLE);
            tv_usable_coupons.setText(str_usable_coupon);
            //拼接优惠金额和首月费用和到账时间
            if (isFuelCard) {
                tvFuelCardMsg.setText("油卡充值优惠金额" + iMoney + "元，首月" + defaultMoney + "元，当天购买后1小时内到账");
                tvFuelCardMsg.setVisibility(View.VISIBLE);
            }

            if (isLoanRepay) {
                tvFuelCardMsg.setText(loanRepayMsg);
                tvFuelCardMsg.setVisibility(View.VISIBLE);
            }

            // For free goods the coupon row is hidden and the server's address, if any, fills
            // addressId; with no address the add-address row is shown instead.
            if (isFreeGoods) {
                rlCoupon.setVisibility(View.GONE);
                PayOrder.AddressEntity _Entity = payOrder.getAddress();
                if (_Entity != null) {
                    pay_noaddress_rel.setVisibility(View.GONE);
                    pay_address_rel.setVisibility(View.VISIBLE);
                    addressId = _Entity.getId();
                    pay_address_namephone.setText(_Entity.getReceiverName() + "   " + _Entity.getReceiverMobile());
                    pay_address_info.setText(_Entity.getReceiverCity() + _Entity.getReceiverAddress());
                } else {
                    pay_noaddress_rel.setVisibility(View.VISIBLE);
                    pay_address_rel.setVisibility(View.GONE);
                }
            }

            if (isLoanRepay) {
                rlCoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A result other than RESULT_OK leaves all selections unchanged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_CHOOSEPAYWAY:
                // A returned card is shown with its last four digits; setData is not rerun here,
                // so the amounts stay as they were.
                if (data != null) {
                    selectedCard = data.getParcelableExtra(MyCardActivity.SELECTED_CARD);
                    tvCardName.setText(selectedCard.getBankName() + "（尾号" + selectedCard.getBankCardNo().substring(selectedCard.getBankCardNo().length() - 4) + "）");
                } else {
                    tvCardName.setText("请选择银行卡");
                }
                break;
            case REQUESTCODE_PICKCOUPONS:
                // Coupon totals are rebuilt from scratch for the returned list, so removed coupons
                // no longer count.
                if (data != null) {
                    couponValue = "0";
                    tasteCouponValue = "0";
                    couponIds = "";
                    selectedCoupons = data.getParcelableArrayListExtra("com.sollelia.sollelia.Data_Set");
                    if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
                        str_usable_coupon = "已选" + selectedCoupons.size() + "张";
                        tv_coupon_effect.setVisibility(View.VISIBLE);
                        StringBuilder couponIdBuilder = new StringBuilder();
                        StringBuilder couponEffectBuilder = new StringBuilder();
                        // The picker must return a couponRate string that parses as a number; a
                        // positive rate adds a yield line to the effect text.
                        if (Double.parseDouble(data.getStringExtra("couponRate")) > 0) {
                            couponEffectBuilder.append("收益增加" + data.getStringExtra("couponRate") + "%  ");
                        }
                        for (Coupon coupon : selectedCoupons) {
                            couponIdBuilder.append(coupon.getId() + ",");
                            if ("COUPONS_DISCOUNT".equalsIgnoreCase(coupon.getCouponType())) {
                                // Discount and reduced coupons both add to couponValue, and the
                                // effect text shows the running sum each time. Example: coupons of
                                // 10 and 5 give the texts 10 then 15, with couponValue ending at
                                // 15.
                                couponValue = new BigDecimal(couponValue).add(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128).toPlainString();
                                couponEffectBuilder.append("抵扣支付金额" + couponValue + "元  ");
                            }
                            if ("COUPONS_REDUCED".equalsIgnoreCase(coupon.getCouponType())) {
                                couponValue = new BigDecimal(couponValue).add(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128).toPlainString();
                                couponEffectBuilder.append("抵扣支付金额" + couponValue + "元  ");
                            }
                            if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(coupon.getCouponType())) {
                                // Experience coupons add only to tasteCouponValue, truncated to
                                // two decimals; they do not lower totalNeeds.
                                tasteCouponValue = new BigDecimal(tasteCouponValue).add(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                                couponEffectBuilder.append("使用体验金" + tasteCouponValue + "元  ");
                            }
                        }
                        // Called after the sums are final so that totalNeeds subtracts the new
                        // couponValue.
                        setData();
                        tv_coupon_effect.setText(couponEffectBuilder);
                        // Drops the trailing comma; the list is non-empty here, so the builder
                        // holds at least one comma. Example: "11,12," becomes "11,12".
                        couponIds = couponIdBuilder.toString().substring(0, couponIdBuilder.length() - 1);
                    } else {
                        // An empty selection restores the available-coupon label and zero
                        // deductions.
                        str_usable_coupon = payOrder.getCouponCount() + "张可用";
                        setData();
                        tv_coupon_effect.setVisibility(View.GONE);
                    }
                } else {
                    str_usable_coupon = payOrder.getCouponCount() + "张可用";
                    setData();
                    tv_coupon_effect.setVisibility(View.GONE);
                }
                tv_financing_amount.setText(StringUtils.formatAmount(tasteCouponValue) + "元");
                break;
            case REQUESTCODE_SAFE:
                if (data != null && data.hasExtra("join_status")) {
                    isBuyInsurance = data.getBooleanExtra("join_status", false);
                    setData();
                }
                break;

            case REQUESTCODE_BALANCE:
                // The edited balance becomes the user's choice, and setData caps it against
                // totalNeeds again.
                if (data != null && data.hasExtra("modified_balance")) {
                    pre_use_balance = data.getStringExtra("modified_balance");
                    chosen_balance = pre_use_balance;
                    setData();
                }
                break;
            case REQUESTCODE_ADDRESS:
                // A null address bean clears addressId, which blocks submission of free goods
                // until a new address is chosen.
                if (data != null) {
                    AddressBean addressBean = data.getParcelableExtra("addressBean");
                    if (addressBean != null) {
                        pay_noaddress_rel.setVisibility(View.GONE);
                        pay_address_rel.setVisibility(View.VISIBLE);
                        addressId = String.valueOf(addressBean.getId());
                        pay_address_namephone.setText(addressBean.getReceiverName() + "   " + addressBean.getReceiverMobile());
                        pay_address_info.setText(addressBean.getReceiverCity() + addressBean.getReceiverAddress());
                    } else {
                        pay_noaddress_rel.setVisibility(View.VISIBLE);
                        pay_address_rel.setVisibility(View.GONE);
                        addressId = null;
                    }
                }
                break;
        }
    }

    /**
     * Stores the flag read by submitOrder and shows or hides both bank card rows together.
     */
    private void setNeedCard(boolean needCard) {
        this.needCard = needCard;
        if (this.needCard) {
            rlCard.setVisibility(View.VISIBLE);
            rlCardPay.setVisibility(View.VISIBLE);
        } else {
            rlCard.setVisibility(View.GONE);
            rlCardPay.setVisibility(View.GONE);
        }
    }

}
