package unnamed;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;

/** A bank's logo in a card row: the logo's address when the server gives one, else the default picture. */
public class BankIconLoader {

	public static void load(Context context, String bankName, String logoUrl, NetworkImageView view) {
		view.setVisibility(View.VISIBLE);
		view.setDefaultImageResId(com.sollelia.sollelia.R.drawable.portrait_default);
		view.setImageUrl(StringUtils.isEmpty(logoUrl) ? null : StringUtils.getImageUrl(logoUrl),
				ImageLoader2.getInstance(context).getImageLoader());
	}

	public static void loadIcon(Context context, String bankName, String logoUrl, NetworkImageView view) {
		load(context, bankName, logoUrl, view);
	}

	public static void loadBankIcon(Context context, String bankName, String logoUrl, NetworkImageView view) {
		load(context, bankName, logoUrl, view);
	}

	public static int dpToPx(Context context, float dp) {
		return EditTextUtil.dip2px(context, dp);
	}
}
