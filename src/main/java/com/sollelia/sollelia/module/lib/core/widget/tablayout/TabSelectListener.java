/*
 * Tab taps reported by SlidingTabLayout, for a new tab or the current one again.
 */
package com.sollelia.sollelia.module.lib.core.widget.tablayout;

public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
