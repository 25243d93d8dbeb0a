/*
 * Sorts curve points by the text form of their dates; this is date order only when every date has
 * the same fixed-width form.
 */
package unnamed;

import java.util.Comparator;

import com.sollelia.bean.FundCurve;
import com.sollelia.ui.activity.FundDetailActivity;

/** Orders a fund's curve points by date, oldest first. */
public class SevenCurveComparator implements Comparator<FundCurve> {
	private final FundDetailActivity activity;

	public SevenCurveComparator(FundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(FundCurve a, FundCurve b) {
		return String.valueOf(a.getDate()).compareTo(String.valueOf(b.getDate()));
	}
}
