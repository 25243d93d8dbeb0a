/*
 * Holds typed references to the gesture-password screen's views, and offers static factories that
 * inflate or attach the user_activity_gesture_password layout. The views cover a weather strip,
 * the user avatar, name and tip, a lock indicator, a gesture container and a bottom row of three
 * texts. The binding declares no variables, so callers fill and drive these views directly. Every
 * inflate and bindView overload without a component substitutes DataBindingUtil's default one and
 * delegates to the overload that names the layout resource.
 */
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

public abstract class UserActivityGesturePasswordBinding extends ViewDataBinding {
    /**
     * Filled from the view with id air_condition. The weather fields' names do not match their
     * ids.
     */
    @NonNull
    public final RoundButton weatherAir;
    /**
     * Filled from the view with id air_location.
     */
    @NonNull
    public final TextView weatherCity;
    /**
     * Filled from the view with id air_status.
     */
    @NonNull
    public final TextView weatherText;
    /**
     * Filled from the view with id air_temperature.
     */
    @NonNull
    public final DimmedText weatherTemperature;
    /**
     * Filled from the view with id bottom_pwd_ll, the parent of the three bottom texts.
     */
    @NonNull
    public final LinearLayout bottomLayout;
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
    /**
     * Filled from the view with id text_phone_number.
     */
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView gestureTip;
    /**
     * Filled from the view with id top_pwd_rl.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Filled from the view with id user_logo.
     */
    @NonNull
    public final ImageView userAvatar;

    /**
     * The concrete subclass passes its mapped slots in exactly this parameter order. Reordering
     * here without changing its super call would wire views to the wrong fields; that compiles
     * silently where types match and throws ClassCastException where they differ.
     */
    protected UserActivityGesturePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundButton weatherAir
            , TextView weatherCity
            , TextView weatherText
            , DimmedText weatherTemperature
            , LinearLayout bottomLayout
            , TextView bottomTextCenter
            , TextView bottomTextLeft
            , TextView bottomTextRight
            , FrameLayout gestureContainer
            , LockIndicator lockIndicator
            , TextView userName
            , TextView gestureTip
            , LinearLayout contentLayout
            , ImageView userAvatar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.weatherAir = weatherAir;
        this.weatherCity = weatherCity;
        this.weatherText = weatherText;
        this.weatherTemperature = weatherTemperature;
        this.bottomLayout = bottomLayout;
        this.bottomTextCenter = bottomTextCenter;
        this.bottomTextLeft = bottomTextLeft;
        this.bottomTextRight = bottomTextRight;
        this.gestureContainer = gestureContainer;
        this.lockIndicator = lockIndicator;
        this.userName = userName;
        this.gestureTip = gestureTip;
        this.contentLayout = contentLayout;
        this.userAvatar = userAvatar;
    }

    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserActivityGesturePasswordBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_gesture_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters until it
        // is added to a container.
        return DataBindingUtil.<UserActivityGesturePasswordBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_gesture_password, null, false, bindingComponent);
    }
    public static UserActivityGesturePasswordBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityGesturePasswordBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from user_activity_gesture_password, because
        // bind chooses the binding class by that layout id.
        return (UserActivityGesturePasswordBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_gesture_password);
    }
}
