/*
 * Shows one recharge package as a bottom sheet. The constructor inflates the layout, finds its
 * views and wires the close and loan-count taps. setData fills the texts and rebuilds one row per
 * monthly period. The bean passed to setData is kept in data, and the loan-count tap reads its
 * orderFormId for FuelClimsActivity, so setData has to run before that text is tapped.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.FuelChargeDetailBean;
import com.sollelia.sollelia.ui.activity.FuelClimsActivity;

/**
 * A recharge package's plan (jyb/order/chargeDetail): its name, the amount still to recharge and
 * each month's recharge with its status, at the bottom of the fuel card detail screen; its loan count
 * opens the package's loans.
 */
public class FuelChargeDetailDialog extends Dialog {
    private final TextView name, waiting, loanCount;
    private final LinearLayout periods;
    private FuelChargeDetailBean data;

    public FuelChargeDetailDialog(Context context) {
        // The transparent frame style, together with the bottom gravity and the full-width,
        // wrap-height window set below, makes the dialog sit as a sheet along the bottom edge.
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.dialog_fuel_charge_detail);
        name = findViewById(R.id.tv_charge_order_name);
        waiting = findViewById(R.id.tv_charge_waiting_amt);
        loanCount = findViewById(R.id.tv_charge_loan_count);
        periods = findViewById(R.id.ll_charge_periods);
        findViewById(R.id.iv_charge_close).setOnClickListener(v -> dismiss());
        // the package's loans (债权数量) open its claims list
        loanCount.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), FuelClimsActivity.class)
                .putExtra("orderFormId", data.getOrderFormId())));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A tap outside the sheet dismisses it, just as the close icon does.
        setCanceledOnTouchOutside(true);
    }

    public void setData(FuelChargeDetailBean data) {
        this.data = data;
        name.setText(data.getOrderName());
        waiting.setText("待充值金额（元）：" + data.getWaitingChargeAmt());
        loanCount.setText("债权数量：" + data.getLoanCount());
        // Rows are cleared first, so a second setData replaces the periods instead of appending to
        // them. A null period list leaves the list empty, while the name, amount and count are
        // still shown.
        periods.removeAllViews();
        if (data.getChargePeriodList() == null) return;
        for (FuelChargeDetailBean.ChargePeriodListBean period : data.getChargePeriodList()) {
            // Each period gets its own row, inflated with no parent and then added. Its date,
            // amount and status texts are shown exactly as the bean gives them, with no
            // formatting.
            View row = View.inflate(getContext(), R.layout.item_fuel_charge_period, null);
            ((TextView) row.findViewById(R.id.tv_charge_date)).setText(period.getChargeDate());
            ((TextView) row.findViewById(R.id.tv_charge_amt)).setText(period.getChargeAmt());
            ((TextView) row.findViewById(R.id.tv_charge_status)).setText(period.getChargeStatus());
            periods.addView(row);
        }
    }

    /**
     * Returns the bean last passed to setData, or null before any call.
     */
    public FuelChargeDetailBean getData() {
        return data;
    }
}
