/*
 * Wraps native illumination checks on a face image. The static block tries to load two native
 * libraries, and each public method forwards to its JNI counterpart, returning -8 if no library
 * loaded or the call throws, otherwise the native code. Two detection paths exist: one takes a raw
 * image buffer and four caller-supplied float arrays, the other takes a pixel buffer with a format
 * code plus eye and mouth points flattened into float arrays. THIDEyePoint and THIDMouthPoint are
 * the caller-side holders for those points.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class IllumineDetect {

    private static boolean isSoLoaded = false;

    static {
        // Load failures here are swallowed without printing anything, so the only sign is every
        // call returning -8.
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

    private static final String TAG="IllumineDetect";

    private native int jniInitIllumineDetect();

    private native int jniIllumineDetect(
            byte [] innv21data,
            int iw,
            int ih,
            float [] ipDC,
            float [] ipSC,
            float [] ipEC,
            float [] ipURC
    );

    private native int jniRGBPicIllumineDetect(
            byte [] inrgb,
            int imageWidth,
            int imageHeight,
            int pixFormat,
            float [] ieye,
            float [] imouth,
            float [] iDC,
            float [] iOS
    );

    private native int jniUnInitIllumineDetect();

    public int THIDInitIllumineDetect() {
        final int res;
        if (isSoLoaded) {
            try {
                res = jniInitIllumineDetect();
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
     * No Java-side validation happens here; all arguments are passed to the native call unchanged.
     */
    public int THIDIllumineDetect
            (
                    byte [] innv21data,
                    int       iw,
                    int       ih,
                    float []   ipDC,
                    float []   ipSC,
                    float []   ipEC,
                    float []   ipURC
            )
    {
        final int res;
        if (isSoLoaded) {
            try {
                res = jniIllumineDetect(innv21data,iw,ih,ipDC,ipSC,ipEC,ipURC);
            } catch (Throwable e) {
                e.printStackTrace();
                return -8;
            }
        } else {
            return -8;
        }

        return res;
    }

    public int THIDRGBPicIllumineDetect
            (
                    byte [] inrgb,
                    int     imageWidth,
                    int     imageHeight,
                    int     pixFormat,
                    THIDEyePoint ipEyes,
                    THIDMouthPoint ipMouth,
                    float []   iDC,
                    float []   iOS
            )
    {
        final int res;
        // Integer eye coordinates widen to floats in the order left x, left y, right x, right y,
        // confidence. These arrays are built before the library check, so a null ipEyes or ipMouth
        // throws NullPointerException even when no library loaded.
        float []ieye =      {ipEyes.xleft,ipEyes.yleft, ipEyes.xright,ipEyes.yright, ipEyes.confidence};
        float []imouth =    {ipMouth.x, ipMouth.y};

        if (isSoLoaded) {
            try {
                res = jniRGBPicIllumineDetect(inrgb,imageWidth,imageHeight,pixFormat,ieye,imouth,iDC,iOS);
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
     * As with init, -8 covers both a missing library and a throwing native call.
     */
    public int THIDUnInitIllumineDetect() {

        final int res;
        if (isSoLoaded) {
            try {
                res = jniUnInitIllumineDetect();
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
     * @brief 人眼位置数据结构
     */
    public static class THIDEyePoint {

        /**
         * 左眼中心点x
         **/
        public int xleft = 0;

        /**
         * 左眼中心点y
         **/
        public int yleft = 0;

        /**
         * 右眼中心点x
         **/
        public int xright = 0;

        /**
         * 右眼中心点y
         **/
        public int yright = 0;

        /**
         * 可信度
         **/
        public float confidence = 50;
    }

    /**
     * @brief 嘴位置数据结构
     */
    public static class THIDMouthPoint {

        /**
         * 嘴中心点x
         **/
        public int x = 0;

        /**
         * 嘴中心点y
         **/
        public int y = 0;
    }

}
