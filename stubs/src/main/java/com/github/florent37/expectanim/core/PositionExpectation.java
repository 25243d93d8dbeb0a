// Stand-in for ExpectAnim (not served): moves a view against its parent or another view's end
// place, with a margin in dp set by b(margin), the short name the app's code uses.
package com.github.florent37.expectanim.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

public class PositionExpectation extends AnimExpectation {
    public enum Kind {TOP_OF_PARENT, LEFT_OF_PARENT, TO_RIGHT_OF, SAME_CENTER_VERTICAL_AS, ALIGN_TOP}

    private final Kind kind;
    private final View other;
    private float marginDp;

    public PositionExpectation(Kind kind, View other) {
        this.kind = kind;
        this.other = other;
    }

    /** Margin in dp. */
    public PositionExpectation b(float marginDp) {
        this.marginDp = marginDp;
        return this;
    }

    @Override
    public void build(View view, ViewState state, ViewStates others, List<Animator> out) {
        float margin = marginDp * view.getResources().getDisplayMetrics().density;
        RectF end = state.end();
        float dx = 0f;
        float dy = 0f;
        switch (kind) {
            case TOP_OF_PARENT:
            case LEFT_OF_PARENT: {
                if (!(view.getParent() instanceof View)) return;
                int[] loc = new int[2];
                ((View) view.getParent()).getLocationInWindow(loc);
                if (kind == Kind.TOP_OF_PARENT) dy = loc[1] + margin - end.top;
                else dx = loc[0] + margin - end.left;
                break;
            }
            case TO_RIGHT_OF:
                dx = others.endOf(other).right + margin - end.left;
                break;
            case SAME_CENTER_VERTICAL_AS:
                dy = others.endOf(other).centerY() + margin - end.centerY();
                break;
            case ALIGN_TOP:
                dy = others.endOf(other).top + margin - end.top;
                break;
            default:
                break;
        }
        if (dx != 0f) {
            out.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), state.translationX + dx));
            state.translationX += dx;
        }
        if (dy != 0f) {
            out.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), state.translationY + dy));
            state.translationY += dy;
        }
    }
}
