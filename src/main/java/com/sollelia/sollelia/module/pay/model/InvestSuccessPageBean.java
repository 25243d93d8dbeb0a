/*
 * Holds the data for an investment-success page: a service QR code block, a list of recommended
 * products and a list of activity banners, each stored and returned as set.
 */
package com.sollelia.sollelia.module.pay.model;

import com.sollelia.sollelia.module.lib.core.model.RecommendProductBean;

import java.util.List;

/**
 * 出借成功页--推荐列表样式/接口
 **/

public class InvestSuccessPageBean {

    private WsServiceQRCodeBean wsServiceQRCode;
    private List<RecommendProductBean> recommendProducts;
    private List<ActivityBannerListBean> activityBannerList;

    public WsServiceQRCodeBean getWsServiceQRCode() {
        return wsServiceQRCode;
    }

    public void setWsServiceQRCode(WsServiceQRCodeBean wsServiceQRCode) {
        this.wsServiceQRCode = wsServiceQRCode;
    }

    /**
     * The accessors are spelled getRecomendProducts and setRecomendProducts while the field is
     * recommendProducts. JavaBeans introspection therefore reports the property as
     * recomendProducts.
     */
    public List<RecommendProductBean> getRecomendProducts() {
        return recommendProducts;
    }

    public void setRecomendProducts(List<RecommendProductBean> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public List<ActivityBannerListBean> getActivityBannerList() {
        return activityBannerList;
    }

    public void setActivityBannerList(List<ActivityBannerListBean> activityBannerList) {
        this.activityBannerList = activityBannerList;
    }
}
