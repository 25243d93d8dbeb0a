/*
 * Measures the grid with a huge AT_MOST height, so it grows to show every row instead of
 * scrolling.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context,AttributeSet attrs){
        super(context, attrs);
    }

    public NoScrollGridView(Context context){
        super(context);
    }

    /* 这里onMeasure是为了让GridView全部展开，而不出现滚动条 */

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size clear of a MeasureSpec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
