/*
 * Abstract binding for the invest-record layout that exposes three views as public final fields: a
 * tab indicator, a pager and a round button. The static inflate overloads inflate that layout
 * through DataBindingUtil and return the concrete binding. The bind overloads wrap a view that was
 * already inflated from it. Overloads without a DataBindingComponent use the default component.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.product.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ProductActivityInvestRecordBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RoundButton roundButton;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The concrete subclass supplies the views from its bindings array. The arguments come in the
     * order button, indicator, pager, which differs from the order the fields are declared in.
     */
    protected ProductActivityInvestRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundButton roundButton, MagicIndicator magicIndicator, ViewPager viewpager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.roundButton = roundButton;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewpager;
    }

    @NonNull
    public static ProductActivityInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ProductActivityInvestRecordBinding>inflate(inflater, R.layout.product_activity_invest_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductActivityInvestRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view gets no layout parameters from a container and is
        // not attached anywhere.
        return androidx.databinding.DataBindingUtil.<ProductActivityInvestRecordBinding>inflate(inflater, R.layout.product_activity_invest_record, null, false, bindingComponent);
    }
    public static ProductActivityInvestRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductActivityInvestRecordBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base class which layout the view must come from, and the result
        // is cast to this type.
        return (ProductActivityInvestRecordBinding)bind(bindingComponent, view, R.layout.product_activity_invest_record);
    }
}
