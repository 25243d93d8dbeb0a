/*
 * Drives a native liveness-detection SDK over a stream of YUV420sp camera frames, splitting each
 * round between two worker threads. liveDetectInit must run first: it sizes two frame buffers from
 * the configured width and height and initialises the native detector, its channel and the
 * movement method. Each liveDetecting call copies a frame into one buffer, then starts a face-box
 * thread on it and a status thread on the previous frame's buffer. It also fills the caller's
 * RetValueFromAlgo with the results the previous round left behind. The threads publish through
 * shared fields (face count, rectangles, status sign, colour, movement and 3D state, pass flag),
 * and liveDetectResetMethod and liveDetectUninit wait for them before clearing state or releasing
 * the SDK.
 */
package com.dravelin.facelivedetection.api;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

import java.nio.ByteBuffer;

public class FaceLiveDetectWrapper
{
    Context per_context;

    /**
     * Note texts picked by a status sign through showStatusTextInfo; positions 2 and 11 are the
     * two pass notes that run treats as a pass, and 4 is the note the status thread forces on
     * colour or 3D errors.
     */
    public static final String noteInfos_CN[] = {
              "\u8bf7\u9760\u8fd1",  //Please Nearer,
              "\u8bf7\u8fdc\u79bb",  //Please Farther,
              "\u68c0\u6d4b\u901a\u8fc7", //Live Check Pass, liveness detection pass
              "\u68c0\u6d4b\u672a\u901a\u8fc7", //Live Check Not Pass, liveness detection failed
              "\u68c0\u6d4b\u5f02\u5e38", //Something Wrong
              "\u65e0\u4eba\u8138", //Face Can Not Be Detected
              "\u65e0\u773c\u775b", //Eye Can Not Be Detected
              "\u8bf7\u70b9\u5934", //Please Nod Your Face Slowly
              "\u591a\u4eba\u8138", //Please Make Sure There Is one face
              "\u8bf7\u6447\u5934", //Please ShakeHead Slowly
              "\u8bf7\u51dd\u89c6\u5c4f\u5e55", //Please Look at Screen Carefully
              "3D\u68c0\u6d4b\u901a\u8fc7",       //3D Check Pass
              "3D\u68c0\u6d4b\u5f02\u5e38",     //3D Check Fail
    };

    /**
     * Input to liveDetectInit; its defaults equal the fallback values liveDetectInit first puts in
     * the native config array before overwriting them with these fields.
     */
    public static class LiveDetectParamStruct {
        /**
         *
         * 视频图象宽度
         */
        public int imageWidth = 640;
        /**
         *
         * 视频图象高度  
         */
        public int imageHeight = 480;
        /**
         *
         * 最大眼睛间距   
         */
        public int MaxEyeDis = 80;
        /**
         *
         * 处理帧数   
         */
        public int ProcessMaxFrames = 100;
    }
    
    /**
     * Filled by liveDetecting from fields written by the previous round's worker threads, never
     * from the frame passed in that same call.
     */
    public static class RetValueFromAlgo {
        /**
         *
         * 是否活体检测通过   
         */
        public boolean isLiveCheckPassed;
        /**
         *
         * 动作好坏的判断
         */
        public int statusSign;
        /**
         *
         * 皮肤肤色
         */
        public int statusSkinColor;
        /**
         *
         * 动作活体状态
         */
        public LiveDetect.THIDMovementLiveState movementLiveState;
        /**
         *
         * 3D状态判断
         */
        public int statusSign3D;

        /**
         *
         * 人脸数   
         */
        public int faceNum;
    }

    /**
     * Returns 0 on success, or the first nonzero code from the three native calls, stopping there.
     * methods[0] must be a valid THIDMovementType ordinal, or values() indexing throws. Each
     * buffer holds width*height*3/2 bytes of YUV420sp plus four spare bytes: 640x480 gives 460800
     * bytes of image and 460804 in all, and the byte at index bufflen_ takes the frame tag.
     */
    public int liveDetectInit(Context context, LiveDetectParamStruct pLiveDetectParamStruct, int[] methods)
    {
        per_context = context;
        prevLastWidth_ = pLiveDetectParamStruct.imageWidth;
        prevLastHeight_ = pLiveDetectParamStruct.imageHeight;
        bufflen_ = prevLastWidth_ * prevLastHeight_ * 3 / 2;
        grayBuff_1 = new byte[bufflen_ + 4];
        grayBuff_2 = new byte[bufflen_ + 4];
        // Config passed to both native init calls in the order width, height, max eye distance,
        // max frames.
        int[] m_szDetectMethod = new int[]{640, 480, 80, 100};
        
        m_szDetectMethod[0] = pLiveDetectParamStruct.imageWidth;
        m_szDetectMethod[1] = pLiveDetectParamStruct.imageHeight;
        m_szDetectMethod[2] = pLiveDetectParamStruct.MaxEyeDis;
        m_szDetectMethod[3] = pLiveDetectParamStruct.ProcessMaxFrames;

        
        for(int i = 0; i < faceTrackData.length; i++)
        {
            faceTrackData[i] = new LiveDetect.THIDFaceTrackData();
        }
        int retval = FaceLiveDetect.THIDInitLiveDetect(1, 80, m_szDetectMethod);
        if(retval != 0)
        {
            return retval;
        }
        retval = FaceLiveDetect.THIDInitLiveDetectChannel(0, m_szDetectMethod);
        if(retval != 0)
        {
            return retval;
        }
        
        this.movementType = LiveDetect.THIDMovementType.values()[(methods[0])];
        retval = FaceLiveDetect.THIDSetMethod(0, methods, methods.length);
        return retval;
    }

