package unnamed;

import android.view.View;

import com.sollelia.ui.activity.WebViewActivity;

/** The title bar's back button: closes the screen. */
public class BackClickListener10 implements View.OnClickListener {
	private final WebViewActivity activity;

	public BackClickListener10(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
