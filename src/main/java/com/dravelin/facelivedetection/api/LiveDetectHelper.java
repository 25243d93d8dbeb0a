/*
 * Wraps native face-detection, liveness and illumination engines behind static methods, so every
 * piece of state here is shared across the process. initSdk must run first: it creates the
 * engines, fills the shared rect and point buffers and arms the first action. After that,
 * startLiveDetect is fed one frame at a time and reports liveness results through static
 * listeners. The qualityCheckForGuide methods count consecutive good frames in guidePassNum and
 * fire a success listener once a threshold is reached. Listeners are stored in static fields by
 * instance setters, so whichever setter ran last wins for every caller.
 */
package com.dravelin.facelivedetection.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.FaceDetect.THIDFaceQualityScore;
import com.dravelin.facedetectv1small.FaceDetect.THIDFaceRect;
import com.dravelin.facedetectv1small.IllumineDetect;
import com.dravelin.facedetectv1small.LiveDetect.THIDMovementLiveState;
import com.dravelin.facelivedetection.api.FaceLiveDetectWrapper.LiveDetectParamStruct;
import com.dravelin.facelivedetection.api.FaceLiveDetectWrapper.RetValueFromAlgo;
import com.dravelin.matching.UvcInputAPI;
import com.livedetect.data.ValueUtils;
import com.livedetect.utils.FileUtils;
import com.livedetect.utils.FileUtils.FileCallback;
import com.livedetect.utils.LogUtil;

import java.io.File;
import java.nio.ByteBuffer;

public class LiveDetectHelper {
	public interface LiveDetectHelperNewCallback {
        public void onResult(int result, Object obj);
        
        public void onResult(int result);
    }
	
	public interface BadMovementCallback {
        public void onBadMovementTypeResult();
    }
	/**
	 * Each listener field below is static and starts null; a null listener means that event is
	 * simply not reported, and any instance's setter replaces it for all callers.
	 */
	private static BadMovementCallback badMovementCallback = null;
	
	public interface NotSingleFaceCallback {
        public void onNotSingleFaceResult();
    }
	private static NotSingleFaceCallback notSingleFaceCallback = null;
	
	public interface NoFaceCallBack {
        public void onNoFaceResult();
    }
	private static NoFaceCallBack noFaceCallback = null;
	
	public interface BadColorCallback {
        public void onBadColorResult();
    }
	private static BadColorCallback badColorCallback = null;
	
	public interface Bad3DStructureCallback {
        public void onBad3DStructureResult();
    }
	private static Bad3DStructureCallback bad3dStructureCallback = null;
	
	public interface BadContinuityCallback {
        public void onBadContinuityResult();
    }
	private static BadContinuityCallback badContinuityCallback = null;
	
	public interface NotLiveCallback {
        public void onNotLiveCallback();
    }
	private static NotLiveCallback notLiveCallback = null;
	
	public interface LiveDetectPassCallback {
        public void onLiveDetectPass();
    }
	private static LiveDetectPassCallback liveDetectPassCallback = null;
	
	public interface QualityCheckValidCallback {
        public void onQualityCheckValid();
    }
	private static QualityCheckValidCallback qualityCheckValidCallback = null;
	
	public interface UnderExposureCallback {
        public void onUnderExposure();
    }
	private static UnderExposureCallback underExposureCallback = null;
	
	public interface OverExposureCallback {
        public void onOverExposure();
    }
	private static OverExposureCallback overExposureCallback = null;
	public interface QualityCheckFailCallback {
        public void onQualityCheckFail();
    }
	private static QualityCheckFailCallback qualityCheckFailCallback = null;
	public interface QualityCheckSucessCallback {
        public void onQualityCheckSucess();
    }
	private static QualityCheckSucessCallback qualityCheckSucessCallback = null;

	private static final String TAG = LiveDetectHelper.class.getSimpleName();
    private static FaceDetect mFaceDetect;    //特征接口
    private static FaceLiveDetectWrapper mFaceLiveDetectWrapper;     //活体接口
    /**
     * Action codes handed to initSdk and liveDetectSetMethod; ACTION_FAIL is both the starting
     * value of curActionIndex and the value stored once a liveness pass is reported.
     */
    public static final int ACTION_GAZE = 0;
    public static final int ACTION_SHAKE = 1;
    public static final int ACTION_NOD = 2;
    public static final int ACTION_LEFT = 3;
    public static final int ACTION_RIGHT = 4;
    public static final int ACTION_3DDECT_IN_MOVE = 5;
    /**
     * liveDetectSetMethod treats this code specially by setting isActioned, so IsLive frames
     * during idle never fire the pass listener.
     */
    public static final int ACTION_IDLE = 6;
    public static final int ACTION_OPENMOUTH = 7;
    public static final int ACTION_BLINK = 9;
    public static final int ACTION_FAIL = 10;
    
    /**
     * startLiveDetect compares this with 0 (ACTION_GAZE) to allow the gazeSucceed shortcut; only
     * liveDetectSetMethod, a pass, or setCurActionIndex change it.
     */
    private static int curActionIndex = 10; // 当前第几个动作
    /**
     * Replaced wholesale by initSdk's argument; only element 0 is used, to arm the first action.
     */
    private static int[] positions = {0, 1, 2};
    
