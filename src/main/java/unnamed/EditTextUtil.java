/*
 * Groups stateless static helpers that the screens call directly. Each one reads what it needs
 * from the Context or argument it is given, and lookups that can fail return a fallback value
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.util.NoteUtil;

/** Helpers the screens share: empty fields, sizes in pixels, the screen, the package and the device. */
public class EditTextUtil {

	public static boolean isEmpty(EditText editText) {
		// A null field counts as empty, and so does text made only of spaces, because it is
		// trimmed first.
		return editText == null || TextUtils.isEmpty(editText.getText().toString().trim());
	}

	/** Characters a password may not hold: anything but letters and digits. */
	public static boolean isSpecialChar(String text) {
		// null returns false, and an empty string matches the pattern so it also returns false.
		// "abc1" gives false and "ab_1" gives true.
		return text != null && !text.matches("[A-Za-z0-9]*");
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 11 dp at density 1.5 is
		// 16.5, which becomes 17.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A text size in sp as pixels. */
	public static int convertTextSize(Context context, float sp) {
		// Uses scaledDensity so the user's font-size setting is included, and rounds the same way
		// as dip2px.
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// When the lookup fails, a blank info with an empty versionName is returned, so
			// getVersionCode gives 0 instead of throwing.
			PackageInfo info = new PackageInfo();
			info.versionName = "";
			return info;
		}
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	public static String getMetaData(Context context, String key, String defaultValue) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A key that is absent or mapped to null, or a package that cannot be read, yields
			// defaultValue. Any other value is turned into text with String.valueOf.
			if (info.metaData != null && info.metaData.get(key) != null) {
				return String.valueOf(info.metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return defaultValue;
	}

	/** The device's id: the Android id (the phone's IMEI is not readable by apps). */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getImei(Context context) {
		return getDeviceId(context);
	}

	/** 13800000001 -> 138****0001 */
	public static String formatPhoneNumber(String phone) {
		// A null number or one shorter than 11 characters comes back unchanged. Longer ones keep
		// the first three and last four characters, with the middle masked.
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/** The title keeps one line and scrolls when it is too long. */
	public static void setupTextView(TextView textView) {
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee without end; the text only scrolls while the view is selected or
		// focused.
		textView.setMarqueeRepeatLimit(-1);
	}

	public static void showMessage(Context context, String message) {
		NoteUtil.showSpecToast(context, message);
	}

	public static void showToast(Context context, String message) {
		NoteUtil.showSpecToast(context, message);
	}
}
