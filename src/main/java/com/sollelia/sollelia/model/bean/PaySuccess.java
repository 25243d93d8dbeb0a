/*
 * Carries the product name and interest shown after a payment, both as strings.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class PaySuccess implements Serializable {
    private String name;
    private String interest;

    public String getName() {
        return name;
    }

    public String getInterest() {
        return interest;
    }
}
