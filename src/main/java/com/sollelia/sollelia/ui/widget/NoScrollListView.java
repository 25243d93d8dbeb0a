/*
 * Measures the list with a huge AT_MOST height, so it grows to show every item instead of
 * scrolling.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context,AttributeSet attrs){
        super(context, attrs);
    }

    public NoScrollListView(Context context){
        super(context);
    }

    /* 这里onMeasure是为了让listview全部展开，而不出现滚动条 */

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size clear of a MeasureSpec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
