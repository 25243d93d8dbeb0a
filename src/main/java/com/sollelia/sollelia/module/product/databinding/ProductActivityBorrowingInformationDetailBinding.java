/*
 * Gives typed access to the product_activity_borrowing_information_detail layout, which exposes
 * exactly one view, a FrameLayout. Callers obtain an instance only through the static inflate and
 * bind methods. These pass this layout's resource id to DataBindingUtil and cast the result. A
 * subclass stores the frame once through the protected constructor.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityBorrowingInformationDetailBinding
        extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Inflates with no parent, leaving the root detached with its XML layout parameters unresolved
     * until the caller places it.
     */
    @NonNull
    public static ProductActivityBorrowingInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ProductActivityBorrowingInformationDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityBorrowingInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component
    ) {
        // Null and false mean nothing is attached. The cast depends on DataBindingUtil mapping
        // this layout id to this type.
        return (ProductActivityBorrowingInformationDetailBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_borrowing_information_detail, null, false, component);
    }

    /**
     * If parent is non-null and attachToParent is true, the root is already added to parent on
     * return, so it must not be added again.
     */
    @NonNull
    public static ProductActivityBorrowingInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return ProductActivityBorrowingInformationDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityBorrowingInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable DataBindingComponent component
    ) {
        return (ProductActivityBorrowingInformationDetailBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_borrowing_information_detail, parent, attachToParent, component);
    }

    /**
     * Binds a view that has already been inflated rather than creating one. The lookup uses this
     * layout's id, so the view should come from product_activity_borrowing_information_detail.
     */
    public static ProductActivityBorrowingInformationDetailBinding bind(@NonNull View view) {
        return ProductActivityBorrowingInformationDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityBorrowingInformationDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductActivityBorrowingInformationDetailBinding)bind(component, view, R.layout.product_activity_borrowing_information_detail);
    }

    /**
     * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable slots
     * to reserve.
     */
    protected ProductActivityBorrowingInformationDetailBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
