/*
 * Only onAnimationEnd is overridden: when the fade ends, the view turns GONE, so it takes no space
 * or touches. A cancelled animation also reaches onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sollelia.ui.activity.MainActivity;

/** Hides the view that faded out on the home header. */
public class AlphaAnimListener extends AnimatorListenerAdapter {
	private final MainActivity activity;
	private final View view;

	public AlphaAnimListener(MainActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}
}
