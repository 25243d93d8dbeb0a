/*
 * Watches touches on the account screen: while the finger moves, the scroll flag is raised and the
 * bar's animation stopped; on lift or cancel the flag drops and message 0 reaches a MainHandler
 * 500 ms later.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sollelia.ui.activity.MySolleliaActivity;

/** While the account scrolls, its buy bar slides away; it comes back a moment after the finger lifts. */
public class ScrollTouchListener implements View.OnTouchListener {
	private final MySolleliaActivity activity;
	private final MainHandler handler;

	public ScrollTouchListener(MySolleliaActivity activity) {
		this.activity = activity;
		this.handler = new MainHandler(activity);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			activity.isScoll = true;
			activity.invokeStopAnim();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			activity.isScoll = false;
			// Each lift queues another delayed message; earlier ones are not removed.
			handler.sendEmptyMessageDelayed(0, 500);
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view still scrolls.
		return false;
	}
}
