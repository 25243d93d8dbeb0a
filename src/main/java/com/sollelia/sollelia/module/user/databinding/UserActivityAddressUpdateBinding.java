/*
 * Exposes the four input views of the user_activity_address_update layout as typed, final fields,
 * and offers static ways to get that binding. The inflate overloads all end in
 * DataBindingUtil.inflate with this layout. The bind overloads pass an existing view to
 * ViewDataBinding's bind with the same layout. Each path casts the result to this abstract type,
 * and the concrete subclass fills the fields through the protected constructor.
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
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityAddressUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etAddress;

  @NonNull
  public final LeftAndEditLayout layoutName;

  @NonNull
  public final LeftAndEditLayout layoutMobile;

  @NonNull
  public final LeftAndEditLayout layoutCity;

  /**
   * Called by the subclass once the view tree has been mapped. Each view must already be located
   * here, because the fields are final and can be set only in this constructor. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected UserActivityAddressUpdateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etAddress, LeftAndEditLayout layoutName,
      LeftAndEditLayout layoutMobile, LeftAndEditLayout layoutCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.layoutName = layoutName;
    this.layoutMobile = layoutMobile;
    this.layoutCity = layoutCity;
  }

  @NonNull
  public static UserActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is the one set through
    // setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddressUpdateBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_address_update, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached (null root, attachToRoot false), so no
    // container supplies layout params for its top view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddressUpdateBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_address_update, null, false, bindingComponent);
  }

  public static UserActivityAddressUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityAddressUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view tree that is already inflated rather than creating a new one, and casts the
    // binding that bind returns to this type.
    return (UserActivityAddressUpdateBinding)bind(bindingComponent, view, R.layout.user_activity_address_update);
  }
}
