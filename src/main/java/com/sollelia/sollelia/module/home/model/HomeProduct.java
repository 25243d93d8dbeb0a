/*
 * Plain read-only beans for the home response. The top class holds product groups, banners,
 * popups, tab modules and counters, and the nested static classes give each part its shape.
 * Nothing has setters or constructors, so absent keys leave lists and strings null, ints 0 and
 * booleans false, and callers must check for these. PlatformInformationBean only groups the link
 * and figure types that OpenWindowBean and DisclosureDataBean reuse. Getters return stored lists
 * directly, so a caller that edits one changes it for every reader.
 */
package com.sollelia.sollelia.module.home.model;

import com.sollelia.sollelia.module.lib.core.model.InCommonUseBean;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import java.util.List;

/**
 * Home page data from homepage/product: feed groups by user status, banners, popups, tab modules and disclosure grids.
 */
public class HomeProduct {
    private String userStatus;
    /**
     * Each group carries its own item list, name, description and more flag, so the feed is a list
     * of titled sections.
     */
    private List<DefaultProductsBean> defaultProducts;
    private List<ProductItemBean> userInterestProduct;
    /**
     * False when absent, independent of whether userInterestProduct holds any items.
     */
    private boolean showInterestProduct;
    private FloatInfoBean floatInfo;
    private List<ModulesBean> modules;
    private ScreenAdvBean screenAdv;
    /**
     * A String, not a bean; this class does no parsing of it.
     */
    private String randomRedBag;
    private OpenWindowBean openWindow;
    private String sign;
    private List<BannersBean> banners;
    /**
     * Same BannersBean type as banners, so both rows carry the same target and gating fields.
     */
    private List<BannersBean> activityBanners;
    private List<NewsBean> news;
    /**
     * An int that stays 0 when the response omits it, so 0 cannot be told apart from a missing
     * value.
     */
    private int optionType;
    /**
     * Kept as a String; no arithmetic is done on it here.
     */
    private String lenderTotalCount;
    private String operateDate;
    private List<NewUserGroupsBean> newUserGroups;
    private DisclosureDataBean disclosureData;
    /**
     * Same element type that HomeFunctionEntriesAdapter binds, so this list can go to that adapter
     * without conversion.
     */
    private List<InCommonUseItemBean> customModuleVoList;
    private InCommonUseBean.UpHomeInfo myUpHomeInfoVo;

    public String getUserStatus() {
        return userStatus;
    }

    public List<DefaultProductsBean> getDefaultProducts() {
        return defaultProducts;
    }

    public List<ProductItemBean> getUserInterestProduct() {
        return userInterestProduct;
    }

    public boolean isShowInterestProduct() {
        return showInterestProduct;
    }

