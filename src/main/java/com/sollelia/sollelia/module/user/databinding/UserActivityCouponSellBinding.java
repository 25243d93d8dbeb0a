/*
 * Gives the coupon sell layout's SlidingTabLayout, plain View viewLine and ViewPager as final
 * fields. Static factories inflate user_activity_coupon_sell or bind a view already made from it.
 * The factories without a component fetch DataBindingUtil's default component and call the
 * WithComponent ones, which inflate or bind and cast to this type. The protected constructor
 * assigns the three fields once.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityCouponSellBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters run tab layout, line, pager, matching slots 1, 2 and 3 in
     * UserActivityCouponSellBindingImpl. i is the observed-field count, given there as 0.
     */
    protected UserActivityCouponSellBinding(DataBindingComponent dataBindingComponent, View view, int i, SlidingTabLayout slidingTabLayout, View line, ViewPager pager) {
        super(dataBindingComponent, view, i);
        this.tabLayout = slidingTabLayout;
        this.viewLine = line;
        this.viewPager = pager;
    }

    @NonNull
    public static UserActivityCouponSellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityCouponSellBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // With a non-null viewGroup and attachToParent true the root joins viewGroup; otherwise it
        // is only returned.
        return (UserActivityCouponSellBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_coupon_sell, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static UserActivityCouponSellBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflateDetachedWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityCouponSellBinding inflateDetachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Null parent and false: the root is returned detached, and the caller is responsible for
        // adding it.
        return (UserActivityCouponSellBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_coupon_sell, null, false, dataBindingComponent);
    }

    public static UserActivityCouponSellBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityCouponSellBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The cast needs the view to come from user_activity_coupon_sell; a view of another layout
        // does not yield this type.
        return (UserActivityCouponSellBinding) bind(dataBindingComponent, view, R.layout.user_activity_coupon_sell);
    }
}
