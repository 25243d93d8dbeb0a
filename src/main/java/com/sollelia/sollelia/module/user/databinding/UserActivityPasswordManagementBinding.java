/*
 * Gives typed access to the views of the password management layout, either by inflating
 * R.layout.user_activity_password_management or by attaching to a view tree that was already
 * inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling, so every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id. A concrete subclass
 * finds the six views and hands them to the protected constructor, which stores them once in final
 * fields. The cast on each result assumes the layout resource is tied to this binding type.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityPasswordManagementBinding extends ViewDataBinding {

    /**
     * Switch for the gesture option, filled from slot 3 of the subclass's bindings array, which
     * holds the view with id manager_gesture_switch.
     */
    @NonNull

    public final SwitchButton gestureSwitch;

    @NonNull

    public final LeftAndRightLayout loginPwdLayout;

    /**
     * Held as a plain RelativeLayout rather than a LeftAndRightLayout, matching the cast the
     * subclass applies to slot 2.
     */
    @NonNull

    public final RelativeLayout noOffGestureLayout;

    @NonNull

    public final LeftAndRightLayout platformPayPwdLayout;

    @NonNull

    public final LeftAndRightLayout setGestureLayout;

    @NonNull

    public final LeftAndRightLayout updateGestureLayout;

    /**
     * Runs after the base constructor has recorded the root view and the local field count. The
     * parameter order must match the order in which the subclass casts its bindings array: four
     * arguments share the LeftAndRightLayout type, so swapping two of them would still compile but
     * wire the wrong rows to the wrong fields.
     */
    protected UserActivityPasswordManagementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwitchButton gestureSwitch, LeftAndRightLayout loginPwdLayout, RelativeLayout noOffGestureLayout
        , LeftAndRightLayout platformPayPwdLayout, LeftAndRightLayout setGestureLayout, LeftAndRightLayout updateGestureLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gestureSwitch = gestureSwitch;
        this.loginPwdLayout = loginPwdLayout;
        this.noOffGestureLayout = noOffGestureLayout;
        this.platformPayPwdLayout = platformPayPwdLayout;
        this.setGestureLayout = setGestureLayout;
        this.updateGestureLayout = updateGestureLayout;
    }

    @NonNull
    public static UserActivityPasswordManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. With
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPasswordManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {

        return (UserActivityPasswordManagementBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_password_management, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityPasswordManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPasswordManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attachToRoot is false, so the returned root view is detached and
        // has no parent layout parameters. The caller must add it to a hierarchy or set it as
        // content.
        return (UserActivityPasswordManagementBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_password_management, null, false, component);
    }

    public static UserActivityPasswordManagementBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing tree instead of inflating a new one. root is expected to be the top
     * view of a tree inflated from R.layout.user_activity_password_management.
     */
    public static UserActivityPasswordManagementBinding bindView(@NonNull View root,
                                                     @Nullable DataBindingComponent component) {
        return (UserActivityPasswordManagementBinding)bind(component, root, R.layout.user_activity_password_management);
    }

}
