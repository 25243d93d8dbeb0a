/*
 * Holds a repayment calculation result: predicted, saved and final amounts as strings, plus a
 * schedule of RepayPlanListEntity rows. Nothing here computes or checks the figures; each getter
 * returns exactly what was set, and null when nothing was.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

public class RepayCalDesc {

    private String predictAmt;
    private String saveAmt;
    private String finalAmt;
    /**
     * The order of rows is whatever order the list was given in; this class does not sort them by
     * date.
     */
    private List<RepayPlanListEntity> repayPlanList;

    public String getPredictAmt() {
        return predictAmt;
    }

    public void setPredictAmt(String predictAmt) {
        this.predictAmt = predictAmt;
    }

    public String getSaveAmt() {
        return saveAmt;
    }

    public void setSaveAmt(String saveAmt) {
        this.saveAmt = saveAmt;
    }

    public String getFinalAmt() {
        return finalAmt;
    }

    public void setFinalAmt(String finalAmt) {
        this.finalAmt = finalAmt;
    }

    public List<RepayPlanListEntity> getRepayPlanList() {
        return repayPlanList;
    }

    public void setRepayPlanList(List<RepayPlanListEntity> repayPlanList) {
        this.repayPlanList = repayPlanList;
    }

    /**
     * One schedule row with a date and an amount, both kept as strings, so any sum across rows has
     * to parse them first.
     */
    public static class RepayPlanListEntity {
        private String repayDate;
        private String repayAmt;

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        public String getRepayAmt() {
            return repayAmt;
        }

        public void setRepayAmt(String repayAmt) {
            this.repayAmt = repayAmt;
        }
    }
}
