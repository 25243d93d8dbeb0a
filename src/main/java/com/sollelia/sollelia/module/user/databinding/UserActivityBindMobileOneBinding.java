/*
 * Gives typed, final access to eight views of the user_activity_bind_mobile_one layout: a
 * ScrollView, an ImageView, four TextViews, a ClearEditText and a RoundButton. Callers either
 * inflate the layout through one of the four inflate overloads or wrap an existing tree with bind.
 * Every path resolves to that same layout and casts the result to this abstract type. A concrete
 * subclass assigns the fields once, through the protected constructor, in the parameter order
 * declared there.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityBindMobileOneBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final RoundButton bindPhoneButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView loginErrorText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final TextView phoneUnitText;

  /**
   * The parameter order fixes the order in which a subclass must pass its views. loginErrorText
   * and nickNameText are neighbouring TextView parameters, so swapping them gives no compile
   * error; callers must match arguments by name.
   */
  protected UserActivityBindMobileOneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView contentLayout, TextView faqText, RoundButton bindPhoneButton,
      ImageView avatarImage, TextView loginErrorText, TextView nickNameText, ClearEditText phoneEdit,
      TextView phoneUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.faqText = faqText;
    this.bindPhoneButton = bindPhoneButton;
    this.avatarImage = avatarImage;
    this.loginErrorText = loginErrorText;
    this.nickNameText = nickNameText;
    this.phoneEdit = phoneEdit;
    this.phoneUnitText = phoneUnitText;
  }

  @NonNull
  public static UserActivityBindMobileOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindMobileOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the top view.
    return (UserActivityBindMobileOneBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_mobile_one, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityBindMobileOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindMobileOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes null and false, so the tree comes back detached from any parent.
    return (UserActivityBindMobileOneBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_mobile_one, null, false, bindingComponent);
  }

  public static UserActivityBindMobileOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityBindMobileOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a tree that was inflated elsewhere, casting what ViewDataBinding's bind returns for
    // this layout.
    return (UserActivityBindMobileOneBinding)bind(bindingComponent, view, R.layout.user_activity_bind_mobile_one);
  }
}
