/*
 * Typed handle on the common_activity_webview layout, exposing a container LinearLayout, a toolbar
 * LinearLayout and an icon ImageView. The inflate overloads all reach the four-argument one, using
 * the default binding component when none is given. bindView wraps a view already inflated from
 * this layout.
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
 * Binding for common_activity_webview.
 */
public abstract class CommonActivityWebviewBinding extends ViewDataBinding {
  /**
   * The root FrameLayout itself is not exposed; only these three views with ids are.
   */
  @NonNull
  public final android.widget.LinearLayout webContainer;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  @NonNull
  public final android.widget.ImageView iconImage;

  protected CommonActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout webContainer,
      android.widget.LinearLayout toolbar,
      android.widget.ImageView iconImage) {
    // The implementation passes 0 local fields, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonActivityWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.common_activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are ignored until it is added to
    // one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityWebviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityWebviewBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from common_activity_webview.
    return (CommonActivityWebviewBinding) bind(component, view, R.layout.common_activity_webview);
  }
}
