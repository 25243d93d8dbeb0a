/*
 * Picks the screen for a home menu item by its menu type, compared case-insensitively. SIGN and
 * SHAKE map to native activities, and anything else loads the item's url in WebViewActivity as a
 * landing page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.MenuHome;
import com.sollelia.ui.activity.LoginActivity;
import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.ShakeActivity;
import com.sollelia.ui.activity.SignActivity;
import com.sollelia.ui.activity.WebViewActivity;

/** A function on the home screen: daily sign-in and shake need a signed-in user; others open their page. */
public class MenuClickListener implements View.OnClickListener {
	private final MainActivity activity;
	private final MenuHome menuHome;

	public MenuClickListener(MainActivity activity, MenuHome menuHome) {
		this.activity = activity;
		this.menuHome = menuHome;
	}

	@Override
	public void onClick(View v) {
		Class<?> target;
		if ("SIGN".equalsIgnoreCase(menuHome.getMenuType())) {
			target = SignActivity.class;
		} else if ("SHAKE".equalsIgnoreCase(menuHome.getMenuType())) {
			target = ShakeActivity.class;
		} else {
			// Other types, including a null type, go to the web view without any sign-in check.
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra(WebViewActivity.TYPE, WebViewActivity.LANDING_PAGE);
			intent.putExtra("url", menuHome.getMenuUrl());
			activity.startActivity(intent);
			return;
		}
		// When isPatternLoaded is false, SIGN or SHAKE is redirected to LoginActivity. The flag is
		// read on each click, so a later change to it takes effect on the next tap.
		if (!SolleLiaApplication.isPatternLoaded) {
			target = LoginActivity.class;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