    /**
     * Shared output buffers written by liveDetecting on every frame; initSdk fills the first ten
     * slots with objects before any frame is processed.
     */
    private static PointF[] point = new PointF[10];
    /**
     * The loop quality check swaps this for a 20-slot array, and later frames and getRect then use
     * that larger array.
     */
    private static THIDFaceRect rect[] = new THIDFaceRect[10];

	/**
	 * Consecutive-frame counters used to debounce the multi-face and no-face listeners; only a
	 * single-face frame resets both, so a no-face frame leaves multiFaceNum untouched and vice
	 * versa.
	 */
	private static int multiFaceNum;
	private static int noFaceNum;
	/**
	 * Latch that lets the pass listener fire once per armed action; initSdk and
	 * liveDetectSetMethod clear it, and ACTION_IDLE or a pass sets it.
	 */
	private static boolean isActioned;
	/**
	 * Reset to 0 on every liveness pass; otherwise changed only through setFps.
	 */
	private static int fps;
	
	/**
	 * Returns the static faceNum, which only the deprecated qualityCheckForGuide writes; before
	 * that runs it is 0.
	 */
	public static int getFaceNum() {
		return faceNum;
	}

	/**
	 * A null actionlist throws in the logging loop, and an empty one throws when element 0 is
	 * read. The return value is liveDetectInit's result; the reset that follows runs whatever that
	 * result is.
	 */
	public static int initSdk(Context context ,int[] actionlist) {
		
		positions = actionlist;
		for(int i = 0; i < positions.length; i++) {
			LogUtil.i(TAG, "48 positions[" + i + "] = " + positions[i]);
		}
		
    	// Refills the first ten slots of whatever array rect currently holds; if it is the 20-slot
    	// array from the loop check, the upper ten keep their old objects.
    	for(int i = 0; i < 10; i++) {
    		point[i] = new PointF();
    	}
    	for(int i = 0; i < 10; i++) {
    		rect[i] = new THIDFaceRect();
    	}
    	
        // Engines are created and initialised only once per process; later initSdk calls reuse
        // them and only re-run the parameter and action setup below.
        if(mFaceDetect == null){
            mFaceDetect = new FaceDetect();//创建接口
            mFaceDetect.THIDInitFaceDetect();//特征初始化
        }
        if(mFaceLiveDetectWrapper == null){
        	mFaceLiveDetectWrapper = new FaceLiveDetectWrapper();//创建接口
        }
        if(mIllumineDetect == null){
        	mIllumineDetect = new IllumineDetect();
        	mIllumineDetect.THIDInitIllumineDetect();
        }
        
        // The same 480x640 size is hard-coded in the loop quality check and in getFaceCutImage's
        // edge clamps, so a change here needs matching changes there.
        LiveDetectParamStruct param = new LiveDetectParamStruct();
        param.imageWidth = 480;//分辨率
        param.imageHeight = 640;
        param.ProcessMaxFrames = ValueUtils.getProcessMaxFrames();
  		param.MaxEyeDis = ValueUtils.getMaxEyeDis();
        
        // 得到传入的值顺序，并开始第一个动作
        int[] arrays = {positions[0]};
        // Only the first action is armed here; following actions must be armed one at a time
        // through liveDetectSetMethod. isActioned is cleared so this first action can still report
        // a pass.
        LogUtil.i(TAG, "LiveDetectHelperNew---" + "第一个动作--" + arrays[0]);
        isActioned = false;
        int retValue = mFaceLiveDetectWrapper.liveDetectInit(context, param, arrays);
        
        // Slot 0 repeats the armed action, slots 1 to 4 come from ValueUtils, slot 5 is fixed and
        // the remaining slots stay 0; the reset has to follow liveDetectInit.
        int[] value = new int[10];
        value[0] = arrays[0];
        value[1] = ValueUtils.getCurProcessMaxNum();
        value[2] = ValueUtils.getFrameScale();
        value[3] = ValueUtils.getActiveMovementScale();
        value[4] = ValueUtils.getUnActiveMovementScale();
        value[5] = 10;
        
        mFaceLiveDetectWrapper.liveDetectResetMethod(value);
  		
  		return retValue;
    }

	/**
	 * Does nothing: the static engines stay alive, and a later initSdk reuses them.
	 */
	@Deprecated
	public static void unInitSdk() {
	}

