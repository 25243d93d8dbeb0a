/*
 * Delivery address record that is serializable, so it can travel in extras. Apart from the default
 * flag it is read-only and is filled by deserialization. Two helpers build the display lines. A
 * null part becomes the text "null" in either line.
 */
package com.sollelia.sollelia.module.user.model;

import java.io.Serializable;

/** A delivery address (db/addressList). */
public class AddressBean implements Serializable {
    private String id;
    private String receiverName;
    private String receiverMobile;
    private String receiverCity;
    private String receiverAddress;
    private boolean isDefault;

    public String getId() {
        return id;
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

    /**
     * The setter lets a screen change the default flag locally, for example after the user picks a
     * new default.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getNameAndPhone() {
        // Name and mobile are joined with two spaces, so "A" and "123" give "A  123".
        return receiverName + "  " + receiverMobile;
    }

    public String getAddressInfo() {
        // City and street are joined with no separator: "X City" and "1 Road" give "X City1 Road".
        return receiverCity + receiverAddress;
    }
}
