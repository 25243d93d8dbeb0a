/*
 * Abstract base type for the coupon-recharge layout. It exposes a round button, a sliding tab
 * strip, a plain divider view and a ViewPager as final public fields, each set once by the
 * constructor. It offers static inflate and bind factories for
 * R.layout.user_fragment_coupon_recharge through DataBindingUtil. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), and those without a parent pass
 * null and false, so the only difference between overloads is which defaults they supply.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public abstract class UserFragmentCouponRechargeBinding extends ViewDataBinding {
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton btnCenter;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout tabLayout;
    /**
     * Typed as a plain View, so only View methods such as visibility or background can be used on
     * it without a cast.
     */
    @NonNull
    public final View viewLine;
    /**
     * A ViewPager shows no pages until an adapter is set on it.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameters follow the field order above, not the slot order used by the subclass. For
     * example, btnCenter comes first here but is cast from slot 3.
     */
    protected UserFragmentCouponRechargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton btnCenter
        , com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout tabLayout
        , android.view.View viewLine
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCenter = btnCenter;
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static UserFragmentCouponRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the caller must add the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentCouponRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<UserFragmentCouponRechargeBinding>inflate(inflater, R.layout.user_fragment_coupon_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserFragmentCouponRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentCouponRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_* attributes are not resolved against any
        // container at inflate time.
        return androidx.databinding.DataBindingUtil.<UserFragmentCouponRechargeBinding>inflate(inflater, R.layout.user_fragment_coupon_recharge, null, false, bindingComponent);
    }
    public static UserFragmentCouponRechargeBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentCouponRechargeBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id is passed so the view is matched against this layout before the result is
        // narrowed to this type.
        return (UserFragmentCouponRechargeBinding)bind(bindingComponent, view, R.layout.user_fragment_coupon_recharge);
    }

}
