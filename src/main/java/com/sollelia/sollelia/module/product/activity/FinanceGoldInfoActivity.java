/*
 * Shows the detail of one gold finance order. initView reads goodsType and orderId from the launch
 * parameters, starts observing the view model's live data and then asks it to load that order.
 * Each bean that arrives is shown by showGoldInfo.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.Html;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityFinanceGoldInfoBinding;
import com.sollelia.sollelia.module.product.model.FinanceGoldInfoBean;
import com.sollelia.sollelia.module.product.viewmodel.FinanceGoldInfoViewModel;

public class FinanceGoldInfoActivity extends BaseActivity<ProductActivityFinanceGoldInfoBinding, FinanceGoldInfoViewModel> {
    private String goodsType;
    private String orderId;

    @Override
    protected void initView() {
        // Without launch parameters nothing is observed or loaded, so the page keeps only its
        // layout content.
        if (getParamsMap() != null) {
            goodsType = (String) getParamsMap().get("goodsType");
            orderId = (String) getParamsMap().get("orderId");
            mViewModel.liveData.observe(this,this::showGoldInfo);
            mViewModel.loadGoldInfo(orderId, goodsType);
        }
    }

    private void showGoldInfo(FinanceGoldInfoBean bean) {
        mViewDataBinding.setFinanceGoldInfo(bean);
        mTitleBar.setTitleBar(bean.getName());
        // The status arrives as HTML markup and is rendered as styled text. The income string is
        // passed to the StringUtils helper with "." as the separator and 0.6f as the factor.
        mViewDataBinding.statusButton.setText(Html.fromHtml(bean.getStatus()));
        mViewDataBinding.incomeText.setText(StringUtils.getSpannableSplitAfterStringBuilder(bean.getCurrentIncome(),".",0.6f));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_finance_gold_info;
    }

    @Override
    protected Class<FinanceGoldInfoViewModel> getViewModelClass() {
        return FinanceGoldInfoViewModel.class;
    }
}
