/*
 * Requests the rewards page named by the activity's from and pagesize, passing the activity along
 * with the application context.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollelia.ui.activity.MyRewordListActivity;

/** Pulling up at the end of the rewards asks for the next page. */
public class RewordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	private final MyRewordListActivity activity;

	public RewordRefreshListener(MyRewordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The path ends in from and then pagesize: with from 20 and pagesize 10 it is BASE_URL
		// followed by recommend/rewards/20/10.
		HttpRequest.requestRewards(activity.getApplicationContext(), activity, ApiConfig.BASE_URL + "recommend/rewards/"
				+ activity.from + "/" + activity.pagesize, "");
	}
}
