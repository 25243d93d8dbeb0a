/*
 * Reads the trimmed name and ID number from the real-name screen. An ID number that
 * StringUtils.isIdCard rejects stops here with a toast; otherwise both values go to authIdCardDo
 * under the same tag.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RealNameAouthActivity;

/** The real-name check: a name and an 18-character ID card number go to the server. */
public class ConfirmListener implements View.OnClickListener {
	private final RealNameAouthActivity activity;

	public ConfirmListener(RealNameAouthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the ID number is validated, so an empty name still reaches the server.
		String name = activity.real_name.getText().toString().trim();
		String idCard = activity.id_card.getText().toString().trim();
		if (!StringUtils.isIdCard(idCard)) {
			ToastUtil.show(activity, "请输入正确的身份证号码");
			return;
		}
		HttpRequest.authIdCard(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "authIdCardDo", name,
				idCard, "authIdCardDo");
	}
}
