/*
 * Draws detection guides on a transparent surface stacked above the rest of the window, so the
 * camera preview underneath shows through wherever nothing is drawn. Each drawing method locks the
 * whole canvas, wipes it to transparent, draws one complete frame and posts it, so every call
 * replaces what the previous call showed. The face-drawing methods map boxes from an input frame
 * of inWidth by inHeight into view pixels by scaling with resizeRatio and centring horizontally,
 * and they add a fixed guide square of corner marks. The public draw methods synchronize on the
 * surface holder, so calls from different threads never interleave between lock and post.
 */
package com.dravelin.facelivedetection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facelivedetection.util.Logger;

public class SurfaceDraw extends SurfaceView implements SurfaceHolder.Callback {
	
    private static final String TAG = "SurfaceDraw";

	/**
	 * Obtained when the object is built and used both to get canvases and as the monitor every
	 * public draw method locks on.
	 */
	protected SurfaceHolder surfaceHolder = getHolder();
	
    public SurfaceDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceHolder.addCallback(this);
        
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);//不设置Surface透明的话，无法看到后面的控件
        // Puts the surface above the whole window, so with the translucent format it acts as an
        // overlay over the preview and other views.
        setZOrderOnTop(true);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
    		int height) {
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
    
  //清除surface  
    void clearSurface() {  
        // Painting with CLEAR sets every pixel to fully transparent, which a plain transparent
        // drawColor in the default blend mode would not do.
        Canvas canvas = surfaceHolder.lockCanvas();  
        Paint paint = new Paint();  
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));  
        canvas.drawPaint(paint);  
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));  
        surfaceHolder.unlockCanvasAndPost(canvas);  
    }
    
    /**
     * Face boxes come in the coordinates of the inWidth by inHeight input frame. Boxes and the
     * optional header bitmap are drawn only when mNumberOfFaces is 1 to 5, and mDrawFaces must
     * then hold at least that many entries. Zero or more than five faces leaves just the guide
     * corners.
     */
    public void drawFaces(Bitmap mHead, FaceDetect.FaceRect mDrawFaces[], int mNumberOfFaces, int inWidth, int inHeight, float resizeRatio) {
        synchronized (surfaceHolder) {
            try {
                Canvas canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                	int rectWidth = Math.round(inWidth * resizeRatio);
                	int rectHeight = Math.round(inHeight * resizeRatio);
                	// Centres the scaled frame horizontally while keeping it at the top: a 1080 px
                	// canvas with inWidth 640 and resizeRatio 1.5 gives rectWidth 960 and rectX
                	// 60.
                	int rectX = (canvas.getWidth() - rectWidth) / 2;
                	
                	canvas.drawColor(Color.TRANSPARENT);   

                    //绘制矩形检测框  
                    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);                     
                    
                    /* 
                     * 清楚屏幕，src是源图像,dst是目标图像。
                     * SRC 显示上层绘制图片 
                       DST   显示下层绘制图片 
                       SRC_OVER 正常绘制显示，上下层绘制叠盖。
                       SRC_IN  取两层绘制交集。显示上层。 
                       DST_IN 取两层绘制交集。显示下层。
                       SRC_OUT 取上层绘制非交集部分。
                       DST_OUT 取下层绘制非交集部分。
                       SRC_ATOP   取下层非交集部分与上层交集部分 
                       DST_ATOP    取上层非交集部分与下层交集部分 
                       XOR 异或：去除两图层交集部分
                     */
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // This CLEAR pass does the actual wipe, since the transparent drawColor above
                    // blends nothing over the old frame.
                    canvas.drawPaint(paint);
                    // Back to SRC so the strokes and bitmap below write their own colours onto the
                    // cleared canvas.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    
                    
                    // 画线操作
                    paint.setAntiAlias(true); // 消除锯齿
                    paint.setStyle(Style.STROKE);// 设置画图形时只画框不填充
                    
                    paint.setColor(0xff33ff33); // 设置颜色
                    paint.setTextSize(15);
                    paint.setStrokeWidth(3); // 设置线宽
                    
                    // The guide square is 256 input pixels wide and centred on the scaled frame,
                    // with 30 px corner marks that do not scale. Continuing the example with
                    // inHeight 480: rectHeight is 720 and border is 192, so the square runs from
                    // (348, 168) to (732, 552).
                    int border = Math.round(128 * resizeRatio);
                    Rect rect = new Rect(rectWidth/2 - border + rectX, rectHeight/2 - border,
                            			 rectWidth/2 + border + rectX, rectHeight/2 + border);
                    
                    // 四个角框
                    canvas.drawLine(rect.left, rect.top, rect.left+30, rect.top, paint);
                    canvas.drawLine(rect.left, rect.top, rect.left, rect.top+30, paint);
                    canvas.drawLine(rect.right, rect.top, rect.right - 30, rect.top, paint);
                    canvas.drawLine(rect.right, rect.top, rect.right, rect.top + 30, paint);
                    canvas.drawLine(rect.right, rect.bottom, rect.right, rect.bottom - 30, paint);
                    canvas.drawLine(rect.right, rect.bottom, rect.right - 30, rect.bottom, paint);
                    canvas.drawLine(rect.left, rect.bottom, rect.left, rect.bottom - 30, paint);
                    canvas.drawLine(rect.left, rect.bottom, rect.left + 30, rect.bottom, paint);
                    
                    if (mNumberOfFaces <= 5 && mNumberOfFaces > 0) {
                        if (mHead != null) {
                            // The header bitmap is stretched into a 70 by 20 box near the top
                            // right of the scaled frame width; this x is not shifted by rectX.
                            int x_head_1 = rectWidth - 100;
                            Rect rect1 = new Rect(x_head_1, 10, x_head_1 + 70, 30);
                            canvas.drawBitmap(mHead, null, rect1, paint);
                        }
                        for (int i = 0; i < mNumberOfFaces; i++) {
                            FaceDetect.FaceRect ob = mDrawFaces[i];
                            int[] rint = new int[4];
                            rint[0] = ob.left;
                            rint[1] = ob.top;
                            rint[2] = ob.right;
                            rint[3] = ob.bottom;
                            
                            paint.setColor(Color.GREEN);
                            // Maps each box into view pixels as x times resizeRatio plus rectX and
                            // y times resizeRatio. With the example numbers, a left of 100 lands
                            // at 210.
                            canvas.drawRect(
                                    rint[0] * resizeRatio + rectX,
                                    rint[1] * resizeRatio,
                                    rint[2] * resizeRatio + rectX,
                                    rint[3] * resizeRatio, paint);
                        }
                    }
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception:" + e);
            }
        }
    }
    
    /**
     * Clears the surface and shows an optional marker with a prompt; x and y are the left end of
     * the text baseline.
     */
    public void drawText(String text, int x, int y, int textColor, int textSize, int radius) {
        synchronized (surfaceHolder) {
            try {
                Canvas canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                	canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                	
                    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);  
                    
                    paint.setAntiAlias(true);

                    /*画圆*/
                    if (radius > 0) {
	                    // The paint is still in its default FILL style, so this is a solid red
	                    // disc centred half a text size right of x, on the baseline.
	                    paint.setColor(0xFFFF3333);
	                    paint.setStrokeWidth(10);
	                    canvas.drawCircle(textSize/2+x, y, radius, paint);
                    }
                    
                    // Text is drawn only when non-null and non-empty, so a radius of zero or less
                    // with no text leaves the surface cleared.
                    if (text != null && !text.isEmpty()) {
                        paint.setTextSize(textSize);
                        paint.setColor(textColor);
                        paint.setStyle(Style.FILL);
                    	paint.setStrokeWidth(2); // 设置线宽
                    
                        canvas.drawText(text, x, y, paint);
                    }
                    
                    
                }
                surfaceHolder.unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                Log.e(TAG, "drawText Exception:" + e);
            }
        }
	}
    
    /**
     * Works like drawFaces without the header bitmap, but also draws the red fLeft to fBottom box,
     * the guide circle and the prompt. Unlike drawFaces, the canvas is posted in finally, so a
     * frame is shown even when drawing fails partway.
     */
    public void drawFrame(FaceDetect.FaceRect mDrawFaces[], int mNumberOfFaces, PointF lPointF[],
    		int inWidth, int inHeight, float resizeRatio,
    		String text, int x, int y, int textColor, int textSize, int radius,
    		int fLeft, int fTop, int fRight, int fBottom) {
        synchronized (surfaceHolder) {
            Canvas canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                	int rectWidth = Math.round(inWidth * resizeRatio);
                	int rectHeight = Math.round(inHeight * resizeRatio);
                	int rectX = (canvas.getWidth() - rectWidth) / 2;
                	
                	canvas.drawColor(Color.TRANSPARENT); 
                	
                    //绘制矩形检测框     
                    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);                     

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    canvas.drawPaint(paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    
                    
                    // 画线操作
                    paint.setAntiAlias(true); // 消除锯齿
                    paint.setStyle(Style.STROKE);// 设置画图形时只画框不填充
                    
                    paint.setColor(0xff33ff33); // 设置颜色
                    paint.setStrokeWidth(2); // 设置线宽
                    
                    // Same guide square as drawFaces, drawn here with a 2 px stroke instead of 3.
                    int border = Math.round(128 * resizeRatio);
                    Rect rect = new Rect(rectWidth/2 - border + rectX, rectHeight/2 - border,
                    		rectWidth/2 + border + rectX, rectHeight/2 + border);
                    
                    // 四个角框
                    canvas.drawLine(rect.left, rect.top, rect.left + 30, rect.top, paint);
                    canvas.drawLine(rect.left, rect.top, rect.left, rect.top + 30, paint);
                    canvas.drawLine(rect.right, rect.top, rect.right - 30, rect.top, paint);
                    canvas.drawLine(rect.right, rect.top, rect.right, rect.top + 30, paint);
                    canvas.drawLine(rect.right, rect.bottom, rect.right, rect.bottom - 30, paint);
                    canvas.drawLine(rect.right, rect.bottom, rect.right - 30, rect.bottom, paint);
                    canvas.drawLine(rect.left, rect.bottom, rect.left, rect.bottom - 30, paint);
                    canvas.drawLine(rect.left, rect.bottom, rect.left + 30, rect.bottom, paint);
                    
                    Log.d(TAG, "drawSurfaceView mFaceNumber:" + mNumberOfFaces);

                    // Face and red boxes appear only for 1 to 5 faces, and mDrawFaces must hold at
                    // least mNumberOfFaces entries.
                    if (mNumberOfFaces <= 5 && mNumberOfFaces > 0) {
                        for (int i = 0; i < mNumberOfFaces; i++) {
                            FaceDetect.FaceRect ob = mDrawFaces[i];
                            int[] rint = new int[4];
                            rint[0] = ob.left;
                            rint[1] = ob.top;
                            rint[2] = ob.right;
                            rint[3] = ob.bottom;
                            
                            paint.setColor(Color.GREEN);
                            canvas.drawRect(
                            		rint[0] * resizeRatio + rectX, // 原始点坐标映射到预览坐标
                            		rint[1] * resizeRatio,
                            		rint[2] * resizeRatio + rectX,
                            		rint[3] * resizeRatio,
                            		paint);
                            Logger.log(TAG, "208 left = " + rint[0] + " top = " + rint[1] + " right = " + rint[2] + " bottom = " + rint[3]);
                            
                            // The red box uses the same mapping as the face boxes but does not
                            // depend on the loop index, so it is drawn once per face at the same
                            // place.
                            paint.setColor(Color.RED);
                            canvas.drawRect(
                          		fLeft * resizeRatio + rectX, // 原始点坐标映射到预览坐标
                          		fTop * resizeRatio,
                          		fRight * resizeRatio + rectX,
                          		fBottom * resizeRatio,
                          		paint);
                            Logger.log(TAG, "208 fLeft = " + fLeft + " fTop = " + fTop + " fRight = " + fRight + " fBottom = " + fBottom);
                            
                        }
                    }
                    
                    // The paint is still in STROKE style here, so this is a ring in textColor: 10
                    // px thick when there is text and 20 px without. Its centre sits half a text
                    // size right of x and half a text size above the baseline y.
                    if (radius > 0) {
	                    paint.setColor(textColor);
	                    if (text != null) {
	                    	paint.setStrokeWidth(10);
	                    } else {
	                    	paint.setStrokeWidth(20);
	                    }
	                    canvas.drawCircle(textSize/2+x, y-textSize/2, radius, paint);
                    }
                    
                    // Unlike drawText, an empty string still passes this check. FILL is set so the
                    // glyphs are filled rather than outlined.
                    if (text != null) {
                        paint.setTextSize(textSize);
                        paint.setColor(textColor);
                        paint.setStyle(Style.FILL);
                    	paint.setStrokeWidth(2); // 设置线宽
                    
                        canvas.drawText(text, x, y, paint);
                    }
                    
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception:" + e);
            } finally {
                // Unlocks only a canvas that was actually locked; this runs whether drawing
                // finished or threw.
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
    
    /** drawFrame under the name the middle version's screen calls, for the engine's face boxes. */
    public void a(FaceDetect.b faces[], int mNumberOfFaces, PointF lPointF[], int inWidth, int inHeight,
            float resizeRatio, String text, int x, int y, int textColor, int textSize, int radius,
            int fLeft, int fTop, int fRight, int fBottom) {
        // A null faces array becomes an empty array. Each element's a, b, c and d are copied into
        // left, top, right and bottom, and mNumberOfFaces is passed on as given.
        FaceDetect.FaceRect[] rects = new FaceDetect.FaceRect[faces == null ? 0 : faces.length];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = new FaceDetect.FaceRect();
            rects[i].left = faces[i].a;
            rects[i].top = faces[i].b;
            rects[i].right = faces[i].c;
            rects[i].bottom = faces[i].d;
        }
        drawFrame(rects, mNumberOfFaces, lPointF, inWidth, inHeight, resizeRatio, text, x, y, textColor, textSize,
                radius, fLeft, fTop, fRight, fBottom);
    }

    /**
     * 画矩形框
     */
    public void drawRects(FaceDetect.FaceRect topRect, FaceDetect.FaceRect bottomRect) {  
        // Rectangles are drawn as given in view pixels, with no resizeRatio scaling or rectX
        // offset. A null rectangle is skipped, so passing two nulls just clears the overlay.
        synchronized(surfaceHolder) {
            try {
            	Canvas canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT);  
                	
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);                     

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    canvas.drawPaint(paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    
                    
                    // 画线操作
                    paint.setAntiAlias(true); // 消除锯齿
                    paint.setStyle(Style.STROKE); // 设置画图形时只画框不填充
                    
                    paint.setColor(Color.RED); // 设置颜色
                    paint.setStrokeWidth(2); // 设置线宽
           
                    if (topRect != null) 
                    	canvas.drawRect(new Rect(topRect.left, topRect.top, topRect.right, topRect.bottom), paint);
                    if (bottomRect != null) 
                    	canvas.drawRect(new Rect(bottomRect.left, bottomRect.top, bottomRect.right, bottomRect.bottom), paint);
                    
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {  
                Log.e(TAG, "Exception:" + e);
            }  
        }
    }
}