	/**
	 * Count of consecutive guide frames that passed; any failing frame sets it to 0, and reaching
	 * ValueUtils.getThresholdFacesNum() fires the success listener and restarts it. Both
	 * qualityCheckForGuide variants and resetGuilderCount share it.
	 */
	private static int guidePassNum;
	/**
	 * Needs initSdk first, otherwise mFaceLiveDetectWrapper is null. The frame is analysed into
	 * the shared rect and point buffers, and results reach the caller only through the static
	 * listeners, chosen by the returned movement state.
	 */
	public static void startLiveDetect(byte[] imageData, LiveDetectHelperNewCallback liveDetectHelperNewCallback) {
    	RetValueFromAlgo retValue = new  FaceLiveDetectWrapper.RetValueFromAlgo();
        mFaceLiveDetectWrapper.liveDetecting(imageData, retValue, rect, point);
   
        // Read before dispatch, so the gaze shortcut below uses the action armed before this
        // frame.
        int curAction = getCurActionIndex();
        
        // Debounce: if getNoFaceNum() returned 3, frames one to three return silently and the
        // fourth fires the listener and zeroes the count. When interruption is off, the count
        // keeps rising until a single-face frame resets it.
        if (THIDMovementLiveState.NoFace == retValue.movementLiveState) {
        	noFaceNum++;
        	if(noFaceNum <= ValueUtils.getNoFaceNum()) {
        		return;
        	}
        	if(!ValueUtils.isNoFaceInterrupted()) {
        		return;
        	}
        	if(noFaceCallback != null) {
        		noFaceCallback.onNoFaceResult();
        	}
        	noFaceNum = 0;
		} else if (THIDMovementLiveState.NotSingleFace == retValue.movementLiveState) {
			multiFaceNum++;
			if(multiFaceNum <= ValueUtils.getMultiFaceNum()) {
        		return;
        	}
			if(!ValueUtils.isMultiFaceInterrupted()) {
        		return;
        	}
			if(notSingleFaceCallback != null) {
        		notSingleFaceCallback.onNotSingleFaceResult();
        	}
			multiFaceNum = 0;
		} else if (1 == retValue.faceNum) {
			noFaceNum = 0;
			multiFaceNum = 0;
        	
        	// When the gaze action is armed and gazeSucceed is set, a single-face frame counts as
        	// a pass whatever the state. Moving curActionIndex to ACTION_FAIL turns that shortcut
        	// off, and the isActioned latch stops repeat passes until the next action is armed.
        	if(THIDMovementLiveState.IsLive == retValue.movementLiveState || (curAction == 0 && gazeSucceed)) {
        		if(!isActioned) {
        			isActioned = true;
        			fps = 0;
        			setCurActionIndex(LiveDetectHelper.ACTION_FAIL);
        			FileUtils.setTmpIndex(0);
        			if(liveDetectPassCallback != null) {
        				liveDetectPassCallback.onLiveDetectPass();
        			}
        		} 
        	}  
        	else if(THIDMovementLiveState.Bad3DStructure == retValue.movementLiveState) {
        		if(bad3dStructureCallback != null) {
        			bad3dStructureCallback.onBad3DStructureResult();
        		}
	        } 
        	else if(THIDMovementLiveState.BadColor == retValue.movementLiveState) {
				if(badColorCallback != null) {
					badColorCallback.onBadColorResult();
				}
	        } 
        	else if(THIDMovementLiveState.BadContinuity == retValue.movementLiveState) {
        		if(badContinuityCallback != null) {
        			badContinuityCallback.onBadContinuityResult();
        		}
	        } 
        	else if(THIDMovementLiveState.FaceDetectError == retValue.movementLiveState
	        		|| THIDMovementLiveState.BadMovementType == retValue.movementLiveState
	        		|| THIDMovementLiveState.LiveDetectError == retValue.movementLiveState) {
        		if(badMovementCallback != null) {
        			badMovementCallback.onBadMovementTypeResult();
        		}
	        }
		}
	}

	/**
	 * Empty listener handed to FileUtils.savePicByBlur; nothing here reacts to the save finishing.
	 */
	static FileCallback mFileCallback = new FileCallback() {
		@Override
		public void onResult() {
		}
	};



