/*
 * Forwards the push library's log lines to NoteUtil.log under a tag that starts as the app's
 * package name and changes only when setTag is called.
 */
package unnamed;

import android.content.Context;

import com.sollelia.util.NoteUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Takes the push client's log lines and writes them to the app's log. */
public class PushClientListener implements LoggerInterface {
	private String tag;

	public PushClientListener(Context context) {
		this.tag = context.getPackageName();
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void log(String content) {
		NoteUtil.log(tag, content);
	}

	@Override
	public void log(String content, Throwable t) {
		// The throwable is appended by its toString, so its class and message are logged but not
		// its stack trace.
		NoteUtil.log(tag, content + " " + t);
	}
}
