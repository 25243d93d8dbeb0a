/*
 * Binds the views of a payment-order screen to fields on a PayOrderActivity, and sends taps on ten
 * of those views to the activity's handler methods. The constructor finds each view by resource id
 * under a root view, casts it to the field's type and stores it. For each clickable view it also
 * keeps a private reference and attaches a debouncing click listener that calls the matching
 * method on the target. unbind undoes this: it clears every field it set on the activity, detaches
 * each listener and drops its own references. It may be called only once per binding.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.MultipleTextViewGroup;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so whoever creates the binding can keep it and call unbind when the
 * activity's views are being torn down.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private PayOrderActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, because unbind nulls the
   * activity's fields before removing listeners and needs these references to reach the views.
   */
  private View insuranceNameView;
  private View confirmView;
  private View availablePointsView;
  private View cardView;
  private View couponView;
  private View checkboxContainerView;
  private View noticeContainerView;
  private View financingContainerView;
  private View noaddressView;
  private View addressView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content. The activity must have set its content view before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so a single lookup result can be both
    // cast into the field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description is used only to name the field in that error.
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.cb_buy_insurance = Utils.findRequiredViewAsType(source, R.id.cb_buy_insurance, "field 'cb_buy_insurance'", CheckBox.class);
    target.tv_expect_benifit_date = Utils.findRequiredViewAsType(source, R.id.tv_expect_benifit_date, "field 'tv_expect_benifit_date'", TextView.class);
    target.tv_coupon_effect = Utils.findRequiredViewAsType(source, R.id.tv_coupon_effect, "field 'tv_coupon_effect'", TextView.class);
    target.tv_usable_coupons = Utils.findRequiredViewAsType(source, R.id.tv_usable_coupons, "field 'tv_usable_coupons'", TextView.class);
    // Clickable views are looked up first and cast second, so a missing view is reported together
    // with the handler method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_insurance_name, "field 'tv_insurance_name' and method 'checkAssurer'");
    target.tv_insurance_name = Utils.castView(view, R.id.tv_insurance_name, "field 'tv_insurance_name'", TextView.class);
    insuranceNameView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    // Debouncing filters a quick repeat tap so checkAssurer is not called twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAssurer();
      }
    });
    target.tvAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tv_available_points, "field 'tvAvailablePoints'", TextView.class);
    target.tvCardPay = Utils.findRequiredViewAsType(source, R.id.tv_card_pay, "field 'tvCardPay'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.tv_insurance_amount, "field 'tvInsuranceAmount'", TextView.class);
    target.tvPoundageAmount = Utils.findRequiredViewAsType(source, R.id.tv_poundage_amount, "field 'tvPoundageAmount'", TextView.class);
    target.tv_financing_amount = Utils.findRequiredViewAsType(source, R.id.tv_financing_amount, "field 'tv_financing_amount'", TextView.class);
    // The confirm button calls submitOrder. Debouncing here keeps a fast double tap from
    // submitting the order twice.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'submitOrder'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrder();
      }
    });
    // The whole points row, not the tvAvailablePoints text inside it, is what responds to taps and
    // calls editBalance.
    view = Utils.findRequiredView(source, R.id.rl_available_points, "field 'rlAvailablePoints' and method 'editBalance'");
    target.rlAvailablePoints = Utils.castView(view, R.id.rl_available_points, "field 'rlAvailablePoints'", AutoRelativeLayout.class);
    availablePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editBalance();
      }
    });
    // rlCardPay is only bound as a field and gets no listener; taps on the card choice go through
    // rlCard below.
    target.rlCardPay = Utils.findRequiredViewAsType(source, R.id.rl_card_pay, "field 'rlCardPay'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'chooseCard'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", AutoRelativeLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'pickCoupon'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", AutoRelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickCoupon();
      }
    });
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", AutoRelativeLayout.class);
    target.rl_poundage = Utils.findRequiredViewAsType(source, R.id.rl_poundage, "field 'rl_poundage'", AutoRelativeLayout.class);
    target.rl_agreement_container = Utils.findRequiredViewAsType(source, R.id.rl_agreement_container, "field 'rl_agreement_container'", AutoRelativeLayout.class);
    target.rl_financing_amount = Utils.findRequiredViewAsType(source, R.id.rl_financing_amount, "field 'rl_financing_amount'", AutoRelativeLayout.class);
    // Taps are handled on the surrounding container, which calls checkInsurance. The
    // cb_buy_insurance checkbox bound earlier is only a field and has no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_checkbox_container, "field 'rl_checkbox_container' and method 'checkInsurance'");
    target.rl_checkbox_container = Utils.castView(view, R.id.rl_checkbox_container, "field 'rl_checkbox_container'", AutoRelativeLayout.class);
    checkboxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkInsurance();
      }
    });
    // The fee notice row and the financing row below each open their own notice handler. Their
    // related text fields (tvPoundageAmount, tv_financing_amount) are bound above without
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_notice_container, "field 'rl_notice_container' and method 'checkFeeNotice'");
    target.rl_notice_container = Utils.castView(view, R.id.rl_notice_container, "field 'rl_notice_container'", AutoRelativeLayout.class);
    noticeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkFeeNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_financing_amount_container, "field 'rl_financing_amount_container' and method 'checkFinancingAmountNotice'");
    target.rl_financing_amount_container = Utils.castView(view, R.id.rl_financing_amount_container, "field 'rl_financing_amount_container'", AutoRelativeLayout.class);
    financingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkFinancingAmountNotice();
      }
    });
    target.multi_text_group = Utils.findRequiredViewAsType(source, R.id.multi_text_group, "field 'multi_text_group'", MultipleTextViewGroup.class);
    // Both address rows get listeners here: the no-address row calls ToAddShippingAs and the
    // address row calls ToAddressManager. Which one the user can reach depends on how the activity
    // shows them.
    view = Utils.findRequiredView(source, R.id.pay_noaddress_rel, "field 'pay_noaddress_rel' and method 'ToAddShippingAs'");
    target.pay_noaddress_rel = Utils.castView(view, R.id.pay_noaddress_rel, "field 'pay_noaddress_rel'", AutoRelativeLayout.class);
    noaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToAddShippingAs();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_address_rel, "field 'pay_address_rel' and method 'ToAddressManager'");
    target.pay_address_rel = Utils.castView(view, R.id.pay_address_rel, "field 'pay_address_rel'", AutoRelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToAddressManager();
      }
    });
    target.pay_address_namephone = Utils.findRequiredViewAsType(source, R.id.pay_address_namephone, "field 'pay_address_namephone'", TextView.class);
    target.pay_address_info = Utils.findRequiredViewAsType(source, R.id.pay_address_info, "field 'pay_address_info'", TextView.class);
    // Last lookup. If it throws, the listeners already attached above stay in place and no binding
    // object is returned to unbind them.
    target.tvFuelCardMsg = Utils.findRequiredViewAsType(source, R.id.tvFuelCardMsg, "field 'tvFuelCardMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot quietly run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding itself no longer refers to the activity, even
    // if a later step throws.
    this.target = null;

    // Nulling the fields in the same order they were bound means the activity holds no view
    // references after unbind, and a later use of one fails at once.
    target.tvOrderAmount = null;
    target.cb_buy_insurance = null;
    target.tv_expect_benifit_date = null;
    target.tv_coupon_effect = null;
    target.tv_usable_coupons = null;
    target.tv_insurance_name = null;
    target.tvAvailablePoints = null;
    target.tvCardPay = null;
    target.tvCardName = null;
    target.tvInsuranceAmount = null;
    target.tvPoundageAmount = null;
    target.tv_financing_amount = null;
    target.btConfirm = null;
    target.rlAvailablePoints = null;
    target.rlCardPay = null;
    target.rlCard = null;
    target.rlCoupon = null;
    target.rlInsurance = null;
    target.rl_poundage = null;
    target.rl_agreement_container = null;
    target.rl_financing_amount = null;
    target.rl_checkbox_container = null;
    target.rl_notice_container = null;
    target.rl_financing_amount_container = null;
    target.multi_text_group = null;
    target.pay_noaddress_rel = null;
    target.pay_address_rel = null;
    target.pay_address_namephone = null;
    target.pay_address_info = null;
    target.tvFuelCardMsg = null;

    // Each listener holds the captured activity. Removing the listeners breaks the path from these
    // views back to the activity, and nulling the private references breaks the binding's own hold
    // on the views.
    insuranceNameView.setOnClickListener(null);
    insuranceNameView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    availablePointsView.setOnClickListener(null);
    availablePointsView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    checkboxContainerView.setOnClickListener(null);
    checkboxContainerView = null;
    noticeContainerView.setOnClickListener(null);
    noticeContainerView = null;
    financingContainerView.setOnClickListener(null);
    financingContainerView = null;
    noaddressView.setOnClickListener(null);
    noaddressView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
