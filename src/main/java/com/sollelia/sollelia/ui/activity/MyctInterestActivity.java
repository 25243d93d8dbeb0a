/*
 * Shows how the user's accumulated income is split, using a TotalEarnBean passed in the intent
 * under "totamoney". The bean supplies the total and a list of parts, which initView turns into
 * pie slices and a matching list. Each slice's value is its part's amount divided by the total.
 * When the total is not above zero, a single grey slice is drawn instead. A part's colour comes
 * from its own colour string or, when that is null, from myColors by position, and the list
 * adapter uses the same rule so that rows match slices.
 */
package com.sollelia.sollelia.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.TotalEarnBean;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyctInterestActivity extends BaseActivity {
    @BindView(R.id.spread_pie_cart)
    PieChart mChart;
    /**
     * Fallback palette indexed by item position; with seven entries it covers positions 0 to 6
     * only.
     */
    private String[] myColors = new String[]{
            "#78c8e6",
            "#7c94be",
            "#edb458",
            "#ff895b",
            "#edb458",
            "#f25d9c",
            "#ffe453"
    };
    @BindView(R.id.currentInterest)
    TextView currentInterest;
    @BindView(R.id.inters_listview)
    ListView listView;
    private String interestMoney;
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("累计收益构成");
        // The extra must be present, because bean is used without a null check, and getTotalIncome
        // must parse as a number for the comparison below.
        TotalEarnBean bean = getIntent().getParcelableExtra("totamoney");
        ArrayList<TotalEarnBean.InterestsBean> interests = bean.getInterests();
        interestMoney = bean.getTotalIncome();
        PieData mPieData;
        if (interests != null) {
            // A positive total shows the amount and real slices, while zero or a negative total
            // shows "暂无收益" with the placeholder ring. When interests is null, neither the chart
            // nor the list is set up.
            if (Double.valueOf(interestMoney) > 0) {
                currentInterest.setText(interestMoney);
                mPieData = getPieData(interests, true);
            } else {
                currentInterest.setText("暂无收益");
                mPieData = getPieData(interests, false);
            }
            // The chart and the list are filled together from the same interests list, so row i
            // describes slice i.
            if (mPieData != null) {
                showChart(mChart, mPieData);
                mChart.setTouchEnabled(true);
                listView.setAdapter(new InterestAdapter(interests));
            }
        }
    }

    class InterestAdapter extends BaseAdapter {
        private List<TotalEarnBean.InterestsBean> interests;

        public InterestAdapter(List<TotalEarnBean.InterestsBean> interests) {
            this.interests = interests;
        }

        @Override
        public int getCount() {
            return interests.size();
        }

        @Override
        public Object getItem(int i) {
            return interests.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final TotalEarnBean.InterestsBean interest= interests.get(i);
            InterestViewHolder holder;
            // The three views are inflated and looked up only when no recycled row is supplied; a
            // recycled row carries its holder in the view tag.
            if (null == convertView) {
                holder = new InterestViewHolder();
                convertView = LayoutInflater.from(MyctInterestActivity.this).inflate(R.layout.activity_totalitem,viewGroup,false);
                holder.colorView = (TextView) convertView.findViewById(R.id.tota_color);
                holder.nameView = (TextView) convertView.findViewById(R.id.tota_name);
                holder.moneyView = (TextView) convertView.findViewById(R.id.total_money);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (InterestViewHolder) convertView.getTag();
            }
            // A missing colour falls back to myColors by position, as in the chart. A present colour
            // must be a string Color.parseColor accepts, such as "#78c8e6", or this throws
            // IllegalArgumentException.
            String itemColor = interest.getColor() != null ? interest.getColor() : myColors[i];
            holder.colorView.setBackgroundColor(Color.parseColor(itemColor));
            holder.moneyView.setText("￥"+ StringUtils.formatMoney(interest.getContent()));
            holder.nameView.setText(interest.getTitle());
            return convertView;
        }
    }

    class InterestViewHolder {
        private TextView colorView;
        private TextView nameView;
        private TextView moneyView;

    }

    /**
     * Makes the pie a ring with a transparent 60-radius hole, a fixed 180-degree start angle, no
     * touch rotation and no slice labels. setUsePercentValues shows values as percentages of the
     * slice total. The data is then attached and the legend is placed below the chart.
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setHoleColorTransparent(true);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setDescription("");
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(180f);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawSliceText(false);
        pieChart.setUsePercentValues(true);

        pieChart.setData(pieData);

        Legend mLegend = pieChart.getLegend();
        mLegend.a(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.a(Legend.LegendForm.CIRCLE);
        mLegend.b(7f);
        mLegend.f(5f);
        pieChart.c(1500);
    }

    /**
     * With hasData, builds one slice per part: the x labels are the amounts and each y value is
     * the share amount/total, so 25 of a total of 1000 gives 0.025. Without data, it calls the
     * four-argument overload with one value of 1 in #eeeeee, which gives a full grey ring.
     */
    private PieData getPieData(ArrayList<TotalEarnBean.InterestsBean> arrBeans, boolean hasData) {
        if (hasData) {
            ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容
            for (int i = 0; i < arrBeans.size(); i++) {
                xValues.add(arrBeans.get(i).getContent());
            }
            ArrayList<Entry> yValues = new ArrayList<>();  //yVals用来表示封装每个饼块的实际数据
            ArrayList<Integer> colors = new ArrayList<>();
            for (int i = 0; i < arrBeans.size(); i++) {
                // Both strings go through Float.valueOf, so a non-numeric amount throws
                // NumberFormatException. A nonzero share below 0.001 is raised to 0.001, so 0.5 of
                // 1000 (0.0005) becomes 0.001 and stays visible, while a zero share stays zero.
                float k=Float.valueOf(arrBeans.get(i).getContent())/Float.valueOf(interestMoney);
                if(k<0.001&&k!=0){
                    k=0.001f;
                }
                yValues.add(new Entry(k, i));
                int color;
                if (arrBeans.get(i).getColor() != null)
                    color = Color.parseColor(arrBeans.get(i).getColor());
                else
                    color = Color.parseColor(myColors[i]);
                colors.add(color);
            }
            PieDataSet pieDataSet = new PieDataSet(yValues, " ");
            pieDataSet.a(0f);
            pieDataSet.c(true);
            pieDataSet.c(false);
            pieDataSet.a(colors);//每个区块的颜色
            // Multiplies 5 by densityDpi/160 to turn 5dp into pixels; on a 480-dpi screen this
            // gives 15.
            pieDataSet.b(5f * (getResources().getDisplayMetrics().densityDpi / 160f)); // 选中态多出的长度

            PieData mPieData = new PieData(xValues, pieDataSet); // 创建饼图数据对象

            return mPieData;
        } else {
            float[] allViewValue = new float[]{1};
            ArrayList<String> list = new ArrayList<>();
            list.add("#eeeeee");
            String[] color = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                color[i] = list.get(i);
            }
            return getPieData(1, 1, color, allViewValue);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myct_interest;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Sets the chart up the same way as the two-argument showChart, except that the final call on
     * the chart passes 2 instead of 1500.
     */
    private void showChart(PieChart pieChart, PieData pieData, int type) {
        pieChart.setHoleColorTransparent(true);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setDescription("");
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(180f);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawSliceText(false);
        pieChart.setUsePercentValues(true);

        pieChart.setData(pieData);

        Legend mLegend = pieChart.getLegend();
        mLegend.a(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.a(Legend.LegendForm.CIRCLE);
        mLegend.b(7f);
        mLegend.f(5f);
        pieChart.c(2);
    }

    /**
     * Builds slices from raw values: the labels are the strings "0" to count-1, and each value is
     * divided by range and raised to at least 0.001 when nonzero, as in the other overload. color1
     * must have at least as many entries as vlues. In the placeholder call, count 1, range 1 and
     * value 1 give a single slice of 1.
     */
    private PieData getPieData(int count, float range, String[] color1, float[] vlues) {
        ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容
        for (int i = 0; i < count; i++) {
            xValues.add("" + i);
        }
        ArrayList<Entry> yValues = new ArrayList<>();  //yVals用来表示封装每个饼块的实际数据
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < vlues.length; i++) {
            Log.e("dx", vlues[i] + "/" + range + "====" + vlues[i] / range);
            float value = vlues[i] / range;
            if (value < 0.001 && value != 0) {
                value = 0.001f;
            }
            yValues.add(new Entry(value, i));
            colors.add(Color.parseColor(color1[i]));
        }
        PieDataSet pieDataSet = new PieDataSet(yValues, " ");
        pieDataSet.a(0f);
        pieDataSet.c(true);
        pieDataSet.c(false);
        pieDataSet.a(colors);//每个区块的颜色
        pieDataSet.b(5f * (getResources().getDisplayMetrics().densityDpi / 160f)); // 选中态多出的长度

        return new PieData(xValues, pieDataSet); // 创建饼图数据对象
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
