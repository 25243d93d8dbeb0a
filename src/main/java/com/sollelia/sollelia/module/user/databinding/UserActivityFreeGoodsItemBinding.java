/*
 * Declares the typed view fields and the freeGoods variable for the free-goods list item layout.
 * It offers static factories that either inflate that layout through DataBindingUtil or attach a
 * binding to an already inflated view. Each inflate and bindView overload that takes no component
 * substitutes DataBindingUtil's default one and forwards to the overload that names the layout
 * resource. The concrete subclass supplies setFreeGoods, which stores the bean and schedules the
 * view refresh.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.model.FreeGoodsBean;

public abstract class UserActivityFreeGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvSurplusNum;
    @NonNull
    public final TextView tvPriceStr;
    @NonNull
    public final TextView tvCommodityName;
    @NonNull
    public final TextView tvOrderNum;

    /**
     * The concrete binding reads this field when it refreshes the views. Writes should go through
     * setFreeGoods so the change is flagged and a rebind is requested; assigning the field
     * directly updates nothing.
     */
    @Bindable
    protected FreeGoodsBean freeGoods;

    /**
     * The subclass passes the views already cast from its mapped array, in exactly this parameter
     * order. tvSurplusNum and the other TextViews share a type, so a swapped argument would
     * compile but bind the wrong view.
     */
    protected UserActivityFreeGoodsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView tvSurplusNum
            , TextView tvPriceStr
            , TextView tvCommodityName
            , TextView tvOrderNum
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.tvSurplusNum = tvSurplusNum;
        this.tvPriceStr = tvPriceStr;
        this.tvCommodityName = tvCommodityName;
        this.tvOrderNum = tvOrderNum;
    }
    public abstract void setFreeGoods(@Nullable FreeGoodsBean freeGoods);
    @Nullable
    public FreeGoodsBean getFreeGoods() {
        return freeGoods;
    }

    @NonNull
    public static UserActivityFreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityFreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, LayoutInflater uses root only for layout parameters, and the
        // caller must add the returned view itself.
        return DataBindingUtil.<UserActivityFreeGoodsItemBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_free_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityFreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityFreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no parent-derived layout parameters until
        // it is added to a container.
        return DataBindingUtil.<UserActivityFreeGoodsItemBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_free_goods_item, null, false, bindingComponent);
    }
    public static UserActivityFreeGoodsItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityFreeGoodsItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from user_activity_free_goods_item, because
        // bind picks the binding class by that layout id.
        return (UserActivityFreeGoodsItemBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_free_goods_item);
    }
}
