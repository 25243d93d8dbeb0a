/*
 * Holds one page of loans as a list of ListEntity; both levels are Serializable, so the page can
 * be serialized as a whole.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** One page of the loans a plan lends to. */
public class PlanLoanBean implements Serializable {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /** A loan: its number, amount, rate and state, and the asset it comes from. */
    public static class ListEntity implements Serializable {
        /**
         * All five fields are strings, amount and interest included, so arithmetic or sorting
         * needs parsing first; as strings, "9" sorts above "10".
         */
        private String loanNumber;
        private String amount;
        private String interest;
        private String status;
        private String astOriginId;

        public String getLoanNumber() {
            return loanNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getInterest() {
            return interest;
        }

        public String getStatus() {
            return status;
        }

        public String getAstOriginId() {
            return astOriginId;
        }
    }
}
