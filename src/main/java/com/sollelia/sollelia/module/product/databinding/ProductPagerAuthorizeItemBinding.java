/*
 * Declares the binding for one product row: nine public view fields plus a bindable ProductBean.
 * The constructor only stores the views its subclass passes in, so the subclass decides which
 * inflated view fills each field. The static inflate and bindView helpers tie the class to
 * product_pager_authorize_item. When no DataBindingComponent is given, they use DataBindingUtil's
 * default one.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerAuthorizeItemBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so each field refers to the same view for the
     * binding's whole life.
     */
    @NonNull
    public final RoundButton button;
    @NonNull
    public final Space extraSpace;
    @NonNull
    public final BaseLinearLayout mainContent;
    @NonNull
    public final TextView productLimitTag;
    @NonNull
    public final TagContainerLayout tagContainer;
    @NonNull
    public final DimmedText openTimeText;
    @NonNull
    public final DimmedText interestText;
    @NonNull
    public final DimmedText periodText;
    @NonNull
    public final TextView titleText;

    /**
     * Read through getProduct and written only by a subclass's setProduct.
     */
    @Bindable
    protected ProductBean product;

    protected ProductPagerAuthorizeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundButton button
            , Space extraSpace
            , BaseLinearLayout mainContent
            , TextView productLimitTag
            , TagContainerLayout tagContainer
            , DimmedText openTimeText
            , DimmedText interestText
            , DimmedText periodText
            , TextView titleText
    ) {
        // localFieldCount tells the base class how many observable fields it tracks. The nine
        // views follow in a fixed order, and the subclass must match it argument by argument.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.extraSpace = extraSpace;
        this.mainContent = mainContent;
        this.productLimitTag = productLimitTag;
        this.tagContainer = tagContainer;
        this.openTimeText = openTimeText;
        this.interestText = interestText;
        this.periodText = periodText;
        this.titleText = titleText;
    }

    /**
     * Abstract, so the concrete binding decides what setting the product does to the row's views.
     */
    public abstract void setProduct(@Nullable ProductBean product);

    @Nullable
    public ProductBean getProduct() {
        return product;
    }

    @NonNull
    public static ProductPagerAuthorizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component. With
        // attachToRoot true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerAuthorizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductPagerAuthorizeItemBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_authorize_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductPagerAuthorizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerAuthorizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false. Layout params from a container are therefore
        // not applied, and the caller attaches the root view.
        return (ProductPagerAuthorizeItemBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_authorize_item, null, false, bindingComponent);
    }


    public static ProductPagerAuthorizeItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductPagerAuthorizeItemBinding bindView(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from product_pager_authorize_item instead of inflating a
        // new one.
        return (ProductPagerAuthorizeItemBinding) bind(bindingComponent, view, R.layout.product_pager_authorize_item);
    }
}
