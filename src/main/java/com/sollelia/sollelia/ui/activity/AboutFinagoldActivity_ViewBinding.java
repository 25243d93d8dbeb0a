/*
 * Binds the activity's text view by looking up the aboutfg_textview id under a source view, and
 * clears that field again on unbind. The one-argument constructor searches the window's decor
 * view, so it finds the view only after the content view is set.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class AboutFinagoldActivity_ViewBinding implements Unbinder {
  private AboutFinagoldActivity target;

  @UiThread
  public AboutFinagoldActivity_ViewBinding(AboutFinagoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutFinagoldActivity_ViewBinding(AboutFinagoldActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.aboutfg_textview, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFinagoldActivity target = this.target;
    // Unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
