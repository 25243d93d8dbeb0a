// Stand-in for ExpectAnim (com.github.florent37.expectanim.ExpectAnim), not served by any
// registry: views are told what to become (toBe); setPercent(p) puts every view p of the way from
// its state at the first setPercent to that end state. Later views may depend on the end places
// of earlier ones.
package com.github.florent37.expectanim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.github.florent37.expectanim.core.AnimExpectation;
import com.github.florent37.expectanim.core.ViewState;
import com.github.florent37.expectanim.core.ViewStates;

import java.util.ArrayList;
import java.util.List;

public class ExpectAnim {
    private final List<ViewExpectation> viewExpectations = new ArrayList<>();
    private List<Animator> animators;

    public ViewExpectation expect(View view) {
        ViewExpectation expectation = new ViewExpectation(this, view);
        viewExpectations.add(expectation);
        animators = null;
        return expectation;
    }

    public ExpectAnim toAnimation() {
        return this;
    }

    private void build() {
        animators = new ArrayList<>();
        ViewStates states = new ViewStates();
        for (ViewExpectation ve : viewExpectations) {
            ViewState state = states.of(ve.view);
            for (AnimExpectation e : ve.expectations) e.build(ve.view, state, states, animators);
        }
    }

    public void setPercent(float percent) {
        if (animators == null) build();
        float p = Math.max(0f, Math.min(1f, percent));
        for (Animator animator : animators) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setCurrentFraction(p);
            } else if (animator instanceof AnimatorSet) {
                AnimatorSet set = (AnimatorSet) animator;
                long total = set.getTotalDuration();
                if (total > 0) set.setCurrentPlayTime((long) (p * total));
            }
        }
    }
}
