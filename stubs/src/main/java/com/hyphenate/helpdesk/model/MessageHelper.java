// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.model.MessageHelper), not served: reads
// the agent, evaluation request or robot menu a message carries, or null.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public final class MessageHelper {
    private MessageHelper() {
    }

    private static <T> T find(Message message, Class<T> type) {
        if (message == null) return null;
        for (Content c : message.getContents()) {
            if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    public static AgentInfo getAgentInfo(Message message) {
        return find(message, AgentInfo.class);
    }

    public static EvaluationInfo getEvalRequest(Message message) {
        return find(message, EvaluationInfo.class);
    }

    public static RobotMenuInfo getRobotMenu(Message message) {
        return find(message, RobotMenuInfo.class);
    }
}
