/*
 * Exposes the views of the quit plan layout as final fields, namely a RoundButton and four
 * LeftAndRightLayout rows. It also provides static factories that inflate
 * product_activity_quit_plan or bind to an existing tree of it. Every factory goes through
 * DataBindingUtil and casts the result to this abstract type. The concrete subclass fills the
 * fields through the protected constructor, and no data variables are declared.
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

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityQuitPlanBinding extends ViewDataBinding {

    @NonNull
    public final RoundButton btn;

    @NonNull
    public final LeftAndRightLayout rlExpectAmount;

    @NonNull
    public final LeftAndRightLayout rlPlanName;

    @NonNull
    public final LeftAndRightLayout rlQuitAmount;

    @NonNull
    public final LeftAndRightLayout rlQuitFee;

    /**
     * Parameters follow field-name order: rlExpectAmount comes before rlPlanName even though
     * ProductActivityQuitPlanBindingImpl maps it to slot 4 and rlPlanName to slot 1. A subclass
     * must therefore pass views by position.
     */
    protected ProductActivityQuitPlanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundButton btn, LeftAndRightLayout rlExpectAmount, LeftAndRightLayout rlPlanName, LeftAndRightLayout
        rlQuitAmount, LeftAndRightLayout rlQuitFee) {
        super(bindingComponent, root, localFieldCount);
        this.btn = btn;
        this.rlExpectAmount = rlExpectAmount;
        this.rlPlanName = rlPlanName;
        this.rlQuitAmount = rlQuitAmount;
        this.rlQuitFee = rlQuitFee;
    }

    @NonNull
    public static ProductActivityQuitPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityQuitPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is attached to root only when attachToRoot is true.
        return (ProductActivityQuitPlanBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_quit_plan,
        root, attachToRoot, component);
    }

    @NonNull
    public static ProductActivityQuitPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the next overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static ProductActivityQuitPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // There is no parent, so the caller adds binding.getRoot() to a container.
        return (ProductActivityQuitPlanBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_quit_plan,
        null, false, component);
    }

    public static ProductActivityQuitPlanBinding bindView(@NonNull View view) {
        // Delegates with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityQuitPlanBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // view must be the root of a tree inflated from product_activity_quit_plan, since bind
        // resolves the binding by that layout id.
        return (ProductActivityQuitPlanBinding)bind(component, view, R.layout.product_activity_quit_plan);
    }
}
