/*
 * On a pull, requests a page of the user's coupons, building the path from the screen's from
 * offset and pagesize with an empty tag. This listener does not change from, so the same values
 * repeat unless other code moves them.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollelia.ui.activity.CouponNewActivity;

/** Pulling up at the end of the coupons asks for the next page. */
public class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	private final CouponNewActivity activity;

	public CouponRefreshListener(CouponNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		HttpRequest.sendPageRequest(activity.getApplicationContext(), activity, ApiConfig.BASE_URL + "myCoupons/"
				+ activity.from + "/" + activity.pagesize, "");
	}
}
