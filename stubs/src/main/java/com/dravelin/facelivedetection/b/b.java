// Stand-in for the face-liveness SDK's liveness engine (com.dravelin.facelivedetection.b.b), which its copy lacks. The
// native engine is not rebuilt and its licence check always refuses: init answers -1, so the screen reports that the
// SDK licence has expired and closes. Without an engine no frame is analysed and no callback fires.
package com.dravelin.facelivedetection.b;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravelin.facedetectv1small.FaceDetect;

public class b {
    public interface a_2 { void a(); }
    public interface b_2 { void a(); }
    public interface c { void a(); }
    public interface d { void a(); }
    public interface f { void a(); }
    public interface g { void a(); }
    public interface h { void a(); }
    public interface i { void a(); }
    public interface j { void a(); }
    public interface k { void a(); }
    public interface l { void a(); }
    public interface m { void a(); }
    public interface n { void a(); }
    public interface o { void a(); }

    private static int status;

    /** Licence and engine initialisation for the given actions: always refused. */
    public static int a(Context context, int[] actions) {
        return -1;
    }

    public static void a(int[] actions) {
    }

    public static void a(byte[] frame, k listener) {
    }

    public static void a(byte[] frame, FaceDetect.b guide, k listener) {
    }

    public static int d() {
        return status;
    }

    public static void b(int value) {
        status = value;
    }

    public static Object g() {
        return null;
    }

    public static FaceDetect.b[] c() {
        return new FaceDetect.b[0];
    }

    public static void a(boolean running) {
    }

    public static void a(Bitmap reference) {
    }

    public static void a(k listener) {
    }

    public static void a(com.dravelin.facelivedetection.b.a_2 listener) {
    }

    public void a(a_2 l) { }
    public void a(b_2 l) { }
    public void a(c l) { }
    public void a(d l) { }
    public void a(f l) { }
    public void a(g l) { }
    public void a(h l) { }
    public void a(i l) { }
    public void a(j l) { }
    public void a(l l) { }
    public void a(m l) { }
    public void a(n l) { }
    public void a(o l) { }
}
