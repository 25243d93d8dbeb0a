/*
 * Binding for the product_header_select_item layout that carries one bindable ProductSelectItem
 * variable along with typed references to a FrameLayout and a title TextView. The getter reads the
 * protected field directly. The setter is left to the subclass, which stores the item, flags it
 * dirty and schedules a rebind that writes the item's title into titleText. Static factories
 * follow the shared pattern, where default-component overloads forward to full overloads that
 * inflate or bind the layout and cast the result.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProductSelectItem;

public abstract class ProductHeaderSelectItemBinding extends ViewDataBinding {


    /**
     * Protected so the subclass can assign it; null is allowed and gives an empty title on the
     * next bind.
     */
    @Bindable
    protected ProductSelectItem selectItem;
    @NonNull
    public final FrameLayout closeLayout;
    @NonNull
    public final TextView titleText;

    protected ProductHeaderSelectItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout closeLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeLayout = closeLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the item last passed to setSelectItem, or null if none has been set.
     */
    @Nullable
    public ProductSelectItem getSelectItem() {
        return selectItem;
    }

    /**
     * Assign through this method rather than the field, so the change is flagged and a rebind is
     * scheduled.
     */
    public abstract void setSelectItem(@Nullable ProductSelectItem selectItem);

    @NonNull
    public static ProductHeaderSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductHeaderSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductHeaderSelectItemBinding)
                DataBindingUtil
                        .inflate(
                                inflater,
                                R.layout.product_header_select_item,
                                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductHeaderSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductHeaderSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (ProductHeaderSelectItemBinding)
                DataBindingUtil
                        .inflate(inflater, R.layout.product_header_select_item, null, false, bindingComponent);
    }

    public static ProductHeaderSelectItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductHeaderSelectItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view whose layout is product_header_select_item.
        return (ProductHeaderSelectItemBinding) bind(bindingComponent, view, R.layout.product_header_select_item);
    }
}
