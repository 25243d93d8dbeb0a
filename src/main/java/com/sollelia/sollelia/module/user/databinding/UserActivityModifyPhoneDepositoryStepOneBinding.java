/*
 * Gives typed access to the user_activity_modify_phone_depository_step_one layout and its two
 * LeftAndEditLayout views, held as modifyAccountNewPhone and modifyAccountOriginalPhone. The
 * inflate overloads build the tree through DataBindingUtil, and bindView wraps a tree that already
 * exists. Overloads that omit the DataBindingComponent pass DataBindingUtil.getDefaultComponent()
 * and delegate to the explicit-component overloads. The concrete instance comes from the Impl
 * subclass, which decides which found view fills which field.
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

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityModifyPhoneDepositoryStepOneBinding extends ViewDataBinding {
    /**
     * Assigned from slot 2 of the mapped views, the one registered under
     * R.id.modify_account_new_phone.
     */
    @NonNull
    public final LeftAndEditLayout modifyAccountNewPhone;
    /**
     * Assigned from slot 1 of the mapped views, the one registered under
     * R.id.modify_account_original_phone.
     */
    @NonNull
    public final LeftAndEditLayout modifyAccountOriginalPhone;
    /**
     * Parameter order is new phone then original phone, which is the reverse of the slot order
     * used by the Impl; swapping arguments here would cross the two fields.
     */
    protected UserActivityModifyPhoneDepositoryStepOneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            ,LeftAndEditLayout modifyAccountNewPhone
            ,LeftAndEditLayout modifyAccountOriginalPhone
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyAccountNewPhone = modifyAccountNewPhone;
        this.modifyAccountOriginalPhone = modifyAccountOriginalPhone;
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepOneBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepOneBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
        // The cast to this type holds because the layout id decides which binding class is
        // created; attachToRoot true adds the tree to root.
        return (UserActivityModifyPhoneDepositoryStepOneBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_modify_phone_depository_step_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepOneBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned tree is detached, and the caller
        // must add it to a hierarchy.
        return (UserActivityModifyPhoneDepositoryStepOneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_modify_phone_depository_step_one, null, false, bindingComponent);
    }
    public static UserActivityModifyPhoneDepositoryStepOneBinding bindView( @NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityModifyPhoneDepositoryStepOneBinding bindView( @NonNull View view,
         @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over a view already inflated from this layout instead of inflating a
        // new one.
        return (UserActivityModifyPhoneDepositoryStepOneBinding)bind(bindingComponent, view, R.layout.user_activity_modify_phone_depository_step_one);
    }
}
