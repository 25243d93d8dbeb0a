/*
 * One grid entry, made of an icon, a title, a type and a url, all strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One entry of the module grid on the entrusted-plan tab.
 */
public class ModulesBean {
    private String icon;
    private String title;
    /**
     * The type is a free string, and no value is checked here.
     */
    private String type;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
