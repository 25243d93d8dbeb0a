/*
 * Sets up the transfer recharge page. It logs a Recharge statistics event, titles the bar, and
 * adds a customer-service button when the stored user's flag allows it. A single TransferPager is
 * shown inside the view pager and is destroyed in onDestroy after the superclass teardown.
 */
package com.sollelia.sollelia.module.pay.activity;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityRechargeBinding;
import com.sollelia.sollelia.module.pay.pager.TransferPager;

import java.util.ArrayList;

/**
 * 转账充值页
 */

public class RechargeActivity extends BaseActivity<PayActivityRechargeBinding, BaseViewModel> {


    private TransferPager transferPager;
    /**
     * Pages given to the view pager adapter; here it holds only the transfer pager.
     */
    private ArrayList<BasePager> pagers = new ArrayList<BasePager>();

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_recharge;
    }

    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void initView() {
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "Recharge");
        mTitleBar.setTitleBar("转账充值");
        mTitleBar.setBottomLineVisible(true);

        // The service icon and its phone tooltip appear only when the stored user's flag is set.
        if (SpUtil.getUser().isCustomerServiceBtnFlag()) {
            mTitleBar.setRightImage(R.mipmap.icon_project_service);
            mTitleBar.getRightTextView().setContentDescription("客服");
            mTitleBar.setRightTvListener(v ->
                    ViewUtils.showServerPhoneTooltip(this, mTitleBar.getRightTextView(), 0).show()

            );
        }

        // The pager is also kept in a field so onDestroy can destroy it.
        transferPager = new TransferPager(this, null);
        pagers.add(transferPager);

        mViewDataBinding.viewPager.setAdapter(new ListPagerAdapter(pagers));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        transferPager.destroy();
    }
}
