// Stand-in for the face-liveness SDK's media scanner (com.dravelin.facelivedetection.f.h): adds a file to the gallery.
package com.dravelin.facelivedetection.f;

import android.content.Context;
import android.media.MediaScannerConnection;

public class h {
    private final Context context;

    public h(Context context) {
        this.context = context;
    }

    public void a(String path, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }
}
