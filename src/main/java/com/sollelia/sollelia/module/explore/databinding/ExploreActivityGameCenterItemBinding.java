/*
 * Declares the data-binding class for the game center item layout. View fields hold the item's
 * texts, icon and action button, and the bound GameCenterItemBean is kept in mItem. Static inflate
 * and bind methods create the binding from a LayoutInflater or from an already inflated view.
 * setItem is abstract, so the concrete subclass decides how the bean reaches the views.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.GameCenterItemBean;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public abstract class ExploreActivityGameCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RoundButton btnAction;

  /**
   * Written only through setItem; getItem returns whatever was last set, which may be null.
   */
  @Bindable
  protected GameCenterItemBean mItem;

  /**
   * The views arrive already resolved from the layout and are stored once, so these references
   * never change for this binding's lifetime.
   */
  protected ExploreActivityGameCenterItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView tvName, ImageView ivIcon, TextView tvPrice,
      RoundButton btnAction) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
    this.btnAction = btnAction;
  }

  public abstract void setItem(@Nullable GameCenterItemBean item);

  @Nullable
  public GameCenterItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ExploreActivityGameCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityGameCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ExploreActivityGameCenterItemBinding>inflate(inflater, R.layout.explore_activity_game_center_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExploreActivityGameCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityGameCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false: the caller must add the returned root view to a container
    // itself.
    return DataBindingUtil.<ExploreActivityGameCenterItemBinding>inflate(inflater, R.layout.explore_activity_game_center_item, null, false, bindingComponent);
  }

  public static ExploreActivityGameCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreActivityGameCenterItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from explore_activity_game_center_item; that layout
    // id selects the binding class.
    return (ExploreActivityGameCenterItemBinding)bind(bindingComponent, view, R.layout.explore_activity_game_center_item);
  }
}
