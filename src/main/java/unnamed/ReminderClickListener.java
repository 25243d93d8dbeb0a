/*
 * Reads the home plan as a map at click time and passes CalendarEvents.addReminder the presale
 * date, the plan name and the sale start. On success it reloads the calendar events into
 * MainActivity before redrawing the list.
 */
package unnamed;

import java.util.Map;

import android.view.View;

import com.sollelia.ui.activity.MainActivity;

/**
 * "Remind me" on a home plan that is not on sale yet: puts an event titled with the sale time into the phone's
 * calendar, five minutes before the sale; the list then shows the plan as reminded.
 */
public class ReminderClickListener implements View.OnClickListener {
	private final MainActivity.PlanListAdapter adapter;
	private final int position;
	private final String presellDate;

	public ReminderClickListener(MainActivity.PlanListAdapter adapter, int position, String presellDate) {
		this.adapter = adapter;
		this.position = position;
		this.presellDate = presellDate;
	}

	@Override
	public void onClick(View v) {
		Map<?, ?> plan = (Map<?, ?>) adapter.getItem(position);
		Object begin = plan.get("planBeginSellingTime");
		if (!CalendarEvents.addReminder(MainActivity.context, presellDate, String.valueOf(plan.get("planName")),
				begin instanceof Number ? ((Number) begin).longValue() : System.currentTimeMillis())) {
			ToastUtil.show(MainActivity.context, "提醒设置失败");
			return;
		}
		ToastUtil.show(MainActivity.context, "已设置提醒");
		((MainActivity) MainActivity.context).events = CalendarEvents.getEvents(MainActivity.context);
		adapter.notifyDataSetChanged();
	}
}
