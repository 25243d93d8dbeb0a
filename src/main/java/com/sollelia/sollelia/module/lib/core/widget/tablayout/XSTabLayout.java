/*
 * Builds a row of five equal-width tabs. Each tab is a vertical LinearLayout with a color-filled
 * ImageView as child 0 and a TextView title as child 1, and the other methods find the icon and
 * title by those child positions. A tap only forwards the tab index to the listener, so the
 * highlight moves only when setTabSelect is called. setTabSelect recolors the titles. Once
 * setTabImage has stored an image array, setTabSelect also reloads the icons so that each tab
 * shows its selected or normal image.
 */
package com.sollelia.sollelia.module.lib.core.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The bottom tabs of the main screen: an icon over a title each. A tap is reported to the listener,
 * which selects the tab through setTabSelect; the titles and icons (image URLs) can be replaced from
 * the server.
 */
public class XSTabLayout extends LinearLayout {

    /**
     * The tab count comes from this array's length, and ICON_COLORS is read with the same index,
     * so both arrays must keep the same length.
     */
    private static final String[] DEFAULT_TITLES = {"首页", "产品", "发现", "我的", "互动"};
    private static final int[] ICON_COLORS = {0xFF4E71FF, 0xFF638FD7, 0xFFFF8A00, 0xFF0E142D, 0xFF91B3FF};

    private OnTabChangeListener listener;
    private int currentPosition;
    /**
     * The last array and context given to setTabImage, kept so setTabSelect can reload the icons
     * for a new selection; both stay null until setTabImage runs.
     */
    private Object[] tabImages;
    private Context tabImageContext;

    public XSTabLayout(Context context) {
        this(context, null);
    }

    public XSTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < DEFAULT_TITLES.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setBackgroundColor(ICON_COLORS[i]);
            // A 22dp square icon; at density 3 it is 66 px on each side.
            tab.addView(icon, new LayoutParams((int) (22 * density), (int) (22 * density)));
            TextView title = new TextView(context);
            title.setText(DEFAULT_TITLES[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            int index = i;
            // The listener selects the tab (MainActivity calls setTabSelect); the interact tab opens a page instead.
            tab.setOnClickListener(v -> {
                if (listener != null) listener.onTabChange(index);
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Tab 0 is highlighted at start; tabImages is still null here, so no image is loaded.
        setTabSelect(0);
    }

    public void setTabSelect(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            tab.setSelected(i == position);
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? 0xFF4E71FF : 0xFF9FA5AF);
        }
        // Running setTabImage again picks element 1 of a row for the newly current tab and element
        // 0 for every other tab.
        if (tabImages != null) setTabImage(tabImages, tabImageContext);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabText(Object[] titles) {
        // Stops at the shorter of the array and the tab count; null entries keep the current
        // title, and other values are shown through String.valueOf.
        for (int i = 0; i < titles.length && i < getChildCount(); i++) {
            if (titles[i] != null) ((TextView) ((LinearLayout) getChildAt(i)).getChildAt(1)).setText(String.valueOf(titles[i]));
        }
    }

    public void setTabImage(Object[] images, Context context) {
        tabImages = images;
        tabImageContext = context;
        for (int i = 0; i < images.length && i < getChildCount(); i++) {
            // Each entry is a URL or the row {icon, selected icon, ...} the home tab sends.
            Object image = images[i] instanceof Object[] ? ((Object[]) images[i])[i == currentPosition ? 1 : 0] : images[i];
            // A null or empty entry keeps whatever the icon already shows, either the color fill
            // or an earlier image.
            if (image == null || "".equals(image)) continue;
            ImageView icon = (ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            Glide.with(context).load(image).into(icon);
        }
    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
