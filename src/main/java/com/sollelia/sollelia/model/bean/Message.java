/*
 * Read-only holder for one message: id, type, title, full content and a shorter preContent, a url,
 * a title image and a creation time, all strings.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class Message implements Serializable {
    /**
     * A string id, so ids must be compared with equals, not ==.
     */
    private String contentId;
    private String type;
    private String title;
    private String content;
    private String preContent;
    private String url;
    private String titleImage;
    /**
     * Kept as text; no parsing or time zone is applied here.
     */
    private String createTime;

    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPreContent() {
        return preContent;
    }

    public String getUrl() {
        return url;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getCreateTime() {
        return createTime;
    }
}
