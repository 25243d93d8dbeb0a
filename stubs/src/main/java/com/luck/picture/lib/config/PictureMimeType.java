// Stand-in for PictureSelector 2.x config.PictureMimeType (com.luck.picture.lib), not served by any
// registry.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
