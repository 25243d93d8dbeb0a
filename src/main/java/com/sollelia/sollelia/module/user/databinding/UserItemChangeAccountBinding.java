/*
 * Typed view holder for the user_item_change_account layout. It exposes six views as final fields
 * and offers static inflate and bind entry points; each one passes that layout id to
 * DataBindingUtil and casts the result to this type. Overloads that take no DataBindingComponent
 * fall back to DataBindingUtil.getDefaultComponent(). The layout binds no variables, so a caller
 * only reads the view fields after inflating or binding.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserItemChangeAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView checkStateView;

  @NonNull
  public final ImageView deleteAccountView;

  /**
   * Root of the item layout: the implementation takes it from slot 0 of the mapped bindings, so
   * the other five views sit inside this swipe container.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView accountNameView;

  @NonNull
  public final TextView confirmDeleteView;

  /**
   * Stores the views handed in by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks for change callbacks.
   */
  protected UserItemChangeAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView checkStateView, ImageView deleteAccountView,
      SwipeMenuLayout swipeMenu, TextView accountNameView, TextView confirmDeleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.checkStateView = checkStateView;
    this.deleteAccountView = deleteAccountView;
    this.swipeMenu = swipeMenu;
    this.accountNameView = accountNameView;
    this.confirmDeleteView = confirmDeleteView;
  }

  @NonNull
  public static UserItemChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (UserItemChangeAccountBinding)DataBindingUtil.inflate(inflater, R.layout.user_item_change_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserItemChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the row comes back detached and the
    // caller must add it to a parent itself.
    return (UserItemChangeAccountBinding)DataBindingUtil.inflate(inflater, R.layout.user_item_change_account, null, false, bindingComponent);
  }

  public static UserItemChangeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserItemChangeAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id to build a binding for a view that
    // was already inflated from the layout.
    return (UserItemChangeAccountBinding)bind(bindingComponent, view, R.layout.user_item_change_account);
  }
}
