/*
 * Shows a project's detail screen by placing a ProjectDataPager's root view inside the layout's
 * frame and filling it from the view model. initView reads two string parameters from the launch
 * params map, passes them to loadAssetInfo, and routes each list that the view model's liveData
 * emits to the pager's loadData.
 */
package com.sollelia.sollelia.module.product.activity;

import androidx.lifecycle.Observer;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityBorrowingInformationDetailBinding;
import com.sollelia.sollelia.module.product.pager.ProjectDataPager;
import com.sollelia.sollelia.module.product.viewmodel.BorrowingInformationDetailViewModel;

import java.util.List;

public class BorrowingInformationDetailActivity extends BaseActivity<ProductActivityBorrowingInformationDetailBinding, BorrowingInformationDetailViewModel> {

    private String originId;
    private String companyLoan;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("项目详情");

        ProjectDataPager projectDataPager = new ProjectDataPager(this);
        mViewDataBinding.frameLayout.addView(projectDataPager.getRootView());

        // Both values are cast straight from the params map, so an absent key reaches
        // loadAssetInfo as null.
        originId = (String) getParamsMap().get("astOriginId");
        companyLoan = (String) getParamsMap().get("companyLoan");
        mViewModel.loadAssetInfo(companyLoan, originId);
        // The method reference is cast to a raw Observer of List, and updates are tied to this
        // activity's lifecycle.
        mViewModel.liveData.observe(this, (Observer<List>) projectDataPager::loadData);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_borrowing_information_detail;
    }

    @Override
    protected Class<BorrowingInformationDetailViewModel> getViewModelClass() {
        return BorrowingInformationDetailViewModel.class;
    }
}
