/*
 * Exposes the two input rows of the platform password setting layout as typed final fields. It
 * obtains them either by inflating R.layout.user_activity_platform_password_set or by binding an
 * existing root view. Overloads that take no component forward to their siblings with
 * DataBindingUtil.getDefaultComponent(), so all of them use the same layout id. The subclass
 * resolves both views and passes them to the protected constructor, which assigns them once.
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

public abstract class UserActivityPlatformPasswordSetBinding extends ViewDataBinding {

    /**
     * Entry row for the new password, taken from slot 1 (set_platform_pwd) of the subclass's
     * bindings array.
     */
    @NonNull

    public final LeftAndEditLayout platformPwdLayout;

    /**
     * Entry row that repeats the password, taken from slot 2 (set_platform_pwd_confirm).
     */
    @NonNull

    public final LeftAndEditLayout platformPwdConfirmLayout;

    /**
     * Both parameters share one type, so the subclass must pass them in this order or the entry
     * row and the confirm row trade places silently.
     */
    protected UserActivityPlatformPasswordSetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LeftAndEditLayout platformPwdLayout, LeftAndEditLayout platformPwdConfirmLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.platformPwdLayout = platformPwdLayout;
        this.platformPwdConfirmLayout = platformPwdConfirmLayout;
    }

    @NonNull
    public static UserActivityPlatformPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Passing a non-null root with attachToRoot true adds the inflated tree to root. With
        // false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPlatformPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {

        return (UserActivityPlatformPasswordSetBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_platform_password_set, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityPlatformPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPlatformPasswordSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // into a hierarchy.
        return (UserActivityPlatformPasswordSetBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_platform_password_set, null, false, component);
    }

    public static UserActivityPlatformPasswordSetBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a tree already inflated from R.layout.user_activity_platform_password_set rather
     * than inflating anew.
     */
    public static UserActivityPlatformPasswordSetBinding bindView(@NonNull View root,
                                                     @Nullable DataBindingComponent component) {
        return (UserActivityPlatformPasswordSetBinding)bind(component, root, R.layout.user_activity_platform_password_set);
    }

}
