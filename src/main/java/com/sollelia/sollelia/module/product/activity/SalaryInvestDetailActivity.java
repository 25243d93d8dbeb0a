/*
 * Lists the fixed-investment records of one agreement. It sets up a recycler view with a
 * SalaryInvestDetailAdapter, feeds each SalaryInvestDetail emitted by the view model's
 * investDetail LiveData to adapter.addDetail, then requests the load with the agreementId from the
 * intent parameters. It shares SalaryFinanceViewModel with the order screen but uses only its
 * investDetail stream.
 */
package com.sollelia.sollelia.module.product.activity;

import androidx.lifecycle.Observer;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.adapter.SalaryInvestDetailAdapter;
import com.sollelia.sollelia.module.product.databinding.ProductActivitySalaryInvestDetailBinding;
import com.sollelia.sollelia.module.product.model.SalaryInvestDetail;
import com.sollelia.sollelia.module.product.viewmodel.SalaryFinanceViewModel;

public class SalaryInvestDetailActivity extends BaseActivity<ProductActivitySalaryInvestDetailBinding, SalaryFinanceViewModel> {
    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_salary_invest_detail;
    }

    @Override
    protected Class<SalaryFinanceViewModel> getViewModelClass() {
        return SalaryFinanceViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("定投明细");
        ViewUtils.setRecyclerViewManager(this, mViewDataBinding.recyclerView);
        SalaryInvestDetailAdapter adapter = new SalaryInvestDetailAdapter();
        mViewDataBinding.recyclerView.setAdapter(adapter);
        // The cast gives the method reference an explicit Observer type for observe. Each emitted
        // value is passed to addDetail.
        mViewModel.investDetail.observe(this, (Observer<SalaryInvestDetail>) adapter::addDetail);
        mViewModel.loadInvestDetail((String) getIntentParams().get("agreementId"));
    }
}
