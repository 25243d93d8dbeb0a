/*
 * Wraps a list of investment records. The setter stores the list reference itself, and the getter
 * returns it, or null if it was never set.
 */
package com.sollelia.sollelia.module.lib.core.model;

import java.util.List;

/**
 * A page of recent investments.
 */
public class RecentInvestRecord {
    private List<InvestRecord> list;

    public List<InvestRecord> getList() {
        return list;
    }

    public void setList(List<InvestRecord> list) {
        this.list = list;
    }
}
