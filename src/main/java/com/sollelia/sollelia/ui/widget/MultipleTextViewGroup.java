/*
 * Builds a vertical list of blue, tappable texts from a list of maps. setTextViews rebuilds the
 * children, and each child reports its own index to the single listener set by
 * setOnMultipleTVItemClickListener.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** A row of tappable texts (agreement titles): each entry's first key is shown. */
public class MultipleTextViewGroup extends LinearLayout {
    private OnTextViewItemClickListener listener;

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTextViews(List<? extends Map<String, ?>> items) {
        // Removing all views first makes each call replace the list; a null list leaves the group
        // empty.
        removeAllViews();
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            // The index is copied to a final local so that each click lambda keeps its own
            // position.
            final int position = i;
            TextView tv = new TextView(getContext());
            // Only the first key in the map's iteration order becomes the text, and values are
            // never shown. An empty map gives a blank row that can still be tapped.
            Object[] keys = items.get(i).keySet().toArray();
            // the titles come with their brackets (《委托出借协议》)
            tv.setText(keys.length > 0 ? String.valueOf(keys[0]) : "");
            tv.setPadding(0, 12, 0, 12);
            tv.setTextColor(Color.parseColor("#52ADFF"));
            // The listener is read at click time, so it may be set before or after the texts.
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(v, position);
            });
            addView(tv);
        }
    }

    public void setOnMultipleTVItemClickListener(OnTextViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnTextViewItemClickListener {
        void onItemClick(android.view.View view, int position);
    }
}
