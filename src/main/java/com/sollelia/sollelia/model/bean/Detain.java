/*
 * Read-only holder with no setters: a double threshold amount and three strings describing the
 * target to show.
 */
package com.sollelia.sollelia.model.bean;

/** The server's retention offer for a withdrawal: from amount on, the user is asked to stay and shown target. */
public class Detain {
    private double amount;
    private String targetType;
    private String target;
    private String targetTitle;

    public double getAmount() {
        return amount;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetTitle() {
        return targetTitle;
    }
}