    /**
     * Changes only the Java-side movement type sent with each process call; unlike
     * liveDetectResetMethod it neither calls THIDSetMethod nor clears counters and results.
     */
    public int liveDetectSetMethod(int[] methods)
    {
        this.movementType = LiveDetect.THIDMovementType.values()[(methods[0])];
        return 0;
    }

    /**
     * Restarts a detection run. Waiting for the workers before clearing nStatusSign and the pass
     * flag stops a late thread from writing them back after the reset. The zeroed frame count
     * makes the next liveDetecting start a single thread and skip reporting.
     */
    public int liveDetectResetMethod(int[] methods)
    {
        int nRet = FaceLiveDetect.THIDSetMethod(0, methods, methods.length);
        this.movementType = LiveDetect.THIDMovementType.values()[(methods[0])];
        this.ndetectCount = 0;
        waitThreadDone();
        nStatusSign = 0;
        mIsLiveCheckPassed = false;
        return nRet;
    }

    /**
     * Joins any running worker before releasing the native detector, so no thread is inside
     * THIDLiveDetectProcess while it is torn down.
     */
    public int liveDetectUninit()
    {
        waitThreadDone();
        int nRet = FaceLiveDetect.THIDUninitLiveDetect();
        return nRet;
    }

    /**
     * Maps a status sign to its note; values outside 0 to 12 throw ArrayIndexOutOfBoundsException.
     */
    public String showStatusTextInfo(int status_in)
    {
        return noteInfos_CN[status_in];
    }
	
	/**
	 * Results lag one call behind: the output rectangles and ret receive what the threads started
	 * by the previous call produced. pimage must hold at least bufflen_ bytes, or ByteBuffer.get
	 * throws BufferUnderflowException.
	 */
	public void liveDetecting(byte[] pimage, RetValueFromAlgo ret, FaceDetect.THIDFaceRect[] retFaceDetRect, PointF[] retFacePointDist)
	{
        // Stored even when the frame is dropped below, so the face-box thread writes into
        // whichever array the latest call supplied; its elements must be non-null, or the whole
        // array null to skip rectangles.
        faceDetcRect = retFaceDetRect;
        facePointDist = retFacePointDist;
        // While a worker still runs, the frame is dropped and ret is left unchanged.
        if(isThreadWorking_ == true)
        {
            return ;
        }

        byte[] mYuv420spBuff_[] = new byte[2][];
        mYuv420spBuff_[0] = grayBuff_1;
        mYuv420spBuff_[1] = grayBuff_2;
        isThreadWorking_ = true;

        ByteBuffer bs = ByteBuffer.wrap(pimage);

        // isThreadWorking_ is cleared by whichever worker ends first, so the other may still be
        // running; joining here makes the fields copied below complete.
        waitThreadDone();

        // The first call has no previous results to report.
        if( ndetectCount > 0)
        {
        	ret.isLiveCheckPassed = mIsLiveCheckPassed;
            ret.statusSign = nStatusSign;
            ret.movementLiveState = LiveDetect.THIDMovementLiveState.values()[this.nStatusMoveMent];
            ret.faceNum = nRealfaceNum[0];
            ret.statusSign3D = szStatusSign3D.ordinal();   
            ret.statusSkinColor = nStatusColor;
        }

        // Frames alternate between the two buffers, so the previous frame stays intact in the
        // other buffer for the status thread.
        bs.get(mYuv420spBuff_[ndetectCount % 2], 0, bufflen_);

        // frame index tag stored after the image data
        mYuv420spBuff_[ndetectCount % 2][bufflen_] = (byte) (ndetectCount % 100);

        nThreadNum = 2;

        for(int i = 0; i < nThreadNum; i++)
        {
            detectThread_[i] = new FaceDetectThread();
            // Thread 0 gets the newest frame with procType 1 (face count and boxes), and thread 1
            // gets the previous frame with procType 2 (liveness status); for ndetectCount 3,
            // thread 0 reads buffer 1 and thread 1 reads buffer 0. The two types write separate
            // shared fields.
            detectThread_[i].setBuffer(mYuv420spBuff_[(ndetectCount + i) % 2], i + nThreadNum - 1);
            detectThread_[i].start();
            // On the first frame there is no previous buffer, so only the face-box thread starts.
            if(0 == ndetectCount)
            {
                break;
            }
        }

        ndetectCount++;

	}

