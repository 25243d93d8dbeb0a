/*
 * Describes one home shortcut: its id, icon name, icon, type, target URL, and whether it needs a
 * login or an ID-card check first. Each field has a getter and setter.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * One home shortcut.
 */
public class InCommonUseItemBean {
    private String moduleId;
    private String iconName;
    private String icon;
    private String type;
    /**
     * type and url are plain strings, and nothing here checks them or ties one to the other.
     */
    private String url;
    /**
     * Both flags default to false, so a shortcut with no value set needs neither check.
     */
    private boolean needLogin;
    private boolean needIdcardvalidate;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedIdcardvalidate() {
        return needIdcardvalidate;
    }

    public void setNeedIdcardvalidate(boolean needIdcardvalidate) {
        this.needIdcardvalidate = needIdcardvalidate;
    }
}
