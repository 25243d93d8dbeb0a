/*
 * Binds each MenuTagItem to one tag of the drop-down tag layout, showing its name and applying the
 * selected flag to the view's selected state, text colour and background colour. All three are set
 * on every bind in both branches, so a recycled view never keeps an earlier tag's look.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.R;

/**
 * The tags of a tag drop-down; the selected tag is shown in the accent colour.
 */
public class TagAdapter extends BaseQuickAdapter<MenuTagItem, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.common_drop_down_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTagItem item) {
        TextView tag = helper.getView(R.id.tv_drop_down_tag_item);
        tag.setText(item.getName());
        tag.setSelected(item.isSelected());
        tag.setTextColor(item.isSelected() ? 0xFFFFFFFF : 0xFF333B48);
        tag.setBackgroundColor(item.isSelected() ? 0xFF4E71FF : 0xFFF2F2F2);
    }
}
