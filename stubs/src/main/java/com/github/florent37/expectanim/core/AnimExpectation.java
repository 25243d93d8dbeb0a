// Stand-in for ExpectAnim (com.github.florent37.expectanim), not served by any registry: one
// expected end state of a view. ExpectAnim asks each expectation, in order, for the animators
// that take the view from its state at the first setPercent to that end state.
package com.github.florent37.expectanim.core;

import android.animation.Animator;
import android.view.View;

import java.util.List;

public abstract class AnimExpectation {
    /** Adds the animators for view; state holds the view's current end-state so far. */
    public abstract void build(View view, ViewState state, ViewStates others, List<Animator> out);
}
