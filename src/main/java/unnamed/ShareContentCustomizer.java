/*
 * ShareSDK calls onShare for each target platform before sending; for the system text message
 * platform the title is cleared, and every other platform gets the parameters unchanged.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.system.text.ShortMessage;

import com.sollelia.ui.activity.CouponNewActivity;

/** A text message carries no title: only the text (with its link) is sent. */
public class ShareContentCustomizer implements ShareContentCustomizeCallback {
	private final CouponNewActivity activity;

	public ShareContentCustomizer(CouponNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if (ShortMessage.NAME.equals(platform.getName())) {
			paramsToShare.setTitle(null);
		}
	}
}
