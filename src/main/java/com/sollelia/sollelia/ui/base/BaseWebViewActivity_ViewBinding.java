/*
 * Assigns baseWebview and load_reeor to the activity by looking them up by id, either in a given
 * view or in the window's decor view. A missing view fails with the field's name, and unbind
 * clears both fields, throwing if called twice.
 */
package com.sollelia.sollelia.ui.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    target.baseWebview = Utils.findRequiredViewAsType(source, R.id.baseWebview, "field 'baseWebview'", WebView.class);
    target.load_reeor = Utils.findRequiredViewAsType(source, R.id.load_reeor, "field 'load_reeor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWebview = null;
    target.load_reeor = null;
  }
}
