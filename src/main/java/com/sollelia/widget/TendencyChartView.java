/*
 * Draws a line chart on a grid laid out in eighths of the width and sevenths of the height, with a
 * translucent fill under the line, value labels on the left axis and a popup for the touched
 * point. setData finds the value range and calls init, which builds the pixel points, the line and
 * fill paths, the grid paths and the paints from the current measured size. onSizeChanged runs
 * init again once the real size is known and installs the touch listener. onDraw only renders what
 * init built, and draws nothing of the chart until shapeDrawable exists. Touching near a point's x
 * fills the shared popup and the header text, records the point for a marker, and redraws; lifting
 * the finger hides the popup, as do visibility, scroll, detach and screen position changes.
 */
package com.sollelia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

/**
 * 趋势图表
 */
@SuppressLint("NewApi")
public class TendencyChartView extends View {
    private Paint axisPaint;//坐标轴
    private Paint linePaint;//趋势线
    private Paint pointPaint;//坐标点
    private Paint textPaint;
    private Paint titlePaint;
    private Paint dotPaint1, dotPaint2, dotPaint3;//被选中数据的标识圆点

    private int paddingLeft;//图表标题靠左的间距
    private int paddingRight;//图表说明文字靠右开始的间距

    private float minY;//纵坐标的最小值
    private float maxY;//纵坐标的最大值
    private float range;//(最大值 - 最小值)范围
    private float dataUnit;//纵坐标每格代表的数值

    /**
     * Seven tick marks along the bottom axis, stored as x,y pairs for Canvas.drawPoints and
     * refilled from the measured size in every onDraw.
     */
    private float[] xPoints = new float[14];//横坐标的点的集合，每个点包含x，y坐标
    /**
     * Five tick marks on the left axis as x,y pairs, at the same heights as the value labels.
     */
    private float[] yPoints = new float[10];//纵坐标的点的集合，每个点包含x，y坐标
    /**
     * Pixel position of each value, built by init; the touch listener hit-tests against these and
     * anchors the popup to them.
     */
    private Point pts[] = new Point[7];//实际折线的位置
    private Path path = new Path();//实际折线路径
    private Path pathS = new Path();//包含实际折线和坐标轴的集合路径
    private Path[] axisPathXs;//纵向网格线集合
    private Path[] axisPathYs;//横向网格线集合
    private Path axisPath;

    private LinearGradient linearGradient;//阴影渐变
    private PathShape pathShape;//包含坐标轴和实际折线的路径的填像素的路径
    private ShapeDrawable shapeDrawable;

    private String chartTitle;//图表的标题
    private String chartDescription;//图标的说明
    private String chartDescriptionPrefix;//图标的说明前缀
    private int chartType;//图表类型
    private TextView message;//弹窗的内容
    private PopupWindow popupWindow;//弹窗
    private int w;//图表宽度
    /**
     * Both are chosen once in the constructor from popupBackground; the touch handler picks one of
     * the two for each point.
     */
    private int resUp, resDown;//弹窗背景图
    /**
     * Screen y seen on the previous getLocationOnScreen call; while it is 0, no comparison is
     * made.
     */
    private int stateLocation;

    int bubbleBg;
    int xLocation, yLocation;

    private float[] datas;//折线的数据集合
    private String[] dates;//折线对应日期

    private boolean drawDot;//是否绘制被触摸的点
    private int datePos;//被触摸的圆点的索引
    /**
     * Pixel centre of the marker for the next onDraw, copied from pts when a point is touched.
     */
    private float drawDotX, drawDotY;
    private int lineColor;
    private String popupUnit;

    private int popupBackground;

    @SuppressLint("NewApi")
    public TendencyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the TendencyChart styleable, so its order must stay:
        // line color, title, popup unit, description, popup background, chart type.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TendencyChart, 0, 0);
        lineColor = a.getColor(0, 0xFFFF0000);
        chartTitle = a.getString(1);
        popupUnit = a.getString(2);
        chartDescription = a.getString(3);
        popupBackground = a.getInt(4, 0);
        chartType = a.getInt(5, 0);
        a.recycle();

