/*
 * Binds the common_list_footer_transparent layout without exposing any view, because the abstract
 * class declares no view fields. Callers get an instance through the inflate overloads, which call
 * DataBindingUtil.inflate with that layout id, or through bindView, which wraps an existing tree
 * with ViewDataBinding.bind. Overloads lacking a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), and every result is cast to this type.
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

public abstract class CommonListFooterTransparentBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; _localFieldCount sizes the observed-field tracking.
   */
  protected CommonListFooterTransparentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonListFooterTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonListFooterTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return (CommonListFooterTransparentBinding) DataBindingUtil.inflate(inflater, R.layout.common_list_footer_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListFooterTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonListFooterTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the XML root's layout_* attributes are dropped until it is
    // attached.
    return (CommonListFooterTransparentBinding) DataBindingUtil.inflate(inflater, R.layout.common_list_footer_transparent, null, false, component);
  }

  public static CommonListFooterTransparentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonListFooterTransparentBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells bind which binding class to build, so view should be this layout's root.
    return (CommonListFooterTransparentBinding)bind(component, view, R.layout.common_list_footer_transparent);
  }
}
