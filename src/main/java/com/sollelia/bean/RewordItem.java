/*
 * Holds one reward entry with description, recommendType, ffInfo and rewardsTitle strings.
 */
package com.sollelia.bean;

public class RewordItem {
    /**
     * The fields are public as well as having accessors, so code can write them directly. The
     * setters do nothing beyond assignment, so both routes give the same result.
     */
    public String description;
    public String recommendType;
    public String ffInfo;
    public String rewardsTitle;

    public String getRewardsTitle() {
        return rewardsTitle;
    }

    public void setRewardsTitle(String rewardsTitle) {
        this.rewardsTitle = rewardsTitle;
    }

    public String getFfInfo() {
        return ffInfo;
    }

    public void setFfInfo(String ffInfo) {
        this.ffInfo = ffInfo;

    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }
}
