/*
 * Declares the transfer screen binding: two public view references, a frame container and a title
 * bar, fixed in the constructor, plus static factories. The inflate overloads inflate the transfer
 * layout through DataBindingUtil, using the default binding component when none is given. The bind
 * overloads attach a binding to a view that was already inflated from that layout. Each factory
 * casts the result to this type.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;

public abstract class PayActivityTransferBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final View titleBar;

    protected PayActivityTransferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
        , View titleBar

    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.titleBar = titleBar;
    }


    @NonNull
    public static PayActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated tree is added to root.
        return (PayActivityTransferBinding)DataBindingUtil.inflate(inflater, R.layout.pay_activity_transfer, root, attachToRoot, component);
    }
    @NonNull
    public static PayActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, LayoutInflater ignores the layout params of the layout's root element
        // and attaches nothing.
        return (PayActivityTransferBinding)DataBindingUtil.inflate(inflater, R.layout.pay_activity_transfer, null, false, component);
    }
    public static PayActivityTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayActivityTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells DataBindingUtil which binding to build, so the view should come from
        // pay_activity_transfer.
        return (PayActivityTransferBinding)bind(component, view, R.layout.pay_activity_transfer);
    }
}
