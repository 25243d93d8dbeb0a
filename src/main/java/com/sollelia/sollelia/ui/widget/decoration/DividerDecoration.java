/*
 * Adds spacing, without drawing anything, between RecyclerView items. getItemOffsets reserves size
 * pixels after each item along the orientation and inset pixels on both sides across it.
 */
package com.sollelia.sollelia.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size between the rows of a list (below each row of a vertical list, right of
 * each of a horizontal one), with the given inset on the sides across it.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int inset;

    public DividerDecoration(Context context, int orientation, int size, int inset) {
        this.orientation = orientation;
        this.size = size;
        this.inset = inset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In a vertical list with size 10 and inset 16, each item gets 16 left and right and 10
        // below. Every item gets the gap, the last one included. Any orientation other than
        // VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(inset, 0, inset, size);
        else outRect.set(0, inset, size, inset);
    }
}
