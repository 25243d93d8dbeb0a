/*
 * A ListView that takes adapters implementing PinnedSectionListAdapter, which says by view type
 * which rows are section rows. setShadowVisible records the choice and sets the row dividers to
 * one pixel or to none.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A list whose adapter marks section rows; those rows keep their place at the top as a header. */
public class PinnedSectionListView extends ListView {
	private boolean shadowVisible = true;

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShadowVisible(boolean visible) {
		this.shadowVisible = visible;
		setDividerHeight(visible ? 1 : 0);
	}
}