	/**
	 * Saves the frame, decodes it back from the cache, requires exactly the first detected face to
	 * lie inside the guide rectangle, then judges exposure on the cropped face. It returns early
	 * without changing guidePassNum if the saved or cropped image cannot be decoded.
	 */
	@Deprecated
	public static void qualityCheckForGuide(byte[] data, THIDFaceRect guideFaceRect, QualityCheckCallback callback) {
		// The save index is set to 0 here and again at the end; the decode below reads 0.jpg from
		// the cache path.
		FileUtils.setmSaveBitmapIndex(0);
		FileUtils.savePicByBlur(data, mFileCallback);
		Bitmap image = BitmapFactory.decodeFile(FileUtils.getCachePath() + File.separator + "0.jpg");
		if(image == null) {
			return;
		}
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		byte[] temp = bitmapToGrayByteArray(image, imageWidth, imageHeight);
		System.gc();
		Rect boundingBox  = new Rect();
		boundingBox.left = 0;
		boundingBox.top = 0;
		boundingBox.right = imageWidth;
		boundingBox.bottom = imageHeight;
		// faceNum goes in holding the array capacity of 20 and is read back afterwards as the
		// detected count.
		int nMaxFace = 20;
		int[] faceNum = {nMaxFace};
		THIDFaceRect[] faceRect = new THIDFaceRect[nMaxFace];
		for (int i = 0; i < nMaxFace; i++) {
			faceRect[i] = new THIDFaceRect();
		}
		// Passed in the positions the loop check names minimum eye distance and stride; the stride
		// is the full image width, matching one gray byte per pixel.
		int eyeDistance = 40;
		int boundRect = imageWidth;
		int errorCode = mFaceDetect.THIDFaceDetectVer(1, temp, imageWidth, imageHeight, boundingBox, eyeDistance, boundRect, faceRect, faceNum);
		// Makes this frame's count available through getFaceNum.
		LiveDetectHelper.faceNum = faceNum[0];
		LogUtil.i(TAG, "233 faceNum[0] = " + faceNum[0]);
		if (faceNum[0] <= 0) {
			guidePassNum = 0;
			if(qualityCheckFailCallback != null) {
				qualityCheckFailCallback.onQualityCheckFail();
			}
		} else {
			// The face box is flipped horizontally before comparison. With width 480 and a face
			// from x 100 to 260, the flipped box runs 220 to 380, so the guide needs left <= 220
			// and right >= 380, plus top and bottom containing the face.
			int left = imageWidth - faceRect[0].right;
			int top = faceRect[0].top;
			int right = imageWidth - faceRect[0].left;
			int bottom = faceRect[0].bottom;
			LogUtil.i(TAG, "198 left= " + left + " right =  " + right);
			if(guideFaceRect.left > left || guideFaceRect.top > top || guideFaceRect.right < right || guideFaceRect.bottom < bottom) {
				guidePassNum = 0;
				if(qualityCheckFailCallback != null) {
					qualityCheckFailCallback.onQualityCheckFail();
				}
			} else {
				// getCuttedBitmap decodes the same file again and runs its own detection before
				// cropping to the face.
				String picPathForSdcard = FileUtils.getCachePath() + File.separator + "0.jpg";
				Bitmap cuttedImage = getCuttedBitmap(picPathForSdcard);
				if(cuttedImage == null) {
					return;
				}
				imageWidth = cuttedImage.getWidth();
				imageHeight = cuttedImage.getHeight();
				temp = bitmapToGrayByteArray(cuttedImage, imageWidth, imageHeight);
				System.gc();
				// One-element arrays act as output parameters filled by THIDIllumineDetect.
				float[] brightMean = {0};
				float[] brightVariance = {0};
				float[] overExposure = {0};
				float[] underExposure = {0};
				mIllumineDetect.THIDIllumineDetect(temp, imageWidth, imageHeight, brightMean, brightVariance, overExposure, underExposure);
				LogUtil.i(TAG, "平均=" + brightMean[0] + " 方差=" + brightVariance[0] + " 过曝=" + overExposure[0] + " 欠曝=" + underExposure[0]);
				// The MX4 model gets looser underexposure limits: 10 lower on mean brightness and
				// 0.1 higher on the underexposure ratio. If the minimum were 60, a mean of 55
				// would pass there and fail elsewhere. The overexposure limits are the same for
				// both.
				if(Build.MODEL.equals("MX4")) {
					
					// Underexposure is tested first, so a frame that breaks both kinds of limit
					// reports only underexposure.
					if(brightMean[0] < ValueUtils.getThresholdBrightMeanMin() - 10 || underExposure[0] > ValueUtils.getThresholdUnderExposure() + 0.1) {
						guidePassNum = 0;
						if(underExposureCallback != null) {
							underExposureCallback.onUnderExposure();
						}
					} else if (brightMean[0] > ValueUtils.getThresholdBrightMeanMax() || overExposure[0] > ValueUtils.getThresholdOverExposure()) {
						guidePassNum = 0;
						if(overExposureCallback != null) {
							overExposureCallback.onOverExposure();
						}
					} else {
						if(qualityCheckValidCallback != null) {
							qualityCheckValidCallback.onQualityCheckValid();
						}
						guidePassNum++;
					}
					
				} else {
					if(brightMean[0] < ValueUtils.getThresholdBrightMeanMin() || underExposure[0] > ValueUtils.getThresholdUnderExposure()) {
						guidePassNum = 0;
						if(underExposureCallback != null) {
							underExposureCallback.onUnderExposure();
						}
					} else if (brightMean[0] > ValueUtils.getThresholdBrightMeanMax() || overExposure[0] > ValueUtils.getThresholdOverExposure()) {
						guidePassNum = 0;
						if(overExposureCallback != null) {
							overExposureCallback.onOverExposure();
						}
					} else {
						if(qualityCheckValidCallback != null) {
							qualityCheckValidCallback.onQualityCheckValid();
						}
						guidePassNum++;
					}
				}
				// If the threshold were 3, the third consecutive valid frame fires the valid
				// listener, then the success listener, and the count restarts at 0.
				if(guidePassNum >= ValueUtils.getThresholdFacesNum()) {
					guidePassNum = 0;
					if(qualityCheckSucessCallback != null) {
						qualityCheckSucessCallback.onQualityCheckSucess();
					}
				}
			}
		}
		LogUtil.i(TAG,
				"198 rect[0].left = " + faceRect[0].left
						+ " rect[0].top = " + faceRect[0].top
						+ " rect[0].right = " + faceRect[0].right
						+ " rect[0].bottom = " + faceRect[0].bottom + "faceDetectSDK nRet=" + errorCode + " FaceNum="
						+ faceNum[0]);
		image.recycle();
		System.gc();
		FileUtils.setmSaveBitmapIndex(0);
		// Removes the temporary 0.jpg so the next call starts from a fresh save.
		FileUtils.deleteFile(FileUtils.getCachePath(), "0.jpg");
		LogUtil.i(TAG,
				"198 guideTHIDFaceRect.left = " + guideFaceRect.left
						+ " guideTHIDFaceRect.top = " + guideFaceRect.top
						+ " guideTHIDFaceRect.right = " + guideFaceRect.right
						+ " guideTHIDFaceRect.bottom = " + guideFaceRect.bottom );
	}

