/*
 * Exposes the two LeftAndEditLayout rows of the payment-password recovery screen. It offers static
 * factories that inflate user_activity_find_password_platform_pay or attach to an existing root of
 * it. Each factory reaches DataBindingUtil or the inherited bind, which create the concrete
 * subclass that finds the rows and passes them to the protected constructor. Overloads without a
 * component use the process-wide default from DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityFindPasswordPlatformPayBinding extends ViewDataBinding {
  /**
   * Holds the view with id find_pay_pwd_code_time, slot 2 of the implementation's mapping.
   */
  @NonNull
  public final LeftAndEditLayout codeTimeLayout;

  /**
   * Holds the view with id find_pay_pwd_original_phone, slot 1 of the mapping.
   */
  @NonNull
  public final LeftAndEditLayout originalPhoneLayout;

  /**
   * Both parameters share a type, so a subclass that swaps the argument order still compiles and
   * silently exchanges the two fields.
   */
  protected UserActivityFindPasswordPlatformPayBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LeftAndEditLayout codeTimeLayout,
      LeftAndEditLayout originalPhoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTimeLayout = codeTimeLayout;
    this.originalPhoneLayout = originalPhoneLayout;
  }

  @NonNull
  public static UserActivityFindPasswordPlatformPayBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root joins
    // root or only borrows its layout parameters.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFindPasswordPlatformPayBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((UserActivityFindPasswordPlatformPayBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_find_password_platform_pay, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static UserActivityFindPasswordPlatformPayBinding inflateBinding(
      @NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFindPasswordPlatformPayBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ((UserActivityFindPasswordPlatformPayBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_find_password_platform_pay, null, false, bindingComponent));
  }

  public static UserActivityFindPasswordPlatformPayBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityFindPasswordPlatformPayBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of this layout; the cast narrows the library result.
    return (UserActivityFindPasswordPlatformPayBinding)bind(bindingComponent, view, R.layout.user_activity_find_password_platform_pay);
  }
}
