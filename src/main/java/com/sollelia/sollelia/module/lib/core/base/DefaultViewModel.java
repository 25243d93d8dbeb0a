/*
 * A view model whose live data is one reused map: setParam stores into it and republishes that
 * same map.
 */
package com.sollelia.sollelia.module.lib.core.base;

import java.util.HashMap;

public class DefaultViewModel extends BaseViewModel<HashMap<String, Object>> {
    private HashMap<String, Object> map = new HashMap<>(16);

    public void setParam(String key, Object value) {
        map.put(key, value);
        liveData.setValue(map);
    }

    public Object getParam(String key) {
        // Reads the published map, so it returns null before any setParam.
        if (liveData.getValue() != null) {
            return liveData.getValue().get(key);
        }
        return null;
    }
}
