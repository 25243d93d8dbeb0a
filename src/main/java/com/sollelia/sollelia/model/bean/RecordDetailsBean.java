/*
 * Adds five public String fields, read and written directly without accessors, to Entity.
 */
package com.sollelia.sollelia.model.bean;

public class RecordDetailsBean extends Entity {

    public String amount;
    public String availablePoints;
    public String createTime;
    public String output;
    public String typeString;
}
