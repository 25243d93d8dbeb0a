/*
 * Base product holder that the financing tab extends as ProductEntity. Most values are strings,
 * even isCanJoin, lockdays and minAmount. Only leftTime and beginSellingTime are longs, and Label
 * wraps the tag text in its own object.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class Product implements Serializable {
    private String goodsId;
    private String goodsType;
    private String name;
    private Label label;
    private String interest;
    private String lockdays;
    private String minAmount;
    private String status;
    /**
     * Kept as a string; ProductEntity.isIsCanJoin turns it into a boolean that is false unless the
     * text reads "true".
     */
    private String isCanJoin;
    /**
     * Longs default to 0 when absent, so a missing time cannot be told apart from an actual zero.
     */
    private long leftTime;
    private long beginSellingTime;
    private String targetUrl;
    private String applyKey;
    private String issueKey;
    private String autProductType;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getName() {
        return name;
    }

    public Label getLabel() {
        return label;
    }

    public String getInterest() {
        return interest;
    }

    public String getLockdays() {
        return lockdays;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getIsCanJoin() {
        return isCanJoin;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public long getBeginSellingTime() {
        return beginSellingTime;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getApplyKey() {
        return applyKey;
    }

    public String getIssueKey() {
        return issueKey;
    }

    public String getAutProductType() {
        return autProductType;
    }

    /**
     * A separate object rather than a string, so getLabel may be null and must be checked before
     * reading its content.
     */
    public static class Label implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
