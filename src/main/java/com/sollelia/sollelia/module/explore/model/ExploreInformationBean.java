/*
 * Read-only bean for one news row: title, icon, source and createTime as display strings, a url to
 * open, and loginFlag, which stays false when absent.
 */
package com.sollelia.sollelia.module.explore.model;

/**
 * A news row of the explore tab.
 */
public class ExploreInformationBean {
    private String title;
    private String icon;
    private String createTime;
    private String source;
    private String url;
    private boolean loginFlag;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }
}
