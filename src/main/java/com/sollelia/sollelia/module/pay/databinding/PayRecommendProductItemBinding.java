/*
 * Gives typed, final references to the nine views of pay_recommend_product_item and holds one
 * bindable ProductBean variable. Static entry points either inflate that layout or bind a view
 * already inflated from it. DataBindingUtil returns a concrete subclass, which fills the views
 * through the protected constructor and defines what setProduct does. getProduct just returns
 * whatever the subclass last stored in the field.
 */
package com.sollelia.sollelia.module.pay.databinding;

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
import com.sollelia.sollelia.module.pay.R;

public abstract class PayRecommendProductItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProductBean product;

    @Nullable
    public ProductBean getProduct() {
        return product;
    }

    /**
     * Null is allowed; the effect of a set on the views is left to the subclass.
     */
    public abstract void setProduct(@Nullable ProductBean product);

    // views
    @NonNull
    public final RoundButton btButton;
    @NonNull
    public final Space extraSpace;
    @NonNull
    public final BaseLinearLayout llMainContent;
    @NonNull
    public final TextView productLimitTag;
    @NonNull
    public final TagContainerLayout tcltTagContainer;
    @NonNull
    public final DimmedText tvOpenTime;
    @NonNull
    public final DimmedText tvProductInterest;
    @NonNull
    public final DimmedText tvProductPeriod;
    @NonNull
    public final TextView tvProductTitle;

    /**
     * Argument order fixes which view fills which field; tcltTagContainer is the view with id
     * tcl_tag_container. Three parameters share the DimmedText type and two are TextViews, so
     * swapping two of the same type still compiles but binds the wrong view.
     */
    protected PayRecommendProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RoundButton btButton, Space extraSpace, BaseLinearLayout llMainContent, TextView productLimitTag, TagContainerLayout tcltTagContainer, DimmedText tvOpenTime, DimmedText tvProductInterest, DimmedText tvProductPeriod, TextView tvProductTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btButton = btButton;
        this.extraSpace = extraSpace;
        this.llMainContent = llMainContent;
        this.productLimitTag = productLimitTag;
        this.tcltTagContainer = tcltTagContainer;
        this.tvOpenTime = tvOpenTime;
        this.tvProductInterest = tvProductInterest;
        this.tvProductPeriod = tvProductPeriod;
        this.tvProductTitle = tvProductTitle;
    }

    /**
     * Shorthand that supplies the default component. With attachToRoot false, root still supplies
     * layout parameters without adding the item to it.
     */
    @NonNull
    public static PayRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PayRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.<PayRecommendProductItemBinding>inflate(inflater, R.layout.pay_recommend_product_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static PayRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until a container
     * adds the view.
     */
    @NonNull
    public static PayRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.<PayRecommendProductItemBinding>inflate(inflater, R.layout.pay_recommend_product_item, null, false, bindingComponent);
    }

    public static PayRecommendProductItemBinding bindView(@NonNull View view){
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, and casts the
     * result to this type.
     */
    public static PayRecommendProductItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
        return (PayRecommendProductItemBinding) bind(bindingComponent, view, R.layout.pay_recommend_product_item);
    }

}
