/*
 * Holds two lists of ProductItemBean for followed products, one in interestProducts and one in
 * sellingProducts. Each list is stored and returned as the same reference through plain accessors,
 * and it stays null until its setter is called.
 */
package com.sollelia.sollelia.module.home.model;

import java.util.List;

public class FollowedProductListBean {

    private List<ProductItemBean> interestProducts;
    private List<ProductItemBean> sellingProducts;

    public List<ProductItemBean> getInterestProducts() {
        return interestProducts;
    }

    public void setInterestProducts(List<ProductItemBean> interestProducts) {
        this.interestProducts = interestProducts;
    }

    public List<ProductItemBean> getSellingProducts() {
        return sellingProducts;
    }

    public void setSellingProducts(List<ProductItemBean> sellingProducts) {
        this.sellingProducts = sellingProducts;
    }

}
