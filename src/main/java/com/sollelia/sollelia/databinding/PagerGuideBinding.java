/*
 * Gives typed access to the views of the pager_guide layout. The inflate overloads build the view
 * tree from R.layout.pager_guide through DataBindingUtil, and the bind overloads attach to a view
 * tree that is already inflated; both return the binding that DataBindingUtil creates for that
 * layout. The only view exposed is guideImage. Overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.sollelia.sollelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sollelia.sollelia.R;

public abstract class PagerGuideBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the concrete binding found for guide_image.
   */
  @NonNull
  public final ImageView guideImage;

  protected PagerGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView guideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImage = guideImage;
  }

  @NonNull
  public static PagerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the call goes on to the four-argument inflate with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PagerGuideBinding>inflate(inflater, R.layout.pager_guide, root, attachToRoot, component);
  }

  @NonNull
  public static PagerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params of the XML root are not resolved against a
    // parent, and the view is not attached anywhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagerGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PagerGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the result of ViewDataBinding.bind, which is looked up by the pager_guide layout id.
    return (PagerGuideBinding)bind(component, view, R.layout.pager_guide);
  }
}
