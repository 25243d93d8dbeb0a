/*
 * Typed handle for the third_pager_share layout. It holds a title, a friend section with type and
 * url text, a coupon row, five share channel rows, a close button and a bindable click listener.
 * The static overloads supply DataBindingUtil's default component when none is given and inflate
 * or bind the layout. Callers pass one View.OnClickListener to setListener, and the concrete
 * subclass applies it to all five share channel rows on the next rebind. That one listener must
 * therefore tell the rows apart, for example by view id. The close button, coupon and friend views
 * get no listener from this binding.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

public abstract class ThirdPagerShareBinding extends ViewDataBinding {
  /**
   * Holds the listener last passed to setListener; getListener returns it and the subclass reads
   * it when rebinding.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final TextView friendTypeText;

  @NonNull
  public final TextView friendUrlText;

  @NonNull
  public final LinearLayout shareChannelLayout1;

  @NonNull
  public final LinearLayout shareChannelLayout2;

  @NonNull
  public final LinearLayout shareChannelLayout3;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final LinearLayout shareChannelLayout4;

  @NonNull
  public final LinearLayout shareChannelLayout5;

  /**
   * Views arrive in this parameter order, which is not layout order: channel rows 4 and 5 come
   * after shareTitle.
   */
  protected ThirdPagerShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, LinearLayout couponLayout,
      LinearLayout friendLayout, TextView friendTypeText, TextView friendUrlText,
      LinearLayout shareChannelLayout1, LinearLayout shareChannelLayout2,
      LinearLayout shareChannelLayout3, TextView shareTitle, LinearLayout shareChannelLayout4,
      LinearLayout shareChannelLayout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.couponLayout = couponLayout;
    this.friendLayout = friendLayout;
    this.friendTypeText = friendTypeText;
    this.friendUrlText = friendUrlText;
    this.shareChannelLayout1 = shareChannelLayout1;
    this.shareChannelLayout2 = shareChannelLayout2;
    this.shareChannelLayout3 = shareChannelLayout3;
    this.shareTitle = shareTitle;
    this.shareChannelLayout4 = shareChannelLayout4;
    this.shareChannelLayout5 = shareChannelLayout5;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind; passing null clears
   * the listener from the rows on that rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ThirdPagerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdPagerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true returns a binding whose root view has already been added to root.
    return (ThirdPagerShareBinding) DataBindingUtil.inflate(inflater, R.layout.third_pager_share, root, attachToRoot, component);
  }

  @NonNull
  public static ThirdPagerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdPagerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ThirdPagerShareBinding) DataBindingUtil.inflate(inflater, R.layout.third_pager_share, null, false, component);
  }

  public static ThirdPagerShareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ThirdPagerShareBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from third_pager_share, since the layout id decides
    // which binding is built.
    return (ThirdPagerShareBinding)bind(component, view, R.layout.third_pager_share);
  }
}
