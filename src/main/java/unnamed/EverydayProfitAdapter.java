/*
 * Rows of an order's daily interest, titled by date with "+" amount "元" as detail; the public
 * methods only forward to the base class's paging calls for the profits screen.
 */
package unnamed;

import java.util.List;

import com.sollelia.bean.EverydayProfit;
import com.sollelia.ui.activity.EverydayProfitsActivity;

/** An order's interest day by day. */
public class EverydayProfitAdapter extends PagedListAdapter<EverydayProfit> {

	public EverydayProfitAdapter(EverydayProfitsActivity activity) {
		super(activity);
	}

	@Override
	protected String title(EverydayProfit item) {
		return item.getDate();
	}

	@Override
	protected String detail(EverydayProfit item) {
		// A day's interest of 1.25 gives "+1.25元".
		return "+" + item.getDayinterest() + "元";
	}

	public void addItems(List<EverydayProfit> page) {
		add(page);
	}

	public List<EverydayProfit> getItems() {
		return items();
	}

	public void markAllLoaded() {
		allLoaded();
	}
}
