/*
 * Builds a rounded white key background with a blurred dark band below it and sets it in the
 * constructor, so the text view looks like a raised keypad key. buildStateDrawable chooses between
 * a ripple (API 21 and up) and a plain state list, and buildLayerDrawable stacks the shadow under
 * the rounded face. buildShadowDrawable and getShape both trace their outlines with
 * buildRoundRectPath. The static currentFlag is written by buildStateDrawable and read by
 * buildLayerDrawable, so its value when each layer is built decides whether a shadow layer is
 * included.
 */
package com.sollelia.sollelia.module.lib.core.widget.pwdkeybord;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

public class KeyBordTextView extends TextView {


    /*普通模式*/
    private static int FLAG_NORMAL = 0;
    /*shadow*/
    private static int FLAG_SHADOW = 1;
    /**
     * Shared by every instance. buildStateDrawable must set it before each buildLayerDrawable
     * call, because that call reads it to choose the number of layers and which layer gets the
     * bottom inset.
     */
    private static int currentFlag = FLAG_NORMAL;

    /**
     * Pixel sizes converted from dp in the constructor. shadowInset is how far the key face is
     * lifted off the bottom, so that the shadow band shows beneath it.
     */
    private int cornerRadius;
    private int blurRadius;
    private int shadowInset;
    /**
     * Created lazily on the first shadow draw and reused afterwards. Its creation is also the
     * point where the view switches to a software layer.
     */
    private Paint shadowPaint;


    public KeyBordTextView(Context context) {
        this(context, null);
    }

    public KeyBordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KeyBordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化参数
        cornerRadius = ViewUtils.dp2px(context, 5);
        blurRadius = ViewUtils.dp2px(context, 2);
        shadowInset = ViewUtils.dp2px(context, 2);

        StateListDrawable drawable;
        // 底部阴影为黑色
        drawable = buildStateDrawable(Color.WHITE, ViewUtils.getColor(R.color.gray_F2F2F2F2), Color.BLACK);
        // setBackground exists from API 16; older releases fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }


    private StateListDrawable buildStateDrawable(int normalColor, int pressColor, int shadowColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Before API 21 there is no ripple, so a separate pressed state is added. The flag is
        // switched to FLAG_SHADOW first so that buildLayerDrawable builds the pressed face alone,
        // without a shadow layer, inset from the bottom.
        if (pressColor != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            currentFlag = FLAG_SHADOW;
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, buildLayerDrawable(pressColor, 0));
        }

        // Both branches reset the flag to FLAG_NORMAL, so the default state includes the shadow
        // layer. On API 21 and up the ripple uses pressColor for every state, wraps the shadowed
        // face as content, and uses getShape as its mask so the ripple stays within the rounded
        // face.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pressColor != 0) {
            currentFlag = FLAG_NORMAL;
            RippleDrawable drawable;
            drawable = new RippleDrawable(new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            }, new int[]{
                    pressColor, pressColor,
            }), buildLayerDrawable(normalColor, shadowColor), getShape());
            // The empty state set matches any state. StateListDrawable picks the first matching
            // entry, so this entry has to come after the pressed one.
            stateListDrawable.addState(new int[]{}, drawable);
        } else {
            currentFlag = FLAG_NORMAL;
            stateListDrawable.addState(new int[]{}, buildLayerDrawable(normalColor, shadowColor));
        }
        return stateListDrawable;

    }
    
    private Drawable buildLayerDrawable(int contentColor, int shadowColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(contentColor);
        drawable.setCornerRadius(cornerRadius);
        Drawable[] layers = null;
        // With FLAG_NORMAL the shadow is layer 0 and the face is layer 1; otherwise the face is
        // the only layer, at index 0.
        if (currentFlag == FLAG_NORMAL) {
            layers = new Drawable[]{buildShadowDrawable(shadowColor), drawable};
        } else {
            layers = new Drawable[]{drawable};
        }
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // In either case the inset targets the face layer: its bottom is raised by shadowInset,
        // which exposes that strip of the shadow drawn beneath.
        layerDrawable.setLayerInset(currentFlag == FLAG_NORMAL ? 1 : 0, 0, 0, 0, shadowInset);
        return layerDrawable;
    }

    /**
     * The shape's draw reads the view's measured size at draw time, so the shadow follows the
     * view's current size rather than the bounds passed to the drawable.
     */
    private ShapeDrawable buildShadowDrawable(final int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float width = getMeasuredWidth();
                float height = getMeasuredHeight();
                if (shadowPaint == null) {
                    shadowPaint = new Paint();
                    shadowPaint.setAntiAlias(true);
                    // 模糊阴影需要软件绘制
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                shadowPaint.setColor(color);
                // The blur is applied to a rectangle inset by blurRadius on every side, which
                // keeps the soft edge inside the view. For example, with blurRadius 4 px on a 100
                // x 50 view, the path spans 4..96 across and 4..46 down.
                shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                canvas.drawPath(buildRoundRectPath(
                        new RectF(blurRadius, blurRadius, width - blurRadius, height - blurRadius),
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                        shadowPaint);
            }
        });
        // The intrinsic size takes whatever measured size the view has when the drawable is built.
        shapeDrawable.setIntrinsicWidth(getMeasuredWidth());
        shapeDrawable.setIntrinsicHeight(getMeasuredHeight());
        return shapeDrawable;
    }

    private Drawable getShape() {
        ShapeDrawable drawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float width = getWidth();
                float height = getHeight();
                // Used as the ripple mask. It covers the view minus the bottom shadowInset strip,
                // matching the face layer's inset so the ripple does not spill onto the shadow.
                RectF rectF = new RectF(0, 0, width, height - shadowInset);
                Path path = buildRoundRectPath(rectF, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                canvas.drawPath(path, paint);
            }
        });

        return drawable;
    }

    /**
     * @param r1 top-left corner radius
     * @param r2 top-right corner radius
     * @param r3 bottom-right corner radius
     * @param r4 bottom-left corner radius
     */
    private Path buildRoundRectPath(RectF rectF, float r1, float r2, float r3, float r4) {
        // Each corner is a quadratic curve whose control point is the rectangle's corner and whose
        // ends sit half the radius away along each edge, so the rounding is softer than an arc of
        // that radius. For example, with r1 = 10 the top edge begins at left + 5 and the curve
        // ends at top + 5 on the left edge.
        Path path = new Path();

        // Negative radii are clamped to 0, which turns that corner into a sharp point.
        if (r1 < 0)
            r1 = 0;
        if (r2 < 0)
            r2 = 0;
        if (r3 < 0)
            r3 = 0;
        if (r4 < 0)
            r4 = 0;

        float left = rectF.left;

        float top = rectF.top;

        float right = rectF.right;

        float bottom = rectF.bottom;

        // The outline runs clockwise from the end of the top-left curve: top edge, top-right
        // corner, right edge, bottom-right corner, bottom edge, bottom-left corner, left edge, and
        // back to the start.
        path.moveTo(left + r1 / 2, top);

        path.lineTo(right - r2 / 2, top);

        path.quadTo(right, top, right, top + r2 / 2);

        path.lineTo(right, bottom - r3 / 2);

        path.quadTo(right, bottom, right - r3 / 2, bottom);

        path.lineTo(left + r4 / 2, bottom);

        path.quadTo(left, bottom, left, bottom - r4 / 2);

        path.lineTo(left, top + r1 / 2);

        path.quadTo(left, top, left + r1 / 2, top);

        path.close();

        return path;
    }


}
