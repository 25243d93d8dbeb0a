/*
 * Carries what a share uses: title, text, page URL, a separate recommend URL, icon and a recommend
 * flag, each with a getter and setter.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * What a share of a page carries.
 */
public class Share {
    private String title;
    private String content;
    private String url;
    private String recommendurl;
    private String icon;
    /**
     * Defaults to false. Nothing here links it to recommendurl, so callers decide which URL
     * applies.
     */
    private boolean recommend;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecommendurl() {
        return recommendurl;
    }

    public void setRecommendurl(String recommendurl) {
        this.recommendurl = recommendurl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
