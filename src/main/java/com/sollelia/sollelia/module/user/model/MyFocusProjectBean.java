/*
 * Holds two lists of products, interestProducts and sellingProducts, each item a ProjectBean. Only
 * ProjectBean.getInterest does work: it turns the stored rate text into a SpannableString for
 * display, choosing between two StringUtils helpers.
 */
package com.sollelia.sollelia.module.user.model;

import android.text.SpannableString;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 我的关注
 */
public class MyFocusProjectBean {

    private List<ProjectBean> interestProducts;

    public List<ProjectBean> getSellingProducts() {
        return sellingProducts;
    }

    public void setSellingProducts(List<ProjectBean> sellingProducts) {
        this.sellingProducts = sellingProducts;
    }

    private List<ProjectBean> sellingProducts;

    public List<ProjectBean> getInterestProducts() {
        return interestProducts;
    }

    public void setInterestProducts(List<ProjectBean> interestProducts) {
        this.interestProducts = interestProducts;
    }

    public static class ProjectBean {
        private String randomPeriodType;
        private String name;
        private String interest;
        private String lockdays;
        private String goodsId;
        private String goodsType;

        public String getRandomPeriodType() {
            return randomPeriodType;
        }

        public void setRandomPeriodType(String randomPeriodType) {
            this.randomPeriodType = randomPeriodType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * interest must be set before this is called, because Pattern.matches throws
         * NullPointerException on a null input. The pattern is compiled again on every call.
         */
        public SpannableString getInterest() {
            // 形如 "a+b～c+d" 的区间利率整体按比例缩放显示
            String regex = "^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[～~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$";
            // Exactly one tilde, full-width or ASCII, must separate two plus-joined numbers, each
            // with optional decimals and percent sign. For example, "6%+1%～8%+2%" matches and is
            // passed whole as both arguments with factor 0.4f. "7.5%" or "6%～8%" has no plus pair,
            // so it falls through to formatInterest.
            if (Pattern.matches(regex, interest)) {
                return StringUtils.getSpannableStringBuilder(interest, interest, 0.4f);
            }
            return StringUtils.formatInterest(interest);
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getLockdays() {
            return lockdays;
        }

        public void setLockdays(String lockdays) {
            this.lockdays = lockdays;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }
}
