/*
 * Read-only bean for one points-divide round. All four fields are Strings, so amounts need parsing
 * before any arithmetic, and status is matched by its text.
 */
package com.sollelia.sollelia.module.explore.model;

/**
 * One round of the points divide the user took part in; status FINISHED or IN_PROGRESS.
 */
public class IntegralRecordBean {
    private String frequency;
    private String totalPoint;
    private String myPointDiveded;
    private String status;

    public String getFrequency() {
        return frequency;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public String getMyPointDiveded() {
        return myPointDiveded;
    }

    public String getStatus() {
        return status;
    }
}
