/*
 * Holds typed references to the views of the project order list layout, and provides static
 * factories that either inflate that layout or attach to a view tree that already exists. Every
 * factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with layout id
 * product_activity_project_order_list, then casts the result to this abstract type. A concrete
 * subclass, such as ProductActivityProjectOrderListBindingImpl, supplies the views through the
 * protected constructor. The fields are set once there and never reassigned. No data variables are
 * declared.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView;
import com.sollelia.sollelia.module.lib.core.widget.view.FloatImage;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityProjectOrderListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BaseRelativeLayout brlCard;

    @NonNull
    public final RelativeLayout brlRoot;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final FloatImage productListIvEntry;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CountAnimationTextView tvAddMoney;

    @NonNull
    public final TextView tvAddName;

    @NonNull
    public final CountAnimationTextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalName;

    @NonNull
    public final CountAnimationTextView tvYesterdayMoney;

    @NonNull
    public final TextView tvYesterdayName;

    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its observable-field slots;
     * ProductActivityProjectOrderListBindingImpl passes 0. The view parameters follow field-name
     * order, not layout order, so a subclass must match them by position.
     */
    protected ProductActivityProjectOrderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout, BaseRelativeLayout brlCard, RelativeLayout brlRoot, ImageView ivLogo, FloatImage productListIvEntry
        , SlidingTabLayout tabLayout, Toolbar toolbar, CountAnimationTextView tvAddMoney, TextView tvAddName
        , CountAnimationTextView tvTotalMoney, TextView tvTotalName, CountAnimationTextView tvYesterdayMoney, TextView tvYesterdayName
        , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.brlCard = brlCard;
        this.brlRoot = brlRoot;
        this.ivLogo = ivLogo;
        this.productListIvEntry = productListIvEntry;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvAddMoney = tvAddMoney;
        this.tvAddName = tvAddName;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalName = tvTotalName;
        this.tvYesterdayMoney = tvYesterdayMoney;
        this.tvYesterdayName = tvYesterdayName;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ProductActivityProjectOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // getDefaultComponent returns whatever component was registered through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityProjectOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated view is added to root. With root null, the XML
        // layout parameters of the top view are not resolved against any parent.
        return (ProductActivityProjectOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_project_order_list,
        root, attachToRoot, component);
    }

    @NonNull
    public static ProductActivityProjectOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the next overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static ProductActivityProjectOrderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must place
        // binding.getRoot() in a container itself, for example via setContentView.
        return (ProductActivityProjectOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_project_order_list,
        null, false, component);
    }

    public static ProductActivityProjectOrderListBinding bindView(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityProjectOrderListBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Expects view to be the root of a tree inflated from this same layout, because bind
        // resolves the binding by layout id and by the tag on that view.
        return (ProductActivityProjectOrderListBinding)bind(component, view, R.layout.product_activity_project_order_list);
    }
}
