/*
 * Draws a chart of trapezoid bars, one per rule given to setData, each with its rate as a
 * percentage on a 0 to 15 scale, its period in months beneath it, and two arrowed axes. Each
 * drawBars pass rebuilds every bar's path and its hit region in barRegions. onTouchEvent tests a
 * lifted finger against those regions and, on a hit, switches to touched mode and redraws. In
 * touched mode the bar under the stored point is highlighted and reported to the
 * ChartSelectListener during drawing. setmPosition switches back to selected mode, where
 * selectedIndex picks the highlighted bar.
 */
package com.sollelia.sollelia.ui.widget.selectableBarChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.sollelia.model.bean.HousePayment;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_TOUCHED = 1;
    private static final int MODE_SELECTED = 2;
    /**
     * Rate that reaches the top edge: barTop is (1 - rate / 15) * baseline, so a rate of 15 lands
     * at y 0 and a higher one lands above the view.
     */
    private static final float MAX_RATE = 15f;
    /**
     * baseline, arrowSize and textOffset are set in onSizeChanged at 90%, 5% and 1% of the view
     * height; with a height of 1000 they are 900, 50 and 10.
     */
    private float baseline;
    private float arrowSize;
    private float textOffset;
    /**
     * Position of the last ACTION_UP, read by drawBars in touched mode; setmPosition sets both to
     * -1.
     */
    private int touchX;
    private int touchY;
    private ChartSelectListener listener;
    private List<HousePayment.ProductEntity.ProductRuleVoListEntity> rules = new ArrayList<>();
    private List<BarData> bars = new ArrayList<>();
    /**
     * Bar highlighted in selected mode; it is not range-checked, and a value outside 0..size-1
     * highlights no bar.
     */
    private int selectedIndex = 0;
    private int touchedMode = MODE_TOUCHED;
    private float highlightOffset;//表示rate值选中时的边框和外侧柱体之间的距离
    /**
     * Hit regions in bar order, rebuilt on every draw and read by onTouchEvent, so a touch before
     * the first draw matches nothing.
     */
    private List<Region> barRegions = new ArrayList<>();
    /**
     * Starts in MODE_SELECTED with index 0; onTouchEvent sets MODE_TOUCHED and setmPosition sets
     * MODE_SELECTED again.
     */
    private int mode = MODE_SELECTED;
    private int chartWidth;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //柱子画笔
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFA8D6FF);
        fillPaint.setStyle(Paint.Style.FILL);
        //选中时的柱子画笔
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(0xFF52ADFF);
        selectedPaint.setStyle(Paint.Style.FILL);
        //渲染表格两窄边及箭头的线条画笔
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(0xff222222);
        axisPaint.setStyle(Paint.Style.STROKE);
        linePath = new Path();
        //选中时小框的画笔
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFF52ADFF);
        outlinePaint.setStrokeWidth(3.0f);
        //x轴y轴标识文字画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xFFA1A5AA);
        labelPaint.setTextSize(25f);
        //未选中时rate值画笔
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(0xFFA8D6FF);
        valuePaint.setTextSize(35f);
        //选中时rate值画笔
        selectedValuePaint = new Paint();
        selectedValuePaint.setAntiAlias(true);
        selectedValuePaint.setTextAlign(Paint.Align.CENTER);
        selectedValuePaint.setColor(0xFF52ADFF);
        selectedValuePaint.setTextSize(35f);
        //设置可点击
        setClickable(true);
        //生成柱子的集合，存放在bars中，柱子集合中，0表示默认选中
        for (int i = 0; i < rules.size(); i++) {
            boolean isSelected = i==0?true:false;
            bars.add(new BarData(rules.get(i).getInterestRate(),new Path(),new Region(),isSelected));
        }
    }

    Path path = new Path();
    Path linePath;
    Paint outlinePaint;
    Paint labelPaint;
    Paint valuePaint;
    Paint fillPaint = new Paint();
    Paint selectedPaint;
    Paint axisPaint;
    Paint selectedValuePaint;
    /**
     * Scratch region reused for each bar in touched mode to test the stored touch point.
     */
    private Region selectedRegion = new Region();
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while rules is null or empty, which also keeps the divisions by
        // rules.size() in drawBars away from zero.
        if (rules != null && rules.size() > 0) {
            drawBars(canvas);
        }
    }

    private void drawBars(Canvas canvas) {
        chartWidth = getWidth()-getPaddingLeft()-getPaddingRight();
        // Bars share the middle 90% of the content width, one slot of width rule each, with a 5%
        // margin on each side; each bar is two thirds of its slot and centred in it. With content
        // width 1000, no padding and 3 rules: rule 300, barWidth 200, centerX 200, startX 100, so
        // bars span 100-300, 400-600 and 700-900. centerX divides by bars.size(), which setData
        // keeps equal to rules.size().
        float rule = chartWidth * 0.9f / rules.size();
        float barWidth = rule/3*2;
        float centerX = chartWidth*0.9f / bars.size() - rule/2 + chartWidth*0.05f+getPaddingLeft();
        float startX = centerX - barWidth/2;

        // Drawn before the loop, which relies on drawAxes leaving labelPaint centred for the month
        // labels.
        drawAxes(canvas);

        barRegions.clear();
        for (int i = 0; i < bars.size(); i++) {
            float extra =startX+ i*rule;
            // With baseline 900 and a rate of 6, barTop is (1 - 6/15) * 900 = 540.
            float barTop = (1 - Float.valueOf(bars.get(i).getRate()) / MAX_RATE) * Float.valueOf(baseline);//这里得到的是每个柱子的上边坐标
            //画X轴月份
            canvas.drawText(rules.get(i).getChargePeriods()+"个月", i*rule + centerX, baseline + textOffset + labelPaint
                    .getTextSize(), labelPaint);
            //画出每个柱子
            drawBar(canvas, extra, extra + barWidth, baseline, barTop, barWidth, bars.get(i).getPath(), fillPaint);
            //画出每个柱子的region
            Region region = new Region();
            RectF bounds = new RectF();
            bars.get(i).getPath().computeBounds(bounds, true);
            // The clip is the path's bounds cast to int, so the region covers the filled trapezoid
            // in whole pixels.
            region.setPath(bars.get(i).getPath(),
                    new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            // Stored before any drawOutline call below reshapes the same path, so hit tests use
            // the bar itself and not its enlarged outline.
            barRegions.add(i, region);//将每个柱子的region装到一个集合中
            //画每个柱子的空心框
            switch (mode) {
                case MODE_TOUCHED:
                    RectF touchedBounds = new RectF();
                    bars.get(i).getPath().computeBounds(touchedBounds, true);
                    selectedRegion.setPath(bars.get(i).getPath(),
                            new Region((int) touchedBounds.left, (int) touchedBounds.top, (int) touchedBounds.right,
                                    (int) touchedBounds.bottom));
                    // The listener is called from onDraw, so it fires again on every redraw while
                    // the mode stays touched and the point lies in this bar; it passes 2, whereas
                    // RadiobuttonGroup passes 1 to the same callback.
                    if (selectedRegion.contains(touchX,touchY)) {
                        if (listener != null) {
                            listener.onItemSelected(i, 2);
                        }
                        //画外面填充色
                        drawBar(canvas, extra, extra + barWidth, baseline, barTop, barWidth, bars.get
                                (i).getPath(), selectedPaint);
                        //画空心框的框
                        drawOutline(canvas, extra - highlightOffset, extra + barWidth + highlightOffset,
                                baseline, barTop - highlightOffset, barWidth + highlightOffset * 2, bars.get(i).getPath());
                        //画rate值
                        canvas.drawText(rules.get(i).getInterestRate()+"%", i*rule + centerX, barTop -
                                textOffset*4, selectedValuePaint);
                    } else {
                        // Plain rates sit 3 textOffsets above the bar top and highlighted ones 4,
                        // leaving room for the outline that rises highlightOffset above the bar.
                        canvas.drawText(rules.get(i).getInterestRate()+"%", i*rule + centerX, barTop - textOffset*3,
                                valuePaint);
                    }
                    break;
                case MODE_SELECTED:
                    // The highlighted bar is refilled in the darker colour, outlined
                    // highlightOffset beyond its left, right and top edges, and labelled in the
                    // darker colour; drawOutline reuses the bar's path, which then holds the
                    // outline shape until the next draw.
                    if (i == selectedIndex) {
                        //画外面填充色
                        drawBar(canvas, extra, extra + barWidth, baseline, barTop, barWidth, bars.get(i).getPath(),
                                selectedPaint);
                        //画空心框的框
                        drawOutline(canvas, extra - highlightOffset, extra + barWidth + highlightOffset,
                                baseline, barTop - highlightOffset, barWidth + highlightOffset * 2, bars.get(i).getPath());
                        //画rate值
                        canvas.drawText(rules.get(i).getInterestRate()+"%", i*rule + centerX, barTop -
                                textOffset*4, selectedValuePaint);
                    } else {
                        canvas.drawText(rules.get(i).getInterestRate()+"%", i*rule + centerX, barTop - textOffset*3,
                                valuePaint);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        baseline = getHeight() * 0.9f;
        arrowSize = getHeight() * 0.05f;
        textOffset = getHeight() * 0.01f;
        //在这个方法中规定选中时空心框和外侧柱体之间的距离
        highlightOffset = 7f;
    }

    private void drawBar(Canvas canvas, float startX, float endX, float baseline, float barTop, float width,
                         Path barPath, Paint
                                 paint) {
        // The base runs from startX to endX on the baseline and the top is inset 20% of width on
        // each side; with startX 100 and width 200 the top spans 140 to 260. Reset comes first
        // because each bar's Path object is rebuilt on every pass.
        barPath.reset();
        barPath.moveTo(startX, this.baseline);
        barPath.lineTo(width*0.2f+ startX, barTop);
        barPath.lineTo(width*0.8f+startX, barTop);
        barPath.lineTo(endX, baseline);
        canvas.drawPath(barPath, paint);
    }

    private void drawOutline(Canvas canvas, float startX, float endX, float baseline, float barTop, float width,
                             Path path) {
        // Same trapezoid as drawBar, stroked with outlinePaint; callers widen the sides by
        // highlightOffset each and raise the top by the same amount, giving width + 14 with an
        // offset of 7.
        path.reset();
        path.moveTo(startX, baseline);
        path.lineTo(width*0.2f+startX, barTop);
        path.lineTo(width*0.8f+startX, barTop);
        path.lineTo(endX, baseline);
        canvas.drawPath(path, outlinePaint);
    }

    private void drawAxes(Canvas canvas) {
        // The y axis runs from the baseline up to the top edge, then a short diagonal stroke forms
        // the arrowhead; the label follows this path, 20 along from its start and offset from the
        // line by the text size plus textOffset.
        Path axis = new Path();
        axis.moveTo(getPaddingLeft(), baseline);
        axis.lineTo(getPaddingLeft(), 0);
        axis.lineTo(getPaddingLeft()+arrowSize, arrowSize);
        canvas.drawPath(axis, axisPaint);
        canvas.drawTextOnPath("预期年化利率", axis, 20f, textOffset + labelPaint.getTextSize(), labelPaint);

        axis.reset();
        // The x axis runs along the baseline to the right padding edge, then back up and left by
        // arrowSize to form the arrowhead.
        axis.moveTo(getPaddingLeft(), baseline);
        axis.lineTo(getWidth()-getPaddingRight(), baseline);
        axis.lineTo(getWidth()-getPaddingRight()-arrowSize, (baseline-arrowSize));
        canvas.drawPath(axis, axisPaint);
        // Right alignment with an offset of -arrowSize puts the label toward the end of the path;
        // centred alignment is restored afterwards because drawBars draws the month labels with
        // the same paint.
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawTextOnPath("月份", axis, -arrowSize, textOffset + labelPaint.getTextSize(), labelPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }


    public void setListener(ChartSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is examined; the stored point changes even when it misses every
        // bar, but only a hit changes the mode and redraws.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            for (Region region : barRegions) {
                if (region.contains(touchX,touchY)) {
                    mode = MODE_TOUCHED;
                    invalidate();
                }
            }
        }
        // Since the view is clickable, View's handling consumes the gesture, which lets the
        // ACTION_UP reach this method.
        return super.onTouchEvent(event);
    }

    /**
     * Selects a bar from outside the chart, switching to index-based highlighting and clearing the
     * stored touch point.
     */
    public void setmPosition(int position) {
        selectedIndex = position;
        touchX = -1;
        touchY = -1;
        mode = MODE_SELECTED;
        invalidate();
    }

    /**
     * The list is kept by reference; each bar takes its rule's rate, and only the bar at index 0
     * is flagged selected. selectedIndex keeps its earlier value.
     */
    public void setData(List<HousePayment.ProductEntity.ProductRuleVoListEntity> data) {
        rules = data;
        // Bars are rebuilt from the new rules, so bars always holds as many entries as rules.
        bars.clear();
        for (int i = 0; i < rules.size(); i++) {
            boolean isSelected = i==0?true:false;
            bars.add(new BarData(rules.get(i).getInterestRate(),new Path(),new Region(),isSelected));
        }
        invalidate();
    }
}
