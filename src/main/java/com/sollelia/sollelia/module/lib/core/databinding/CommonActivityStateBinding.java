/*
 * Typed handle on the common_activity_state layout, exposing a ScrollView, a TextView and a
 * WebView. The inflate overloads all reach the four-argument one, using the default binding
 * component when none is given. bindView wraps a view already inflated from this layout.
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
 * Binding for common_activity_state.
 */
public abstract class CommonActivityStateBinding extends ViewDataBinding {
  /**
   * Mapped from scroll_content; these three views are the only ones with ids that the binding
   * exposes.
   */
  @NonNull
  public final android.widget.ScrollView scrollContent;

  @NonNull
  public final android.widget.TextView commentText;

  @NonNull
  public final android.webkit.WebView webContent;

  protected CommonActivityStateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ScrollView scrollContent,
      android.widget.TextView commentText,
      android.webkit.WebView webContent) {
    // The implementation passes 0 local fields, as the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContent = scrollContent;
    this.commentText = commentText;
    this.webContent = webContent;
  }

  @NonNull
  public static CommonActivityStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonActivityStateBinding) DataBindingUtil.inflate(inflater, R.layout.common_activity_state, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are ignored until it is added to
    // one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityStateBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityStateBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from common_activity_state.
    return (CommonActivityStateBinding) bind(component, view, R.layout.common_activity_state);
  }
}
