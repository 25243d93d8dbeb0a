/*
 * After each edit, the trimmed text goes to the chooser's adapter: "  ab " searches "ab", and
 * spaces alone search with an empty word.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.SearchActivity;

/** Narrows the chooser's list to what is typed. */
public class SearchTextWatcher extends TextWatcherAdapter {
	private final SearchActivity activity;

	public SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.adapter.searchData(s.toString().trim());
	}
}
