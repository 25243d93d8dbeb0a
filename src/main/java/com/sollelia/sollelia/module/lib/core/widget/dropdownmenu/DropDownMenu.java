/*
 * Builds a column of a tab bar over a frame that holds the content, the mask and a frame of popup
 * views, added in that order so popups draw over the mask and the mask over the content.
 * setDropDownMenu must run before the tabs work; it rebuilds tabs and popups and pairs tab i with
 * popup i. currentTab is the shared state: -1 when closed, otherwise the index whose popup is
 * visible and whose tab text is highlighted, and switchMenu and closeMenu keep these in step.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over the content. A tap on a tab opens its menu view below the tabs, over
 * a dimming mask; a second tap on the open tab, a tap on the mask or {@link #closeMenu()} closes
 * it. Only the first tab-count tabs are shown when a count is set.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TAB_COLOR = 0xFF333B48;
    private static final int TAB_SELECTED_COLOR = 0xFF4E71FF;

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final FrameLayout popupContainer;
    private final View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Zero or less means no limit.
     */
    private int tabCount;
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 44 dp turned into pixels for the current screen density.
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        maskView.setOnClickListener(v -> closeMenu());
        // The mask and popup frame start hidden and join the container only in setDropDownMenu.
        maskView.setVisibility(GONE);
        popupContainer = new FrameLayout(context);
        popupContainer.setVisibility(GONE);
    }

    /** Limits the menu to the first count tabs. */
    public void setTabCount(int count) {
        tabCount = count;
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabBar.removeAllViews();
        tabs.clear();
        container.removeAllViews();
        popupContainer.removeAllViews();
        // The tab count is the smallest of the limit (when set), the number of texts and the
        // number of popups: a limit of 3 with 4 texts and 2 popups gives 2 tabs, and extra texts
        // or popups go unused.
        int count = tabCount > 0 ? Math.min(tabCount, tabTexts.size()) : tabTexts.size();
        count = Math.min(count, popupViews.size());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TAB_COLOR);
            tab.setText(tabTexts.get(i));
            // An effectively final copy, so each listener keeps its own index.
            int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            View popup = popupViews.get(i);
            // Every popup starts hidden; switchMenu shows one at a time.
            popup.setVisibility(GONE);
            // Each popup gets added to this menu's frame, so, as Android requires, it must not
            // already have another parent; the same holds for contentView below.
            popupContainer.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        container.addView(contentView);
        container.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(popupContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Any open menu is forgotten, because its views were just replaced.
        currentTab = -1;
    }

    /** Sets the texts of the tabs, in order. */
    public void setTabText(String... texts) {
        // Texts beyond the tab count are ignored, and fewer texts leave the later tabs unchanged.
        for (int i = 0; i < texts.length && i < tabs.size(); i++) {
            tabs.get(i).setText(texts[i]);
        }
    }

    private void switchMenu(int index) {
        // A second tap on the open tab closes it.
        if (currentTab == index) {
            closeMenu();
            return;
        }
        // The children of popupContainer line up with the tabs list because setDropDownMenu fills
        // both in the same loop.
        for (int i = 0; i < popupContainer.getChildCount(); i++) {
            popupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            tabs.get(i).setTextColor(i == index ? TAB_SELECTED_COLOR : TAB_COLOR);
        }
        currentTab = index;
        popupContainer.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        // Nothing to do when closed, which also keeps -1 from being used as an index below.
        if (currentTab < 0) return;
        tabs.get(currentTab).setTextColor(TAB_COLOR);
        popupContainer.getChildAt(currentTab).setVisibility(GONE);
        popupContainer.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    public boolean isShowing() {
        return currentTab >= 0;
    }
}
