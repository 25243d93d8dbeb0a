// Stand-in for the face-liveness SDK's config loader (com.dravelin.facelivedetection.c.e), which its copy lacks: reads
// assets/livedetect_config.xml (java.util.Properties XML) into c.c, then tells the callback, if any.
package com.dravelin.facelivedetection.c;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class e {
    private static final e INSTANCE = new e();

    public interface a_2 {
        void a();
    }

    public static e a() {
        return INSTANCE;
    }

    public void a(Context context, a_2 callback) {
        Properties values = new Properties();
        try (InputStream in = context.getAssets().open("livedetect_config.xml")) {
            values.loadFromXML(in);
        } catch (Exception ignored) {
            // no config file: the defaults of c.c
        }
        c.values = values;
        if (callback != null) {
            callback.a();
        }
    }
}
