/*
 * Abstract base type for the interest-header layout. It exposes two pie charts, an animated money
 * text and a centre label as final public fields, each set once by the constructor. It also offers
 * static inflate and bind factories that resolve R.layout.user_activity_total_earn_interest_header
 * through DataBindingUtil. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(), and overloads without a parent pass null and false. As a
 * result, every overload ends in one of two DataBindingUtil calls or in ViewDataBinding.bind.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityTotalEarnInterestHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart interestPieChartView;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart interestPieChartViewBg;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView interestTvMoney;
    @NonNull
    public final android.widget.TextView pieChartViewCenterTv;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The concrete subclass passes 0 because it
     * tracks no observable fields. It casts each view from its slot array, so the argument order
     * here must stay in step with those casts.
     */
    protected UserActivityTotalEarnInterestHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.PieChart interestPieChartView
        , com.github.mikephil.charting.charts.PieChart interestPieChartViewBg
        , com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView interestTvMoney
        , android.widget.TextView pieChartViewCenterTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interestPieChartView = interestPieChartView;
        this.interestPieChartViewBg = interestPieChartViewBg;
        this.interestTvMoney = interestTvMoney;
        this.pieChartViewCenterTv = pieChartViewCenterTv;
    }

    @NonNull
    public static UserActivityTotalEarnInterestHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout params for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityTotalEarnInterestHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for this layout id, already holding the
        // inflated views.
        return androidx.databinding.DataBindingUtil.<UserActivityTotalEarnInterestHeaderBinding>inflate(inflater, R.layout.user_activity_total_earn_interest_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityTotalEarnInterestHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityTotalEarnInterestHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes have no container to resolve
        // against until the caller adds the view somewhere.
        return androidx.databinding.DataBindingUtil.<UserActivityTotalEarnInterestHeaderBinding>inflate(inflater, R.layout.user_activity_total_earn_interest_header, null, false, bindingComponent);
    }
    public static UserActivityTotalEarnInterestHeaderBinding bind(@NonNull View view) {
        // Use this for a view that was already inflated from this layout without data binding; it
        // applies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityTotalEarnInterestHeaderBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes this layout's id so ViewDataBinding.bind can match the view against it. The cast
        // narrows the base ViewDataBinding result to this type.
        return (UserActivityTotalEarnInterestHeaderBinding)bind(bindingComponent, view, R.layout.user_activity_total_earn_interest_header);
    }

}
