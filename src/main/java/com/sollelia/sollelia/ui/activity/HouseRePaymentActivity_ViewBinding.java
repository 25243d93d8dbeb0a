/*
 * Binds the repayment screen's views onto a HouseRePaymentActivity, wires two click handlers, and
 * undoes all of it in unbind. The constructor looks up each required view by id inside a source
 * view, which by default is the window's decor view, and assigns it to the activity's field. It
 * keeps the two clickable views so their listeners can be detached later. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.selectableBarChart.ChartView;
import com.sollelia.sollelia.ui.widget.selectableBarChart.RadiobuttonGroup;

public class HouseRePaymentActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; a null value afterwards marks the binding as cleared.
	 */
	private HouseRePaymentActivity target;

	/**
	 * Kept only so unbind can remove the click listener set on this view.
	 */
	private View cardInfoView;
	private View joinView;

	@UiThread
	public HouseRePaymentActivity_ViewBinding(HouseRePaymentActivity target) {
		// Uses the whole window's decor view as the search root, so the activity's content view
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HouseRePaymentActivity_ViewBinding(final HouseRePaymentActivity target, View source) {
		this.target = target;

		target.mBarChart = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mBarChart'", ChartView.class);
        target.rbg = Utils.findRequiredViewAsType(source, R.id.radio_button_group, "field 'rbg'", RadiobuttonGroup.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_invest_amount, "field 'mEditText'", EditText.class);
        target.mRepayDate = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'mRepayDate'", TextView.class);
        target.mRepayDetail = Utils.findRequiredViewAsType(source, R.id.tv_repay_detail, "field 'mRepayDetail'", TextView.class);
        target.mTvPicker = Utils.findRequiredViewAsType(source, R.id.tv_picker_day, "field 'mTvPicker'", TextView.class);
        target.mRepayAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_repay_amount_desc, "field 'mRepayAmountDesc'", TextView.class);
		// The view is looked up once and serves both as the mCardInfo field and as the click
		// target for switchCard. The description string names both uses for the error thrown when
		// the id is absent.
		View view = Utils.findRequiredView(source, R.id.tv_card_info, "field 'mCardInfo' and method 'switchCard'");
		target.mCardInfo = Utils.castView(view, R.id.tv_card_info, "field 'mCardInfo'", TextView.class);
		cardInfoView = view;
		// DebouncingOnClickListener drops a click that comes too soon after another, so a rapid
		// double tap calls switchCard once.
		view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCard();
            }
        });

		// bt_join gets no field on the activity; only its listener and the joinView reference keep
		// hold of it.
		view = Utils.findRequiredView(source, R.id.bt_join, "method 'confirmMethod'");
		joinView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.confirmMethod();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		HouseRePaymentActivity target = this.target;
		// The check runs before anything is cleared, so a repeated unbind fails without touching
		// the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBarChart = null;
        target.rbg = null;
        target.mEditText = null;
        target.mRepayDate = null;
        target.mRepayDetail = null;
        target.mTvPicker = null;
        target.mRepayAmountDesc = null;

		target.mCardInfo = null;
		// Listeners are removed before the references are dropped, so the views no longer hold the
		// anonymous listeners, which capture the activity.
		cardInfoView.setOnClickListener(null);
		cardInfoView = null;
		joinView.setOnClickListener(null);
		joinView = null;
	}
}
