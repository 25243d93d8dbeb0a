// Stand-in for ExpectAnim (not served): the end states of the views worked out so far.
package com.github.florent37.expectanim.core;

import android.graphics.RectF;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ViewStates {
    private final Map<View, ViewState> states = new HashMap<>();

    public ViewState of(View view) {
        ViewState s = states.get(view);
        if (s == null) {
            s = new ViewState(view);
            states.put(view, s);
        }
        return s;
    }

    public RectF endOf(View view) {
        return of(view).end();
    }
}
