/*
 * Rewrites an intent meant for one of these screens into the form the program screen reads. All
 * extras are gathered into one map under EXTRA_PARAMS, with a params_map extra flattened into that
 * map, and the given type is stored as EXTRA_TYPE.
 */
package com.sollelia.sollelia.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The middle version's screens whose job a program screen takes: the extras this version starts them with (each
 * extra, and the entries of its params_map) become the program screen's page params, and the type it is opened as.
 */
public final class ProgramScreens {
    private ProgramScreens() {
    }

    /**
     * An intent that already carries EXTRA_PARAMS keeps its params untouched, but the type is
     * still set when one is given.
     */
    public static void handOn(Intent intent, String type) {
        if (!intent.hasExtra(BaseActivity.EXTRA_PARAMS)) {
            HashMap<String, Object> params = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) for (String key : extras.keySet()) params.put(key, extras.get(key));
            // Entries of params_map are put after the extras, so they override extras of the same
            // name; keys go through String.valueOf, and a params_map that is not a Map is dropped.
            Object map = params.remove("params_map");
            if (map instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) params.put(String.valueOf(e.getKey()), e.getValue());
            intent.putExtra(BaseActivity.EXTRA_PARAMS, params);
        }
        if (type != null) intent.putExtra(BaseActivity.EXTRA_TYPE, type);
    }
}
