// Stand-in for ExpectAnim's custom expectation, under the short name
// com.github.florent37.expectanim.a.c.a that the app's code extends: a(view) returns the animator
// (or null for none).
package com.github.florent37.expectanim.a.c;

import android.animation.Animator;
import android.view.View;

import com.github.florent37.expectanim.core.AnimExpectation;
import com.github.florent37.expectanim.core.ViewState;
import com.github.florent37.expectanim.core.ViewStates;

import java.util.List;

public abstract class a extends AnimExpectation {
    public abstract Animator a(View view);

    @Override
    public void build(View view, ViewState state, ViewStates others, List<Animator> out) {
        Animator animator = a(view);
        if (animator != null) out.add(animator);
    }
}
