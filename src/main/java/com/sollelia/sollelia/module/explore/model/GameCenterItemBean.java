/*
 * Read-only bean for one game-centre entry, shaped like Explore.ListBean without imgUrl and
 * goodsIds: name, text, picture, target and the two gating flags.
 */
package com.sollelia.sollelia.module.explore.model;

/**
 * A game of the game centre; content is the bubble count.
 */
public class GameCenterItemBean {
    private String name;
    private String description;
    private String pic;
    /**
     * Kept as a String, so any numeric use needs parsing and a null check first.
     */
    private String content;
    private String targetType;
    private String targetUrl;
    private boolean needLogin;
    private boolean needIdcardvalidate;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isNeedIdcardvalidate() {
        return needIdcardvalidate;
    }
}
