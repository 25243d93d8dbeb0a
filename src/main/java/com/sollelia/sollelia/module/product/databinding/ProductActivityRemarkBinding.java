/*
 * Gives typed access to the two views of the remark layout, an EditText and a commit Button.
 * Static factories inflate product_activity_remark or bind an existing tree of it, always through
 * DataBindingUtil, and cast the result to this abstract type. The concrete subclass fills the
 * final fields through the protected constructor.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityRemarkBinding extends ViewDataBinding {

    @NonNull
    public final Button btCommit;

    @NonNull
    public final EditText etRemark;

    /**
     * btCommit precedes etRemark here, although the subclass maps them to slots 2 and 1; views
     * must be passed in this parameter order.
     */
    protected ProductActivityRemarkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btCommit, EditText etRemark) {
        super(bindingComponent, root, localFieldCount);
        this.btCommit = btCommit;
        this.etRemark = etRemark;
    }

    @NonNull
    public static ProductActivityRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is attached to root only when attachToRoot is true.
        return (ProductActivityRemarkBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_remark,
        root, attachToRoot, component);
    }

    @NonNull
    public static ProductActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static ProductActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The caller must add the unattached root to a container itself.
        return (ProductActivityRemarkBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_remark,
        null, false, component);
    }

    public static ProductActivityRemarkBinding bindView(@NonNull View view) {
        // Delegates with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityRemarkBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Works only on the root of a tree inflated from product_activity_remark.
        return (ProductActivityRemarkBinding)bind(component, view, R.layout.product_activity_remark);
    }
}
