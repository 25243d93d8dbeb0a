/*
 * Shows how the accumulated interest is made up, using a TotalEarnBean handed over in the page
 * parameters instead of a request of its own. getUrl, parseList and getParams all return null.
 * initView restores the bean and lays the list out as a two-column grid. initAdapter builds a
 * header with a pie chart, where each slice is one interest's share of the total, and fills the
 * grid with the bean's interest entries. Rows that have a composition breakdown show a tip icon,
 * and tapping it opens a dialog listing that breakdown.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.CenterListDialog;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityTotalEarnInterestHeaderBinding;
import com.sollelia.sollelia.module.user.model.MineAssetsBean;
import com.sollelia.sollelia.module.user.model.TotalEarnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 累计赚取利息明细
 */
public class TotalEarnInterestActivity extends BaseListActivity<MineAssetsBean, BaseListViewModel<MineAssetsBean>> {

    /**
     * Restored from the "type_assets_income" page parameter; initAdapter builds the header and the
     * list only when it is non-null.
     */
    private TotalEarnBean earnBean;

    @Override
    protected Class getViewModelClass() {
        return BaseListViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("累计利息构成");
        // The parameter is written to JSON and parsed back, which turns whatever object the map
        // holds into a TotalEarnBean.
        earnBean = GsonUtil.changeGsonToBean(GsonUtil.createGsonString(getPageParams().getParams().get("type_assets_income")), TotalEarnBean.class);
        // Two columns match the padding entry that initAdapter appends when the count is odd.
        mViewDataBinding.listRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mViewDataBinding.listRecyclerView.addItemDecoration(new GridSpacingItemDecoration(ViewUtils.dp2px(this, 0.5f), false));
        mViewModel.load();
    }

    @Override
    public <T> void doItemAction(BaseViewHolder mHolder, T item) {
        mHolder.addOnClickListener(R.id.money_iv_title_tip);
        ArrayList<MineAssetsBean.Composition> compositions = ((MineAssetsBean) item).getCompositions();
        // The tip icon appears only for entries with a non-empty composition list, since the
        // dialog opened by onItemChildClick shows exactly that list.
        boolean visible = compositions == null || compositions.isEmpty() ? false : true;
        mHolder.setVisible(R.id.money_iv_title_tip, visible);
        // This is the adapter position, which counts the header view as well. The divider shows on
        // even positions only, that is, on every other cell.
        int currentPosition = mHolder.getAdapterPosition();
        mHolder.getView(R.id.money_divider_vertical).setVisibility(currentPosition % 2 == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.money_iv_title_tip) {
            // The dialog lists the tapped entry's compositions, using a separate item layout bound
            // through the composition variable.
            new CenterListDialog(this).showList(((MineAssetsBean) adapter.getData().get(position)).getCompositions(), new BaseDatabindingAdapter<>(R.layout.user_activity_interest_dialog_item, BindingVariables.composition));
        }
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        mViewDataBinding.listRefreshLayout.setEnableRefresh(false);
        // Keeps the header with its chart visible even when the list below is empty.
        adapter.setHeaderAndEmpty(true);
        UserActivityTotalEarnInterestHeaderBinding headerBinding = (UserActivityTotalEarnInterestHeaderBinding) ViewUtils.createBindingView(R.layout.user_activity_total_earn_interest_header);
        // The background chart and the data chart get the same setup values; only the data chart
        // receives entries below.
        ViewUtils.initChart(headerBinding.interestPieChartViewBg, 72f, 100.0f);
        ViewUtils.initChart(headerBinding.interestPieChartView, 72f, 100.0f);
        if (null != earnBean) {
            ArrayList<MineAssetsBean> list = earnBean.getInterests();
            ArrayList<PieEntry> pieEntryList = new ArrayList<>();
            ArrayList<Integer> colorList = new ArrayList<>();
            for (MineAssetsBean bean : list) {
                // Each slice is the entry's content divided by total income. A nonzero share under
                // 0.001 is raised to 0.002 so it stays visible. For example, 0.5 out of 1000 gives
                // 0.0005 and is drawn as 0.002, while a share of zero stays zero.
                float folat = Float.valueOf(bean.getContent()) / Float.valueOf(earnBean.getTotalIncome());
                if (folat < 0.001 && folat != 0.0f) {
                    folat = 0.002f;
                }
                pieEntryList.add(new PieEntry(folat));
                // Colours are collected in the same order as the entries, so slice i gets entry
                // i's colour.
                colorList.add(bean.getWithColor());
            }

            // Chart data is set only when the total is positive. Otherwise the chart stays empty,
            // but the amount and the centre label below are still set.
            if (Float.valueOf(earnBean.getTotalIncome()) > 0) {
                PieDataSet dataSet = new PieDataSet(pieEntryList, "");
                dataSet.setDrawValues(false);
                dataSet.setColors(colorList);
                PieData data = new PieData(dataSet);
                headerBinding.interestPieChartView.animateY(1400, Easing.EaseInOutQuad);
                headerBinding.interestPieChartView.setData(data);
            }
            headerBinding.interestTvMoney.setData(earnBean.getTotalIncome());
            headerBinding.pieChartViewCenterTv.setText("累计利息(元)");
            adapter.addHeaderView(headerBinding.getRoot());
            //插入一条无数据的分割线
            if (list.size() % 2 != 0) {
                MineAssetsBean moneyBean = new MineAssetsBean();
                moneyBean.setColor("#ffffff");
                moneyBean.setContent("");
                moneyBean.setTitle("");
                list.add(moneyBean);
            }
            (adapter).setNewData(list);
        }
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.user_activity_interest_item, BindingVariables.assets);
    }

    @Override
    public List parseList(XsBaseResponse result) {
        return null;
    }

    @Override
    public HashMap<String, String> getParams(int mCurrentPage, int mPageSize) {
        return null;
    }
}
