/*
 * Sets the gesture password in two draws. The first draw is kept in the activity and shown in the
 * small preview. A matching second draw is saved encoded in the user's pattern_password row, the
 * lock is switched on, and the screen closes. A mismatch marks the draw as failed so the user can
 * draw again.
 */
package unnamed;

import android.content.ContentValues;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.SetPatternPasswordActivity;

/**
 * Setting the gesture password: the first pattern is shown small and must be drawn again; when both
 * match it is stored (encoded) for the user and the gesture lock is on.
 */
public class PatternCompleteListener implements com.sollelia.widget.PatternUnlockView.OnCompleteListener {
	private final SetPatternPasswordActivity activity;

	public PatternCompleteListener(SetPatternPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		// entered is the pattern just drawn, and first is the draw kept from last time, or null.
		String entered = SetPatternPasswordActivity.getPatternUnlockView(activity).getSettedPassword();
		String first = SetPatternPasswordActivity.getPattern(activity);
		// A null stored pattern means this is the first draw, so it is kept instead of compared.
		if (first == null) {
			SetPatternPasswordActivity.setPattern(activity, entered);
			// The small preview shows the first pattern, and the reset control becomes visible.
			SetPatternPasswordActivity.getPatternAdapter(activity).setPattern(entered);
			SetPatternPasswordActivity.getResetView(activity).setVisibility(View.VISIBLE);
			ToastUtil.show(activity, "请再次绘制手势密码");
		} else if (first.equals(entered)) {
			// The pattern is stored only through StringUtils.encode, never as drawn. Both flags
			// are written as the string "Y".
			ContentValues values = new ContentValues();
			values.put("pattern_password", StringUtils.encode(entered));
			values.put("isPatternSetted", "Y");
			values.put("isPatternOn", "Y");
			// Only the row whose user_id matches the signed-in user is updated, and no row is
			// inserted here.
			SetPatternPasswordActivity.getDatabase(activity).update("pattern_password", values, "user_id LIKE ?",
					new String[] { SolleLiaApplication.currentUser.getUserId() });
			// The same flags are set in memory, so the rest of the app sees the lock as on without
			// reading the database again.
			SolleLiaApplication.isPatternSetted = true;
			SolleLiaApplication.isPatternOn = true;
			ToastUtil.show(activity, "手势密码设置成功");
			activity.finish();
		} else {
			// On a mismatch the first pattern is kept, so the next draw is compared with it again.
			SetPatternPasswordActivity.getPatternUnlockView(activity).onPasswordFailed();
			ToastUtil.show(activity, "两次绘制的手势不一致，请重新绘制");
		}
	}
}
