/*
 * Static helpers that make a bank icon view visible and let BitmapUtil choose its image by bank
 * name and logo URL; loadIcon and loadBankIcon make exactly the same call as load.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.util.BitmapUtil;

/** The screens' name for {@link BitmapUtil}'s bank icons and sizes. */
public class BankIconLoader {

	public static void load(Context context, String bankName, String logoUrl, NetworkImageView view) {
		// The view is shown before the image is picked, so a view hidden earlier reappears
		// whatever BitmapUtil then does.
		view.setVisibility(View.VISIBLE);
		BitmapUtil.pickImageResourceByName(context, bankName, logoUrl, view);
	}

	public static void loadIcon(Context context, String bankName, String logoUrl, NetworkImageView view) {
		load(context, bankName, logoUrl, view);
	}

	public static void loadBankIcon(Context context, String bankName, String logoUrl, NetworkImageView view) {
		load(context, bankName, logoUrl, view);
	}

	public static int dpToPx(Context context, float dp) {
		return BitmapUtil.dip2px(context, dp);
	}
}
