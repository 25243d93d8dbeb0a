// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.model.ControlMessage), not served: an
// evaluation answer.
package com.hyphenate.helpdesk.model;

public class ControlMessage implements Content {
    public final EvaluationInfo evaluation;
    public final String summary;
    public final int level;
    public final int degreeId;
    public final String tags;

    ControlMessage(EvaluationInfo evaluation, String summary, int level, int degreeId, String tags) {
        this.evaluation = evaluation;
        this.summary = summary;
        this.level = level;
        this.degreeId = degreeId;
        this.tags = tags;
    }
}
