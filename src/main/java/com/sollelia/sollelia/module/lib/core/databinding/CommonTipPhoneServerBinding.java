/*
 * Exposes the two text views of the common_tip_phone_server layout as typed fields, with static
 * factories that inflate that layout or bind to a view already inflated from it. Each inflate and
 * bindView overload without a component fills in DataBindingUtil's default component. It then
 * forwards to the overload that takes one, which does the inflation or binding and casts the
 * result to this type.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

public abstract class CommonTipPhoneServerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipPhone;

  @NonNull
  public final TextView tipServer;

  /**
   * Receives views already located by the subclass; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields this binding tracks.
   */
  protected CommonTipPhoneServerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tipPhone, TextView tipServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipPhone = tipPhone;
    this.tipServer = tipServer;
  }

  @NonNull
  public static CommonTipPhoneServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonTipPhoneServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true it is added at once.
    return (CommonTipPhoneServerBinding) DataBindingUtil.inflate(inflater, R.layout.common_tip_phone_server, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTipPhoneServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonTipPhoneServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated root has no parent and takes no layout
    // parameters from one.
    return (CommonTipPhoneServerBinding) DataBindingUtil.inflate(inflater, R.layout.common_tip_phone_server, null, false, component);
  }

  public static CommonTipPhoneServerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonTipPhoneServerBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects which binding is built, so the view must be the root of a
    // common_tip_phone_server layout.
    return (CommonTipPhoneServerBinding)bind(component, view, R.layout.common_tip_phone_server);
  }
}
