/*
 * Gives typed access to the user_activity_modify_phone_depository_step_two layout and its two
 * LeftAndRightLayout views, held as smsYes and smsNo. The inflate overloads create the tree
 * through DataBindingUtil, and bindView wraps one already inflated. Overloads without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent() and delegate. The Impl
 * subclass supplies the concrete instance and decides which found view goes to which field.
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

public abstract class UserActivityModifyPhoneDepositoryStepTwoBinding extends ViewDataBinding {
    /**
     * Filled from slot 2, the view found under R.id.modify_depository_phone_sms_no.
     */
    @NonNull
    public final LeftAndRightLayout smsNo;
    /**
     * Filled from slot 1, the view found under R.id.modify_depository_phone_sms_yes.
     */
    @NonNull
    public final LeftAndRightLayout smsYes;
    /**
     * Takes smsNo before smsYes, the reverse of their slot numbers; the Impl relies on this order
     * when it passes slot 2 then slot 1.
     */
    protected UserActivityModifyPhoneDepositoryStepTwoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            ,LeftAndRightLayout smsNo
            ,LeftAndRightLayout smsYes
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smsNo = smsNo;
        this.smsYes = smsYes;
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepTwoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepTwoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because the layout id determines the binding class DataBindingUtil
        // creates; attachToRoot true attaches the tree to root.
        return (UserActivityModifyPhoneDepositoryStepTwoBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_modify_phone_depository_step_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyPhoneDepositoryStepTwoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree; adding it to a hierarchy
        // is up to the caller.
        return (UserActivityModifyPhoneDepositoryStepTwoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_modify_phone_depository_step_two, null, false, bindingComponent);
    }
    public static UserActivityModifyPhoneDepositoryStepTwoBinding bindView( @NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityModifyPhoneDepositoryStepTwoBinding bindView( @NonNull View view,
         @Nullable DataBindingComponent bindingComponent) {
        // Creates the binding around an existing view of this layout instead of inflating.
        return (UserActivityModifyPhoneDepositoryStepTwoBinding)bind(bindingComponent, view, R.layout.user_activity_modify_phone_depository_step_two);
    }
}
