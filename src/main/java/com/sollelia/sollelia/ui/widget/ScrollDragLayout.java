/*
 * A vertical LinearLayout that stacks its children top to bottom. The nested DragListView is a
 * plain ListView, usable in layouts under this class's name.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * The two pages of a detail screen, one above the other: the facts list on top and the product
 * page below it. Only its list page is used by the screens.
 */
public class ScrollDragLayout extends LinearLayout {

    public ScrollDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The upper page: the list of the detail's facts. */
    public static class DragListView extends ListView {
        public DragListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
