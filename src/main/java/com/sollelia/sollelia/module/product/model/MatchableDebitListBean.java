/*
 * One page of matchable claims, plus the total number of pages.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

/**
 * A page of the claims an entrusted plan can match (autProduct/allBorrowList).
 */
public class MatchableDebitListBean {
    private List<AutAssetListBean> autAssetList;
    /**
     * A primitive, so it reads 0 when the value is absent.
     */
    private int totalPage;

    public List<AutAssetListBean> getAutAssetList() {
        return autAssetList;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
