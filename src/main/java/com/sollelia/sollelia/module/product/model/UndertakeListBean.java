/*
 * Maps a response holding a list of TransferOrdersItem plus two transfer strings, keyed by Gson
 * @SerializedName; the class only stores and returns these values.
 */
package com.sollelia.sollelia.module.product.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UndertakeListBean {

    /**
     * The list is stored and returned by reference, and is null if the key is absent.
     */
    @SerializedName("transferOrders")
    private List<TransferOrdersItem> transferOrders;
    @SerializedName("transferMobile")
    private String transferMobile;
    @SerializedName("transferUserId")
    private String transferUserId;

    public void setTransferOrders(List<TransferOrdersItem> transferOrders) {
        this.transferOrders = transferOrders;
    }

    public List<TransferOrdersItem> getTransferOrders() {
        return transferOrders;
    }

    public void setTransferMobile(String transferMobile) {
        this.transferMobile = transferMobile;
    }

    public String getTransferMobile() {
        return transferMobile;
    }

    public String getTransferUserId() {
        return transferUserId;
    }

    public void setTransferUserId(String transferUserId) {
        this.transferUserId = transferUserId;
    }

    /**
     * Labels itself "Response" and renders transferOrders through List.toString, which calls each
     * TransferOrdersItem.toString, so the output shows the raw item fields.
     */
    @Override
    public String toString() {
        return
                "Response{" +
                        "transferOrders = '" + transferOrders + '\'' +
                        ",transferMobile = '" + transferMobile + '\'' +
                        ",transferUserId = '" + transferUserId + '\'' +
                        "}";
    }
}
