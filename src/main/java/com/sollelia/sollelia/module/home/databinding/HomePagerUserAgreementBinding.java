/*
 * Gives typed access to the four views of the home_pager_user_agreement layout: a title TextView,
 * a content TextView, a RoundButton for agreeing and a TextView for refusing. The static inflate
 * overloads build the view tree through DataBindingUtil and return the binding for it. The
 * bindView overloads wrap a view tree that already exists. Overloads that take no
 * DataBindingComponent fill in DataBindingUtil's default component and delegate to the full form.
 * The subclass looks up each child view and passes it to the protected constructor, which stores
 * it in a final field.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public abstract class HomePagerUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView refuseButton;

  @NonNull
  public final RoundButton agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in the order refuse, agree, content, title. Subclasses must pass views in this
   * exact order, because the three TextView parameters would accept each other without a type
   * error.
   */
  protected HomePagerUserAgreementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView refuseButton, RoundButton agreeButton, TextView contentText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refuseButton = refuseButton;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the tree is added to root, and with a
   * non-null root and false, root only supplies layout parameters.
   */
  @NonNull
  public static HomePagerUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePagerUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomePagerUserAgreementBinding>inflate(inflater, R.layout.home_pager_user_agreement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePagerUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePagerUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // the caller attaches it.
    return DataBindingUtil.<HomePagerUserAgreementBinding>inflate(inflater, R.layout.home_pager_user_agreement, null, false, bindingComponent);
  }

  public static HomePagerUserAgreementBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding found for this layout id is of another type.
   */
  public static HomePagerUserAgreementBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (HomePagerUserAgreementBinding)bind(bindingComponent, view, R.layout.home_pager_user_agreement);
  }
}
