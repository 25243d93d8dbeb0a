package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.gesturepwd.LockIndicator;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

/**
 * Base type for the gesture password screen; the fourteen views are set once in the constructor
 * and none are bound to data.
 */
public abstract class UserActivityGesturePasswordBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton airCondition;
    @NonNull
    public final TextView airLocation;
    @NonNull
    public final TextView airStatus;
    @NonNull
    public final DimmedText airTemperature;
    @NonNull
    public final LinearLayout bottomPwdLayout;
    @NonNull
    public final TextView bottomTextCenter;
    @NonNull
    public final TextView bottomTextLeft;
    @NonNull
    public final TextView bottomTextRight;
    @NonNull
    public final FrameLayout gestureContainer;
    @NonNull
    public final LockIndicator lockIndicator;
    @NonNull
    public final TextView textPhoneNumber;
    @NonNull
    public final TextView textTip;
    @NonNull
    public final LinearLayout topPwdLayout;
    @NonNull
    public final ImageView userLogo;

    /**
     * Arguments arrive in alphabetical field order; the Impl maps each one to its slot in the
     * bindings array.
     */
    protected UserActivityGesturePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundButton airCondition
            , TextView airLocation
            , TextView airStatus
            , DimmedText airTemperature
            , LinearLayout bottomPwdLayout
            , TextView bottomTextCenter
            , TextView bottomTextLeft
            , TextView bottomTextRight
            , FrameLayout gestureContainer
            , LockIndicator lockIndicator
            , TextView textPhoneNumber
            , TextView textTip
            , LinearLayout topPwdLayout
            , ImageView userLogo
    ) {
        // localFieldCount is the number of observable fields watched; the Impl passes 0 since
        // nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.airCondition = airCondition;
        this.airLocation = airLocation;
        this.airStatus = airStatus;
        this.airTemperature = airTemperature;
        this.bottomPwdLayout = bottomPwdLayout;
        this.bottomTextCenter = bottomTextCenter;
        this.bottomTextLeft = bottomTextLeft;
        this.bottomTextRight = bottomTextRight;
        this.gestureContainer = gestureContainer;
        this.lockIndicator = lockIndicator;
        this.textPhoneNumber = textPhoneNumber;
        this.textTip = textTip;
        this.topPwdLayout = topPwdLayout;
        this.userLogo = userLogo;
    }

    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the caller adds the
        // view.
        return DataBindingUtil.<UserActivityGesturePasswordBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_gesture_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so params on the layout's root element are not applied.
        return DataBindingUtil.<UserActivityGesturePasswordBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_gesture_password, null, false, bindingComponent);
    }
    public static UserActivityGesturePasswordBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityGesturePasswordBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from user_activity_gesture_password or the cast fails.
        return (UserActivityGesturePasswordBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_gesture_password);
    }
}
