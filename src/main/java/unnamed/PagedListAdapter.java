/*
 * Base adapter for lists filled a page at a time. Subclasses supply title and detail text for each
 * item, callers append pages with add, and once allLoaded is called a single extra footer row
 * appears. Every change notifies the list view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the paged lists: items added page by page, each shown as a title line and a detail line, and a
 * last row saying that nothing more is to come once everything is loaded.
 */
abstract class PagedListAdapter<T> extends BaseAdapter {
	private final Context context;
	/**
	 * Pages are only ever appended, so positions of items already shown never shift.
	 */
	private final List<T> items = new ArrayList<T>();
	/**
	 * Set by allLoaded and never cleared, so the footer stays once it appears.
	 */
	private boolean allLoaded;

	PagedListAdapter(Context context) {
		this.context = context;
	}

	protected abstract String title(T item);

	protected abstract String detail(T item);

	void add(List<T> page) {
		items.addAll(page);
		notifyDataSetChanged();
	}

	List<T> items() {
		// Returns the live list, not a copy. Changes made through it skip notifyDataSetChanged.
		return items;
	}

	void allLoaded() {
		allLoaded = true;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// For example, 20 items with everything loaded give a count of 21; the last row is the
		// footer.
		return items.size() + (allLoaded ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		// The footer position has no item, so it returns null there.
		return position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is not used. The padding values are raw
		// pixels.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(24, 16, 24, 16);
		TextView first = new TextView(context);
		row.addView(first);
		// Any position at or past the item count is the footer and gets only the single text line.
		if (position >= items.size()) {
			first.setText("没有更多了");
			return row;
		}
		TextView second = new TextView(context);
		first.setText(title(items.get(position)));
		second.setText(detail(items.get(position)));
		row.addView(second);
		return row;
	}
}
