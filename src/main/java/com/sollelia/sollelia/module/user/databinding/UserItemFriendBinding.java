/*
 * Typed binding for the user_item_friend layout: it exposes ten view references and a bindable
 * FriendBean. It provides static inflate and bind methods that go through DataBindingUtil with
 * that layout id and cast the result. The friend is assigned through the abstract setFriend, whose
 * implementation refreshes the views, and getFriend returns the last value set or null. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.FriendBean;

public abstract class UserItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton extendPeriodButton;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final Space spacer;

  /**
   * The only view whose text comes from the bound friend; the implementation sets it from
   * getInvalidTimeStr().
   */
  @NonNull
  public final TextView invalidTimeView;

  @NonNull
  public final DimmedText monthInvestAmountView;

  @NonNull
  public final TextView monthInvestTimeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView timesLabelView;

  @NonNull
  public final View dividerView;

  @Bindable
  protected FriendBean friend;

  /**
   * Accepts the views in parameter order and stores each in its final field; _localFieldCount is
   * passed through to the base class.
   */
  protected UserItemFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundButton extendPeriodButton, ImageView avatarView, Space spacer,
      TextView invalidTimeView, DimmedText monthInvestAmountView, TextView monthInvestTimeView,
      TextView nameView, TextView tagView, TextView timesLabelView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendPeriodButton = extendPeriodButton;
    this.avatarView = avatarView;
    this.spacer = spacer;
    this.invalidTimeView = invalidTimeView;
    this.monthInvestAmountView = monthInvestAmountView;
    this.monthInvestTimeView = monthInvestTimeView;
    this.nameView = nameView;
    this.tagView = tagView;
    this.timesLabelView = timesLabelView;
    this.dividerView = dividerView;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind, which a direct write
   * to the field would not do.
   */
  public abstract void setFriend(@Nullable FriendBean friend);

  @Nullable
  public FriendBean getFriend() {
    return friend;
  }

  @NonNull
  public static UserItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so attach behavior
    // depends only on root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (UserItemFriendBinding)DataBindingUtil.inflate(inflater, R.layout.user_item_friend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the row detached from any parent; the caller must add it to a view group.
    return (UserItemFriendBinding)DataBindingUtil.inflate(inflater, R.layout.user_item_friend, null, false, bindingComponent);
  }

  public static UserItemFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserItemFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Creates a binding for a view already inflated from this layout, using the layout id to pick
    // the binding type.
    return (UserItemFriendBinding)bind(bindingComponent, view, R.layout.user_item_friend);
  }
}
