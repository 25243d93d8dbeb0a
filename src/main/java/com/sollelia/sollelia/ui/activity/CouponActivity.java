/*
 * Hosts CouponMarketFragment in one container; the screen itself sets only the title.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.fragment.CouponMarketFragment;

/**
 * 优惠券: the coupon market of this version, its list (CouponMarketFragment) filtered by the kind of
 * product (couponChoose: 0 plans, 1 bids) and the coupon type (couponType: 0 all, 1-6 one type),
 * which the list reads from this screen.
 */
public class CouponActivity extends BaseActivity {
    /**
     * Both fields start at 0, as ints do, and are public so the fragment can read them.
     */
    public int couponChoose;
    public int couponType;

    @Override
    protected int getLayoutId() {
        return R.layout.mid_b_activity_coupon;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("优惠券");
        // After recreation the restored fragment is already in the container, so no second one is
        // added; commitNow adds it before initView returns.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_coupon_market) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_coupon_market, new CouponMarketFragment()).commitNow();
    }

    @Override
    public void onClick(View v) {
    }
}
