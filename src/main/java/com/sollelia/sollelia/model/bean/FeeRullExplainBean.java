/*
 * Holds the fee explanation text and the rules as a list of untyped maps, so each rule's values
 * come back as Object and must be cast or converted.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;
import java.util.Map;

/** The transfer fee rules: an explanation, and one map a rule (holding days -> fee). */
public class FeeRullExplainBean {
    private String detail;
    private List<Map<String, Object>> rule;

    public String getDetail() {
        return detail;
    }

    public List<Map<String, Object>> getRule() {
        return rule;
    }
}
