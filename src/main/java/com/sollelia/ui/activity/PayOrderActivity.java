/*
 * Shows a checkout page for buying a plan and turns the chosen card, coupons and auto-renew
 * setting into a payment request. onCreate reads a SubmitOrderInfo from the launching intent, and
 * setData fills the page from it: the amount left for the bank card decides whether a card row is
 * shown and whether needCard is set. Coupon and card choices come back through onActivityResult
 * and update the shared fields couponValue, couponIds, currentCard and needCard. The confirm
 * button sends a "getPayType" request, and requestSuccess then opens either a cashier page or a
 * password page. After the cashier returns, a "BuyPending" query is sent, and requestException
 * repeats it a bounded number of times.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Coupon;
import com.sollelia.bean.PlanDetail;
import com.sollelia.bean.SubmitOrderInfo;
import com.sollelia.bean.UserBindCard;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.SwitchButton;
import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BankIconLoader;
import unnamed.CloseReceiver;
import unnamed.CpBackReceiver;
import unnamed.BackListener;
import unnamed.EditTextUtil;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.InsuranceListener;
import unnamed.NetworkCallbacks;
import unnamed.NetworkCallbacks.RequestCallback;
import unnamed.ReceiverRegistrar;
import unnamed.ToastUtil;
import unnamed.StringUtils;

/**
 * The page sends its own requests and handles their results through RequestCallback, telling them
 * apart by the request-code string passed with each request.
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener, RequestCallback {
    private Intent intent;
    public PlanDetail plan_detail;
    /**
     * Bank card amount parsed once in setData. Later coupon handling compares against this
     * original value, not against the amount after a coupon.
     */
    private double bankCardAmount;
    public SubmitOrderInfo submitOrderInfo;
    private String payPassword;
    /**
     * selectedCard is the card last shown on the page, taken from the order or from ChoosePayWay.
     * currentCard is the card whose number and bank id are sent with the payment. currentCard
     * starts as an empty UserBindCard so the confirm checks can read it before any card is known.
     */
    private UserBindCard currentCard, selectedCard;
    private TextView tv_order_amount, tv_coupon_effect, tv_balance, tv_card_info, tv_usable_coupons,
            tv_card_pay_amount, tv_expect_benifit_date;
    private TextView tv_card_notice;
    private TextView tv_insurance;
    /**
     * URL returned by the cashier page, kept so failed "BuyPending" queries can be sent again.
     */
    private String requestURL;
    /**
     * Counts consecutive failed "BuyPending" queries and is reset to 0 when retrying stops.
     */
    private int retryTimes;

    private RelativeLayout rl_choose_pay_way, rl_pick_coupons, rl_continue_invest;
    private SwitchButton sb_switcher;
    private NetworkImageView niv_bank_icon;

    private BroadcastReceiver closeReceiver = new CloseReceiver(this);

    private BroadcastReceiver cpBackReceiver = new CpBackReceiver(this);

    /**
     * True while part of the order must be paid by card, which makes the confirm button require a
     * bank name.
     */
    private boolean needCard;
    private CheckBox cb_agreements;
    private ArrayList<Coupon> selectedCoupons;
    private final static int REQUESTCODE_CHOOSEPAYWAY = 0;
    private final static int REQESTCODE_YIBAOPAY = 1;
    private final static int REQUESTCODE_PICKCOUPONS = 2;
    /**
     * True when the order carries no bound card, so tapping the payment row opens the add-card
     * page instead of the card chooser.
     */
    private boolean shouldAddCard;
    private View v_should_dismiss_divider_1, v_should_dismiss_divider_2, v_divider_continue_invest;

    /**
     * Comma-joined ids of the selected coupons, sent unchanged with the pay request.
     */
    private String couponIds = "";
    /**
     * Deduction amount as a decimal string. It starts at "0" so BigDecimal and Double parsing work
     * before any coupon is picked.
     */
    private String couponValue = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pay_order_plan);
        // Empty placeholder so currentCard.getBankName() can be called on confirm even when the
        // order has no card.
        currentCard = new UserBindCard();
        setTitle("支付订单");
        setLeftButton(R.drawable.selector_title_back, null, new BackListener(this));

        // Assumed until setData finds a zero or negative card amount.
        needCard = true;
        intent = getIntent();
        // When this extra is missing, setData does nothing and the page keeps its layout defaults.
        submitOrderInfo = intent.getParcelableExtra("submitOrderInfo");
        if (null != submitOrderInfo) {
            selectedCard = submitOrderInfo.getUserBindCardVo();
        }
        niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
        rl_choose_pay_way = (RelativeLayout) findViewById(R.id.rl_choose_pay_way);
        rl_pick_coupons = (RelativeLayout) findViewById(R.id.rl_pick_coupons);
        rl_continue_invest = (RelativeLayout) findViewById(R.id.rl_continue_invest);
        tv_order_amount = (TextView) findViewById(R.id.tv_order_amount);
        tv_coupon_effect = (TextView) findViewById(R.id.tv_coupon_effect);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_card_info = (TextView) findViewById(R.id.tv_card_info);
        tv_usable_coupons = (TextView) findViewById(R.id.tv_usable_coupons);
        tv_card_pay_amount = (TextView) findViewById(R.id.tv_card_pay_amount);
        tv_expect_benifit_date = (TextView) findViewById(R.id.tv_expect_benifit_date);
        tv_card_notice = (TextView) findViewById(R.id.tv_limit);
        TextView policyXs = (TextView) findViewById(R.id.tv_xs_policy);
        TextView policyLd = (TextView) findViewById(R.id.tv_ld_policy);
        TextView intentConfirm = (TextView) findViewById(R.id.tv_intent_confirm);
        cb_agreements = (CheckBox) findViewById(R.id.cb_agreements);
        sb_switcher = (SwitchButton) findViewById(R.id.sb_switcher);
        Button confirmButton = (Button) findViewById(R.id.bt_confirm);
        v_should_dismiss_divider_1 = findViewById(R.id.v_should_dismiss_divider_1);
        v_should_dismiss_divider_2 = findViewById(R.id.v_should_dismiss_divider_2);
        v_divider_continue_invest = findViewById(R.id.v_divider_continue_invest);

        // 保险设置
        tv_insurance = (TextView) findViewById(R.id.tv_insurance);
        tv_insurance.setText(SolleLiaApplication.sunShineDesp);
        tv_insurance.setOnClickListener(new InsuranceListener(this));
        // 设置按钮监听
        confirmButton.setOnClickListener(this);
        policyXs.setOnClickListener(this);
        policyLd.setOnClickListener(this);
        intentConfirm.setOnClickListener(this);
        rl_choose_pay_way.setOnClickListener(this);
        rl_pick_coupons.setOnClickListener(this);

        // Both receivers are registered once with the application context and released in onDestroy.
        ReceiverRegistrar.registerCouponBackReceiver(getApplicationContext(), cpBackReceiver);
        ReceiverRegistrar.registerCloseReceiver(getApplicationContext(), closeReceiver);

        // Runs after every view is bound, because setData writes to most of them.
        setData();
    }

    /**
     * Copies submitOrderInfo into the views. It is also called again from requestSuccess with a
     * freshly parsed order, so every branch sets both the visible and the hidden state instead of
     * assuming defaults.
     */
    private void setData() {
        if (null != submitOrderInfo) {
            // Parses as a double. A card amount of "0" or below means the whole order is covered
            // without a card.
            bankCardAmount = Double.parseDouble(submitOrderInfo.getBankCardAmount());
            if (bankCardAmount <= 0) {
                // With no card payment, the balance line shows the full order amount.
                tv_balance.setText(StringUtils.formatAmount(submitOrderInfo.getOrderAmount()));
                rl_choose_pay_way.setVisibility(View.GONE);
                tv_card_pay_amount.setVisibility(View.GONE);
                v_should_dismiss_divider_1.setVisibility(View.GONE);
                v_should_dismiss_divider_2.setVisibility(View.GONE);
                needCard = false;
            } else {
                needCard = true;
                // Grouping is turned off so a value such as 12345.6 is not written with a
                // separator before StringUtils.formatAmount formats it.
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                tv_balance.setText(StringUtils.formatAmount(nf.format(Double.parseDouble(submitOrderInfo.getAvailablePoints()))));
            }

            // 设置自动续投功能
            if (submitOrderInfo.isExpireContinueButStatus()) {
                rl_continue_invest.setVisibility(View.VISIBLE);
                v_divider_continue_invest.setVisibility(View.VISIBLE);
                // 默认打开自动续投功能
                sb_switcher.setChecked(true);
            } else {
                rl_continue_invest.setVisibility(View.GONE);
                v_divider_continue_invest.setVisibility(View.GONE);
                sb_switcher.setChecked(false);
            }

            // No bound card: the payment row becomes an "add bank card" prompt with no icon or
            // limit text.
            if (null == selectedCard) {
                niv_bank_icon.setVisibility(View.GONE);
                tv_card_notice.setVisibility(View.GONE);
                tv_card_info.setText("添加银行卡");
                shouldAddCard = true;
            } else {
                BankIconLoader.load(getApplicationContext(), selectedCard.getBankName(), null, niv_bank_icon);
                if (!StringUtils.isEmpty(selectedCard.getCardNumber())) {
                    // Shows the bank name followed by the last four characters of the card number
                    // in full-width brackets.
                    tv_card_info.setText(selectedCard.getBankName() + "（尾号" + selectedCard.getCardNumber().substring(selectedCard.getCardNumber().length() - 4) + "）");
                } else {
                    tv_card_info.setText(selectedCard.getBankName());
                }
                tv_card_notice.setVisibility(View.VISIBLE);
                tv_card_notice.setText(selectedCard.getLimitdesc());
                shouldAddCard = false;
                // The order's card becomes the one submitted unless ChoosePayWay later returns
                // another.
                currentCard = selectedCard;
            }

            // 计划购买的产品数据实体
            plan_detail = (PlanDetail) intent.getSerializableExtra("plan_detail");
            tv_order_amount.setText(StringUtils.formatAmount(submitOrderInfo.getOrderAmount()));
            tv_expect_benifit_date.setText(submitOrderInfo.getIncomeDay());
            // Card payment minus the current coupon value, which is "0" on first display. For
            // example, "100.00" minus "0" gives "100.00", because BigDecimal subtraction keeps the
            // larger scale.
            tv_card_pay_amount.setText("银行卡支付 " + StringUtils.formatAmount(
                    new BigDecimal(submitOrderInfo.getBankCardAmount()).subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString()) + "元");
            tv_expect_benifit_date.setVisibility(View.VISIBLE);

            // 判断是否可以用券
            if (null != submitOrderInfo.getCouponCount() && Integer.parseInt(submitOrderInfo.getCouponCount()) > 0) {
                rl_pick_coupons.setVisibility(View.VISIBLE);
                tv_usable_coupons.setText(submitOrderInfo.getCouponCount() + "张可用");
            } else {
                rl_pick_coupons.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != selectedCard) {
            BankIconLoader.load(getApplicationContext(), selectedCard.getBankName(), null, niv_bank_icon);
            if (!StringUtils.isEmpty(selectedCard.getCardNumber())) {
                tv_card_info.setText(selectedCard.getBankName() + "（尾号" + selectedCard.getCardNumber().substring(selectedCard.getCardNumber().length() - 4) + "）");
            } else {
                tv_card_info.setText(selectedCard.getBankName());
            }
            tv_card_notice.setVisibility(View.VISIBLE);
            tv_card_notice.setText(selectedCard.getLimitdesc());
            shouldAddCard = false;
            currentCard = selectedCard;
        } else {
            // With no selected card, only the icon is hidden. The text set by setData or
            // onActivityResult stays.
            niv_bank_icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the two receivers registered in onCreate through the same application context.
        ReceiverRegistrar.unregister(getApplicationContext(), cpBackReceiver);
        ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.bt_confirm:
                // The bank-name check only matters when a card payment is still needed, so orders
                // fully covered by balance or coupons can go ahead without a card.
                if (needCard && StringUtils.isEmpty(currentCard.getBankName())) {
                    EditTextUtil.showMessage(this, "请选择银行卡");
                    break;
                }

                if (null == currentCard) {
                    ToastUtil.show(this, "请选择银行卡");
                    break;
                }

                // The agreements box must be ticked before anything is sent.
                if (!cb_agreements.isChecked()) {
                    ToastUtil.show(this, "请查看并勾选协议");
                    break;
                }

                // Sends the auto-renew flag as "true" or "false", the order amount, and the card
                // amount after the coupon, floored at "0". For example, card "100.00" with coupon
                // "20" sends "80.00", while a coupon of "120" sends "0". Plan id, card number,
                // bank id and coupon data are sent too. The reply comes back under "getPayType".
                HttpRequest.requestPayType(this, this, ApiConfig.BASE_URL + "product/plan/payType", sb_switcher.isChecked() + "",
                        submitOrderInfo.getOrderAmount(),
                        Double.parseDouble(submitOrderInfo.getBankCardAmount()) > Double.parseDouble(couponValue) ?
                        new BigDecimal(submitOrderInfo.getBankCardAmount()).subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString()
                         : "0",
                        plan_detail.getId(), currentCard.getCardNumber(), couponIds, couponValue, currentCard.getBankId(), "getPayType");

                break;
            case R.id.tv_forget_pay_password:
                intent = new Intent(PayOrderActivity.this, GetPayPasswordGetcodeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_choose_pay_way:
                // Without a card, this opens the add-card page without waiting for a result.
                // Otherwise the chooser gets the current card number and returns a card under
                // REQUESTCODE_CHOOSEPAYWAY.
                if (shouldAddCard) {
                    startActivity(new Intent(getApplicationContext(), AddCardForXS.class));
                } else {
                    intent = new Intent(getApplicationContext(), ChoosePayWay.class);
                    intent.putExtra("selectedCardNumber", selectedCard.getCardNumber());
                    startActivityForResult(intent, REQUESTCODE_CHOOSEPAYWAY);
                }
                break;
            case R.id.rl_pick_coupons:
                // Sends the plan id, the order amount and any coupons already chosen, so the
                // picker can start from the current selection.
                intent = new Intent(PayOrderActivity.this, PickCoupons.class);
                intent.putExtra("planId", plan_detail.getId());
                if (null != submitOrderInfo) {
                    intent.putExtra("amount", submitOrderInfo.getOrderAmount());
                }
                if (null != selectedCoupons && !selectedCoupons.isEmpty()) {
                    intent.putParcelableArrayListExtra(SolleLiaApplication.selectedCouponsKey, selectedCoupons);
                }
                startActivityForResult(intent, REQUESTCODE_PICKCOUPONS);
                break;
            case R.id.tv_xs_policy:
                // The policy and confirmation links all open WebViewActivity and differ only by
                // the numeric "type" extra and the ids they pass.
                intent = new Intent(PayOrderActivity.this, WebViewActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("id", plan_detail.getId());
                startActivity(intent);
                break;
            case R.id.tv_ld_policy:
                intent = new Intent(PayOrderActivity.this, WebViewActivity.class);
                intent.putExtra("type", 11);
                startActivity(intent);
                break;
            case R.id.tv_intent_confirm:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 12);
                intent.putExtra("financeId", plan_detail.getId());
                intent.putExtra("joinAmount", submitOrderInfo.getOrderAmount());
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so backing out of a child page leaves the
        // coupons and card unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_PICKCOUPONS:
                    if (null != data) {
                        // Resets the coupon state before reading the new selection, so an empty
                        // selection drops the earlier deduction and ids.
                        couponValue = "0";
                        couponIds = "";
                        selectedCoupons = data.getParcelableArrayListExtra(SolleLiaApplication.selectedCouponsKey);
                        if (null != selectedCoupons && !selectedCoupons.isEmpty()) {
                            tv_usable_coupons.setText("已选" + selectedCoupons.size() + "张");
                            tv_coupon_effect.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder();
                            StringBuilder selectedSb = new StringBuilder();

                            // 收益加息
                            if (Double.parseDouble(data.getStringExtra("couponRate")) > 0) {
                                selectedSb.append("收益增加" + data.getStringExtra("couponRate") + "%  ");
                            }

                            // Collects every coupon id with a trailing comma. Only coupons whose
                            // type is "抵扣券" set couponValue, and a later one replaces the value of
                            // an earlier one.
                            for (Coupon coupon : selectedCoupons) {
                                sb.append(coupon.getId() + ",");
                                if ("抵扣券".equalsIgnoreCase(coupon.getCouponType())) {
                                    couponValue = coupon.getCouponValue();
                                    selectedSb.append("抵扣支付金额" + couponValue + "元");
                                }
                            }

                            // 抵扣金额不小于银行卡支付金额时无需银行卡
                            if (Double.parseDouble(submitOrderInfo.getBankCardAmount()) <= Double.parseDouble(couponValue)) {
                                rl_choose_pay_way.setVisibility(View.GONE);
                                tv_card_pay_amount.setVisibility(View.GONE);
                                v_should_dismiss_divider_1.setVisibility(View.GONE);
                                v_should_dismiss_divider_2.setVisibility(View.GONE);
                                needCard = false;
                                // 奖励金
                                if (bankCardAmount > 0) {
                                    tv_balance.setText(StringUtils.formatAmount(
                                            new BigDecimal(submitOrderInfo.getAvailablePoints())
                                                    .add(new BigDecimal(submitOrderInfo.getBankCardAmount()), MathContext.DECIMAL128)
                                                    .subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString()));
                                } else {
                                    tv_balance.setText(StringUtils.formatAmount(
                                            new BigDecimal(submitOrderInfo.getOrderAmount())
                                                    .add(new BigDecimal(submitOrderInfo.getBankCardAmount()), MathContext.DECIMAL128)
                                                    .subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString()));
                                }
                            } else {
                                rl_choose_pay_way.setVisibility(View.VISIBLE);
                                tv_card_pay_amount.setVisibility(View.VISIBLE);
                                v_should_dismiss_divider_1.setVisibility(View.VISIBLE);
                                v_should_dismiss_divider_2.setVisibility(View.VISIBLE);
                                needCard = true;
                                // 奖励金
                                NumberFormat nf = NumberFormat.getInstance();
                                nf.setGroupingUsed(false);
                                // When the card is still needed, the balance line goes back to the
                                // available points, and the card line shows the remaining card
                                // amount, floored at "0".
                                tv_balance.setText(StringUtils.formatAmount(nf.format(Double.parseDouble(submitOrderInfo.getAvailablePoints()))));

                                tv_card_pay_amount.setText("银行卡支付 " + StringUtils.formatAmount(Double.parseDouble(submitOrderInfo.getBankCardAmount()) > Double.parseDouble(couponValue) ?
                                        new BigDecimal(submitOrderInfo.getBankCardAmount()).subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString()
                                        : "0") + "元");
                            }

                            tv_coupon_effect.setText(selectedSb);
                            // Drops the trailing comma, so "12,15," becomes "12,15". This branch
                            // is reached only with a non-empty list, so there is always at least
                            // one character to strip.
                            couponIds = sb.toString().substring(0, sb.length() - 1);
                        } else {
                            // No coupons chosen: the layout goes back to what setData showed,
                            // choosing by the original card amount.
                            if (bankCardAmount > 0) {
                                rl_choose_pay_way.setVisibility(View.VISIBLE);
                                tv_card_pay_amount.setVisibility(View.VISIBLE);
                                v_should_dismiss_divider_1.setVisibility(View.VISIBLE);
                                v_should_dismiss_divider_2.setVisibility(View.VISIBLE);
                                needCard = true;
                                NumberFormat nf = NumberFormat.getInstance();
                                nf.setGroupingUsed(false);
                                tv_balance.setText(StringUtils.formatAmount(nf.format(Double.parseDouble(submitOrderInfo.getAvailablePoints()))));
                                tv_card_pay_amount.setText("银行卡支付 " + StringUtils.formatAmount(submitOrderInfo.getBankCardAmount()) + "元");
                            } else {
                                needCard = false;
                                tv_balance.setText(StringUtils.formatAmount(submitOrderInfo.getOrderAmount()));
                            }
                            tv_coupon_effect.setVisibility(View.GONE);
                            tv_usable_coupons.setText(submitOrderInfo.getCouponCount() + "张可用");
                        }
                    }
                    break;
                case REQUESTCODE_CHOOSEPAYWAY:
                    if (null != data) {
                        // The chosen card replaces both selectedCard and currentCard, because
                        // onStart has already run when this result arrives.
                        selectedCard = data.getParcelableExtra("selectedCard");
                        // The returned card is also the one submitted, so confirm uses its number
                        // and bank id.
                        currentCard = selectedCard;
                        BankIconLoader.load(getApplicationContext(), selectedCard.getBankName(), null, niv_bank_icon);
                        // Shows only the bank name here, without the last four digits. onStart
                        // adds them the next time the page starts.
                        tv_card_info.setText(selectedCard.getBankName());
                        tv_card_notice.setText(selectedCard.getLimitdesc());
                        tv_card_notice.setVisibility(View.VISIBLE);
                    } else {
                        // With no data, the card display is cleared and the user is prompted to
                        // choose a card. currentCard keeps its earlier value.
                        niv_bank_icon.setVisibility(View.GONE);
                        tv_card_info.setText("请选择银行卡");
                        tv_card_notice.setText("");
                        tv_card_notice.setVisibility(View.GONE);
                    }
                    break;
                case REQESTCODE_YIBAOPAY:
                    // Cleared first so that a missing URL later stops retries in requestException.
                    requestURL = "";
                    if (null != data && data.hasExtra("requestURL")) {
                        requestURL = data.getStringExtra("requestURL");
                        // Queries the payment result at the cashier's returned URL under
                        // "BuyPending", showing a progress message while it runs.
                        NetworkCallbacks request = new NetworkCallbacks(1, this,
                                this, data.getStringExtra("requestURL"),
                                "BuyPending", true, "正在查询结果...");
                        RequestQueueSingleton.getInstance(this).addRequest(request);
                    }
                    break;
            }
        }
    }

    @Override
    public void requestSuccess(JSONObject object, String requestCode) {
        if ("showOrderMoney".equalsIgnoreCase(requestCode)) {
            // Replaces the order with the parsed reply and redraws the whole page through setData.
            submitOrderInfo = SolleLiaApplication.from(getApplication()).parseObject(object, SubmitOrderInfo.class);
            selectedCard = submitOrderInfo.getUserBindCardVo();
            setData();
        }

        if ("getPayType".equalsIgnoreCase(requestCode)) {
            // 根据返回的支付方式分流到易宝或余额支付流程
            Intent intent = null;
            try {
                // The cashier page is used only when the order is not flagged for points purchase
                // and the server's payType is "CASHIER". It is opened for a result so the payment
                // can be checked afterwards.
                if (!Boolean.parseBoolean(submitOrderInfo.getAvailablePointBuy()) &&
                        ("CASHIER").equalsIgnoreCase(object.getJSONObject("data").getString("payType"))) {
                    intent = new Intent(PayOrderActivity.this, YiBaoPayActivity.class);
                    intent.putExtra("orderAmount", submitOrderInfo.getOrderAmount());
                    intent.putExtra("url", object.getJSONObject("data").getString("url"));
                    intent.putExtra("payChannel", object.getJSONObject("data").getString("payChannel"));
                    startActivityForResult(intent, REQESTCODE_YIBAOPAY);
                } else { // 余额支付，需要输入交易密码后发送请求
                    // Every other case goes to password entry, which gets the same values as the
                    // payType request, including the card amount after the coupon.
                    intent = new Intent(PayOrderActivity.this, InputPayPasswordActivity.class);
                    intent.putExtra("expireContinue", sb_switcher.isChecked() + "");
                    intent.putExtra("orderAmount", submitOrderInfo.getOrderAmount()); // 总数
                    intent.putExtra("bankCardAmount", Double.parseDouble(submitOrderInfo.getBankCardAmount()) > Double.parseDouble(couponValue) ?
                            new BigDecimal(submitOrderInfo.getBankCardAmount()).subtract(new BigDecimal(couponValue), MathContext.DECIMAL128).toPlainString()
                            : "0"); // 银行卡支付
                    intent.putExtra("planId", plan_detail.getId());
                    intent.putExtra("couponIds", couponIds);
                    intent.putExtra("couponValue", couponValue);
                    intent.putExtra("cardNumber", currentCard.getCardNumber());
                    intent.putExtra("bankId", currentCard.getBankId());

                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 付款请求成功，进入结果界面，并要关闭当前界面
        if ("BuyPending".equalsIgnoreCase(requestCode)) {
            try {
                // A confirmed purchase opens the result page with the plan name, amount, interest
                // and expected income, then closes this page.
                Intent intent = new Intent(PayOrderActivity.this, PaySuccessRemindActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("name", object.getJSONObject("data").getString("planName"));
                intent.putExtra("joinMoney", submitOrderInfo.getOrderAmount());
                intent.putExtra("interest", object.getJSONObject("data").getString("interest"));
                intent.putExtra("profitMoney", object.getJSONObject("data").getString("expectedIncome"));
                startActivity(intent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void requestException(int errorCode, JSONObject errorJSonObject, String requestCode) {
        if ("BuyPending".equalsIgnoreCase(requestCode)) {
            retryTimes++;
            // Stops after the ninth failure. retryTimes goes from 1 to 8 on the earlier failures,
            // so there are eight repeat queries after the first. Retrying also stops when no
            // result URL was stored. The counter is reset so a later payment starts from zero.
            if (retryTimes > 8 || StringUtils.isEmpty(requestURL)) {
                retryTimes = 0;
            } else {
                // Waits 1.5 seconds before queuing the same query again under the same request
                // code.
                SystemClock.sleep(1500);
                NetworkCallbacks request = new NetworkCallbacks(1, this,
                        this, requestURL,
                        "BuyPending", true, "正在查询结果...");
                RequestQueueSingleton.getInstance(this).addRequest(request);
            }
        }
    }
}
