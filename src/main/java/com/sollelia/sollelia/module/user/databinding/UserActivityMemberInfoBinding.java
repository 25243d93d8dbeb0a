/*
 * Exposes eleven views of the user_activity_member_info layout as typed final fields. They are one
 * portrait ImageView, seven LeftAndRightLayout rows, two RelativeLayout containers and a
 * SwitchButton. Static factories inflate or bind that layout through DataBindingUtil, and
 * overloads without a component use the default one. The concrete subclass resolves the views and
 * passes them to the protected constructor, which is the only place the fields are set.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityMemberInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView memberIvPortrait;

    @NonNull
    public final LeftAndRightLayout memberLyEmail;

    @NonNull
    public final LeftAndRightLayout memberLyNickName;

    @NonNull
    public final LeftAndRightLayout memberLyPhone;

    @NonNull
    public final LeftAndRightLayout memberLyPortrait;

    @NonNull
    public final LeftAndRightLayout memberLyQq;

    @NonNull
    public final LeftAndRightLayout memberLyRelName;

    @NonNull
    public final LeftAndRightLayout memberLyWechat;

    @NonNull
    public final RelativeLayout memberRlSwitchBtn;

    @NonNull
    public final SwitchButton memberSwitchShow;

    @NonNull
    public final RelativeLayout viewHideSetting;

    /**
     * Parameters are in alphabetical order of field name, not in layout order. The subclass must
     * pass its mapped views in exactly this sequence. Adding a view means inserting it here and in
     * the subclass's super call at the same position.
     */
    protected UserActivityMemberInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView memberIvPortrait, LeftAndRightLayout memberLyEmail, LeftAndRightLayout memberLyNickName
        , LeftAndRightLayout memberLyPhone, LeftAndRightLayout memberLyPortrait, LeftAndRightLayout memberLyQq
        , LeftAndRightLayout memberLyRelName, LeftAndRightLayout memberLyWechat, RelativeLayout memberRlSwitchBtn
        , SwitchButton memberSwitchShow, RelativeLayout viewHideSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberIvPortrait = memberIvPortrait;
        this.memberLyEmail = memberLyEmail;
        this.memberLyNickName = memberLyNickName;
        this.memberLyPhone = memberLyPhone;
        this.memberLyPortrait = memberLyPortrait;
        this.memberLyQq = memberLyQq;
        this.memberLyRelName = memberLyRelName;
        this.memberLyWechat = memberLyWechat;
        this.memberRlSwitchBtn = memberRlSwitchBtn;
        this.memberSwitchShow = memberSwitchShow;
        this.viewHideSetting = viewHideSetting;
    }

    @NonNull
    public static UserActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() for the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated view is added to root. The cast holds because
        // the library selects the binding class from this layout id.
        return (UserActivityMemberInfoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_member_info, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given and nothing is attached. The caller places getRoot(), and
        // parent-dependent layout attributes of the root are not resolved.
        return (UserActivityMemberInfoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_member_info, null, false, component);
    }

    public static UserActivityMemberInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityMemberInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root inflated from user_activity_member_info, since the library
        // matches it to this class by layout id.
        return (UserActivityMemberInfoBinding)bind(component, view, R.layout.user_activity_member_info);
    }
}
