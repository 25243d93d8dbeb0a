/*
 * Read-only holder for the goods, shipping and receiver of a lead-product order. All fields are
 * Strings exposed only through getters, so any missing field reads as null.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * The goods order of a lead product (lead/order/skudetail): goods, express and receiver.
 */
public class FreeGoodsOrderDetail {
    private String icon;
    private String name;
    private String specDesc;
    /**
     * Amount as a display string, not a number.
     */
    private String viewAmount;
    private String sendStatus;
    /**
     * Express name and number are separate fields, and both are null until filled.
     */
    private String expressName;
    private String expressNumber;
    /**
     * Receiver details are split into name, mobile, city and address.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverCity;
    private String receiverAddress;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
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
}
