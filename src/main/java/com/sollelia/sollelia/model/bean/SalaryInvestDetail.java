/*
 * Groups an investment record's summary text with two lists, base information and claim details,
 * using types from the product module; fields are set and read with no logic in between.
 */
package com.sollelia.sollelia.model.bean;

import com.sollelia.sollelia.module.product.model.InvestDetailBaseInfo;
import com.sollelia.sollelia.module.product.model.InvestDetailSubsidiary;

import java.util.List;

/**
 * 投高薪的投资详情bean
 */

public class SalaryInvestDetail {
    private String conclusion;//投资记录
    private List<InvestDetailBaseInfo> baseInfoList;//投资的基本信息
    private List<InvestDetailSubsidiary> detailInfoList;//投资的债权详情
    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Getters return the stored list itself, not a copy, and it is null until its setter is
     * called.
     */
    public List<InvestDetailBaseInfo> getBaseInfoList() {
        return baseInfoList;
    }

    public void setBaseInfoList(List<InvestDetailBaseInfo> baseInfoList) {
        this.baseInfoList = baseInfoList;
    }

    public List<InvestDetailSubsidiary> getDetailInfoList() {
        return detailInfoList;
    }

    public void setDetailInfoList(List<InvestDetailSubsidiary> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }
}
