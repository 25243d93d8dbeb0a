/*
 * Holds share content: title, text, icon and url for the shared item, a separate recommendurl, and
 * the title and text shown after sharing succeeds.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class Share implements Serializable {
    private String title;
    private String content;
    private String icon;
    private String url;
    private String recommendurl;
    private String successTitle;
    /**
     * The getter keeps the field's spelling, getSuccessConent, so callers must use that name.
     */
    private String successConent;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getRecommendurl() {
        return recommendurl;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public String getSuccessConent() {
        return successConent;
    }
}
