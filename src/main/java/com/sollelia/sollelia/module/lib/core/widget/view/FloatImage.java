/*
 * Slides itself out by half its width and back in with ViewPropertyAnimator, fading to half
 * opacity on the way out.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating entry image at the screen edge: it slides half out of sight while the list scrolls
 * (hideFloat) and back in afterwards (showFloat).
 */
public class FloatImage extends AppCompatImageView {

    public FloatImage(Context context) {
        super(context);
    }

    public FloatImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideFloat() {
        // Translates by half the current width over 200 ms; a new hide or show replaces a running
        // one, since both use the view's single animator.
        animate().translationX(getWidth() / 2f).alpha(0.5f).setDuration(200).start();
    }

    public void showFloat() {
        animate().translationX(0).alpha(1f).setDuration(200).start();
    }

    public void reset() {
        // Cancels first so that a running slide cannot overwrite the values set directly here.
        animate().cancel();
        setTranslationX(0);
        setAlpha(1f);
    }
}
