// Stand-in for ExpectAnim's ViewExpectation (not served): the expectations of one view.
package com.github.florent37.expectanim;

import android.view.View;

import com.github.florent37.expectanim.core.AnimExpectation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewExpectation {
    final ExpectAnim expectAnim;
    final View view;
    final List<AnimExpectation> expectations = new ArrayList<>();

    ViewExpectation(ExpectAnim expectAnim, View view) {
        this.expectAnim = expectAnim;
        this.view = view;
    }

    public ViewExpectation toBe(AnimExpectation... animExpectations) {
        expectations.addAll(Arrays.asList(animExpectations));
        return this;
    }

    public ViewExpectation expect(View view) {
        return expectAnim.expect(view);
    }

    public ExpectAnim toAnimation() {
        return expectAnim;
    }
}
