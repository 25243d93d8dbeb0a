/*
 * Holds one home-page product group entry: logo, id, title, description, rate text, rate note and
 * jump target. The only constructor takes all seven values, so each instance starts fully
 * assigned, and the setters can change any field afterwards.
 */
package com.sollelia.sollelia.model.bean;

/**
 * @表名 HomePageGroupBean
 */

public class HomePageGroupBean {
    private String logo;//图标
    private int groupId;
    private String title;//产品名称
    private String desc;//产品描述
    /**
     * The rate is kept as display text rather than a number, so any formatting it carries passes
     * through unchanged.
     */
    private String interest;//收益率
    private String rateDesc;//收益标注
    private String targetUrl;//跳转

    /**
     * Stores the arguments in declaration order without checks, and null arguments are kept as
     * null.
     */
    public HomePageGroupBean(String logo, int groupId, String title, String desc, String interest, String rateDesc, String targetUrl) {
        this.logo = logo;
        this.groupId = groupId;
        this.title = title;
        this.desc = desc;
        this.interest = interest;
        this.rateDesc = rateDesc;
        this.targetUrl = targetUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getLogo() {
        return logo;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getInterest() {
        return interest;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