	/**
	 * Set from outside through setGazeSucceed; it is not cleared by a pass, so re-arming gaze
	 * while it is still true passes on the next single-face frame.
	 */
	private static boolean gazeSucceed;
	private static int frame;
	/**
	 * Written only by the deprecated guide check; other methods declare local arrays named faceNum
	 * that shadow it.
	 */
	private static int faceNum;
	private static boolean isCheck;
	/**
	 * Per-frame guide check on raw camera data. With loopCheck false, it only returns the quality
	 * score and leaves counters and listeners untouched. With loopCheck true, it returns null on
	 * failure. Without the UVC library there is no RGB frame, and the YUV420SP frame's luma plane
	 * is taken as the gray image.
	 */
	public static THIDFaceQualityScore qualityCheckForGuide(THIDFaceRect faceRect, byte[] data, boolean loopCheck) {
		byte[] rgbdata = null;
		// The conversion target buffer comes from FileUtils, and the size is fixed at 480x640.
		// data must hold at least 480*640 bytes, otherwise the luma copy below throws.
		if(UvcInputAPI.isSoLoaded) {
			rgbdata = FileUtils.getByteForUVCYuvtoRgb();
			UvcInputAPI.UVCYuvtoRgb(480, 640, data, rgbdata);
		}
		int width = 480;
		int height = 640;
		byte[] pGraylmg = new byte[width * height];
		if(rgbdata != null) {
			mFaceDetect.ARGBtoGray(rgbdata, pGraylmg, width, height);
		} else {
			System.arraycopy(data, 0, pGraylmg, 0, pGraylmg.length);
		}
		RetValueFromAlgo retValue = new RetValueFromAlgo();
		// Live detection runs here only so a BadContinuity state can fail the check below; it
		// writes into the shared rect, which is replaced just afterwards.
		mFaceLiveDetectWrapper.liveDetecting(data, retValue, rect, point);
		
		Rect boundingBox  = new Rect();
		boundingBox.left = 0;
		boundingBox.top = 0;
		boundingBox.right = width;
		boundingBox.bottom = height;
		int nMaxFace = 20;
		int[] faceNum = {nMaxFace};
		// Replaces the shared rect with a fresh 20-slot array; getRect and later startLiveDetect
		// calls use this array from now on.
		rect = new THIDFaceRect[nMaxFace];
		for (int i = 0; i < nMaxFace; i++) {
			rect[i] = new THIDFaceRect();
		}
		int imgStride = width;
		int minEyeDistance = 40;
		mFaceDetect.THIDFaceDetectVer(1, pGraylmg, width, height, boundingBox, minEyeDistance, imgStride, rect, faceNum);
		THIDFaceQualityScore mQualityScore = new THIDFaceQualityScore();
		// The score is always computed from slot 0, even when no face was found, and in that case
		// it comes from a freshly constructed rectangle.
		int[] faceRectCoord = {rect[0].left, rect[0].top, rect[0].right, rect[0].bottom};
		mFaceDetect.THIDGetFaceQualityFast(pGraylmg, faceRectCoord, mQualityScore, width, height);
		// The non-loop path returns here, before any counter or listener is touched.
		if(!loopCheck) {
			return mQualityScore;
		}
		
		if(faceNum[0] <= 0 || THIDMovementLiveState.BadContinuity == retValue.movementLiveState) {
			guidePassNum = 0;
			if(qualityCheckFailCallback != null) {
				qualityCheckFailCallback.onQualityCheckFail();
			}
			return null;
		} else {
			// Same horizontal flip as the deprecated check: with width 480, a detected box from x
			// 100 to 260 is compared as 220 to 380.
			int left = width - rect[0].right;
			int top = rect[0].top;
			int right = width - rect[0].left;
			int bottom = rect[0].bottom;
			if(faceRect.left > left || faceRect.top > top || faceRect.right < right || faceRect.bottom < bottom) {
				guidePassNum = 0;
				if(qualityCheckFailCallback != null) {
					qualityCheckFailCallback.onQualityCheckFail();
				}
				return null;
			}
			// Brightness uses a fixed strict limit rather than ValueUtils values; a mean of
			// exactly 80 counts as underexposed, and there is no overexposure test on this path.
			if(mQualityScore.brightMean > 80) {
				if(qualityCheckValidCallback != null) {
					qualityCheckValidCallback.onQualityCheckValid();
				}
				guidePassNum++;
			} else {
				guidePassNum = 0;
				if(underExposureCallback != null) {
					underExposureCallback.onUnderExposure();
				}
			} 
		}
		// frame and isCheck are reset only when a success listener is registered; the count is
		// reset either way.
		if(guidePassNum >= ValueUtils.getThresholdFacesNum()) {
			guidePassNum = 0;
			if(qualityCheckSucessCallback != null) {
				frame = 0;
				isCheck = false;
				qualityCheckSucessCallback.onQualityCheckSucess();
			}
		}
		return mQualityScore;
	}

