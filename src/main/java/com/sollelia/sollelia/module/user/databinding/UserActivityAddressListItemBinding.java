/*
 * Gives typed access to the views of one address list row and holds the AddressBean the row shows.
 * Rows are created with the inflate overloads or attached to an existing view with wrap, each
 * using the address item layout id. setAddress is left to the implementing subclass, which stores
 * the bean in the address field and schedules the views to be refreshed from it.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.AddressBean;

@SuppressWarnings("all")
public abstract class UserActivityAddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final StatusView defaultStatus;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView addressInfoText;

  @NonNull
  public final TextView nameAndPhoneText;

  @NonNull
  public final TextView updateButton;

  @Bindable
  protected AddressBean address;

  /**
   * Each view argument is stored as given; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected UserActivityAddressListItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, StatusView defaultStatus, TextView deleteButton,
      TextView addressInfoText, TextView nameAndPhoneText, TextView updateButton) {
    super(bindingComponent, root, localFieldCount);
    this.defaultStatus = defaultStatus;
    this.deleteButton = deleteButton;
    this.addressInfoText = addressInfoText;
    this.nameAndPhoneText = nameAndPhoneText;
    this.updateButton = updateButton;
  }

  /**
   * Implementations store the bean and mark the row for rebinding; null is accepted and leaves the
   * row with no texts and the default mark unselected.
   */
  public abstract void setAddress(@Nullable AddressBean address);

  @Nullable
  public AddressBean getAddress() {
    return address;
  }

  @NonNull
  public static UserActivityAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddressListItemBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_address_list_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static UserActivityAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddressListItemBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_address_list_item, null, false, bindingComponent);
  }

  public static UserActivityAddressListItemBinding wrap(@NonNull View view) {
    return wrap(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from the address item layout instead of creating a new row.
   */
  public static UserActivityAddressListItemBinding wrap(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddressListItemBinding)bind(bindingComponent, view, R.layout.user_activity_address_list_item);
  }
}
