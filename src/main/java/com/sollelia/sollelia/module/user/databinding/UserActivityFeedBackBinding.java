/*
 * Exposes the feedback screen's image entry and edit text as typed fields. It offers static
 * factories that inflate the user_activity_feed_back layout or bind to an existing root of it.
 * Each factory reaches DataBindingUtil or the inherited bind, which create the concrete subclass.
 * Overloads lacking a component substitute the process-wide default from
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView questionnaireEntry;

  @NonNull
  public final EditText feedbackEdit;

  /**
   * The subclass passes the views in this order, image view first, and each is stored once in a
   * final field.
   */
  protected UserActivityFeedBackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView questionnaireEntry, EditText feedbackEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionnaireEntry = questionnaireEntry;
    this.feedbackEdit = feedbackEdit;
  }

  @NonNull
  public static UserActivityFeedBackBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root or only takes layout parameters from it.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFeedBackBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((UserActivityFeedBackBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_feed_back, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static UserActivityFeedBackBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFeedBackBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root is detached and the caller has to attach it.
    return ((UserActivityFeedBackBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_feed_back, null, false, bindingComponent));
  }

  public static UserActivityFeedBackBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityFeedBackBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout; the cast narrows the library's generic binding to
    // this type.
    return (UserActivityFeedBackBinding)bind(bindingComponent, view, R.layout.user_activity_feed_back);
  }
}
