/*
 * Shows a payment calendar: a CalendarView, a narrow ViewPager of month labels kept in step with
 * it, day and month totals, and a list of entries for the chosen day. initView picks a start day
 * from a saved string or the device clock. It asks the view model for that day's details and for
 * payment dates over a five-month window, and observes both LiveData results. Moving forward a
 * month, from either the pager or the calendar, extends the window by another five months.
 * suppressEvent stops each widget's move from echoing back into the other. Tapping a day reloads
 * the details for that day.
 */
package com.sollelia.sollelia.module.product.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseListParseListener;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.autosize.utils.AutoSizeUtils;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.paymentcalendar.PaymentPagerAdapter;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentPaymentCalendarBinding;
import com.sollelia.sollelia.module.product.model.CalendarPaymentInfo;
import com.sollelia.sollelia.module.product.viewmodel.PaymentCalendarViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 回款日历页面
 */
public class PaymentCalendarFragment extends BaseFragment<ProductFragmentPaymentCalendarBinding, PaymentCalendarViewModel>
        implements BaseListParseListener, CalendarView.OnMonthChangeListener, CalendarView.OnDateSelectedListener {

    /**
     * Pager position at the previous onPageSelected, compared with the new one to tell a forward
     * swipe from a backward one.
     */
    private int lastPage;
    /**
     * Year and month shown by both the pager and the calendar; onPageSelected and onMonthChange
     * move them by one month per step.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * Echo guard shared by onPageSelected and onMonthChange. The listener that starts a move sets
     * it false before moving the other widget, and the other widget's listener then only sets it
     * back to true instead of moving again.
     */
    private boolean suppressEvent = true;

    /**
     * Grows with every paymentDates result and is never cleared; the whole list goes to the
     * calendar each time.
     */
    private List<Calendar> schemeDates = new ArrayList<>();
    private PaymentPagerAdapter pagerAdapter;
    private String selectedDate;
    CalendarView calendarView;
    /**
     * End of the last requested payment-date window and start of the next one; each
     * loadPaymentRange call moves it forward five months.
     */
    private String rangeDate;

    @Override
    protected void initView() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String currentDate = SpUtil.getDefaultString("currentDateString", "");//获取保存的时间，若为空则获取本地的时间
            currentDate = TextUtils.isEmpty(currentDate) ? TimeUtils.millis2String("yyyy-MM-dd", System.currentTimeMillis()) : currentDate;
            // Parsing and formatting again normalises the string to yyyy-MM-dd; if parsing throws,
            // the catch only prints it and selectedDate and rangeDate stay null.
            long currentMills = dateFormat.parse(currentDate).getTime();
            selectedDate = dateFormat.format(currentMills);
            rangeDate = selectedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewModel.setParseListener(this);


        // Clipping is off so rows can scroll through the 20dp top and bottom padding instead of
        // being cut at its edge.
        mViewDataBinding.recyclerView.setClipToPadding(false);
        mViewDataBinding.recyclerView.setClipChildren(false);
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(getContext(), 20), 0, ViewUtils.dp2px(getContext(), 20));
        ViewUtils.setRecyclerViewManager(getActivity(), mViewDataBinding.recyclerView);


        mViewModel.liveData.observe(this, this::showPaymentInfo);

        calendarView = mViewDataBinding.calendarView;

        mViewModel.paymentDates.observe(this, this::markSchemeDates);
        calendarView.setCurrentDate(selectedDate);
        loadPaymentsForDate(selectedDate);

        initPager();

        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        curDay = calendarView.getCurDay();
        // Limits the calendar to the span from the day it currently shows to the end of year 2100.
        calendarView.setRange(curYear, curMonth, curDay, 2100, 12, 31);
        //请求当前范围之后5个月的日期
        loadPaymentRange();
    }

    private void showPaymentInfo(CalendarPaymentInfo paymentInfo) {
        // Amount strings are shown as received, except that a bare "0" is replaced with "0.00";
        // the empty hint shows when the day's list is null or empty.
        mViewDataBinding.checkedDayPayment.setText(paymentInfo.getTodayAmount());
        mViewDataBinding.checkedMonthPayment.setText(paymentInfo.getMonthAmount());
        if (TextUtils.equals("0", paymentInfo.getTodayAmount())) {
            mViewDataBinding.checkedDayPayment.setText("0.00");
        }
        if (TextUtils.equals("0", paymentInfo.getMonthAmount())) {
            mViewDataBinding.checkedMonthPayment.setText("0.00");
        }
        if (paymentInfo.getCalendars() == null || paymentInfo.getCalendars().isEmpty()) {
            mViewDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    private void markSchemeDates(List list) {
        for (int i = 0; i < list.size(); i++) {
            // java.util.Date counts years from 1900 and months from 0, so getYear() 100 with
            // getMonth() 2 becomes year 2000, month 3; every element is cast to Date.
            Calendar calendar = createScheme(((Date) list.get(i)).getYear() + 1900, ((Date) list.get(i)).getMonth() + 1, ((Date) list.get(i)).getDate(), Color.parseColor("#FC5250"), "回款日期");
            schemeDates.add(calendar);
        }
        calendarView.setSchemeDate(schemeDates);
    }

    private void initPager() {
        // The wrapper is disabled, and its touches are passed to vpMonth, so swipes anywhere on it
        // drive the narrow month pager.
        mViewDataBinding.rlVp.setEnabled(false);//禁止滑动
        //触碰事件传给ViewPager滑动
        mViewDataBinding.rlVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mViewDataBinding.vpMonth.dispatchTouchEvent(motionEvent);
            }
        });
        mViewDataBinding.vpMonth.setOffscreenPageLimit(5);
        mViewDataBinding.vpMonth.getLayoutParams().width = AutoSizeUtils.dp2px(getContext(), 65);
        // The calendar's month is passed zero-based, so month 3 reaches the adapter as 2.
        pagerAdapter = new PaymentPagerAdapter(getContext(), calendarView.getCurMonth() - 1, calendarView.getCurYear());
        mViewDataBinding.vpMonth.setAdapter(pagerAdapter);
        mViewDataBinding.vpMonth.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The selected label turns white and its neighbours grey; an exception from
                    // any of these lookups is printed, so the month logic below still runs.
                    pagerAdapter.getPageView(position).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    pagerAdapter.getPageView(position + 1).setTextColor(ContextCompat.getColor(getContext(), R.color.black_666E7B));
                    pagerAdapter.getPageView(position - 1).setTextColor(ContextCompat.getColor(getContext(), R.color.black_666E7B));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (suppressEvent) {
                    suppressEvent = false;
                    // Example: a swipe from page 2 to 3 while curMonth is 12 sets curMonth to 1,
                    // raises curYear and extends the window. The calendar then scrolls to day 1 of
                    // that month, and onMonthChange sees the guard false and only resets it.
                    if (position > lastPage) {
                        if (curMonth == 12) {
                            curMonth = 1;
                            curYear++;
                        } else {
                            curMonth++;
                        }
                        //请求后续月份的数据
                        loadPaymentRange();
                    } else {
                        if (curMonth == 1) {
                            curMonth = 12;
                            curYear--;
                        } else {
                            curMonth--;
                        }
                    }
                    calendarView.scrollToCalendar(curYear, curMonth, 1, true);
                } else {
                    // This selection came from onMonthChange moving the pager, so the guard is
                    // only re-armed.
                    suppressEvent = true;
                }
                lastPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewDataBinding.vpMonth.setCurrentItem(0);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnDateSelectedListener(this);
    }

    /**
     * Requests payment dates from the old rangeDate to five months later, then stores that end as
     * the next start, so successive calls ask for windows that share a boundary day. Calendar.add
     * keeps the day within the target month, so the 31st plus five months, landing in a 30-day
     * month, becomes the 30th.
     */
    private void loadPaymentRange() {
        String rangeEnd = rangeDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(rangeEnd);
            java.util.Calendar instance = java.util.Calendar.getInstance();
            instance.setTime(date);
            instance.add(java.util.Calendar.MONTH, 5);
            rangeDate = format.format(instance.getTime());
            mViewModel.loadPaymentDates(rangeEnd, rangeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void loadPaymentsForDate(String date) {
        mViewModel.reload(date);
    }

    private boolean isLaterMonth(int year, int month, int year1, int month1) {
        // True only when the second year and month come later; for example (Y, 12) against (Y+1,
        // 1) is true through year1 > year, and the same month gives false.
        return year1 > year || (year1 == year && month1 > month);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The year label changes on every call, including calls the guard skips.
        mViewDataBinding.tvYear.setText(year + "年");
        if (suppressEvent) {
            // Only a month other than curMonth, within one year of curYear, counts. The pager then
            // steps one page in the same direction, moving forward also extends the window, and
            // curYear and curMonth take the calendar's values.
            if (month != curMonth && Math.abs(year - curYear) <= 1) {
                suppressEvent = false;
                if (isLaterMonth(curYear, curMonth, year, month)) {
                    loadPaymentRange();
                    mViewDataBinding.vpMonth.setCurrentItem(mViewDataBinding.vpMonth.getCurrentItem() + 1);
                } else {
                    mViewDataBinding.vpMonth.setCurrentItem(mViewDataBinding.vpMonth.getCurrentItem() - 1);
                }
                curYear = year;
                curMonth = month;
            }
        } else {
            // This change came from onPageSelected scrolling the calendar, so the guard is only
            // reset.
            suppressEvent = true;
        }
    }


    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // isClick is not checked, so every selection, tapped or not, reloads the details for that
        // day.
        curDay = calendar.getDay();
        mViewModel.reload(formatDate(calendar));
    }

    public String formatDate(Calendar calendar) {
        // The Date constructor takes the year minus 1900 and a zero-based month; for example month
        // 3, day 5 becomes Date(..., 2, 5) and formats as "...-03-05".
        Date date = new Date(calendar.getYear() - 1900, calendar.getMonth() - 1, calendar.getDay());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    private Calendar createScheme(int year, int month, int day, int color, String text) {
        // The colour and text passed in become the mark the calendar draws on that day.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_fragment_payment_calendar;
    }

    @Override
    protected Class<PaymentCalendarViewModel> getViewModelClass() {
        return PaymentCalendarViewModel.class;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // A new adapter is built on each call.
        return new PaymentCalendarAdapter();
    }

    @Override
    public void initAdapter(final BaseQuickAdapter adapter) {
        adapter.bindToRecyclerView(mViewDataBinding.recyclerView);
        // Scrolling to the end of the list asks the view model for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mViewModel.loadMore();
            }
        }, mViewDataBinding.recyclerView);
    }

    @Override
    public List parseList(XsBaseResponse result) {
        return null;
    }

    @Override
    public int parseTotalPage(XsBaseResponse result) {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams(int reloadTime, int pageSize) {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * One row per CalendarsEntity, showing its name, repaid amount and unpaid amount.
     */
    public static class PaymentCalendarAdapter extends BaseQuickAdapter<CalendarPaymentInfo.CalendarsEntity, BaseViewHolder> {

        public PaymentCalendarAdapter() {
            super(R.layout.product_item_calendar_payment_info);
        }

        @Override
        protected void convert(BaseViewHolder holder, CalendarPaymentInfo.CalendarsEntity calendarsEntity) {
            bindEntry(holder, calendarsEntity);
        }

        /**
         * This method is protected, so a subclass can change how a row is bound while convert
         * stays the same.
         */
        protected void bindEntry(BaseViewHolder holder, CalendarPaymentInfo.CalendarsEntity item) {
            holder.setText(R.id.project_name, item.getName())
                    .setText(R.id.pay_money, item.getRepayAmount())
                    .setText(R.id.remainder_money, item.getUnrepayAmount());
        }
    }

}
