/*
 * Adds a 10 dp gap after each item except the last one in the adapter. The gap goes on the right
 * when the layout manager scrolls horizontally, and below otherwise.
 */
package com.sollelia.sollelia.module.lib.core.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of 10dp after every item but the last.
 */
public class XsDataItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Nothing is added without an adapter, for an item with no position, or for the last item.
        if (adapter == null || position < 0 || position == adapter.getItemCount() - 1) return;
        int gap = (int) (10 * view.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A missing layout manager counts as vertical.
        if (lm != null && lm.canScrollHorizontally()) {
            outRect.right = gap;
        } else {
            outRect.bottom = gap;
        }
    }
}
