/*
 * Sets each item's offsets from its adapter position and the grid's span count, so every column
 * ends up the same width with equal gaps between columns.
 */
package com.sollelia.sollelia.module.lib.core.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid (the span count comes from its GridLayoutManager; a
 * linear list is one column). With includeEdge the outer edges get the gap too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this(spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position get no offsets.
        if (position < 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        // The column comes from the position alone: with 3 spans, position 4 is column 1.
        int column = position % spanCount;
        if (includeEdge) {
            // Each column gets spacing*(spanCount+1)/spanCount in total. Example: with 3 spans and
            // 30 px, the columns get left/right 30/10, 20/20 and 10/30, so the edges and the inner
            // gaps are all 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a gap on top; every row gets one below.
            if (position < spanCount) outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        } else {
            // The edges stay flush: 3 spans and 30 px give 0/20, 10/10 and 20/0, so the inner gaps
            // are 30 and each column loses 20.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Every row except the first gets the vertical gap above it.
            if (position >= spanCount) outRect.top = verticalSpacing;
        }
    }
}
