// Stand-in for the face-liveness SDK's config loader under a readable name
// (com.dravelin.facelivedetection.helper.SessionHelper): the same role as c.e, so it hands on to it.
package com.dravelin.facelivedetection.helper;

import android.content.Context;

import com.dravelin.facelivedetection.c.e;

public class SessionHelper {
    private static final SessionHelper INSTANCE = new SessionHelper();

    public interface SessionCallback {
        void onXmlParsed();
    }

    public static SessionHelper getInstance() {
        return INSTANCE;
    }

    public void start(Context context, SessionCallback callback) {
        e.a().a(context, callback == null ? null : callback::onXmlParsed);
    }
}
