/*
 * Read-only holder for one free goods order's detail. Its fields fall into three groups: the goods
 * (name, amount text, spec, icon), the receiver (name, mobile, city, address) and the express
 * shipment. The order and sku ids are ints, while amounts and statuses stay strings.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 免费领取商品订单明细 (lead/order/skudetail/{orderId}): the goods, where they are sent, and the
 * express order once shipped.
 */
public class FreeGoodsOrderDetail {
    private int orderId;
    private int skuId;
    private String name;
    private String viewAmount;
    private String sendStatus;
    private String specDesc;
    private String receiverName;
    private String receiverMobile;
    private String receiverCity;
    private String receiverAddress;
    private String icon;
    /**
     * A bare boolean that defaults to false when absent; this class gives it no further meaning.
     */
    private boolean more;
    /**
     * The three express fields are null whenever the answer omits them, so callers must handle
     * null before showing shipping details.
     */
    private String expressName;
    private String expressNumber;
    private String expressRemark;

    public int getOrderId() {
        return orderId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isMore() {
        return more;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getExpressRemark() {
        return expressRemark;
    }
}
