/*
 * Has a single method, so a lambda can receive all three values at once.
 */
package com.sollelia.sollelia.ui.widget.selectableBarChart;

/** A repayment period chosen: its yearly rate, number of months and product id. */
public interface OnRateSelectedListener {
    void onRateSelected(String rate, int period, int goodsId);
}