	/**
	 * Reads the stored best picture, detects faces and, when one is found, measures illumination
	 * on either the face crop or the whole picture depending on isCuttable. The measurements are
	 * only logged; the return value is the face count, or 0 when the picture cannot be loaded.
	 */
	@Deprecated
	public static int qualityCheck(QualityCheckCallback callback) {
		Bitmap image = FileUtils.getBitmapByPathAndScale(FileUtils.getBestPicPathForSdcard(), 1);
		if(image == null) {
			return 0;
		}
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		byte[] temp = bitmapToGrayByteArray(image, imageWidth, imageHeight);
		System.gc();
		Rect boundingBox  = new Rect();
		boundingBox.left = 0;
		boundingBox.top = 0;
		boundingBox.right = imageWidth;
		boundingBox.bottom = imageHeight;
		int nMaxFace = 20;
		int[] faceNum = {nMaxFace};
		THIDFaceRect[] faceRect = new THIDFaceRect[nMaxFace];
		for (int i = 0; i < nMaxFace; i++) {
			faceRect[i] = new THIDFaceRect();
		}
		int eyeDistance = 40;
		int boundRect = imageWidth;
		int errorCode = mFaceDetect.THIDFaceDetectVer(1, temp, imageWidth, imageHeight, boundingBox, eyeDistance, boundRect, faceRect, faceNum);
		LogUtil.i(TAG, "197 faceDetectSDK nRet=" + errorCode  + "FaceNum=" + faceNum + " rect[0].left = " + faceRect[0].left
				+ " rect[0].top = " + faceRect[0].top
				+ " rect[0].right = " + faceRect[0].right
				+ " rect[0].bottom = " + faceRect[0].bottom );
		
		if(faceNum[0] > 0) {
			float[] brightMean = {0};
			float[] brightVariance = {0};
			float[] overExposure = {0};
			float[] underExposure = {0};
			Bitmap newImage ;
			//使用人脸框裁剪
			if (ValueUtils.isCuttable()) {
				newImage = FileUtils.getCutImage(FileUtils.getBestPicPathForSdcard(), faceRect[0]);
			}
			//原图
			else {
				newImage = FileUtils.getBitmapByPathAndScale(FileUtils.getBestPicPathForSdcard(), 1);
			}
			int newImageWidth = newImage.getWidth();
			int newImageHeight = newImage.getHeight();
			byte[] data = bitmapToGrayByteArray(newImage, newImageWidth, newImageHeight);
			mIllumineDetect.THIDIllumineDetect(data, newImageWidth, newImageHeight, brightMean, brightVariance, overExposure, underExposure);
			LogUtil.i(TAG, "平均=" + brightMean[0] + "方差=" + brightVariance[0] + "\n过曝=" +  overExposure[0] + " 欠曝=" + underExposure[0]);
			
			int size = imageWidth * imageHeight;
			ByteBuffer byteBuffer = ByteBuffer.allocate(size * 4);
			image.copyPixelsToBuffer(byteBuffer);
			byte[] tempBuff = byteBuffer.array();
			byte[] faceRgb = new byte[size * 3];
			for(int i = 0; i < size; i++) {
				System.arraycopy(tempBuff, i * 4, faceRgb, i * 3, 3);
			}
			
			newImage.recycle();
		}
		image.recycle();
		System.gc();
		return faceNum[0];
	}
	
	
	/**
	 * Returns a bitmap the caller now owns, cropped to the first detected face, or null when
	 * decoding fails or no face is found. The full decoded image is recycled before returning.
	 */
	public static Bitmap getCuttedBitmap(String filePath) {
		Bitmap image = FileUtils.getBitmapByPath(filePath);
		if(image == null) {
			return null;
		}
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		byte[] temp = bitmapToGrayByteArray(image, imageWidth, imageHeight);
		// In debug mode the grayscale bytes and the crop are also written to fixed
		// external-storage paths.
		if(ValueUtils.isDebug()) {
			FileUtils.saveImageByByteAndPath(temp, "/sdcard/raw_pic");
		}
		Rect boundingBox  = new Rect();
		boundingBox.left = 0;
		boundingBox.top = 0;
		boundingBox.right = imageWidth;
		boundingBox.bottom = imageHeight;
		int nMaxFace = 20;
		int[] faceNum = {nMaxFace};
		THIDFaceRect[] faceRect = new THIDFaceRect[nMaxFace];
		for (int i = 0; i < nMaxFace; i++) {
			faceRect[i] = new THIDFaceRect();
		}
		int eyeDistance = 40;
		int boundRect = imageWidth;
		mFaceDetect.THIDFaceDetectVer(1, temp, imageWidth, imageHeight, boundingBox, eyeDistance, boundRect, faceRect, faceNum);

		Bitmap newImage = null;
		if(faceNum[0] > 0) {

			LogUtil.i(TAG, " +++ 341 ++++ faceNum[0] = " + faceNum[0]);
			
			newImage = FileUtils.getCutImage(filePath, faceRect[0]);
			if(ValueUtils.isDebug()) {
				FileUtils.bitmapToJpeg(newImage, "/sdcard/Pictures/1.jpg");
			}
		}
		
		image.recycle();
		return newImage;
	}
	
