// Stand-in for ExpectAnim (not served): alpha, scale and visibility expectations.
package com.github.florent37.expectanim.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;

import java.util.List;

public class PropertyExpectation extends AnimExpectation {
    private final Float alpha;
    private final Float scaleX;
    private final Float scaleY;
    private final int gravityHorizontal;
    private final int gravityVertical;

    private PropertyExpectation(Float alpha, Float scaleX, Float scaleY, int gravityHorizontal, int gravityVertical) {
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.gravityHorizontal = gravityHorizontal;
        this.gravityVertical = gravityVertical;
    }

    public static PropertyExpectation alpha(float alpha) {
        return new PropertyExpectation(alpha, null, null, 0, 0);
    }

    public static PropertyExpectation scale(float scaleX, float scaleY, int gravityHorizontal, int gravityVertical) {
        return new PropertyExpectation(null, scaleX, scaleY, gravityHorizontal, gravityVertical);
    }

    @Override
    public void build(View view, ViewState state, ViewStates others, List<Animator> out) {
        if (alpha != null) out.add(ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha));
        if (scaleX != null) {
            float w = state.start.width();
            float h = state.start.height();
            state.pivotX = gravityHorizontal == Gravity.LEFT || gravityHorizontal == Gravity.START ? 0f
                    : gravityHorizontal == Gravity.RIGHT || gravityHorizontal == Gravity.END ? w : w / 2f;
            state.pivotY = gravityVertical == Gravity.TOP ? 0f : gravityVertical == Gravity.BOTTOM ? h : h / 2f;
            view.setPivotX(state.pivotX);
            view.setPivotY(state.pivotY);
            state.scaleX = scaleX;
            state.scaleY = scaleY;
            out.add(ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), scaleX));
            out.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), scaleY));
        }
    }
}
