/*
 * Fills PagedListAdapter's rows with each reward's title and info text. addData, getData and
 * onAllLoaded only rename the base class's add, items and allLoaded for the rewards screen.
 */
package unnamed;

import java.util.List;

import com.sollelia.bean.RewordItem;
import com.sollelia.ui.activity.MyRewordListActivity;

/** The rewards earned by inviting friends. */
public class RewordAdapter extends PagedListAdapter<RewordItem> {

	public RewordAdapter(MyRewordListActivity activity) {
		super(activity);
	}

	@Override
	protected String title(RewordItem item) {
		return item.getRewardsTitle();
	}

	@Override
	protected String detail(RewordItem item) {
		return item.getFfInfo();
	}

	public void addData(List<RewordItem> page) {
		add(page);
	}

	public List<RewordItem> getData() {
		return items();
	}

	public void onAllLoaded() {
		allLoaded();
	}
}
