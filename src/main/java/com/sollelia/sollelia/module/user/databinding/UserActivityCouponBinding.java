/*
 * Holds the coupon screen's SlidingTabLayout and ViewPager as final fields. Static factories
 * inflate user_activity_coupon or bind an existing view of it. The plain factories each take
 * DataBindingUtil's default component and forward to the WithComponent versions, which inflate or
 * bind and cast the result to this type.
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

public abstract class UserActivityCouponBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Fields are set once here. i goes to ViewDataBinding as the number of observed fields, which
     * UserActivityCouponBindingImpl gives as 0.
     */
    protected UserActivityCouponBinding(DataBindingComponent dataBindingComponent, View view, int i, SlidingTabLayout slidingTabLayout, ViewPager pager) {
        super(dataBindingComponent, view, i);
        this.tabLayout = slidingTabLayout;
        this.viewPager = pager;
    }

    @NonNull
    public static UserActivityCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityCouponBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // attachToParent adds the inflated root to viewGroup only when a non-null viewGroup is
        // given.
        return (UserActivityCouponBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_coupon, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static UserActivityCouponBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflateDetachedWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityCouponBinding inflateDetachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // No parent is given, so nothing is attached and the caller must add the root itself.
        return (UserActivityCouponBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_coupon, null, false, dataBindingComponent);
    }

    public static UserActivityCouponBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityCouponBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // bind creates the binding for a view inflated from user_activity_coupon; the cast
        // presumes that layout.
        return (UserActivityCouponBinding) bind(dataBindingComponent, view, R.layout.user_activity_coupon);
    }
}
