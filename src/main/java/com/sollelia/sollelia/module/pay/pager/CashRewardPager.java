/*
 * Binds the pay_pager_cash_reward layout to a PayViewModel and passes the object given at
 * construction straight to BasePager. initView is empty, so this class adds no view wiring of its
 * own.
 */
package com.sollelia.sollelia.module.pay.pager;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayPagerCashRewardBinding;
import com.sollelia.sollelia.module.pay.viewmodel.PayViewModel;

public class CashRewardPager extends BasePager<PayPagerCashRewardBinding, PayViewModel> {

    public CashRewardPager(BaseActivity activity, Object obj) {
        super(activity, obj);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.pay_pager_cash_reward;
    }

    @Override
    protected Class<PayViewModel> getViewModelClass() {
        return PayViewModel.class;
    }

    @Override
    protected void initView() {
    }

}
