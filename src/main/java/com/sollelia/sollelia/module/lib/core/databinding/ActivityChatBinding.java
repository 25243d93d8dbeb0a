/*
 * Typed handle on the activity_chat layout, exposing its root LinearLayout as container. The
 * inflate overloads all end in the four-argument one, filling in the default binding component
 * where none is given. bindView wraps a view already inflated from that layout instead of
 * inflating a new one.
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
 * Binding for activity_chat.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * The layout's root view itself; the implementation takes it from binding slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  protected ActivityChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityChatBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the file are not applied
    // until it is added to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from activity_chat.
    return (ActivityChatBinding) bind(component, view, R.layout.activity_chat);
  }
}
