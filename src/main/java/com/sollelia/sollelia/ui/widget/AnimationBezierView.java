/*
 * Fills the area between a straight line across the screen at bannerHeight and a quadratic curve
 * bent toward curveHeight at mid-width; setBannerHeight moves both, and setPaintColor changes the
 * white fill.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.sollelia.util.ScreenUtil;

public class AnimationBezierView extends View {
    private Path path;
    private Paint paint;

    /**
     * Static, so all instances share it; it is computed once when the class loads, e.g.
     * screenHeight 1260 gives 1260/63*16 = 320, with bannerHeight 2520/7 = 360.
     */
    public static int curveHeight = ScreenUtil.screenHeight / 63 * 16;
    private int bannerHeight = ScreenUtil.screenHeight * 2 / 7;

    public AnimationBezierView(Context context) {
        this(context, null);
    }

    public AnimationBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 设置画笔的颜色
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        path = new Path();
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
        // Keeps the control point screenHeight*2/63 above the ends, e.g. 400 - 2520/63 = 360 for
        // screenHeight 1260.
        curveHeight = bannerHeight - ScreenUtil.screenHeight * 2 / 63;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, bannerHeight);
        // The curve's peak lies halfway between the ends and the control point: (360+320)/2 = 340
        // by default.
        path.quadTo(ScreenUtil.screenWidth / 2, curveHeight, ScreenUtil.screenWidth, bannerHeight);
        canvas.drawPath(path, paint);
    }
}
