/*
 * Filters the search screen's adapter by the trimmed search-field text on any editor action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sollelia.ui.activity.SearchActivity;

/** The keyboard's search key narrows the chooser's list too. */
public class EditorActionListener implements TextView.OnEditorActionListener {
	private final SearchActivity activity;

	public EditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every actionId is handled alike; returning true tells the framework the action was
		// consumed.
		activity.adapter.searchData(activity.et_search.getText().toString().trim());
		return true;
	}
}
