// Stand-in for the face-liveness SDK's start-up (com.dravelin.facelivedetection.application.Initializer), which its
// copy lacks: loads the SDK's config.
package com.dravelin.facelivedetection.application;

import android.content.Context;

import com.dravelin.facelivedetection.c.e;

public class Initializer {
    private static final Initializer INSTANCE = new Initializer();

    public static Initializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        e.a().a(context, null);
    }
}
