/*
 * Exposes the three rows of the bank payment password management layout as typed final fields. It
 * obtains them by inflating R.layout.user_activity_pwd_management_bank_pay or by binding a root
 * view that already exists. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() to their siblings, so every route shares one layout id.
 * The subclass locates the views and supplies them to the protected constructor, which assigns
 * each field once.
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

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityPwdManagementBankPayBinding extends ViewDataBinding {

    /**
     * Taken from slot 3 (manager_find_bank_pay) of the subclass's bindings array.
     */
    @NonNull

    public final LeftAndRightLayout findBankPayLayout;

    /**
     * Taken from slot 1 (manager_set_bank_pay).
     */
    @NonNull

    public final LeftAndRightLayout setBankPayLayout;

    /**
     * Taken from slot 2 (manager_update_bank_pay).
     */
    @NonNull

    public final LeftAndRightLayout updateBankPayLayout;

    /**
     * The three parameters share one type. The find, set, update order must match the subclass's
     * casts, or rows would be assigned to the wrong fields with no compile error.
     */
    protected UserActivityPwdManagementBankPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LeftAndRightLayout findBankPayLayout, LeftAndRightLayout setBankPayLayout, LeftAndRightLayout updateBankPayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.findBankPayLayout = findBankPayLayout;
        this.setBankPayLayout = setBankPayLayout;
        this.updateBankPayLayout = updateBankPayLayout;
    }

    @NonNull
    public static UserActivityPwdManagementBankPayBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // With attachToRoot true, a non-null root receives the inflated tree. With false, root
        // only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPwdManagementBankPayBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {

        return (UserActivityPwdManagementBankPayBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_pwd_management_bank_pay, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityPwdManagementBankPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPwdManagementBankPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses no parent and no attachment, so the returned root is detached until the caller adds
        // it somewhere.
        return (UserActivityPwdManagementBankPayBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_pwd_management_bank_pay, null, false, component);
    }

    public static UserActivityPwdManagementBankPayBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a tree already inflated from R.layout.user_activity_pwd_management_bank_pay instead of
     * inflating again.
     */
    public static UserActivityPwdManagementBankPayBinding bindView(@NonNull View root,
                                                     @Nullable DataBindingComponent component) {
        return (UserActivityPwdManagementBankPayBinding)bind(component, root, R.layout.user_activity_pwd_management_bank_pay);
    }

}
