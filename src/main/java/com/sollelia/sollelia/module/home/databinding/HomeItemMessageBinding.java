/*
 * Abstract binding type for the message list item layout: it holds final references to six views
 * and a bindable message. Its static inflate and bind methods go through DataBindingUtil, which
 * returns the concrete binding for the layout, and cast the result to this type. Callers inflate
 * or bind, then call setMessage, and the next binding pass copies the message title and creation
 * time into the text views.
 */
package com.sollelia.sollelia.module.home.databinding;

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

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.MessageListBean;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class HomeItemMessageBinding extends ViewDataBinding {
    /**
     * Set through setMessage in the concrete class, which also marks the binding dirty; writing
     * this field directly would not refresh the views.
     */
    @Bindable
    protected MessageListBean mMessage;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvCheckDetails;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final DimmedText createTime;
    @NonNull
    public final TextView title;

    protected HomeItemMessageBinding(DataBindingComponent component, View view, int localFieldCount,
            ImageView ivImage, ImageView ivStatus, TextView tvCheckDetails, TextView tvContent,
            DimmedText createTime, TextView title) {
        // localFieldCount is the number of observable fields the subclass watches; the concrete
        // class passes 0.
        super(component, view, localFieldCount);
        this.ivImage = ivImage;
        this.ivStatus = ivStatus;
        this.tvCheckDetails = tvCheckDetails;
        this.tvContent = tvContent;
        this.createTime = createTime;
        this.title = title;
    }

    @Nullable
    public MessageListBean getMessage() {
        return mMessage;
    }

    @NonNull
    public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Uses the app-wide default component, which may be null when none is set.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent, @Nullable DataBindingComponent component) {
        // The cast holds only if the layout resolves to a binding of this type; attachToParent
        // decides whether the root is added to group.
        return (HomeItemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.home_item_message, group,
                attachToParent, component);
    }

    @NonNull
    public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is passed, so no layout params from a container are applied and the root stays
        // detached.
        return (HomeItemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.home_item_message, null, false,
                component);
    }

    public static HomeItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from this layout without inflating again.
        return (HomeItemMessageBinding) bind(component, view, R.layout.home_item_message);
    }

    public abstract void setMessage(@Nullable MessageListBean message);
}
