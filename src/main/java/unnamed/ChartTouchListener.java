/*
 * Turns touches on a TendencyChartView into a selection: it picks the data point closest to the
 * finger horizontally, stores it as the selected index and marker, fills and places the chart's
 * popup, then redraws.
 */
package unnamed;

import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.ui.widget.TendencyChartView;

/** Touching the trend chart marks the nearest point and shows its value in a bubble above it. */
public class ChartTouchListener implements View.OnTouchListener {
	private final TendencyChartView chart;
	private final int height;

	public ChartTouchListener(TendencyChartView chart, int height) {
		this.chart = chart;
		this.height = height;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Point[] points = TendencyChartView.getDataPoints(chart);
		float[] values = TendencyChartView.getValues(chart);
		if (points == null || values == null || points.length == 0) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			int nearest = 0;
			// Only x distance counts, and the strict < keeps the earlier point on a tie: with
			// points at x 10 and 30, a touch at 20 selects index 0.
			for (int i = 1; i < points.length; i++) {
				if (Math.abs(points[i].x - event.getX()) < Math.abs(points[nearest].x - event.getX())) {
					nearest = i;
				}
			}
			TendencyChartView.setSelectedIndex(chart, nearest);
			TendencyChartView.setMarkerX(chart, points[nearest].x);
			TendencyChartView.setMarkerY(chart, points[nearest].y);
			TendencyChartView.setMarkerVisible(chart, true);
			// The value index is capped at the last value, so when there are more points than
			// values the last value is shown.
			TendencyChartView.getPopupText(chart).setText(values[Math.min(nearest, values.length - 1)]
					+ (TendencyChartView.getPopupUnit(chart) == null ? "" : TendencyChartView.getPopupUnit(chart)));
			// Below the middle of the given height (y grows downward) the down bubble is used:
			// with height 400, a point at y 300 picks it.
			TendencyChartView.getPopupText(chart).setBackgroundResource(points[nearest].y > height / 2
					? TendencyChartView.getBubbleDownResId(chart) : TendencyChartView.getBubbleUpResId(chart));
			int[] location = new int[2];
			chart.getLocationOnScreen(location);
			// The popup is opened only once the chart is attached to a window; if already open it
			// is moved, and -1 keeps its current size.
			if (!TendencyChartView.getPopupWindow(chart).isShowing() && chart.getWindowToken() != null) {
				TendencyChartView.getPopupWindow(chart).showAtLocation(chart, Gravity.NO_GRAVITY,
						location[0] + points[nearest].x, location[1] + points[nearest].y);
			} else if (TendencyChartView.getPopupWindow(chart).isShowing()) {
				TendencyChartView.getPopupWindow(chart).update(location[0] + points[nearest].x,
						location[1] + points[nearest].y, -1, -1);
			}
			chart.invalidate();
		}
		// The event is never consumed, and UP is not handled, so the marker stays after the finger
		// lifts.
		return false;
	}
}
