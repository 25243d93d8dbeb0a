/*
 * Gives typed access to eleven views of the user_activity_more layout: a scroll container, two
 * TextViews and eight row views, seven of them LeftAndRightLayout and one BaseLinearLayout. The
 * fields are final and set once by the protected constructor from views the subclass resolves. The
 * static inflate and bindView overloads create or attach the binding through DataBindingUtil with
 * this layout's id, and the shorter ones pass the default component.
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
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final LeftAndRightLayout leAbout;

  /**
   * Unlike the seven other rows, this one is a BaseLinearLayout, so code that treats every row as
   * a LeftAndRightLayout must handle it separately.
   */
  @NonNull
  public final BaseLinearLayout leCallPhone;

  @NonNull
  public final LeftAndRightLayout leFeedback;

  @NonNull
  public final LeftAndRightLayout leFollow;

  @NonNull
  public final LeftAndRightLayout leInformationDisclosure;

  @NonNull
  public final LeftAndRightLayout leInvite;

  @NonNull
  public final LeftAndRightLayout leSafe;

  @NonNull
  public final LeftAndRightLayout leScore;

  /**
   * Typed as the project's ObserveScrollView, so callers use its API without a cast.
   */
  @NonNull
  public final ObserveScrollView scrollView;

  @NonNull
  public final TextView tvServiceNumber;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Parameters run alphabetically by field name. Seven share LeftAndRightLayout, so a swap among
   * them compiles but binds the wrong row.
   */
  protected UserActivityMoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LeftAndRightLayout leAbout, BaseLinearLayout leCallPhone,
      LeftAndRightLayout leFeedback, LeftAndRightLayout leFollow,
      LeftAndRightLayout leInformationDisclosure, LeftAndRightLayout leInvite,
      LeftAndRightLayout leSafe, LeftAndRightLayout leScore, ObserveScrollView scrollView,
      TextView tvServiceNumber, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leAbout = leAbout;
    this.leCallPhone = leCallPhone;
    this.leFeedback = leFeedback;
    this.leFollow = leFollow;
    this.leInformationDisclosure = leInformationDisclosure;
    this.leInvite = leInvite;
    this.leSafe = leSafe;
    this.leScore = leScore;
    this.scrollView = scrollView;
    this.tvServiceNumber = tvServiceNumber;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static UserActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the tree is added to root or root only lends layout params.
    return (UserActivityMoreBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and nothing attached, the tree comes back detached.
    return (UserActivityMoreBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_more, null, false, component);
  }

  public static UserActivityMoreBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityMoreBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from user_activity_more.
    return (UserActivityMoreBinding)bind(component, view, R.layout.user_activity_more);
  }
}
