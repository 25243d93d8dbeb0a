// Stand-in for the face-liveness SDK's config loader under another readable name
// (com.dravelin.facelivedetection.session.SessionHelper): the same role as c.e; its demo Application uses only the
// callback type.
package com.dravelin.facelivedetection.session;

public class SessionHelper {
    public interface SessionCallback {
        void onFinished();
    }
}
