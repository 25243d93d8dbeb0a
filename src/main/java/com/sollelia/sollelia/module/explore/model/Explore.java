/*
 * Holds the explore tab's response as plain read-only beans: two banner rows of BannerBean, an
 * icon grid of ListBean, and a goods block whose items reuse ListBean. The classes have no setters
 * or constructors, so fields keep Java defaults (null lists and strings, false flags) unless
 * filled by reflection. Callers must therefore null-check every list. Getters hand back the stored
 * list itself, so a change made by one caller is seen by every other reader.
 */
package com.sollelia.sollelia.module.explore.model;

import java.util.List;

/**
 * Explore tab data from activecenter/findpage.
 */
public class Explore {
    private List<BannerBean> banner;
    /**
     * Uses the same BannerBean shape as banner, so items of both rows carry pic, target and the
     * two gating flags.
     */
    private List<BannerBean> waistBanner;
    private List<ListBean> iconList;
    private ExploreMjgoodsBean mjGoods;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getWaistBanner() {
        return waistBanner;
    }

    public List<ListBean> getIconList() {
        return iconList;
    }

    public ExploreMjgoodsBean getMjGoods() {
        return mjGoods;
    }

    public static class BannerBean {
        private String pic;
        private String targetType;
        private String targetUrl;
        /**
         * Both flags read false when the response omits them.
         */
        private boolean needLogin;
        private boolean needIdcardvalidate;

        public String getPic() {
            return pic;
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

    public static class ListBean {
        private String name;
        private String pic;
        private String description;
        private String content;
        private String targetType;
        private String targetUrl;
        private boolean needLogin;
        private boolean needIdcardvalidate;
        private String imgUrl;
        /**
         * Held as one String even though the name is plural; no splitting or parsing is done here.
         */
        private String goodsIds;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getDescription() {
            return description;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsIds() {
            return goodsIds;
        }
    }

    public static class ExploreMjgoodsBean {
        private String imgUrl;
        private String title;
        private String targetUrl;
        /**
         * Reuses ListBean, so goods carry the same name, picture and target fields as the icon
         * entries.
         */
        private List<ListBean> goodsList;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public List<ListBean> getGoodsList() {
            return goodsList;
        }
    }
}
