/*
 * Shows one daily-bonus order's details and a month calendar of its daily join records, and lets
 * the user pay for a pending day from that calendar. onResume requests the order detail; each
 * delivery runs bindOrder, and the first one also fixes the calendar's selectable range and
 * agreement status. Each month change requests join records in windows that step back two months
 * at a time from currentDate. The results accumulate as coloured calendar marks. Tapping a pending
 * mark exposes a pay button, and a payment marked "Refresh" recolours that day in place through
 * applyMakeUpResult.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.OnConfirmListener;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.pager.SpecialMakeUpPayPager;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityDailyBonusOrderBinding;
import com.sollelia.sollelia.module.product.model.DailyBonusOrderBean;
import com.sollelia.sollelia.module.product.model.DailyBonusPlanJoinBean;
import com.sollelia.sollelia.module.product.viewmodel.DailyBonusOrderViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情及每日加入记录日历
 */
public class DailyBonusOrderActivity extends BaseActivity<ProductActivityDailyBonusOrderBinding, DailyBonusOrderViewModel> implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {
    private String signId;
    /**
     * End date of the next join-record request. It starts as the stored or current day, is clamped
     * to exitDate, and after each response becomes the day before the window just loaded.
     */
    private String currentDate;
    private String signTime;
    private String exitDate;
    /**
     * Set in onDateSelected from the selected mark's colour and passed by the pay button as the
     * goodsId argument of checkRiskAndPay.
     */
    private String schemeColor;
    /**
     * Read from the first order detail only. Value 2 allows the pay button on pending days; value
     * 5 hides the active layout and blocks the lend-detail page.
     */
    private int agreementStatus;

    private List<DailyBonusPlanJoinBean> joinBeans = new ArrayList<>();
    /**
     * Every mark loaded so far. The whole list is handed to the calendar on each response, so
     * earlier windows stay visible.
     */
    private List<com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar> schemeDates = new ArrayList<>();

