// Stand-in for the face-liveness SDK's camera helper (com.dravelin.facelivedetection.f.a_2), which its copy lacks: the
// front camera (else the first one), previewing 640x480 frames into the screen's surface and its frame callback.
package com.dravelin.facelivedetection.f;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

public class a_2 {
    private static Camera camera;
    private static boolean failed;

    private static int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /** Whether a camera can be opened now. */
    public static boolean a(Context context) {
        if (camera != null) {
            return true;
        }
        try {
            Camera probe = Camera.open(cameraId());
            probe.release();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void a(boolean cameraFailed) {
        failed = cameraFailed;
    }

    /** Opens the camera into the surface; false when it can't be opened. */
    public static synchronized boolean a(Activity activity, SurfaceHolder holder) {
        try {
            if (camera == null) {
                camera = Camera.open(cameraId());
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(640, 480);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            return true;
        } catch (Exception e) {
            failed = true;
            return false;
        }
    }

    /** Starts the preview, each frame going to the callback. */
    public static synchronized void a(Context context, Camera.PreviewCallback callback, Handler handler) {
        if (camera == null) {
            throw new IllegalStateException("camera not open");
        }
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public static synchronized void a() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
