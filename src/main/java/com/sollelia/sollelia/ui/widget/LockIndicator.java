/*
 * Draws a 3 by 3 grid of cell drawables that mirrors a lock pattern, highlighting the cells whose
 * numbers appear in the path string. The two-argument constructor sizes each cell from the
 * drawable's intrinsic size and sets the spacing to a quarter of it. onMeasure sizes the view from
 * those values, and setPath stores a new path and redraws.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.sollelia.R;

public class LockIndicator extends View {
    /**
     * Holds cell numbers as digit characters. A cell counts as selected when its number occurs
     * anywhere in the string, so order and repeats don't matter.
     */
    private String path;
    private int columns = 3;
    private int rows = 3;
    private int cellWidth = 40;
    private int cellHeight = 40;
    private int spacingX = 5;
    private int spacingY = 5;
    private int strokeWidth = 3;
    private Paint paint = null;
    private Drawable normalDrawable = null;
    private Drawable selectedDrawable = null;

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        normalDrawable = getResources().getDrawable(R.drawable.gustno);
        selectedDrawable = getResources().getDrawable(R.drawable.gustno);
        if (selectedDrawable != null) {
            cellWidth = selectedDrawable.getIntrinsicWidth();
            cellHeight = selectedDrawable.getIntrinsicHeight();
            // Example: 40 px cells give 10 px gaps.
            spacingX = cellWidth / 4;
            spacingY = cellHeight / 4;
            selectedDrawable.setBounds(0, 0, cellWidth, cellHeight);
            normalDrawable.setBounds(0, 0, cellWidth, cellHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedDrawable == null || normalDrawable == null)
            return;
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {

                paint.setColor(16777216);
                int cx = cellHeight * j + spacingY * j;
                // i steps down the rows (y) and j across the columns (x).
                int cy = cellWidth * i + spacingX * i;
                // 以左上角为坐标圆点进行移动
                canvas.save();
                canvas.translate(cx, cy);
                // Cells are numbered 1 to 9, left to right and top to bottom. For example, row 2,
                // column 0 gives 3*2 + 1 = 7.
                int selectedId = (rows * i + (j + 1));
                String SelectedIdStr = String.valueOf(selectedId);

                // A null or empty path draws every cell as normal.
                if (!TextUtils.isEmpty(path)) {

                    if (path.indexOf(SelectedIdStr) == -1)
                        normalDrawable.draw(canvas);
                    else
                        selectedDrawable.draw(canvas);
                } else
                    normalDrawable.draw(canvas);

                canvas.restore();
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the one-argument constructor the drawable stays null, the default measurement is
        // used, and onDraw returns early.
        if (selectedDrawable != null) {

            // With 40 px cells and 10 px gaps this is 3*40 + 2*10 = 140 px each way, whatever the
            // specs ask for.
            int width = rows * cellHeight
                    + spacingY * (rows - 1);
            int height = columns * cellWidth
                    + spacingX * (columns - 1);

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Any string is accepted; characters other than 1 to 9 match no cell.
     */
    public void setPath(String p) {
        this.path = p;
        // 重新绘制
        this.invalidate();
    }
}
