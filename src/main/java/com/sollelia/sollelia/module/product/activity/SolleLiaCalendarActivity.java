package com.sollelia.sollelia.module.product.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityCalendarBinding;
import com.sollelia.sollelia.module.product.fragment.PaymentCalendarFragment;

/**
 * 到期日历
 */

public class SolleLiaCalendarActivity extends BaseActivity<ProductActivityCalendarBinding, DefaultViewModel> {

    /**
     * Stays null after a re-creation, so the add below runs again on each initView call.
     */
    private PaymentCalendarFragment paymentFragment;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("到期日历");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added only once per instance of this activity.
        if (paymentFragment == null) {
            paymentFragment = new PaymentCalendarFragment();
            transaction.add(R.id.frame_layout, paymentFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_calendar;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }
}
