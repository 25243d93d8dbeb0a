/*
 * Abstract binding for the novice product item layout: it keeps final references to seven views
 * and a bindable product. Its static methods inflate the layout or bind an existing view of it
 * through DataBindingUtil, casting the result to this type. Callers get an instance from inflate
 * or bind and then hand the product to setProduct, which the concrete class implements.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class HomeItemNoviceProductBinding extends ViewDataBinding {
    /**
     * Filled by setProduct in the concrete class; getProduct returns whatever was last set, or
     * null before any call.
     */
    @Bindable
    protected ProductBean mProduct;
    @NonNull
    public final BaseLinearLayout bllRecommendation;
    @NonNull
    public final RoundButton btInvest;
    @NonNull
    public final TextView productLimitTag;
    @NonNull
    public final TagContainerLayout tclTagContainer;
    @NonNull
    public final DimmedText tvProductExpectInterest;
    @NonNull
    public final DimmedText tvProductInterest;
    @NonNull
    public final TextView tvProductTitle;

    protected HomeItemNoviceProductBinding(DataBindingComponent component, View view, int localFieldCount,
            BaseLinearLayout bllRecommendation, RoundButton btInvest, TextView productLimitTag,
            TagContainerLayout tclTagContainer, DimmedText tvProductExpectInterest, DimmedText tvProductInterest,
            TextView tvProductTitle) {
        // The superclass keeps the root view and component; localFieldCount sizes its table of
        // observed fields.
        super(component, view, localFieldCount);
        this.bllRecommendation = bllRecommendation;
        this.btInvest = btInvest;
        this.productLimitTag = productLimitTag;
        this.tclTagContainer = tclTagContainer;
        this.tvProductExpectInterest = tvProductExpectInterest;
        this.tvProductInterest = tvProductInterest;
        this.tvProductTitle = tvProductTitle;
    }

    @Nullable
    public ProductBean getProduct() {
        return mProduct;
    }

    @NonNull
    public static HomeItemNoviceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Delegates with the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemNoviceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent, @Nullable DataBindingComponent component) {
        // home_item_novice_product must yield a binding of this type or the cast throws
        // ClassCastException; with attachToParent true the root is added to group.
        return (HomeItemNoviceProductBinding) DataBindingUtil.inflate(inflater, R.layout.home_item_novice_product,
                group, attachToParent, component);
    }

    @NonNull
    public static HomeItemNoviceProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemNoviceProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return (HomeItemNoviceProductBinding) DataBindingUtil.inflate(inflater, R.layout.home_item_novice_product, null,
                false, component);
    }

    public static HomeItemNoviceProductBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemNoviceProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for a view already inflated from this layout, without inflating
        // again.
        return (HomeItemNoviceProductBinding) bind(component, view, R.layout.home_item_novice_product);
    }

    public abstract void setProduct(@Nullable ProductBean product);
}
