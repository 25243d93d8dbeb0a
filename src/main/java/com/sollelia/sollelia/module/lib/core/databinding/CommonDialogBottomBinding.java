/*
 * Typed handle on the common_dialog_bottom layout. It exposes no views, so callers reach the
 * layout only through the root from getRoot. The inflate overloads all reach the four-argument
 * one, using the default binding component when none is given. bindView wraps a view already
 * inflated from this layout.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * Binding for common_dialog_bottom.
 */
public abstract class CommonDialogBottomBinding extends ViewDataBinding {
  /**
   * No view fields: the layout has no ids that the binding exposes.
   */
  protected CommonDialogBottomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonDialogBottomBinding) DataBindingUtil.inflate(inflater, R.layout.common_dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are ignored until it is added to
    // one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogBottomBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogBottomBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from common_dialog_bottom.
    return (CommonDialogBottomBinding) bind(component, view, R.layout.common_dialog_bottom);
  }
}
