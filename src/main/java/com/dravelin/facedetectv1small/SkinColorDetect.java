/*
 * Wraps native skin-colour detection: initialise with a configuration string, detect on an image
 * with a face rectangle and pixel format, then uninitialise. The static block tries to load two
 * native libraries. Each method returns -8 if none loaded or the native call throws, init and
 * detection also return -8 when their Java-side input checks fail, and otherwise the native result
 * comes back. The IMAGE_FORMAT_ constants give integer values for pixFormat.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class SkinColorDetect {

    private static boolean isSoLoaded = false;


    static {
        try {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
        }


        try {
            System.loadLibrary("FaceLiveDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
        }

    }

    private static final String TAG = "SkinColorDetect";

    private native int jniInitSkinColorDetect(String config);

    private native int jniSkinColorDetect(byte[] picInfo,
                                         float[] Rect,
                                         int imageWidth,
                                         int imageHeight,
                                         int pixFormat,
                                         float[] outSkinColor);

    private native int jniUninitSkinColorDetect();

    public int THIDInitSkinColorDectSDK(String config) {
        // res starts at -8, so an empty config returns -8 without reaching native code, while a
        // null config throws NullPointerException at isEmpty.
        int res = -8;

        if (config.isEmpty()) {
            return res;
        }
        if (isSoLoaded) {
            try {
                res = jniInitSkinColorDetect(config);
            } catch (Throwable e) {
                e.printStackTrace();
                return -8;
            }
        } else {
            return -8;
        }

        return res;
    }


    /**
     * None of these values is checked in Java; pixFormat reaches native code exactly as given.
     */
    public final static int IMAGE_FORMAT_BGR = 0;
    public final static int IMAGE_FORMAT_RGB = 1;
    public final static int IMAGE_FORMAT_YUV420SP = 2;
    public final static int IMAGE_FORMAT_BGR_VERTICAL_FLIP = 3;
    public final static int IMAGE_FORMAT_RGB_VERTICAL_FLIP = 4;

    public int THIDSkinColorDetect(byte[] picData,
                                   FaceDetect.THIDFaceRect rect,
                                   int imageWidth,
                                   int imageHeight,
                                   int pixFormat,
                                   float[] outSkinColor) {
        int res;

        // outSkinColor needs at least 100 slots; a shorter array or any null or non-positive input
        // returns -8, the same code as a load failure, not the -99 other detectors use.
        if (picData == null || rect == null || imageWidth <= 0 ||
                imageHeight <= 0 || outSkinColor == null || outSkinColor.length < 100) {
            return -8;
        }

        // The face rectangle is flattened as left, top, right, bottom, confidence.
        float[] Rect = {rect.left, rect.top, rect.right, rect.bottom, rect.confidence};

        if (isSoLoaded) {
            try {
                res = jniSkinColorDetect(picData, Rect, imageWidth, imageHeight, pixFormat, outSkinColor);
            } catch (Throwable e) {
                e.printStackTrace();
                return -8;
            }
        } else {
            return -8;
        }

        return res;
    }

    public int THIDUnInitSkinColorDectSDK() {

        int res;

        if (isSoLoaded) {
            try {
                res = jniUninitSkinColorDetect();
            } catch (Throwable e) {
                e.printStackTrace();
                return -8;
            }
        } else {
            return -8;
        }

        return res;
    }
}
