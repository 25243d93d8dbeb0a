/*
 * Shows each free goods order as a one-line row of the platform's simple list item, filling its
 * text1 view with the order name; the footer comes from CommonAdapter.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;

import com.sollelia.sollelia.model.bean.FreeGoods;

/**
 * The rows of the free goods orders in the order lists: each order's name.
 */
public class FreeGoodsAdapter extends CommonAdapter<FreeGoods> {

    public FreeGoodsAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public void convert(ViewHolder holder, FreeGoods item) {
        holder.setText(android.R.id.text1, item.getName());
    }
}
