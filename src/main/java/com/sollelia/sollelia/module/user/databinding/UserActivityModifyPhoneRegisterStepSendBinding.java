/*
 * Gives typed access to the two LeftAndEditLayout views of the
 * user_activity_modify_phone_register_step_send layout, and builds that binding. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout's resource id. Both bindView overloads
 * end in ViewDataBinding.bind for a view that is already inflated. The shorter overloads only add
 * DataBindingUtil's default component, and the subclass passes the resolved views to the protected
 * constructor, which keeps them in final fields.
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

public abstract class UserActivityModifyPhoneRegisterStepSendBinding extends ViewDataBinding {
  @NonNull
  public final LeftAndEditLayout leCodeTime;

  @NonNull
  public final LeftAndEditLayout leNewPhone;

  /**
   * The two views arrive in parameter order and share a type, so a caller that swaps them still
   * compiles but wires leCodeTime and leNewPhone to the wrong views.
   */
  protected UserActivityModifyPhoneRegisterStepSendBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LeftAndEditLayout leCodeTime,
      LeftAndEditLayout leNewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leCodeTime = leCodeTime;
    this.leNewPhone = leNewPhone;
  }

  @NonNull
  public static UserActivityModifyPhoneRegisterStepSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityModifyPhoneRegisterStepSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return (UserActivityModifyPhoneRegisterStepSendBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_modify_phone_register_step_send, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityModifyPhoneRegisterStepSendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityModifyPhoneRegisterStepSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // There is no parent and nothing is attached, so the tree comes back detached and without
    // parent-derived layout params; the caller must place it in a hierarchy.
    return (UserActivityModifyPhoneRegisterStepSendBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_modify_phone_register_step_send, null, false, component);
  }

  public static UserActivityModifyPhoneRegisterStepSendBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityModifyPhoneRegisterStepSendBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from this same layout.
    return (UserActivityModifyPhoneRegisterStepSendBinding)bind(component, view, R.layout.user_activity_modify_phone_register_step_send);
  }
}
