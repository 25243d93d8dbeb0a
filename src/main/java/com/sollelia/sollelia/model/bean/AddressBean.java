package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class AddressBean implements Serializable {
    private String id;
    private String receiverName;
    private String receiverMobile;
    private String receiverCity;
    private String receiverAddress;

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
}
