// Stand-in for ExpectAnim (not served): where a view will end up, in window coordinates,
// while its expectations are worked out.
package com.github.florent37.expectanim.core;

import android.graphics.RectF;
import android.view.View;

public class ViewState {
    /** Untransformed bounds at the start. */
    public final RectF start = new RectF();
    public float translationX;
    public float translationY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float pivotX;
    public float pivotY;

    public ViewState(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        float left = loc[0] - view.getTranslationX();
        float top = loc[1] - view.getTranslationY();
        start.set(left, top, left + view.getWidth(), top + view.getHeight());
        translationX = view.getTranslationX();
        translationY = view.getTranslationY();
        scaleX = view.getScaleX();
        scaleY = view.getScaleY();
        pivotX = view.getPivotX();
        pivotY = view.getPivotY();
    }

    /** The end bounds: translated and scaled around the pivot. */
    public RectF end() {
        float px = start.left + pivotX;
        float py = start.top + pivotY;
        return new RectF(
                px + (start.left - px) * scaleX + translationX,
                py + (start.top - py) * scaleY + translationY,
                px + (start.right - px) * scaleX + translationX,
                py + (start.bottom - py) * scaleY + translationY);
    }
}
