/*
 * Holds typed references to the views of the group finance layout: two buttons, an icon, a title,
 * four text views, a tab indicator, a view pager and a risk block. It declares no bindable
 * variable, so callers fill the views themselves through these public fields. The static inflate
 * overloads create the layout through DataBindingUtil, either under an optional parent or
 * detached. bindView wraps a view that was already inflated from this layout, and the variants
 * without a component use DataBindingUtil's default component.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ProductActivityGroupFinanceBinding  extends ViewDataBinding {

    @NonNull
    public final RoundButton firstButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final DimmedText titleText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final ViewPager contentPager;
    @NonNull
    public final RoundButton secondButton;
    /**
     * The field is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View riskLayout;

    /**
     * A concrete subclass must pass the views in exactly this order; localFieldCount is the number
     * of observable fields it tracks.
     */
    protected ProductActivityGroupFinanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundButton firstButton
        , ImageView iconImage
        , MagicIndicator tabIndicator
        , DimmedText titleText
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , TextView fourthTextView
        , ViewPager contentPager
        , RoundButton secondButton
        , View riskLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.iconImage = iconImage;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.contentPager = contentPager;
        this.secondButton = secondButton;
        this.riskLayout = riskLayout;
    }

    @NonNull
    public static ProductActivityGroupFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component, so a custom DataBindingComponent can only be
        // supplied through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityGroupFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated layout to root; false uses root only for its layout
        // params.
        return DataBindingUtil.<ProductActivityGroupFinanceBinding>inflate(inflater, R.layout.product_activity_group_finance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductActivityGroupFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityGroupFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply and the caller must attach
        // the root view itself.
        return DataBindingUtil.<ProductActivityGroupFinanceBinding>inflate(inflater, R.layout.product_activity_group_finance, null, false, bindingComponent);
    }

    public static ProductActivityGroupFinanceBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityGroupFinanceBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from product_activity_group_finance; bind resolves the binding by
        // that layout id, and the cast relies on that match.
        return (ProductActivityGroupFinanceBinding) bind(bindingComponent, view, R.layout.product_activity_group_finance);
    }
}