    private DailyBonusOrderBean orderBean;
    /**
     * Guards the one-time range setup, so reloads from onResume only refresh the text fields.
     */
    private boolean dateRangeSet;
    private String selectedDate;
    /**
     * signCalendar and endCalendar bound the selectable range and decide when the previous or next
     * month label is blanked.
     */
    private Calendar signCalendar;
    private Calendar endCalendar;
    private RemindDialog dialog;
    /**
     * Computed before each request and copied into currentDate when that response arrives, so the
     * following request continues just before the loaded window.
     */
    private String dayBeforeStartDate;
    private String otherAmount = "";
    private CalendarView calendarView;
    private int prevMonth;
    private int nextMonth;
    private int loanCount;
    /**
     * The day last chosen in the calendar; applyMakeUpResult edits this object after a payment.
     */
    private com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar selectedCalendar;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_daily_bonus_order;
    }

    @Override
    protected Class<DailyBonusOrderViewModel> getViewModelClass() {
        return DailyBonusOrderViewModel.class;
    }

    @Override
    protected void initView() {
        // signId starts from the launch parameters so onResume can request the detail;
        // refreshOrderView later overwrites it with the id from the loaded order.
        signId = (String) getParamsMap().get("signId");
        String title = (String) getParamsMap().get("title");
        mTitleBar.setTitleBar(title);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // A stored date string takes priority over the device clock; an empty value falls back
            // to today in the same yyyy-MM-dd form. If parsing fails, both dates stay null.
            String currentDateString = SpUtil.getDefaultString("currentDateString", "");

            Date currentDate = format.parse(TextUtils.isEmpty(currentDateString) ? TimeUtils.millis2String("yyyy-MM-dd", System.currentTimeMillis()) : currentDateString);
            selectedDate = format.format(currentDate);
            this.currentDate = format.format(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendarView = mViewDataBinding.calendarView;
        mViewDataBinding.setClickListener(this);
        // The listeners are attached after the current date is set; onMonthChange ignores calls
        // until an order has arrived.
        calendarView.setCurrentDate(selectedDate);
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnMonthChangeListener(this);

        // Both observers run on the main thread tied to this activity's lifecycle: order details
        // refresh the header, and join lists add calendar marks.
        mViewModel.liveData.observe(this, this::bindOrder);
        mViewModel.planJoinList.observe(this, this::showJoinPlans);
    }

    private void bindOrder(DailyBonusOrderBean orderBean) {
        this.orderBean = orderBean;
        refreshOrderView();
    }

    private void showJoinPlans(List<DailyBonusPlanJoinBean> beans) {
        // This swap must happen before the next month change, because loadDailyRecords uses
        // currentDate as the end of its next window.
        currentDate = dayBeforeStartDate;
        // Each window lies earlier than the ones before it, so it is inserted at the front to keep
        // the list ordered.
        joinBeans.addAll(0, beans);
        for (DailyBonusPlanJoinBean bean : beans) {
            schemeDates.add(toCalendarScheme(bean));
        }

        calendarView.setSchemeDate(schemeDates);
    }

    private void refreshOrderView() {
        // The range is built once, from the sign time up to an end that is either the selected day
        // or exitDate.
        if (!dateRangeSet) {
            signTime = orderBean.getSignTime();
            exitDate = orderBean.getExitDate();
            agreementStatus = orderBean.getAgreementStatus();

            Calendar startDate = TimeUtils.getCalendar(signTime);
            Calendar endDate = TimeUtils.getCalendar(exitDate);
            Calendar temp = TimeUtils.getCalendar(selectedDate);

            signCalendar = startDate;
            // The end is chosen by this comparison: a result of 1 takes the selected day, and any
            // other result takes exitDate.
            if (TimeUtils.compareDate(selectedDate, exitDate) == 1) {
                endCalendar = temp;
            } else {
                endCalendar = endDate;
            }

            // If the end falls before the sign date, no range is set, and the calendar keeps its
            // default limits.
            if (endCalendar.compareTo(signCalendar) >= 0) {
                calendarView.setRange(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH));
            }

            dateRangeSet = true;
        }

        // Replaces the launch-parameter id, so later requests and pages use the order's own id.
        signId = String.valueOf(orderBean.getSignId());
        mViewDataBinding.tvJoinedDays.setText(Html.fromHtml(orderBean.getJoinedDays()));

        mViewDataBinding.tvSignId.setText(signId);
        mViewDataBinding.tvAuthAmount.setText(StringUtils.addCommaToMoney(orderBean.getAuthAmount()) + "元");
        mViewDataBinding.tvJoinedAmount.setText(StringUtils.addCommaToMoney(orderBean.getJoinedAmount()) + "元");
        mViewDataBinding.tvInterest.setText(StringUtils.addCommaToMoney(orderBean.getInterest()) + "元");
        mViewDataBinding.tvRate.setText(orderBean.getRate());
        mViewDataBinding.tvExitType.setText(orderBean.getExitType());
        loanCount = orderBean.getLoanCount();
        mViewDataBinding.tvLoanCount.setText(orderBean.getLoanCount() + "笔");
        mViewDataBinding.tvRemark.setText(StringUtils.isEmpty(orderBean.getRemark()) ? "未添加" : orderBean.getRemark());
        mViewDataBinding.tvSignTime.setText(orderBean.getSignTime());
        mViewDataBinding.tvExitDate.setText(orderBean.getExitDate());
        mViewDataBinding.tvBottomDesc.setText(Html.fromHtml(orderBean.getBottomDesc()));

        // Status 5 hides the active section and relabels the date as the exit time. Any other
        // status shows it as the project due date.
        if (agreementStatus == 5) {
            mViewDataBinding.layoutActive.setVisibility(View.GONE);
            mViewDataBinding.tvExitDateLabel.setText("退出时间");
        } else {
            mViewDataBinding.layoutActive.setVisibility(View.VISIBLE);
            mViewDataBinding.tvExitDateLabel.setText("项目到期日");
        }
    }

    private void loadDailyRecords() {
        // With this result against signTime, no request is made, which stops paging once windows
        // reach past the sign date.
        if (!TextUtils.isEmpty(signTime) && TimeUtils.compareDate(currentDate, signTime) == 1) {
            return;
        }

        // Keeps the window from running beyond the exit date.
        if (!TextUtils.isEmpty(exitDate) && TimeUtils.compareDate(currentDate, exitDate) == -1) {
            currentDate = exitDate;
        }
        String requestDate = currentDate;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date currentDate = format.parse(requestDate);
            Calendar temp = Calendar.getInstance();
            temp.setTime(currentDate);
            // Two months back gives the window start. Calendar clamps the day when the target
            // month is shorter: day 15 of month 5 yields day 15 of month 3 through day 15 of month
            // 5.
            temp.add(Calendar.MONTH, -2);

            String startDate = format.format(temp.getTime());
            // One day earlier becomes the next window's end, day 14 of month 3 in that example, so
            // windows do not overlap.
            temp.add(Calendar.DAY_OF_MONTH, -1);
            dayBeforeStartDate = format.format(temp.getTime());
            HashMap<String, String> params = new HashMap<>();
            params.put("agreementId", signId);
            params.put("startDate", startDate);
            params.put("endDate", requestDate);
            // The response arrives through planJoinList and is handled by showJoinPlans. A parse
            // failure only prints the trace and sends nothing.
            mViewModel.loadSignPlanList(params);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar toCalendarScheme(DailyBonusPlanJoinBean bean) {
        com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar scheme = new com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar();
        Calendar calendar = TimeUtils.getCalendar(bean.getPlanJoinDate());
        scheme.setYear(calendar.get(Calendar.YEAR));
        // java.util.Calendar months are zero-based, while the calendar widget takes months from 1
        // to 12.
        scheme.setMonth(calendar.get(Calendar.MONTH) + 1);
        scheme.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Statuses 1, 2 and 3 each get their own colour, and any other status gets a fourth.
        // applyMakeUpResult reuses the colours of statuses 2 and 3.
        switch (bean.getStatus()) {
            case 1:
                scheme.setSchemeColor(Color.parseColor("#B6B6B6"));
                break;
            case 2:
                scheme.setSchemeColor(Color.parseColor("#F36424"));
                break;
            case 3:
                scheme.setSchemeColor(Color.parseColor("#566BF1"));
                break;
            default:
                scheme.setSchemeColor(Color.parseColor("#333B48"));
                break;
        }
        scheme.setScheme(bean.getCalendarWord());

        // onDateSelected and applyMakeUpResult read these two entries back by index 0 and 1, so
        // their order must stay as written.
        com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme addScheme = new com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme(bean.getStatus(), bean.getSignId(), bean.getStatusDesc(), bean.getJoinAmount());
        scheme.addScheme(addScheme);
        com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme svr = new com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme(bean.getStatus(), bean.getSignId(), bean.getPlanJoinDate(), bean.getCurrentDate());
        scheme.addScheme(svr);
        return scheme;

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_sel_add_number) {
            // Sends the colour and amount stored by the last onDateSelected. otherAmount is an
            // empty string until a pending day has been picked.
            checkRiskAndPay(schemeColor, otherAmount);
        } else if (view.getId() == R.id.iv_sel_que) {
            if (orderBean != null) {
                showTipDialog("补加说明", orderBean.getAddIntruction());
            }
        } else if (view.getId() == R.id.iv_right_cumulative_que) {
            if (orderBean != null) {
                showTipDialog("累计利息", orderBean.getInterestIntruction());
            }
        } else if (view.getId() == R.id.rl_purchasing_contract) {
            if (orderBean != null) {
                ViewUtils.toH5Activity(getBaseActivity(), "购买协议", orderBean.getAgreementUrl());
            }
        } else if (view.getId() == R.id.rl_lend_detail) {
            if (orderBean == null) {
                return;
            }
            // These guards are checked in order: finished agreement, then no loans yet, and only
            // then is the lend list opened.
            if (agreementStatus == 5) {
                ToastHelper.showText("出借已结束");
                return;
            }

            if (loanCount <= 0) {
                ToastHelper.showText("委托进行中");
            } else {
                HashMap<String, Object> param = new HashMap<>(3);
                param.put("orderType", "DAILY_GOLD");
                param.put("orderId", signId);
                startActivity("com.sollelia.sollelia.module.product.activity.LendDetailListActivity", param, false, "lean_type_daily_bonus");
            }
        } else if (view.getId() == R.id.rl_remarks) {
            if (null == orderBean) {
                return;
            }
            HashMap<String, Object> param = new HashMap<>(3);
            param.put("orderType", "DAILY_GOLD");
            param.put("goodsId", signId);
            param.put("remark", orderBean.getRemark());
            startActivity("com.sollelia.sollelia.module.product.activity.OrderRemarkActivity", param);
        }
    }

    /**
     * 处理补加\今日加入 结果
     */
    private void applyMakeUpResult() {
        // Only marks built by toCalendarScheme carry two entries; any other selected day is left
        // as it is.
        if (selectedCalendar != null && selectedCalendar.getSchemes() != null && selectedCalendar.getSchemes().size() > 1) {
            com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme scheme = selectedCalendar.getSchemes().get(0);
            com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme scheme1 = selectedCalendar.getSchemes().get(1);
            com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar cl = selectedCalendar;

            // The toast wording depends on whether the mark's word is 今; both wordings report the
            // amount held in the first entry.
            if ("今".equals(cl.getScheme())) {
                ToastHelper.showText(selectedCalendar.getMonth() + "月" + selectedCalendar.getDay() + "日成功入金" + scheme.getOther() + "元");
            } else {
                ToastHelper.showText(selectedCalendar.getMonth() + "月" + selectedCalendar.getDay() + "日成功补加" + scheme.getOther() + "元");
            }

            //1为待补加
            if (scheme.getType() == 1) {
                // A pending day becomes status 2 or 3 by the same test onDateSelected uses to pick
                // its button text. The colour and text then match what a fresh load with that
                // status would show.
                if (scheme1.getScheme() != null && scheme1.getScheme().equals(scheme1.getOther())) {
                    cl.setSchemeColor(Color.parseColor("#F36424"));
                    cl.getSchemes().get(0).setType(2);
                    cl.getSchemes().get(0).setScheme("加入" + cl.getSchemes().get(0).getOther() + "元");
                } else {
                    cl.setSchemeColor(Color.parseColor("#566BF1"));
                    cl.getSchemes().get(0).setType(3);
                    cl.getSchemes().get(0).setScheme("补加" + cl.getSchemes().get(0).getOther() + "元");
                }

            }
            //更新日历选中色块
            calendarView.updateSchemeDate(selectedCalendar, cl);

        }
    }

    private void checkRiskAndPay(String goodsId, String amount) {

        // The pay popup opens only once the risk check confirms with the selected amount.
        mViewModel.requestRiskCheck(amount, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                PagerPopupHelper helper = new PagerPopupHelper(DailyBonusOrderActivity.this, new SpecialMakeUpPayPager(DailyBonusOrderActivity.this));
                // The popup reports results through this listener; only the string Refresh closes
                // it and updates the day.
                helper.setPagerListener(data -> handlePayResult(helper, data));

                HashMap<String, Object> param = new HashMap<>();
                param.put("goodsId", goodsId);
                param.put("goodsType", "DAILY_GOLD");
                // The order amount is sent empty, while the risk check above used the selected
                // amount.
                param.put("orderAmount", "");
                helper.showWithInfo(param);
            }

            private void handlePayResult(PagerPopupHelper helper, Object data) {
                if (data instanceof String) {
                    String result = (String) data;
                    if ("Refresh".equals(result)) {
                        helper.dismiss();
                        applyMakeUpResult();
                    }
                }
            }
        });
    }

    private void showTipDialog(String title, String content) {
        // One dialog is created lazily and reused, so repeated taps only change its text.
        if (dialog == null) {
            dialog = new RemindDialog(getBaseActivity());
        }

        dialog.setNickMode(true).setTitleVisibility(View.GONE)
                .setDesc(content).show();
    }

    @Override
    public void onMonthChange(int year, int month) {
        mViewDataBinding.tvCurrentMonth.setText(year + "年" + month + "月");
        if (orderBean != null) {

            // Wraps at the year's ends: month 1 shows 12 and 2, and month 12 shows 11 and 1.
            if (month == 1) {
                prevMonth = 12;
                nextMonth = month + 1;
            } else if (month == 12) {
                prevMonth = month - 1;
                nextMonth = 1;
            } else {
                prevMonth = month - 1;
                nextMonth = month + 1;
            }
            // Blanks the previous label on the sign month and the next label on the end month, the
            // edges of the range set in refreshOrderView.
            if (signCalendar.get(Calendar.YEAR) == year && signCalendar.get(Calendar.MONTH) + 1 == month) {
                mViewDataBinding.tvPrevMonth.setText("");
            } else {
                mViewDataBinding.tvPrevMonth.setText(prevMonth + "月");
            }

            if (endCalendar.get(Calendar.YEAR) == year && endCalendar.get(Calendar.MONTH) + 1 == month) {
                mViewDataBinding.tvNextMonth.setText("");
            } else {
                mViewDataBinding.tvNextMonth.setText(nextMonth + "月");
            }

            // Each month change, including returning to a month already seen, requests the next
            // earlier two-month window from currentDate.
            loadDailyRecords();
        }
    }

    @Override
    public void onDateSelected(com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar calendar, boolean isClick) {
        selectedCalendar = calendar;
        mViewDataBinding.tvSelectedDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        if (calendar.hasScheme() && calendar.getSchemes() != null && calendar.getSchemes().size() > 1) {
            com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme scheme = calendar.getSchemes().get(0);
            com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar.Scheme scheme1 = calendar.getSchemes().get(1);
            mViewDataBinding.tvSelectedScheme.setText(scheme.getScheme());
            //1代表待补加
            if (scheme.getType() == 1 && agreementStatus == 2) {
                // A pending day on an agreement with status 2 gets a visible pay button; every
                // other case hides the button but keeps its space with INVISIBLE.
                mViewDataBinding.tvSelAddNumber.setVisibility(View.VISIBLE);
                schemeColor = "" + scheme.getShcemeColor();
                otherAmount = "" + scheme.getOther();
                //加入
                if (scheme1.getScheme() != null && scheme1.getScheme().equals(scheme1.getOther())) {
                    // When the second entry's two values match, the button reads as today's join
                    // with no help icon; otherwise it reads as a make-up with the help icon shown.
                    mViewDataBinding.tvSelAddNumber.setText("今日加入" + scheme.getOther() + "元");
                    mViewDataBinding.ivSelQue.setVisibility(View.GONE);
                } else {
                    mViewDataBinding.tvSelAddNumber.setText("补加" + scheme.getOther() + "元");
                    mViewDataBinding.ivSelQue.setVisibility(View.VISIBLE);
                }
            } else {
                mViewDataBinding.tvSelAddNumber.setVisibility(View.INVISIBLE);
                mViewDataBinding.ivSelQue.setVisibility(View.GONE);
            }

        } else {
            mViewDataBinding.tvSelectedScheme.setText("");
            mViewDataBinding.tvSelAddNumber.setVisibility(View.INVISIBLE);
            mViewDataBinding.ivSelQue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the header reflects any change made on the pages opened from
        // here.
        mViewModel.loadOrderDetail(signId);
    }
}
