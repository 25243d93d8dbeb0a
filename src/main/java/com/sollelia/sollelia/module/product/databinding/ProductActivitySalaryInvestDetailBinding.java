/*
 * Declares the binding type for the salary invest detail layout, exposing its RecyclerView and
 * offering static inflate and bind factories. Every overload goes through DataBindingUtil with
 * layout product_activity_salary_invest_detail. When no DataBindingComponent is passed, the
 * overloads use the default one; the data binding framework creates the concrete subclass for that
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivitySalaryInvestDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies the RecyclerView after mapBindings, and the local field count is
     * passed straight on to ViewDataBinding.
     */
    protected ProductActivitySalaryInvestDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ProductActivitySalaryInvestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivitySalaryInvestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return (ProductActivitySalaryInvestDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_salary_invest_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductActivitySalaryInvestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivitySalaryInvestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned root is detached and has
        // no layout params from a parent.
        return (ProductActivitySalaryInvestDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_salary_invest_detail, null, false, bindingComponent);
    }
    public static ProductActivitySalaryInvestDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductActivitySalaryInvestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return (ProductActivitySalaryInvestDetailBinding)bind(bindingComponent, view, R.layout.product_activity_salary_invest_detail);
    }
}
