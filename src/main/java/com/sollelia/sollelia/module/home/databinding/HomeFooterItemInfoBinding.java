/*
 * Abstract binding for home_footer_item_info with one bound value, an XsDataBean held in the
 * @Bindable field xsData. Callers inflate or wrap a view through the static factories. All of them
 * pass the layout id to DataBindingUtil and substitute the default component when none is given.
 * Callers then call setXsData, which the subclass implements to store the bean and schedule a
 * rebind. The layout's views are private to the subclass, so nothing outside reaches them through
 * this type.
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

public abstract class HomeFooterItemInfoBinding extends ViewDataBinding {



    @Bindable
    protected HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean xsData;

    protected HomeFooterItemInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount

    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses must store the value and schedule a rebind. Null is accepted, and in the
     * implementation shown it leaves the bound texts null.
     */
    public abstract void setXsData(@Nullable HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean xsData);

    @Nullable
    public HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean getXsData() {
        return xsData;
    }

    @NonNull
    public static HomeFooterItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFooterItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached with no parent, so the caller must still attach the returned root
        // view.
        return (HomeFooterItemInfoBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_footer_item_info, null, false, component);
    }

    @NonNull
    public static HomeFooterItemInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Fills in the default component, so this overload and the four-argument one produce the
        // same binding when no custom component is in use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFooterItemInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent component
    ) {
        return (HomeFooterItemInfoBinding) DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.home_footer_item_info, root, attachToRoot, component);
    }

    public static HomeFooterItemInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFooterItemInfoBinding bindView(
            @NonNull View view, @Nullable DataBindingComponent component
    ) {
        // Meant for a view inflated from home_footer_item_info without a binding. The layout id
        // passed here picks the binding class.
        return (HomeFooterItemInfoBinding) bind(component, view, R.layout.home_footer_item_info);
    }
}
