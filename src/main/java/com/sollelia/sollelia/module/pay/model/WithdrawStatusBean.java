/*
 * Holds one withdrawal progress record as eight strings with plain accessors: a title, two steps
 * each paired with its time, a result, a message and the progress flag. Unlike the bank card bean
 * it is not Serializable, so it cannot be passed through Java serialization as it stands.
 */
package com.sollelia.sollelia.module.pay.model;

/**
 * 一条提现进度记录，progress 为 "1"（处理中）或 "2"（已完成）
 */
public class WithdrawStatusBean {
    private String title;
    private String stepFirst;
    private String stepFirstTime;
    private String stepSecond;
    private String stepSecondTime;
    private String result;
    private String drawMsg;
    /**
     * The setter accepts any string. Nothing here restricts progress to the two documented values,
     * so readers must handle other values, including null.
     */
    private String progress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStepFirst() {
        return stepFirst;
    }

    public void setStepFirst(String stepFirst) {
        this.stepFirst = stepFirst;
    }

    public String getStepFirstTime() {
        return stepFirstTime;
    }

    public void setStepFirstTime(String stepFirstTime) {
        this.stepFirstTime = stepFirstTime;
    }

    public String getStepSecond() {
        return stepSecond;
    }

    public void setStepSecond(String stepSecond) {
        this.stepSecond = stepSecond;
    }

    public String getStepSecondTime() {
        return stepSecondTime;
    }

    public void setStepSecondTime(String stepSecondTime) {
        this.stepSecondTime = stepSecondTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDrawMsg() {
        return drawMsg;
    }

    public void setDrawMsg(String drawMsg) {
        this.drawMsg = drawMsg;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
