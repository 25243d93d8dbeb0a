/*
 * Shows the investment records of one product, with a header holding a pie chart of investors
 * split by range, a legend row per range and the investor count, followed by the records as list
 * rows. getUrl builds each page's request path from the fragment arguments and the view model's
 * paging values. parseList turns a response into an InvestRecordPageBean, redraws the header from
 * it and returns the row list. The header binding is made in initAdapter and must exist before
 * parseList runs.
 */
package com.sollelia.sollelia.module.product.fragment;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListFragment;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderInvestRecordBinding;
import com.sollelia.sollelia.module.product.databinding.ProductItemInvestPiePieceBinding;
import com.sollelia.sollelia.module.product.model.InvestRecordPageBean;
import com.sollelia.sollelia.module.product.model.InvestRecordPieBean;
import com.sollelia.sollelia.module.product.viewmodel.InvestRecordViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class InvestRecordFragment extends BaseListFragment<String, InvestRecordViewModel> {
    private ProductHeaderInvestRecordBinding headerBinding;
    /**
     * Slice colours in order: the pie and each legend dot take the colour at the same index, so
     * slice i and legend row i match.
     */
    private int[] chartColors = {ViewUtils.getColor(R.color.orange_fe9707), ViewUtils.getColor(R.color.green_a2e27c), ViewUtils.getColor(R.color.purple_834ef8), ViewUtils.getColor(R.color.blue_4c6fff)};

    @Override
    protected void initView() {
        super.initView();
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter baseQuickAdapter) {
        super.initAdapter(baseQuickAdapter);

        headerBinding = (ProductHeaderInvestRecordBinding) ViewUtils.createBindingView(R.layout.product_header_invest_record);
        baseQuickAdapter.addHeaderView(headerBinding.getRoot());

        // Both charts get the same settings, but only investRecordChart receives data in
        // fillPieChart.
        ViewUtils.initChart(headerBinding.investRecordBgChart, 70f, 100f);
        ViewUtils.initChart(headerBinding.investRecordChart, 70f, 100f);

        baseQuickAdapter.setHeaderAndEmpty(true);

    }

    @Nullable
    @Override
    protected Class getViewModelClass() {
        return InvestRecordViewModel.class;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_4E71FF)
                .statusBarDarkFont(true, 0.1f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        initImmersionBar();
    }

    @Override
    public String getUrl() {
        // Same path layout as the ranking screen but on the records endpoint: goodsType,
        // productId, page and page size, then randomPeriodType as a query parameter.
        Uri.Builder builder = Uri.parse(ApiEndpoints.autProductRecordsUrl + getArguments().get("goodsType") + "/" + getArguments().get("productId") + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize()).buildUpon();
        builder.appendQueryParameter("randomPeriodType", String.valueOf(getArguments().get("randomPeriodType")));
        return builder.toString();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_item_invest_record, BindingVariables.investRecord);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        InvestRecordPageBean bean = GsonUtil.changeGsonToBean(response.getDataString(), InvestRecordPageBean.class);

        fillPieChart(bean);
        // For a user count of 12 the built text is "12人", which StringUtils styles using "人" as
        // the split mark with 0.54f.
        headerBinding.headcountText.setText(StringUtils.getSpannableSplitAfterStringBuilder(bean.getUserCount() + "人", "人", 0.54f));
        return bean.getList();
    }

    private void fillPieChart(InvestRecordPageBean investRecordPageBean) {
        List<InvestRecordPieBean> investRecordPieBeans = investRecordPageBean.getPie();
        // Old legend rows are removed first, so each parsed response rebuilds the legend instead
        // of adding rows to it.
        headerBinding.percentageDetailContainer.removeAllViews();
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int index = 0; index < investRecordPieBeans.size(); index++) {
            InvestRecordPieBean bean = investRecordPieBeans.get(index);
            // Each slice is that range's share of all investors: a count of 3 out of 40 users
            // gives 0.075, and a count of 0 with a user total of 0 gives NaN from 0/0.
            float value = Float.valueOf(bean.getCount()) / Float.valueOf(investRecordPageBean.getUserCount());
            // A nonzero share below 0.001 is raised to 0.002, so 1 of 5000 users (0.0002) still
            // gets a visible slice, and the legend prints the raised value.
            if (value < 0.001 && value != 0) {
                value = 0.002f;
            }
            entries.add(new PieEntry(value));
            ProductItemInvestPiePieceBinding binding = (ProductItemInvestPiePieceBinding) ViewUtils.createBindingView(R.layout.product_item_invest_pie_piece);
            binding.dotButton.setRoundBackgroundColor(chartColors[index]);
            binding.rangeText.setText(investRecordPieBeans.get(index).getTitle());
            // The legend prints the share drawn in the pie as a percentage.
            binding.percentageText.setText(NumberFormat.getPercentInstance().format(Float.isNaN(value) ? 0 : value));
            headerBinding.percentageDetailContainer.addView(binding.getRoot());
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        // Values are not drawn on the slices; the shares appear only in the legend rows.
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(chartColors);
        PieData pieData = new PieData(pieDataSet);
        // With no investors the chart is neither animated nor given new data, so it keeps whatever
        // it held before.
        if (Float.valueOf(investRecordPageBean.getUserCount()) > 0) {
            headerBinding.investRecordChart.animateY(1400, Easing.EaseInOutQuad); //设置动画
            headerBinding.investRecordChart.setData(pieData);
        }
    }

}
