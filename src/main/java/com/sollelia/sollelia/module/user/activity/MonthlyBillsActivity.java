/*
 * Monthly bill screen with a month header and left/right arrows, an interest breakdown list, a
 * rank line and a twelve-month interest trend chart. On start it takes a base date from SpUtil, or
 * from the device clock, shows the month before it and asks the view model for that month's bill.
 * Each LiveData emission is bound into the views by bindBill. The arrows step currentMonth one
 * month at a time between earliestMonth and latestMonth and reload the bill. The chart is styled
 * in initChart and filled in drawTrendChart, and both return at once below API 18.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityMonthlyBillsBinding;
import com.sollelia.sollelia.module.user.model.MonthlyBillBean;
import com.sollelia.sollelia.module.user.viewmodel.MonthlyBillsViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthlyBillsActivity extends BaseActivity<UserActivityMonthlyBillsBinding, MonthlyBillsViewModel> {
    //当前显示的月份
    Calendar currentMonth;
    /**
     * Newest selectable month, one month before currentDate. The right arrow hides once
     * currentMonth reaches it.
     */
    Calendar latestMonth;
    /**
     * Oldest selectable month, twelve months before currentDate. The left arrow hides once
     * currentMonth reaches it.
     */
    Calendar earliestMonth;
    private Date currentDate;
    private ItemAdapter adapter;
    private String yearUrl;
    /**
     * Set by any arrow click. From then on bindBill stops redrawing the chart, so the trend drawn
     * from the first load stays on screen.
     */
    private boolean monthSwitched;
    private LineChart chart;
    /**
     * Formats the selected month as the yyyyMMdd parameter for loadMonthlyBills. The day part is
     * whatever day of month currentDate had.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Shared with the X-axis label formatter, which sets its time for each label it builds.
     */
    Calendar tempCalendar = Calendar.getInstance();

    @Override
    protected void initView() {
        //沉浸式
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.blue_1E59F5)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .init();
        mTitleBar.setGoImageView(R.mipmap.common_icon_back_white);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.blue_1E59F5));
        mTitleBar.setTitleBarTextAndColor("月账单", ContextCompat.getColor(getBaseContext(), R.color.white));
        mTitleBar.setRightStr("年账单");
        mTitleBar.getRightTextView().setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
        mTitleBar.setRightTvListener(view -> {
            if (yearUrl != null)
                ViewUtils.toH5Activity(getBaseActivity(), yearUrl);
        });
        //折线图
        chart = mViewDataBinding.lineChart;
        initChart();

        //列表
        ViewUtils.setRecyclerViewManager(getBaseContext(), mViewDataBinding.recyclerView);
        adapter = new ItemAdapter();
        mViewDataBinding.recyclerView.setAdapter(adapter);
        mViewDataBinding.roundBtn.setAlpha(0.6f);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String stringDate = SpUtil.getDefaultString("currentDateString", "");
            //拿不到就用设备日期
            currentDate = sdf.parse(TextUtils.isEmpty(stringDate) ? TimeUtils.millis2String("yyyy-MM-dd", System.currentTimeMillis()) : stringDate);
            currentMonth = Calendar.getInstance();
            currentMonth.setTime(currentDate);
            // For a currentDate in month M, currentMonth and latestMonth both become M-1 and
            // earliestMonth becomes M-12. That gives a window of twelve selectable months, and the
            // screen opens on the newest one.
            currentMonth.add(Calendar.MONTH, -1);
            latestMonth = Calendar.getInstance();
            latestMonth.setTime(currentDate);
            latestMonth.add(Calendar.MONTH, -1);

            earliestMonth = Calendar.getInstance();
            earliestMonth.setTime(currentDate);
            earliestMonth.add(Calendar.MONTH, -12);

            showMonth(currentMonth);
            mViewModel.loadMonthlyBills(monthFormat.format(currentMonth.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mViewModel.liveData.observe(this, monthlyBillBean -> bindBill(monthlyBillBean));
        setMonthButtonListeners();
    }

    private void bindBill(MonthlyBillBean monthlyBillBean) {
        //数据
        adapter.setNewData(monthlyBillBean.getInterestList());
        yearUrl = monthlyBillBean.getYearUrl();
        mViewDataBinding.tvTotal.setText(monthlyBillBean.getMonthAsset());
        mViewDataBinding.tvMonth.setText(monthlyBillBean.getMonthAmount());
        BigDecimal rank = new BigDecimal(monthlyBillBean.getRank());

        // rank arrives as a fraction. It is multiplied by 100 at 34-digit precision and rounded
        // half-up to two places, so "0.8567" becomes 85.67 in the message.
        BigDecimal bigDecimal = rank.multiply(new BigDecimal("100"), MathContext.DECIMAL128).setScale(2, RoundingMode.HALF_UP);

        mViewDataBinding.roundBtn.setText("本月利息跑赢" + bigDecimal + "%的小伙伴");
        mViewDataBinding.tvCurrInterest.setText(monthlyBillBean.getMonthInterest());

        // The listener is replaced on every bind, so the dialog always shows the remark of the
        // bean bound last.
        mViewDataBinding.tvCurrInterestName.setOnClickListener(v -> showAssetRemark(monthlyBillBean, v));

        //图表
        if (!monthSwitched) {
            drawTrendChart(monthlyBillBean.getYearTrend());
        }
    }

    private void showAssetRemark(MonthlyBillBean monthlyBillBean, View v) {
        RemindDialog remindDialog = new RemindDialog(getBaseActivity());
        remindDialog.setDesc(monthlyBillBean.getMonthAssetRemark()).setTitleVisibility(View.GONE)
                .setNickMode(true).show();
    }

    private void setMonthButtonListeners() {
        mViewDataBinding.ivLeft.setOnClickListener(view -> {
            monthSwitched = true;
            currentMonth.add(Calendar.MONTH, -1);
            showMonth(currentMonth);
            mViewDataBinding.ivRight.setVisibility(View.VISIBLE);
            //到最早月，左禁用
            if (currentMonth.compareTo(earliestMonth) < 1) {
                mViewDataBinding.ivLeft.setVisibility(View.GONE);
            }
            mViewModel.loadMonthlyBills(monthFormat.format(currentMonth.getTime()));
        });
        mViewDataBinding.ivRight.setOnClickListener(view -> {
            monthSwitched = true;
            currentMonth.add(Calendar.MONTH, 1);
            showMonth(currentMonth);
            mViewDataBinding.ivLeft.setVisibility(View.VISIBLE);
            //  到最晚月，右禁用 Calendar重写了compareTo
            if (currentMonth.compareTo(latestMonth) > -1) {
                mViewDataBinding.ivRight.setVisibility(View.GONE);
            }
            mViewModel.loadMonthlyBills(monthFormat.format(currentMonth.getTime()));
        });
    }

    /**
     * Builds the header as year + "年" + month + "月". Calendar.MONTH is zero-based, hence the +1.
     */
    public void showMonth(Calendar cal) {
        Calendar dt = Calendar.getInstance();
        dt.setTime(cal.getTime());
        String headerTitle = dt.get(Calendar.YEAR) + "年" + (dt.get(Calendar.MONTH) + 1) + "月";
        mViewDataBinding.tvContentMonth.setText(headerTitle);
    }

    /**
     * Plots the trend as two datasets over the same points, x = 1..n. set1 is the visible filled
     * line and gets an extra edge point at each end. set2 has a transparent line and carries only
     * the circles and the value labels.
     */
    private void drawTrendChart(final List<MonthlyBillBean.YearTrendEntity> yearTrend) {
        if (Build.VERSION.SDK_INT < 18) return;
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();

        float val;
        float maxVal = 0;
        // Both extremes start at 0, so the computed range always includes zero. Values 2..12 give
        // min 0 and max 12, not min 2.
        float minVal = 0f;

        for (int i = 0; i < yearTrend.size(); i++) {
            val = Float.valueOf(yearTrend.get(i).getValue());
            values.add(new Entry(i + 1, val));
            values2.add(new Entry(i + 1, val));
            if (minVal > val) {
                minVal = val;
            }
            if (maxVal < val)
                maxVal = val;
        }

        // Reserves a fifth of the range above and below the data. For min 0 and max 12 the padding
        // is 2.4, so the axis runs from -2.4 to 14.4.
        float padding = (maxVal - minVal) / 5;//y轴上下留白
        //首尾各增加一个，左右X轴留白
        values.add(0, new Entry(0, Float.valueOf(yearTrend.get(0).getValue()) + padding));
        float lastVal = Float.valueOf(yearTrend.get(yearTrend.size() - 1).getValue()) - padding;
        if (lastVal < 0) {
            lastVal = 0;
        }
        values.add(new Entry(yearTrend.size() + 1, lastVal));

        // maxVal stays 0 when no value is positive. For all-zero data the padding would be 0 and
        // the axis would have no height, so a fixed range of -20 to 100 is used instead.
        if (maxVal == 0) {
            chart.getAxisLeft().setAxisMinimum(-20f);
            chart.getAxisLeft().setAxisMaximum(100f);
        } else {
            chart.getAxisLeft().setAxisMinimum(minVal - padding);
            chart.getAxisLeft().setAxisMaximum(maxVal + padding);
        }

        LineDataSet set1, set2;
        set1 = new LineDataSet(values, "");
        set2 = new LineDataSet(values2, "");
        set2.setColor(ContextCompat.getColor(getBaseContext(), R.color.transparent));
        set1.setColor(ContextCompat.getColor(getBaseContext(), R.color.blue_1E59F5));
        set1.setLineWidth(3f);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        //填充
        set1.setDrawFilled(true);
        set1.setFillDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.common_fade_blue));

        set2.setCircleRadius(4f);
        set2.setCircleHoleRadius(3f);
        set2.setCircleColor(ContextCompat.getColor(getBaseContext(), R.color.blue_46A1FF));
        set2.setDrawValues(true);
        set2.setValueTextColor(ContextCompat.getColor(getBaseContext(), R.color.gray_9FA5AF));
        set2.setValueTextSize(14f);
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Returns empty text for entries at x = 0 or x = n+1, the positions of set1's edge
                // points.
                if (entry.getX() == 0 || entry.getX() == yearTrend.size() + 1)
                    return "";
                else
                    return value + "";
            }
        });
        LineData data = new LineData(set1, set2);
        data.setHighlightEnabled(false);
        chart.setData(data);

        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index, and index i maps to yearTrend[i-1].
                // Index 0 and indexes from n+1 up are set1's edge positions and get no label.
                int index = (int) value;
                if (index == 0 || index >= yearTrend.size() + 1)
                    return "";
                String result = "";
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
                try {
                    Date startMonth = dateFormat.parse(yearTrend.get(index - 1).getTitle());
                    tempCalendar.setTime(startMonth);
                    // The first label and any January label add the year in brackets, so a January
                    // title shows as month 1 with its year. Other months show only the month
                    // number.
                    if (index == 1 || tempCalendar.get(Calendar.MONTH) == 0) {
                        result = tempCalendar.get(Calendar.MONTH) + 1 + "月(" + tempCalendar.get(Calendar.YEAR) + "年)";//X轴第一个值和一月带年份
                    } else {
                        result = tempCalendar.get(Calendar.MONTH) + 1 + "月";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return result;
            }
        });

        // Scrolls to the last x. Because initChart zoomed the x axis, only part of the range is
        // visible at once, so this brings the newest months into view.
        chart.moveViewToX(values.size() - 1);
        chart.invalidate();
    }

    private void initChart() {

        if (Build.VERSION.SDK_INT < 18) return;
        // Zero offsets let the chart fill the whole view. The padding from drawTrendChart and the
        // inside-bottom labels supply the spacing instead.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.getViewPortHandler().offsetTop();
        chart.getDescription().setEnabled(false);
        // touch gestures (false-by-default)
        chart.setTouchEnabled(true);
        // enable dragging, disable scaling
        chart.setDragEnabled(true);
        // Only dragging is allowed. Users pan along the zoomed x range but cannot change the zoom.
        chart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        // Dashed horizontal grid lines are drawn without value labels. The actual numbers appear
        // through set2's value text.
        leftAxis.setDrawLabels(false);
        leftAxis.setLabelCount(5);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(ContextCompat.getColor(getBaseContext(), R.color.gray_9FA5AF));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.black_0E142D));
        xAxis.setTextSize(12f);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setLabelCount(6);
        xAxis.setGranularity(1f);// only intervals of 1

        // 图例
        chart.getLegend().setEnabled(false);
        chart.setDrawBorders(false);
        // Zooms the x axis 2.8 times from the origin, so roughly a third of the points fit on
        // screen. drawTrendChart then moves the view to the end.
        chart.zoom(2.8f, 1f, 0f, 0f);
        chart.setNoDataText("加载中...");
        chart.invalidate();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_monthly_bills;
    }

    @Override
    protected Class<MonthlyBillsViewModel> getViewModelClass() {
        return MonthlyBillsViewModel.class;
    }

    /**
     * One list row per interest entry: the title, the share as a percentage, the interest amount,
     * and a progress bar of that share.
     */
    public static class ItemAdapter extends BaseQuickAdapter<MonthlyBillBean.InterestListEntity, BaseViewHolder> {

        /**
         * Always shows two decimals and at least one integer digit, for example 5 prints as
         * "5.00".
         */
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        public ItemAdapter() {
            super(R.layout.user_item_monthly_bills_progress);
        }

        @Override
        protected void convert(BaseViewHolder holder, MonthlyBillBean.InterestListEntity item) {
            bindItem(holder, item);
        }

        protected void bindItem(BaseViewHolder holder, MonthlyBillBean.InterestListEntity bean) {
            // scale is a fraction. It is multiplied by 100 and rounded half-even to two places, so
            // "0.12345" becomes 12.34.
            BigDecimal decimal = new BigDecimal(bean.getScale()).multiply(new BigDecimal(100), MathContext.DECIMAL128).setScale(2, RoundingMode.HALF_EVEN);
            double process = decimal.doubleValue();
            holder.setText(R.id.tv_name, bean.getTitle())
                    .setText(R.id.tv_num, decimalFormat.format(process) + "%")
                    .setText(R.id.interest, bean.getInterest());
            // The cast truncates, so 12.34 fills 12. Any share between 0 and 10 is lifted to 10 to
            // keep small bars visible, while 0 stays empty.
            int progress = (int) process;
            if (progress > 0 && progress < 10)
                progress = 10;//过小的比例至少按10显示
            holder.setProgress(R.id.scale_bar, progress);
        }


    }


}
