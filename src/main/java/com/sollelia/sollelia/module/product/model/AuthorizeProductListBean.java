/*
 * Data holder for the entrusted-plan tab. It has no setters and no constructor that takes values,
 * so every getter returns the populated field or null.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

/**
 * The entrusted-plan tab of the product page (homepage/groups): module grid, product groups and the AI banner.
 */
public class AuthorizeProductListBean {
    private List<ModulesBean> modules;
    private List<GroupsBean> groups;
    /**
     * Null when the response has no banner.
     */
    private AiRecommend aiRecommend;

    public List<ModulesBean> getModules() {
        return modules;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public AiRecommend getAiRecommend() {
        return aiRecommend;
    }

    /** The AI-portfolio banner; shown when present. */
    public static class AiRecommend {
        /**
         * Image for the banner, held as a plain string.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
