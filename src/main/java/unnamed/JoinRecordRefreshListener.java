/*
 * Builds the next-page URL from the host activity's planid or order_id, its from index plus one
 * and its pagesize. It then sends the request, passing the activity along.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollelia.ui.activity.EverydayProfitsActivity;
import com.sollelia.ui.activity.JoinRecordActivity;

/** Pulling up at the end of a paged list asks for its next page. */
public class JoinRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Exactly one of these is set, by whichever constructor ran; the other stays null and decides
	 * the branch taken in onRefresh.
	 */
	private JoinRecordActivity joinRecordActivity;
	private EverydayProfitsActivity everydayProfitsActivity;

	public JoinRecordRefreshListener(JoinRecordActivity activity) {
		this.joinRecordActivity = activity;
	}

	public JoinRecordRefreshListener(EverydayProfitsActivity activity) {
		this.everydayProfitsActivity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (joinRecordActivity != null) {
			JoinRecordActivity a = joinRecordActivity;
			// The page asked for is from + 1: from 2 with pagesize 10 requests .../3/10. The from
			// field itself is not advanced here.
			HttpRequest.requestPlanRecords(a.getApplicationContext(), a, ApiConfig.BASE_URL + "product/plan/record/list/"
					+ a.planid + "/" + (a.from + 1) + "/" + a.pagesize, "");
		} else {
			EverydayProfitsActivity a = everydayProfitsActivity;
			// Uses the same paging rule against one order's interest list, sent with the generic
			// get call.
			HttpRequest.get(a.getApplicationContext(), a, ApiConfig.BASE_URL + "show/order/interest/" + a.order_id + "/"
					+ (a.from + 1) + "/" + a.pagesize, "");
		}
	}
}
