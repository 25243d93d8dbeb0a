/*
 * Models the explore tab's answer as a tree of read-only holders: a banner list, three titled
 * sections and one points-mall entry. ActivityBean, MemberBean and LivesBean each bind the generic
 * Section to their own row type, so getList returns typed rows without casts. MemberBean adds a
 * target url for the whole section. DbBean stands alone and is not a Section. Every nested type is
 * Serializable, so the whole tree can be serialized at once; adding a non-Serializable field type
 * would make that fail at runtime.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** The explore tab (activecenter/index): banner, activities, member goods, life services and the points-mall banner. */
public class ExploreBean implements Serializable {
    /**
     * Stays null unless it is filled; no default list is created, so callers must check it before
     * iterating.
     */
    private List<BannerBean> banner;
    private ActivityBean activity;
    private MemberBean member;
    private LivesBean lives;
    private DbBean db;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public MemberBean getMember() {
        return member;
    }

    public LivesBean getLives() {
        return lives;
    }

    public DbBean getDb() {
        return db;
    }

    /**
     * Each banner pairs an icon with a title and the url it leads to.
     */
    public static class BannerBean implements Serializable {
        private String icon;
        private String url;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A section: title, remark and its rows. */
    public static class Section<T> implements Serializable {
        /**
         * Shared by the three sections: title and remark head the section, and the type parameter
         * fixes the row type of list.
         */
        private String title;
        private String remark;
        /**
         * Serializes only if the concrete list and its rows do; that is why each row type below
         * implements Serializable.
         */
        private List<T> list;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public List<T> getList() {
            return list;
        }
    }

    /**
     * Activity rows carry a name, url, picture and content, plus two boolean flags that default to
     * false when absent.
     */
    public static class ActivityBean extends Section<ActivityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String name;
            private String url;
            private String pic;
            private String content;
            private boolean needLogin;
            /**
             * The getter here is isNeedIdcardvalidate, while LivesBean and DbBean use
             * isNeedIdcardValidate, so callers must use each class's own spelling.
             */
            private boolean needIdcardvalidate;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }

            public String getContent() {
                return content;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }

            public boolean isNeedIdcardvalidate() {
                return needIdcardvalidate;
            }
        }
    }

    /**
     * The only section with an extra field of its own: targetUrl belongs to the section as a
     * whole, beside each row's url.
     */
    public static class MemberBean extends Section<MemberBean.ListBean> {
        private String targetUrl;

        public String getTargetUrl() {
            return targetUrl;
        }

        public static class ListBean implements Serializable {
            private String name;
            private String image;
            /**
             * Point, original price and stock are strings, so any comparison or arithmetic needs
             * parsing by the caller, which must also handle empty or non-numeric text.
             */
            private String point;
            private String originalPrice;
            private String stock;
            private String url;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getPoint() {
                return point;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public static class LivesBean extends Section<LivesBean.ListBean> {
        public static class ListBean implements Serializable {
            private String title;
            private String icon;
            private String url;
            private String moduleType;
            private String content;
            private boolean needLogin;
            private boolean needIdcardValidate;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getContent() {
                return content;
            }

            public String getModuleType() {
                return moduleType;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }

            public boolean isNeedIdcardValidate() {
                return needIdcardValidate;
            }
        }
    }

    /**
     * Not a Section: a single entry with an icon and a url, plus the same two boolean requirement
     * flags as the rows, both defaulting to false.
     */
    public static class DbBean implements Serializable {
        private String icon;
        private String url;
        private boolean needLogin;
        private boolean needIdcardValidate;

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public boolean isNeedLogin() {
            return needLogin;
        }

        public boolean isNeedIdcardValidate() {
            return needIdcardValidate;
        }
    }
}
