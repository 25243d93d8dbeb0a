// Stand-in for the face-liveness SDK's guide box (com.dravelin.facelivedetection.e.a_2), which its copy lacks: the box
// in the 480-wide frame that the face must fill, the same box as debug.DrawRectRange's.
package com.dravelin.facelivedetection.e;

import android.content.Context;

import com.dravelin.facedetectv1small.FaceDetect;

public class a_2 {
    public a_2(Context context) {
    }

    public FaceDetect.b a() {
        FaceDetect.b rect = new FaceDetect.b();
        rect.a = 51;
        rect.b = 85;
        rect.c = 424;
        rect.d = 493;
        return rect;
    }
}
