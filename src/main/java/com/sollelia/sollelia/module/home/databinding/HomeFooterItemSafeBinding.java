/*
 * Abstract binding for home_footer_item_safe whose single bound value is a LjxsMapBean in the
 * @Bindable field ljxsData. The static factories all reach DataBindingUtil with this layout id,
 * fill in the default component when null is passed, and cast the result to this type. Callers
 * then hand the bean to setLjxsData, which the subclass implements to store it and schedule a
 * rebind. getLjxsData returns whatever was last stored, or null before the first set.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProduct;

public abstract class HomeFooterItemSafeBinding extends ViewDataBinding {



    @Bindable
    protected HomeProduct.PlatformInformationBean.LjxsMapBean ljxsData;

    protected HomeFooterItemSafeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount

    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Null is accepted; the implementation shown then leaves both the title and the image source
     * null.
     */
    public abstract void setLjxsData(@Nullable HomeProduct.PlatformInformationBean.LjxsMapBean ljxsData);

    @Nullable
    public HomeProduct.PlatformInformationBean.LjxsMapBean getLjxsData() {
        return ljxsData;
    }

    @NonNull
    public static HomeFooterItemSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFooterItemSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, so the caller must attach the returned root view.
        return (HomeFooterItemSafeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_footer_item_safe, null, false, component);
    }

    @NonNull
    public static HomeFooterItemSafeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFooterItemSafeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent component
    ) {
        // attachToRoot true adds the layout to root immediately, while false only uses root for
        // layout params.
        return (HomeFooterItemSafeBinding) DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.home_footer_item_safe, root, attachToRoot, component);
    }

    public static HomeFooterItemSafeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFooterItemSafeBinding bindView(
            @NonNull View view, @Nullable DataBindingComponent component
    ) {
        // Meant for views inflated from home_footer_item_safe without a binding. The layout id
        // passed here picks the binding class.
        return (HomeFooterItemSafeBinding) bind(component, view, R.layout.home_footer_item_safe);
    }
}
