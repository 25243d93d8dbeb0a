/*
 * Locates both eye centres within a face rectangle by flattening the rectangle into five floats,
 * calling native code, and copying five output floats into the first element of the caller's
 * array. Native libraries are loaded once in a static block; -99 signals bad arguments and -8 a
 * missing library or a throwing native call.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class EyeLocate {

    private static boolean isSoLoaded = false;

    static {
        try {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();

        }

        try {
            System.loadLibrary("FaceLiveDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    private native int jniTHIDEyeLocateEx(byte[] image, int iwidth, int iheight, float[] facerect,
                                         float[] geye);

    public int THIDEyeLocateEx(byte[] nv21data, int width, int height,
                               FaceDetect.THIDFaceRect rect, THIDEyePointF[] pEyeLocation) {
        // Beyond these checks, pEyeLocation must have a non-null element 0, because results are
        // written into that existing object.
        if (nv21data == null || width <= 0 || height <= 0 || rect == null || pEyeLocation == null) {
            return -99;
        }
        final int res;
        if (isSoLoaded) {
            // The rectangle is flattened as left, top, right, bottom, confidence.
            final float[] facerect = new float[5];
            final float[] geye = new float[5];
            facerect[0] = rect.left;
            facerect[1] = rect.top;
            facerect[2] = rect.right;
            facerect[3] = rect.bottom;
            facerect[4] = rect.confidence;
            try {
                res = jniTHIDEyeLocateEx(nv21data, width, height, facerect, geye);
            } catch (Throwable e) {
                e.printStackTrace();
                return -8;
            }

            // Results are copied back whatever code the native call returned, so on failure
            // element 0 holds whatever geye contains, zeros if native code left it untouched.
            pEyeLocation[0].xleft = geye[0];
            pEyeLocation[0].yleft = geye[1];
            pEyeLocation[0].xright = geye[2];
            pEyeLocation[0].yright = geye[3];
            pEyeLocation[0].confidence = geye[4];
        } else {
            return -8;
        }
        return res;
    }

    /**
     * Mutable output holder for two eye centres and a confidence; every field starts at 0.
     */
    public static class THIDEyePointF {
        /**
         * 左眼中心点x
         **/
        public float xleft = 0.0f;
        /**
         * 左眼中心点y
         **/
        public float yleft = 0.0f;

        /**
         * 右眼中心点x
         **/
        public float xright = 0.0f;

        /**
         * 右眼中心点y
         **/
        public float yright = 0.0f;

        /**
         * 置信度
         **/
        public float confidence = 0.0f;
    }
}
