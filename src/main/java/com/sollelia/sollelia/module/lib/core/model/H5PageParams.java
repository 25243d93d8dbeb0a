/*
 * Carries a page type and a map of parameters for the page that a web page asks to open.
 */
package com.sollelia.sollelia.module.lib.core.model;

import java.util.HashMap;

/**
 * A page a web page asks the app to open: its type (a route key) and its params.
 */
public class H5PageParams {
    private String type;
    /**
     * Values are typed as Object, so readers must cast them. The map and its values may be null.
     */
    private HashMap<String, Object> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }
}
