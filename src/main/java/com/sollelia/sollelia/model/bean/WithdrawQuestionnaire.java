/*
 * Holds whether to ask for a reason and the reasons to offer. show defaults to false, so a missing
 * flag reads as not asking.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/** Whether a full withdrawal asks for its reason, and the reasons to choose from. */
public class WithdrawQuestionnaire {
    private boolean show;
    private List<String> fullWithdrawReasonList;

    public boolean isShow() {
        return show;
    }

    public List<String> getFullWithdrawReasonList() {
        return fullWithdrawReasonList;
    }
}