    /**
     * Joins each live worker and clears its slot; an interrupted join leaves the slot set and
     * moves on. Before the first frame nThreadNum is 0, so nothing is waited on.
     */
    private void waitThreadDone()
    {
        for(int i = 0; i < nThreadNum; i++)
        {
            if( (detectThread_[i] != null) && detectThread_[i].isAlive())
            {
                try
                {
                    detectThread_[i].join();
                    detectThread_[i] = null;
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    class FaceDetectThread extends Thread
    {
        private int procType = 0;
        private byte[] mYuv420spBuff_ = null;
        /**
         * In/out array for the native call: slots 0 to 2 carry the request and come back holding
         * results.
         */
        int LD_result[] = new int[34];

        /**
         * Must be called before start; run skips the SDK when no buffer was set.
         */
        public void setBuffer(byte[] bufferArray, int procType)
        {
            mYuv420spBuff_ = bufferArray;
            this.procType = procType;
        }

        /**
         *
         * 调用SDK进行活体检测，更新人脸框与检测状态
         *
         * @param yuv
         * @param w
         * @param h
         * @param faceNums
         * @param pFaceNum
         * @param pFaceRect
         * @param facePointDist
         * @return
         *
         *
         */
        int FaceCheckfromSDK(byte[] yuv, int w, int h, int faceNums, int[] pFaceNum,
                             FaceDetect.THIDFaceRect[] pFaceRect, PointF[] facePointDist)
        {
            // Returns the native status code; a nonzero first call returns at once and leaves
            // every shared field untouched.
            int ret = 0;

            LD_result[0] = procType;
            LD_result[1] = 3;
            LD_result[2] = movementType.ordinal();
            ret = FaceLiveDetect.THIDLiveDetectProcess(yuv, LD_result);

            if(ret != 0)
            {
                return ret;
            }

            // The face-box branch reads the face count from slot 2 and six ints per face starting
            // at index 3, so 34 ints fit at most five faces. Boxes are mirrored horizontally: with
            // width 640, slot 3 = 100 and slot 5 = 300 give left 340 and right 540.
            if(0 == procType || 1 == procType)
            {
                pFaceNum[0] = LD_result[2];

                for(int i = 0; i < pFaceNum[0]; i++)
                {
                    if(pFaceRect != null)
                    {
                        pFaceRect[i].left = prevLastWidth_ - LD_result[i * 6 + 5];
                        pFaceRect[i].top = LD_result[i * 6 + 4];
                        pFaceRect[i].right = prevLastWidth_ - LD_result[i * 6 + 3];
                        pFaceRect[i].bottom = LD_result[i * 6 + 6];
                    }
                }
            }

            // The status branch takes sign, colour and movement from slots 0 to 2; the 3D state
            // starts at NotLive and keeps that value unless the 3D check below runs.
            if(0 == procType || 2 == procType)
            {
                nStatusSign = LD_result[0];
                nStatusColor = LD_result[1];
                nStatusMoveMent = LD_result[2];
                szStatusSign3D = LiveDetect.THIDMovementLiveState.NotLive;

                // A bad-colour result becomes sign 4 with the colour as movement state, except on
                // the single device model compared here, whose name is matched ignoring spaces and
                // case.
                if(nStatusColor == LiveDetect.THIDMovementLiveState.BadColor.ordinal())
                {
                    if(!Build.MODEL.replaceAll(" ", "").equalsIgnoreCase("Nexus5"))
                    {
                        nStatusSign = 4;
                        nStatusMoveMent = nStatusColor;
                    }
                }
				
				// For head shake or nod, the 3D query runs on every second pass result: the first
				// sets the counter to 1 and returns, and the second resets it to 0 and queries the
				// SDK again.
				if(nStatusSign == 2 && (movementType == LiveDetect.THIDMovementType.ShakeHead || movementType == LiveDetect.THIDMovementType.NodHead))
                {
                    nNeed3DPreperCnt++;
                    if(nNeed3DPreperCnt >= 2)
                    {
                        nNeed3DPreperCnt = 0;
                        // The body runs once; break skips the sleep when the 3D state is decisive,
                        // otherwise the thread waits 500 ms before reaching the check below.
                        for(int i = 0; i < 1; i++)
                        {
                            LD_result[0] = procType;
                            LD_result[1] = 6;
                            LD_result[2] = movementType.ordinal();
                            ret = FaceLiveDetect.THIDLiveDetectProcess(yuv, LD_result);
                            // Slot 3 must hold a valid THIDMovementLiveState ordinal, or values()
                            // indexing throws.
                            szStatusSign3D = LiveDetect.THIDMovementLiveState.values()[LD_result[3]];
                            if(szStatusSign3D == LiveDetect.THIDMovementLiveState.Bad3DStructure)
                            {
                                nStatusSign = 4;
                                nStatusMoveMent = LiveDetect.THIDMovementLiveState.Bad3DStructure.ordinal();
                                break;
                            }
                            else if(szStatusSign3D == LiveDetect.THIDMovementLiveState.IsLive)
                            {
                                break;
                            }
                            szStatusSign3D = LiveDetect.THIDMovementLiveState.NoError;
                            try
                            {
                                sleep(500);
                            }
                            catch(InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }

                        //未得到3D检测结果时按3D结构异常处理
                        if(LiveDetect.THIDMovementLiveState.NoError == szStatusSign3D)
                        {
                            nStatusSign = 4;
                            nStatusMoveMent = LiveDetect.THIDMovementLiveState.Bad3DStructure.ordinal();
                        }
                        return ret;
                    }
                }
            }

            return ret;
        }

        @Override
        public void run()
        {
            int prevWidth = prevLastWidth_;
            int prevHeight = prevLastHeight_;
            if(mYuv420spBuff_ != null)
            {
                FaceCheckfromSDK(mYuv420spBuff_, prevWidth, prevHeight, MAX_FACE, nRealfaceNum, faceDetcRect, facePointDist);
                eyeMoveHint = nStatusColor * 1000;//hint for movement
                // Once set, mIsLiveCheckPassed stays set until
                // liveDetectResetMethod clears it.
                if(2 == nStatusSign || 11 == nStatusSign)
                {
                    mIsLiveCheckPassed = true;
                }
            }
            // Cleared even when no buffer was set; either thread clearing it lets the next
            // liveDetecting call proceed, and that call then joins the other thread.
            isThreadWorking_ = false;

        }
    }

    // Live detection
    LiveDetect liveDetectSmall = new LiveDetect();
    int nFaceNum = 0;
    /**
     * Each slot is filled with a new object by liveDetectInit.
     */
    LiveDetect.THIDFaceTrackData[] faceTrackData = new LiveDetect.THIDFaceTrackData[20];
    float[] fConfidence = new float[2];
    LiveDetect.THIDMovementType movementType = LiveDetect.THIDMovementType.KeepStill;
    LiveDetect.THIDMovementLiveState[] HIDMovementliveState = new LiveDetect.THIDMovementLiveState[2];
    /**
     * One-element array so the face-box thread can hand the face count back by reference.
     */
    private int[] nRealfaceNum = new int[1];
    float lastGazeSign = -1.0f;
    int lastStatus = 0;
    int nFlashToGazeObject = 0;
    int nStatusColor = 0;
    int nStatusMoveMent = 0;
    int nStatusSign = 0;
    private LiveDetect.THIDMovementLiveState szStatusSign3D = LiveDetect.THIDMovementLiveState.NoError;
    private boolean mIsLiveCheckPassed;
    private int eyeMoveHint;
    private int nNeed3DPreperCnt;

    /**
     * Slot 0 holds the face-box thread and slot 1 the status thread.
     */
    private FaceDetectThread[] detectThread_ = new FaceDetectThread[2];
    private int prevLastWidth_ = 0;
    private int prevLastHeight_ = 0;
    private byte[] grayBuff_1 = null;
    private byte[] grayBuff_2 = null;
    private int bufflen_ = 0;
    int nThreadNum = 0;
    /**
     * ndetectCount picks the buffer and tag for each frame; MAX_FACE sizes the default rectangle
     * and point arrays, whose elements start null.
     */
    private int ndetectCount = 0, MAX_FACE = 10;
    private PointF[] facePointDist = new PointF[MAX_FACE];
    private FaceDetect.THIDFaceRect[] faceDetcRect = new FaceDetect.THIDFaceRect[MAX_FACE];
    /**
     * Set by liveDetecting when it starts workers and cleared at the end of each worker's run.
     */
    boolean isThreadWorking_ = false;

    private final String TAG = "FaceLiveDetectSDK";


}
