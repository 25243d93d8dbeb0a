package com.sollelia.sollelia.module.product.model;

/**
 * {
 "goodsType": 商品类型
 "totalIncome": 累计收益
 "yesterdayIncome": 昨日收益
 "title": 标题
 "funds": 总资产
 "bgImgUrl": 背景图片地址


 }
 * */
public class SpecialProjectOrderBean {

    /**总资产	"funds": 总资产*/
    private String funds;
    /**昨日收益	"yesterdayIncome": 昨日收益*/
    private String yesterdayIncome;
    /**商品类型	"goodsType": 商品类型*/
    private String goodsType;
    /**累计收益	"totalIncome": 累计收益	*/
    private String totalIncome;
    /**标题	"title": 标题*/
    private String title;
    /**背景图片地址"bgImgUrl": 背景图片地址*/
    private String bgImgUrl;





    /**
     * Plain accessors; unlike other beans, nothing here adds commas or units, so callers format
     * these values themselves.
     */
    public String getFunds() {
        return funds;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }
}
