/*
 * Shows one product's investment records as a list under a header that holds a donut chart of how
 * investors are spread and a legend for it. loadData requests a page of records for the host
 * activity's goods id. parseResponse takes the "pie" array and "userCount" for the header and
 * returns the "list" array as the rows. Header work is posted to the UI thread in a set order:
 * refreshPieChart clears the legend and rebuilds the chart, then one addPieItem call per slice
 * appends a legend row.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.Investor;
import com.sollelia.sollelia.model.bean.Pie;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.CollectionInvestActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CollectionInvestorsFragment extends BaseListFragment<Investor> {

    private DisplayImageOptions avatarOptions;

    private LinearLayout percentageDetailLayout;

    private PieChart pieChart;

    private LayoutInflater inflater;

    /**
     * Colour resource ids indexed by slice position; buildPieData and addPieItem both read
     * pieColors[i], so a slice and its legend row share a colour. Four entries are defined.
     */
    private int[] pieColors = new int[]{R.color.orange_ffc12c,
            R.color.green_1fde94, R.color.red_fa734e, R.color.purple_c95fdc};

    private View headerView;
    
    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    public void initView(View view) {
        // The header carries both the chart and the legend container and is attached to the list,
        // so it scrolls with the rows.
        headerView = EventTracker.inflate(R.layout.header_investment);
        percentageDetailLayout = (LinearLayout) headerView
                .findViewById(R.id.ll_percentage_detail);
        pieChart = (PieChart) headerView.findViewById(R.id.pc_join_percentage);
        mListView.addHeaderView(headerView);

        // Avatars fall back to the default icon for empty or failed URIs, are cached in memory and
        // on disk, and are drawn with a 180-pixel corner radius so they appear round.
        avatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(180)).build();

        // Kept for addPieItem, which inflates one legend row per slice.
        inflater = LayoutInflater.from(getActivity());

        super.initView(view);

        mFooterView.setNoDataText(R.string.str_no_invest_record);
        mErrorLayout.setNoDataContent("暂无记录哦，快动动手指，开始你的投资第一步吧！");
        // Tapping the empty-state layout opens the finance page instead of leaving the user on an
        // empty list.
        mErrorLayout.setOnLayoutClickListener(this::openFinancePage);
    }
    
    private void openFinancePage(View v){
        // The target page travels as a HashMap extra under "params_map"; FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing MainActivity forward and finishes the activities above it, rather
        // than stacking a new copy.
        HashMap<String, Object> params_map = new HashMap<String, Object>();
        params_map.put("page", "finance");

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("params_map", params_map);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Styles the chart as a thin ring: the hole takes 90 percent of the radius, the user count is
     * drawn in white in the centre, and slices start from 270 degrees, the top. Touch rotation and
     * slice labels are off, and the legend is moved to the chart centre.
     */
    private void setupPieChart(PieChart chart, PieData data, String goalCount) {
        chart.setHoleColorTransparent(true);
        int pieHeight = chart.getMeasuredWidth();
        float radiusP = chart.getRadius();

        chart.setHoleRadius(90f);
        chart.setTransparentCircleRadius(90f);
        chart.setDescription("");
        chart.setDrawCenterText(true);
        chart.setCenterText(goalCount);
        chart.setCenterTextColor(Color.parseColor("#ffffff"));
        chart.setDrawHoleEnabled(true);
        chart.setRotationAngle(270);
        chart.setRotationEnabled(false);
        chart.setDrawSliceText(false);
        chart.setUsePercentValues(false);

        chart.setData(data);

        Legend mLegend = chart.getLegend();
        mLegend.a(0f);
        mLegend.e(0f);
        mLegend.c(0);
        //设置图例显示在饼图中心
        mLegend.setPosition(Legend.LegendPosition.PIECHART_CENTER);

        chart.c(1500);
    }

    @Override
    protected CommonAdapter<Investor> createAdapter() {
        return new CommonAdapter<Investor>(getActivity(), R.layout.item_rich_guys) {
            @Override
            public void convert(ViewHolder holder, Investor investor) {
                holder.setText(R.id.tv_name, investor.getNickName());
                holder.setText(R.id.tv_time, investor.getCreateTime());
                holder.setText(R.id.tv_amount, investor.getAmount());
                holder.setVisible(R.id.tv_rank, false);
                ImageLoaderHelper.getInstance().displayImage(investor.getVartar(),
                        (ImageView) holder.getView(R.id.iv_avatar), avatarOptions);
            }
        };
    }

    @Override
    protected ArrayList parseResponse(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        ArrayList<Pie> pieList = (ArrayList<Pie>) gson.fromJson(
                jsonObject.getString("pie"), new TypeToken<ArrayList<Pie>>() {
                }.getType());
        String userCount = jsonObject.getString("userCount");

        showPieDetails(pieList, userCount);//饼图数据

        ArrayList<Investor> returnList = (ArrayList<Investor>) gson.fromJson(
                jsonObject.getString("list"),
                new TypeToken<ArrayList<Investor>>() {
                }.getType());
        return returnList;
    }

    private PieData buildPieData(ArrayList<Pie> pies, String userCount) {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Integer> pieColorList = new ArrayList<Integer>();
        // Placeholder case: with no slices, or a user count of zero or less, one white slice of
        // value 1 fills the ring. userCount must parse as an integer, or parseInt throws
        // NumberFormatException.
        if (pies == null || pies.isEmpty() || Integer.parseInt(userCount) <= 0) {
            // no data: a single white placeholder slice
            xVals.add("1");
            //比例数值yVals1
            yVals1.add(new Entry((float) 1, 0));
            pieColorList.add(Color.WHITE);
        } else {
            for (int i = 0; i < pies.size(); i++) {
                // Slice x labels are the raw count strings, in the same order as the entries
                // below.
                xVals.add(pies.get(i).getCount());
            }
            for (int i = 0; i < pies.size(); i++) {
                // Counts are percentage strings, and dividing by 100 gives a fraction. Any
                // non-zero value below 0.001, negative ones included, is raised to 0.001. Example:
                // "0.05" gives 0.0005, which becomes 0.001; "25" gives 0.25 and is left unchanged.
                float value = Float.valueOf(pies.get(i).getCount()) / 100f;
                if (value < 0.001 && value != 0) {
                    value = 0.001f;
                }
                yVals1.add(new Entry(value, i));
                pieColorList.add(getResources().getColor(pieColors[i]));
            }
        }
        PieDataSet data = new PieDataSet(yVals1, " ");
        data.a(0f);
        data.c(true);
        data.c(false);
        data.a(pieColorList);
        float px = 5 * (getResources().getDisplayMetrics().densityDpi / 160f);
        data.b(0f);
        // instantiate pie data object now 
        return new PieData(xVals, data);
    }

    private void showPieDetails(final ArrayList<Pie> pies, final String userCount) {
        // This refresh is posted before any legend rows, and posts run in the order they are made,
        // so old rows are removed before new ones are added. A null or empty list still gets this
        // refresh and shows the placeholder slice.
        getActivity().runOnUiThread(() -> refreshPieChart(pies, userCount));

        // The chart refresh is posted first; buildPieData treats a null list as empty and draws
        // the placeholder slice.
        if (pies == null || pies.isEmpty()) {
            return;
        }

        for (int i = 0; i < pies.size(); i++) {
            final Pie pie = pies.get(i);

            if (pie == null) {
                // A null entry ends the loop, so no legend row is posted for it or for any later
                // entry.
                return;
            }

            final int index = i;
            // index is copied into a final local for the lambda and picks the legend colour that
            // matches slice i.
            getActivity().runOnUiThread(() -> addPieItem(index, pie));
        }
    }
    
    /**
     * Touches views, so it runs on the UI thread. For example, userCount "12" gives the centre
     * text "累计加入\n12人".
     */
    final void refreshPieChart(final ArrayList pies, final String userCount) {
        percentageDetailLayout.removeAllViews();
        PieData pieData = buildPieData(pies, userCount);
        setupPieChart(pieChart, pieData, "累计加入\n" + userCount + "人");
    }

    private void addPieItem(int index, Pie pie) {
        // Inflated without a parent, so the root layout attributes of item_pie_piece are not
        // applied and addView gives the row default parameters.
        View item = inflater.inflate(R.layout.item_pie_piece, null);
        ImageView rectTager = (ImageView) item.findViewById(R.id.iv_rect_tag);
        TextView tvRange = (TextView) item.findViewById(R.id.tv_range);
        TextView tvPercentage = (TextView) item.findViewById(R.id.tv_percentage);

        rectTager.setBackgroundColor(getResources()
                .getColor(pieColors[index]));
        tvRange.setText(pie.getTitle());
        // The count is shown as a percentage, matching the fraction that buildPieData derives from
        // the same value.
        tvPercentage.setText(pie.getCount() + "%");

        percentageDetailLayout.addView(item);
    }

    @Override
    protected String getCacheKey() {
        // Joins mCachePrefix with the current user id, so cached lists are kept separately for
        // each user.
        return new StringBuffer("test" + mCachePrefix)
                .append(UserManager.getInstance(getActivity()).getUserId())
                .toString();
    }

    @Override
    protected void loadData() {
        // The host must be a CollectionInvestActivity, or the cast throws. Example: goods id 7 on
        // page 1 requests "autProduct/records/7/1/20", with a page size of 20.
        super.loadData();

        NetManager.getInstance().setTag("HCZ");
        NetManager.getRequestBuilder()
                .url(AppConfig.baseUrl + "autProduct/records/" + ((CollectionInvestActivity) getActivity()).getGoodsId() + "/" + mPageIndex + "/20")
                .build()
                .execute(mResponseHandler);
    }
}
