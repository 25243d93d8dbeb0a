/*
 * Sets up a monthly house-loan or car-loan repayment plan. The "type" extra picks the product
 * endpoint and title. The product response supplies the server time, the card on file and the term
 * rules for the linked bar chart and radio group, and it also creates the day picker. Every change
 * of term, repayment day or monthly amount goes through calculateRate. That method rewrites the
 * upfront amount (pv), the total and the savings, which confirmMethod checks and passes to the
 * payment screen.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.HousePayment;
import com.sollelia.sollelia.model.bean.RepayCalDesc;
import com.sollelia.sollelia.model.bean.UserBindCard;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.RepayPlanDialog;
import com.sollelia.sollelia.ui.widget.pickerview.TimePickerView;
import com.sollelia.sollelia.ui.widget.selectableBarChart.ChartSelectListener;
import com.sollelia.sollelia.ui.widget.selectableBarChart.ChartView;
import com.sollelia.sollelia.ui.widget.selectableBarChart.OnRateSelectedListener;
import com.sollelia.sollelia.ui.widget.selectableBarChart.RadiobuttonGroup;
import com.sollelia.sollelia.util.BigDecimalUtil;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 还房贷、还车贷界面
 */
public class HouseRePaymentActivity extends BaseActivity {
    /**
     * Has scale 0 and is compared with equals in the detail-click handler. Because equals also
     * compares scale, it matches BigDecimal.ZERO but would not match a value like 0.00.
     */
    private static final BigDecimal ZERO = new BigDecimal(0);
    public static final String REPAY_CAR_LOAN = "REPAY_CAR_LOAN"; // 还车贷
    public static final String REPAY_HOUSE_LOAN = "REPAY_HOUSE_LOAN";  // 还房贷
    /**
     * Static, so every instance shares it. initView sets it per loan type, and it is used as the
     * suffix of analytics event names.
     */
    public static String eventName;
    @BindView(R.id.tv_repay_date)
    TextView mRepayDate;       // 还款日
    @BindView(R.id.radio_button_group)
    RadiobuttonGroup rbg;
    @BindView(R.id.chart_view)
    ChartView mBarChart;
    TimePickerView dayPicker;
    /**
     * Shifts the chosen repayment day back by this many days to get the execution date, so day 12
     * gives the 10th.
     */
    public final int EARLIER_DAYS = -2;
    @BindView(R.id.tv_repay_detail)
    TextView mRepayDetail;     // 查看还款详情
    @BindView(R.id.et_invest_amount)
    EditText mEditText;
    @BindView(R.id.tv_picker_day)
    TextView mTvPicker;
    @BindView(R.id.tv_card_info)
    TextView mCardInfo;
    @BindView(R.id.tv_repay_amount_desc)
    TextView mRepayAmountDesc;
    Calendar mPayCalendar = Calendar.getInstance();
    private Calendar tempCalendar=Calendar.getInstance();
    /**
     * mPeriod is the term in months from the selected chart rule. mPickerDay is the day of the
     * month, clamped to START_DAY..END_DAY once the product loads.
     */
    int mPeriod, mPickerDay;
    String mCardNo, mYearRate;  //银行卡号
    /**
     * Set from the amount field on each valid edit. On empty or non-positive input it is reset to
     * the BigDecimal.ZERO constant itself, which the reference comparisons in afterTextChanged and
     * calculateRate rely on.
     */
    private BigDecimal monthlyRepay = BigDecimal.ZERO; // 每月还款额度
    private BigDecimal allRepayAmount=BigDecimal.ZERO;  //还款总额
    /**
     * Amount due now, rounded to two decimals by calculateRate and sent to the payment screen as
     * orderAmount.
     */
    private BigDecimal pv=BigDecimal.ZERO;       //现值
    private Date mPayDate;
    private String mGoodsType; //商品类型
    private String netParam;
    private UserBindCard selectedCard;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Raw map reused for every analytics event. Each put overwrites the same two keys, so it
     * always holds the latest day and term.
     */
    HashMap pickerMap = new HashMap(); //清算日方案Map

