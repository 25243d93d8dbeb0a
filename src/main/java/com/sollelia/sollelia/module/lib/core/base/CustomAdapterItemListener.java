/*
 * Callbacks for binding adapter items and headers, each given the view holder and the item.
 */
package com.sollelia.sollelia.module.lib.core.base;

import com.chad.library.adapter.base.BaseViewHolder;

public interface CustomAdapterItemListener {
    <T> void doItemAction(BaseViewHolder helper, T item);

    <T> void doItemHeaderAction(BaseViewHolder helper, T item);
}
