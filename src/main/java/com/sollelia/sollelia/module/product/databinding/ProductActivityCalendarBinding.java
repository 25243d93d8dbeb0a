/*
 * Gives typed access to the product_activity_calendar layout, which exposes one FrameLayout. All
 * inflate and bind overloads pass this layout's resource id to DataBindingUtil and cast the
 * result. A subclass supplies the frame once through the protected constructor. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ProductActivityCalendarBinding
        extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Inflates detached, with no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ProductActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return ProductActivityCalendarBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityCalendarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component
    ) {
        // Null parent and false attach; the cast relies on DataBindingUtil resolving
        // R.layout.product_activity_calendar to this type.
        return (ProductActivityCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_calendar, null, false, component);
    }

    /**
     * With a non-null parent and attachToParent true, the root is already inside parent on return.
     */
    @NonNull
    public static ProductActivityCalendarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return ProductActivityCalendarBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityCalendarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable DataBindingComponent component
    ) {
        return (ProductActivityCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_calendar, parent, attachToParent, component);
    }

    /**
     * Wraps a view that has already been inflated. The lookup uses this layout's id, so the view
     * should come from product_activity_calendar.
     */
    public static ProductActivityCalendarBinding bind(@NonNull View view) {
        return ProductActivityCalendarBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductActivityCalendarBinding)bind(component, view, R.layout.product_activity_calendar);
    }

    /**
     * Only subclasses call this. _localFieldCount sets the number of observable slots
     * ViewDataBinding reserves.
     */
    protected ProductActivityCalendarBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
