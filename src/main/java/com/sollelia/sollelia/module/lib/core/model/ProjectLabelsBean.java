/*
 * Pairs a label with its content; both are strings that stay null until set.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * A label shown on a product.
 */
public class ProjectLabelsBean {
    private String label;
    private String content;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
