/*
 * Posts the trimmed feedback text to the add/feedback endpoint; a blank one only shows a toast.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.FeedBackActivity;

/** Sends the feedback written; an empty one is refused. */
public class FeedSubmitClickListener implements View.OnClickListener {
	private final FeedBackActivity activity;

	public FeedSubmitClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.feedBackET.getText().toString().trim();
		// Whitespace-only input is empty after trim, so "   " is refused as well.
		if (content.isEmpty()) {
			ToastUtil.show(activity, "请输入反馈内容");
			return;
		}
		HttpRequest.addFeedback(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "add/feedback", content,
				"feedback");
	}
}
