/*
 * A ListView that keeps a shadow flag and mirrors it to the vertical fading edge; its nested
 * adapter interface lets an adapter mark view types as pinned.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose section rows (view types the adapter reports as pinned) head the list.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Defaults to true, and only setShadowVisible changes it.
     */
    private boolean shadowVisible = true;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        setVerticalFadingEdgeEnabled(visible);
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }

    /**
     * Adapters return true for the view types that act as section rows.
     */
    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isViewTypePinned(int viewType);
    }
}
