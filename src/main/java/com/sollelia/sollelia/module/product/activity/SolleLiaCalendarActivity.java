/*
 * Shows the payment due-date calendar by placing one calendar fragment in the frame layout under a
 * titled bar, with the base activity's default view model. In initView it first reuses any
 * calendar fragment the fragment manager already holds in that container, and only when none
 * exists does it create and add a new one, so a re-created activity does not stack a second copy.
 */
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
     * After a re-creation this is taken from the fragment that the manager restored.
     */
    private PaymentCalendarFragment paymentFragment;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("到期日历");
        FragmentManager fm = getSupportFragmentManager();
        // The transaction is begun on every call but committed only when a new fragment is added;
        // left uncommitted, it changes nothing.
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added only once; a restored one is reused.
        if (paymentFragment == null && fm.findFragmentById(R.id.frame_layout) instanceof PaymentCalendarFragment) {
            paymentFragment = (PaymentCalendarFragment) fm.findFragmentById(R.id.frame_layout);
        }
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
