/*
 * Declares the views of the change-account layout, a RecyclerView and an add-account RoundButton,
 * as final fields. It also offers static factories that inflate that layout or bind a view already
 * inflated from it. Each factory without a component argument fetches DataBindingUtil's default
 * component and calls its counterpart, so only the WithComponent methods do the inflating or
 * binding. Subclasses fill the fields through the protected constructor.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityChangeAccountBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RoundButton userAccountAddButton;

    /**
     * i goes to ViewDataBinding as the count of observed fields;
     * UserActivityChangeAccountBindingImpl passes 0.
     */
    protected UserActivityChangeAccountBinding(DataBindingComponent dataBindingComponent, View view, int i, RecyclerView recyclerView, RoundButton roundButton) {
        super(dataBindingComponent, view, i);
        this.recyclerView = recyclerView;
        this.userAccountAddButton = roundButton;
    }

    @NonNull
    public static UserActivityChangeAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityChangeAccountBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // The result is cast to this type. With attachToParent true the layout root is added to
        // viewGroup, and under LayoutInflater's rules the flag has no effect when viewGroup is
        // null.
        return (UserActivityChangeAccountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_change_account, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static UserActivityChangeAccountBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflateDetachedWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityChangeAccountBinding inflateDetachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Passes a null parent and false, so the root comes back unattached and without layout
        // params from a parent.
        return (UserActivityChangeAccountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_change_account, null, false, dataBindingComponent);
    }

    public static UserActivityChangeAccountBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityChangeAccountBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Wraps a view already inflated from user_activity_change_account; the cast assumes the
        // view came from that layout.
        return (UserActivityChangeAccountBinding) bind(dataBindingComponent, view, R.layout.user_activity_change_account);
    }
}
