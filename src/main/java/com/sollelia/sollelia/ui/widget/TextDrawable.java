/*
 * Extends TextView so that optional pictures on the left, top and right of the text can each be
 * given an explicit pixel size. The pictures and their sizes are read once from XML attributes at
 * construction. onMeasure sets each picture's bounds from its stored width and height, and onDraw
 * hands all three to the compound-drawable slots, with the bottom slot left empty. The setters
 * only swap a picture and ask for a redraw, so a picture set in code is drawn with the size fields
 * read from XML.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.PixelUtil;

/**
 * 个性化的TextView，
 * 1.文本左、上、右有无图片，可设置图片大小
 */

public class TextDrawable extends TextView {

    /**
     * Each picture pairs with a width and height in pixels. The pair stays 0 unless that picture
     * was declared in XML, because sizes are only read in initAttributes.
     */
    private Drawable topDrawable;
    private int topWidth;
    private int topHeight;
    private Drawable leftDrawable;
    private int leftWidth;
    private int leftHeight;
    private Drawable rightDrawable;
    private int rightWidth;
    private int rightHeight;

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Sizes are read only for pictures that are actually present, and any missing width or
        // height falls back to PixelUtil.dp2px of 20.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
        //左边drawable图片
        leftDrawable = typedArray.getDrawable(R.styleable.TextDrawable_left_pic);
        rightDrawable = typedArray.getDrawable(R.styleable.TextDrawable_right_pic);
        //上面drawable图片
        topDrawable = typedArray.getDrawable(R.styleable.TextDrawable_top_pic);
        if (leftDrawable != null) {
            leftWidth = typedArray.getDimensionPixelOffset(R.styleable.TextDrawable_left_pic_width, PixelUtil.dp2px(context, 20));
            leftHeight = typedArray.getDimensionPixelOffset(R.styleable.TextDrawable_left_pic_height, PixelUtil.dp2px(context, 20));
        }
        if (rightDrawable != null) {
            rightWidth = typedArray.getDimensionPixelOffset(R.styleable.TextDrawable_right_pic_width, PixelUtil.dp2px(context, 20));
            rightHeight = typedArray.getDimensionPixelOffset(R.styleable.TextDrawable_right_pic_height, PixelUtil.dp2px(context, 20));
        }
        if (topDrawable != null) {
            topWidth = typedArray.getDimensionPixelOffset(R.styleable.TextDrawable_top_pic_width, PixelUtil.dp2px(context, 20));
            topHeight = typedArray.getDimensionPixelOffset(R.styleable.TextDrawable_top_pic_height, PixelUtil.dp2px(context, 20));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftDrawable != null) {
            // setCompoundDrawables draws each picture with the bounds it already has. Setting them
            // here fixes them before the first onDraw, and sizes them as 0,0 to width,height.
            leftDrawable.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, topWidth, topHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This runs again on every draw, so a picture swapped through a setter shows up after
        // invalidate. The bottom position is always null.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null);
    }

    public void setDrawableLeft(Drawable drawable) {
        this.leftDrawable = drawable;
        invalidate();
    }

    public void setDrawableLeft(int drawableId) {
        // The resource is resolved through EventTracker's context, not this view's own context.
        leftDrawable = EventTracker.getContext().getResources().getDrawable(drawableId);
        invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        rightDrawable = drawable;
        invalidate();
    }

    public void setDrawableRight(int drawableId) {
        rightDrawable = EventTracker.getContext().getResources().getDrawable(drawableId);
        invalidate();
    }

    /**
     * Despite its name, this sets the top picture, the same slot that setDrawableTop fills.
     */
    public void setDrawable(Drawable drawable) {
        this.topDrawable = drawable;
        invalidate();
    }

    public void setDrawableTop(int drawableId) {
        topDrawable = EventTracker.getContext().getResources().getDrawable(drawableId);
        invalidate();
    }
}
