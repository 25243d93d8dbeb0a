/*
 * Receives each pull offset from HomeListView; the float division keeps odd offsets exact, so a
 * 101 px pull moves the picture 50.5 px.
 */
package unnamed;

import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.widget.HomeListView;

/** While the home list is pulled down, the recommended plan's picture follows at half the distance. */
public class ChangeViewListener implements HomeListView.ChangeViewListener {
	private final MainActivity activity;

	public ChangeViewListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChangeView(int offset) {
		activity.iv_picture.setTranslationY(offset / 2f);
	}
}
