/*
 * A RecyclerView decoration in two parts. getItemOffsets reserves one pixel after each item, and
 * onDraw paints that pixel with the gray_e3e3e3 colour. The orientation given to the constructor
 * chooses, in both, whether the pixel lies below or to the right.
 */
package com.sollelia.sollelia.ui.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.R;

/**
 * A one-pixel grey line between the rows of a list, across (vertical list) or down (horizontal list).
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();

    public ListDivider(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.gray_e3e3e3));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // One pixel below each item in a vertical list, and to its right otherwise; any value
        // other than VERTICAL counts as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, 1);
        else outRect.set(0, 0, 1, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, each in the gap its offset reserved. For a child whose
        // bottom is at y 120, the vertical-list line fills y 120 to 121 across the child's width.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            else c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
        }
    }
}
