/*
 * Typed handle for the recommended-product item layout. It exposes its views plus two bindable
 * inputs, a RecommendProductBean and a Boolean completed flag, which the concrete subclass turns
 * into text, tags and visibility during a rebind. Setters are abstract so the subclass can record
 * dirty bits and schedule that rebind, while getters only return the last stored value. Each
 * factory overload lacking a component passes DataBindingUtil's default one, and all of them
 * target R.layout.pay_complete_product_item.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.model.RecommendProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayCompleteProductItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView buyLimitText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final DimmedText openTimeText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final DimmedText lockdaysText;

    @NonNull
    public final RoundButton button;

    @NonNull
    public final DimmedText interestText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TagContainerLayout labelsLayout;

    @Bindable
    protected RecommendProductBean product;
    /**
     * Boxed so it can hold null; the subclass unboxes null as false, so an unset flag renders the
     * same as not completed.
     */
    @Bindable
    protected Boolean completed;

    /**
     * Nine views arrive in a different order from the field declarations; several share a type, so
     * a subclass must keep each argument in this exact position.
     */
    protected PayCompleteProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RoundButton button, Space spacer, LinearLayout contentLayout, TextView buyLimitText, TagContainerLayout labelsLayout, DimmedText openTimeText, DimmedText interestText, DimmedText lockdaysText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.buyLimitText = buyLimitText;
        this.labelsLayout = labelsLayout;
        this.openTimeText = openTimeText;
        this.interestText = interestText;
        this.lockdaysText = lockdaysText;
        this.nameText = nameText;
    }

    /**
     * Implementations store the value and schedule a rebind rather than updating views at once.
     */
    public abstract void setProduct(@Nullable RecommendProductBean product);

    @Nullable
    public RecommendProductBean getProduct() {
        return product;
    }

    public abstract void setCompleted(@Nullable Boolean completed);

    /**
     * May return null even though rendering treats null as false.
     */
    @Nullable
    public Boolean getCompleted() {
        return completed;
    }

    @NonNull
    public static PayCompleteProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayCompleteProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent component) {
        return (PayCompleteProductItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_complete_product_item, root, attachToRoot, component);
    }

    @NonNull
    public static PayCompleteProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayCompleteProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy itself.
        return (PayCompleteProductItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_complete_product_item, null, false, component);
    }

    public static PayCompleteProductItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayCompleteProductItemBinding bindView(@NonNull View view,
                                                         @Nullable DataBindingComponent component) {
        // The view must have been inflated from pay_complete_product_item for the downcast to
        // hold.
        return (PayCompleteProductItemBinding)bind(component, view, R.layout.pay_complete_product_item);
    }
}
