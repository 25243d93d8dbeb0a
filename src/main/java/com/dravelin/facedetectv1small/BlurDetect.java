/*
 * Wraps native blur detection: a static block loads native libraries, and the instance methods
 * forward to JNI calls for init, detection and uninit. Each method returns -8 when no library
 * loaded or the native call throws, otherwise the native result code. Detection first checks the
 * image size and packs optional eye points into a float array before the call.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class BlurDetect {

    /**
     * Becomes true if either library loads; one success is enough for the wrappers to attempt
     * native calls.
     */
    private static boolean isSoLoaded = false;

    static {
        try {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The second load runs even when the first failed, so isSoLoaded is true if at least one
        // library loaded; a failure only prints a stack trace.
        try {
            System.loadLibrary("FaceLiveDetect");
            isSoLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final String TAG = "BlurDetect";


    private native int jniInitBlurSDK();

    private native int jniBlurDect(byte[] image, int iwidth, int iheight, float eye[], float[] qfr,float[] iblur);

    private native int jniUnInitBlurSDK();

    public int THIDInitBlurDectSDK() {
        final int res;
        if (isSoLoaded) {
            try {
                res = jniInitBlurSDK();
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
     * 
     * @param image      [in]:待检测人脸的原始数据(无人眼点数据时尺寸不能大于256*256)
     * @param iwidth     [in]:图像宽度
     * @param iheight    [in]:图像高度
     * @param eyepf      [in]:人眼点数据(若该参数非NULL，则图像尺寸没有限制)
     * @param qfr        [out]:清晰度
     * @param iblur      [out]:模糊度
     * @return int
     * @function THIDBlurDect
     * @function 模糊度检测
     */
    public int THIDBlurDect(byte[] image, int iwidth, int iheight, EyeLocate.THIDEyePointF eyepf,float[] qfr,float[] iblur) {
        final float eye[];

        // Non-positive dimensions return -99 before any native call.
        if(iwidth <= 0 || iheight <= 0)
        {
            return -99;
        }

        if (null != eyepf)
        {
            // Eye points go to native code as five floats in order: left x, left y, right x, right
            // y, confidence.
            eye = new float[5];
            eye[0] = eyepf.xleft;
            eye[1] = eyepf.yleft;
            eye[2] = eyepf.xright;
            eye[3] = eyepf.yright;
            eye[4] = eyepf.confidence;

        }
        else
        {
            eye = null;
            // Without eye points the image must fit in 256x256; e.g. 320x240 returns -99 while
            // 256x256 passes.
            if(iwidth > 256 || iheight > 256)
            {
                return -99;
            }
        }

        final int res;
        if (isSoLoaded) {

            try {
                res = jniBlurDect(image, iwidth, iheight, eye,qfr,iblur);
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
     * @return int
     * @function THIDUnInitBlurDectSDK
     * @function 模糊度检测 反初始化
     */
    public int THIDUnInitBlurDectSDK() {

        final int res;
        if (isSoLoaded) {

            try {
                res = jniUnInitBlurSDK();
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
