/*
 * Declares typed references to the 24 views of the user_activity_in_common_use layout and offers
 * static factories that inflate it or attach to an existing view. The views include an app bar
 * with a toolbar, three recycler views, a switch button, several dimmed texts and three divider
 * views. The binding declares no variables, so the caller configures each view itself, such as
 * giving a recycler view its adapter. Each overload without a component uses DataBindingUtil's
 * default one and forwards to the overload that names the layout resource.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class UserActivityInCommonUseBinding extends ViewDataBinding {
    @NonNull
    public final TextView captionText;
    @NonNull
    public final DimmedText dimmedFirst;
    @NonNull
    public final DimmedText dimmedHint;
    @NonNull
    public final DimmedText dimmedLabel;
    @NonNull
    public final DimmedText dimmedSecond;
    @NonNull
    public final DimmedText dimmedThird;
    /**
     * dividerView, firstDivider and secondDivider are typed only as View, so anything beyond View
     * methods needs a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView labelText;
    /**
     * This class attaches no adapter to any of the three recycler views; the caller must supply
     * one before items can appear.
     */
    @NonNull
    public final RecyclerView recyclerViewFirst;
    @NonNull
    public final RecyclerView recyclerViewSecond;
    @NonNull
    public final RecyclerView recyclerViewThird;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final SwitchButton switchButton;
    /**
     * This is the AndroidX Toolbar, so installing it as an action bar goes through
     * AppCompatActivity.setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RelativeLayout contentRelative;
    @NonNull
    public final RelativeLayout headerRelative;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from the field declaration order above, and a subclass must pass its
     * views in exactly this order. Many parameters share a type (TextView, DimmedText,
     * RecyclerView, View), so a swapped pair compiles and runs but wires the wrong view to a
     * field.
     */
    protected UserActivityInCommonUseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , DimmedText dimmedLabel
            , TextView titleText
            , DimmedText dimmedHint
            , LinearLayout headerLayout
            , RelativeLayout headerRelative
            , View dividerView
            , RecyclerView recyclerViewFirst
            , RelativeLayout contentRelative
            , RecyclerView recyclerViewSecond
            , RecyclerView recyclerViewThird
            , TextView labelText
            , CoordinatorLayout coordinatorLayout
            , TextView valueText
            , SwitchButton switchButton
            , DimmedText dimmedFirst
            , DimmedText dimmedSecond
            , DimmedText dimmedThird
            , LinearLayout footerLayout
            , Toolbar toolbar
            , TextView captionText
            , TextView summaryText
            , View firstDivider
            , View secondDivider
    ) {
        // localFieldCount sizes the base class's table of observed fields; the views are then
        // stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.dimmedLabel = dimmedLabel;
        this.titleText = titleText;
        this.dimmedHint = dimmedHint;
        this.headerLayout = headerLayout;
        this.headerRelative = headerRelative;
        this.dividerView = dividerView;
        this.recyclerViewFirst = recyclerViewFirst;
        this.contentRelative = contentRelative;
        this.recyclerViewSecond = recyclerViewSecond;
        this.recyclerViewThird = recyclerViewThird;
        this.labelText = labelText;
        this.coordinatorLayout = coordinatorLayout;
        this.valueText = valueText;
        this.switchButton = switchButton;
        this.dimmedFirst = dimmedFirst;
        this.dimmedSecond = dimmedSecond;
        this.dimmedThird = dimmedThird;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.captionText = captionText;
        this.summaryText = summaryText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public static UserActivityInCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityInCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, LayoutInflater uses root only for layout parameters, and the
        // caller adds the returned view itself.
        return DataBindingUtil.<UserActivityInCommonUseBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_in_common_use, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityInCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityInCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container until it is added.
        return DataBindingUtil.<UserActivityInCommonUseBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_in_common_use, null, false, bindingComponent);
    }
    public static UserActivityInCommonUseBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityInCommonUseBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from user_activity_in_common_use, because bind
        // selects the binding class by that layout id.
        return (UserActivityInCommonUseBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_in_common_use);
    }
}
