/*
 * Gives typed access to the views of the product_activity_apply_transfer_bind layout: a round
 * button, three text views, a clearable phone input and the relative layout that holds it. Callers
 * get an instance only through the static inflate and bind methods. Each of these passes this
 * layout's resource id to DataBindingUtil and casts the result to this type. A concrete subclass
 * fills the six public final fields once, through the protected constructor, and they are never
 * reassigned. The overloads that take no DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityApplyTransferBindBinding
        extends ViewDataBinding {

    @NonNull
    public final RoundButton bindButton;

    @NonNull
    public final TextView bindNameText;

    @NonNull
    public final TextView bindTipsText;

    @NonNull
    public final TextView hintNameText;

    /**
     * Typed as ClearEditText rather than a plain EditText, so that widget's own methods can be
     * called without a cast.
     */
    @NonNull
    public final ClearEditText phoneInput;

    @NonNull
    public final BaseRelativeLayout phoneLayout;

    /**
     * Inflates with no parent. The returned root is detached, and its XML layout parameters are
     * not resolved against any container, so the caller must place getRoot() somewhere itself.
     */
    @NonNull
    public static ProductActivityApplyTransferBindBinding inflate(@NonNull LayoutInflater inflater) {
        return ProductActivityApplyTransferBindBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityApplyTransferBindBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component
    ) {
        // Passing null and false means nothing is attached during inflation. The cast depends on
        // DataBindingUtil mapping this layout id to this binding type.
        return (ProductActivityApplyTransferBindBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_apply_transfer_bind, null, false, component);
    }

    /**
     * With a non-null parent and attachToParent true, the root is added to parent while inflating,
     * so the caller must not add getRoot() a second time. With attachToParent false, parent is
     * used only to build layout parameters.
     */
    @NonNull
    public static ProductActivityApplyTransferBindBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return ProductActivityApplyTransferBindBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityApplyTransferBindBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable DataBindingComponent component
    ) {
        return (ProductActivityApplyTransferBindBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_apply_transfer_bind, parent, attachToParent, component);
    }

    /**
     * Wraps a view that has already been inflated instead of inflating a new one. The lookup uses
     * this layout's id, so the view should come from product_activity_apply_transfer_bind.
     */
    public static ProductActivityApplyTransferBindBinding bind(@NonNull View view) {
        return ProductActivityApplyTransferBindBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityApplyTransferBindBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductActivityApplyTransferBindBinding)bind(component, view, R.layout.product_activity_apply_transfer_bind);
    }

    /**
     * Only subclasses call this, handing over the views they located. _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected ProductActivityApplyTransferBindBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            RoundButton bindButton,
            TextView bindNameText,
            TextView bindTipsText,
            TextView hintNameText,
            ClearEditText phoneInput,
            BaseRelativeLayout phoneLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindButton = bindButton;
        this.bindNameText = bindNameText;
        this.bindTipsText = bindTipsText;
        this.hintNameText = hintNameText;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }
}
