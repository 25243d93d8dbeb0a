/*
 * Finishes the product introduction activity it was built with; the clicked view is ignored, so
 * one instance can serve any view.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ProductIntroduction;

/** The title bar's back button: closes the screen. */
public class IntroductionBackListener implements View.OnClickListener {
	private final ProductIntroduction activity;

	public IntroductionBackListener(ProductIntroduction activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
