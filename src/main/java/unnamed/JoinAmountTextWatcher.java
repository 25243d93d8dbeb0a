/*
 * Recomputes the expected interest on every edit of the amount field, reading the rate and term
 * from the plan detail activity's fields.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

import android.text.Editable;

import com.sollelia.ui.activity.PlanDetailActivity;

/** Shows the interest the amount typed would earn: amount × yearly rate × days / 365. */
public class JoinAmountTextWatcher extends TextWatcherAdapter {
	private final PlanDetailActivity activity;

	public JoinAmountTextWatcher(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String amount = s.toString().trim();
		// Non-numeric input, or no rate yet, shows 0.00; otherwise the BigDecimal constructor
		// below would throw on the text.
		if (!StringUtils.isNumeric(amount) || StringUtils.isEmpty(activity.calRate)) {
			activity.tv_expected_interest.setText("0.00");
			return;
		}
		// The rate is a percent string, so 36500 is 365 days times 100. For example, 1000 at "6%"
		// for 30 days gives 180000 / 36500 = 4.93 after rounding down.
		BigDecimal interest = new BigDecimal(amount).multiply(new BigDecimal(activity.calRate.replace("%", "")))
				.multiply(new BigDecimal(activity.days)).divide(new BigDecimal(36500), 2, RoundingMode.DOWN);
		activity.tv_expected_interest.setText(interest.toPlainString());
	}
}
