/*
 * Binds each MenuItem to one row of the drop-down item layout: its name, plus the checked flag
 * applied three ways, as the text's selected state, its colour and the check icon's visibility.
 * All three are set on every bind, so a recycled row never keeps the previous item's look.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.R;

/**
 * The rows of a drop-down filter list; the checked item is shown in the accent colour with a
 * check mark.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MenuAdapter() {
        super(R.layout.common_drop_down_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        TextView name = helper.getView(R.id.tv_drop_down_menu_item);
        name.setText(item.getItemName());
        name.setSelected(item.isChecked());
        name.setTextColor(item.isChecked() ? 0xFF4E71FF : 0xFF333B48);
        helper.setVisible(R.id.iv_drop_down_menu_check, item.isChecked());
    }
}
