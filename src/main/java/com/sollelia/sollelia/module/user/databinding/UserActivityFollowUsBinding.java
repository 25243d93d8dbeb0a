/*
 * Exposes the views of the follow-us screen as typed fields: three LeftAndRightLayout rows, a
 * BaseLinearLayout and a service phone TextView. It provides static factories that inflate
 * user_activity_follow_us or bind to a root that is already inflated. Every factory ends in
 * DataBindingUtil or the inherited bind, which build a concrete subclass that hands the found
 * views to the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so they follow the default installed for the whole
 * process.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityFollowUsBinding extends ViewDataBinding {
  @NonNull
  public final BaseLinearLayout baseLayout;

  @NonNull
  public final TextView servicePhoneText;

  @NonNull
  public final LeftAndRightLayout firstRowLayout;

  @NonNull
  public final LeftAndRightLayout secondRowLayout;

  @NonNull
  public final LeftAndRightLayout thirdRowLayout;

  /**
   * Parameters list the rows first, then baseLayout and servicePhoneText, which differs from the
   * order the fields are declared in. A subclass must follow the parameter list, since the three
   * row arguments share a type and a swap would still compile.
   */
  protected UserActivityFollowUsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LeftAndRightLayout firstRowLayout,
      LeftAndRightLayout secondRowLayout, LeftAndRightLayout thirdRowLayout,
      BaseLinearLayout baseLayout, TextView servicePhoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.baseLayout = baseLayout;
    this.servicePhoneText = servicePhoneText;
  }

  @NonNull
  public static UserActivityFollowUsBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses between adding the inflated root to root
    // and only borrowing its layout parameters.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFollowUsBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding that the library builds for this layout id, narrowed to this type.
    return ((UserActivityFollowUsBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_follow_us, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static UserActivityFollowUsBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFollowUsBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with no parent and no attaching, so the caller places the root view.
    return ((UserActivityFollowUsBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_follow_us, null, false, bindingComponent));
  }

  public static UserActivityFollowUsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityFollowUsBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout; the cast narrows the generic result to this type.
    return (UserActivityFollowUsBinding)bind(bindingComponent, view, R.layout.user_activity_follow_us);
  }
}
