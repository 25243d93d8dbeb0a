/*
 * Runs a camera-based face liveness check made of a guide phase and a sequence of prompted head
 * actions. Setup builds the views and the action order in positions, then opens the camera once
 * the preview surface exists. Each preview frame goes either to the guide phase, until liveStart
 * runs, or to the action phase, where it is fed for detection. Listeners registered in
 * initLiveDectCallback and initBaseSurfaceView change shared flags such as isFinished,
 * isLivePassed, hasFinishStart, isOnly and isFailOnly, and processLiveDetectResult acts on them on
 * the next frame. Every run ends in toSuccess or toFail, which start a result screen loaded by
 * class name or set the activity result, and then finish; pausing reaches the same ending through
 * releaseForCommon.
 */
package com.sollelia.sollelia.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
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
import com.dravelin.facelivedetection.view.RoundProgressBar;
import com.dravelin.facelivedetection.view.SurfaceDraw;
import com.dravelin.matching.UvcInputAPI;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * Implements the camera, surface, handler, click and both watcher interfaces itself, so `this` is
 * passed wherever one of those callbacks is needed. Most control state is kept in boolean fields
 * that listeners, the progress thread and the frame callback set and read in turn.
 */
public class LiveDetectActivity extends BaseActivity implements Camera.AutoFocusCallback, Camera.PreviewCallback,
        Handler.Callback, SurfaceHolder.Callback, View.OnClickListener, com.dravelin.facelivedetection.f.d.b,
        com.dravelin.facelivedetection.f.j.b {
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView ivReturn;

    private Handler mHandler;
    private com.dravelin.facelivedetection.f.d mHomeWatcher;
    private com.dravelin.facelivedetection.f.j mPowerWatcher;
    private com.dravelin.facelivedetection.f.h mMediaScanner;

    private ImageView ivFaceRect;
    private ImageView ivStart;
    private ImageView ivGuider;
    private TextView tvGaze;
    private RelativeLayout rlForProgressAndAnim;
    private LinearLayout llLeft;
    private LinearLayout llRight;
    private LinearLayout llShake;
    private LinearLayout llNod;
    private LinearLayout llGaze;
    private LinearLayout llStart;
    private RelativeLayout rlForTip;
    private TextView tvTip;
    private TextView txtMessage;
    private TextView tvCount;
    private com.dravelin.facelivedetection.view.a_2 mBaseSurfaceView;

    private SurfaceDraw rectSurfaceView;

    private ImageView imgShake;
    private ImageView imgNod;
    private ImageView imgleft;
    private ImageView imgright;

    private AnimationDrawable adLeft;
    private AnimationDrawable adRight;
    private AnimationDrawable adShake;
    private AnimationDrawable adNod;

    private RoundProgressBar mRoundProgressBar;

    /**
     * Progress counter of the current bar, from 0 up to 1001. It is static, so it outlives a
     * single instance; showProgressbar and onDestroy reset it, and getmCount exposes it.
     */
    private static int mCount;
    private boolean isProgressRun;
    /**
     * Milliseconds the progress thread sleeps per step. A value of 0 doubles as the signal that
     * the bar was stopped on purpose, so running out does not count as a timeout.
     */
    private int sleepTime;

    private Animation animationForR2LOut;

    /**
     * Ensures the camera-failure toast is shown once; surfaceCreated clears it after a successful
     * open so a later failure can show it again.
     */
    private boolean hasToastShowed;
    /**
     * True once setup in onCreate has completed. The camera-failure branches in surfaceCreated act
     * only while it is true and clear it first, so they toast and finish only once;
     * releaseForCommon also tests it together with hasToastShowed.
     */
    private boolean hasXmlParsed;

    /**
     * Set by the c listener on the view when the guide voice ends; the first action-phase frame
     * that sees view state 6 clears it and sets isPalyOver.
     */
    private boolean isFirstPlay;
    /**
     * Until true, action-phase frames are not fed for detection.
     */
    private boolean isPalyOver;
    /**
     * Bytes of the picture sent in the success bundle; waterAndPgp and addedByPgp may replace it
     * with a processed version.
     */
    private byte[] picbyte;
    /**
     * Switches onPreviewFrame from the guide branch to the action branch; set only by liveStart.
     */
    private boolean isGuidePassed;
    /**
     * 引导语音是否播放完毕
     */
    private boolean isGuiVoiceOver;

    /**
     * Set when the last action succeeds and the newest picture decodes to a non-empty bitmap; it
     * then drives the success path in processLiveDetectResult and setExtraForIntent.
     */
    private boolean isLivePassed;
    /**
     * Gates the action branch of onPreviewFrame. Cleared when a result starts or the camera
     * surface changes, and set again 2 seconds after each prompt appears.
     */
    private boolean isLiveDetectstart = true;

    /**
     * Marks that a result or exit has started; it blocks the return button, a second liveStart,
     * and the fallback handling in releaseForCommon.
     */
    private boolean hasFinishStart;

    /**
     * True while failure playback runs. If the activity pauses meanwhile, dealResult sends the
     * failure result directly.
     */
    private boolean isFailPlaying;

    /**
     * True while success playback runs. If the activity pauses meanwhile, dealResult sends the
     * success result directly.
     */
    private boolean isSuccessPlaying;
    /**
     * Set by the action-success listener; the a_3 listener on the view sets view state 9 only
     * while it is true.
     */
    private boolean hasActionSuccess;
    /**
     * Set by failure listeners and by the out-of-memory handler; processLiveDetectResult clears it
     * on the next action-phase frame and starts the failure path.
     */
    private boolean isFinished;



    /**
     * Action codes in prompt order: 0 gaze, 1 shake, 2 nod, 3 turn left, 4 turn right, as mapped
     * in showPromptMessage.
     */
    private int[] positions;
    /**
     * Number of actions completed so far; once it reaches positions.length the sequence is over.
     */
    private int nSuccessCnt;
    private Toast mToast;
    private Thread threadForProgress;
    /**
     * While true, the progress bar running out is treated as a timeout. Success and the two
     * immediate-failure listeners clear it.
     */
    private boolean isProgressOver = true;
    /**
     * One-shot guard for setExtraForIntent; the failure listeners also ignore events once it is
     * cleared.
     */
    private boolean isOnly = true;
    /**
     * One-shot guard for sendFailMsg; only the timeout branch of the progress thread sets it back
     * to true.
     */
    private boolean isFailOnly = true;
    /**
     * Index into positions of the action now prompted. The countdown callback resets it to 0 and
     * the e listener advances it.
     */
    private int ntimes = 0;

    /**
     * Letter of the last prompted action, sent with a failure as mMove; "o" means no action was
     * prompted yet.
     */
    private String mMove = "o";
    /**
     * Failure code sent with a failure. The two immediate-failure listeners act only while it
     * still holds its initial value "0".
     */
    private String mRezion = "0";
    /**
     * Dialog id of the countdown shown by liveStart; onCreateDialog builds that dialog only for
     * this id.
     */
    private final int TIME_DIALOG = 10;

    private final String TAG = LiveDetectActivity.class.getSimpleName();

    private com.dravelin.facelivedetection.view.b mCountDownDialog;

    /**
     * Set in releaseForCommon; every view listener and the countdown callback ignore events once
     * it is set.
     */
    private boolean isPause;

    private int widthPixels;
    private int heightPixels;

    /**
     * Face rectangle used to guide framing; it is passed with every guide-phase frame and used by
     * drawFaceRect.
     */
    private FaceDetect.b guideTHIDFaceRect;

    /**
     * Scans one fixed JPEG path under the directory given by c.e() as soon as the connection is
     * up, and disconnects when the scan reports completion. Nothing is scanned until connect() is
     * called on it.
     */
    MediaScannerConnection mMediaScannerConnection = new MediaScannerConnection(this,
            new MediaScannerConnection.MediaScannerConnectionClient() {

                @Override
                public void onMediaScannerConnected() {
                    mMediaScannerConnection.scanFile(
                            com.dravelin.facelivedetection.f.c.e() + "/DCIM/" + "dravelin.jpg",
                            "image/jpeg");
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    com.dravelin.facelivedetection.f.g.a(TAG, "scan completed");
                    mMediaScannerConnection.disconnect();
                }
            });

    /**
     * Each of these five end listeners belongs to one action layout. When the shared exit
     * animation ends, it hides its layout and shows the prompt for ntimes, which the e listener
     * has already advanced, so the next action appears after the old one has rotated out.
     */
    private Animation.AnimationListener animationListenerGaze = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Gaze also hides its separate text view, which the other actions do not have.
            llGaze.setVisibility(View.GONE);
            tvGaze.setVisibility(View.GONE);
            showPromptMessage(ntimes);
        }
    };

    private Animation.AnimationListener animationListenerNod = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llNod.setVisibility(View.GONE);
            showPromptMessage(ntimes);
        }
    };

    private Animation.AnimationListener animationListenerShake = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llShake.setVisibility(View.GONE);
            showPromptMessage(ntimes);
        }
    };

    private Animation.AnimationListener animationListenerLeft = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llLeft.setVisibility(View.GONE);
            showPromptMessage(ntimes);
        }
    };

    private Animation.AnimationListener animationListenerRight = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            llRight.setVisibility(View.GONE);
            showPromptMessage(ntimes);
        }
    };

    /**
     * When called, runs the same setup as onCreate and then marks setup complete, so the
     * camera-failure paths in surfaceCreated can act.
     */
    private com.dravelin.facelivedetection.c.e.a_2 mXmlParserHelperCallback = new com.dravelin.facelivedetection.c.e.a_2() {

        @Override
        public void a() {
            initForCreate();
            hasXmlParsed = true;
        }
    };

    /**
     * The view constructor needs a listener, but the integer it reports is not used here.
     */
    private com.dravelin.facelivedetection.view.a_2.b mBaseSurfaceViewCallback = new com.dravelin.facelivedetection.view.a_2.b() {

        @Override
        public void a(int anInt) {
        }
    };

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before setup because prompt delays, the handler-based camera start and onResume
		// all post to it.
		mHandler = new Handler(this);
		com.dravelin.facelivedetection.f.c.a(this);
		// Kept false while setup runs and set true afterwards, so surfaceCreated failure handling
		// applies only to a fully set-up screen.
		hasXmlParsed = false;
		com.dravelin.facelivedetection.c.e.a().a(this, null);
		initForCreate();
		hasXmlParsed = true;
		// Registered last, after initForCreate has built positions and the views that these
		// listeners change.
		initLiveDectCallback();

	}

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Creates a new object and registers one listener per event on it. Each listener changes the
     * shared flags or mRezion, and the action branch of onPreviewFrame acts on them through
     * processLiveDetectResult. Most failure listeners first check isOnly and isFailOnly, so they
     * do nothing once a success or failure result has begun.
     */
    private void initLiveDectCallback() {
        com.dravelin.facelivedetection.b.b liveEngine = new com.dravelin.facelivedetection.b.b();
        // 3D异常回调处理

        liveEngine.a(new com.dravelin.facelivedetection.b.b.a_2() {

            @Override
            public void a() {
                // Ends the run with a failure. stopProgressBar(false) stops the bar thread so it
                // cannot later report a timeout, and mRezion becomes "7" or "10" depending on
                // c.c.af(). isFinished is consumed on the next action-phase frame.
                if (isOnly && isFailOnly) {
                    com.dravelin.facelivedetection.f.g.a("result", "3D异常回调处理 isOnly" + mRezion);
                    isFinished = true;
                    stopProgressBar(false);
                    if(com.dravelin.facelivedetection.c.c.af()) {
                        mRezion = "7";
                    }else {
                        mRezion = "10";
                    }
                    com.dravelin.facelivedetection.f.g.a(TAG, "243 mRezion = " + mRezion);
                }
            }
        });

        liveEngine.a(new com.dravelin.facelivedetection.b.b.b_2() {

            @Override
            public void a() {
                // Same pattern as the listener above, with code "8" or "10".
                if (isOnly && isFailOnly) {
                    isFinished = true;
                    stopProgressBar(false);
                    if(com.dravelin.facelivedetection.c.c.af()) {
                        mRezion = "8";
                    }else{
                        mRezion = "10";
                    }
                    com.dravelin.facelivedetection.f.g.a(TAG, "243 mRezion = " + mRezion);
                }
            }
        });

        liveEngine.a(new com.dravelin.facelivedetection.b.b.c() {

            @Override
            public void a() {
                // Same pattern again, with code "9" or "10".
                if (isOnly && isFailOnly) {
                    isFinished = true;
                    stopProgressBar(false);
                    if(com.dravelin.facelivedetection.c.c.af()) {
                        mRezion = "9";
                    }else{
                        mRezion = "10";
                    }
                    com.dravelin.facelivedetection.f.g.a(TAG, "243 mRezion = " + mRezion);
                }
            }
        });

        liveEngine.a(new com.dravelin.facelivedetection.b.b.d() {

            @Override
            public void a() {
                // Same pattern, with the fixed code "4".
                if (isOnly && isFailOnly) {
                    isFinished = true;
                    stopProgressBar(false);
                    mRezion = "4";
                    com.dravelin.facelivedetection.f.g.a(TAG, "243 mRezion = " + mRezion);
                }
            }
        });

        liveEngine.a(new com.dravelin.facelivedetection.b.b.g() {

            @Override
            public void a() {
                // Unlike the guarded failure listeners, this one checks mRezion instead of isOnly
                // and isFailOnly, acting only while l.a(mRezion, "0") holds. It stops frame
                // processing, sets code "1" and starts the failure at once through
                // sendFailMsg(false) instead of waiting for a frame. Clearing isProgressOver keeps
                // a later bar expiry from reporting a timeout as well.
                if (com.dravelin.facelivedetection.f.l.a(mRezion, "0")) {
                    isLiveDetectstart = false;
                    stopProgressBar(false);
                    isFinished = true;
                    mRezion = "1";
                    com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 262 LIVE_CALLBACK_12 ++++");
                    sendFailMsg(false);
                    isProgressOver = false;
                }
            }
        });

        liveEngine.a(new com.dravelin.facelivedetection.b.b.h() {

            @Override
            public void a() {
                if (isOnly && isFailOnly) {
                    isFinished = true;
                    stopProgressBar(false);
                    mRezion = "3";
                    com.dravelin.facelivedetection.f.g.a(TAG, "243 mRezion = " + mRezion);
                }
            }
        });

        liveEngine.a(new com.dravelin.facelivedetection.b.b.i() {

            @Override
            public void a() {
                // Same as the listener with code "1", but sets code "2".
                if (com.dravelin.facelivedetection.f.l.a(mRezion, "0")) {
                    isLiveDetectstart = false;
                    stopProgressBar(false);
                    isFinished = true;
                    mRezion = "2";
                    com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 262 LIVE_CALLBACK_12 ++++");
                    sendFailMsg(false);
                    isProgressOver = false;
                }
            }
        });

        // 动作成功回调
        liveEngine.a(new com.dravelin.facelivedetection.b.b.f() {

            @Override
            public void a() {
                // Counts completed actions and decides between finishing the sequence and moving
                // on. isFinished is cleared so that an earlier failure flag does not end the run.
                // Clearing isProgressOver keeps the current bar from reporting a timeout when it
                // runs out.
                if (isOnly && isFailOnly) {
                    com.dravelin.facelivedetection.f.g.a("result", "+++++++ 211 ++++++++ nSuccessCnt = "
                            + nSuccessCnt);
                    hasActionSuccess = true;
                    isFinished = false;
                    nSuccessCnt = nSuccessCnt + 1;
                    isProgressOver = false;
                    com.dravelin.facelivedetection.f.g.a("result", " 309 nSuccessCnt = " + nSuccessCnt);
                    // With three actions, the third success makes nSuccessCnt 3, and 3 <= 3 ends
                    // the sequence. Earlier successes take the else branch.
                    if(positions.length <= nSuccessCnt) {
                        hasActionSuccess = false;
                        // Takes the newest entry of c.k(). If it decodes to a bitmap with more
                        // than one byte the check is passed; otherwise code "6" and isFinished
                        // lead to a failure on the next frame.
                        String picPath = com.dravelin.facelivedetection.f.c.k()
                                .get(com.dravelin.facelivedetection.f.c.k().size() - 1);
                        Bitmap bitmap = com.dravelin.facelivedetection.f.c.d(picPath);
                        if (bitmap != null && bitmap.getByteCount() > 1){
                            isLivePassed = true;// 设置活体通过
                        }else{
                            com.dravelin.facelivedetection.f.g.a("result", " +++++ 312 LIVE_CALLBACK_12 ++++");
                            mRezion = "6";
                            hasFinishStart = true;
                            isFinished = true;
                        }
                    }else{
                        // Zeroes sleepTime, so the current bar fills almost at once and skips the
                        // timeout branch when it reaches the end.
                        stopProgressBar(true);
                        // In view state 6 the flag is cleared and state 9 is set here, so the a_3
                        // listener will not set it again; otherwise hasActionSuccess stays true
                        // for that listener.
                        if (mBaseSurfaceView.b() == 6) {
                            hasActionSuccess = false;
                            mBaseSurfaceView.a(9);
                        }
                        com.dravelin.facelivedetection.b.b.a(new int[]{6});
                    }
                }
            }
        });
        // 光照过暗
        liveEngine.a(new com.dravelin.facelivedetection.b.b.o() {

            @Override
            public void a() {
                // Shows the too-dark tip. The n listener hides the tip again later.
                updateUIOnUnderExposure();
            }
        });
        // 光照过亮
        liveEngine.a(new com.dravelin.facelivedetection.b.b.j() {

            @Override
            public void a() {
                // Shows the too-bright tip. It uses the same tip view as the too-dark case.
                updateUIOnOverExposure();
            }
        });
        // 人脸质量检测未通过
        liveEngine.a(new com.dravelin.facelivedetection.b.b.l() {

            @Override
            public void a() {
                updateUIOnQualityCheckFail();
            }
        });
        // 人脸质量检测通过
        liveEngine.a(new com.dravelin.facelivedetection.b.b.m() {

            @Override
            public void a() {
                // Passing the quality check is also what ends the guide phase. liveStart runs only
                // while isGuidePassed is false, because it sets that flag, and not after a result
                // has begun.
                updateUIOnQualityCheckSucess();
                if (!isGuidePassed && !hasFinishStart) {
                    liveStart();
                }
            }
        });
        // 隐藏提示信息的回调
        liveEngine.a(new com.dravelin.facelivedetection.b.b.n() {

            @Override
            public void a() {
                if (rlForTip != null) {
                    // Uses INVISIBLE, which keeps the tip's space in the layout, whereas the
                    // quality-check handlers use GONE.
                    rlForTip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 88 releaseForCommon ++++");
        // Stops the bar's own progress animation before the shared release work.
        mRoundProgressBar.setProgressRunnable(false);
        // May finish the activity, or deliver a success or failure result, depending on how far
        // the run has got.
        releaseForCommon();
        // The countdown dialog is managed by the activity, so it is removed here to keep it from
        // coming back after the pause.
        if (mCountDownDialog != null) {
            removeDialog(TIME_DIALOG);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHomeWatcher != null) {
            // Both key watchers are stopped with b() (they were started with a() in initForCreate)
            // and dropped.
            mHomeWatcher.b();
            mHomeWatcher = null;
        }
        if (mPowerWatcher != null) {
            mPowerWatcher.b();
            mPowerWatcher = null;
        }
        // mCount is static, so it is reset here to keep a stale count from reaching the next
        // instance.
        mCount = 0;
        com.dravelin.facelivedetection.b.b.a((com.dravelin.facelivedetection.b.a_2) null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_livedetect;
    }

    /**
     * 实时检测回调
     * */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

		// Frames take one of two branches. Before liveStart they go to the guide branch; after it
		// they go to the action branch, and only while isLiveDetectstart is true.
		try {
		    if (isGuidePassed) {
		        if( isLiveDetectstart ){
		        	// The 640x480 frame passes through UVCYuvSPMirror with 90 and 1 before any
		        	// other use; the guide branch does the same.
		        	UvcInputAPI.UVCYuvSPMirror(640, 480, data, 90, 1);
		            // The first action-phase frame after the guide voice ends that sees view state
		            // 6 flips isPalyOver, and only then are frames fed.
		            if (isFirstPlay && mBaseSurfaceView.b() == 6) {
		                isFirstPlay = false;
		                isPalyOver = true;
		            }
		            // Feeding stops once the check has passed, but processLiveDetectResult still
		            // runs on each frame.
		            if (( !isLivePassed) && isPalyOver) {


		                com.dravelin.facelivedetection.b.b.a(data, null);
		                // n is raised and then lowered, so b.b.b receives the same value that d()
		                // returned.
		                int n = com.dravelin.facelivedetection.b.b.d();
		                n++;
		                com.dravelin.facelivedetection.b.b.b( ( n - 1 ) );

		            }
		            // Called on every action-phase frame, so flags set by the listeners take
		            // effect at the next frame. setExtraForIntent's own guard keeps repeated calls
		            // harmless.
		            processLiveDetectResult();
		        }
		    } else {
		        // The guide branch waits until the c listener reports that the guide voice has
		        // ended, and does nothing while paused.
		        if (isGuiVoiceOver && !isPause) {

		            // When c.c.b() is false the guide is skipped: the first eligible frame calls
		            // liveStart, and because that sets isGuidePassed, later frames take the action
		            // branch.
		            if (com.dravelin.facelivedetection.c.c.b()) {
		            	UvcInputAPI.UVCYuvSPMirror(640, 480,data, 90, 1);
		            	com.dravelin.facelivedetection.f.g.a(TAG, " 191 widthPixels = " + widthPixels
		                        + " heightPixels = " + heightPixels);
		                // Guide frames are sent along with the guide face rectangle built in
		                // initViews.
		                com.dravelin.facelivedetection.b.b.a(data,guideTHIDFaceRect,null);
		            } else {
		                if(!isPause) {
		                	liveStart();
		                }
		            }
		        }
		    }
        }catch (OutOfMemoryError e) {
        	// Out of memory on a frame shows a toast and sets isFinished, which
        	// processLiveDetectResult turns into a failure on a later action-phase frame.
        	Toast.makeText(this,"内存不足！",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			isFinished=true;
		}

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Detection is paused and two counters are reset before f.a_2.a receives this activity, as
        // both camera callbacks, together with the handler.
        isLiveDetectstart = false;
        com.dravelin.facelivedetection.f.c.a(0);
        com.dravelin.facelivedetection.f.c.b(0);
        try {
                com.dravelin.facelivedetection.f.a_2.a(this,this,mHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception shows the camera toast at most once and finishes the screen.
            com.dravelin.facelivedetection.f.a_2.a(true);
            if (!hasToastShowed) {
                hasToastShowed = true;
                showToast(getResources().getString(
                        com.dravelin.facelivedetection.f.c.e("string", "camera_not_start")));
            }
            finish();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
        	com.dravelin.facelivedetection.f.g.a(TAG, "openCameranew before");
            // Opening returns a boolean, and false is handled like an exception.
            if(com.dravelin.facelivedetection.f.a_2.a(this, mSurfaceHolder) ){// 打开摄像头
				// Keeps the screen on during the check. Clearing hasToastShowed lets a later
				// camera failure show its toast again, and the view is set to state 10.
				mSurfaceHolder.setKeepScreenOn(true);
	            com.dravelin.facelivedetection.f.a_2.a(false);
	            hasToastShowed = false;
	            mBaseSurfaceView.a(10);
	            com.dravelin.facelivedetection.f.g.a(TAG, "openCameranew after");
            }
            else{
            	// Failure is handled only while hasXmlParsed is true, and it is cleared first, so
            	// a repeated failure does not toast and finish twice. Setting hasFinishStart here
            	// also blocks the return button.
            	if (hasXmlParsed) {
            		hasXmlParsed = false;
		            com.dravelin.facelivedetection.f.a_2.a(true);
		            if (!hasToastShowed) {
		                hasToastShowed = true;
		                showToast(getResources().getString(
		                        com.dravelin.facelivedetection.f.c.e("string", "camera_not_start")));
		            }
		            hasFinishStart = true;
		            finish();
            	}
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception path matches the false-return path, except that hasFinishStart is not
            // set.
            if (hasXmlParsed) {
            	hasXmlParsed = false;
	            com.dravelin.facelivedetection.f.a_2.a(true);
	            if (!hasToastShowed) {
	                hasToastShowed = true;
	                showToast(getResources().getString(
	                        com.dravelin.facelivedetection.f.c.e("string", "camera_not_start")));
	            }
	            finish();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mSurfaceHolder != null) {
            // The callback is removed before the camera is released, so no more surface events
            // reach this activity.
            mSurfaceHolder.setKeepScreenOn(false);
            mSurfaceHolder.removeCallback(this);
        }
        try {
            // A release failure is handled like an open failure: one toast, then finish.
            com.dravelin.facelivedetection.f.a_2.a();
        } catch (Exception e) {
            e.printStackTrace();
            com.dravelin.facelivedetection.f.a_2.a(true);
            if (!hasToastShowed) {
                hasToastShowed = true;
                showToast(getResources().getString(
                        com.dravelin.facelivedetection.f.c.e("string", "camera_not_start")));
            }
            finish();
        }
        Log.e("test", "stopCameranew");

    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @SuppressLint("NewApi")
    @Override
    public boolean handleMessage(Message msg) {


        // Work reaches the handler here only as posted runnables; returning false leaves any plain
        // message unconsumed.
        return false;
    }

    private void updateUIOnQualityCheckFail() {
        if (rlForTip != null) {
            // Hides the tip completely (GONE), unlike the INVISIBLE used by the hide-tip listener.
            rlForTip.setVisibility(View.GONE);
        }
    }

    private void updateUIOnQualityCheckSucess() {
        if (rlForTip != null) {
            rlForTip.setVisibility(View.GONE);
        }
        if (ivStart != null) {
            // Resets the start icon to the drawable resource named "normal", looked up by name
            // through f.c.e.
            ivStart.setBackgroundResource(com.dravelin.facelivedetection.f.c.e("drawable",
                    "normal"));
        }

    }

    private void updateUIOnOverExposure() {
        if (rlForTip != null) {
            // Makes the tip visible and shows the too-bright message, read from a string resource
            // looked up by name.
            rlForTip.setVisibility(View.VISIBLE);
        }
        if (tvTip != null) {
            tvTip.setText(getResources().getString(
                    com.dravelin.facelivedetection.f.c.e("string", "guide_remind_bright")));

        }
    }

    private void updateUIOnUnderExposure() {
        if (rlForTip != null) {
            // Same as above with the too-dark message.
            rlForTip.setVisibility(View.VISIBLE);
        }
        if (tvTip != null) {
            tvTip.setText(getResources().getString(
                    com.dravelin.facelivedetection.f.c.e("string", "guide_remind_dark")));

        }
    }

    /**
     * Turns listener flags into a result. isFinished is consumed once: hasFinishStart is set, the
     * countdown is removed and, only after the countdown has finished (notSkipBack),
     * setExtraForIntent(false) starts the result. For a pass, c.c.c() decides whether only a null
     * listener is passed on or the same result path is taken. If notSkipBack is false, nothing
     * further happens, since isFinished is already cleared.
     */
    private void processLiveDetectResult(){
        com.dravelin.facelivedetection.f.g.a(TAG, "+++++++ 355 ++++++++ isFinished = " + isFinished
                + " isLivePassed = " + isLivePassed + " notSkipBack = "
                + notSkipBack);
        if (isFinished || isLivePassed) {
            if (isFinished) {
                isFinished = false;
                hasFinishStart = true;
                if (mCountDownDialog != null) {
                    removeDialog(TIME_DIALOG);
                }
                com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 359 LIVE_CALLBACK_12 ++++");
                if (notSkipBack) {
                    setExtraForIntent(false);
                }
            }
            if (isLivePassed) {
                Log.e("result", "算法活检成功与最后的声音提示之间有较长的等待，等待中3");
                if(com.dravelin.facelivedetection.c.c.c()) {
                    com.dravelin.facelivedetection.b.b.a((com.dravelin.facelivedetection.b.b.k) null);
                }else{
                	hasFinishStart = true;
                    if (mCountDownDialog != null) {
                        removeDialog(TIME_DIALOG);
                    }
                    com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 376 LIVE_CALLBACK_12 ++++");
                    if (notSkipBack) {
                        setExtraForIntent(false);
                    }
                }

            }
        }
    }
    private void stopProgressBar(boolean b) {
        // With true only sleepTime is zeroed: the thread keeps running but Thread.sleep(0) lets it
        // count to 1001 at once, and the end check then skips the timeout. With false the thread
        // loop is also told to stop.
        if(b) {
            sleepTime=0;
        }else{
            releaseThreadForProgress();
            sleepTime = 0;
        }
    }

    /**
     * 电源键触发
     */
    @Override
    public void onLockPressed() {

    }

    /**
     * Home键触发
     */
    @Override
    public void onHomePressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The return id is looked up by name. The button works only before any result has started,
        // and closes the countdown before finishing.
        if (v.getId() == com.dravelin.facelivedetection.f.c.e("id", "iv_return")) {
            if (!hasFinishStart) {
                hasFinishStart = true;
                if (mCountDownDialog != null) {
                    removeDialog(TIME_DIALOG);
                }
                finish();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only the countdown id builds a dialog; any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case TIME_DIALOG:
                mCountDownDialog = new com.dravelin.facelivedetection.view.b(this);
                mCountDownDialog.a();
                // When the countdown ends, and unless the screen is paused, the counters reset,
                // the first action prompt appears, and notSkipBack is set. From then on a timeout,
                // a pause or a finished flag produces a result instead of a plain exit.
                mCountDownDialog.a = new com.dravelin.facelivedetection.view.b.a_2() {

                            @Override
                            public void a() {
                                if (!isPause) {
                                    nSuccessCnt = 0;
                                    ntimes = 0;
                                    showPromptMessage(ntimes);
                                    notSkipBack = true;
                                }
                            }
                        };
                // The Dialog itself comes from d() on the countdown object.
                dialog = mCountDownDialog.d();

                break;
            default:
                break;
        }

        return dialog;
    }



    /**
     * False until the countdown ends; it gates the result paths in processLiveDetectResult, in the
     * progress timeout and in releaseForCommon.
     */
    private boolean notSkipBack = false;


    private void getPalamFromBundle(Bundle bundle) {
    }

    /**
     * Builds the screen in order: views first, then checks that can end setup, then positions,
     * which must exist before they are handed to b.b.a and before any prompt, then the view object
     * and its listeners, then the key watchers.
     */
    private void initForCreate() {
        initViews();


        // A failed camera check shows the toast at most once and requests finish, but setup goes
        // on past this branch.
        if (!com.dravelin.facelivedetection.f.a_2.a(this)) {
            com.dravelin.facelivedetection.f.a_2.a(true);
            if (!hasToastShowed) {
                hasToastShowed = true;
                showToast(getResources().getString(
                        com.dravelin.facelivedetection.f.c.e("string", "camera_not_start")));
            }
            finish();

        }
        // The storage check and the b.b.a check both end setup early with a toast and finish; a
        // non-zero return from b.b.a counts as a failure.
        if (!com.dravelin.facelivedetection.f.k.a()) {
            Toast.makeText(this, "sdcard无法打开", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        initPositions();

        if(com.dravelin.facelivedetection.b.b.a(this,positions)!=0){
            Toast.makeText(this, "sdk授权已到期", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }



        Bundle data = getIntent().getExtras();
        // The extras are read but not used by the called method.
        getPalamFromBundle(data);

        mMediaScanner = new com.dravelin.facelivedetection.f.h(this);
        // Created after positions so the listeners registered next can rely on them.
        mBaseSurfaceView = new com.dravelin.facelivedetection.view.a_2(this, mBaseSurfaceViewCallback);
        initBaseSurfaceView();
        // 监听Home键
        mHomeWatcher = new com.dravelin.facelivedetection.f.d(this);
        mHomeWatcher.a(this);
        // Each watcher gets this activity as its listener and then starts with a(); onDestroy
        // stops it with b().
        mHomeWatcher.a();

        // 监听power按键
        mPowerWatcher = new com.dravelin.facelivedetection.f.j(this);
        mPowerWatcher.a(this);
        mPowerWatcher.a();

    }

    private void initPositions() {
        // The action codes come from the setting c.c.h() parsed by l.b, and are shuffled only when
        // c.c.g() is true.
        positions = com.dravelin.facelivedetection.f.l.b(com.dravelin.facelivedetection.c.c.h());
        if (com.dravelin.facelivedetection.c.c.g()) {
            changePosition();
        }
    }

    /**
     * Fisher–Yates shuffle: from the last index down, each slot is swapped with a random index in
     * [0, i], which gives every order the same chance. Example {0,1,2}: i=2 draws 0 giving
     * {2,1,0}; i=1 draws 1 and changes nothing; i=0 can only swap with itself.
     */
    private void changePosition() {

        Random rnd = new Random();
        for (int i = positions.length - 1; i >= 0; i--) {
            exchange(rnd.nextInt(i + 1), i);
        }
    }

    private void exchange(int i, int j) {
        // Swaps two entries of positions in place; both indexes must be valid.
        int temp = positions[i];
        positions[i] = positions[j];
        positions[j] = temp;

    }

    private void initBaseSurfaceView() {
        // Registers five listeners on the view object. Each ignores events while isPause is set,
        // so nothing changes after releaseForCommon has started.
        mBaseSurfaceView.a(new com.dravelin.facelivedetection.view.a_2.a_3() {

            @Override
            public void a() {
                if (!isPause) {
                    // Sets view state 9 only while an action success is pending; the success
                    // listener clears the flag when it sets state 9 itself.
                    if (hasActionSuccess) {
                        mBaseSurfaceView.a(9);
                    }
                }
            }
        });

        mBaseSurfaceView.a(new com.dravelin.facelivedetection.view.a_2.c() {

            @Override
            public void a() {
                if (!isPause) {
                    // Ends the guide voice wait, which allows guide-phase frames and arms the
                    // isPalyOver switch in onPreviewFrame.
                    isGuiVoiceOver = true;
                    isFirstPlay = true;

                }
            }
        });

        mBaseSurfaceView.a(new com.dravelin.facelivedetection.view.a_2.d() {
            @Override
            public void a() {
                if (!isPause) {
                    // Completes a failure whose playback was started by sendFailMsg.
                    failResult();
                }

            }
        });
        mBaseSurfaceView.a(new com.dravelin.facelivedetection.view.a_2.e() {

            @Override
            public void a() {
                if (!isPause) {
                    // Moves to the next action. Only ntimes 1 to 4 act, so at most five actions
                    // are prompted this way. Example: after the first action ntimes goes from 0 to
                    // 1, positions[0]'s layout rotates out, and its end listener then shows
                    // positions[1].
                    ntimes = ntimes + 1;
                    if ((1 == ntimes) || (2 == ntimes) || (3 == ntimes)
                            || (4 == ntimes)) {
                        hasActionSuccess = false;
                        // The old bar thread is stopped before showPromptMessage starts a new one.
                        releaseThreadForProgress();
                        // The exit animation is started through the handler so that it runs on the
                        // main thread.
                        mHandler.post(new Runnable() {// 在主线程中播放动画
                            @Override
                            public void run() {
                                showPromptMessageForOut(ntimes - 1);
                            }
                        });
                        com.dravelin.facelivedetection.f.g.a(TAG, "+++++++ 1281 ++++++++");
                    }
                }
            }
        });

        mBaseSurfaceView.a(new com.dravelin.facelivedetection.view.a_2.f() {

            @Override
            public void a() {
                if (!isPause) {
                    // Completes a success whose playback was started in setExtraForIntent.
                    toSuccess();
                    hasFinishStart = true;
                    isSuccessPlaying = false;
                }
            }
        });
    }

    private void initViews() {
        setActionBarTitle("身份检测");
        DisplayMetrics metric = new DisplayMetrics();
        // The screen size in pixels is used to size the preview.
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        widthPixels = metric.widthPixels;
        heightPixels = metric.heightPixels;

        ViewGroup.LayoutParams params = null;

        mSurfaceView = (SurfaceView) findViewById(com.dravelin.facelivedetection.f.c.e("id",
                "sfv_preview"));

        params = mSurfaceView.getLayoutParams();
        // 预览宽度取屏幕宽度，高度按 640x480 的比例计算
        params.width = widthPixels;
        params.height = params.width*640/480;

            if(params.width > widthPixels )
            	params.width = widthPixels;
            mSurfaceView.setLayoutParams(params);
        mSurfaceHolder = mSurfaceView.getHolder();
            // Registering these callbacks is what makes surfaceCreated open the camera.
            mSurfaceHolder.addCallback(this);

        rectSurfaceView = (SurfaceDraw) findViewById(com.dravelin.facelivedetection.f.c.e("id", "sfv_rect"));

        guideTHIDFaceRect = new com.dravelin.facelivedetection.e.a_2(this).a();

        ivFaceRect = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id",
                "iv_facerect"));
        ivGuider = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "iv_guider"));
        rlForProgressAndAnim = (RelativeLayout) findViewById(com.dravelin.facelivedetection.f.c.e(
                "id", "rl_progress_anim"));

        mRoundProgressBar = (RoundProgressBar) findViewById(com.dravelin.facelivedetection.f.c
                .e("id", "roundProgressBar"));
        llStart = (LinearLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "ll_start"));
        ivStart = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "iv_start"));
        ivReturn = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "iv_return"));
        ivReturn.setOnClickListener(this);
        txtMessage = (TextView) findViewById(com.dravelin.facelivedetection.f.c
                .e("id", "txt_message"));
        tvGaze = (TextView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "tv_gaze"));
        rlForTip = (RelativeLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "rl_tip"));
        tvTip = (TextView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "tv_tip"));
        tvCount = (TextView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "tv_count"));
        imgShake = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "img_shake"));
        imgNod = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "img_nod"));
        imgleft = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "img_left"));
        imgright = (ImageView) findViewById(com.dravelin.facelivedetection.f.c.e("id", "img_right"));
        llShake = (LinearLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "ll_shake"));
        llNod = (LinearLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "ll_nod"));
        llGaze = (LinearLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "ll_gaze3"));
        llLeft = (LinearLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "ll_left"));
        llRight = (LinearLayout) findViewById(com.dravelin.facelivedetection.f.c.e("id", "ll_right"));
        // Each action icon's background must be an AnimationDrawable, otherwise these casts throw.
        adShake = (AnimationDrawable) imgShake.getBackground();
        adNod = (AnimationDrawable) imgNod.getBackground();
        adLeft = (AnimationDrawable) imgleft.getBackground();
        adRight = (AnimationDrawable) imgright.getBackground();
        // The exit animation is built last, after every view it is used on exists.
        initAnim();
    }

    private void initAnim() {
        // 创建旋转退出动画
        int x = com.dravelin.facelivedetection.f.b.a(this, 140f);
        int y = com.dravelin.facelivedetection.f.b.a(this, 140f);
        // One animation object is shared by all five action layouts, so showPromptMessageForOut
        // sets its listener again before each use. It turns from 0 to 180 over 300 ms, speeding
        // up, and is not kept after it ends.
        animationForR2LOut = new com.dravelin.facelivedetection.a.a_2(0, 180, (x / 2f), (y / 2),
                (0.0f), false);

        animationForR2LOut.setDuration(300);
        animationForR2LOut.setFillAfter(false);
        animationForR2LOut.setInterpolator(new AccelerateInterpolator());

    }

    private void setExtraForIntent(boolean notInvoke) {
        com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 687 LIVE_CALLBACK_12 ++++");
        // Runs at most once because of isOnly. Detection stops and the current action's animation
        // stops unless the screen is already finishing.
        if (isOnly) {
            isOnly = false;
            isLiveDetectstart = false;
            if (!LiveDetectActivity.this.isFinishing()) {
            	stopAnimation(ntimes);
            }
            List<String> stringArrayList = com.dravelin.facelivedetection.f.c.k();
            String picPath = null;
            // Walks the pictures from the newest backwards. The first one that qualifies and that
            // waterAndPgp confirms starts the success playback and returns; the result itself
            // comes later from the f listener or from dealResult.
            for (int i = stringArrayList.size() - 1; i >= 0; i--) {
                picPath = stringArrayList.get(i);
                if(isLivePassed && com.dravelin.facelivedetection.f.l.a(picPath)){
                    picbyte = com.dravelin.facelivedetection.f.c.c(picPath);
                    if (picbyte != null && picbyte.length > 0 && !com.dravelin.facelivedetection.c.c.z()) {
                        boolean hasPgp = waterAndPgp(picPath, notInvoke);
                        if (hasPgp) {
                            isSuccessPlaying = true;
                            // The bar is stopped without a timeout, the success text is shown, and
                            // the view is set to state 3.
                            stopProgressBar(true);
                            updateTxtMessage();
                            mBaseSurfaceView.a(3);
                            return;
                        }
                    }
                }
            }
            // Reaching here means no usable picture was found. A passed check with no picture is
            // reported as code "6"; otherwise the existing code is kept.
            if (isLivePassed) {
                com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 795 LIVE_CALLBACK_12 ++++");
                mRezion = "6";
                sendFailMsg(notInvoke);
            } else {
                com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 740 LIVE_CALLBACK_12 ++++");
                sendFailMsg(notInvoke);
            }
        }
    }

    private void updateTxtMessage() {
        if (txtMessage != null) {
            txtMessage.setText("检测成功");
        }
    }

    private void sendFailMsg(boolean notInvoke) {
        // Runs once because of isFailOnly, and always stops the bar thread.
        if (isFailOnly) {
            isFailOnly = false;
            stopProgressBar(false);
            // With notInvoke, used from the pause path, the code resets to "0" and the failure
            // result is sent now. Otherwise view state 4 starts failure playback and the result
            // follows from the d listener or from dealResult.
            if (notInvoke) {
                com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 752 LIVE_CALLBACK_12 ++++");
                mRezion = "0";
                failResult();
            } else {
                isFailPlaying = true;
                com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 760 LIVE_CALLBACK_12 ++++");
                mBaseSurfaceView.a(4);
            }
        }
    }

    private void failResult() {
        // toFail finishes the screen; the flags set after it prevent further exits and a second
        // dealResult failure.
        toFail();
        hasFinishStart = true;
        isFailPlaying = false;
    }

    private boolean waterAndPgp(String picPath, boolean notInvoke) {
        Log.e("result", "算法活检成功与最后的声音提示之间有较长的等待，等待中1");
        // The watermark is applied only when c.c.t() is true and both u() and v() pass l.a. Its
        // numbers come from v() parsed by l.b, and it is applied to the file at picPath.
        if (com.dravelin.facelivedetection.c.c.t()) {
            if (com.dravelin.facelivedetection.f.l.a(com.dravelin.facelivedetection.c.c.u())
                    && com.dravelin.facelivedetection.f.l.a(com.dravelin.facelivedetection.c.c.v())) {
                int[] watermark = com.dravelin.facelivedetection.f.l.b(com.dravelin.facelivedetection.c.c.v());
                com.dravelin.facelivedetection.f.c.a(picPath, null, com.dravelin.facelivedetection.c.c.u(), watermark);
            }
        }
        // The file is read again so that picbyte includes any watermark.
        picbyte = com.dravelin.facelivedetection.f.c.c(picPath);

        if (picbyte != null && picbyte.length > 0) {
            // When c.c.a() is true a copy of the picture is also written to a test_pgp folder,
            // under a name built from f.n.a(2).
            if (com.dravelin.facelivedetection.c.c.a()) {
                String fileName = com.dravelin.facelivedetection.f.n.a(2) + "_begin_pgp.jpg";
                com.dravelin.facelivedetection.f.c.c(
                        picPath,
                        com.dravelin.facelivedetection.f.c.e() + "/DravelinClientDemo"
                                + File.separator + "test_pgp"
                                + File.separator + fileName);
            }
            addedByPgp(picbyte, picPath);
        }

        // True when the reread file gave any bytes; addedByPgp may still replace picbyte with
        // other content.
        return picbyte != null && picbyte.length > 0;
    }

    private void showPromptMessageForOut(int n) {
        com.dravelin.facelivedetection.f.g.a(TAG, " 535 positions[index] = " + positions[n]);
        // Rotates out the layout of the given action. An unknown code starts no animation, so no
        // end listener runs and the next prompt never appears.
        switch (positions[n]) {
            case 0:
                animationForR2LOut.setAnimationListener(animationListenerGaze);
                llGaze.startAnimation(animationForR2LOut);
                break;
            case 1:
                animationForR2LOut.setAnimationListener(animationListenerShake);
                llShake.startAnimation(animationForR2LOut);

                break;
            case 2:
                animationForR2LOut.setAnimationListener(animationListenerNod);
                llNod.startAnimation(animationForR2LOut);

                break;

            case 3:
                animationForR2LOut.setAnimationListener(animationListenerLeft);
                llLeft.startAnimation(animationForR2LOut);

                break;
            case 4:
                animationForR2LOut.setAnimationListener(animationListenerRight);
                llRight.startAnimation(animationForR2LOut);
                break;

            default:
                break;
        }
    }

    private void showPromptMessage(int n) {
        String txt = null;
        // Shows the layout for the action, starts its frame animation (gaze has none), sets the
        // matching view state and records the action letter for a failure. For an unknown code txt
        // stays null.
        switch (positions[n]) {
            case 0:
                llGaze.setVisibility(View.VISIBLE);
                txt = "请注视屏幕";
                mBaseSurfaceView.a(2);
                mMove = "g";
                break;
            case 1:
                llShake.setVisibility(View.VISIBLE);
                adShake.start();
                txt = "请缓慢摇头";
                mBaseSurfaceView.a(0);
                mMove = "s";
                break;
            case 2:
                llNod.setVisibility(View.VISIBLE);
                adNod.start();
                txt = "请缓慢点头";
                mBaseSurfaceView.a(1);
                mMove = "n";
                break;
            case 3:
                llLeft.setVisibility(View.VISIBLE);
                adLeft.start();
                txt = "请左转头摆正";
                mBaseSurfaceView.a(6);
                mMove = "l";
                break;
            case 4:
                llRight.setVisibility(View.VISIBLE);
                adRight.start();
                txt = "请右转头摆正";
                mBaseSurfaceView.a(7);
                mMove = "r";
                break;

            default:
                break;
        }
        // While failure playback runs, the failure text is not overwritten.
        if (!isFailPlaying) {
            txtMessage.setText(txt);
        }
        // Every prompt starts a fresh progress bar thread.
        showProgressbar();

        // 延时开始检测当前动作
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2 seconds later and reads ntimes at that moment, not when it was posted.
                // Detection resumes only if b.b.g() returns non-null.
                if (com.dravelin.facelivedetection.b.b.g() != null) {
                    com.dravelin.facelivedetection.b.b.a(new int[]{positions[ntimes]});
                    isLiveDetectstart = true;
                }
            }
        }, 2000);
    }

    private void stopAnimation(int n) {
        // Gaze (code 0) has no frame animation to stop.
        switch (positions[n]) {
            case 1:
                adShake.stop();
                break;
            case 2:
                adNod.stop();
                break;
            case 3:
                adLeft.stop();
                break;
            case 4:
                adRight.stop();
                break;

            default:
                break;
        }
    }

    private void showProgressbar() {
        // Arms the timeout and starts counting from zero.
        isProgressOver = true;
        mCount = 0;

        // The delay is read once per bar; stopProgressBar can change it while the bar is running.
        sleepTime = getSleepTime();

        // Counting runs up to 1001 with sleepTime ms per step, so a full bar takes about 1001 ×
        // sleepTime ms; with 10 ms that is about 10 s.
        mRoundProgressBar.setMax(1000);
        mRoundProgressBar.setProgress(0);

        threadForProgress = new Thread() {
            @Override
            public void run() {

                while (isProgressRun) {
                    Log.e("mCount", String.valueOf(mCount));
                    if (mCount <= 1000) {
                        mCount++;
                    } else {
                        continue;
                    }
                    if (mRoundProgressBar != null) {
                        mRoundProgressBar.setProgress(mCount);
                    }
                    // A released thread skips its sleep, so it runs straight on to the exit check.
                    if (threadForProgress != null) {
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs once the count reaches 1001. It is a timeout only if sleepTime is still
                    // non-zero and isProgressOver still true: code "5" is set and, after the
                    // countdown, the failure guard is reopened and the failure sent. Either way
                    // the thread releases itself and leaves the loop.
                    if (mCount == 1001) {
                        // 进度条走完仍未完成动作，按超时失败处理
                        if (sleepTime != 0) {

                            if (isProgressOver) {
                                isLiveDetectstart = false;
                                mRezion = "5";
                                com.dravelin.facelivedetection.f.g.a(TAG, "810 mRezion = " + mRezion);
                                hasFinishStart = true;
                                if (notSkipBack) {
                                    com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 947 LIVE_CALLBACK_12 ++++");
                                    isFailOnly = true;
                                    sendFailMsg(false);
                                }
                            }
                        }

                        releaseThreadForProgress();

                        break;
                    }
                }
            }
        };

        isProgressRun = true;
        threadForProgress.start();
    }

    public static int getmCount(){
        // Returns the shared count of the current bar, 0 to 1001.
        return mCount;
    }
    private void releaseThreadForProgress() {
        // Clearing isProgressRun makes the loop exit at its next check; the thread is not
        // interrupted, so a sleep that has begun runs to its end first.
        if (threadForProgress != null) {
            isProgressRun = false;
            threadForProgress = null;
        }
    }

    private void liveStart() {
        // Ends the guide phase for every later frame.
        isGuidePassed = true;
        ivFaceRect.setVisibility(View.VISIBLE);
        ivGuider.setVisibility(View.GONE);
        txtMessage.setText("请模仿屏幕中的动画操作");
        llStart.setVisibility(View.GONE);
        // Shows the first action's layout; positions must have at least one entry.
        if (positions[0] == 0) {
            llGaze.setVisibility(View.VISIBLE);
        } else if (1 == (positions[0])) {
            llShake.setVisibility(View.VISIBLE);
        } else if (2 == (positions[0])) {
            llNod.setVisibility(View.VISIBLE);
        } else if (3 == (positions[0])) {
            llLeft.setVisibility(View.VISIBLE);
        } else if (4 == (positions[0])) {
            llRight.setVisibility(View.VISIBLE);
        }


        mBaseSurfaceView.a(8);
        // The countdown dialog's callback shows the first prompt, so actions start only after it
        // ends.
        showDialog(TIME_DIALOG);

    }

    private void releaseForCommon() {
        hideToast();

        // If a camera-failure toast was shown after setup, the screen just finishes with no
        // result.
        if (hasToastShowed && hasXmlParsed) {

            finish();
        } else {
            com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 706 releaseForCommon ++++" + " notSkipBack = " + notSkipBack
                            + " hasFinishStart = " + hasFinishStart

            );
            // isPause makes every view listener and the countdown callback ignore further events.
            isPause = true;
            releaseThreadForProgress();
            com.dravelin.facelivedetection.f.c.b(com.dravelin.facelivedetection.f.c.f(), null);
            com.dravelin.facelivedetection.f.c.a(0);
            com.dravelin.facelivedetection.f.c.b(0);
            com.dravelin.facelivedetection.b.b.a(false);

            if (mBaseSurfaceView != null) {
                mBaseSurfaceView.a();

            }
            // If no result has started yet: after the countdown, setExtraForIntent(true) sends a
            // result now; before it, the screen just finishes.
            if (!hasFinishStart) {
                if (notSkipBack) {
                    notSkipBack = false;
                    com.dravelin.facelivedetection.f.g.a(TAG, " +++++ 1033 LIVE_CALLBACK_12 ++++");
                    setExtraForIntent(true);
                } else {
                    finish();
                }
            }

            // A result whose playback has started would otherwise be lost, since its view listener
            // now ignores events, so it is sent here.
            dealResult();
        }
    }

    private void dealResult() {
        if (isFailPlaying) {
            toFail();
        }
        if (isSuccessPlaying) {
            toSuccess();
        }
    }

    private void toSuccess() {
        Bundle e = new Bundle();

        // The success bundle carries the picture bytes and the pass flag.
        e.putByteArray("pic_result", picbyte);
        e.putBoolean("check_pass", isLivePassed);

        try {

                ClassLoader classLoader = LiveDetectActivity.class.getClassLoader();
                // The result activity is loaded by class name. If that class is absent, the bundle
                // is returned through setResult with RESULT_OK instead; either way the screen
                // finishes.
                Class localClass = classLoader.loadClass("com.dravelin.facelivedetection.SuccessActivity");
                Intent intent = new Intent(this, localClass);
                intent.putExtra("result", e);
                startActivity(intent);
                com.dravelin.facelivedetection.f.g.a(TAG, "987 mRezion = " + mRezion);
            } catch (ClassNotFoundException e1) {

                Intent intent = new Intent();
                intent.putExtra("result", e);
                setResult(Activity.RESULT_OK, intent);
                com.dravelin.facelivedetection.f.g.a(TAG, "992 mRezion = " + mRezion);
            }

        finish();
    }

    private void toFail() {

        Bundle e = new Bundle();
        // This local hides the field, so a failure bundle always carries a null picture.
        byte[] picbyte = null;
        e.putByteArray("pic_result", picbyte);
        e.putBoolean("check_pass", isLivePassed);
        // Unlike success, failure adds the last action letter and the failure code.
        e.putString("mMove", mMove);// 失败步骤
        e.putString("mRezion", mRezion);// 失败原因
        try {
                ClassLoader classLoader = LiveDetectActivity.class.getClassLoader();
                Class localClass = classLoader.loadClass("com.dravelin.facelivedetection.FailActivity");
                Intent intent = new Intent(this, localClass);
                intent.putExtra("result", e);
                startActivity(intent);
            com.dravelin.facelivedetection.f.g.a(TAG, "1020 mRezion = " + mRezion);
            } catch (ClassNotFoundException e1) {

                Intent intent = new Intent();
                intent.putExtra("result", e);
                // The result code is RESULT_OK for failure as well, so a caller must read
                // check_pass and mRezion from the bundle.
                setResult(Activity.RESULT_OK, intent);
            com.dravelin.facelivedetection.f.g.a(TAG, "1025 mRezion = " + mRezion);
            }


        finish();
    }

    /**
     * 处理最终图片并更新 picbyte
     */
    private synchronized void addedByPgp(byte[] bytes, String picPath) {
        // Only when c.c.w() is true; otherwise picbyte stays as read by waterAndPgp.
        if (com.dravelin.facelivedetection.c.c.w()) {
            Bitmap rgba = com.dravelin.facelivedetection.f.c.d(picPath);

            if (rgba != null) {
                // Passes the decoded bitmap to b.b.a only when decoding succeeded.
                com.dravelin.facelivedetection.b.b.a(rgba);
            }
            ByteArrayInputStream sbs = new ByteArrayInputStream(bytes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bytes are streamed through f.i.a with their length and "JPG", and its output
            // replaces picbyte.
            com.dravelin.facelivedetection.f.i.a(sbs, baos, bytes.length, "JPG");
            picbyte = baos.toByteArray();

            // When c.c.B() is true the result is also saved as bestPict.jpg under DCIM and handed
            // to the media scanner.
            if (com.dravelin.facelivedetection.c.c.B()) {
                String outPath = com.dravelin.facelivedetection.f.c.e() + "/DCIM/"
                        + "bestPict.jpg";
                com.dravelin.facelivedetection.f.c.a(picbyte, outPath);
                mMediaScanner.a(outPath,
                        "image/*");
            }

            // Both byte-array streams are closed once the output has been read.
            if (sbs != null) {
                try {
                    sbs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showToast(CharSequence text) {
        // One Toast is reused, so a new message replaces the shown one instead of queuing; it sits
        // at the bottom centre, 200 px up.
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    private void hideToast() {
        if (mToast != null) {
            // Cancels the shared toast, if there is one, when the screen is released.
            mToast.cancel();
        }
    }



    public static String getVersion() {

        // Returns a fixed version string.
        String apiversion = "1.0.0.1";

        return apiversion;
    }


    /*
	 * 在预览上绘制人脸框
	 */
    private void drawFaceRect() {
	    // Skipped entirely when no guide rectangle exists.
	    if(guideTHIDFaceRect != null){

            float scaleBetweenFacePreview;
            int offsetX;
            int offsetY;


            FaceDetect.b fdb[] = null;
            int numFaces = 1;
            // 设置矩形框的变量
            int nRgba = Color.RED;
            String szMsg = null;
            int nMsgFlag = 0;
            PointF pMidPt[] = null;
            int nRotAng = 0;

            // Frames are 640 wide, so the scale is view width / 640. Example: 1080 px gives
            // 1.6875, and offsetX = 540 − 60 × 1.6875 = 438.75, cast to 438.
            scaleBetweenFacePreview = (float) rectSurfaceView.getWidth() / 640;

            offsetX = (int) ((rectSurfaceView.getWidth() / 2) - (60.0f * scaleBetweenFacePreview));
            offsetY = rectSurfaceView.getHeight() / 2;

            // Rectangles come from b.b.c() and are drawn for one face in red, together with the
            // guide rectangle's a to d values.
            fdb = com.dravelin.facelivedetection.b.b.c();
		    rectSurfaceView.setVisibility(View.VISIBLE);
		    rectSurfaceView.a(fdb, numFaces, pMidPt,640, 480, scaleBetweenFacePreview,
                    szMsg, offsetX, offsetY, nRgba, nMsgFlag, nRotAng,
                    (guideTHIDFaceRect.a),
                    (guideTHIDFaceRect.b),
                    (guideTHIDFaceRect.c),
                    (guideTHIDFaceRect.d));


	    }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress bar becomes visible 50 ms after resuming.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRoundProgressBar.setVisibility(View.VISIBLE);
            }
        }, 50);
    }

    private int getSleepTime() {
        // The per-step delay comes from c.c.ag(); 0 would make a new bar fill at once and never
        // time out.
        return com.dravelin.facelivedetection.c.c.ag();
    }
}