    Date mCurrentDate; //系统当前日期
    /**
     * Whole days from the server time to the first execution date. calculateRate uses it as the
     * exponent of the daily discount factor.
     */
    int mFirstPeriodDays; //第一期的天数
    private SpannableString span;
    String mGoodsId;
    HousePayment housePayment;
    /**
     * Bounds of the day picker. Picker position 0 maps to day 3 and position 25 to day 28.
     */
    private final int START_DAY = 3;
    private final int END_DAY = 28;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_repayment;
    }


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        // Expects a "type" extra whenever extras exist, because a switch on a null String throws.
        // Any value other than the two constants leaves netParam and the title unset.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mGoodsType = getIntent().getStringExtra("type");
            switch (mGoodsType) {
                case REPAY_HOUSE_LOAN:
                    netParam = "loanrepay/product/houseloan";
                    setActionBarTitle("还房贷");
                    eventName = "还房贷";
                    break;
                case REPAY_CAR_LOAN:
                    setActionBarTitle("还车贷");
                    netParam = "loanrepay/product/carloan";
                    eventName = "还车贷";
                    break;
            }
        }
        // Uses integer division, so a 1080 px screen gives 1080/4*3 = 810 px.
        findViewById(R.id.iv_dot_line).setMinimumWidth(ScreenUtil.screenWidth / 4 * 3);
        initBarChart();
        //只允许输入数字
        mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        //文本改变监听
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimal places: "12.345" is cut to "12.34" and the cursor
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {  //小数位超过2位时截断
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) { //第一个是小数点
                    s = "0" + s;
                    mEditText.setText(s);
                    mEditText.setSelection(2);
                }
                // A leading zero followed by anything but "." collapses to "0", so "05" becomes
                // "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {  //起始位是0,非小数开头
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEditText.setText(s.subSequence(0, 1));
                        mEditText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before the product has loaded are ignored, so no calculation runs
                // without a rate and a term.
                if (housePayment != null) {
                    // Empty input, a trailing dot or a value of zero or less clears the summaries
                    // and resets monthlyRepay. The detail button then asks for an amount instead
                    // of querying.
                    if (StringUtils.isEmpty(s.toString())
                            || s.toString().endsWith(".")
                            || Double.parseDouble(s.toString()) <= 0) {
                        mRepayDetail.setText("暂无明细");
                        monthlyRepay = BigDecimal.ZERO;
                        mRepayAmountDesc.setText("");
                        return;
                    }
                    try {
                        BigDecimal newAmount = new BigDecimal(s.toString().trim());
                        monthlyRepay = newAmount;
                        mRepayAmountDesc.setVisibility(View.VISIBLE);
                        calculateRate(mYearRate, mPeriod, mFirstPeriodDays);
                        if (monthlyRepay == BigDecimal.ZERO) {
                            mRepayAmountDesc.setText("");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void requestInfo() {
        // The dialog is hidden again in both onAfter and onResponse.
        showWaitDialog("", false);
        NetManager.getInstance().cancelTag("lang");
        // 请求类型   url
        NetManager.get().url(AppConfig.baseUrl + netParam)
                .tag(this).build()
                // 处理返回结果
                .execute(new ResponseCallback(this) {
            @Override
            public void onAfter() {
                hideWaitDialog();
            }

            // Opens the card list with the current card preselected. The result arrives in
            // onActivityResult, which does not check request code 0.
            private void openCardSelector(View view) {
                Intent intent = new Intent(getApplicationContext(), MyCardActivity.class);
                intent.putExtra(MyCardActivity.SELECTED_CARD_NUMBER, mCardNo);
                intent.putExtra(MyCardActivity.CARD_LIST_TYPE, 3);
                startActivityForResult(intent, 0);
            }

            @Override
            public void onResponse(XsResponse response) {
                hideWaitDialog();
                if (response.isOk()) {
                    housePayment = new Gson()
                            .fromJson(response.getData(), new TypeToken<HousePayment>() {
                            }.getType());
                    // Without a bank name or card number it only shows a prompt and leaves mCardNo
                    // as it was. With no card, confirmMethod then stops at the bind-card toast.
                    if (TextUtils.isEmpty(housePayment.getBankName()) || TextUtils.isEmpty(housePayment.getBankCardNo())) {
                        mCardInfo.setText("去选择");
                    } else {
                        mCardNo = housePayment.getBankCardNo();
                        // Shows the bank name and the last four characters of the card number, so
                        // the number must be at least four characters long.
                        mCardInfo.setText(housePayment.getBankName() + "（尾号" +
                                housePayment.getBankCardNo()
                                        .substring(housePayment.getBankCardNo()
                                                .length() - 4) + "）");
                    }
                    mCardInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCardSelector(v);
                        }
                    });
                    // Server time, not the device clock, decides today's date, the default day and
                    // the first-period length.
                    mCurrentDate = new Date(housePayment.getSysTime());
                    mPickerDay = mCurrentDate.getDate();
                    // Each term selection stores the rate, term and goods id, logs the current day
                    // and term, hides the keyboard and recalculates with the stored first-period
                    // days.
                    updateChartData(new OnRateSelectedListener() {
                        @Override
                        public void onRateSelected(String repay_rate, int period, int goodsId) {
                            mPeriod = period;
                            mYearRate = repay_rate;
                            mGoodsId = String.valueOf(goodsId);
                            pickerMap.put("几号还", mPickerDay);
                            pickerMap.put("预还月数", mPeriod);  //预还月数
                            EventTracker.trackEvent(HouseRePaymentActivity.this, "发现-" + eventName, pickerMap);
                            closeKeyBoard();  //切换期数就就关闭键盘
                            calculateRate(mYearRate, mPeriod, mFirstPeriodDays);
                        }
                    }, housePayment.getProduct().getProductRuleVoList());
                    // initEvent creates dayPicker, so it must run before the setCurrentItem calls
                    // below.
                    initEvent();
                    // Today's day of the month becomes the default when it lies in 3..28. On the
                    // 30th the default becomes the 3rd at index 0; on the 15th it is index 12.
                    if (mPickerDay > END_DAY || mPickerDay < START_DAY) {
                        mPickerDay = START_DAY;
                        dayPicker.setCurrentItem(0);
                    } else {
                        dayPicker.setCurrentItem(mPickerDay - START_DAY);
                    }

                    // First execution date is the chosen day of this month minus two days, moved
                    // one month later if already past. Today the 10th with day 5: the 3rd has
                    // passed, so next month's 3rd. With day 12 the 10th equals now and is not
                    // after it, so zero days.
                    mPayCalendar.setTime(mCurrentDate);
                    mPayCalendar.set(Calendar.DATE, mPickerDay);
                    mPayCalendar.add(Calendar.DATE, EARLIER_DAYS);
                    if (mCurrentDate.after(mPayCalendar.getTime())) {
                        mPayCalendar.add(Calendar.MONTH, 1);
                    }
                    // The millisecond difference is truncated to whole days by integer division.
                    mFirstPeriodDays = (int) ((mPayCalendar.getTimeInMillis() - mCurrentDate.getTime())
                            / (1000 * 3600 * 24));

                    calculateRate(mYearRate, mPeriod, mFirstPeriodDays);
                    mRepayDate.setText("每月" + mPayCalendar.get(Calendar.DATE) + "日20:00前汇款到银行卡,"
                            + sdf.format(mPayCalendar.getTime()) + "执行第一期");
                }
            }

        });
    }

    /**
     * Has no body; the card row opens the selector through the listener set in requestInfo's
     * response.
     */
    @OnClick(R.id.tv_card_info)
    public void switchCard() {

    }

    //初始化事件监听
    final void initEvent() {
        // Created only after the product response, which is also when the ll_day row gets its
        // click handler, so the picker exists before it can be opened.
        dayPicker = new TimePickerView(this);
        dayPicker.setCyclic(false);
        dayPicker.setRange(START_DAY, END_DAY);
        dayPicker.setOnDayPickedListener(new TimePickerView.DayPickedListener() {
            @Override
            public void onDayPicked(int position) {
                // Positions map linearly onto days: position 0 is the 3rd and position 25 the
                // 28th.
                mPickerDay = position + START_DAY;
                pickerMap.put("几号还", mPickerDay);
                pickerMap.put("预还月数", mPeriod);  //预还月数
                EventTracker.trackEvent(HouseRePaymentActivity.this, "发现-" + eventName, pickerMap);
                // Repeats the first-date derivation from requestInfo, so a new day changes both
                // the shown date and the discount days before recalculating.
                mPayCalendar.setTime(mCurrentDate);
                mPayCalendar.set(Calendar.DATE, mPickerDay);
                mPayCalendar.add(Calendar.DATE, EARLIER_DAYS);
                if (mCurrentDate.after(mPayCalendar.getTime())) {
                    mPayCalendar.add(Calendar.MONTH, 1);
                }
                mFirstPeriodDays = (int) ((mPayCalendar.getTimeInMillis() - mCurrentDate.getTime()) / (1000 * 3600 * 24));
                mRepayDate.setText("每月" + mPayCalendar.get(Calendar.DATE) + "日20:00前汇款到银行卡,"
                        + sdf.format(mPayCalendar.getTime()) + "执行第一期");
                calculateRate(mYearRate, mPeriod, mFirstPeriodDays);
            }
        });
        findViewById(R.id.ll_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(v);
            }
        });
        mRepayDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // equals matches only the reset value ZERO (not 0.00), so the server is never
                // asked about a plan with no amount.
                if (monthlyRepay.equals(ZERO)) {
                    Toast.makeText(HouseRePaymentActivity.this, "请输入每月还贷金额后查看", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server builds the plan from goods id, monthly amount and repayment day. The
                // returned list is shown in a RepayPlanDialog.
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("goodsId", mGoodsId);
                paramsMap.put("periodAmt", String.valueOf(monthlyRepay));
                paramsMap.put("repayDay", mPickerDay + "");
                String params = new Gson().toJson(paramsMap);
                showWaitDialog("");
                NetManager.getInstance().cancelTag("lang");
                NetManager.postString()
                        .url(AppConfig.baseUrl + "loanrepay/booking/calcInvest")
                        .content(params).tag(this).build()
                        .execute(new ResponseCallback(HouseRePaymentActivity.this) {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(XsResponse response) {
                        if (response.isOk()) {
                            RepayCalDesc repayCalDesc = new Gson()
                                    .fromJson(response.getData(),
                                            new TypeToken<RepayCalDesc>() {
                                            }.getType());
                            RepayPlanDialog dialog = new RepayPlanDialog(HouseRePaymentActivity.this);
                            dialog.setData((ArrayList) repayCalDesc
                                    .getRepayPlanList());
                            dialog.show();
                        }
                    }
                });
            }
        });
    }

    //日期点击事件
    final void onDayClick(View view) {
        closeKeyBoard();
        // Syncs the wheel to the current day before showing it, using index = day - 3.
        dayPicker.setCurrentItem(mPickerDay - START_DAY);
        dayPicker.show();
    }

    @Override
    public void initData() {
        requestInfo();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the card list returns no data, so the shown card and mCardNo stay unchanged.
        if (data==null){return;}
        selectedCard = data.getParcelableExtra(MyCardActivity.SELECTED_CARD);
        mCardNo = selectedCard.getBankCardNo();
        mCardInfo.setText(selectedCard.getBankName() + "（尾号" +
                selectedCard.getBankCardNo()
                        .substring(selectedCard.getBankCardNo()
                                .length() - 4) + "）");
    }

    private void initBarChart() {
        rbg = (RadiobuttonGroup) findViewById(R.id.radio_button_group);
        mBarChart = (ChartView) findViewById(R.id.chart_view);
        // One listener shared by both widgets: type 1 moves the chart's selected position and type
        // 2 selects the group's item, so either widget can drive the other.
        ChartSelectListener listener = new ChartSelectListener() {
            @Override
            public void onItemSelected(int position, int type) {
                switch (type) {
                    case 1: //条目选中事件
                        mBarChart.setmPosition(position);
                        break;
                    case 2: //按钮事件
                        rbg.selectItem(position);
                        break;
                    default:
                        break;
                }
            }
        };
        mBarChart.setListener(listener);
        rbg.setListener(listener);
    }

    /**
     * 更新期数bar chart数据
     */
    public void updateChartData(OnRateSelectedListener onRateSelectedListener,
                                List<HousePayment.ProductEntity.ProductRuleVoListEntity> list) {
        // The selection listener is attached before the data is set, so any selection raised while
        // loading the rules reaches it.
        rbg.setSelectedListener(onRateSelectedListener);
        rbg.setData(list);
        mBarChart.setData(list);
    }


    /**
     * 计算现值等
     * 参数:  年化(%)、期数、第一期天数
     * 返回: 现值、还款总额、节省部分
     */
    final void calculateRate(String repay_rate, int period, int firstPeriodDays) {
        final int zhouqi = 12;//计息周期
        // Monthly rate is the annual percent divided by 100 and by 12, so "6" gives 0.005.
        // repay_rate must be a numeric string.
        BigDecimal zhouqi_rate = BigDecimalUtil.divide(BigDecimalUtil.divide(new BigDecimal(repay_rate), new BigDecimal(100)), new BigDecimal(12));
        // Converts the monthly rate to a daily one as (1+monthly)^(12/365) - 1, the rate that
        // compounds to the monthly rate over 365/12 days.
        Double month_rate = Math.pow(1 + zhouqi_rate.doubleValue(), BigDecimalUtil.divide(new BigDecimal(zhouqi), new BigDecimal(365)).doubleValue()) - 1;
        // P/r, the factor of the present-value formula for a stream of equal monthly payments.
        BigDecimal zaoshu = BigDecimalUtil.divide(monthlyRepay, zhouqi_rate);
        // (1+r)^(n-1) discounts the n-1 payments that follow the first one.
        BigDecimal zeir1 = new BigDecimal(Math.pow(zhouqi_rate.doubleValue()+1.0,period - 1));//注意这里要进行转换
        // Discount factor over the days until the first execution date.
        BigDecimal erzp = new BigDecimal(Math.pow(1 + month_rate, firstPeriodDays));
        // pv = (P/r·(1 − (1+r)^−(n−1)) + P) / (1+d)^days, with the first payment made on the
        // execution date. Example: P 1000, rate "6", n 3, 0 days gives 200000×(1 − 1/1.010025) +
        // 1000 ≈ 2985.10.
        pv = zaoshu.multiply(new BigDecimal(1).subtract(BigDecimalUtil.divide(new BigDecimal(1), zeir1))).add(monthlyRepay)
                .divide(erzp, 2, RoundingMode.HALF_UP);
        // Uses the field mPeriod rather than the parameter; callers pass mPeriod anyway. In the
        // example the total is 3000 and the savings about 14.90.
        allRepayAmount=monthlyRepay.multiply(new BigDecimal(mPeriod));
        String str = mPeriod + "个月还款,共还贷款";
        String str1 = allRepayAmount + "元";
        String str2 = ",需加入" + pv + "元";
        String str3 = ",节省" + allRepayAmount.subtract(pv) + "元";
        SpannableString s = new SpannableString(str + str1 + str2 + str3);
        //横线、颜色
        s.setSpan(new StrikethroughSpan(), str.length(), str.length() + str1.length() - 1, Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F39")), str.length() + str1.length() + 4,
                str.length() + str1.length() + str2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F39")), str.length() + str1.length() + str2.length() + 3,
                str.length() + str1.length() + str2.length() + str3.length()
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRepayAmountDesc.setText(s);

        // Reference comparison: the formula line is written only when monthlyRepay is not the
        // reset constant.
        if (monthlyRepay != BigDecimal.ZERO)
        {mRepayDetail.setText(monthlyRepay + "元/月*" + mPeriod + "个月=" + allRepayAmount + "元");}
        int day = mPickerDay;
        mTvPicker.setText("每月" + day + "号");
    }

    @OnClick(R.id.btn_confirm)
    public void confirmMethod() {
        if  (housePayment == null||housePayment.getProduct()==null) {
            return;
        }
        if (TextUtils.isEmpty(mCardNo)) {
            EventTracker.showToast("请先绑定银行卡");
            return;
        }
        String amount_edit = mEditText.getText().toString();
        // Checks run in order and the first failure shows a toast. The amount is compared as a
        // float against the minimum and maximum, then must divide by buyerMultiple: with multiple
        // 100, 250 leaves 50 and is rejected.
        if (TextUtils.isEmpty(amount_edit)) {
            EventTracker.showToast("请输入每月加入金额");
        } else if (Float.parseFloat(amount_edit) < Float
                .parseFloat(housePayment.getProduct().getMonthlyMinDeductAmount())) {
            EventTracker.showToast("最低投资金额" + housePayment.getProduct().getMonthlyMinDeductAmount() + "元");
        } else if (Float.parseFloat(amount_edit) > Float
                .parseFloat(housePayment.getProduct().getMonthlyMaxDeductAmount())) {
            EventTracker.showToast("单笔限额" + housePayment.getProduct().getMonthlyMaxDeductAmount() + "元");
        } else if (new BigDecimal(amount_edit)
                .remainder(new BigDecimal(housePayment.getProduct().getBuyerMultiple())).doubleValue() != 0) {
            EventTracker.showToast("投资金额应为" + housePayment.getProduct().getBuyerMultiple() +
                    "的整数倍");
        } else {
            EventTracker.trackEvent(this, "发现-" + eventName + "点击立即加入");
            // 支付参数
            HashMap<String, String> jsonParamsMap = new HashMap<>();
            // periodAmt comes from monthlyRepay, which afterTextChanged keeps in step with the
            // amount field.
            jsonParamsMap.put("repayDay", String.valueOf(mPickerDay));
            jsonParamsMap.put("periodAmt", String.valueOf(monthlyRepay));
            jsonParamsMap.put("repayBankCard", mCardNo);
            // 跳转参数
            Intent i = new Intent(HouseRePaymentActivity.this, PayOrderActivity.class);
            i.putExtra("main_process_activity", HouseRePaymentActivity.class.getName());
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("goodsId", mGoodsId);
            paramsMap.put("goodsType", housePayment.getGoodsType());
            // pv is charged now as the order amount, the savings travel as couponAmount and the
            // plain total as allAmount.
            paramsMap.put("orderAmount", String.valueOf(pv));
            i.putExtra("couponAmount", String.valueOf(allRepayAmount.subtract(pv)));
            i.putExtra("allAmount", String.valueOf(allRepayAmount));
            i.putExtra("jsonParams_map", jsonParamsMap);
            // 发送底部信息还款情况
            i.putExtra("loanRepayMsg", mRepayAmountDesc.getText().toString());
            i.putExtra("type", 6);
            i.putExtra("params_map", paramsMap);
            HouseRePaymentActivity.this.startActivity(i);
        }
    }

    final void closeKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view's window, if some view holds focus.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_loan_repay_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.loan_repay_detail) {
            //跳转到产品详情
            Intent i = new Intent(this, ProductDescActivity.class);
            i.putExtra("goodsType", mGoodsType);
            // NEW_TASK with CLEAR_TOP lets an existing product-detail activity above it in the
            // stack be reused instead of stacking a new one.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

}
