/*
 * Exposes the views of the depository open-account screen as typed final fields. It also offers
 * static factories that either inflate that layout or attach to a root that is already inflated.
 * Every factory ends in a DataBindingUtil call or the inherited bind method. These build a
 * concrete subclass, which walks the view tree and passes the views it finds to the protected
 * constructor. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so their results follow whatever default is installed for
 * the whole process.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityDepostioryOpenAccountBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton commonButton;

  @NonNull
  public final ClearEditText idCardEdit;

  @NonNull
  public final ImageView openAccountIdCardImg;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final LeftAndEditLayout idCardLayout;

  @NonNull
  public final LeftAndEditLayout nameInputView;

  @NonNull
  public final LinearLayout verifiedLayout;

  @NonNull
  public final LinearLayout unverifiedLayout;

  @NonNull
  public final TextView verifiedIdCardText;

  @NonNull
  public final TextView verifiedNameText;

  /**
   * Views arrive by position and are stored once. A subclass must pass them in exactly this
   * parameter order. Neighbours of the same type, such as the two LeftAndEditLayout or the two
   * LinearLayout arguments, would be swapped silently rather than rejected by the compiler.
   */
  protected UserActivityDepostioryOpenAccountBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, RoundButton commonButton, ClearEditText idCardEdit,
      ImageView openAccountIdCardImg, TextView idCardText, LeftAndEditLayout idCardLayout,
      LeftAndEditLayout nameInputView, LinearLayout verifiedLayout, LinearLayout unverifiedLayout,
      TextView verifiedIdCardText, TextView verifiedNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonButton = commonButton;
    this.idCardEdit = idCardEdit;
    this.openAccountIdCardImg = openAccountIdCardImg;
    this.idCardText = idCardText;
    this.idCardLayout = idCardLayout;
    this.nameInputView = nameInputView;
    this.verifiedLayout = verifiedLayout;
    this.unverifiedLayout = unverifiedLayout;
    this.verifiedIdCardText = verifiedIdCardText;
    this.verifiedNameText = verifiedNameText;
  }

  @NonNull
  public static UserActivityDepostioryOpenAccountBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. With attachToRoot false, root only supplies layout
    // parameters to the inflated tree; with root null, it supplies none.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityDepostioryOpenAccountBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((UserActivityDepostioryOpenAccountBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_depostiory_open_account, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static UserActivityDepostioryOpenAccountBinding inflateBinding(
      @NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityDepostioryOpenAccountBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false inflate a detached tree whose root layout parameters are not
    // resolved against any parent, so the caller must add the root view itself.
    return ((UserActivityDepostioryOpenAccountBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_depostiory_open_account, null, false, bindingComponent));
  }

  public static UserActivityDepostioryOpenAccountBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityDepostioryOpenAccountBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an inflated user_activity_depostiory_open_account layout; the
    // cast narrows the library's generic result to this type.
    return (UserActivityDepostioryOpenAccountBinding)bind(bindingComponent, view, R.layout.user_activity_depostiory_open_account);
  }
}
