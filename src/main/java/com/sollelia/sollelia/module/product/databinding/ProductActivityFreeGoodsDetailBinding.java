/*
 * Declares the typed binding for the free goods order detail layout. It exposes thirteen public
 * views to callers: an icon, the express block and eleven text views. It also holds the
 * FreeGoodsOrderDetail being shown and offers static factories. The concrete subclass supplies the
 * views and implements setOrderDetail, while the getter only returns the stored field. The inflate
 * overloads go through DataBindingUtil with the layout id, optionally under a parent, and bindView
 * wraps a view that is already inflated; overloads without a component use DataBindingUtil's
 * default.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FreeGoodsOrderDetail;

public abstract class ProductActivityFreeGoodsDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout expressLayout;
    @NonNull
    public final TextView actualPriceText;
    @NonNull
    public final TextView deliverToText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView expressNumberText;
    @NonNull
    public final TextView expressNameText;
    @NonNull
    public final TextView specDescText;
    @NonNull
    public final TextView viewAmountText;
    @NonNull
    public final TextView priceStrText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView receiverText;
    @NonNull
    public final TextView sendStatusText;

    /**
     * Parameters are positional: the subclass passes each view from a fixed slot of its bindings
     * array, so any reordering here must be matched there, or the casts will fail.
     */
    protected ProductActivityFreeGoodsDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , RelativeLayout expressLayout
        , TextView actualPriceText
        , TextView deliverToText
        , TextView addressText
        , TextView expressNumberText
        , TextView expressNameText
        , TextView specDescText
        , TextView viewAmountText
        , TextView priceStrText
        , TextView nameText
        , TextView receiverText
        , TextView sendStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.expressLayout = expressLayout;
        this.actualPriceText = actualPriceText;
        this.deliverToText = deliverToText;
        this.addressText = addressText;
        this.expressNumberText = expressNumberText;
        this.expressNameText = expressNameText;
        this.specDescText = specDescText;
        this.viewAmountText = viewAmountText;
        this.priceStrText = priceStrText;
        this.nameText = nameText;
        this.receiverText = receiverText;
        this.sendStatusText = sendStatusText;
    }
    /**
     * The implementation must store the order and mark the binding dirty, so the views refresh on
     * the next rebind.
     */
    public abstract void setOrderDetail(@Nullable FreeGoodsOrderDetail orderDetail);

    @Nullable
    public FreeGoodsOrderDetail getOrderDetail() {
        // Returns the order last given to the setter, or null before the first call.
        return orderDetail;
    }

    @Bindable
    protected FreeGoodsOrderDetail orderDetail;

    @NonNull
    public static ProductActivityFreeGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityFreeGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated layout to root; false uses root only for its layout
        // params.
        return DataBindingUtil.<ProductActivityFreeGoodsDetailBinding>inflate(inflater, R.layout.product_activity_free_goods_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductActivityFreeGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityFreeGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // container itself.
        return DataBindingUtil.<ProductActivityFreeGoodsDetailBinding>inflate(inflater, R.layout.product_activity_free_goods_detail, null, false, bindingComponent);
    }
    public static ProductActivityFreeGoodsDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductActivityFreeGoodsDetailBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind resolves the binding class for this layout id; the cast holds only for views
        // inflated from product_activity_free_goods_detail.
        return (ProductActivityFreeGoodsDetailBinding) bind(bindingComponent, view, R.layout.product_activity_free_goods_detail);
    }
}
