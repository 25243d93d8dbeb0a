/*
 * Carries what a screen was opened with: the map is never null and the type never changes, while
 * the root page can be replaced and passed on.
 */
package com.sollelia.sollelia.module.lib.core.base;

import java.util.HashMap;

/**
 * What a screen was opened with: the params map, the type (the last String of
 * {@link BaseActivity#startActivity(String, HashMap, boolean, String)}) and the root page, the class name that
 * {@link BaseActivity#finishActivity(boolean)} returns to.
 */
public class PageParams {
    private final HashMap<String, Object> params;
    private final String type;
    private String rootPage;

    public PageParams(HashMap<String, Object> params, String type, String rootPage) {
        // A null map becomes an empty one, so callers can read keys from getParams without a null
        // check.
        this.params = params == null ? new HashMap<>() : params;
        this.type = type;
        this.rootPage = rootPage;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public String getRootPage() {
        return rootPage;
    }

    /**
     * Sets the page to return to; the screens this one opens next inherit it.
     */
    public void setRootPage(String rootPage) {
        this.rootPage = rootPage;
    }
}
