/*
 * ShareSDK calls onShare for each target platform before sending; for the system text message
 * platform the title is cleared, and every other platform gets the parameters unchanged.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.system.text.ShortMessage;

import com.sollelia.ui.activity.ShareActivity;

/** A text message carries no title: only the text (with its link) is sent. */
public class ShareScreenContentCustomizer implements ShareContentCustomizeCallback {
	private final ShareActivity activity;

	public ShareScreenContentCustomizer(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if (ShortMessage.NAME.equals(platform.getName())) {
			paramsToShare.setTitle(null);
		}
	}
}
