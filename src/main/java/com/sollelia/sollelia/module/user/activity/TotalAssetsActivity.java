/*
 * Shows the makeup of the user's total assets as a pie chart header above a two-column grid of
 * asset items. Both the item list ("type_assets_income") and the total ("type_assets_money", a
 * numeric string) come from the page parameters, and this list makes no request of its own:
 * getUrl, getParams and parseList return null and pull-to-refresh is disabled. initAdapter reads
 * assetsList, so it relies on initView having parsed the list first. Items that have compositions
 * show a tip icon, and tapping it lists those compositions in a CenterListDialog.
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
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.CenterListDialog;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityTotalEarnInterestHeaderBinding;
import com.sollelia.sollelia.module.user.model.MineAssetsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TotalAssetsActivity extends BaseListActivity<MineAssetsBean, BaseListViewModel<MineAssetsBean>> {

    private List<MineAssetsBean> assetsList;

    @Override
    protected Class getViewModelClass() {
        return BaseListViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("资产构成");


        // The parameter object is turned back into JSON and parsed again, so whatever form it was
        // stored in becomes a typed MineAssetsBean list.
        assetsList = GsonUtil.changeGsonToList(GsonUtil.createGsonString(getPageParams().getParams().get("type_assets_income")), new TypeToken<ArrayList<MineAssetsBean>>() {
        }.getType());
        // Two columns per row, which is why an odd-sized list is padded further down.
        mViewDataBinding.listRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        mViewDataBinding.listRefreshLayout.setEnableRefresh(false);
        adapter.setHeaderAndEmpty(true);
        UserActivityTotalEarnInterestHeaderBinding headView = (UserActivityTotalEarnInterestHeaderBinding) ViewUtils.createBindingView(R.layout.user_activity_total_earn_interest_header);
        ViewUtils.initChart(headView.interestPieChartViewBg, 72, 100);
        ViewUtils.initChart(headView.interestPieChartView, 72, 100);

        adapter.addHeaderView(headView.getRoot());
        //计算比例
        if (!assetsList.isEmpty()) {
            List<PieEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            for (MineAssetsBean enterAmount : assetsList) {
                // Each slice is the item's amount divided by the total; for example, content "250"
                // with a total of "1000" gives 0.25.
                float value = Float.valueOf(enterAmount.getContent()) / Float.valueOf((String) getPageParams().getParams().get("type_assets_money"));
                // Non-zero shares below 0.001 are raised to 0.002, so 0.5 out of 1000 (0.0005)
                // becomes 0.002 and still gets a slice.
                if (value < 0.001 && value != 0) {
                    value = 0.002f;
                }
                entries.add(new PieEntry(value));
                colors.add(enterAmount.getWithColor());
            }

            // With a total of 0 the ratios are not finite numbers, so chart data is set and
            // animated only when the total is positive.
            if (Float.valueOf((String) getPageParams().getParams().get("type_assets_money")) > 0) {
                headView.interestPieChartView.animateY(1400, Easing.EaseInOutQuad);
                PieDataSet set = new PieDataSet(entries, "");
                set.setDrawValues(false);
                set.setColors(colors);
                PieData data = new PieData(set);
                headView.interestPieChartView.setData(data);
            }
            // The total text and the center label are set even when the chart gets no data.
            headView.interestTvMoney.setData((String) getPageParams().getParams().get("type_assets_money"));
            headView.pieChartViewCenterTv.setText("当前总资产(元)");
            //处理assetsList！=偶数的时候
            if ((assetsList.size() % 2) != 0) {
                MineAssetsBean empty_assets = new MineAssetsBean();
                empty_assets.setColor("#ffffff");
                empty_assets.setContent("");
                empty_assets.setTitle("");
                assetsList.add(empty_assets);
            }
            adapter.setNewData(assetsList);
        }

    }


    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        MineAssetsBean assetsBeans = (MineAssetsBean) item;
        helper.addOnClickListener(R.id.money_iv_title_tip);
        ArrayList<MineAssetsBean.Composition> compositionse = assetsBeans.getCompositions();
        // Items with no compositions, including the blank padding item, hide the tip icon, so it
        // cannot be tapped.
        if (null == compositionse || compositionse.isEmpty()) {
            helper.setVisible(R.id.money_iv_title_tip, false);
        } else {
            helper.setVisible(R.id.money_iv_title_tip, true);
        }

        int position = helper.getAdapterPosition();
        View divider_vertical = helper.getView(R.id.money_divider_vertical);

        // The vertical divider follows the adapter position: it is shown at even positions and
        // hidden at odd ones.
        if (0 == (position % 2)) {
            divider_vertical.setVisibility(View.VISIBLE);
        } else {
            divider_vertical.setVisibility(View.GONE);

        }


    }

    @Override
    public HashMap<String, String> getParams(int page, int size) {
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<MineAssetsBean>(R.layout.user_activity_interest_item, BindingVariables.assets);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        if (id == R.id.money_iv_title_tip) {
            // The tapped item's compositions fill a CenterListDialog that uses the interest dialog
            // item layout.
            showdialog(((List<MineAssetsBean>) adapter.getData()).get(position).getCompositions());
        }
    }

    private void showdialog(ArrayList<MineAssetsBean.Composition> compositions) {

        CenterListDialog centerListDialog = new CenterListDialog(this);
        centerListDialog.showList(compositions, new BaseDatabindingAdapter<>(R.layout.user_activity_interest_dialog_item, BindingVariables.composition));
    }

    @Override
    public List parseList(XsBaseResponse baseResponse) {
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
}
