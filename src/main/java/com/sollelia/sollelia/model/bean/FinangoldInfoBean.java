/*
 * Read-only holder for one holding's details: name, current, yesterday's and total income, final
 * amount, interest, end time and status, all as strings.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class FinangoldInfoBean implements Serializable {
    private String name;
    private String currentIncome;
    private String yesterdayIncome;
    private String totalIncome;
    private String finalAmount;
    private String interest;
    private String endTime;
    /**
     * A raw string; its values are neither checked nor mapped here.
     */
    private String status;

    public String getName() {
        return name;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getInterest() {
        return interest;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}
