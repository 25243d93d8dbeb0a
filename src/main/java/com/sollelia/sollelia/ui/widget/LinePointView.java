/*
 * Draws a horizontal timeline with three point markers and text rows below and above the line. For
 * the auto-invest type it also draws a fourth, raised marker joined to the left point by a
 * diagonal. The constructor turns XML attributes into paints and measures the title text once.
 * Those text bounds are the layout unit: their height is a row height and their width is the inset
 * of the end points. onMeasure picks the line's y, onDraw places the points and stores their x
 * positions, and drawLabels then centers text on those positions.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.sollelia.sollelia.R;

public class LinePointView extends View {
    /**
     * Only TYPE_ENTRUST and TYPE_AUTO_INVEST give a height in onMeasure when the height is not
     * exact. Any other value leaves that height at 0 and draws no raised marker.
     */
    int type;//0: 委托加入 1: 自动投资  默认0
    public static final int TYPE_ENTRUST = 0;
    public static final int TYPE_AUTO_INVEST = 1;

    /**
     * Half the point bitmap's height. It centers the bitmap on the line vertically and is also
     * used as the horizontal offset that centers it on an x position.
     */
    int pointHalfHeight;
    private int lineY;
    private String titleText;
    private int textColor;
    private int textSize;

    Paint linePaint = new Paint();
    Path linePath = new Path();
    Bitmap pointBitmap;
    Paint textPaint;
    Rect textBounds;
    private Paint labelPaint;
    /**
     * Written by onDraw and read by drawLabels, so labels are placed from the values set earlier
     * in the same draw.
     */
    int leftX, centerX, rightX;

    public LinePointView(Context context) {
        this(context, null);
    }

    public LinePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(getResources().getColor(R.color.blue_52adff));
        pointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_point);
        pointHalfHeight = pointBitmap.getHeight() / 2;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LinePointView,
                defStyleAttr, 0);
        // Only attributes present in XML are visited. A missing attribute leaves its field at the
        // Java default (null, size 0, color 0) rather than the fallbacks below, which apply only
        // when a present attribute cannot be resolved.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.LinePointView_title_text:
                    titleText = a.getString(attr);
                    break;
                case R.styleable.LinePointView_title_text_color:
                    textColor = a.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.LinePointView_title_text_size:
                    textSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            16,
                            getResources().getDisplayMetrics()));
                    break;
                case R.styleable.LinePointView_type:
                    type = a.getInt(attr, TYPE_ENTRUST);
                    break;
            }

        }
        a.recycle();
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textBounds = new Rect();
        // titleText must be set, since its length is taken here. The text itself is never drawn;
        // only its measured bounds drive the layout.
        textPaint.getTextBounds(titleText, 0, titleText.length(), textBounds);


        labelPaint = new Paint();
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(getResources().getColor(R.color.black_252c3d));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        // Measures the same text at the same size again and overwrites textBounds. The two paints
        // differ only in color, so the bounds come out the same.
        labelPaint.getTextBounds(titleText, 0, titleText.length(), textBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under EXACTLY the given height is kept. Otherwise the height is the padding plus 5 text
        // rows for entrust or 9 for auto invest, and the extra rows leave room above the line for
        // the raised marker.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = 0;
            switch (type) {
                case TYPE_ENTRUST:
                    heightSize = getPaddingTop() + textBounds.height() * 5 + getPaddingBottom();
                    break;
                case TYPE_AUTO_INVEST:
                    heightSize = getPaddingTop() + textBounds.height() * 9 + getPaddingBottom();
                    break;
            }
        }
        // The line sits 4 rows above the bottom padding, leaving room for the two label rows.
        // Example: row height 20 and zero padding give height 100 and lineY 20 for entrust, or
        // height 180 and lineY 100 for auto invest.
        lineY = heightSize - getPaddingBottom() - textBounds.height() * 4;
        // Width is the spec size whatever its mode.
        setMeasuredDimension(widthSize, heightSize);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // lineY is the bitmap's top edge, so the line at lineY + pointHalfHeight passes through
        // the middle of each point. The side points are inset by half the text width so they sit
        // under the text columns.
        canvas.drawBitmap(pointBitmap, getPaddingLeft() + textBounds.width() / 2 - pointHalfHeight, lineY, null);
        // This bitmap's left edge is at mid-width, which is why centerX below adds pointHalfHeight
        // to reach its middle.
        canvas.drawBitmap(pointBitmap, getWidth() / 2, lineY, null);
        canvas.drawBitmap(pointBitmap, getWidth() - getPaddingRight() - textBounds.width() / 2 - pointHalfHeight, lineY, null);
        leftX = getPaddingLeft() + textBounds.width() / 2;
        centerX = getWidth() / 2 + pointHalfHeight;
        rightX = getWidth() - getPaddingRight() - textBounds.width() / 2;
        // Reset on every draw so segments don't pile up across frames.
        linePath.reset();
        linePath.moveTo(getPaddingLeft() + textBounds.width() / 2, lineY + pointHalfHeight);
        linePath.lineTo(getWidth() - getPaddingRight() - textBounds.width() / 2, lineY + pointHalfHeight);
        // Moves back to the left point so the auto-invest branch starts its diagonal there.
        linePath.moveTo(getPaddingLeft() + textBounds.width() / 2, lineY + pointHalfHeight);
        if (type == TYPE_AUTO_INVEST) {
            // The raised marker sits half a row below the top padding and one and a half text
            // widths right of the left padding. The path ends at that point and the bitmap is
            // drawn around it.
            int extraPointY = getPaddingTop() + textBounds.height() / 2;
            int extraPointX = (int) (getPaddingLeft() + textBounds.width() * 1.5f - pointHalfHeight);
            linePath.lineTo(getPaddingLeft() + textBounds.width() * 1.5f, extraPointY);
            canvas.drawBitmap(pointBitmap, extraPointX, extraPointY - pointHalfHeight, null);
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            paint.setColor(getResources().getColor(R.color.black_252c3d));
            paint.setAntiAlias(true);
            // Two texts follow to the right of the raised marker: a fixed label in the dark label
            // color, then bottomLabel in the title color a further 1.5 text widths along. Both are
            // left-aligned, the default for a new Paint.
            canvas.drawText("委托预约加入", extraPointX + pointHalfHeight * 3, extraPointY + textBounds.height() / 2 - pointHalfHeight / 2, paint);
            paint.setColor(textColor);
            canvas.drawText(bottomLabel, extraPointX + pointHalfHeight * 3 + (textBounds.width() * 1.5f), textBounds.height() / 2 + extraPointY - pointHalfHeight / 2, paint);
        }
        // Drawn after the bitmaps, so the line is painted over them.
        canvas.drawPath(linePath, linePaint);
        drawLabels(canvas);
    }

    private void drawLabels(Canvas canvas) {
        // The bottom row's baseline is the bottom padding: leftLabel, centerLabel and a fixed end
        // label, centered on the three point x values.
        int textBaseLine = getHeight() - getPaddingBottom();
        canvas.drawText(leftLabel, leftX, textBaseLine, textPaint);
        canvas.drawText(centerLabel, centerX, textBaseLine, textPaint);
        canvas.drawText("出借结束", rightX, textBaseLine, textPaint);

        // The second row is 1.5 rows higher, and its left text depends on type.
        int labelBaseLine = (int) (getHeight() - getPaddingBottom() - textBounds.height() * 1.5f);

        if (type == TYPE_ENTRUST) {
            canvas.drawText("委托加入", leftX, labelBaseLine, labelPaint);
        } else {
            canvas.drawText("自动投资", leftX, labelBaseLine, labelPaint);
        }

        canvas.drawText("出借到期", centerX, labelBaseLine, labelPaint);
        canvas.drawText("退出成功", rightX, labelBaseLine, labelPaint);
        // The texts above the line are centered midway between neighboring points, with the
        // baseline half a bitmap above the point tops. holdDays is concatenated, so a null value
        // shows as "null".
        canvas.drawText("可持有" + holdDays + "天", (centerX - leftX) / 2 + leftX, lineY - pointHalfHeight, labelPaint);
        canvas.drawText("自动转让退出", (rightX - centerX) / 2 + centerX, lineY - pointHalfHeight, labelPaint);

    }

    /**
     * Set through the chained setters, which don't redraw, so call refreshView afterwards.
     * bottomLabel is drawn only for auto invest.
     */
    private String leftLabel;
    private String holdDays;
    private String centerLabel;
    private String bottomLabel;

    /**
     * Only stores the value. onMeasure uses the new type for height on the next measure pass, and
     * drawing uses it on the next invalidate.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void refreshView() {
        invalidate();
    }

    public LinePointView setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
        return this;
    }

    public LinePointView setHoldDays(String holdDays) {
        this.holdDays = holdDays;
        return this;
    }

    public LinePointView setCenterLabel(String centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public LinePointView setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
        return this;
    }

}
