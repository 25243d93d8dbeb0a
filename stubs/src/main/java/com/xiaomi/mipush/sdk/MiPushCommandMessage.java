// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushCommandMessage), not served by any
// registry: the result of a push command ("register", "set-alias", ...); result code 0 is success.
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode, String reason) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    /** Why the command failed. */
    public String getReason() {
        return reason;
    }
}
