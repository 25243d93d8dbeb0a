/*
 * Gives typed access to the home_item_affice layout and holds a bindable MessageListBean. The
 * layout's six views are two images, a details text, an expandable content text, a dimmed time
 * text and a title. The inflate overloads reach DataBindingUtil.inflate with this layout id, and
 * bind or bindWithComponent wrap a view already inflated from it; where no component is given, the
 * default one is used. The subclass supplies setMessage and decides which views take values from
 * the message.
 */
package com.sollelia.sollelia.module.home.databinding;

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

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.MessageListBean;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.FakeExpandableTextView;

public abstract class HomeItemAfficeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView checkDetailsText;

  @NonNull
  public final FakeExpandableTextView contentText;

  @NonNull
  public final DimmedText createTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * Message last set through setMessage; null until one is set.
   */
  @Bindable
  protected MessageListBean message;

  /**
   * Keeps each located view in the field of the same name. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected HomeItemAfficeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView statusIcon,
      TextView checkDetailsText, FakeExpandableTextView contentText, DimmedText createTimeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.statusIcon = statusIcon;
    this.checkDetailsText = checkDetailsText;
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the message and bind its title, content and create time.
   */
  public abstract void setMessage(@Nullable MessageListBean message);

  @Nullable
  public MessageListBean getMessage() {
    return message;
  }

  @NonNull
  public static HomeItemAfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemAfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast is to this abstract type; the object returned is the binding that matches
    // home_item_affice.
    return (HomeItemAfficeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_item_affice, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemAfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return (HomeItemAfficeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_item_affice, null, false, component);
  }

  public static HomeItemAfficeBinding bind(@NonNull View view) {
    // Uses the default component; bindWithComponent accepts a different one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAfficeBinding bindWithComponent(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets the binder build the binding that matches this view.
    return (HomeItemAfficeBinding)bind(component, view, R.layout.home_item_affice);
  }
}