    public FloatInfoBean getFloatInfo() {
        return floatInfo;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public ScreenAdvBean getScreenAdv() {
        return screenAdv;
    }

    public String getRandomRedBag() {
        return randomRedBag;
    }

    public OpenWindowBean getOpenWindow() {
        return openWindow;
    }

    public String getSign() {
        return sign;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<BannersBean> getActivityBanners() {
        return activityBanners;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public int getOptionType() {
        return optionType;
    }

    public String getLenderTotalCount() {
        return lenderTotalCount;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public List<NewUserGroupsBean> getNewUserGroups() {
        return newUserGroups;
    }

    public DisclosureDataBean getDisclosureData() {
        return disclosureData;
    }

    public List<InCommonUseItemBean> getCustomModuleVoList() {
        return customModuleVoList;
    }

    public InCommonUseBean.UpHomeInfo getMyUpHomeInfoVo() {
        return myUpHomeInfoVo;
    }

    public static class DefaultProductsBean {
        private String groupName;
        private String desc;
        private String groupId;
        /**
         * False when absent, so a group without this key reads as having no more items.
         */
        private boolean more;
        private String targetType;
        private List<ProductItemBean> list;

        public String getGroupName() {
            return groupName;
        }

        public String getDesc() {
            return desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public boolean isMore() {
            return more;
        }

        public String getTargetType() {
            return targetType;
        }

        public List<ProductItemBean> getList() {
            return list;
        }
    }

    /**
     * Two strings, url and picUrl, both null when the response omits them.
     */
    public static class FloatInfoBean {
        private String url;
        private String picUrl;

        public String getUrl() {
            return url;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * Carries two icon strings, icon and selectedicon, beside type, title and url.
     */
    public static class ModulesBean {
        private String type;
        private String title;
        private String icon;
        private String selectedicon;
        private String url;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getSelectedicon() {
            return selectedicon;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ScreenAdvBean {
        /**
         * An int id that is 0 when the response omits it.
         */
        private int id;
        private String pic;
        private String url;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class OpenWindowBean {
        private String title;
        private String content;
        /**
         * Reuses PtxxMapBean, so each entry is a title and url pair.
         */
        private List<PlatformInformationBean.PtxxMapBean> urlList;
        /**
         * agreeButton and agreeUrl sit beside urlList; this class makes no link between them.
         */
        private String agreeButton;
        private String agreeUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<PlatformInformationBean.PtxxMapBean> getUrlList() {
            return urlList;
        }

        public String getAgreeButton() {
            return agreeButton;
        }

        public String getAgreeUrl() {
            return agreeUrl;
        }
    }

    public static class BannersBean {
        private String pictureUrl;
        private String targetUrl;
        private String targetType;
        private boolean needLogin;
        private boolean needIdcardvalidate;
        private String goodsId;
        /**
         * goodsId and autProductType are plain Strings that stay null when the response leaves
         * them out.
         */
        private String autProductType;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTargetType() {
            return targetType;
        }

        public boolean isNeedLogin() {
            return needLogin;
        }

        public boolean isNeedIdcardvalidate() {
            return needIdcardvalidate;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getAutProductType() {
            return autProductType;
        }
    }

    public static class NewsBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class NewUserGroupsBean {
        /**
         * Wraps a single list of the shared ProductBean type; the group has no title or id of its
         * own.
         */
        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }
    }

    public static class DisclosureDataBean {
        /**
         * Figures come as XsDataBean, with the value and its unit held in two separate strings.
         */
        private List<PlatformInformationBean.PtxxMapBean.XsDataBean> transactionDetails;
        /**
         * Detail rows and qualification rows share LjxsMapBean, each a title, url and img.
         */
        private List<PlatformInformationBean.LjxsMapBean> disclosureDetails;
        private List<PlatformInformationBean.LjxsMapBean> platformQualification;

        public List<PlatformInformationBean.PtxxMapBean.XsDataBean> getTransactionDetails() {
            return transactionDetails;
        }

        public List<PlatformInformationBean.LjxsMapBean> getDisclosureDetails() {
            return disclosureDetails;
        }

        public List<PlatformInformationBean.LjxsMapBean> getPlatformQualification() {
            return platformQualification;
        }
    }

    /**
     * Namespace only: no fields or methods, just the nested types below.
     */
    public static class PlatformInformationBean {
        public static class PtxxMapBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Nested inside PtxxMapBean but not a field of it; a PtxxMapBean holds no XsDataBean
             * values.
             */
            public static class XsDataBean {
                private String title;
                private String url;
                /**
                 * Kept apart from formatValueUnit, so joining the two is left to whatever displays
                 * them.
                 */
                private String formatValue;
                private String formatValueUnit;

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public String getFormatValue() {
                    return formatValue;
                }

                public String getFormatValueUnit() {
                    return formatValueUnit;
                }
            }
        }

        public static class LjxsMapBean {
            private String title;
            private String url;
            /**
             * The img string is what PtxxMapBean lacks; otherwise both are title and url pairs.
             */
            private String img;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
