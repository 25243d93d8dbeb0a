// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.model.ContentFactory), not served.
package com.hyphenate.helpdesk.model;

public final class ContentFactory {
    private ContentFactory() {
    }

    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }

    public static QueueIdentityInfo createQueueIdentityInfo(String queueName) {
        return new QueueIdentityInfo(queueName);
    }

    public static RobotMenuIdInfo createRobotMenuIdInfo(RobotMenuIdInfo info) {
        return info != null ? info : new RobotMenuIdInfo();
    }

    public static ControlMessage createEvaluationResponse(EvaluationInfo evaluation, String summary, int level,
                                                          int degreeId, String tags) {
        return new ControlMessage(evaluation, summary, level, degreeId, tags);
    }
}
