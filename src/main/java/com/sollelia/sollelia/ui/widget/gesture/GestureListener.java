/*
 * Callbacks from PatternLockView on touch-up: onPatternDrawn for every drawing, then, in verify
 * mode only, exactly one of onPatternCorrect or onPatternFailed.
 */
package com.sollelia.sollelia.ui.widget.gesture;

/** What a PatternLockView reports: every finished drawing, and in verify mode whether it matched. */
public abstract class GestureListener {
    public abstract void onPatternDrawn(String pattern);

    public abstract void onPatternCorrect();

    public abstract void onPatternFailed(String pattern);
}
