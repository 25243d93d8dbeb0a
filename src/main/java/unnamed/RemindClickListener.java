/*
 * One click listener with three modes fixed by the constructor used. Only one of planAdapter,
 * couponNewActivity or mainActivity is ever set, and onClick tests them in that order.
 */
package unnamed;

import android.view.View;

import com.sollelia.bean.Plan;
import com.sollelia.ui.activity.CouponNewActivity;
import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.PlanListActivity;

/**
 * "Don't show again": the home screen's advert is not shown again; on the coupons screen the notice
 * line is closed. In the plan list it is "remind me" of a plan's sale, put into the phone's calendar.
 */
public class RemindClickListener implements View.OnClickListener {
	private MainActivity mainActivity;
	private CouponNewActivity couponNewActivity;
	private PlanListActivity.PlanAdapter planAdapter;
	private int position;
	private String saleTime;

	public RemindClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	public RemindClickListener(CouponNewActivity activity) {
		this.couponNewActivity = activity;
	}

	public RemindClickListener(PlanListActivity.PlanAdapter adapter, int position, String saleTime) {
		this.planAdapter = adapter;
		this.position = position;
		this.saleTime = saleTime;
	}

	@Override
	public void onClick(View v) {
		if (planAdapter != null) {
			// The plan is looked up by position at click time, so it is whatever the adapter holds
			// there now. After a successful calendar insert the list redraws to show the reminder.
			Plan plan = (Plan) planAdapter.getItem(position);
			if (CalendarEvents.addReminder(v.getContext(), saleTime, plan.getPlanName(), plan.getPlanBeginSellingTime())) {
				ToastUtil.show(v.getContext(), "已设置提醒");
				planAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(v.getContext(), "提醒设置失败");
			}
			return;
		}
		if (couponNewActivity != null) {
			// The clicked view itself is hidden, so the listener must be set on the view that
			// should disappear.
			v.setVisibility(View.GONE);
			return;
		}
		// commit writes the preference synchronously, so screenAdId is stored under adId before
		// the dialog is dismissed.
		mainActivity.spAd.edit().putInt("adId", mainActivity.screenAdId).commit();
		mainActivity.dialog.dismiss();
	}
}
