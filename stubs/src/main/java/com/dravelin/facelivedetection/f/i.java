// Stand-in for the face-liveness SDK's result-picture encryption (com.dravelin.facelivedetection.f.i), which no
// registry serves: the SDK's encryption is not rebuilt, so the picture's bytes pass through unchanged.
package com.dravelin.facelivedetection.f;

import java.io.InputStream;
import java.io.OutputStream;

public class i {
    public static void a(InputStream in, OutputStream out, int length, String type) {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception ignored) {
        }
    }
}
