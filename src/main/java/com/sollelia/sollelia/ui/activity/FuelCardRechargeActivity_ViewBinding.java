/*
 * Assigns the recharge screen's views to FuelCardRechargeActivity's fields by id, and nulls them
 * all in unbind. These include the scroll container, the amount grid, the two fuel-type panels,
 * the card chooser, the buy button and the error layout. Each lookup is required, so a layout that
 * lacks any of these ids, or holds a view of another type, fails as soon as binding runs. The
 * one-argument constructor binds against the activity window; the two-argument form accepts any
 * root view. unbind can run only once.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.AutoScrollView;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.ui.widget.FuelFillingView;
import com.sollelia.sollelia.ui.widget.NoScrollGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FuelCardRechargeActivity_ViewBinding implements Unbinder {
  private FuelCardRechargeActivity target;

  @androidx.annotation.UiThread
  public FuelCardRechargeActivity_ViewBinding(FuelCardRechargeActivity target) {
    // Binds against the whole decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public FuelCardRechargeActivity_ViewBinding(FuelCardRechargeActivity target, View source) {
    this.target = target;

    // Each call names the field in its message, so a failed lookup points at the field it could
    // not fill.
    target.mScrollViewHold = Utils.findRequiredViewAsType(source, R.id.mScrollViewHold, "field 'mScrollViewHold'", AutoScrollView.class);
    target.fuelGridView = Utils.findRequiredViewAsType(source, R.id.fuelGridView, "field 'fuelGridView'", NoScrollGridView.class);
    target.tvDiscountDes = Utils.findRequiredViewAsType(source, R.id.tvDiscountDes, "field 'tvDiscountDes'", TextView.class);
    target.tvRechargeDetail = Utils.findRequiredViewAsType(source, R.id.tvRechargeDetail, "field 'tvRechargeDetail'", TextView.class);
    target.tvFirstDes = Utils.findRequiredViewAsType(source, R.id.tvFirstDes, "field 'tvFirstDes'", TextView.class);
    target.mImageBanner = Utils.findRequiredViewAsType(source, R.id.mImageBanner, "field 'mImageBanner'", ImageView.class);
    target.ivOil1 = Utils.findRequiredViewAsType(source, R.id.ivOil1, "field 'ivOil1'", ImageView.class);
    target.ivOil2 = Utils.findRequiredViewAsType(source, R.id.ivOil2, "field 'ivOil2'", ImageView.class);
    target.tvOilName1 = Utils.findRequiredViewAsType(source, R.id.tvOilName1, "field 'tvOilName1'", TextView.class);
    target.tvOilName2 = Utils.findRequiredViewAsType(source, R.id.tvOilName2, "field 'tvOilName2'", TextView.class);
    target.tvOilStatus1 = Utils.findRequiredViewAsType(source, R.id.tvOilStatus1, "field 'tvOilStatus1'", TextView.class);
    target.tvOilStatus2 = Utils.findRequiredViewAsType(source, R.id.tvOilStatus2, "field 'tvOilStatus2'", TextView.class);
    target.tvChooseFuelCard = Utils.findRequiredViewAsType(source, R.id.tvChooseFuelCard, "field 'tvChooseFuelCard'", TextView.class);
    target.mButtonBuy = Utils.findRequiredViewAsType(source, R.id.mButtonBuy, "field 'mButtonBuy'", Button.class);
    // blueOil1 and blueOil2 are fetched as plain Views with no type check, unlike every other
    // field here.
    target.blueOil1 = Utils.findRequiredView(source, R.id.blueOil1, "field 'blueOil1'");
    target.blueOil2 = Utils.findRequiredView(source, R.id.blueOil2, "field 'blueOil2'");
    target.layoutOil1 = Utils.findRequiredViewAsType(source, R.id.layoutOil1, "field 'layoutOil1'", AutoRelativeLayout.class);
    target.layoutOil2 = Utils.findRequiredViewAsType(source, R.id.layoutOil2, "field 'layoutOil2'", AutoRelativeLayout.class);
    target.fuelFillingView = Utils.findRequiredViewAsType(source, R.id.fuelFillingView, "field 'fuelFillingView'", FuelFillingView.class);
    target.layoutChooseFuelCard = Utils.findRequiredViewAsType(source, R.id.layoutChooseFuelCard, "field 'layoutChooseFuelCard'", AutoLinearLayout.class);
    target.layoutRechargeDetail = Utils.findRequiredViewAsType(source, R.id.layoutRechargeDetail, "field 'layoutRechargeDetail'", AutoLinearLayout.class);
    // The error layout is bound like the rest, so the layout must always include it even when no
    // error is shown.
    target.mFuelErrorLayout = Utils.findRequiredViewAsType(source, R.id.mFuelErrorLayout, "field 'mFuelErrorLayout'", EmptyLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    FuelCardRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above instead of
    // touching the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here to release the views; a field added
    // above needs a matching line in this list.
    target.mScrollViewHold = null;
    target.fuelGridView = null;
    target.tvDiscountDes = null;
    target.tvRechargeDetail = null;
    target.tvFirstDes = null;
    target.mImageBanner = null;
    target.ivOil1 = null;
    target.ivOil2 = null;
    target.tvOilName1 = null;
    target.tvOilName2 = null;
    target.tvOilStatus1 = null;
    target.tvOilStatus2 = null;
    target.tvChooseFuelCard = null;
    target.mButtonBuy = null;
    target.blueOil1 = null;
    target.blueOil2 = null;
    target.layoutOil1 = null;
    target.layoutOil2 = null;
    target.fuelFillingView = null;
    target.layoutChooseFuelCard = null;
    target.layoutRechargeDetail = null;
    target.mFuelErrorLayout = null;
  }
}
