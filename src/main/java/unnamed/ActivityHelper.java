/*
 * Stores the share text, title and link in fields, and opens the system chooser for a plain-text
 * ACTION_SEND built from them. All set-up methods store through setShareContent and return the
 * Umeng service object. All share methods open the chooser, so the content must be set before
 * sharing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Sharing from a screen: keeps the text, title and link to share and hands them to the phone's share sheet
 * (the Umeng share service itself is not rebuilt; its controller is still made for the screens that keep it).
 */
public class ActivityHelper {
	private final Activity activity;
	private String content;
	private String title;
	private String url;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	public UMSocialService setShareContent(String content, String title, String url) {
		this.content = content;
		this.title = title;
		this.url = url;
		// The returned service is only handed back; the stored fields alone feed openShare.
		return UMServiceFactory.getUMSocialService("com.umeng.share");
	}

	public UMSocialService createShareController(String content, String title, String url) {
		return setShareContent(content, title, url);
	}

	public UMSocialService initShareController(String content, String title, String url) {
		return setShareContent(content, title, url);
	}

	/**
	 * share with arguments only stores the content; nothing opens until openShare, share() or
	 * showShareDialog is called.
	 */
	public void share(String content, String title, String url) {
		setShareContent(content, title, url);
	}

	public void openShare() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// The link is appended after one space. Null parts are left out, so a link with no content
		// gives text that starts with a space.
		send.putExtra(Intent.EXTRA_TEXT, (content == null ? "" : content) + (url == null ? "" : " " + url));
		activity.startActivity(Intent.createChooser(send, title));
	}

	public void share() {
		openShare();
	}

	public void showShareDialog() {
		openShare();
	}
}
