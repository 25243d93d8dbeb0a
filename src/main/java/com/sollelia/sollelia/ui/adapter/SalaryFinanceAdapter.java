/*
 * Shows each salary plan as a one-line row of the platform's simple list item, filling its text1
 * view with the plan's title.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;

import com.sollelia.sollelia.model.bean.SalaryFinance;

/**
 * The rows of the salary plans in the order lists: each plan's title.
 */
public class SalaryFinanceAdapter extends CommonAdapter<SalaryFinance> {

    public SalaryFinanceAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public void convert(ViewHolder holder, SalaryFinance item) {
        holder.setText(android.R.id.text1, item.getTitle());
    }
}
