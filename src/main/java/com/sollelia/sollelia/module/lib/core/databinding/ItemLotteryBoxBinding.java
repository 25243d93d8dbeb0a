/*
 * Typed handle for the item_lottery_box layout, holding three image views, a DimmedText name view
 * and one bindable LotteryItem variable. Callers inflate or bind through the static overloads,
 * each of which falls back to DataBindingUtil's default component when none is given, and then
 * call setLotteryItem. The concrete subclass stores the item, marks it dirty and schedules a
 * rebind that pushes the item's image and name into the views. getLotteryItem only returns the
 * last value stored.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.model.LotteryItem;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class ItemLotteryBoxBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setLotteryItem and read during executeBindings; null until an item
   * is set.
   */
  @Bindable
  protected LotteryItem mLotteryItem;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView highlightView;

  @NonNull
  public final DimmedText prizeName;

  /**
   * The view arguments come from the subclass as prize image, item image, highlight, name, which
   * is not their slot order in the bindings array.
   */
  protected ItemLotteryBoxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView prizeImage, ImageView itemImage, ImageView highlightView,
      DimmedText prizeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeImage = prizeImage;
    this.itemImage = itemImage;
    this.highlightView = highlightView;
    this.prizeName = prizeName;
  }

  /**
   * Implementations store the item in mLotteryItem and request a rebind; the views are updated on
   * that later rebind, not inside this call.
   */
  public abstract void setLotteryItem(@Nullable LotteryItem item);

  @Nullable
  public LotteryItem getLotteryItem() {
    return mLotteryItem;
  }

  @NonNull
  public static ItemLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root immediately; false uses root only for
    // layout parameters.
    return (ItemLotteryBoxBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLotteryBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemLotteryBoxBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_box, null, false, component);
  }

  public static ItemLotteryBoxBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLotteryBoxBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view passed in must come from item_lottery_box, because the layout id decides which
    // binding is built for it.
    return (ItemLotteryBoxBinding)bind(component, view, R.layout.item_lottery_box);
  }
}
