/*
 * Scales a guide rectangle, defined in a 480-pixel-wide reference frame, onto the device screen
 * and draws it alongside a face rectangle. The constructor derives the scale factor xRatio from
 * the display width, then initRect builds the screen-space rectangle mRect. When a navigation bar
 * is detected, its bottom is raised by 4/7 of the bar height. getGuidRect gives the same rectangle
 * in reference units. setSurfaceDraw must be called before drawing, because the draw methods use
 * that surface.
 */
package com.dravelin.facelivedetection.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facelivedetection.api.LiveDetectHelper;
import com.livedetect.view.SurfaceDraw;

public class DrawRectRange {

    private FaceDetect.THIDFaceRect mGuidRect;
    private float xRatio;
    private FaceDetect.THIDFaceRect mRect;
    public static boolean isDrawRect = false;
    private DrawRectRange mInstance;
    public static final int RECT_LEFT = 51;
    public static final int RECT_TOP = 85;
    public static final int RECT_RIGHT = 424;
    public static final int RECT_BOTTOM = 493;
    private int navigationBarHeight;
    private SurfaceDraw mSurfaceDraw;
    private static final String TAG = DrawRectRange.class.getSimpleName();
    private int widthPixels;

    public DrawRectRange(Context cx) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;
        // Reference coordinates are multiplied by this factor; for example, a 1080-pixel-wide
        // display gives 2.25.
        xRatio = widthPixels / 480.0f;
        Log.d(TAG, "widthPixels = " + widthPixels + " " + ", xRatio = " + xRatio);

        initRect(cx);
    }

    public void setSurfaceDraw(SurfaceDraw mSurfaceDraw) {
        this.mSurfaceDraw = mSurfaceDraw;
    }

    public FaceDetect.THIDFaceRect getGuidRect() {
        if (mGuidRect == null) {
            mGuidRect = new FaceDetect.THIDFaceRect();
            mGuidRect.left = RECT_LEFT;
            mGuidRect.top = RECT_TOP;
            mGuidRect.right = RECT_RIGHT;

            // Converts the screen-pixel shrink back into reference units, with integer division
            // done before the float division. For example, a 126-pixel bar gives 126*4/7 = 72, and
            // 72/2.25 = 32, so bottom becomes 461.
            int bottom = (int) (navigationBarHeight * 4 / 7 / xRatio);

            Log.d(TAG, "getGuidRect,bottom = " + bottom);
            mGuidRect.bottom = (int) (RECT_BOTTOM - bottom);
        }
        return mGuidRect;
    }

    /**
     * Uses the same ratio on both axes and truncates toward zero; for example, left 51 at 2.25
     * becomes 114.
     */
    public FaceDetect.THIDFaceRect getFaceRectShowSize(int left, int top, int right, int bottom) {
        FaceDetect.THIDFaceRect rect = new FaceDetect.THIDFaceRect();
        rect.left = (int) (left * xRatio);
        rect.right = (int) (right * xRatio);

        rect.top = (int) (top * xRatio);
        rect.bottom = (int) (bottom * xRatio);

        return rect;
    }

    private void initRect(Context cx) {
        boolean hasNavigationBar = checkDeviceHasNavigationBar(cx);
        Log.d(TAG, "initRect() , hasNavigationBar = " + hasNavigationBar);
        if (hasNavigationBar) {
            // Without a navigation bar this stays 0, so the bottom edge is not raised.
            navigationBarHeight = getNavigationBarHeight(cx);
        }

        Log.d(TAG, "navigationBarHeight = " + navigationBarHeight);

        mRect = new FaceDetect.THIDFaceRect();
        mRect.left = (int) (RECT_LEFT * xRatio);
        mRect.top = (int) (RECT_TOP * xRatio);
        mRect.right = (int) (RECT_RIGHT * xRatio);

        // The shrink is subtracted in screen pixels; for example, 493*2.25 truncates to 1109, and
        // 1109 minus 72 gives 1037.
        mRect.bottom = (int) (RECT_BOTTOM * xRatio) - (navigationBarHeight * 4 / 7);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // If no such resource exists, getIdentifier returns 0, and the next call then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        Log.d(TAG, "getNavigationBarHeight , height = " + height);
        return height;
    }

    /**
     * 判断是否存在虚拟按键
     */
    @SuppressLint("NewApi")
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A bar is assumed only when the device has neither a permanent menu key nor a hardware
        // back key.
        return !hasMenuKey && !hasBackKey;
    }

    public void drawGuidRange(boolean isDraw) {
        if (!isDraw) {
            return;
        }

        drawRectRange();

    }

    public void drawRectRange() {
        FaceDetect.THIDFaceRect faceRect = LiveDetectHelper.getRect()[0];
        mSurfaceDraw.setVisibility(View.VISIBLE);
        // Draws the screen-space mRect, not the reference-unit rectangle from getGuidRect.
        mSurfaceDraw.drawSurfaceView(mRect, faceRect);
    }
}
