/*
 * Holds one red-packet record: title, notes, lottery value, amount, sign flag, time and the
 * balance after the change. Two getters build display text from it.
 */
package com.sollelia.sollelia.module.user.model;

public class RedBagRecordBean {
    private String notes;
    private String title;
    private String lotteryValue;
    private String amount;
    private boolean plus;
    private String createTime;
    private String afterAmount;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLotteryValue() {
        return lotteryValue;
    }

    public void setLotteryValue(String lotteryValue) {
        this.lotteryValue = lotteryValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isPlus() {
        return plus;
    }

    public void setPlus(boolean plus) {
        this.plus = plus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.afterAmount = afterAmount;
    }

    /**
     * The sign comes only from plus, so amount should hold the unsigned figure. With amount "5",
     * plus true gives "+5" and plus false gives "-5".
     */
    public String getWithMoney() {
        return (isPlus() ? "+" : "-") + getAmount();
    }

    /**
     * Puts the label UP币余额： in front of afterAmount. An unset value yields the label followed by
     * "null".
     */
    public String getWithAfterAmount() {
        return "UP币余额：" + getAfterAmount();
    }
}
