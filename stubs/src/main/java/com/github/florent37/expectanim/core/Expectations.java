// Stand-in for ExpectAnim's core.Expectations (not served): the expectation factory.
package com.github.florent37.expectanim.core;

public class Expectations {
    public static PropertyExpectation alpha(float alpha) {
        return PropertyExpectation.alpha(alpha);
    }
}
