/*
 * Gives typed, final references to ten views of the third_pager_share_screen layout and a bindable
 * click listener, with static factories that inflate or bind that layout through DataBindingUtil.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one, so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * for the same layout id. ThirdPagerShareScreenBindingImpl supplies the views through the
 * protected constructor and implements setClickListener, the only shown code that writes
 * clickListener.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

public abstract class ThirdPagerShareScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout shareOptionOne;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final FrameLayout thumbnailBackground;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout shareOptionTwo;

  @NonNull
  public final LinearLayout shareOptionThree;

  @NonNull
  public final LinearLayout shareOptionFour;

  /**
   * Read by getClickListener and by the subclass during a binding pass; it is null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the subclass passes 0 because it
   * watches no observable fields. The views arrive already located and cast, and the final fields
   * keep them fixed for the binding's lifetime.
   */
  protected ThirdPagerShareScreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, LinearLayout couponLayout,
      LinearLayout shareOptionOne, TextView descText, ImageView thumbnailImage,
      FrameLayout thumbnailBackground, TextView titleText, LinearLayout shareOptionTwo,
      LinearLayout shareOptionThree, LinearLayout shareOptionFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.couponLayout = couponLayout;
    this.shareOptionOne = shareOptionOne;
    this.descText = descText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailBackground = thumbnailBackground;
    this.titleText = titleText;
    this.shareOptionTwo = shareOptionTwo;
    this.shareOptionThree = shareOptionThree;
    this.shareOptionFour = shareOptionFour;
  }

  /**
   * In the subclass this also marks the listener dirty and requests a rebind, so the views pick up
   * the new listener on the next binding pass rather than during this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ThirdPagerShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdPagerShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return DataBindingUtil.<ThirdPagerShareScreenBinding>inflate(inflater, R.layout.third_pager_share_screen, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ThirdPagerShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdPagerShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent is given, so the inflated view gets no parent layout parameters and is attached
    // nowhere.
    return DataBindingUtil.<ThirdPagerShareScreenBinding>inflate(inflater, R.layout.third_pager_share_screen, null, false, _bindingComponent);
  }

  public static ThirdPagerShareScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ThirdPagerShareScreenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on the view having been inflated from third_pager_share_screen, since bind
    // is keyed by that layout id.
    return (ThirdPagerShareScreenBinding)bind(_bindingComponent, view, R.layout.third_pager_share_screen);
  }
}
