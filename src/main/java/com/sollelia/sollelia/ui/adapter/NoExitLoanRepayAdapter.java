/*
 * Shows each loan repayment not yet exited as a one-line row of the platform's simple list item,
 * filling its text1 view with the order name.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;

import com.sollelia.sollelia.model.bean.LoanRepay;

/**
 * The rows of the loan repayments not yet exited in the order lists: each order's name.
 */
public class NoExitLoanRepayAdapter extends CommonAdapter<LoanRepay> {

    public NoExitLoanRepayAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public void convert(ViewHolder holder, LoanRepay item) {
        holder.setText(android.R.id.text1, item.getName());
    }
}
