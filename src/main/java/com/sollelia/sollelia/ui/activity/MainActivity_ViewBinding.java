package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sollelia.sollelia.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * MainActivity 的ui绑定类
 *
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'",
        CommonTabLayout.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'",
        AutoRelativeLayout.class);
    target.tvRightDot = Utils.findRequiredViewAsType(source, R.id.tvRightDot, "field 'tvRightDot'",
        TextView.class);
    target.tvServiceDot = Utils.findRequiredViewAsType(source, R.id.tvServiceDot, "field 'tvServiceDot'",
        TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.msgLayout = null;
    target.tvRightDot = null;
    target.tvServiceDot = null;
  }
}
