/*
 * Holds typed, final references to the views of the user_activity_bind_mobile_two layout, so
 * callers can reach them without lookups, and provides inflate and bind entry points for it. The
 * inflate overloads with a parent and attach flag, and the two without them, all reach
 * DataBindingUtil.inflate with this layout. The bind overloads wrap an existing tree. Each path
 * returns the concrete subclass cast to this abstract type, and that subclass sets every field
 * once through the protected constructor.
 */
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
 * near-pairs (loginCodeEdit and registerCodeEdit, loginTimeButton and registerTimeButton, userCodeUnitText and
 * userCodeUnitTText), each tied to its own id in the layout.
 */
public abstract class UserActivityBindMobileTwoBinding extends ViewDataBinding {
  @NonNull
  public final AgreementsSection agreementView;

  @NonNull
  public final ScrollView contentLayout;

  /**
   * This is a CheckBox, so its state is a checked flag. The subclass fills it from layout id
   * cb_pwd_visibility_controller.
   */
  @NonNull
  public final CheckBox passwordToggle;

  @NonNull
  public final ClearEditText loginCodeEdit;

  @NonNull
  public final LinearLayout userCodeLayout;

  @NonNull
  public final ClearEditText registerCodeEdit;

  @NonNull
  public final TextView userCodeUnitText;

  /**
   * Mapped from user_code_unit_t, whereas userCodeUnitText comes from user_code_unit. The two
   * names differ by one letter, so check which one a change targets.
   */
  @NonNull
  public final TextView userCodeUnitTText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundButton submitButton;

  @NonNull
  public final TextView loginCodeText;

  @NonNull
  public final TextView loginErrorText;

  @NonNull
  public final TextView loginPasswordText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final LinearLayout userPasswordLayout;

  @NonNull
  public final TextView userPasswordUnitText;

  @NonNull
  public final LinearLayout registerLayout;

  /**
   * Filled from user_time_button. registerTimeButton below comes from user_time_button_t.
   */
  @NonNull
  public final TimeButton loginTimeButton;

  @NonNull
  public final TimeButton registerTimeButton;

  /**
   * A ViewFlipper taken from vf_login_switcher; it displays one of its children at a time.
   */
  @NonNull
  public final ViewFlipper loginFlipper;

  /**
   * With this many views in one parameter list, several of the same type sit side by side;
   * loginCodeText through nickNameText are four TextViews in a row. A swap among them still
   * compiles and only shows at run time, as the wrong view in a field.
   */
  protected UserActivityBindMobileTwoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AgreementsSection agreementView, ScrollView contentLayout,
      CheckBox passwordToggle, ClearEditText loginCodeEdit, LinearLayout userCodeLayout,
      ClearEditText registerCodeEdit, TextView userCodeUnitText, TextView userCodeUnitTText,
      ImageView avatarImage, RoundButton submitButton, TextView loginCodeText, TextView loginErrorText,
      TextView loginPasswordText, TextView nickNameText, ClearEditText passwordEdit,
      LinearLayout userPasswordLayout, TextView userPasswordUnitText, LinearLayout registerLayout,
      TimeButton loginTimeButton, TimeButton registerTimeButton, ViewFlipper loginFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.contentLayout = contentLayout;
    this.passwordToggle = passwordToggle;
    this.loginCodeEdit = loginCodeEdit;
    this.userCodeLayout = userCodeLayout;
    this.registerCodeEdit = registerCodeEdit;
    this.userCodeUnitText = userCodeUnitText;
    this.userCodeUnitTText = userCodeUnitTText;
    this.avatarImage = avatarImage;
    this.submitButton = submitButton;
    this.loginCodeText = loginCodeText;
    this.loginErrorText = loginErrorText;
    this.loginPasswordText = loginPasswordText;
    this.nickNameText = nickNameText;
    this.passwordEdit = passwordEdit;
    this.userPasswordLayout = userPasswordLayout;
    this.userPasswordUnitText = userPasswordUnitText;
    this.registerLayout = registerLayout;
    this.loginTimeButton = loginTimeButton;
    this.registerTimeButton = registerTimeButton;
    this.loginFlipper = loginFlipper;
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the tree is added to root and the binding is returned. With false,
    // root is used only for layout params.
    return (UserActivityBindMobileTwoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_mobile_two, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindMobileTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: with no parent consulted, the top view's layout params from the file are
    // not applied until the tree is added somewhere.
    return (UserActivityBindMobileTwoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_bind_mobile_two, null, false, bindingComponent);
  }

  public static UserActivityBindMobileTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityBindMobileTwoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a tree inflated elsewhere. The cast is to this abstract type, whatever concrete
    // binding bind produces for this layout.
    return (UserActivityBindMobileTwoBinding)bind(bindingComponent, view, R.layout.user_activity_bind_mobile_two);
  }
}
