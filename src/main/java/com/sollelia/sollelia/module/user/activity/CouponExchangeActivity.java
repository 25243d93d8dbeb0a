/*
 * Exchanges a typed coupon code for a result message. It loads the exchange rule when the view
 * starts, attaches a CouponCodeWatcher to the input and button, and sends the code to the view
 * model on click. Non-empty strings posted to the view model's liveData are shown in resultText.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.login.CouponCodeWatcher;
import com.sollelia.sollelia.module.user.databinding.UserActivityCouponExchangeBinding;
import com.sollelia.sollelia.module.user.viewmodel.CouponExchangeViewModel;

/**
 * 优惠券兑换
 */

public class CouponExchangeActivity extends BaseActivity<UserActivityCouponExchangeBinding, CouponExchangeViewModel> {


    @Override
    protected void initView() {
        mTitleBar.setTitleBar("优惠券兑换");
        mViewModel.loadExchangeRule();
        mViewDataBinding.couponCodeInput.addTextChangedListener(new CouponCodeWatcher(mViewDataBinding.couponCodeInput, mViewDataBinding.exchangeButton));
        // Observed with this activity as lifecycle owner, so updates stop when the screen is
        // destroyed.
        mViewModel.liveData.observe(this, s -> showResult(s));
        mViewDataBinding.exchangeButton.setOnClickListener(v -> {
            String couponCode = mViewDataBinding.couponCodeInput.getText().toString();
            // Empty input sends nothing.
            if (TextUtils.isEmpty(couponCode)){
                return;
            }
            mViewModel.exchangeCoupon(couponCode);
        });
    }

    /**
     * Null or empty results leave the previous message on screen instead of clearing it.
     */
    private void showResult(String s){
        if (!TextUtils.isEmpty(s)){
            mViewDataBinding.resultText.setText(s);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_coupon_exchange;
    }

    @Override
    protected Class<CouponExchangeViewModel> getViewModelClass() {
        return CouponExchangeViewModel.class;
    }
}
