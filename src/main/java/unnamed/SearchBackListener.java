/*
 * Finishes the chooser without setting a result, so a waiting caller gets the default
 * RESULT_CANCELED.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.SearchActivity;

/** The title bar's back button: closes the screen. */
public class SearchBackListener implements View.OnClickListener {
	private final SearchActivity activity;

	public SearchBackListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
