package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

/**
 * Binding for R.layout.user_activity_bind_mobile_two. It has 21 view fields, some of them
 * near-pairs (userCodeEdit and userCodeTEdit, timeButton and timeButtonT, userCodeUnitText and
 * userCodeUnitTText), each tied to its own id in the layout.
 */
public abstract class UserActivityBindMobileTwoBinding extends ViewDataBinding {
  @NonNull
  public final AgreementsSection agreementSection;

  @NonNull
  public final ScrollView bindScrollView;

  @NonNull
  public final CheckBox pwdVisibilityCheckBox;

  @NonNull
  public final ClearEditText userCodeEdit;

  @NonNull
  public final LinearLayout userCodeLayout;

  @NonNull
  public final ClearEditText userCodeTEdit;

  @NonNull
  public final TextView userCodeUnitText;

  @NonNull
  public final TextView userCodeUnitTText;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final RoundButton loginButton;

  @NonNull
  public final TextView loginCodeText;

  @NonNull
  public final TextView loginErrorText;

  @NonNull
  public final TextView loginPasswordText;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final ClearEditText userPasswordEdit;

  @NonNull
  public final LinearLayout userPasswordLayout;

  @NonNull
  public final TextView userPasswordUnitText;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TimeButton timeButton;

  @NonNull
  public final TimeButton timeButtonT;

  @NonNull
  public final ViewFlipper loginSwitcher;

  /**
   * The 21 view parameters must follow field order exactly. Several share a type (ClearEditText,
   * TextView, LinearLayout, TimeButton), so swapping two of them still compiles but binds the
   * wrong view.
   */
  protected UserActivityBindMobileTwoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AgreementsSection agreementSection, ScrollView bindScrollView,
      CheckBox pwdVisibilityCheckBox, ClearEditText userCodeEdit, LinearLayout userCodeLayout,
      ClearEditText userCodeTEdit, TextView userCodeUnitText, TextView userCodeUnitTText,
      ImageView userHeader, RoundButton loginButton, TextView loginCodeText, TextView loginErrorText,
      TextView loginPasswordText, TextView userNickName, ClearEditText userPasswordEdit,
      LinearLayout userPasswordLayout, TextView userPasswordUnitText, LinearLayout registerLayout,
      TimeButton timeButton, TimeButton timeButtonT, ViewFlipper loginSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementSection = agreementSection;
    this.bindScrollView = bindScrollView;
    this.pwdVisibilityCheckBox = pwdVisibilityCheckBox;
    this.userCodeEdit = userCodeEdit;
    this.userCodeLayout = userCodeLayout;
    this.userCodeTEdit = userCodeTEdit;
    this.userCodeUnitText = userCodeUnitText;
    this.userCodeUnitTText = userCodeUnitTText;
    this.userHeader = userHeader;
    this.loginButton = loginButton;
    this.loginCodeText = loginCodeText;
    this.loginErrorText = loginErrorText;
    this.loginPasswordText = loginPasswordText;
    this.userNickName = userNickName;
    this.userPasswordEdit = userPasswordEdit;
    this.userPasswordLayout = userPasswordLayout;
    this.userPasswordUnitText = userPasswordUnitText;
    this.registerLayout = registerLayout;
    this.timeButton = timeButton;
    this.timeButtonT = timeButtonT;
    this.loginSwitcher = loginSwitcher;
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only while user_activity_bind_mobile_two is bound to this class.
    return (UserActivityBindMobileTwoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_mobile_two, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns an unattached root. The caller adds it to a parent.
    return (UserActivityBindMobileTwoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_mobile_two, null, false, bindingComponent);
  }

  public static UserActivityBindMobileTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityBindMobileTwoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be this layout's root. Any other view fails at the cast.
    return (UserActivityBindMobileTwoBinding)bind(bindingComponent, view, R.layout.user_activity_bind_mobile_two);
  }
}
