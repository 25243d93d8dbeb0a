/*
 * Reserves size pixels after every item in getItemOffsets, and onDraw paints a filled rectangle in
 * exactly that space. In a vertical list the bar sits under each child and spans the list width
 * minus its padding and the two insets. Otherwise it sits to the right of each child and spans the
 * height.
 */
package com.sollelia.sollelia.module.lib.core.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured divider line of the given thickness between the rows of a vertical list (or the
 * columns of a horizontal one), inset at both ends by the given paddings.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final int paddingStart;
    private final int paddingEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int size, int paddingStart, int paddingEnd, int color) {
        this.orientation = orientation;
        this.size = size;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal. Every item gets the gap,
        // the last one included.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Drawn from the child's bottom edge, where the space reserved by getItemOffsets
                // begins.
                int top = child.getBottom();
                // Example: a list 400 px wide with no padding, insets 16 and 0 and size 2 gives
                // bars from x 16 to x 400, each 2 px tall.
                c.drawRect(parent.getPaddingLeft() + paddingStart, top, parent.getWidth() - parent.getPaddingRight() - paddingEnd, top + size, paint);
            } else {
                int left = child.getRight();
                // Here the insets apply to the top and bottom.
                c.drawRect(left, parent.getPaddingTop() + paddingStart, left + size, parent.getHeight() - parent.getPaddingBottom() - paddingEnd, paint);
            }
        }
    }
}
