/*
 * Draws up to three images (left, top, right) beside a check box's text, at sizes given in XML or
 * defaulted to 20dp. Drawables and sizes are read from the TextDrawable styleable at construction.
 * onMeasure applies each drawable's bounds, and onDraw hands the drawables to the
 * compound-drawable slots. The setters replace a drawable and call invalidate, so a new image is
 * sized on the next measure pass and shown on the next draw.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.PixelUtil;

/**
 * Des:  带有图片的 刷选Btn
 */

public class CheckBoxDrawable extends AppCompatCheckBox {
    /**
     * Each drawable is paired with its own size fields; the sizes are read when that drawable is
     * set in XML, and the left and right ones default to 20dp when first set by a setter.
     */
    private Drawable drawableLeft, drawableRight, drawableTop;
    /**
     * A width and height both at zero mean the left or right setter has not sized that image yet,
     * which is the only case where it applies its 20dp default.
     */
    private int leftWidth, rightWidth, topWidth;
    private int leftHeight, rightHeight, topHeight;

    public CheckBoxDrawable(Context context) {
        this(context, null, 0);
    }

    public CheckBoxDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TextDrawable);
        // Styleable indices 0, 3 and 6 hold the left, right and top drawables; each is followed by
        // its width and height at the next two indices.
        this.drawableLeft = typedArray.getDrawable(0);
        this.drawableRight = typedArray.getDrawable(3);
        this.drawableTop = typedArray.getDrawable(6);

        if (drawableLeft != null) {
            // Sizes are read only for a drawable present in XML, so an absent one keeps zero
            // sizes; a size missing from XML falls back to 20dp converted by PixelUtil.dpToPx.
            leftWidth = typedArray.getDimensionPixelOffset(1, PixelUtil.dpToPx(context, 20.0F));
            leftHeight = typedArray.getDimensionPixelOffset(2, PixelUtil.dpToPx(context, 20.0F));
        }
        if (drawableRight != null) {
            rightWidth = typedArray.getDimensionPixelOffset(4, PixelUtil.dpToPx(context, 20.0F));
            rightHeight = typedArray.getDimensionPixelOffset(5, PixelUtil.dpToPx(context, 20.0F));
        }
        if (drawableTop != null) {
            topWidth = typedArray.getDimensionPixelOffset(7, PixelUtil.dpToPx(context, 20.0F));
            topHeight = typedArray.getDimensionPixelOffset(8, PixelUtil.dpToPx(context, 20.0F));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds are set here so that each drawable has them before onDraw passes it to
        // setCompoundDrawables, which draws a drawable at its existing bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth, topHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bottom slot is always given null, so any bottom compound drawable is dropped on each
        // draw.
        this.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null);
    }

    public void setDrawableLeft(Drawable mDrawableLeft) {
        this.drawableLeft = mDrawableLeft;
        // An XML size or an earlier setter's size is kept; only a fully zero size becomes a 20dp
        // square.
        if (leftWidth == 0 && leftHeight == 0) { leftWidth = leftHeight = PixelUtil.dpToPx(getContext(), 20.0F); }
        invalidate();
    }

    public void setDrawableLeft(int left) {
        this.drawableLeft = EventTracker.getContext().getResources().getDrawable(left);
        if (leftWidth == 0 && leftHeight == 0) { leftWidth = leftHeight = PixelUtil.dpToPx(getContext(), 20.0F); }
        invalidate();
    }


    public void setDrawableRight(Drawable drawable) {
        this.drawableRight = drawable;
        if (rightWidth == 0 && rightHeight == 0) { rightWidth = rightHeight = PixelUtil.dpToPx(getContext(), 20.0F); }
        invalidate();
    }

    public void setDrawableRight(int right) {
        this.drawableRight = EventTracker.getContext().getResources().getDrawable(right);
        if (rightWidth == 0 && rightHeight == 0) { rightWidth = rightHeight = PixelUtil.dpToPx(getContext(), 20.0F); }
        invalidate();
    }

    public void setDrawable(Drawable mDrawableLeft) {
        // Sets the top slot, not the left, and leaves topWidth and topHeight unchanged, so the top
        // size comes only from XML.
        this.drawableTop = mDrawableLeft;
        invalidate();
    }

    public void setDrawableTop(int mDrawableLeft) {
        this.drawableTop = EventTracker.getContext().getResources().getDrawable(mDrawableLeft);
        invalidate();
    }
}
