package com.sollelia.sollelia.module.lib.core.model;

/**
 * The user's choice of home shortcuts.
 */
public class InCommonUseBean {
    private String optionType;

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }
}