	/**
	 * Grayscale conversion feeds FaceLiveDetect.jniLiveDetectProcess, and the result is read from
	 * slot 2 of resultIdx. A null image returns 0, the same value slot 2 starts with.
	 */
	public static int liveDetectForCheck(Bitmap image) {
		if(image == null) {
			return 0;
		}
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		byte[] temp = bitmapToGrayByteArray(image, imageWidth, imageHeight);
		Rect boundingBox  = new Rect();
		boundingBox.left = 0;
		boundingBox.top = 0;
		boundingBox.right = imageWidth;
		boundingBox.bottom = imageHeight;
		int nMaxFace = 20;
		int[] faceNum = {nMaxFace};
		THIDFaceRect[] faceRect = new THIDFaceRect[nMaxFace];
		for (int i = 0; i < nMaxFace; i++) {
			faceRect[i] = new THIDFaceRect();
		}
		int[] resultIdx = new int[34];
		resultIdx[0] = 1;
		resultIdx[1] = 0;
		resultIdx[2] = 0;
		FaceLiveDetect.jniLiveDetectProcess(temp, resultIdx);
		return resultIdx[2];
	}
	/**
	 * Assumes four bytes per pixel, so the bitmap should be ARGB_8888 with the given width and
	 * height. ARGBtoGray reduces each 4-byte pixel to one gray byte, giving width*height bytes.
	 */
	private static byte[] bitmapToGrayByteArray(Bitmap image, int width, int height) {
		int size = width * height;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size * 4);
		image.copyPixelsToBuffer(byteBuffer);
		byte[] tempBuff = byteBuffer.array();
		byte[] temp = new byte[size];
		mFaceDetect.ARGBtoGray(tempBuff, temp, width, height);
		System.gc();
		return temp;
	}
	
	/**
	 * arrays must be non-empty. Local state is updated even when the wrapper is null before
	 * initSdk, so curActionIndex and isActioned can change while the engine never hears of the
	 * action.
	 */
	public static void liveDetectSetMethod(int[] arrays) {
		LogUtil.i(TAG, "328  methodIdx[0] = " + arrays[0]);
		if(LiveDetectHelper.ACTION_IDLE == arrays[0]) {
			isActioned = true;
		} else {
			isActioned = false;
		}
		setCurActionIndex(arrays[0]);
		if(mFaceLiveDetectWrapper != null) {
			mFaceLiveDetectWrapper.liveDetectSetMethod(arrays);
		} else {
			LogUtil.i(TAG, "mFaceLiveDetectWrapper is null");
		}
	}
	
	/**
	 * Reset to 0 by startLiveDetect on each pass; otherwise it holds whatever setFps stored.
	 */
	public static int getFps() {
		return fps;
	}

	public static void setFps(int fps) {
		LiveDetectHelper.fps = fps;
	}

	public static int getCurActionIndex() {
		return curActionIndex;
	}

	
	public static void setCurActionIndex(int curActionIndex) {
		LiveDetectHelper.curActionIndex = curActionIndex;
	}
	
	/**
	 * Only stored and returned through these accessors; nothing else here reads it.
	 */
	private static boolean hasSetMethod;
	public static boolean isHasSetMethod() {
		return hasSetMethod;
	}
	public static void setHasSetMethod(boolean hasSetMethod) {
		LiveDetectHelper.hasSetMethod = hasSetMethod;
	}
	
	public static FaceLiveDetectWrapper getmFaceLiveDetectWrapper() {
		return mFaceLiveDetectWrapper;
	}
	/**
	 * initSdk creates a wrapper only when this field is null, so a wrapper set beforehand is kept
	 * and initialised by initSdk instead.
	 */
	public static void setmFaceLiveDetectWrapper(FaceLiveDetectWrapper mFaceLiveDetectWrapper) {
		LiveDetectHelper.mFaceLiveDetectWrapper = mFaceLiveDetectWrapper;
	}
	
	/**
	 * Created by initSdk and used only by the deprecated quality checks' exposure measurement.
	 */
	private static IllumineDetect mIllumineDetect;
	/**
	 * These setters are instance methods but write static fields, so any instance's call replaces
	 * the listener for every caller; passing null turns that event off.
	 */
	public void setNoFaceCallback(NoFaceCallBack noFaceCallback) {
		LiveDetectHelper.noFaceCallback = noFaceCallback;
	}
	public void setNotSingleFaceCallback(NotSingleFaceCallback notSingleFaceCallback) {
		LiveDetectHelper.notSingleFaceCallback = notSingleFaceCallback;
	}
	
	public void setBadMovementCallback(BadMovementCallback badMovementCallback) {
		LiveDetectHelper.badMovementCallback = badMovementCallback;
	}
	
	public void setBadColorCallback(BadColorCallback badColorCallback) {
		LiveDetectHelper.badColorCallback = badColorCallback;
	}
	
	public void setBad3dStructureCallback(Bad3DStructureCallback bad3dStructureCallback) {
		LiveDetectHelper.bad3dStructureCallback = bad3dStructureCallback;
	}
	
	public void setBadContinuityCallback(BadContinuityCallback badContinuityCallback) {
		LiveDetectHelper.badContinuityCallback = badContinuityCallback;
	}
	
	public void setNotLiveCallback(NotLiveCallback notLiveCallback) {
		LiveDetectHelper.notLiveCallback = notLiveCallback;
	}
	
	public void setLiveDetectPassCallback(LiveDetectPassCallback liveDetectPassCallback) {
		LiveDetectHelper.liveDetectPassCallback = liveDetectPassCallback;
	}
	
	public void setUnderExposureCallback(UnderExposureCallback underExposureCallback) {
		LiveDetectHelper.underExposureCallback = underExposureCallback;
	}
	
	public void setOverExposureCallback(OverExposureCallback overExposureCallback) {
		LiveDetectHelper.overExposureCallback = overExposureCallback;
	}
	
	public void setQualityCheckFailCallback(QualityCheckFailCallback qualityCheckFailCallback) {
		LiveDetectHelper.qualityCheckFailCallback = qualityCheckFailCallback;
	}
	
	public void setQualityCheckSucessCallback(QualityCheckSucessCallback qualityCheckSucessCallback) {
		LiveDetectHelper.qualityCheckSucessCallback = qualityCheckSucessCallback;
	}
	
	public void setQualityCheckValidCallback(QualityCheckValidCallback qualityCheckValidCallback) {
		LiveDetectHelper.qualityCheckValidCallback = qualityCheckValidCallback;
	}
	
	/**
	 * Parameter type accepted by the deprecated qualityCheck and qualityCheckForGuide.
	 */
	public interface QualityCheckCallback {
        public void onResult();
        public void onResult(int result);
    }
	
	/**
	 * Returns the live shared array (10 or 20 slots) whose contents are overwritten by the next
	 * frame, so callers should copy what they need.
	 */
	public static THIDFaceRect[] getRect() {
		return rect;
	}

    /**
     * 单帧人脸照片，截出其中的人脸部分
     */
    private static Bitmap getFaceCutImage(Bitmap bitmap, THIDFaceRect THIDFaceRect) {
        // The box is widened to 1.2 times and heightened to 1.5 times, and both vertical edges
        // move up 10 pixels. For l 100, t 200, r 260, b 400, this gives a 192 by 300 crop from
        // (84, 140) to (276, 440).
        if (bitmap == null || THIDFaceRect == null) {
            return null;
        }

        int left = THIDFaceRect.left;
        int top = THIDFaceRect.top;
        int width = THIDFaceRect.right;
        int hight = THIDFaceRect.bottom;

        int t, b, l, r;
        t = THIDFaceRect.top;
        b = THIDFaceRect.bottom;
        l = THIDFaceRect.left;
        r = THIDFaceRect.right;
        LogUtil.i("info","人脸特征框t=" + t + "b=" + b + "l=" + l + "r=" + r);
        int w = r - l;
        int h = b - t;
        int trueW = (int) (1.2 * w);
        int trueH = (int) (1.5 * h);
        t = t - (trueH - h) / 2 - 10;
        b = b + (trueH - h) / 2 - 10;
        l = l - (trueW - w) / 2;
        r = r + (trueW - w) / 2;
        
        // Edges are clamped against the fixed 480x640 frame while the enlarged size is kept where
        // possible; a smaller bitmap makes Bitmap.createBitmap throw when the crop runs past its
        // bounds.
        if (t < 0) {
        	b = trueH;
        	t = 0;
        }
            
        if (b > 640) {
            t = 640 - trueH;
            b = 640;
            if (t < 0)	t = 0;
        }
            
        if (l < 0) {
            r = trueW;
            l = 0;
        }
            
        if (r > 480) {
            l = 480 - trueW;
            r = 480;
            if (l < 0)	l = 0;
        }
        w = r - l;
        h = b - t;
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, l, t, w, h);
        return newBitmap;
    }


	/**
	 * An all-zero first rectangle counts as no face and returns false without recycling the input.
	 * On success the face crop is saved to path through FileUtils, and the caller's bitmap is
	 * recycled, so it must not be used afterwards.
	 */
	public static boolean faceClipping(Bitmap image, String path) {
		int size = image.getWidth() * image.getHeight();
		ByteBuffer byteBuffer = ByteBuffer.allocate(size * 4);
		image.copyPixelsToBuffer(byteBuffer);
		byte[] tempBuff = byteBuffer.array();
		byte[] pGraylmg = new byte[image.getWidth() * image.getHeight()];
		mFaceDetect.ARGBtoGray(tempBuff, pGraylmg, image.getWidth(), image.getHeight());
		Rect boundingBox  = new Rect();
		boundingBox.left = 0;
		boundingBox.top = 0;
		boundingBox.right = image.getWidth();
		boundingBox.bottom = image.getHeight();
		int nMaxFace = 20;
		int[] faceNum = {nMaxFace};
		THIDFaceRect[] faceRect = new THIDFaceRect[nMaxFace];
		for (int i = 0; i < nMaxFace; i++) {
			faceRect[i] = new THIDFaceRect();
		}
		int imgStride = image.getWidth();
		int minEyeDistance = 40;
		int eyeDistance = imgStride;
		mFaceDetect.THIDFaceDetectVer(1, pGraylmg, image.getWidth(), image.getHeight(), boundingBox, minEyeDistance, eyeDistance, faceRect, faceNum);
		int left = faceRect[0].left;
		int top = faceRect[0].top;
		int right = faceRect[0].right;
		int bottom = faceRect[0].bottom;
		if(left == 0 && top == 0 && right == 0 && bottom == 0) {
			return false;
		}
		int x = faceRect[0].left; 
		float[] brightMean = {0};
		float[] brightVariance = {0};
		float[] overExposure = {0};
		float[] underExposure = {0};
		Bitmap faceCutBitmap = getFaceCutImage(image, faceRect[0]);
		FileUtils.savePicBySizeAndPath(faceCutBitmap, 6, path);
		image.recycle();
		image.recycle();
		System.gc();
		return true;
	}
	
	
	/**
	 * Also clears isCheck; the flag only affects startLiveDetect while curActionIndex is
	 * ACTION_GAZE.
	 */
	public static void setGazeSucceed(boolean b) {
		gazeSucceed = b;
		isCheck = false;
	}

	public static boolean isGazeSucceed() {
		return gazeSucceed;
	}

	/**
	 * Restarts the consecutive-pass count shared by both guide checks without firing any listener.
	 */
	public static void resetGuilderCount() {
		guidePassNum = 0;
	}

}
