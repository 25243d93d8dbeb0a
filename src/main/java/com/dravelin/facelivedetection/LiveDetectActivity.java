/*
 * Runs a camera-based face liveness check. It guides the user through a sequence of head actions,
 * sends camera preview frames to LiveEngine, and ends by opening a success or failure screen, or
 * by returning a result bundle with the capture and outcome codes. Frames arrive in
 * onPreviewFrame, which feeds them to the engine once guiding has started and capture is armed;
 * the engine answers through the listeners set in setupEngine, which raise shared flags such as
 * finished, livePassed and regionCode. checkFinished, called on each guided frame, turns those
 * flags into finishLive, which either saves the best capture and marks success pending or falls
 * through to failOrRetry. ActionController callbacks advance actionIndex, run the flip animations
 * and showAction, and trigger the final screen, while a background countdown thread limits the
 * time for each action.
 */
package com.dravelin.facelivedetection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facelivedetection.a.Rotate3dAnimation;
import com.dravelin.facelivedetection.b.LiveEngine;
import com.dravelin.facelivedetection.b.LiveEngineListener;
import com.dravelin.facelivedetection.c.AppSettings;
import com.dravelin.facelivedetection.c.SessionHelper;
import com.dravelin.facelivedetection.e.FaceDetectorBuilder;
import com.dravelin.facelivedetection.f.ArrayUtil;
import com.dravelin.facelivedetection.f.CameraHelper;
import com.dravelin.facelivedetection.f.DisplayUtil;
import com.dravelin.facelivedetection.f.FrameMonitor;
import com.dravelin.facelivedetection.f.ImageCompressor;
import com.dravelin.facelivedetection.f.Logger;
import com.dravelin.facelivedetection.f.MediaHelper;
import com.dravelin.facelivedetection.f.OrientationMonitor;
import com.dravelin.facelivedetection.f.RandomUtil;
import com.dravelin.facelivedetection.f.StorageChecker;
import com.dravelin.facelivedetection.f.StorageUtil;
import com.dravelin.facelivedetection.view.ActionController;
import com.dravelin.facelivedetection.view.LiveDialog;
import com.dravelin.facelivedetection.view.RoundProgressBar;
import com.dravelin.facelivedetection.view.SurfaceDraw;
import com.dravelin.matching.UvcInputAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class LiveDetectActivity extends Activity implements Camera.AutoFocusCallback, Camera.PreviewCallback, Handler.Callback, SurfaceHolder.Callback, View.OnClickListener, FrameMonitor.FrameListener, OrientationMonitor.OrientationListener {

    // region codes
    private static final String CODE_FACE_LOST       = "0";
    /**
     * Outcome codes sent under mRezion in the failure bundle. The "0" value above is also the
     * initial regionCode, so the skip listeners read "0" as "no outcome recorded yet", and it is
     * the code used when release ends a session through finishLive(true).
     */
    private static final String CODE_REGION_12       = "1";
    private static final String CODE_REGION_11       = "2";
    private static final String CODE_REGION_10       = "3";
    private static final String CODE_REGION_08       = "4";
    /**
     * Set by the countdown thread when an action runs out of time.
     */
    private static final String CODE_TIMEOUT         = "5";
    /**
     * Used when every action passed but no usable image could be read, or the final image did not
     * decode.
     */
    private static final String CODE_LIVE_FAIL       = "6";
    /**
     * Codes 7, 8 and 9 are used only when AppSettings.isDetailedErrorCode() is on; otherwise those
     * three engine errors all report "10".
     */
    private static final String CODE_ERROR_07        = "7";
    private static final String CODE_ERROR_08        = "8";
    private static final String CODE_ERROR_09        = "9";
    private static final String CODE_ERROR_10        = "10";

    // motion codes
    private static final String CODE_NONE            = "o";
    /**
     * Motion codes stored in moveCode by showAction and sent under mMove in the failure bundle;
     * the "o" value on the line above stays if no action was ever shown.
     */
    private static final String CODE_SHAKE           = "s";
    private static final String CODE_NOD             = "n";
    private static final String CODE_LEFT            = "l";
    private static final String CODE_RIGHT           = "r";
    private static final String CODE_GAZE            = "g";

    // engine control flags
    private boolean              previewEnabled    = true;
    /**
     * Set by showGuide; switches onPreviewFrame from face detection to feeding action frames to
     * the engine.
     */
    private boolean              guiding;
    /**
     * False while initialize runs from onCreate. The surface failure paths report and finish only
     * when it is true, and they clear it so that happens once.
     */
    private boolean              initialized;
    /**
     * Marks that an ending is under way; it blocks the return button, the guide on face loss, and
     * release's own finishLive or finish.
     */
    private boolean              finishStarted;
    /**
     * Set when every action succeeded and the newest stored image decodes; checkFinished then ends
     * the session, and onPreviewFrame stops feeding frames.
     */
    private boolean              livePassed;
    /**
     * Set only when the guide dialog is cancelled, which starts the actions. checkFinished and the
     * countdown timeout end the session through finishLive or failOrRetry only when it is true.
     */
    private boolean              notSkipBack;
    /**
     * failPending and successPending mark a fail or success screen that is due but waits for an
     * ActionController callback; launchPending in release starts whichever is still set.
     */
    private boolean              failPending;
    private boolean              successPending;
    /**
     * Raised by engine error callbacks, skips, a missing final image or out of memory;
     * checkFinished clears it on the next guided frame, so each raise is handled once.
     */
    private boolean              finished;
    /**
     * Keeps the camera error toast to a single showing.
     */
    private boolean              cameraErrorShown;
    /**
     * Once true, every guided frame is fed to LiveEngine until livePassed is set.
     */
    private boolean              captureArmed;
    /**
     * One-shot gate for finishLive and the engine error listeners; the first finishLive clears it.
     */
    private boolean              engineActive      = true;
    /**
     * Set by release in onPause; after that the controller, dialog and unguided frame callbacks do
     * nothing.
     */
    private boolean              released;
    /**
     * One-shot gate for failOrRetry; once closed, engine error listeners are ignored as well. The
     * timeout path reopens it just before calling failOrRetry.
     */
    private boolean              actionAllowed     = true;
    /**
     * Read by the countdown thread when it reaches its last tick. It is cleared when an action
     * succeeds or a skip occurs, and set again by startCountdown.
     */
    private boolean              timeoutEnabled    = true;
    /**
     * True between an engine success callback and the next controller step; onActionDone moves the
     * controller to action 9 while it is set.
     */
    private boolean              waitingFinish;
    /**
     * Set by onFaceReady and turned into captureArmed by the first guided frame seen while the
     * controller's action is 6.
     */
    private boolean              captureRequested;
    /**
     * Enables the unguided face detection branch of onPreviewFrame.
     */
    private boolean              faceDetectOn;
    /**
     * Loop flag of the countdown thread; stopCountdown clears it.
     */
    private boolean              countRunning;
    /**
     * Static, so every instance shares it and getProgressCount can read it; startCountdown and
     * onDestroy reset it to 0.
     */
    private static int           progressCount     = 0;
    /**
     * The current countdown thread. Nulling it in stopCountdown also skips the sleep in a tick
     * already under way.
     */
    private Thread 				 countThread;

    // counters & indices
    private int                  successCount;
    /**
     * Milliseconds slept per countdown tick. Zeroing it makes the remaining ticks run without
     * delay and keeps the thread from reporting a timeout.
     */
    private int                  countdownMs;
    private int                  screenWidth;
    private int                  screenHeight;
    /**
     * Index into positions of the action now on screen.
     */
    private int                  actionIndex       = 0;

    // session result codes
    private String               moveCode          = CODE_NONE;
    /**
     * Outcome code for the failure bundle. It starts as "0" and is set by the engine listeners,
     * the skips, the timeout and finishLive.
     */
    private String	             regionCode        = CODE_FACE_LOST;
    private SurfaceView	         surfaceView;
    private SurfaceHolder        surfaceHolder;
    private RoundProgressBar     progressBar;
    private LinearLayout         llShake, llNod, llLeft, llRight, llGaze3, llStart;
    private ImageView            imgLeft,imgRight,imgShake,imgNod,imgGuider,imgStart,imgFaceRect,imgReturn;
    private TextView		     txtMessage, tvCount, tvTip, tvGaze;
    private RelativeLayout       rlProgressAnim, rlTip;
    private AnimationDrawable    nodAnim, shakeAnim, leftAnim, rightAnim;
	private Animation  		     rotateAnimation;

	private SurfaceDraw		     surfaceDraw;
	private Handler              handler;
	private MediaHelper          mediaHelper;
	private Toast                toast;
    private FrameMonitor         frameMonitor;
    private OrientationMonitor   orientationMonitor;
    private byte[]               picResult;

    /**
     * Sequence of action types (0 gaze, 1 shake, 2 nod, 3 left, 4 right, following the switch in
     * showAction). It is parsed from settings and may be shuffled before LiveEngine.init receives
     * it.
     */
    private int[]                positions;
    /**
     * Built by FaceDetectorBuilder. LiveEngine.detectFace receives it with each unguided frame,
     * and drawFaceRect reads its bounds.
     */
    private FaceDetect.FaceRect  faceRect;
    private ActionController     mActionController;
    private LiveDialog liveDialog;
    /**
     * A compile-time constant, so it can serve as a case label in onCreateDialog.
     */
    private final int  dialogId = 10;
    private final String         tag = LiveDetectActivity.class.getSimpleName();
    /**
     * Once connected, asks the scanner to index DCIM/face.jpg under the storage path, and
     * disconnects when that scan completes.
     */
    MediaScannerConnection       mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            mediaScanner.scanFile(StorageUtil.getSdcardPath() + "/DCIM/face.jpg", "image/jpeg");
        }
        @Override
        public void onScanCompleted(String path, Uri uri) {
        	Logger.log(tag, "scan completed");
            mediaScanner.disconnect();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is bound to the thread running onCreate; delayed showAction tasks, flips and
        // the progress bar reveal are posted to it.
        handler = new Handler(this);
        StorageUtil.bindActivity(this);
        initialized = false;
        SessionHelper.getInstance().init(this, null);
        // Order matters: setupEngine runs after initialize, so the listeners can use positions and
        // mActionController, which are set there.
        initialize();
        initialized = true;
        setupEngine();
    }

    // registers the engine callbacks for errors, success and light tips
    private void setupEngine() {
        // The listeners are set on this local LiveEngine instance, while frames, actions and
        // status go through LiveEngine's static methods.
        LiveEngine engine = new LiveEngine();
        engine.setOnException3dListener(new LiveEngine.OnException3dListener() {
            @Override
            public void onException3d() {
                // Error listeners act only while the engine is active and failOrRetry has not yet
                // run, so a late callback cannot overwrite an outcome already chosen. They raise
                // finished for checkFinished to handle on the next guided frame, stop the
                // countdown and pick the code.
                if(engineActive && actionAllowed) {
                    Logger.log("result", "3D异常回调处理 isOnly" +regionCode);
                    finished = true;
                    resetCountdown(false);
                    if(AppSettings.isDetailedErrorCode()) {
                        regionCode = CODE_ERROR_07;
                    } else {
                        regionCode = CODE_ERROR_10;
                    }
                    Logger.log(tag, "243 mRezion = " + regionCode);
                }
            }
        });

        engine.setOnRegion8Listener(new LiveEngine.OnRegion8Listener() {
            @Override
            public void onRegion8() {
                if(engineActive && actionAllowed) {
                    finished = true;
                    resetCountdown(false);
                    if(AppSettings.isDetailedErrorCode()) {
                        regionCode = CODE_ERROR_08;
                    } else {
                        regionCode = CODE_ERROR_10;
                    }
                    Logger.log(tag, "243 mRezion = " + regionCode);
                }
            }
        });

        engine.setOnRegion9Listener(new LiveEngine.OnRegion9Listener() {
            @Override
            public void onRegion9() {
                if(engineActive && actionAllowed) {
                    finished = true;
                    resetCountdown(false);
                    if(AppSettings.isDetailedErrorCode()) {
                        regionCode = CODE_ERROR_09;
                    } else {
                        regionCode = CODE_ERROR_10;
                    }
                    Logger.log(tag, "243 mRezion = " + regionCode);
                }
            }
        });

        engine.setOnRegion4Listener(new LiveEngine.OnRegion4Listener() {
            @Override
            public void onRegion4() {
                if(engineActive && actionAllowed) {
                    finished = true;
                    resetCountdown(false);
                    // Region 4 always reports "4", whatever the detailed error setting.
                    regionCode = CODE_REGION_08;
                    Logger.log(tag, "243 mRezion = " + regionCode);
                }
            }
        });

        engine.setOnSkipLeftListener(new LiveEngine.OnSkipLeftListener() {
            @Override
            public void onSkipLeft() {
                // Skips act only while regionCode is still "0", so the first recorded outcome
                // wins. Unlike the error listeners, they call failOrRetry themselves and are not
                // gated by engineActive.
                if(ArrayUtil.isEqual(regionCode, "0")) {
                    previewEnabled = false;
                    resetCountdown(false);
                    finished = true;
                    regionCode = CODE_REGION_12;
                    Logger.log(tag, " +++++ 262 LIVE_CALLBACK_12 ++++");
                    failOrRetry(false);
                    // Cleared so that a countdown thread still finishing its last tick does not
                    // also report a timeout.
                    timeoutEnabled = false;
                }
            }
        });

        engine.setOnRegion3Listener(new LiveEngine.OnRegion3Listener() {
            @Override
            public void onRegion3() {
                if(engineActive && actionAllowed) {
                    finished = true;
                    resetCountdown(false);
                    // Region 3 always reports "3".
                    regionCode = CODE_REGION_10;
                    Logger.log(tag, "243 mRezion = " + regionCode); 
                }
            }
        });

        engine.setOnSkipRightListener(new LiveEngine.OnSkipRightListener() {
            @Override
            public void onSkipRight() {
                if(ArrayUtil.isEqual(regionCode, "0")) {
                    previewEnabled = false;
                    resetCountdown(false);
                    finished = true;
                    regionCode = CODE_REGION_11;
                    Logger.log(tag, " +++++ 262 LIVE_CALLBACK_12 ++++");
                    failOrRetry(false);
                    timeoutEnabled = false;
                }
            }
        });

        engine.setOnSuccessCountListener(new LiveEngine.OnSuccessCountListener() {
            @Override
            public void onSuccessCount() {
                if (engineActive && actionAllowed) {
                    Logger.log("result", "+++++++ 211 ++++++++ nSuccessCnt = " + successCount);
                    // An engine success marks the round as waiting for the next controller step
                    // and withdraws any pending finished flag.
                    waitingFinish = true;
                    finished = false;
                    successCount++;
                    timeoutEnabled = false;
                    Logger.log("result", " 309 nSuccessCnt = " + successCount);
                    // This is the last action when successCount reaches positions.length: with
                    // three actions, the third callback raises successCount to 3, and 3 <= 3. It
                    // needs at least one stored image path, and the newest must decode to a bitmap
                    // with more than one byte.
                    if (positions.length <= successCount) {
                        waitingFinish = false;
                        Bitmap bitmap = StorageUtil.decodeBitmap((String) StorageUtil.getImagePaths().get(StorageUtil.getImagePaths().size() - 1));
                        if (bitmap != null && ( bitmap.getByteCount() > 1)) {
                            livePassed = true;
                        } else {
                            Logger.log("result", " +++++ 312 LIVE_CALLBACK_12 ++++");
                            // A missing or empty final image ends the session with code "6" once
                            // checkFinished runs.
                            regionCode = CODE_LIVE_FAIL;
                            finishStarted = true;
                            finished = true;
                        }
                    } else {
                        // More actions remain. Zeroing countdownMs lets the current countdown run
                        // out at once without a timeout, and the engine's action list becomes {6}
                        // until showAction's delayed task sets the next action.
                        resetCountdown(true);
                        // If the controller is already on action 6, it moves to 9 here and
                        // waitingFinish is cleared; otherwise onActionDone does this later.
                        if (mActionController.getAction() == 6) {
                            waitingFinish = false;
                            mActionController.setAction(9);
                        }
                        LiveEngine.setActions(new int[]{6});
                    }
                }
            }
        });

        // The light tips only toggle rlTip and its text; they leave the session flags alone.
        engine.setOnDarkTipListener(new LiveEngine.OnDarkTipListener() {
            @Override
            public void onDarkTip() {
                showDarkTip();
            }
        });

        engine.setOnBrightTipListener(new LiveEngine.OnBrightTipListener() {
            @Override
            public void onBrightTip() {
                showBrightTip();
            }
        });

        engine.setOnHideTipListener(new LiveEngine.OnHideTipListener() {
            @Override
            public void onHideTip() {
                hideTip();
            }
        });

        engine.setOnFaceLostListener(new LiveEngine.OnFaceLostListener() {
            @Override
            public void onFaceLost() {
                // Losing the face hides the tip and restores the start icon. The guide and its
                // dialog open only once, because showGuide sets guiding and this listener then
                // skips it.
                resetTip();
                if(!guiding && !finishStarted) {
                    showGuide();
                }
            }
        });

        engine.setOnTipHideListener(new LiveEngine.OnTipHideListener() {
            @Override
            public void onTipHide() {
                if(rlTip!=null){rlTip.setVisibility(View.INVISIBLE);}
            }
        });
    }
    
    /**
     * Pausing always ends the session: release stops the countdown and the engine, and may launch
     * the pending result screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.log(tag, " +++++ 88 releaseForCommon ++++");
        progressBar.setProgressRunnable(false);
        release();
        if (liveDialog != null) {
            removeDialog(dialogId);
        }
    }

    /**
     * progressCount is static, so it is reset here and a later instance does not start from a
     * stale count.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frameMonitor != null) {
            frameMonitor.stop();
            frameMonitor = null;
        }
        if (orientationMonitor != null) {
            orientationMonitor.stop();
            orientationMonitor = null;
        }
        progressCount = 0;
        LiveEngine.setEngineListener((LiveEngineListener) null);
    }

    /**
     * true only zeroes countdownMs, so the thread runs its remaining ticks without sleeping and
     * without a timeout; false also stops the thread. Both paths zero countdownMs, so a stopped
     * thread that still reaches tick 1001 reports nothing.
     */
    private void resetCountdown(boolean isCount) {
        if (isCount) {
            countdownMs = 0;
        } else {
            stopCountdown();
            countdownMs = 0;
        }
    }

    /**
     * Returning false passes each message on to the Handler's own handleMessage, so this callback
     * consumes none.
     */
    @Override
    @SuppressLint("NewApi") 
    public boolean handleMessage(Message msg) {
        return false;
    } 
    
    private void hideTip() {
        if (rlTip != null) {
            rlTip.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the tip and sets the start icon back to the "normal" drawable.
     */
    private void resetTip() {
        if (rlTip != null) {
            rlTip.setVisibility(View.GONE);
        }
        if(imgStart != null) imgStart.setBackgroundResource(StorageUtil.getResourceId("drawable", "normal"));
    }

    private void showBrightTip() {
        if(rlTip != null) rlTip.setVisibility(View.VISIBLE);
        if(tvTip != null) tvTip.setText(getResources().getString(StorageUtil.getResourceId("string", "guide_remind_bright")));
    }

    private void showDarkTip() {
        if(rlTip != null)rlTip.setVisibility(View.VISIBLE);
        if(tvTip != null) tvTip.setText(getResources().getString(StorageUtil.getResourceId("string", "guide_remind_dark")));
    }

    /**
     * Before the guide appears, this runs face detection, or opens the guide at once when
     * detection is disabled in settings. Afterwards it feeds armed frames to the engine and checks
     * for an ending on each frame.
     */
    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {
        try {
            if (guiding) {
                if (previewEnabled) {
                    // The frame goes to UvcInputAPI.UVCYuvSPMirror with a fixed 640x480 size, the
                    // same size drawFaceRect and setupViews use.
                    UvcInputAPI.UVCYuvSPMirror(640, 480, frame, 90, 1);
                    // Capture is armed only after the face-ready callback has requested it and the
                    // controller is on action 6; from then on every guided frame goes to the
                    // engine.
                    if (captureRequested && mActionController.getAction() == 6) {
                        captureRequested = false;
                        captureArmed = true;
                    }
                    if (!livePassed) {
                        if (captureArmed) {
                            LiveEngine.feedFrame(frame, null);
                            int status = LiveEngine.getStatus();
                            int nextStatus = status + 1;
                            LiveEngine.setStatus(status);
                        }
                    }
                    // Runs on every guided frame while preview is enabled, so endings flagged by
                    // engine callbacks or the countdown are handled here.
                    checkFinished();
                }
            } else if(faceDetectOn && !released){
                if(AppSettings.isDetectEnabled()) {
                    UvcInputAPI.UVCYuvSPMirror(640, 480, frame, 90, 1);
                    Logger.log(tag," 191 widthPixels = " + screenWidth + " heightPixels = " + screenHeight);
                    LiveEngine.detectFace(frame, faceRect, null);
                } else if(!released) {
                    showGuide();
                }
            }
        } catch(OutOfMemoryError e) {
            Toast.makeText(this, "内存不足！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            finished = true;
        }
    }

    /**
     * Each surface change restarts the camera with preview frames paused and both StorageUtil
     * indices reset to 0. A start failure shows the camera toast once and closes the activity.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        previewEnabled = false;
        StorageUtil.setCaptureIndex(0);
        StorageUtil.setPreviewIndex(0);
        try {
            CameraHelper.startCamera(this, this, handler);
        } catch (Exception e) {
            e.printStackTrace();
            CameraHelper.setCameraFailed(true);
            if(!cameraErrorShown) {
                cameraErrorShown = true;
                showToast(getResources().getString(StorageUtil.getResourceId("string", "camera_not_start")));
            }
            finish();
        }
    }

    /**
     * On success, the controller gets action 10. Failure is reported only while initialized is
     * true, and clearing it stops a second failure from toasting or finishing again; the
     * false-return path also sets finishStarted, so release will not run finishLive.
     */
    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        try {
            Logger.log(tag,"openCameranew before");
            if(CameraHelper.openPreview(this, surfaceHolder)) {
                surfaceHolder.setKeepScreenOn(true);
                CameraHelper.setCameraFailed(false);
                cameraErrorShown = false;
                mActionController.setAction(10);
                Logger.log(tag,"openCameranew after");
            } else if(initialized) {
                initialized = false;
                CameraHelper.setCameraFailed(true);
                if(!cameraErrorShown) {
                    cameraErrorShown = true;
                    showToast(getResources().getString(StorageUtil.getResourceId("string", "camera_not_start")));
                }
                finishStarted = true;
                finish();
            }
        } catch(Exception e) {
            e.printStackTrace();
            if(initialized) {
                initialized = false;
                CameraHelper.setCameraFailed(true);
                if(!cameraErrorShown) {
                    cameraErrorShown = true;
                    showToast(getResources().getString(StorageUtil.getResourceId("string", "camera_not_start")));
                }
                finish();
            }
        }
    }

    /**
     * Removes this callback before stopping the camera, so no later surface events reach the
     * activity; a stop failure is reported like a start failure.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(false);
            surfaceHolder.removeCallback(this);
        }
        try {
            CameraHelper.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
            CameraHelper.setCameraFailed(true);
            if(!cameraErrorShown) {
                cameraErrorShown = true;
                showToast(getResources().getString(StorageUtil.getResourceId("string", "camera_not_start")));
            }
            finish();
        }
        Log.e("test", "stopCameranew");
    }

    @Override
    public void onAutoFocus(boolean arg0, Camera arg1) {

    }

    /**
     * finished is cleared here, so each flagged ending is handled once. livePassed is never
     * cleared, but finishLive runs at most once because of engineActive, and it turns off
     * previewEnabled so frames stop arriving here. When notSkipBack is false, the flags only set
     * finishStarted.
     */
    private void checkFinished() {
        Logger.log(tag, "+++++++ 355 ++++++++ isFinished = " + finished + " isLivePassed = " + livePassed + " notSkipBack = " + notSkipBack);
        if(finished || livePassed) {
            if(finished) {
                finished = false;
                finishStarted = true;
                if (liveDialog != null) {
                    removeDialog(dialogId);
                }
                Logger.log(tag, " +++++ 359 LIVE_CALLBACK_12 ++++");
                if(notSkipBack) finishLive(false);
            }
             if(livePassed) {
                Log.e("result", "算法活检成功与最后的声音提示之间有较长的等待，等待中3");
                // With direct results on, a pass only clears the engine's result listener, and
                // this method opens no screen.
                if(AppSettings.isResultDirect()) {
                    LiveEngine.setResultListener(null);
                } else {
                    finishStarted = true;
                    if(liveDialog != null) {
                        removeDialog(dialogId);
                    }
                    Logger.log(tag, " +++++ 376 LIVE_CALLBACK_12 ++++");
                    if(notSkipBack) finishLive(false);
                }
            }
        }
    }

    @Override
    public void onLockPressed() {

    }

    @Override
    public void onHomePressed() {

    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return super.onKeyDown(keyCode, event);
    }

    /**
     * finishStarted lets the return button act once, and not at all after another ending has
     * begun.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == StorageUtil.getResourceId("id", "iv_return") && !finishStarted) {
            finishStarted = true;
            if (liveDialog != null) {
                removeDialog(dialogId);
            }
            finish();
        }
    }

    /**
     * Builds the guide dialog for dialogId; any other id returns null. Cancelling it while not
     * released starts the first action from index 0 with a fresh success count and sets
     * notSkipBack, which enables finishLive and the timeout ending.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
            case dialogId:
                liveDialog = new LiveDialog(this);
                liveDialog.init();
                liveDialog.cancelListener = new LiveDialog.OnDialogCancelListener() {
                    @Override
                    public void onCancel() {
                        if(!released) {
                            successCount = 0;
                            actionIndex = 0;
                            showAction(actionIndex);
                            notSkipBack = true;
                        }
                    }
                };
                dialog = liveDialog.createDialog();
                break;
        }
        return dialog;
    }


    /**
     * Checks the camera and storage, builds positions, initializes the engine with them, then
     * creates the controller and starts the monitors. If storage is unavailable or LiveEngine.init
     * returns non-zero, finish is called, and mActionController and the monitors are not created.
     */
    private void initialize() {
        setupViews();
        if(!CameraHelper.isCameraOpen(this)) {
            CameraHelper.setCameraFailed(true);
            if(!cameraErrorShown) {
                cameraErrorShown = true;
                showToast(getResources().getString(StorageUtil.getResourceId("string", "camera_not_start")));
            }
            finish();
        }
        if(!StorageChecker.isSdcardAvailable()) {
            Toast.makeText(this, "sdcard无法打开", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            loadPositions();
            if(LiveEngine.init(this, positions) != 0) {// 初始化 sdk 并设置动作序列
                Toast.makeText(this, "sdk授权已到期", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                readExtras(getIntent().getExtras());
                mediaHelper   = new MediaHelper(this);
                mActionController = new ActionController(this, new ActionController.ActionListener() {
                    @Override
                    public void onAction(int action) {
                    }
                });
                setupActionCallbacks();
                // This activity listens to both monitors; onDestroy stops them.
                frameMonitor = new FrameMonitor(this);
                frameMonitor.setFrameListener(this);
                frameMonitor.start();
                orientationMonitor = new OrientationMonitor(this);
                orientationMonitor.setOrientationListener(this);
                orientationMonitor.start();
            }
        }
    }
    
    private void readExtras(Bundle extras) {
    }
    
    /**
     * Parses the action sequence string from settings and shuffles it only when random order is
     * on.
     */
    private void loadPositions() {
        positions = ArrayUtil.parseIntArray(AppSettings.getActionSequence());
        if (AppSettings.isRandomOrder()) {
            shufflePositions();
        }
    }

    /**
     * Fisher-Yates shuffle from the end: each index i swaps with a random index in 0..i. For three
     * items, i=2 picks from 0..2, i=1 from 0..1, and i=0 always swaps index 0 with itself. An
     * empty array sets len to -1, so the loop never runs.
     */
    private void shufflePositions() {
        Random r = new Random();
        int len = positions.length - 1;
        for(int i = len; i >= 0; i--){
            swapPositions(r.nextInt(i + 1), i);
        }
    }

    private void swapPositions(int p1, int p2) {
        int tmp = positions[p1];
        positions[p1] = positions[p2];
        positions[p2] = tmp;
    }

    public static String getVersion() {
        return "1.0.0.1";
    }

    /**
     * Must run before anything touches views: it sets the content layout and finds each view by
     * resource name through StorageUtil.getResourceId.
     */
    private void setupViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth   = metrics.widthPixels;
        screenHeight  = metrics.heightPixels;
        setContentView(StorageUtil.getResourceId("layout", "activity_livedetect"));
        surfaceView = (SurfaceView) findViewById(StorageUtil.getResourceId("id", "sfv_preview"));
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.width = screenWidth;
        // The height is width * 640 / 480, a 3:4 portrait shape; a 1080 px wide screen gives 1080
        // * 640 / 480 = 1440 px.
        layoutParams.height = (layoutParams.width * 640) / 480;
        if(layoutParams.width > screenWidth){
            layoutParams.width = screenWidth;
        }
        surfaceView.setLayoutParams(layoutParams);
        surfaceHolder = surfaceView.getHolder();
        // Registering this activity as the surface callback is what starts the camera, through
        // surfaceCreated and surfaceChanged.
        surfaceHolder.addCallback(this);
        surfaceDraw = (SurfaceDraw) findViewById(StorageUtil.getResourceId("id", "sfv_rect"));
        FaceDetectorBuilder faceDetectorBuilder = new FaceDetectorBuilder(this);
        faceRect =  faceDetectorBuilder.build();
        imgFaceRect = (ImageView) findViewById(StorageUtil.getResourceId("id", "iv_facerect"));
        imgGuider = (ImageView) findViewById(StorageUtil.getResourceId("id", "iv_guider"));
        rlProgressAnim = (RelativeLayout) findViewById(StorageUtil.getResourceId("id", "rl_progress_anim"));
        progressBar = (RoundProgressBar) findViewById(StorageUtil.getResourceId("id", "roundProgressBar"));
        llStart = (LinearLayout) findViewById(StorageUtil.getResourceId("id", "ll_start"));
        imgStart = (ImageView) findViewById(StorageUtil.getResourceId("id", "iv_start"));
        imgReturn = (ImageView) findViewById(StorageUtil.getResourceId("id", "iv_return"));
        imgReturn.setOnClickListener(this);
        txtMessage = (TextView) findViewById(StorageUtil.getResourceId("id", "txt_message"));
        tvGaze = (TextView)findViewById(StorageUtil.getResourceId("id", "tv_gaze"));
        rlTip = (RelativeLayout) findViewById(StorageUtil.getResourceId("id", "rl_tip"));
        tvTip = (TextView) findViewById(StorageUtil.getResourceId("id", "tv_tip"));
        tvCount = (TextView) findViewById(StorageUtil.getResourceId("id", "tv_count"));
        imgShake = (ImageView) findViewById(StorageUtil.getResourceId("id", "img_shake"));
        imgNod = (ImageView) findViewById(StorageUtil.getResourceId("id", "img_nod"));
        imgLeft = (ImageView) findViewById(StorageUtil.getResourceId("id", "img_left"));
        imgRight = (ImageView) findViewById(StorageUtil.getResourceId("id", "img_right"));
        llShake = (LinearLayout) findViewById(StorageUtil.getResourceId("id", "ll_shake"));
        llNod = (LinearLayout) findViewById(StorageUtil.getResourceId("id", "ll_nod"));
        llGaze3 = (LinearLayout) findViewById(StorageUtil.getResourceId("id", "ll_gaze3"));
        llLeft = (LinearLayout) findViewById(StorageUtil.getResourceId("id", "ll_left"));
        llRight = (LinearLayout) findViewById(StorageUtil.getResourceId("id", "ll_right"));

        // These casts need the image backgrounds to be AnimationDrawables; showAction starts them
        // and stopActionAnimation stops them.
        shakeAnim = (AnimationDrawable) imgShake.getBackground();
        nodAnim = (AnimationDrawable) imgNod.getBackground();
        leftAnim = (AnimationDrawable) imgLeft.getBackground();
        rightAnim = (AnimationDrawable) imgRight.getBackground();
        createRotateAnimation();
    }

    /**
     * Builds one shared 300 ms flip from 0 to 180 degrees, passing half of DisplayUtil.dp(140) as
     * both the x and y arguments (the y half uses integer division). With fillAfter false the
     * panel does not keep the final frame; startActionAnimation sets the matching hide listener on
     * each use.
     */
    private void createRotateAnimation() {
        int deltaX = DisplayUtil.dp(this, 140.0F);
        int deltaY = DisplayUtil.dp(this, 140.0F);
        rotateAnimation = new Rotate3dAnimation(0, 180, deltaX / 2f, deltaY / 2, 0.0f, false);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * When a finished action's flip ends, its panel is hidden (for gaze, the gaze text too) and
     * showAction brings up the action at the already advanced actionIndex. The nod, shake, left
     * and right listeners below follow the same pattern.
     */
    private Animation.AnimationListener hideGazeListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llGaze3.setVisibility(View.GONE);
            tvGaze.setVisibility(View.GONE);
            showAction(actionIndex);
        }
    };

    private Animation.AnimationListener hideNodListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llNod.setVisibility(View.GONE);
            showAction(actionIndex);
        }
    };

    private Animation.AnimationListener hideShakeListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llShake.setVisibility(View.GONE);
            showAction(actionIndex);
        }
    };

    private Animation.AnimationListener hideLeftListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llLeft.setVisibility(View.GONE);
            showAction(actionIndex);
        }
    };

    private Animation.AnimationListener hideRightListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // noOp
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llRight.setVisibility(View.GONE);
            showAction(actionIndex);
        }
    };

    /**
     * Runs at most once, guarded by engineActive. On a pass it scans stored images newest first
     * and uses the first with non-empty bytes that processCapture accepts, provided the no-save
     * setting is off. That path shows the success text, sets controller action 3 and marks
     * successPending for release or the controller timeout to launch. bBackCode is true only from
     * release, where a failure ends at once.
     */
    private void finishLive(boolean bBackCode) {
        Logger.log(tag, " +++++ 687 LIVE_CALLBACK_12 ++++");
        if(engineActive) {
            engineActive  = false;
            previewEnabled = false;
            // Animations are stopped only while the activity is not already finishing.
            if (!this.isFinishing()) {
                stopActionAnimation(actionIndex);
            }
            String path = null;
            List<String> list = StorageUtil.getImagePaths();
            for (int i = list.size() - 1; i >= 0; --i) {
                path = list.get(i);
                if (livePassed && ArrayUtil.isNotEmpty(path)) {
                    picResult = StorageUtil.readBytes(path);
                    if (picResult != null && picResult.length > 0 && !AppSettings.isNoSave() && processCapture(path, bBackCode)) {
                        successPending = true;
                        resetCountdown(true);
                        showSuccessText();
                        mActionController.setAction(3);
                        return;
                    }
                }
            }
            // A pass without a usable image reports code "6". Without a pass, the code already set
            // by a listener, skip or timeout is kept.
            if(livePassed) {
                Logger.log(tag, " +++++ 795 LIVE_CALLBACK_12 ++++");
            	regionCode = CODE_LIVE_FAIL;
                failOrRetry(bBackCode);
            } else {
                Logger.log(tag, " +++++ 740 LIVE_CALLBACK_12 ++++");
            	failOrRetry(bBackCode);
            }
        }
    }
    
    private void showSuccessText() {
		if (txtMessage != null) {
            txtMessage.setText("检测成功");
		}
	}
    
    /**
     * Runs once, guarded by actionAllowed, and closing that gate also silences the engine error
     * listeners. From release (bBackCode true) it sets code "0" and opens the fail screen at once.
     * Otherwise it sets failPending and moves the controller to action 4, leaving onFail or
     * release to open the fail screen.
     */
    private void failOrRetry(boolean bBackCode) {
        if(actionAllowed) {
            actionAllowed = false;
            resetCountdown(false); 
            if(bBackCode) { 
                Logger.log(tag, " +++++ 752 LIVE_CALLBACK_12 ++++");
                regionCode = CODE_FACE_LOST;
                finishWithFail();
            } else {
                failPending = true;
                Logger.log(tag, " +++++ 760 LIVE_CALLBACK_12 ++++");
                mActionController.setAction(4);
            }
        }
    }

    /**
     * Clearing failPending after the launch keeps launchPending from starting the fail screen
     * again.
     */
    private void finishWithFail() {
        startFailActivity();
        finishStarted = true;
        failPending = false;
    }

    /**
     * Saves face images only when face checking is on and both the face directory and index list
     * are set. It then rereads the image, may copy it to a debug folder with a 2-character random
     * prefix, and lets saveCapture compress it into picResult. The result is true when picResult
     * is non-empty afterwards.
     */
    private boolean processCapture(String imagePath, boolean lock) {
        Log.e("result", "算法活检成功与最后的声音提示之间有较长的等待，等待中1");

        if(AppSettings.isFaceCheckEnabled() && ArrayUtil.isNotEmpty(AppSettings.getFaceDirectory()) && ArrayUtil.isNotEmpty(AppSettings.getFaceIndexes())) {
            int[] faceIds = ArrayUtil.parseIntArray(AppSettings.getFaceIndexes());
            StorageUtil.saveFaceImage(imagePath, null, AppSettings.getFaceDirectory(), faceIds);
        }
        picResult = StorageUtil.readBytes(imagePath);
        if (picResult != null && picResult.length > 0) {
            if (AppSettings.isDebugSave()) {
                String strTen = RandomUtil.randomString(2);
                String m_capturePath = strTen + "_begin_pgp.jpg";
                String mRoot = StorageUtil.getSdcardPath()+"/LiveDetectDemo";
                StorageUtil.copyBytes(imagePath, mRoot + File.separator + "test_pgp" + File.separator + m_capturePath);
            }
            saveCapture(picResult, imagePath);
        }
        return picResult.length > 0;
    }

    /**
     * Flips the panel of the given action and sets the shared animation's listener to the one that
     * hides that panel. A type code outside 0 to 4 starts no flip, so no listener fires and no
     * next action appears.
     */
    private void startActionAnimation(int actionIndex) {
        Logger.log(tag, " 535 positions[index] = " + positions[actionIndex]);
        switch (positions[actionIndex]) {
            case 0:
                rotateAnimation.setAnimationListener(hideGazeListener);
                llGaze3.startAnimation(rotateAnimation);
                break;
            case 1:
                rotateAnimation.setAnimationListener(hideShakeListener);
                llShake.startAnimation(rotateAnimation);
                break;
            case 2:
                rotateAnimation.setAnimationListener(hideNodListener);
                llNod.startAnimation(rotateAnimation);
                break;
            case 3:
                rotateAnimation.setAnimationListener(hideLeftListener);
                llLeft.startAnimation(rotateAnimation);
                break;
            case 4:
                rotateAnimation.setAnimationListener(hideRightListener);
                llRight.startAnimation(rotateAnimation);
                break;
        }
    }

    /**
     * Shows the action's panel, starts its frame animation (gaze has none), and sets the tip, the
     * controller action and moveCode, then restarts the countdown. The tip is left alone while a
     * failure is pending, so the message already shown stays.
     */
    private void showAction(int actionIndex) {
        String tip = null;
        switch (positions[actionIndex]) {
            case 0:
                llGaze3.setVisibility(View.VISIBLE);
                tip = "请注视屏幕";
                mActionController.setAction(2);
                moveCode = CODE_GAZE;
                break;
            case 1:
                llShake.setVisibility(View.VISIBLE);
                shakeAnim.start();
                tip = "请缓慢摇头";
                mActionController.setAction(0);
                moveCode = CODE_SHAKE;
                break;
            case 2:
                llNod.setVisibility(View.VISIBLE);
                nodAnim.start();
                tip = "请缓慢点头";
                mActionController.setAction(1);
                moveCode = CODE_NOD;
                break;
            case 3:
                llLeft.setVisibility(View.VISIBLE);
                leftAnim.start();
                tip = "请左转头摆正";
                mActionController.setAction(6);
                moveCode = CODE_LEFT;
                break;
            case 4:
                llRight.setVisibility(View.VISIBLE);
                rightAnim.start();
                tip = "请右转头摆正";
                mActionController.setAction(7);
                moveCode = CODE_RIGHT;
                break;
        }
        if(!failPending) {
            txtMessage.setText(tip);
        }
        startCountdown();
        // The task reads the actionIndex field when it runs, not the parameter, and turns preview
        // on again only when the engine has a current session; until then previewEnabled keeps its
        // earlier value.
        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // hand the current action to the engine after a short delay
                    if(LiveEngine.getCurrentSession() != null) {
                        LiveEngine.setActions(new int[]{positions[LiveDetectActivity.this.actionIndex]});
                        previewEnabled = true;
                    }
                }
            }, 2000L);
    }

    /**
     * Gaze (type 0) has no frame animation, so it needs no case.
     */
    private void stopActionAnimation(int actionIndex) {
        switch (positions[actionIndex]) {
            case 1:
                shakeAnim.stop();
                break;
            case 2:
                nodAnim.stop();
                break;
            case 3:
                leftAnim.stop();
                break;
            case 4:
                rightAnim.stop();
                break;
        }
    }

    /**
     * Starts a thread that counts progressCount from 0 to 1001, sleeping countdownMs between
     * ticks, so an action lasts about 1001 * countdownMs: a setting of 30 ms gives about 30 s.
     * Reaching 1001 with a non-zero countdownMs and timeoutEnabled records code "5". If the user
     * has started (notSkipBack), it also reopens actionAllowed and calls failOrRetry(false).
     */
    private void startCountdown() {
        timeoutEnabled = true;
        progressCount = 0;
        countdownMs = readCountdown();
        int tmp = 1000;
        progressBar.setMax(tmp);
        progressBar.setProgress(0);
        countThread = new Thread(){
            @Override
            public void run() {
        	 // countRunning is checked once per tick, so stopCountdown takes effect at the next
        	 // tick.
        	 while(countRunning){
                 Log.e("mCount",String.valueOf(progressCount));
                 if (progressCount <= 1000) {
                     progressCount++;
                     if(progressBar!=null){
                    	 progressBar.setProgress(progressCount);
                     }
                     // Skipped once stopCountdown has nulled countThread, so a stopped thread does
                     // not sleep again.
                     if(countThread != null) {
                         try {
                             Thread.sleep(countdownMs);
                         } catch (InterruptedException e) {
                             e.printStackTrace();
                         }
                     }
                     // countdownMs is read again here, so resetCountdown zeroing it during the run
                     // suppresses the timeout.
                     if(progressCount == 1001) {
                         if(countdownMs != 0 && timeoutEnabled) {
                             previewEnabled = false;
                             regionCode = CODE_TIMEOUT;
                             Logger.log(tag, "810 mRezion = " + regionCode);
                             finishStarted=true;
                             if(notSkipBack) {
                                 Logger.log(tag, " +++++ 947 LIVE_CALLBACK_12 ++++");
                                 actionAllowed = true;
                                 failOrRetry(false);
                             }
                         }
                         // stopCountdown clears the loop flag whether or not the timeout fired.
                         stopCountdown();
                         break;
                     }
                 }
               }
            }
        };
        countRunning = true;
        countThread.start();
    }

    /**
     * Returns the shared counter, which holds the current countdown's tick from 0 to 1001.
     */
    public static int getProgressCount() {
        return progressCount;
    }

    /**
     * Does not interrupt the thread; it ends at its next loop check.
     */
    private void stopCountdown() {
        if(countThread != null) {
            countRunning = false;
            countThread = null;
        }
    }

    /**
     * Starts guide mode. guiding makes onPreviewFrame feed the engine, the first action's panel
     * appears, the controller gets action 8 and the guide dialog opens; actions begin only when
     * that dialog is cancelled. It reads positions[0], so positions needs at least one entry.
     */
    private void showGuide() {
        guiding = true;
        imgFaceRect.setVisibility(View.VISIBLE);
        imgGuider.setVisibility(View.GONE);
        txtMessage.setText("请模仿屏幕中的动画操作");
        llStart.setVisibility(View.GONE);
        if (positions[0] == 0) {
            llGaze3.setVisibility(View.VISIBLE);
        } else if (1 == positions[0]) {
            llShake.setVisibility(View.VISIBLE);
        } else if (2 == positions[0]) {
            llNod.setVisibility(View.VISIBLE);
        } else if (3 == positions[0]) {
            llLeft.setVisibility(View.VISIBLE);
        } else if (4 == positions[0]) {
            llRight.setVisibility(View.VISIBLE);
        }
        mActionController.setAction(8);
        showDialog(dialogId);
    }
    
    /**
     * Each callback does nothing once released is set.
     */
    private void setupActionCallbacks() {
        mActionController.setOnActionDoneListener(new ActionController.OnActionDoneListener() {
            @Override
            public void onActionDone() {
                if (!released) {
                    // While an engine success waits for the next step, the controller moves to
                    // action 9.
                    if(waitingFinish) { mActionController.setAction(9); }
                }
            }
        });

        mActionController.setOnFaceReadyListener(new ActionController.OnFaceReadyListener() {
            @Override
            public void onFaceReady() {
                if (!released) {
                    faceDetectOn = true;
                    // Face ready turns on unguided detection and requests capture, which
                    // onPreviewFrame arms once the controller is on action 6.
                    captureRequested = true;
                }
            }
        });

        mActionController.setOnFailListener(new ActionController.OnFailListener() {
            @Override
            public void onFail() {
                if(!released)finishWithFail();
            }
        });

        mActionController.setOnActionStepListener(new ActionController.OnActionStepListener() {
            @Override
            public void onActionStep() {
                if(!released) {
                    // actionIndex goes up on every step, but flips run only for 1 to 4, each
                    // flipping the previous action's panel; the flip's listener then shows the
                    // action at the new index. The flip is posted to the handler, so it runs on
                    // the thread that created it in onCreate.
                    actionIndex++;
                    if(1 == actionIndex || 2 == actionIndex || 3 == actionIndex || 4 == actionIndex) {
                        waitingFinish = false;
                        stopCountdown();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                startActionAnimation(actionIndex - 1);
                            }
                        });
                        Logger.log(tag, "+++++++ 1281 ++++++++");
                    }
                }
            }
        });

        mActionController.setOnTimeoutListener(new ActionController.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                if(!released) {
                    // A controller timeout ends with the success screen and clears successPending,
                    // so release does not start it a second time.
                    startSuccessActivity();
                    finishStarted = true;
                    successPending = false;
                }
            }
        });
    }
    /**
     * Runs initialize again and then marks initialized.
     */
    private SessionHelper.SessionCallback sessionCallback = new SessionHelper.SessionCallback() {
        @Override
        public void onSessionReady() {
            initialize();
            initialized = true;
        }
    };

    /**
     * If a camera error was shown while initialized, it only finishes. Otherwise it marks
     * released, stops the countdown, clears temp files and indices, stops the engine and releases
     * the controller. If no ending had begun, a started session (notSkipBack, cleared first) ends
     * through finishLive(true), and an unstarted one just finishes. Any pending fail or success
     * screen is launched last.
     */
    private void release() {
        cancelToast();
        if(cameraErrorShown && initialized) {
            finish();
        } else {
            Logger.log(tag, " +++++ 706 releaseForCommon ++++ notSkipBack = " + notSkipBack + " hasFinishStart = " + finishStarted);
            released = true;
            stopCountdown();
            StorageUtil.clearTemp(StorageUtil.getTempPath(), null);
            StorageUtil.setCaptureIndex(0);
            StorageUtil.setPreviewIndex(0);
            LiveEngine.setRunning(false);
            if(mActionController != null) mActionController.release();
            if(!finishStarted) {
                if(notSkipBack) {
                    notSkipBack = false;
                    Logger.log(tag, " +++++ 1033 LIVE_CALLBACK_12 ++++");
                    finishLive(true);
                } else {
                    finish();
                }
            }
            launchPending();
        }
    }

    private void launchPending() {
        if(failPending) {
        	startFailActivity();
        }
        if(successPending) {
            startSuccessActivity();
        }
    }

    /**
     * Bundles the final picResult and livePassed. If a SuccessActivity class can be loaded it is
     * started; otherwise the bundle goes back to the caller as RESULT_OK. The activity finishes in
     * both cases.
     */
    private void startSuccessActivity() {
        Bundle result = new Bundle();
        result.putByteArray("pic_result", picResult);
        result.putBoolean("check_pass", livePassed);
        ClassLoader classLoader = LiveDetectActivity.class.getClassLoader();
        try {
            Class<?> clazz = classLoader.loadClass("com.dravelin.facelivedetection.SuccessActivity");
            Intent intent = new Intent(this, clazz);
            intent.putExtra("result", result);
            startActivity(intent);
            Logger.log(tag, "987 mRezion = " + regionCode);
        } catch (ClassNotFoundException e) {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            Logger.log(tag, "992 mRezion = " + regionCode);
        }
        finish();
    }

    /**
     * Sends no picture, adds moveCode and regionCode under mMove and mRezion, and uses the same
     * start-or-return fallback as the success path.
     */
    private void startFailActivity() {
        Bundle result = new Bundle();
        result.putByteArray("pic_result", null);
        result.putBoolean("check_pass", livePassed);
        result.putString("mMove", moveCode);
        result.putString("mRezion", regionCode);
        ClassLoader classLoader = LiveDetectActivity.class.getClassLoader();
        try {
            Class<?> clazz = classLoader.loadClass("com.dravelin.facelivedetection.FailActivity");
            Intent intent = new Intent(this, clazz);
            intent.putExtra("result", result);
            startActivity(intent);
            Logger.log(tag, "1020 mRezion = " + regionCode);
        } catch (ClassNotFoundException e) {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            Logger.log(tag, "1025 mRezion = " + regionCode);
        }
        finish();
    }

    /**
     * Acts only when capture saving is on. It gives the decoded image to the engine as the
     * reference bitmap, replaces picResult with the JPG-compressed bytes, and may write them to
     * DCIM/bestPict.jpg and request a media scan. With saving off, picResult keeps the raw file
     * bytes.
     */
    private synchronized void saveCapture(byte[] arg0, String str) {
        if (AppSettings.isSaveCapture()) { 
            Bitmap bitmap = StorageUtil.decodeBitmap(str);
            if(bitmap!= null) {
                LiveEngine.setReferenceBitmap(bitmap);
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(arg0);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ImageCompressor.compress(inputStream, outputStream, arg0.length, "JPG");
            picResult = outputStream.toByteArray();
            if (AppSettings.isSaveBest()) {
                str = StorageUtil.getSdcardPath() + "/DCIM/bestPict.jpg";
                StorageUtil.saveBytes(picResult, str);
                mediaHelper.scanFile(str, "image/*");
            }
            // Closing a byte-array stream does not affect its data; the IOException handling only
            // satisfies the close signature.
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } 
            } 
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } 
            } 
        }
    }
    
    /**
     * Reuses one Toast so a repeated message replaces the text instead of stacking; it sits at the
     * bottom centre, 200 px up.
     */
    private void showToast(CharSequence message) {
        if(toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 200);
        } else {
            toast.setText(message);
        }
    	toast.show();
    }

    private void cancelToast() {
        if(toast != null) {
        	toast.cancel();
        }
    }
    
    /**
     * Scales from the 640-wide frame to the drawing view: scale = width / 640, x offset = half
     * width minus 60 * scale, y offset = half height. For a 1080 px view, scale is 1.6875 and offX
     * = (int)(540 - 101.25) = 438.
     */
    private void drawFaceRect() {
		if (faceRect != null) {
			int xf =  (surfaceDraw.getWidth())/2;
			int min = 60;
			float scale = (float)surfaceDraw.getWidth()/640;
			int offX = (int)(xf-min*scale);
			int offY = surfaceDraw.getHeight()/2;
			
			FaceDetect.FaceRect[] faceContons = LiveEngine.getFaces();
			
			surfaceDraw.setVisibility(View.VISIBLE);
			surfaceDraw.draw(faceContons, 1, null, 640, 480, 
					(float)scale, null, offX, offY, Color.RED, 0,0, 
					faceRect.left, faceRect.top, faceRect.right, faceRect.bottom);
		}
	}

    /**
     * The progress bar is revealed 50 ms after each resume, through the handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        }, 50L);
    }

    /**
     * Milliseconds slept per countdown tick, taken from settings; a value of 0 means the countdown
     * never reports a timeout.
     */
    private int readCountdown() {
        return AppSettings.getCountdownMs();
   }
}
