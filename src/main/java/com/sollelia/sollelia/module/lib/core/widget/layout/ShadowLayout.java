/*
 * Paints a blurred drop shadow behind a container's background and insets the content by per-side
 * shadow offsets. The constructor reads the shadow color, blur radius and four side offsets from
 * the typed array. It stores clamped copies of the offsets in shadowPadding and widens the
 * container's padding by the raw offsets. createGradientDrawable builds the filled or gradient
 * shape with its corners and stroke, and wrapWithShadow stacks it over a shadow layer, inset by
 * shadowPadding. The shadow layer draws a blurred rounded path at draw time from the container's
 * measured size, sharing roundRadius and isBigRound with the content drawables.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.sollelia.sollelia.module.lib.core.R;

public class ShadowLayout extends BaseLayoutDelegate {
    private ViewGroup container;
    /**
     * Field initializers run in declaration order, so each later default copies one already
     * computed: bottom is 10dp like the blur radius, while top and right copy left's 5dp.
     */
    private int defaultShadowRadius = dpToPx(10f);
    private int defaultShadowBottom = defaultShadowRadius;
    private int defaultShadowLeft = dpToPx(5f);
    private int defaultShadowTop = defaultShadowLeft;
    private int defaultShadowRight = defaultShadowTop;

    protected int shadowLeft;
    protected int shadowTop;
    protected int shadowRight;
    protected int shadowBottom;
    protected float shadowRadius;
    protected int[] shadowPadding;
    protected Paint shadowPaint;

    public ShadowLayout(Context context, TypedArray typedArray, ViewGroup container) {
        super(context, typedArray, container);
        this.container = container;

        // The shadow color is kept in the inherited disabledColor field, falling back to
        // fallbackColor when the attribute is absent.
        disabledColor = typedArray.getColor(R.styleable.BaseLayout_lyt_shadowColor, fallbackColor);
        shadowRadius = typedArray.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_shadowRadius, defaultShadowRadius);

        shadowLeft = typedArray.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_shadowLeftSide, defaultShadowLeft);
        shadowTop = typedArray.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_shadowTopSide, defaultShadowTop);
        shadowRight = typedArray.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_shadowRightSide, defaultShadowRight);
        shadowBottom = typedArray.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_shadowBottomSide, defaultShadowBottom);

        //Shadow Padding
        shadowPadding = clampPadding(shadowLeft, shadowTop, shadowRight, shadowBottom);
        // The raw offsets are added on top of any padding already set, so children are laid out
        // inside the shadow margin; a negative offset here reduces the existing padding, while
        // shadowPadding holds that side at zero.
        container.setPadding(container.getPaddingLeft() + shadowLeft, container.getPaddingTop() + shadowTop, container.getPaddingRight() + shadowRight, container.getPaddingBottom() + shadowBottom);
    }

    /**
     * Set negative values to zero
     */
    public int[] clampPadding(int left, int top, int right, int bottom) {
        // For example, (-3, 4, 0, 7) gives {0, 4, 0, 7}.
        return new int[]{
                left < 0 ? 0 : left,
                top < 0 ? 0 : top,
                right < 0 ? 0 : right,
                bottom < 0 ? 0 : bottom
        };
    }

    @Override
    protected boolean isEmptyStyle() {
        return false;
    }

    @Override
    protected Drawable createRectDrawable() {
        return new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float width = getWidth();
                float height = getHeight();
                // Width and height come from the bounds ShapeDrawable gives the shape, and the
                // rect is shrunk by the clamped offsets: with offsets 5, 5, 5, 10 on a 100x60
                // shape it spans (5,5) to (95,50).
                RectF rect = new RectF(shadowPadding[0] + 0, shadowPadding[1] + 0, width - shadowPadding[2], height - shadowPadding[3]);
                if (roundRadius != 0) {
                    canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
                } else {
                    canvas.drawRect(rect, paint);
                }
            }
        });
    }

    @Override
    protected Drawable createGradientDrawable(int fromColor, int toColor, int disabledColor) {
        // Below API 19, the two white shadow colors skip the blur layer and get a prebuilt shadow
        // drawable instead. The braceless outer if governs only the inner if, so every other case
        // continues below.
        if (Build.VERSION.SDK_INT < 19)
            if (disabledColor == context.getResources().getColor(R.color.withe_shadow_accent) || disabledColor == context.getResources().getColor(R.color.withe_shadow)) {
                return context.getResources().getDrawable(R.drawable.shadow_black);
            }
        GradientDrawable gradientDrawable;

        // Differing colors give a left-to-right linear gradient, and equal colors give a solid
        // fill.
        if (fromColor != toColor) {
            int[] colors = new int[]{fromColor, toColor};
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(fromColor);
        }

        // isBigRound makes a pill shape: half of currentHeight is written back to the shared
        // roundRadius field, which the shadow layer also reads.
        if (isBigRound) {
            roundRadius = currentHeight / 2;
        }
        // A nonzero uniform roundRadius wins over the per-corner radii; the corner array holds an
        // x and a y radius for each corner, clockwise from top-left.
        if (roundRadius != 0) {
            gradientDrawable.setCornerRadius(roundRadius);
        } else if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0) {
            gradientDrawable.setCornerRadii(
                    new float[]{
                            topLeftRadius, topLeftRadius,
                            topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius,
                            bottomLeftRadius, bottomLeftRadius
                    }
            );
        }


        if (strokeWidth != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }

        return wrapWithShadow(gradientDrawable, disabledColor);
    }

    /**
     * Layer 0 (the shadow) fills the full bounds and layer 1 (the content) is inset by the clamped
     * offsets, so the shadow shows in the margin around the content.
     */
    public LayerDrawable wrapWithShadow(GradientDrawable gradientDrawable, int disabledColor) {
        final Drawable[] layers = new Drawable[2];
        layers[0] = createShadowDrawable(disabledColor);
        layers[1] = gradientDrawable;

        final LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, shadowPadding[0], shadowPadding[1], shadowPadding[2], shadowPadding[3]);
        return layerDrawable;
    }

    private ShapeDrawable createShadowDrawable(final int shadowColor) {
        ShapeDrawable shadowDrawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // The size comes from the container's measurement at draw time, not from this
                // shape's own bounds.
                float shadowLayoutWidth = container.getMeasuredWidth();
                float shadowLayoutHeight = container.getMeasuredHeight();
                // The paint is created once and reused. Creating it also switches the container to
                // a software layer, because BlurMaskFilter is not applied under
                // hardware-accelerated drawing on many platform versions.
                if (shadowPaint == null) {
                    shadowPaint = new Paint();
                    shadowPaint.setAntiAlias(true);
                    container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                shadowPaint.setColor(shadowColor);
                shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));

                if (isBigRound) {
                    // Here the pill radius is half of the shape height plus the top and bottom
                    // offsets, and it again overwrites roundRadius: a 40px shape with offsets 5
                    // and 10 gives 55 / 2.0 = 27.5, cast to 27.
                    int currentHeight = (int) (getHeight() + shadowPadding[1] + shadowPadding[3]);
                    roundRadius = (int) (currentHeight / 2.0f);
                }
                // The outline is inset by the blur radius on every side, so the blurred edge stays
                // inside the drawable; all four corners use roundRadius.
                RectF rect = new RectF(shadowRadius, shadowRadius, shadowLayoutWidth - shadowRadius, shadowLayoutHeight - shadowRadius);
                canvas.drawPath(createRoundedPath(rect, roundRadius, roundRadius, roundRadius, roundRadius), shadowPaint);
            }
        });
        // The intrinsic size is the container's measured size at creation time, which is zero if
        // the container has not been measured yet.
        shadowDrawable.setIntrinsicWidth(container.getMeasuredWidth());
        shadowDrawable.setIntrinsicHeight(container.getMeasuredHeight());
        return shadowDrawable;
    }

    /**
     * @param rect              RectF
     * @param topLeftCorner     top left corner radius
     * @param topRightCorner    top right corner radius
     * @param bottomRightCorner bottom right corner radius
     * @param bottomLeftCorner  bottom left corner radius
     * @return Path which creates rounded rect
     */
    private Path createRoundedPath(RectF rect, float topLeftCorner, float topRightCorner, float bottomRightCorner, float bottomLeftCorner) {
        Path path = new Path();

        // Negative radii become square corners.
        if (topLeftCorner < 0) {
            topLeftCorner = 0;
        }
        if (topRightCorner < 0) {
            topRightCorner = 0;
        }
        if (bottomLeftCorner < 0) {
            bottomLeftCorner = 0;
        }
        if (bottomRightCorner < 0) {
            bottomRightCorner = 0;
        }

        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        // The outline runs clockwise from the top edge. Each corner is a quadratic curve whose
        // control point is the rect corner, and it starts and ends half the radius away from that
        // corner, so a radius of 20 bends over 10px along each side.
        path.moveTo(left + (topLeftCorner / 2), top);
        path.lineTo(right - (topRightCorner / 2), top);
        path.quadTo(right, top, right, top + (topRightCorner / 2));
        path.lineTo(right, bottom - (bottomRightCorner / 2));
        path.quadTo(right, bottom, right - (bottomRightCorner / 2), bottom);
        path.lineTo(left + (bottomLeftCorner / 2), bottom);
        path.quadTo(left, bottom, left, bottom - (bottomLeftCorner / 2));
        path.lineTo(left, top + (topLeftCorner / 2));
        path.quadTo(left, top, left + (topLeftCorner / 2), top);
        path.close();
        return path;
    }

}
