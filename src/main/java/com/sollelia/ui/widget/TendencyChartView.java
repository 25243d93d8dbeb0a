/*
 * Draws a line chart of seven values over a dashed grid, with a translucent area under the line,
 * five value labels on the left and an optional marker with a caption for one selected point.
 * setData finds the minimum and maximum, then layoutChart turns the values into pixel points,
 * paths and paints sized from the measured view. onSizeChanged repeats that layout once the real
 * size is known and installs a ChartTouchListener. Static accessors let other code read and set
 * the marker position, selected index, values and popup, and onDraw clears the marker flag after
 * each frame. The popup is dismissed on scroll, visibility change, detach, a screen move or a
 * touch release.
 */
package com.sollelia.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollelia.sollelia.R;

import unnamed.BankIconLoader;
import unnamed.ChartTouchListener;

@SuppressLint("NewApi")
public class TendencyChartView extends View {
	Paint linePaint;
	/**
	 * Base color for the line, the marker dot and, with alpha lowered by 120, the fill; the
	 * constructor defaults it to opaque red.
	 */
	int lineColor;
	Paint gridPaint;
	Paint dotPaint;
	Paint labelPaint;
	Paint innerDotPaint;
    Paint centerDotPaint;
    Paint shadowPaint;

	/**
	 * Width last reported by onSizeChanged; it starts at 0 and is the desired size that onMeasure
	 * resolves against the parent's spec.
	 */
	int viewWidth;
	Path linePath = new Path();
	Path fillPath = new Path();
	LinearGradient fillGradient;
    PathShape fillShape;
    ShapeDrawable fillDrawable;
	float minValue;
	float maxValue;
	/**
	 * A quarter of the value range, so the five label rows from minimum to maximum are one step
	 * apart.
	 */
	float valueStep;
	float valueRange;
	float[] values;
	String[] labels;
	
	/**
	 * Six dashed verticals and four dashed horizontals, rebuilt by layoutChart from the measured
	 * size.
	 */
	Path[] verticalGridPaths;
	Path[] horizontalGridPaths;
	
	/**
	 * Seven x,y pairs, one baseline dot under each data column.
	 */
	float[] verticalGridPoints = new float[14]; 
	/**
	 * Five x,y pairs, one dot at the left end of each label row.
	 */
	float[] horizontalGridPoints = new float[10];
	
	/**
	 * Applies to the next frame only; onDraw resets it after drawing.
	 */
	boolean isMarkerVisible;
	float markerX;
    float markerY;
    public int gridLeft;
	public int gridRight;
	public int gridTop;

	/**
	 * Index into labels for the caption drawn under the marker.
	 */
	private int selectedIndex;

    private PopupWindow popupWindow;
	private TextView popupText;

	private Paint titlePaint;

	private int maxBubbleWidth;
	private String popupUnit;

	private int bubbleDownResId;

	private int bubbleUpResId;

	private String chartTitle;

	/**
	 * Pixel position of each value, filled by layoutChart; one slot per column at x = (i+1)/8 of
	 * the width.
	 */
	private Point[] dataPoints = new Point[7];

    /**
     * Chooses the bubble drawables: 0 orange, 1 green, 2 and any other value pink.
     */
    private int colorStyle;

	/**
	 * 0 draws labels with two decimals and a percent sign, 1 with two decimals only, 2 as whole
	 * numbers; any other value draws no labels.
	 */
	private int labelFormat;

	/**
	 * These static accessors take the view as an argument and hand its private state to other
	 * code.
	 */
	public static TextView getPopupText(TendencyChartView tendencyChartView) {
		return tendencyChartView.popupText;
	}

	public static Point[] getDataPoints(TendencyChartView tendencyChartView) {
		return tendencyChartView.dataPoints;
	}

	public static PopupWindow getPopupWindow(TendencyChartView tendencyChartView) {
		return tendencyChartView.popupWindow;
	}

	public static String getPopupUnit(TendencyChartView tendencyChartView) {
		return tendencyChartView.popupUnit;
	}

