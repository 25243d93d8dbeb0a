/*
 * Receives JPush's result for an alias-and-tags request and writes alias, tags and result code to
 * the log under the push tag; nothing is retried here.
 */
package unnamed;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

import com.sollelia.util.NoteUtil;
import com.sollelia.ui.activity.LoginActivity;

/** Hears whether push took the user's alias and tags; the outcome is logged. */
public class LoginAliasCallback implements TagAliasCallback {
	private final LoginActivity owner;

	public LoginAliasCallback(LoginActivity owner) {
		this.owner = owner;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		NoteUtil.log("push", "alias " + alias + " tags " + tags + " result " + code);
	}
}
