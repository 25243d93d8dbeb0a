/*
 * Adds nothing to MiPushCommandMessage; the constructor passes the command, arguments, result code
 * and reason straight through.
 */
package unnamed;

import java.util.List;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

/** The app's name for the result of a push command. */
public class PushCommandMessage extends MiPushCommandMessage {

	public PushCommandMessage(String command, List<String> arguments, long resultCode, String reason) {
		super(command, arguments, resultCode, reason);
	}
}
