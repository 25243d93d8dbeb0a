/*
 * A salary plan row that adds a string agreementId and a title to Entity.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 工资定投: one salary plan of the order lists (dt/my/wage/inprogress|invalid).
 */
public class SalaryFinance extends Entity {
    private String agreementId;
    private String title;

    public String getAgreementId() {
        return agreementId;
    }

    public String getTitle() {
        return title;
    }
}