        // The popup content view; its message TextView carries both the bubble background and the
        // value text.
        View view = View.inflate(context, R.layout.transient_notification, null);
        message = (TextView) view.findViewById(android.R.id.message);
        // A value of 0 gives orange bubbles, 1 gives green, and 2 or any other value gives pink.
        switch (popupBackground) {
            case 0:
                resUp = R.drawable.bubble_orange_up;
                resDown = R.drawable.bubble_orange_down;
                break;
            case 1:
                resUp = R.drawable.bubble_green_up;
                resDown = R.drawable.bubble_green_down;
                break;
            case 2:
                resUp = R.drawable.bubble_pink_up;
                resDown = R.drawable.bubble_pink_down;
                break;
            default:
                resUp = R.drawable.bubble_pink_up;
                resDown = R.drawable.bubble_pink_down;
                break;
        }
        message.setBackgroundResource(resDown);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setContentView(view);
    }

    /**
     * Returns early until setData has supplied values. The plot maps minY to the baseline at 6H/7
     * and maps each dataUnit, a quarter of the range, to one seventh of the height, so maxY lands
     * at 2H/7.
     */
    private void init() {
        if (datas == null) {
            return;
        }
        range = maxY - minY;
        dataUnit = range / 4;
        // Flat data gives a zero range; using 1 avoids dividing by zero below and puts every point
        // on the baseline.
        if (dataUnit == 0) {
            dataUnit = 1;
        }
        // The integer division happens first, so a height of 300 gives 42, not 42.86.
        float realLenUnit = (getMeasuredHeight() / 7);
        // pts is sized to datas, one slot per value, since later loops walk all of pts.
        pts = new Point[datas.length];
        for (int i = 0; i < datas.length; i++) {
            // Example with H = 140, minY 10 and maxY 30: dataUnit is 5 and realLenUnit is 20, so
            // the value 20 lands at y = 120 - (10 / 5) * 20 = 80. Point i sits at x = (i + 1) * W
            // / 8.
            pts[i] = new Point((i + 1) * getMeasuredWidth() / 8, (int) (((float) ((6) * getMeasuredHeight() / 7) - ((datas[i] - minY) / dataUnit) * realLenUnit)));
        }

        path = new Path();
        pathS = new Path();
        path.moveTo(pts[0].x, pts[0].y);
        // pathS starts on the baseline under the first point, climbs to it, follows the line, and
        // drops back to the baseline under the last point, outlining the area that gets the fill.
        pathS.moveTo((int) (((float) 1 / 8) * getMeasuredWidth()), (int) (((float) ((6) * getMeasuredHeight() / 7))));
        pathS.lineTo(pts[0].x, pts[0].y);
        for (int i = 1; i < pts.length; i++) {
            path.lineTo(pts[i].x, pts[i].y);
            pathS.lineTo(pts[i].x, pts[i].y);
        }
        pathS.lineTo(pts[pts.length - 1].x, (int) (((float) ((6) * getMeasuredHeight() / 7))));
        // Both gradient stops are the same color, so the fill is flat: lineColor with its alpha
        // lowered by 120, so an alpha of 255 becomes 135.
        linearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, getMeasuredHeight(), new int[]
                { Color.argb(Color.alpha(lineColor) - 120, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)), Color.argb(Color.alpha(lineColor) - 120, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)) }, null, Shader.TileMode.CLAMP);
        // A standard size of 1x1, together with the 0,0,1,1 bounds set in onDraw, gives a scale of
        // 1, so pathS is drawn in view pixels.
        pathShape = new PathShape(pathS, 1, 1);
        shapeDrawable = new ShapeDrawable(pathShape);

        axisPathXs = new Path[6];
        axisPathYs = new Path[4];

        //添加6条纵坐标的线
        for (int i = 0; i < axisPathXs.length; i++) {
            // Vertical grid lines sit at 2/8 through 7/8 of the width and run from the baseline up
            // to 3H/14; the line at 1/8 is the y axis, drawn in onDraw.
            axisPathXs[i] = new Path();
            axisPathXs[i].moveTo(((int) (((float) (i + 2) / 8) * getMeasuredWidth())), (int) (((float) ((6) * getMeasuredHeight() / 7))));
            axisPathXs[i].lineTo(((int) (((float) (i + 2) / 8) * getMeasuredWidth())), 3 * getMeasuredHeight() / 14);
        }

        //添加4条横坐标的线
        for (int i = 0; i < axisPathYs.length; i++) {
            // Horizontal grid lines sit at 5H/7 up to 2H/7, on the label rows above the baseline,
            // and run from the y axis to 15/16 of the width.
            axisPathYs[i] = new Path();
            axisPathYs[i].moveTo(getMeasuredWidth() / 8, (int) (((float) (5 - i)) * getMeasuredHeight() / 7));
            axisPathYs[i].lineTo(15 * getMeasuredWidth() / 16, (int) (((float) (5 - i)) * getMeasuredHeight() / 7));
        }

        // Each dash is one pixel drawn and five skipped, repeated along every grid path.
        float[] dashValues = new float[] { 1, 5, 1, 5 };
        PathEffect dashEffects = new DashPathEffect(dashValues, 1);
        //phase用来设置虚线的偏移
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(lineColor);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A stroke width of 0 draws a hairline, one pixel wide whatever the canvas scale.
        axisPaint.setStrokeWidth(0);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.DKGRAY);
        axisPaint.setPathEffect(dashEffects);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.DKGRAY);
        pointPaint.setStrokeWidth(1);

        dotPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint1.setStyle(Paint.Style.FILL);
        dotPaint1.setColor(Color.parseColor("#11000000"));
        dotPaint1.setStrokeWidth(BitmapUtil.dip2px(getContext(), 6));

        dotPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint2.setStyle(Paint.Style.FILL);
        dotPaint2.setColor(lineColor);
        dotPaint2.setStrokeWidth(BitmapUtil.dip2px(getContext(), 6));

        dotPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint3.setStyle(Paint.Style.FILL);
        dotPaint3.setColor(Color.WHITE);
        dotPaint3.setStrokeWidth(BitmapUtil.dip2px(getContext(), 2));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(BitmapUtil.dip2px(getContext(), 8));

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(BitmapUtil.dip2px(getContext(), 14));

        paddingLeft = BitmapUtil.dip2px(getContext(), 10);
        // The description text starts 120dp left of the right edge.
        paddingRight = BitmapUtil.dip2px(getContext(), 120);

        invalidate();
    }

    /**
     * datas must be non-empty, because datas[0] seeds the min and max. dates needs an entry for
     * every value, because onDraw indexes it with the touched point's index. Both arrays are kept,
     * not copied. If the view has not been measured yet, init builds against size 0 and
     * onSizeChanged rebuilds later.
     */
    public void setData(float[] datas, String[] dates) {
        this.requestLayout();
        this.datas = datas;
        this.dates = dates;
        setBackgroundResource(R.drawable.chart_bg);
        minY = datas[0];
        maxY = datas[0];
        for (float e : datas) {
            minY = minY < e ? minY : e;
            maxY = maxY > e ? maxY : e;
        }
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // Tick positions are recomputed on each draw, so they follow the current size even when
        // init has not run again.
        for (int i = 0; i < 7; i++) {
            xPoints[i * 2] = ((int) (((float) (i + 1) / 8) * getMeasuredWidth()));
            xPoints[i * 2 + 1] = (int) (((float) ((6) * getMeasuredHeight() / 7)));
        }
        for (int i = 0; i < 5; i++) {
            yPoints[i * 2] = (int) (((float) getMeasuredWidth() / 8));
            yPoints[i * 2 + 1] = (i + 2) * getMeasuredHeight() / 7;
        }

        // shapeDrawable is null until init has run with data, so before setData only the view
        // background shows.
        if (null != shapeDrawable) {
            canvas.drawPoints(xPoints, pointPaint);
            canvas.drawPoints(yPoints, pointPaint);
            canvas.drawPath(path, linePaint);

            canvas.drawText(chartTitle, getLeft() + paddingLeft, getMeasuredHeight() * 1 / 8, titlePaint);
            canvas.drawText(chartDescription, getRight() - paddingRight, getMeasuredHeight() * 1 / 8, titlePaint);

            shapeDrawable.getPaint().setShader(linearGradient);
            shapeDrawable.setBounds(0, 0, 1, 1);
            shapeDrawable.draw(canvas);

            // Labels run from minY at the baseline to minY + 4 * dataUnit at 2H/7, one per seventh
            // of the height. Type 0 adds a percent sign, type 1 keeps two decimals, type 2 rounds
            // to whole numbers, and any other type draws no labels. With minY 10 and dataUnit 5,
            // type 1 shows 10.00, 15.00, 20.00, 25.00 and 30.00.
            if (chartType == 0) {
                canvas.drawText(String.format("%.2f", minY) + "%", getLeft() + 10, getMeasuredHeight() * 6 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + dataUnit)) + "%", getLeft() + 10, getMeasuredHeight() * 5 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 2 * dataUnit)) + "%", getLeft() + 10, getMeasuredHeight() * 4 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 3 * dataUnit)) + "%", getLeft() + 10, getMeasuredHeight() * 3 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 4 * dataUnit)) + "%", getLeft() + 10, getMeasuredHeight() * 2 / 7, textPaint);
            } else if (chartType == 1) {
                canvas.drawText(String.format("%.2f", minY), getLeft() + 10, getMeasuredHeight() * 6 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 1 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 5 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 2 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 4 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 3 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 3 / 7, textPaint);
                canvas.drawText(String.format("%.2f", (minY + 4 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 2 / 7, textPaint);
            } else if (chartType == 2) {
                canvas.drawText(String.format("%.0f", minY + 0 * dataUnit), getLeft() + 10, getMeasuredHeight() * 6 / 7, textPaint);
                canvas.drawText(String.format("%.0f", (minY + 1 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 5 / 7, textPaint);
                canvas.drawText(String.format("%.0f", (minY + 2 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 4 / 7, textPaint);
                canvas.drawText(String.format("%.0f", (minY + 3 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 3 / 7, textPaint);
                canvas.drawText(String.format("%.0f", (minY + 4 * dataUnit)), getLeft() + 10, getMeasuredHeight() * 2 / 7, textPaint);
            }

            for (int i = 0; i < axisPathXs.length; i++) {
                canvas.drawPath(axisPathXs[i], axisPaint);
            }
            for (int i = 0; i < axisPathYs.length; i++) {
                canvas.drawPath(axisPathYs[i], axisPaint);
            }
            // The axes use the same dashed paint as the grid: the y axis at W/8 runs from the
            // baseline up to 3H/14, and the x axis runs along the baseline to 15W/16.
            canvas.drawLine(getMeasuredWidth() / 8, getMeasuredHeight() * 6 / 7, getMeasuredWidth() / 8, 3 * getMeasuredHeight() / 14, axisPaint);
            canvas.drawLine(getMeasuredWidth() / 8, getMeasuredHeight() * 6 / 7, 15 * getMeasuredWidth() / 16, getMeasuredHeight() * 6 / 7, axisPaint);

            //绘制被点击的时候需要显示的状态
            if (drawDot) {
                // Three stacked circles mark the touched point: 6dp translucent, 4dp in the line
                // color and 2dp white. The point's date goes below the baseline at 13H/14.
                canvas.drawCircle(drawDotX, drawDotY, BitmapUtil.dip2px(getContext(), 6), dotPaint1);
                canvas.drawCircle(drawDotX, drawDotY, BitmapUtil.dip2px(getContext(), 4), dotPaint2);
                canvas.drawCircle(drawDotX, drawDotY, BitmapUtil.dip2px(getContext(), 2), dotPaint3);
                canvas.drawText(dates[datePos], drawDotX - 10, getMeasuredHeight() * 13 / 14, textPaint);
            }
            // Clearing the flag here means the marker appears only on the draw right after a
            // touch; any other redraw removes it.
            drawDot = false;
        }
    }

    /**
     * Height is always 3/7 of the resolved width, so 700 px wide gives 300 px high. The desired
     * width is the last size seen by onSizeChanged, which is 0 before the first one. An AT_MOST
     * spec therefore yields the smaller of that value and the spec size, and an EXACTLY spec
     * yields its own size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(w, widthMeasureSpec);
        int height = width * 3 / 7;
        setMeasuredDimension(width, height);
    }

    /**
     * Each size change rebuilds the geometry for the new size and installs a fresh touch listener
     * that captures the new height h for placing the popup.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        this.w = w;
        init();
        setOnTouchListener(new OnTouchListener() {
            private String chartDescriptionSuffix;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (pts == null || datas == null) {
                            break;
                        }
                        for (int i = 0; i < pts.length; i++) {
                            // A touch hits a point when its x is within 25 px of the point's x; y
                            // is ignored. The first match wins, so when points are less than 50 px
                            // apart (W below 400), overlapping windows go to the lower index.
                            if (pts[i].x - 25 <= event.getX() && event.getX() <= pts[i].x + 25) {
                                if (chartType == 0) {
                                    message.setText(String.format("%.2f", datas[i]) + popupUnit);
                                    // The header text becomes the description prefix plus the
                                    // touched value, and the invalidate below redraws it.
                                    chartDescription = chartDescriptionPrefix + String.format("%.2f", datas[i]) + "%";
                                } else if (chartType == 1) {
                                    message.setText(String.format("%.2f", datas[i]) + popupUnit);
                                    chartDescription = chartDescriptionPrefix + String.format("%.2f", datas[i]);
                                } else if (chartType == 2) {
                                    message.setText(String.format("%.0f", datas[i]) + popupUnit);
                                    chartDescription = chartDescriptionPrefix + String.format("%.0f", datas[i]);
                                }
                                // The popup is shifted left by a sixth of its content width.
                                xLocation = pts[i].x - popupWindow.getContentView().getWidth() / 6;
                                // showAsDropDown places the popup below the view, so subtracting h
                                // moves it up to the point's y. For points in the lower half, the
                                // popup's measured height is also subtracted, so it sits above the
                                // point.
                                yLocation = pts[i].y > h / 2 ? pts[i].y - h - popupWindow.getContentView().getMeasuredHeight() : pts[i].y - h;

                                // Points in the upper half get the resDown bubble and all others
                                // get resUp; a point exactly at h/2 gets resUp and no height
                                // offset.
                                bubbleBg = pts[i].y < h / 2 ? resDown : resUp;
                                message.setBackgroundResource(bubbleBg);

                                if (popupWindow.isShowing()) {
                                    // -1 keeps the current popup size
                                    popupWindow.update(TendencyChartView.this, xLocation, yLocation, -1, -1);
                                } else {
                                    popupWindow.showAsDropDown(TendencyChartView.this, xLocation, yLocation);
                                }
                                drawDot = true;
                                // datePos and the dot position feed the marker and the date label
                                // in the next onDraw.
                                datePos = i;
                                drawDotX = pts[i].x;
                                drawDotY = pts[i].y;
                                invalidate();
                                break;
                            }
                        }
                        break;
                    // The popup is hidden on lift or cancel. Because drawDot was already cleared in onDraw,
                    // this redraw removes the marker.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        invalidate();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The popup is placed relative to the view at touch time, so it is hidden here and on scroll,
     * detach and screen position changes.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Only lineColor changes here. linePaint, dotPaint2 and the fill gradient pick it up when init
     * runs again, on the next setData or size change.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * @return the chartTitle
     */
    public String getChartTitle() {
        return chartTitle;
    }

    /**
     * @param chartTitle the chartTitle to set
     */
    public void setChartTitle(String chartTitle) {
        // No redraw is requested; the new title shows on the next draw.
        this.chartTitle = chartTitle;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public String getPopupUnit() {
        return popupUnit;
    }

    public void setPopupUnit(String popupUnit) {
        this.popupUnit = popupUnit;
    }

    /**
     * location[1] is read before super fills the array, so the check sees what the caller passed
     * in. A caller that reuses one array passes the previous result, and a changed y after a
     * non-zero recorded one hides the popup.
     */
    @Override
    public void getLocationOnScreen(int[] location) {
        if (stateLocation != 0 && stateLocation != location[1]) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        stateLocation = location[1];
        super.getLocationOnScreen(location);
    }

    /**
     * @return the chartDescription
     */
    public String getChartDescription() {
        return chartDescription;
    }

    /**
     * @param chartDescription the chartDescription to set
     */
    public void setChartDescription(String chartDescription) {
        this.chartDescription = chartDescription;
        // The prefix keeps the text up to and including the first full-width colon, so "Avg：12.5"
        // gives "Avg：". Without a colon, indexOf returns -1 and the prefix is empty. The touch
        // handler builds new descriptions from this prefix.
        this.chartDescriptionPrefix = chartDescription.substring(0, chartDescription.indexOf("：") + 1);
    }
}
