/*
 * Lays a mask and one drop-down view over the layout's other children and switches both between
 * visible and gone together. openMenu and closeMenu do nothing until setDropDownLayout has
 * supplied a view; that call creates the mask once, swaps in the new view and leaves it closed.
 * isShowing reads only the drop-down view's visibility.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows a drop-down view over its content, above a dimming mask; a tap on the mask closes it.
 */
public class DropDownLayout extends FrameLayout {

    private View maskView;
    private View dropDownView;

    public DropDownLayout(Context context) {
        this(context, null);
    }

    public DropDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropDownLayout(View view) {
        // The mask is made once and reused, and it is added before the drop-down view, so the view
        // is drawn above it.
        if (maskView == null) {
            maskView = new View(getContext());
            maskView.setBackgroundColor(0x88000000);
            maskView.setOnClickListener(v -> closeMenu());
            addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Only one drop-down view is held at a time; the previous one is removed first.
        if (dropDownView != null) removeView(dropDownView);
        dropDownView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        closeMenu();
    }

    public void openMenu() {
        if (dropDownView == null) return;
        maskView.setVisibility(VISIBLE);
        dropDownView.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        if (dropDownView == null) return;
        maskView.setVisibility(GONE);
        dropDownView.setVisibility(GONE);
    }

    public boolean isShowing() {
        return dropDownView != null && dropDownView.getVisibility() == VISIBLE;
    }
}
