/*
 * Exposes the title TextView and close ImageView of the common_dialog_title layout, and offers
 * static ways to inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with the layout id. Where the caller gave none, it fills in the default
 * DataBindingComponent, or a null parent with no attachment. Both bindView overloads end in bind
 * with the same id. The cast on each result holds only because the layout resolves to a binding of
 * this type.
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
 * Binding for common_dialog_title.
 */
public abstract class CommonDialogTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commonDialogTitle;

  @NonNull
  public final android.widget.ImageView commonDialogClose;

  /**
   * The concrete binding passes in views it has already found in the inflated tree. The fields are
   * final, so they never change afterwards.
   */
  protected CommonDialogTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView commonDialogTitle,
      android.widget.ImageView commonDialogClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDialogTitle = commonDialogTitle;
    this.commonDialogClose = commonDialogClose;
  }

  @NonNull
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonDialogTitleBinding) DataBindingUtil.inflate(inflater, R.layout.common_dialog_title, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogTitleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogTitleBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CommonDialogTitleBinding) bind(component, view, R.layout.common_dialog_title);
  }
}
