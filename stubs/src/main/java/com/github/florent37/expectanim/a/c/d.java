// Stand-in for ExpectAnim's background-alpha expectation, under the short name
// com.github.florent37.expectanim.a.c.d that the app's code uses: the view's background goes to
// the given alpha (0..1).
package com.github.florent37.expectanim.a.c;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

public class d extends a {
    private final float alpha;

    public d(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator a(View view) {
        final Drawable background = view.getBackground();
        if (background == null) return null;
        ValueAnimator animator = ValueAnimator.ofFloat(background.getAlpha() / 255f, alpha);
        animator.addUpdateListener(anim -> background.setAlpha((int) ((float) anim.getAnimatedValue() * 255)));
        return animator;
    }
}
