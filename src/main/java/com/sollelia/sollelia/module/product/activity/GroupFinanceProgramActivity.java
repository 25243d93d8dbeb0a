/*
 * Shows one plan's details for the goodsId passed in the params map: it loads the program through
 * the view model, then fills the name, rate, labels, a product list with progress bars, and a pie
 * chart. The list and the chart come from the same product list, so rows and slices share order
 * and colours. bindProgram also starts the radar animation and sets the buy button, which opens
 * the payment order page. onDestroy releases the chart and stops that animation.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.CustomAdapterItemListener;
import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.progress.HorizontalProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.view.WaveParams;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.databinding.ProductActivityGroupFinanceProgramBinding;
import com.sollelia.sollelia.module.product.model.GroupFinanceProgramBean;
import com.sollelia.sollelia.module.product.viewmodel.GroupFinanceViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupFinanceProgramActivity extends BaseActivity<ProductActivityGroupFinanceProgramBinding, GroupFinanceViewModel> {
    protected TooltipUtils serverPhoneTooltip;
    /**
     * Created in initView before any load is started, so bindProgram can always hand it data.
     */
    private BaseDatabindingAdapter programAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_group_finance_program;
    }

    @Override
    protected Class<GroupFinanceViewModel> getViewModelClass() {
        return GroupFinanceViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBarStyle("智投组合", Color.WHITE, R.mipmap.common_icon_back_white, ViewUtils.getColor(R.color.black_1D1E31));
        mTitleBar.setImmersive(true);
        if (SpUtil.getUser().isCustomerServiceBtnFlag()) { //是否显示客服按钮
            mTitleBar.setRightImage(R.mipmap.common_icon_service_white);
            mTitleBar.getRightTextView().setContentDescription("客服");
            mTitleBar.setRightTvListener(v -> {
                if (serverPhoneTooltip == null) {
                    serverPhoneTooltip = ViewUtils.showServerPhoneTooltip(this, mTitleBar.getRightTextView(), 0);
                }

                serverPhoneTooltip.show();
            });
        }
        // The back icon simply closes this screen.
        mTitleBar.setBackListener(view -> finish());
        ImmersionBar.setTitleBar(this, mTitleBar);

        mViewModel.programLiveData.observe(this, this::onProgramChanged);

        programAdapter = new BaseDatabindingAdapter(R.layout.product_activity_group_finance_program_item, BindingVariables.product);
        programAdapter.setCustomItemListener(new CustomAdapterItemListener() {
            @Override
            public <T> void doItemAction(BaseViewHolder holder, T obj) {
                // Every adapter item must be a ProductBean, because this cast runs for each bound
                // row.
                GroupFinanceProgramBean.ProductBean bean = (GroupFinanceProgramBean.ProductBean) obj;
                HorizontalProgressBar progressBar = holder.getView(R.id.program_item_progress);
                // The bar shows the product's proportion with its start and end colours;
                // Color.parseColor throws on a malformed colour string.
                progressBar.setProgressAndColors(bean.getInvestProportion(), Color.parseColor(bean.getStartColor()), Color.parseColor(bean.getEndColor()), Color.parseColor("#1D1E31"));
            }

            @Override
            public <T> void doItemHeaderAction(BaseViewHolder holder, T obj) {

            }
        });
        // Vertical scrolling is turned off, so the list itself never scrolls.
        mViewDataBinding.programRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mViewDataBinding.programRecycler.setAdapter(programAdapter);

        // goodsId must be stored as a String. Without it nothing loads, and the page keeps its
        // layout defaults.
        String goodsId = (String) getParamsMap().get("goodsId");
        if (goodsId != null) {
            mViewModel.loadGroupFinanceProgram(goodsId);
        }
    }

    private void onProgramChanged(GroupFinanceProgramBean bean) {
        bindProgram(bean);
    }

    public void bindProgram(GroupFinanceProgramBean bean) {
        // A null result is ignored, leaving whatever was shown before.
        if (bean == null)
            return;

        mViewDataBinding.programTvName.setText(bean.getName());
        mViewDataBinding.programTvMoney.setText(bean.getExpectInterest());
        // The rate description replaces the layout's text only when non-empty.
        if (!TextUtils.isEmpty(bean.getRateDesc())) {
            mViewDataBinding.programTvMoneyDesc.setText(bean.getRateDesc());
        }
        List<String> labelList = new ArrayList<>();
        for (ProjectLabelsBean label : bean.getLableList()) {
            labelList.add(label.getLabel());
        }
        mViewDataBinding.programScrollRecycler.setLabels(labelList);

        List<GroupFinanceProgramBean.ProductBean> productVoList = bean.getAiRecommendProductVoList();
        // The same list feeds the adapter and the chart below, so row i and slice i describe the
        // same product.
        programAdapter.setNewData(productVoList);
        ArrayList<WaveParams> pieDataBeanList = new ArrayList<>();
        for (GroupFinanceProgramBean.ProductBean productBean : productVoList) {
            // The proportion is a percentage turned into a fraction: 35 becomes 0.35. Dividing by
            // 100 always terminates, so the unscaled BigDecimal divide cannot throw.
            WaveParams pieParams = new WaveParams(new BigDecimal(productBean.getInvestProportion()).divide(new BigDecimal("100")).floatValue(), Color.parseColor(productBean.getStartColor()), Color.parseColor(productBean.getEndColor()));
            pieDataBeanList.add(pieParams);
        }

        mViewDataBinding.programPieChart.setData(pieDataBeanList);
        // Started on every bind and stopped only in onDestroy.
        mViewDataBinding.programRadarLayout.start();
        // The listener captures the bean from this bind, so a later load replaces it with the
        // newer program.
        mViewDataBinding.programButton.setOnClickListener(v -> onBuyClick(bean, v));
    }

    private void onBuyClick(GroupFinanceProgramBean bean, View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", bean.getId());
        map.put("goodsType", bean.getGoodsType());
        // The order amount is always sent as "0".
        map.put("orderAmount", "0");
        startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizeCombinationPayOrderActivity", map, false, "AUTHORIZE");
    }

    @Override
    protected void onDestroy() {
        // Chart and animation are released before the base class tears down the activity.
        mViewDataBinding.programPieChart.release();
        mViewDataBinding.programRadarLayout.stop();
        super.onDestroy();
    }

    /**
     * 状态栏
     */
    @Override
    protected void initImmersionBar() {
        // The status bar is fully transparent, unlike the solid colour used by
        // GroupFinanceActivity.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.2f)
                .statusBarAlpha(0.0f).init();
    }
}
