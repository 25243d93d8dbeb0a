/*
 * Measures the grid at the full height of all its rows and draws divider lines over the children
 * after they are drawn. dispatchDraw derives the column count from the first child's width. It
 * then draws a right edge for each cell not in the last column and a bottom edge for each cell not
 * in the last row. Finally it draws right edges for the empty slots after a partly filled last
 * row. Each edge is a pair of adjacent 1 px lines.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridVeiw  extends GridView {

    public MyGridVeiw(Context context){
        super(context);
    }
    public MyGridVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridVeiw(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * 这里onMeasure是为了让GridView全部展开，而不出现滚动条
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size lets GridView measure every row. The shift keeps the
        // size below the two mode bits that a MeasureSpec stores at the top.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 自己绘制分割线。
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 先把其它视图都绘制了
        super.dispatchDraw(canvas);
        // With no children there is nothing to divide; otherwise the first child's width serves as
        // the cell width.
        if (getChildAt(0) == null)
            return;
        View localView = getChildAt(0);
        // 一行中有多少列
        int column = getWidth() / localView.getWidth();
        // item个数
        int childCount = getChildCount();
        // 一共有多少行
        int rowCount = (childCount % column == 0) ? (childCount / column) : (childCount / column + 1);
        // Ceiling division, minus one, gives the rows that need a bottom edge. Example: 7 items in
        // 3 columns make 3 rows, so count = 2*3 = 6; items 1 to 6 get bottom lines and item 7 does
        // not.
        rowCount--;
        int count = rowCount * column;

        // 分割线宽度
        int dividerHeight = 1;
        // Both paints have the same color and width; the second draws each line again one pixel to
        // the right or below, doubling it.
        Paint localPaint;
        Paint localPaint2;
        localPaint = new Paint();
        localPaint2 = new Paint();


        localPaint.setStyle(Paint.Style.STROKE);
        localPaint2.setStyle(Paint.Style.STROKE);

        localPaint.setStrokeWidth(dividerHeight);
        localPaint2.setStrokeWidth(dividerHeight);

        localPaint.setColor(Color.parseColor("#e3e3e3"));
        localPaint2.setColor(Color.parseColor("#e3e3e3"));
        for (int j = 0; j < childCount; j++) {
            View cellView = getChildAt(j);
            // With 3 columns, items 3, 6 and so on close a row and get no right line.
            if ((j + 1) % column == 0) {
                // 如果j+1是column的整数倍，则是最后一列，则不需要处理
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(),localPaint);
                canvas.drawLine(cellView.getRight() + 1, cellView.getTop(), cellView.getRight() + 1, cellView.getBottom(),localPaint2);
            }

            if ((j + 1) <= count) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(),
                        localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom() + 1, cellView.getRight(), cellView.getBottom() + 1,
                        localPaint2);
            } else {
                // 最后一行不需要处理
            }
        }
        // 处理空余块
        if (childCount % column != 0) {
            // Example: 7 items in 3 columns leave 2 empty slots, so lines go at the last item's
            // right edge plus 0 and 1 cell widths.
            for (int i = 0; i < (column - childCount % column); i++) {
                View cellView = getChildAt(childCount - 1);
                canvas.drawLine(cellView.getRight() + cellView.getWidth() * i, cellView.getTop(), cellView.getRight() + cellView.getWidth()
                                * i, cellView.getBottom(), localPaint);
                canvas.drawLine(cellView.getRight() + cellView.getWidth() * i + 1, cellView.getTop(),
                        cellView.getRight() + cellView.getWidth() * i + 1, cellView.getBottom(), localPaint2);
            }
        }
    }


}
