/*
 * Gives typed access to the views of the user_activity_modify_nick_name layout. The static inflate
 * overloads build the view tree through DataBindingUtil, and bindView wraps a view tree that
 * already exists. Each path returns an instance of this type whose nickEdit field points at the
 * ClearEditText inside that tree. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), which may be null, and then delegate to an overload that
 * takes the component explicitly.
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

import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityModifyNickNameBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor; the Impl subclass passes in the view it found
     * under R.id.nick_edit.
     */
    @NonNull
    public final ClearEditText nickEdit;
    /**
     * _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because
     * this layout observes nothing.
     */
    protected UserActivityModifyNickNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            ,ClearEditText nickEdit
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickEdit = nickEdit;
    }
    @NonNull
    public static UserActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
        // Attaches the new tree to root only when attachToRoot is true; otherwise root only
        // supplies layout params for the returned view.
        return (UserActivityModifyNickNameBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_modify_nick_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // gets no parent layout params from the inflater; the caller must add it to a hierarchy.
        return (UserActivityModifyNickNameBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_modify_nick_name, null, false, bindingComponent);
    }
    public static UserActivityModifyNickNameBinding bindView( @NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityModifyNickNameBinding bindView( @NonNull View view,
         @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that is already inflated; the layout id tells the library which binding
        // class to build for that view.
        return (UserActivityModifyNickNameBinding)bind(bindingComponent, view, R.layout.user_activity_modify_nick_name);
    }
}
