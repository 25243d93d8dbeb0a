/*
 * Exposes eight views of the user_activity_bind_third_account layout (two ImageViews and six
 * TextViews) as typed, final fields, along with inflate and bind entry points. All six entry
 * methods resolve to that one layout and cast the result to this abstract type. Field assignment
 * is left to a concrete subclass, through the protected constructor.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityBindThirdAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView qqBindButton;

  @NonNull
  public final TextView qqNickName;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView wechatBindButton;

  @NonNull
  public final TextView wechatNickName;

  /**
   * After _localFieldCount come two ImageViews and then six TextViews in a row. Only the names,
   * not the types, keep a caller from passing firstLabel where qqNickName belongs.
   */
  protected UserActivityBindThirdAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, TextView firstLabel,
      TextView qqBindButton, TextView qqNickName, TextView fourthLabel, TextView wechatBindButton,
      TextView wechatNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.qqBindButton = qqBindButton;
    this.qqNickName = qqNickName;
    this.fourthLabel = fourthLabel;
    this.wechatBindButton = wechatBindButton;
    this.wechatNickName = wechatNickName;
  }

  @NonNull
  public static UserActivityBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is the one set through
    // setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the tree joins root at once. With false, root only shapes the top
    // view's layout params.
    return (UserActivityBindThirdAccountBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_third_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null root and false, so the tree is returned without a parent.
    return (UserActivityBindThirdAccountBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_third_account, null, false, bindingComponent);
  }

  public static UserActivityBindThirdAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityBindThirdAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a tree inflated elsewhere; casts what ViewDataBinding's bind returns for this layout.
    return (UserActivityBindThirdAccountBinding)bind(bindingComponent, view, R.layout.user_activity_bind_third_account);
  }
}
