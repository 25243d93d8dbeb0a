/*
 * Gives typed, final references to ten views of the view_lottery_box layout and a bindable
 * LotteryItem, with static factories that inflate or bind that layout through DataBindingUtil.
 * Overloads without a DataBindingComponent forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. ViewLotteryBoxBindingImpl supplies the views through the protected
 * constructor and implements setLotteryItem, whose binding pass shows the item's name and image.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.model.LotteryItem;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class ViewLotteryBoxBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton checkDetailButton;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final DimmedText nameText;

  @NonNull
  public final DimmedText tipsText;

  @NonNull
  public final View maskView;

  /**
   * Null until an item is set. The subclass treats null as an item with no name and no image.
   */
  @Bindable
  protected LotteryItem lotteryItem;

  /**
   * The subclass passes 0 for _localFieldCount and does not observe the item's fields, so changes
   * inside a LotteryItem show only after setLotteryItem is called again.
   */
  protected ViewLotteryBoxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton checkDetailButton, Group detailGroup,
      ImageView backgroundImage, ImageView headerBackgroundImage, ImageView itemImage,
      LinearLayout detailLayout, RecyclerView boxRecyclerView, DimmedText nameText,
      DimmedText tipsText, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetailButton = checkDetailButton;
    this.detailGroup = detailGroup;
    this.backgroundImage = backgroundImage;
    this.headerBackgroundImage = headerBackgroundImage;
    this.itemImage = itemImage;
    this.detailLayout = detailLayout;
    this.boxRecyclerView = boxRecyclerView;
    this.nameText = nameText;
    this.tipsText = tipsText;
    this.maskView = maskView;
  }

  /**
   * In the subclass this stores the item, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass, not during this call.
   */
  public abstract void setLotteryItem(@Nullable LotteryItem lotteryItem);

  @Nullable
  public LotteryItem getLotteryItem() {
    return lotteryItem;
  }

  @NonNull
  public static ViewLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view.
    return DataBindingUtil.<ViewLotteryBoxBinding>inflate(inflater, R.layout.view_lottery_box, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewLotteryBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates without a parent, so nothing is attached.
    return DataBindingUtil.<ViewLotteryBoxBinding>inflate(inflater, R.layout.view_lottery_box, null, false, _bindingComponent);
  }

  public static ViewLotteryBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewLotteryBoxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on the view having been inflated from view_lottery_box.
    return (ViewLotteryBoxBinding)bind(_bindingComponent, view, R.layout.view_lottery_box);
  }
}
