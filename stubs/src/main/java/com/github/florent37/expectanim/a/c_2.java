// Stand-in for ExpectAnim's expectation factory, under the short name
// com.github.florent37.expectanim.a.c_2 that the app's code uses. Its one caller (the "mine" page
// header that collapses on scroll) reads these as: a(alpha) alpha; a(sx, sy, gravH, gravV) scale;
// a(view) to the right of view; d() to the top of the parent; g() to the left of the parent;
// f(view) centred vertically on view; h(view) top aligned with view; i() hidden (alpha 0).
package com.github.florent37.expectanim.a;

import android.view.View;

import com.github.florent37.expectanim.core.PositionExpectation;
import com.github.florent37.expectanim.core.PropertyExpectation;

public class c_2 {
    public static PropertyExpectation a(float alpha) {
        return PropertyExpectation.alpha(alpha);
    }

    public static PropertyExpectation a(float scaleX, float scaleY, int gravityHorizontal, int gravityVertical) {
        return PropertyExpectation.scale(scaleX, scaleY, gravityHorizontal, gravityVertical);
    }

    public static PositionExpectation a(View view) {
        return new PositionExpectation(PositionExpectation.Kind.TO_RIGHT_OF, view);
    }

    public static PositionExpectation d() {
        return new PositionExpectation(PositionExpectation.Kind.TOP_OF_PARENT, null);
    }

    public static PositionExpectation g() {
        return new PositionExpectation(PositionExpectation.Kind.LEFT_OF_PARENT, null);
    }

    public static PositionExpectation f(View view) {
        return new PositionExpectation(PositionExpectation.Kind.SAME_CENTER_VERTICAL_AS, view);
    }

    public static PositionExpectation h(View view) {
        return new PositionExpectation(PositionExpectation.Kind.ALIGN_TOP, view);
    }

    public static PropertyExpectation i() {
        return PropertyExpectation.alpha(0f);
    }
}
