/*
 * Declares the typed holder for the pay_activity_complete layout: one final field per exposed
 * widget, plus a bindable message string. The static inflate and bind methods resolve the layout
 * through DataBindingUtil and return the concrete binding, whose constructor hands the located
 * views to the protected constructor here.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayActivityCompleteBinding extends ViewDataBinding {
  
  /**
   * Returned by getMessage; the subclass decides how setMessage stores it.
   */
  @Bindable
  protected String message;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final ImageView shareLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView experienceText;

  /**
   * The parameter names differ from the public field names, for example completeButton becomes
   * actionButton and payRewardText becomes experienceText. The assignments below decide which view
   * lands in which field.
   */
  protected PayActivityCompleteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton completeButton, TextView completeTip,
      ConstraintLayout resultLayout, ImageView shareRedPacketIcon, ImageView statusIcon,
      LinearLayout resultContainer, TextView mainInfoText, TextView payRewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = completeButton;
    this.tipsText = completeTip;
    this.resultLayout = resultLayout;
    this.shareLayout = shareRedPacketIcon;
    this.statusImage = statusIcon;
    this.detailContainer = resultContainer;
    this.nameText = mainInfoText;
    this.experienceText = payRewardText;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return message;
  }

  @NonNull
  public static PayActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return DataBindingUtil.<PayActivityCompleteBinding>inflate(inflater, R.layout.pay_activity_complete, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PayActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is not attached anywhere.
    return DataBindingUtil.<PayActivityCompleteBinding>inflate(inflater, R.layout.pay_activity_complete, null, false, bindingComponent);
  }

  public static PayActivityCompleteBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayActivityCompleteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view comes from pay_activity_complete.
    return (PayActivityCompleteBinding)bind(bindingComponent, view, R.layout.pay_activity_complete);
  }
}
