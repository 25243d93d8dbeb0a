// Stand-in for the Hyphenate customer-service chat SDK (not served): the agent queue a chat goes to.
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo implements Content {
    public final String queueName;

    public QueueIdentityInfo(String queueName) {
        this.queueName = queueName;
    }
}
