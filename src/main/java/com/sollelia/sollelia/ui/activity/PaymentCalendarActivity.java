/*
 * Shows a repayment calendar: a one-week calendar strip, a swipeable pager of month labels, and a
 * paged list of repayment records for the chosen day, with day and month totals. Dates with
 * repayments come from the calendar endpoint in five-month windows and are highlighted. Records
 * come from the detail endpoint ten at a time, and pulling up loads the next page. The calendar
 * and the month pager move each other. monthPagerCtrlFlag is cleared around any move the code
 * makes itself, so the pager's listener does not move the calendar or request data a second time.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.CalendarPaymentInfo;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CalendarInfoAdapter;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.RefreshLayout;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.BetterViewPager;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.CalendarDay;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.CalendarMode;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.MaterialCalendarView;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.OnDateChangedListener;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.OnMonthChangedListener;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.decorator.HighlightDecorator;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaymentCalendarActivity extends BaseActivity {
    @BindView(R.id.calendarView)
    MaterialCalendarView widget;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.vp_month)
    BetterViewPager mMonthViewPager;
    @BindView(R.id.ll_vp)
    AutoLinearLayout mMonthViewLayout;
    @BindView(R.id.empty_view)
    View emptyview;
    @BindView(R.id.swipe_layout)
    RefreshLayout swipe_layout;
    @BindView(R.id.checked_day_payment)
    TextView checked_day_payment;
    @BindView(R.id.checked_month_payment)
    TextView checked_month_payment;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.iv_arrow)
    ImageView arrow;
    /**
     * The 1-based page that the next detail request will fetch. Picking a date resets it to 1, and
     * each successful response moves it up by one.
     */
    int pageNum = 1;
    private UserManager sp;
    private CalendarInfoAdapter adapter;
    /**
     * While this is false, onPageSelected only records the position and does not move the
     * calendar. It is cleared just before the code calls setCurrentItem itself and set again just
     * after.
     */
    private boolean monthPagerCtrlFlag = true;
    /**
     * The server's date, used as the calendar's minimum date and as pager position 0's month.
     */
    private CalendarDay nowDate;
    private CalendarDay mClickDate;
    View footerLayout;//列表加载动画
    private TextView textMore;//更多
    private ProgressBar progressBar;
    View header;//listview头部
    private int month;
    CalendarDay firstDayOfWeek;
    private List<Integer> monthItems;
    /**
     * The pager position seen last, so a swipe can be turned into a signed count of months.
     */
    private int mPosition;
    /**
     * The 0-based month the pager shows now, in the same scale as CalendarDay.getMonth().
     */
    private int monthOfViewPager;
    /**
     * The start of the next highlight window; each requestMonthInfo call moves it five months
     * ahead.
     */
    private CalendarDay dateParam;
    private List<CalendarDay> calendarList;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        sp = UserManager.getInstance(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Expects the server date as yyyy-MM-dd. If parsing fails, these fields stay unset.
            nowDate = CalendarDay.from(sdf.parse(sp.getServerDate()));
            dateParam = nowDate;
            monthOfViewPager = nowDate.getMonth();
            mClickDate = nowDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The annotated view fields are only filled by this call, so none of them can be used
        // above it.
        ButterKnife.bind(this);
        // The year label is the first four characters of the server date string.
        tv_year.setText(sp.getServerDate().substring(0, 4));
        header = View.inflate(this,R.layout.item_calendar_payment_info_title,null);
        listView.addHeaderView(header);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        // Loads page 1 of today's records before any date is picked.
        clickDate(nowDate);
        mMonthViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipe_layout.setChildView(listView);
        footerLayout = getLayoutInflater().inflate(R.layout.calendar_info_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        listView.addFooterView(footerLayout);


        // Pull-down refresh reloads nothing; it only stops the spinner.
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_layout.setRefreshing(false);
            }
        });

        // Pull-up reaches the next page through simulateFetchingData.
        swipe_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                simulateFetchingData();
            }
        });
    }

    /**
     * Fetches the repayment dates from dateParam up to five months later and highlights them on
     * the calendar. Each call then moves dateParam to the end of that window, so the next call
     * asks for the next five months; a window from day 15 of one month ends on day 15 five months
     * later.
     */
    private void requestMonthInfo() {
        String startDate = getNowDateShort(dateParam);
        Calendar calendar = dateParam.getCalendar();
        calendar.add(Calendar.MONTH, 5);
        String endDate = getNowDateShort(CalendarDay.from(calendar));
        dateParam = CalendarDay.from(calendar);
        NetManager.init();
        NetManager.newRequest().url(AppConfig.baseUrl + "/repay/calendars/" + startDate + "/" + endDate).tag(this).build().enqueue(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {
                    // The payload is a JSON array of dates. Each one becomes a CalendarDay for the
                    // decorator.
                    List<Date> list = new Gson().fromJson(response.getData(), new TypeToken<List<Date>>() {
                    }.getType());
                    calendarList = new ArrayList<CalendarDay>();
                    for (Date date : list) {
                        calendarList.add(CalendarDay.from(date));
                    }
                    // Each successful call adds one more decorator; it does not replace the ones
                    // added before.
                    widget.addDecorator(new HighlightDecorator(getResources().getColor(R.color.orange_ff8053), calendarList));
                }
            }
        });
    }


    /**
     * 上拉加载更多数据
     */
    private void simulateFetchingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Reloads the selected date, or today if none is selected. pageNum is not reset, so the
        // next page is appended.
        if (widget.getSelectedDate() != null) {
            clickDate(widget.getSelectedDate());
        } else {
            clickDate(nowDate);
        }
    }
    @Override
    public void initData() {
        // Starts the first highlight window at the server date before the calendar is set up.
        requestMonthInfo();
        widget.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        widget.setSelectionColor(getResources().getColor(R.color.orange_ff8053));
        widget.refreshDecorators();
        widget.setShowOtherDates(1);
        // Tiles are half as tall as they are wide.
        widget.setTileHeight(widget.getTileWidth() / 2);
        widget.setTopbarVisible(false);
        // Dates before the server date cannot be shown.
        widget.state().edit().setMinimumDate(nowDate).commit();
        widget.setSelectedDate(nowDate);
        firstDayOfWeek = widget.getCurrentDate();
        month = widget.getCurrentDate().getMonth();
        widget.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                tv_year.setText("" + date.getYear());
                // The pager index of the month label now shown. monthItems holds i + 1 at index i,
                // so the label is a 1-based month. If the pager sits at position 3 and nowDate is
                // month index 10, the index is (10 + 3) % 12 = 1 and the label is 2.
                int monthOfItem = (nowDate.getMonth() + mMonthViewPager.getCurrentItem()) % 12;
                // The calendar's 1-based month is past the pager's label, so the pager steps one
                // page forward.
                if (date.getMonth() + 1 > monthItems.get(monthOfItem)) {
                    //让监听器失效
                    monthPagerCtrlFlag = false;
                    // December against a January label only looks ahead in number; the calendar
                    // has really gone back across the year, so the pager steps back.
                    if (date.getMonth() == 11 && monthOfItem == 0) {
                        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() - 1);
                        // Turns the pager's page listener back on before returning.
                        monthPagerCtrlFlag = true;
                        return;
                    } else {
                        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() + 1);
                    }
                } else if (monthItems.get(monthOfItem) > date.getMonth() + 1) {
                    monthPagerCtrlFlag = false;
                    // January against a December label means the calendar has moved forward across
                    // the year, so the pager steps forward.
                    if (date.getMonth() == 0 && monthOfItem == 11) {
                        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() + 1);
                        monthPagerCtrlFlag = true;
                        return;
                    } else {
                        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() - 1);
                    }
                }
                // The selection callback that setCurrentItem fires has already run with the flag
                // cleared, so it is safe to set it again here.
                monthPagerCtrlFlag = true;
            }
        });
        mMonthViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only swipes by the user reach this branch; moves made by the code only update
                // the fields below.
                if (monthPagerCtrlFlag) {
                    Calendar calendar = widget.getCurrentDate().getCalendar();
                    // Moves the calendar by as many months as the pager moved, which can be more
                    // than one after a fling.
                    calendar.add(Calendar.MONTH, position - mPosition);
                    // Sets the day to the 8th. The week that holds day 8 lies wholly inside that
                    // month, whatever day the week starts on.
                    calendar.set(Calendar.DATE, 8);
                    widget.setCurrentDate(calendar.getTime());
                    requestMonthInfo();
                }

                mPosition = position;
                // Position 0 is nowDate's month, so position p is (nowDate month + p) mod 12.
                monthOfViewPager = (nowDate.getMonth() + position) % 12;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        widget.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // A new date starts its list from page 1, so clickDate replaces the adapter's list
                // instead of adding to it.
                pageNum = 1;
                clickDate(date);
                // Java's % keeps the sign, so the difference is between -11 and 11. ±1 means an
                // adjacent month in the same year and ±11 means a move between December and
                // January.
                int monthDiff = (monthOfViewPager - date.getMonth()) % 12;
                if (Math.abs(monthDiff) == 1) {
                    monthPagerCtrlFlag = false;
                    mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() + date.getMonth() - monthOfViewPager);
                } else if (Math.abs(monthDiff) == 11) {
                    // With the pager on December (11) and a January date (0), the difference is 11
                    // and the pager steps forward. The opposite case gives -11 and the pager steps
                    // back.
                    if (date.getMonth() < monthOfViewPager) {
                        monthPagerCtrlFlag = false;
                        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() + 1);
                    } else {
                        monthPagerCtrlFlag = false;
                        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() - 1);

                    }
                }
                monthPagerCtrlFlag = true;
                mClickDate = date; //保存该点击的日期
            }
        });

        //初始化月份viewPager
        initMonthViewPager();

    }

    /**
     * Formats the day as yyyy-MM-dd in the device's default time zone, the form the endpoints take
     * in their paths.
     */
    public String getNowDateShort(CalendarDay calendarDay) {
        Date currentTime = calendarDay.getDate();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_calendar;
    }


    private void clickDate(CalendarDay date) {
        NetManager.init();
        // The path holds the date, the 1-based page number and a fixed page size of 10.
        NetManager.newRequest().url(AppConfig.baseUrl + "/repay/detail/" + getNowDateShort(date) + "/" + pageNum + "/10")
                .tag(this).build().enqueue(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {
                    textMore.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    CalendarPaymentInfo calendarPaymentInfo = new Gson().fromJson(response.getData(),
                            new TypeToken<CalendarPaymentInfo>() {
                            }.getType());
                    checked_day_payment.setText(calendarPaymentInfo.getTodayAmount());
                    // The server sends "0" for an empty total; it is shown as 0.00.
                    if(TextUtils.equals("0",calendarPaymentInfo.getTodayAmount())){
                        checked_day_payment.setText("0.00");
                    }
                    checked_month_payment.setText(calendarPaymentInfo.getMonthAmount());
                    if(TextUtils.equals("0",calendarPaymentInfo.getMonthAmount())){
                        checked_month_payment.setText("0.00");
                    }
                    // With no records, the list is hidden and cleared and the method returns
                    // early. In that case pageNum does not advance and the loading state is not
                    // reset here.
                    if (calendarPaymentInfo.getTotal() == 0) {
                        swipe_layout.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                        if (adapter != null) {
                            adapter.clear();
                        }
                        return;
                    } else {
                        swipe_layout.setVisibility(View.VISIBLE);
                        emptyview.setVisibility(View.GONE);
                    }
                    //处理加载动画的显示
                    if ((pageNum * 10 - 10) > calendarPaymentInfo.getTotal()) {
                        // (pageNum - 1) * 10 is the index of this page's first record. Once it
                        // passes the total, nothing is left to load: with 25 records, page 4
                        // starts at 30 and stops here, while page 3 starts at 20 and is appended.
                        textMore.setText("已经加载全部");
                        return;
                    } else {
                        textMore.setText("更多...");
                        // The first successful load creates the adapter. Later loads replace the
                        // list on page 1 and append on any other page.
                        if (adapter == null) {
                            adapter = new CalendarInfoAdapter(PaymentCalendarActivity.this, calendarPaymentInfo.getCalendars());
                            listView.setAdapter(adapter);
                        } else {
                            if (pageNum == 1) {
                                adapter.setList(calendarPaymentInfo.getCalendars());
                            } else {
                                adapter.addList(calendarPaymentInfo.getCalendars());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Responses that are not OK also clear the loading state, but they leave pageNum
                // unchanged so the same page is tried again.
                swipe_layout.setLoading(false);
                if (response.isOk()) {
                    pageNum++;
                }
            }
        });
    }

    /**
     * Sets up the month label pager. Its page count is Integer.MAX_VALUE and it starts at position
     * 0, so it can move forward without limit but never before nowDate's month. This matches the
     * calendar's minimum date.
     */
    private void initMonthViewPager() {
        monthItems = new ArrayList<>();
        // Index i holds the label for 0-based month i.
        monthItems.add(1);
        monthItems.add(2);
        monthItems.add(3);
        monthItems.add(4);
        monthItems.add(5);
        monthItems.add(6);
        monthItems.add(7);
        monthItems.add(8);
        monthItems.add(9);
        monthItems.add(10);
        monthItems.add(11);
        monthItems.add(12);
        // Touches anywhere on the surrounding layout are passed to the small pager, so a swipe
        // beside it still turns it.
        mMonthViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return mMonthViewPager.dispatchTouchEvent(event);
            }
        });
        mMonthViewPager.setOffscreenPageLimit(5);
        mMonthViewPager.setPageMargin(20);
        // The pager is a square one-sixth of the screen width across.
        mMonthViewPager.getLayoutParams().width = ScreenUtil.screenWidth / 6;
        mMonthViewPager.getLayoutParams().height = ScreenUtil.screenWidth / 6;
        mMonthViewPager.setAdapter(new PagerAdapter() {
            int position;

            @Override
            public int getCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                this.position = position;
                TextView textView = new TextView(PaymentCalendarActivity.this);
                final int monthOfItem = (nowDate.getMonth() + position) % 12;//获取viewpager条目的月份
                // If nowDate is month index 10, position 3 gives index 1 and shows "2月".
                textView.setText(monthItems.get(monthOfItem) + "月");
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.btn_white_normal));
                textView.setGravity(Gravity.CENTER);
                container.addView(textView);
                return textView;
            }
        });
    }
}
