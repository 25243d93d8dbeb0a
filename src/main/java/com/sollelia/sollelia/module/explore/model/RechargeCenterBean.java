/*
 * Read-only bean for the recharge centre: the user's point balance, the goods list with point
 * prices, an explanation block, the phone number and its info text, and the default and video card
 * choices. Every nested class is a plain holder with getters only, so absent fields come back
 * null, or 0 for ints.
 */
package com.sollelia.sollelia.module.explore.model;

import java.util.List;

/**
 * Goods of one recharge type (life/shop/detail) and the user's points.
 */
public class RechargeCenterBean {
    /**
     * An int, like MemberListBean.point, so balance and price compare without parsing; it is 0
     * when absent.
     */
    private int userMemberPoint;
    private List<MemberListBean> memberList;
    private RechargeExplainBean rechargeExplain;
    private String mobile;
    private String mobileInfo;
    private DefaultSelectBean defaultSelect;
    private List<VideoInfoBean> videoInfo;

    public int getUserMemberPoint() {
        return userMemberPoint;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public RechargeExplainBean getRechargeExplain() {
        return rechargeExplain;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public DefaultSelectBean getDefaultSelect() {
        return defaultSelect;
    }

    public List<VideoInfoBean> getVideoInfo() {
        return videoInfo;
    }

    public static class MemberListBean {
        private String id;
        private String name;
        /**
         * Point cost as an int; it defaults to 0 when the item omits it.
         */
        private int point;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPoint() {
            return point;
        }
    }

    public static class RechargeExplainBean {
        private String title;
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class DefaultSelectBean {
        private String cardTitle;
        private String cardTips;

        public String getCardTitle() {
            return cardTitle;
        }

        public String getCardTips() {
            return cardTips;
        }
    }

    /**
     * Shares cardTitle with DefaultSelectBean and adds cardType. The two are separate classes, so
     * neither can stand in for the other.
     */
    public static class VideoInfoBean {
        private String cardTitle;
        private String cardType;

        public String getCardTitle() {
            return cardTitle;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
