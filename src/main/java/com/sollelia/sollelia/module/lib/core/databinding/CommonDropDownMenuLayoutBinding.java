/*
 * Exposes the views of common_drop_down_menu_layout: the LinearLayout root as header, and the
 * DropDownMenu under two field names. The static inflate overloads all end in
 * DataBindingUtil.inflate with this layout id. They supply the default DataBindingComponent and,
 * in the one-argument form, a null parent without attaching. The bindView overloads end in bind
 * with the same id, so the view passed must be the root of this layout.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * Binding for common_drop_down_menu_layout.
 */
public abstract class CommonDropDownMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout header;

  /**
   * Holds the same DropDownMenu instance as menuView, because the concrete binding passes one view
   * for both.
   */
  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownMenu dropDownMenu;

  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownMenu menuView;

  /**
   * Each field is set once here and never reassigned, so callers may keep the references for the
   * binding's lifetime.
   */
  protected CommonDropDownMenuLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout header,
      com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownMenu dropDownMenu,
      com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownMenu menuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.dropDownMenu = dropDownMenu;
    this.menuView = menuView;
  }

  @NonNull
  public static CommonDropDownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDropDownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonDropDownMenuLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.common_drop_down_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDropDownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDropDownMenuLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDropDownMenuLayoutBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CommonDropDownMenuLayoutBinding) bind(component, view, R.layout.common_drop_down_menu_layout);
  }
}
