/*
 * One menu entry of the mine tab, filled from the server along with its module type, content, URL
 * and ID-card requirement. groupFirst and groupLast are the only writable fields. Callers set them
 * on the first and last entries of a group so the row can be drawn as a group edge.
 */
package com.sollelia.sollelia.module.user.model;

/** An entry of the mine tab's menu groups (myup/index tradeGroup, fundsGroup, featuresGroup). */
public class MineGroupBean {
    private String title;
    private String moduleType;
    private String content;
    private String url;
    /**
     * When this flag is true, callers should run ID-card verification before opening the entry.
     */
    private boolean needIdcardValidate;
    private boolean groupFirst;
    private boolean groupLast;

    public String getTitle() {
        return title;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedIdcardValidate() {
        return needIdcardValidate;
    }

    public boolean isGroupFirst() {
        return groupFirst;
    }

    public void setGroupFirst(boolean groupFirst) {
        this.groupFirst = groupFirst;
    }

    public boolean isGroupLast() {
        return groupLast;
    }

    public void setGroupLast(boolean groupLast) {
        this.groupLast = groupLast;
    }
}
