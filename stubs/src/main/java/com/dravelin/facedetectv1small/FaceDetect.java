// Stand-in for the face-liveness SDK's native face detector (com.dravelin.facedetectv1small.FaceDetect), which no
// registry serves; the engine is not rebuilt. Only its value types are used by the code in the build.
package com.dravelin.facedetectv1small;

public class FaceDetect {
    /** A face box in frame pixels, with the detector's confidence. */
    public static class THIDFaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public float confidence;
    }

    /** A face box to draw. */
    public static class FaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** A face box under its obfuscated name: a left, b top, c right, d bottom. */
    public static class b {
        public int a;
        public int b;
        public int c;
        public int d;
    }

    /** The quality score of a face image. */
    public static class THIDFaceQualityScore {
        public float finalQualityScore;
        public float brightMean;
    }
}
