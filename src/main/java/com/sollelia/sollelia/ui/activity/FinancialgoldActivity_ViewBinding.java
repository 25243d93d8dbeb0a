/*
 * Connects FinancialgoldActivity's view fields to the views of its layout, and later clears them
 * again. The constructor looks up each view by id under a root view and assigns it to the
 * activity's package-visible field. unbind drops those references once the screen no longer needs
 * them. The activity must hold a binding from a constructor before it touches the fields, and
 * unbind may run only once per binding.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.CountAnimationTextView;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class FinancialgoldActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private FinancialgoldActivity target;

  @UiThread
  public FinancialgoldActivity_ViewBinding(FinancialgoldActivity target) {
    // With no root given, lookups start from the window's decor view, so every view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialgoldActivity_ViewBinding(FinancialgoldActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent under source or the view is of
    // another type, naming the field in the message. A layout lacking any of these ids therefore
    // fails here, not later at a field's first use.
    target.fg_backimg = Utils.findRequiredViewAsType(source, R.id.fg_backimg, "field 'fg_backimg'", ImageView.class);
    target.fg_abouttv = Utils.findRequiredViewAsType(source, R.id.fg_abouttv, "field 'fg_abouttv'", TextView.class);
    target.mSwipelayout = Utils.findRequiredViewAsType(source, R.id.finangold_swipelayout, "field 'mSwipelayout'", SwipeRefreshLayout.class);
    target.tv_finangold_ticket = Utils.findRequiredViewAsType(source, R.id.tv_finangold_ticket, "field 'tv_finangold_ticket'", CountAnimationTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recly_finangold, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.finangold_ErrorLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.tv_finangoldvalue = Utils.findRequiredViewAsType(source, R.id.tv_finangoldvalue, "field 'tv_finangoldvalue'", CountAnimationTextView.class);
    target.tv_finangold_yesterday_value = Utils.findRequiredViewAsType(source, R.id.tv_finangold_yesterday_value, "field 'tv_finangold_yesterday_value'", CountAnimationTextView.class);
    target.tv_finangold_total_value = Utils.findRequiredViewAsType(source, R.id.tv_finangold_total_value, "field 'tv_finangold_total_value'", CountAnimationTextView.class);
    target.ll_ticket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticket'", AutoLinearLayout.class);
    target.ll_insterte = Utils.findRequiredViewAsType(source, R.id.ll_insterte, "field 'll_insterte'", AutoLinearLayout.class);
    target.ll_insterte11 = Utils.findRequiredViewAsType(source, R.id.ll_insterte11, "field 'll_insterte11'", AutoLinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialgoldActivity target = this.target;
    // A second call fails loudly rather than silently nulling fields of an activity that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object itself is
    // still referenced.
    target.fg_backimg = null;
    target.fg_abouttv = null;
    target.mSwipelayout = null;
    target.tv_finangold_ticket = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.tv_finangoldvalue = null;
    target.tv_finangold_yesterday_value = null;
    target.tv_finangold_total_value = null;
    target.ll_ticket = null;
    target.ll_insterte = null;
    target.ll_insterte11 = null;
    target.ll_text = null;
  }
}
