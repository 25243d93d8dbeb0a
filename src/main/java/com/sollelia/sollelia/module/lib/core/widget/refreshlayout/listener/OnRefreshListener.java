/*
 * Gets the RefreshLayout so the handler can end refreshing with finishRefresh on it.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
