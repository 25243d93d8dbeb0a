/*
 * Holds the result of an experience-product purchase: the reward text, the count of people
 * reported, a popup remark and a list of popup entries of type HomePageProduct.PopupListBean.
 * Values are strings or that list, with plain accessors and no checks.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * 体验标回调实体类
 */
public class ExperienceBean {
    //"reward": 给用户随机提供红包，并完成体验标购买
    private String reward;
    //"lenderTotalCount": xx, #当前体验标已截止的人数
    private String lenderTotalCount;
    //"popupList": 红包列表
    private List<HomePageProduct.PopupListBean> popupList;


    public String getPopupRemark() {
        return popupRemark;
    }

    public void setPopupRemark(String popupRemark) {
        this.popupRemark = popupRemark;
    }

    /**
     * popupRemark is null until set; it is separate from the popupList entries and not derived
     * from them.
     */
    private String popupRemark;
    //"reward": xx, #用戶可获得
    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getLenderTotalCount() {
        return lenderTotalCount;
    }

    public void setLenderTotalCount(String lenderTotalCount) {
        this.lenderTotalCount = lenderTotalCount;
    }

    public List<HomePageProduct.PopupListBean> getPopupList() {
        return popupList;
    }

    public void setPopupList(List<HomePageProduct.PopupListBean> popupList) {
        this.popupList = popupList;
    }
}
