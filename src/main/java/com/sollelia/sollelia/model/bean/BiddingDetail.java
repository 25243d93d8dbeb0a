package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * Holds one bidding product's detail in typed fields. Ids and days are ints, the two times are
 * longs, buy and view status are booleans, and amounts, rates and text are Strings. Only progress,
 * interest, name and transferFeeDesc have setters. Every other field is read-only here and keeps
 * its default (0, false or null) unless it is filled without a setter, for example by reflection.
 */
public class BiddingDetail extends Base {
    private String progress;
    private int  goodsId;
    private String creditLevel;
    /**
     * beginSellingTime and leftTime are plain longs with no unit conversion here; callers must
     * apply the unit the source uses.
     */
    private long   beginSellingTime;
    private int    biddingId;
    private boolean canBuy;
    private int    biddingDays;
    private long   leftTime;
    private String minJoinAmount;
    private boolean calViewStatus;
    private String leaveAmount;
    private String biddingStatus;
    private String payInterestRemark;
    private String interest;
    private String name;
    private String issueAmount;
    /**
     * getLableList returns the stored list itself, so callers can change this object's list
     * through it; it is null if never filled.
     */
    private List<String>lableList;  //标签信息列表
    private String biddingInfoUrl;
    private String joinMultiple;    //递增金额
    private String maxJoinAmount;   //可投金额
    private String goodsType;       //产品type 列表信息
    private String transferFeeDesc;//转让费用说明

    public String getTransferFeeDesc() {
        return transferFeeDesc;
    }

    public void setTransferFeeDesc(String transferFeeDesc) {
        this.transferFeeDesc = transferFeeDesc;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setName( String name) {
        this.name = name;
    }

    public String getProgress() {
        return progress;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public long getBeginSellingTime() {
        return beginSellingTime;
    }

    public int getBiddingId() {
        return biddingId;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public int getBiddingDays() {
        return biddingDays;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public String getMinJoinAmount() {
        return minJoinAmount;
    }

    public boolean isCalViewStatus() {
        return calViewStatus;
    }

    public String getLeaveAmount() {
        return leaveAmount;
    }

    public String getBiddingStatus() {
        return biddingStatus;
    }

    public String getPayInterestRemark() {
        return payInterestRemark;
    }

    public String getInterest() {
        return interest;
    }

    public String getName() {
        return name;
    }

    public String getIssueAmount() {
        return issueAmount;
    }

    public String getBiddingInfoUrl() {
        return biddingInfoUrl;
    }

    public String getJoinMultiple() {
        return joinMultiple;
    }

    public String getMaxJoinAmount() {
        return maxJoinAmount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public List<String> getLableList() {
        return lableList;
    }
}