	public static int getBubbleUpResId(TendencyChartView tendencyChartView) {
		return tendencyChartView.bubbleUpResId;
	}

	public static int getBubbleDownResId(TendencyChartView tendencyChartView) {
		return tendencyChartView.bubbleDownResId;
	}

	public static int getLabelFormat(TendencyChartView tendencyChartView) {
		return tendencyChartView.labelFormat;
	}

    /**
     * Reads the TendencyChart attributes by index, inflates the popup content and builds a
     * non-focusable popup sized to its content; nothing is measured or laid out here.
     */
    public TendencyChartView(Context context, AttributeSet attr) {
		super(context, attr);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.TendencyChart, 0, 0);
		lineColor = typedArray.getColor(0, 0xFFFF0000);
		chartTitle = typedArray.getString(1);
		popupUnit = typedArray.getString(2);
        colorStyle = typedArray.getInt(4, 0);
		labelFormat = typedArray.getInt(5, 0);
		typedArray.recycle();
        View popupView = inflate(context, R.layout.transient_notification, null);
        popupText = (TextView) popupView.findViewById(android.R.id.message);

        switch (colorStyle) {
            case 0:
                bubbleUpResId = R.drawable.bubble_orange_up;
                bubbleDownResId = R.drawable.bubble_orange_down;
                break;
            case 1:
                bubbleUpResId = R.drawable.bubble_green_up;
                bubbleDownResId = R.drawable.bubble_green_down;
                break;
            case 2:
                bubbleUpResId = R.drawable.bubble_pink_up;
                bubbleDownResId = R.drawable.bubble_pink_down;
                break;

            default:
                bubbleUpResId = R.drawable.bubble_pink_up;
                bubbleDownResId = R.drawable.bubble_pink_down;
                break;
        }

		// The bubble starts with the downward background; the upward one is reachable through
		// getBubbleUpResId.
		popupText.setBackgroundResource(bubbleDownResId);

		popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setContentView(popupView);
	}
	
	/**
	 * Computes value range and step, point positions, paths and paints.
	 */
	private void layoutChart() {
		// Without values there is nothing to place, and fillDrawable stays null, which keeps
		// onDraw from drawing anything.
		if (values == null) return;

		valueRange = maxValue - minValue;
		valueStep = valueRange / 4;
		
		// Equal values give a zero range; a step of 1 avoids dividing by zero and puts every point
		// on the baseline.
		if (valueStep == 0) valueStep = 1;
		
		// Integer division happens first, so one value step maps to a seventh of the height
		// rounded down to whole pixels.
		float visibleHeight = getMeasuredHeight() / 7;
		
		// The code relies on exactly seven values, since dataPoints has seven slots and the path
		// loop below walks all of them.
		for (int i = 0; i < values.length; i++) {
			// Example for a 700×300 view and values from 10 to 30 (step 5): for i = 2, value 20
			// gives x = 3*700/8 = 262 and y = 257 - (20-10)/5*42 = 173. The minimum sits on the
			// baseline at 257 and the maximum at 257 - 168 = 89.
			dataPoints[i] = new Point((i+1) * getMeasuredWidth() / 8, (int) (getMeasuredHeight() * 6 / 7 - (values[i] - minValue) / valueStep * visibleHeight));
		}

		linePath = new Path();
		fillPath = new Path();
		linePath.moveTo(dataPoints[0].x, dataPoints[0].y);
		// The fill outline starts on the baseline under the first column, climbs to the first
		// point, follows the line and drops back to the baseline at 7/8 of the width.
		fillPath.moveTo(getMeasuredWidth() / 8, getMeasuredHeight() * 6 / 7);
		fillPath.lineTo(dataPoints[0].x, dataPoints[0].y);
		
		for (int i = 1; i < dataPoints.length; i++) {
			linePath.lineTo(dataPoints[i].x, dataPoints[i].y);
			fillPath.lineTo(dataPoints[i].x, dataPoints[i].y);
		}
		
		fillPath.lineTo(getMeasuredWidth() * 7 / 8, getMeasuredHeight() * 6 / 7);
        
        // Both gradient stops are the same color, so the fill is a flat, more transparent copy of
        // the line color.
        fillGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
        		new int[] { 
	        			Color.argb(Color.alpha(lineColor) - 120, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)), 
	        			Color.argb(Color.alpha(lineColor) - 120, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)), 
	        		}, 
	        		null, 
	        		Shader.TileMode.CLAMP);
        
        // A standard size of 1×1 together with the 1×1 bounds set in onDraw leaves the path
        // unscaled, so it draws in view pixels.
        fillShape = new PathShape(fillPath, 1, 1);
        fillDrawable = new ShapeDrawable(fillShape);

		// dashed vertical and horizontal grid lines
		verticalGridPaths = new Path[6];
		horizontalGridPaths = new Path[4];
		
		for (int i = 0; i < verticalGridPaths.length; i++) {
			verticalGridPaths[i] = new Path();
			verticalGridPaths[i].moveTo(getMeasuredWidth() * (i+2) / 8, getMeasuredHeight() * 6 / 7);
			// Verticals stop at 3/14 of the height, a little above the top label row at 2/7.
			verticalGridPaths[i].lineTo(getMeasuredWidth() * (i+2) / 8, getMeasuredHeight() * 3 / 14);
		}

		for (int i = 0; i < horizontalGridPaths.length; i++) {
			horizontalGridPaths[i] = new Path();
			// Rows at 5/7 down to 2/7 of the height, one per label above the baseline; onDraw
			// draws the baseline and left axis separately.
			horizontalGridPaths[i].moveTo(getMeasuredWidth() / 8, getMeasuredHeight() * (5-i) / 7);
			horizontalGridPaths[i].lineTo(getMeasuredWidth() * 15 / 16, getMeasuredHeight() * (5-i) / 7);
		}
		
		// Dashes of 1 px on and 5 px off.
		DashPathEffect gridDash = new DashPathEffect(new float[] { 1, 5, 1, 5 }, 1);
		
		// Paints are rebuilt on every layout so that a new lineColor reaches the line and marker
		// dot.
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2f);
		linePaint.setColor(lineColor);
		
		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setStrokeWidth(0);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.DKGRAY);
		gridPaint.setPathEffect(gridDash);
		
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setColor(Color.DKGRAY);
		dotPaint.setStrokeWidth(1f);
		
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.parseColor("#11000000"));
        shadowPaint.setStrokeWidth(BankIconLoader.dpToPx(getContext(), 6));
        
		innerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		innerDotPaint.setStyle(Paint.Style.FILL);
		innerDotPaint.setColor(lineColor);
		innerDotPaint.setStrokeWidth(BankIconLoader.dpToPx(getContext(), 6));
		
        centerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerDotPaint.setStyle(Paint.Style.FILL);
        centerDotPaint.setColor(Color.WHITE);
        centerDotPaint.setStrokeWidth(BankIconLoader.dpToPx(getContext(), 2));
        
		labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setColor(Color.DKGRAY);
		labelPaint.setTextSize(BankIconLoader.dpToPx(getContext(), 8));
        
		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(Color.parseColor("#555555"));
		titlePaint.setTextSize(BankIconLoader.dpToPx(getContext(), 16));

		// Left inset of the title, 10 dp.
		titleOffset = BankIconLoader.dpToPx(getContext(), 10);
		maxBubbleWidth = BankIconLoader.dpToPx(getContext(), 120);
		
		invalidate();
	}

    /**
     * set x, y points and labels
     */
	public void setData(float[] newValues, String[] newLabels) {
		// newValues must be non-empty, since values[0] seeds the minimum and maximum; both arrays
		// are kept by reference.
		requestLayout();
		
		values = newValues;
		labels = newLabels;
		
		minValue = values[0];
		maxValue = values[0];
		
		for (float value : values) {
			minValue = minValue < value ? minValue : value;
			maxValue = maxValue > value ? maxValue : value;
		}
		
		// If the view is not measured yet, every size reads 0 and points collapse to the left
		// edge; onSizeChanged lays out again with real sizes.
		layoutChart();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);

		// Baseline dots line up with the data columns; row dots sit at x = W/8 on each label row
		// from 2/7 to 6/7 of the height.
		for (int i = 0; i < 7; i++) {
			verticalGridPoints[i*2] = (i+1) * getMeasuredWidth() / 8;
			verticalGridPoints[i*2+1] = getMeasuredHeight() * 6 / 7;
		}
		for (int i = 0; i < 5; i++) {
			horizontalGridPoints[i*2] = getMeasuredWidth() / 8;
			horizontalGridPoints[i*2+1] = (i+2) * getMeasuredHeight() / 7;
		}
		
		if (fillDrawable != null) {
			canvas.drawPoints(verticalGridPoints, dotPaint);
			canvas.drawPoints(horizontalGridPoints, dotPaint);
			canvas.drawPath(linePath, linePaint);
			// getLeft is the view's left edge in its parent, so the title shifts by that amount
			// inside the view.
			if (chartTitle != null) canvas.drawText(chartTitle, getLeft() + titleOffset, getMeasuredHeight() * 1 / 8, titlePaint);
			
			// The fill is drawn after the line, so its translucent color overlays the part of the
			// stroke inside the outline.
			fillDrawable.getPaint().setShader(fillGradient);
			fillDrawable.setBounds(0, 0, 1, 1);
			fillDrawable.draw(canvas);
			
			// Label k sits at height (6-k)/7 and reads minValue + k*valueStep, so the top label
			// equals the maximum unless the step was forced to 1.
			if (labelFormat == 0) {
				canvas.drawText(String.format("%.2f", minValue) + "%", getLeft() + 10, getMeasuredHeight() * 6 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 1 * valueStep) + "%", getLeft() + 10, getMeasuredHeight() * 5 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 2 * valueStep) + "%", getLeft() + 10, getMeasuredHeight() * 4 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 3 * valueStep) + "%", getLeft() + 10, getMeasuredHeight() * 3 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 4 * valueStep) + "%", getLeft() + 10, getMeasuredHeight() * 2 / 7, labelPaint);
			} else if (labelFormat == 1) {
				canvas.drawText(String.format("%.2f", minValue), getLeft() + 10, getMeasuredHeight() * 6 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 1 * valueStep), getLeft() + 10, getMeasuredHeight() * 5 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 2 * valueStep), getLeft() + 10, getMeasuredHeight() * 4 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 3 * valueStep), getLeft() + 10, getMeasuredHeight() * 3 / 7, labelPaint);
				canvas.drawText(String.format("%.2f", minValue + 4 * valueStep), getLeft() + 10, getMeasuredHeight() * 2 / 7, labelPaint);
			} else if (labelFormat == 2) {
				canvas.drawText(String.format("%.0f", minValue + 0 * valueStep), getLeft() + 10, getMeasuredHeight() * 6 / 7, labelPaint);
				canvas.drawText(String.format("%.0f", minValue + 1 * valueStep), getLeft() + 10, getMeasuredHeight() * 5 / 7, labelPaint);
				canvas.drawText(String.format("%.0f", minValue + 2 * valueStep), getLeft() + 10, getMeasuredHeight() * 4 / 7, labelPaint);
				canvas.drawText(String.format("%.0f", minValue + 3 * valueStep), getLeft() + 10, getMeasuredHeight() * 3 / 7, labelPaint);
				canvas.drawText(String.format("%.0f", minValue + 4 * valueStep), getLeft() + 10, getMeasuredHeight() * 2 / 7, labelPaint);
			}
			
			for (int i = 0; i < verticalGridPaths.length; i++) {
				canvas.drawPath(verticalGridPaths[i], gridPaint);
			}
			for (int i = 0; i < horizontalGridPaths.length; i++) {
				canvas.drawPath(horizontalGridPaths[i], gridPaint);
			}
			
			// Left axis up to 3/14 of the height and baseline out to 15/16 of the width, both
			// dashed by gridPaint.
			canvas.drawLine(getMeasuredWidth() / 8, getMeasuredHeight() * 6 / 7, getMeasuredWidth() / 8, getMeasuredHeight() * 3 / 14, gridPaint);
			canvas.drawLine(getMeasuredWidth() / 8, getMeasuredHeight() * 6 / 7, getMeasuredWidth() * 15 / 16, getMeasuredHeight() * 6 / 7, gridPaint);

			if (isMarkerVisible) {
				// The marker is a vertical line at markerX, then circles of 6, 4 and 2 dp for
				// shadow, line color and white centre; its caption sits under the baseline at
				// 13/14 of the height.
				canvas.drawLine(markerX, getMeasuredHeight() * 6 / 7, markerX,
						getMeasuredHeight() * 3 / 14, linePaint);
				canvas.drawCircle(markerX, markerY,
						BankIconLoader.dpToPx(getContext(), 6), shadowPaint);
				canvas.drawCircle(markerX, markerY,
						BankIconLoader.dpToPx(getContext(), 4), innerDotPaint);
				canvas.drawCircle(markerX, markerY,
						BankIconLoader.dpToPx(getContext(), 2), centerDotPaint);
                canvas.drawText(labels[selectedIndex], markerX - 10, getMeasuredHeight() * 13 / 14, labelPaint);
			}
			
			// Cleared after every frame, so the marker survives only if it is set again before the
			// next redraw.
			isMarkerVisible = false;
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = resolveSize(viewWidth, widthMeasureSpec);
		// Height is always 3/7 of the resolved width; a 700 px width gives 300 px.
		setMeasuredDimension(measuredWidth, (measuredWidth * 3) / 7);
	}

	private int titleOffset;
	private int lastScreenY;

	@Override
    protected void onSizeChanged(int w, final int h, int oldw, int oldh) {
        // Stores the width for onMeasure, redoes the layout for the new size and replaces the
        // touch listener with one given the new height.
        viewWidth = w;
        layoutChart();
        setOnTouchListener(new ChartTouchListener(this, h));
    }

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onVisibilityChanged(changedView, visibility);
	}
	
	public void setLineColor(int newColor) {
		// With no values layoutChart returns early, so the color is only stored and takes effect
		// at the next layout.
		lineColor = newColor;
		layoutChart();
		
		invalidate();
		requestLayout();
	}
	
	public void setChartTitle(String title) {
		// No redraw is requested; the title appears at the next draw.
		chartTitle = title;
	}

	/**
	 * Static setters with which other code places the marker and picks the captioned point.
	 */
	public static void setMarkerVisible(TendencyChartView tendencyChartView, boolean bool) {
		tendencyChartView.isMarkerVisible = bool;
	}

	public static void setMarkerX(TendencyChartView tendencyChartView, float x) {
		tendencyChartView.markerX = x;
	}
	public static void setMarkerY(TendencyChartView tendencyChartView, float y) {
		tendencyChartView.markerY = y;
	}

	public static float[] getValues(TendencyChartView tendencyChartView) {
		return tendencyChartView.values;
	}

	public static void setSelectedIndex(TendencyChartView tendencyChartView, int i) {
		tendencyChartView.selectedIndex = i;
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

	public void setPopupUnit(String string) {
		popupUnit = string;
	}

	@Override
	public void getLocationOnScreen(int[] location) {
		// Compares the y already in the caller's array, before super overwrites it, with the one
		// kept from the previous call; this spots a move only when the caller reuses one array.
		// Zero means nothing recorded yet, so no check happens then.
		if (lastScreenY != 0) {
			if (lastScreenY != location[1]) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					isMarkerVisible = false;
				}
			}
		}

		lastScreenY = location[1];
		super.getLocationOnScreen(location);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// This runs only for events the listener from onSizeChanged does not consume; a release
		// hides both the popup and the marker.
		switch (e.getAction()) {
		case MotionEvent.ACTION_UP:

			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
				isMarkerVisible = false;
				invalidate();

			break;
		}
		return super.onTouchEvent(e);
	}
}
