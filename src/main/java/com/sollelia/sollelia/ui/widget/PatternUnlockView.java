/*
 * Draws a 3x3 grid of bitmap dots and records the dots a finger drags across as a string of their
 * indices 0 to 8. initCache builds the grid lazily on the first onDraw because it depends on the
 * view's width, and replays any setMiniStatus value stored before then. onTouchEvent appends newly
 * touched dots to sPoints and marks them checked. onDraw joins them with stretched, rotated line
 * bitmaps plus a trailing segment to the finger. On release with a listener set, a path of at
 * least MIN_WIDTH dots is stored as the password, the listener fires and the grid clears 300 ms
 * later; shorter paths are cleared at once.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

public class PatternUnlockView extends View {

    /**
     * Half of roundWidth. Dots are drawn at center minus r so each bitmap is centered on its
     * point.
     */
    private float r;
    private Paint mPaint;
    
    private Bitmap mRoundOriginal;
    private Bitmap mRoundClick;
    private Bitmap mRoundError;
    
    private Bitmap mLine;
    private Bitmap mLineEnd;
    
    private Bitmap mLineError;
    private Bitmap mLineEndError;
    
    
    /**
     * Minimum number of dots a completed path needs; it counts dots, not pixels.
     */
    private static final int MIN_WIDTH= 5;
    /**
     * True from an ACTION_DOWN that lands on a dot until the next ACTION_UP or ACTION_CANCEL;
     * ACTION_MOVE is tracked only while it holds.
     */
    private boolean checked; 
    /**
     * Both this flag and movingNoPoint are cleared at the start of every touch event, so they
     * describe only the current event.
     */
    private boolean isFinished; 
    private boolean movingNoPoint;
    
    private Point mDrawingPoint;
    private Point selectedPoint;
    private List<Point> sPoints;// 选中点的集合
    /**
     * Row-major grid whose entries stay null until initCache runs.
     */
    private Point[][] mPoints;
    private float movingX;
    private float movingY;
    
    /**
     * Guards initCache so bitmaps are scaled and points built only once; a later width change does
     * not rebuild the grid.
     */
    private boolean isCache;
    private int width;
    private float roundWidth;
    
    private Matrix matrix;
    private Matrix mMatrix;
    private String settedPassword;
    private String miniStatus; // set before the first draw, applied once the points exist
    private OnCompleteListener mOnCompleteListener;
    
   
    public PatternUnlockView(Context context) {
        super(context);
        initData();
    }

    public PatternUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }
    
    private void initData(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        mPoints = new Point[3][3];
        sPoints = new ArrayList<Point>();
        mDrawingPoint = new Point();
        
        matrix = new Matrix();
        mMatrix = new Matrix();
        
        Resources res = getResources();
        mRoundOriginal = BitmapFactory.decodeResource(res, R.drawable.locus_round_original);
        mRoundClick = BitmapFactory.decodeResource(res, R.drawable.locus_round_click);
        mRoundError = BitmapFactory.decodeResource(res, R.drawable.locus_round_click_error);
        mLine = BitmapFactory.decodeResource(res, R.drawable.locus_line);
        mLineEnd = BitmapFactory.decodeResource(res, R.drawable.locus_line_semicircle);
        mLineError = BitmapFactory.decodeResource(res, R.drawable.locus_line_error);
        mLineEndError = BitmapFactory.decodeResource(res, R.drawable.locus_line_semicircle_error);
    }
    
	@Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // 初始化缓存
        if (!isCache) {
            // Runs on the first draw because getWidth has its real value only after layout.
            initCache();
        }
        
        // 画点
        for (int i = 0; i < mPoints.length; i++) {
            for (int j = 0; j < mPoints[i].length; j++) {
                Point p = mPoints[i][j];
                if (p.state == Point.STATE_CHECK) {
                    canvas.drawBitmap(mRoundClick, p.x - r, p.y - r, mPaint);
                } else if (p.state == Point.STATE_CHECK_ERROR) {
                    canvas.drawBitmap(mRoundError, p.x - r, p.y - r, mPaint);
                } else {
                    canvas.drawBitmap(mRoundOriginal, p.x - r, p.y - r, mPaint);
                }
            }
        }
        
        // 画线
        if (sPoints.size() > 0) {
            Point tPoint = sPoints.get(0);
            for (int i = 1; i < sPoints.size(); i++) {
                Point p = sPoints.get(i);
                drawLine(canvas, tPoint, p);
                tPoint = p;
            }
            
            if (movingNoPoint) {
                mDrawingPoint.setX(movingX);
                mDrawingPoint.setY(movingY);
                drawLine(canvas, tPoint, mDrawingPoint);
            }
        }
    }
    
    private void initCache() {
        width = getWidth();
        // Integer division: a 1000-pixel-wide view gives 250.
        roundWidth = width / 4; // 设置手势点显示宽度为控件宽度的1/4
        
        // Bitmaps wider than a quarter of the width are shrunk. For example, a 300-pixel dot in a
        // 1000-pixel view scales all seven bitmaps by 250/300, about 0.83. Smaller bitmaps keep
        // their size, and roundWidth stays width / 4.
        if (mRoundOriginal.getWidth() > roundWidth) {
            float scale = roundWidth * 1.0f / mRoundOriginal.getWidth();
            
            matrix.postScale(scale, scale);
            mRoundOriginal = Bitmap.createBitmap(mRoundOriginal, 0, 0,
                    mRoundOriginal.getWidth(), mRoundOriginal.getHeight(),
                    matrix, false);
            mRoundClick = Bitmap.createBitmap(mRoundClick, 0, 0,
                    mRoundClick.getWidth(), mRoundClick.getHeight(),
                    matrix, false);
            mRoundError = Bitmap.createBitmap(mRoundError, 0, 0,
                    mRoundError.getWidth(), mRoundError.getHeight(), matrix,
                    false);
            mLine = Bitmap.createBitmap(mLine, 0, 0, mLine.getWidth(),
                    mLine.getHeight(), matrix, false);
            mLineEnd = Bitmap.createBitmap(mLineEnd, 0, 0,
                    mLineEnd.getWidth(), mLineEnd.getHeight(), matrix, false);
            mLineError = Bitmap.createBitmap(mLineError, 0, 0,
                    mLineError.getWidth(), mLineError.getHeight(), matrix,
                    false);
            mLineEndError = Bitmap.createBitmap(mLineEndError, 0, 0,
                    mLineEndError.getWidth(), mLineEndError.getHeight(),
                    matrix, false);
            
            // Takes the scaled bitmap width, so the touch radius and drawing match the pixels
            // actually produced.
            roundWidth = mRoundOriginal.getWidth();
        }
        
        r = roundWidth / 2;
        
        // Only the width places the dots, on both axes. Centers are r, width / 2 and width - r, so
        // with width 1000 and r 125 they lie at 125, 500 and 875 whatever the height.
        mPoints[0][0] = new Point(r, r);
        mPoints[0][1] = new Point(width / 2, r);
        mPoints[0][2] = new Point(width - r, r);
        
        mPoints[1][0] = new Point(r, width / 2);
        mPoints[1][1] = new Point(width / 2, width / 2);
        mPoints[1][2] = new Point(width - r, width / 2);
        
        mPoints[2][0] = new Point(r, width - r);
        mPoints[2][1] = new Point(width / 2, width - r);
        mPoints[2][2] = new Point(width - r, width - r);
        
        // Indices run 0 to 8 row by row, so the middle row's left dot is 3. They become the
        // password digits and match the setMiniStatus mapping.
        int k = 0;
        for (Point[] ps : mPoints) {
            for (Point p : ps) {
                p.index = k;
                k++;
            }
        }
        
        // Set before replaying miniStatus, since setMiniStatus only stores the value while isCache
        // is false.
        isCache = true;
        if (miniStatus != null) {
            setMiniStatus(miniStatus);
        }
    }

    /**
     * One grid dot: its center, drawing state and 0 to 8 index. mDrawingPoint reuses it as a bare
     * coordinate.
     */
    private class Point {
        public static final int STATE_NORMAL = 0;
        public static final int STATE_CHECK = 1;
        public static final int STATE_CHECK_ERROR = 2;
        public int state = 0;
        public int index = 0;
        public float x;
        public float y;

        public Point() {
        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
    
    /**
     * Rotates the canvas about a so the segment lies along the positive x axis, draws the
     * stretched body and the end cap at the far end, then rotates back. Body scale is (length -
     * cap width) / body width. A 300-pixel segment with a 20-pixel cap and a 10-pixel body gives
     * 28, so the body covers 0 to 280 and the cap 280 to 300.
     */
    private void drawLine(Canvas canvas, Point a, Point b) {
        float arc = 0;
        float lineLength = (float) Math.sqrt((a.x - b.x)
                * (a.x - b.x) + (a.y - b.y)
                * (a.y - b.y));
        arc = getDegreees(a, b);
        canvas.rotate(arc, a.x, a.y);
        mMatrix.setScale((lineLength - mLineEnd.getWidth()) / mLine.getWidth(), 1);
        mMatrix.postTranslate(a.x, a.y - mLine.getHeight() / 2.0f);
        canvas.drawBitmap(mLine, mMatrix, mPaint);
        canvas.drawBitmap(mLineEnd, a.x + lineLength
                - mLineEnd.getWidth(), a.y - mLine.getHeight()
                / 2.0f, mPaint);
        canvas.rotate(-arc, a.x, a.y);
    }
    
    private static Double getLenWithPoints(double x1, double y1, double x2, double y2) {
        return Math.sqrt(
                Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
    }
    
    /**
     * Distance from C (x3, y3) to segment AB. It is 0 when C lies on the segment. When the angle
     * at A is right or obtuse, A is nearest and lenA is returned, and likewise for B. Otherwise
     * the result is the height from Heron's formula. For A (0,0), B (4,0), C (2,3): lenA = lenB =
     * √13, lenC = 4, area 6, result 2 × 6 / 4 = 3.
     */
    public static Double getLength(double x1, double y1, double x2,
            double y2, double x3, double y3) {
        Double length;
        double lenA = getLenWithPoints(x1, y1, x3, y3); // A到C的距离
        double lenB = getLenWithPoints(x2, y2, x3, y3); // B到C的距离
        double lenC = getLenWithPoints(x1, y1, x2, y2); // A到B的距离
        if ((lenB + lenA) == lenC) {
            length = 0.0;
        } else if (lenB * lenB >= lenA * lenA + lenC * lenC) {
            length = lenA;
        } else if (lenA * lenA >= lenB * lenB + lenC * lenC) {
            length = lenB;
        } else {
            double p = (lenA + lenB + lenC) / 2;// 半周长
            double s = Math.sqrt(p * (p - lenA) * (p - lenB) * (p - lenC));// 海伦公式求面积
            length = 2 * s / lenC;// 返回点C到线段AB的高
        }
        return length;
    }
    
    /**
     * Angle from a to b in degrees in [0, 360), measured from positive x toward positive y, which
     * on screen is clockwise as Canvas.rotate expects. With a at (0,0), b at (1,1) gives 45,
     * (-1,1) gives 135, (-1,-1) gives 225 and (1,-1) gives 315; equal points give 0.
     */
    public float getDegreees(Point a, Point b) {
        float arc = 0;
        if (a.x == b.x) {
            if (a.y > b.y) {
                arc = 270;
            } else if (a.y < b.y) {
                arc = 90;
            }
        } else if (a.y == b.y) {
            if (a.x > b.x) {
                arc = 180;
            } else if (a.x < b.x) {
                arc = 0;
            }
        } else {
            if (b.x > a.x) {
                if (b.y > a.y) {
                    arc = (float) Math.toDegrees(Math.atan2(Math.abs(b.y - a.y),
                            Math.abs(b.x - a.x)));
                } else if (b.y < a.y) {
                    arc = 360 - (float) Math.toDegrees(Math.atan2(
                            Math.abs(b.y - a.y), Math.abs(b.x - a.x)));
                }
            } else if (b.x < a.x) {
                if (b.y > a.y) {
                    arc = 90 + (float) Math.toDegrees(Math.atan2(
                            Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
                } else if (b.y < a.y) {
                    arc = 270 - (float) Math.toDegrees(Math.atan2(
                            Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
                }
            }
        }
        return arc;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        // Cleared per event so a point, finish flag or trailing line never carries over from the
        // previous event.
        selectedPoint = null;
        isFinished = false;
        movingNoPoint = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 如果第一次触点不是一个有效的点，则直接break
                selectedPoint = getSelectedPoint(ex, ey);
                if (selectedPoint != null) {
                    checked = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (checked) {
                    selectedPoint = getSelectedPoint(ex, ey);
                    
                    // 没有选中点时，连线的终点就是此刻的触点
                    if (null == selectedPoint) {
                        movingNoPoint = true;
                        movingX = ex;
                        movingY = ey;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only flags completion; the path is judged after the switch.
                checked = false;
                isFinished = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                checked = false;
                reset();
                break;
            default:
                break;
        }
        
        // 记录选中的点
        if (!isFinished && checked && selectedPoint != null) {
            // 该点已被选中过
            if (this.sPoints.contains(selectedPoint)) {
                // Only once more than two dots are chosen does crossing an earlier dot other than
                // the last keep the trailing line on the finger. With one or two chosen, hovering
                // over a chosen dot draws no trailing line. A dot is never added twice either way.
                if (sPoints.size() > 2) {
                    // 该点不是上一个选中的点
                    if (sPoints.get(sPoints.size() - 1).index != selectedPoint.index) {
                        movingNoPoint = true; // 不重复选中，连线跟随触点
                        movingX = ex;
                        movingY = ey;
                    }
                }
            } else {
                // Dots are appended in touch order, which fixes the digit order of the password.
                selectedPoint.state = Point.STATE_CHECK;
                sPoints.add(selectedPoint);
            }
        }
        
        // 完成绘制
        if (isFinished) {
            // A single dot, such as a tap, is dropped without a message; two to four dots show a
            // toast; zero dots do nothing.
            if (this.sPoints.size() == 1) {
                reset();
            } else if (this.sPoints.size() > 0 && this.sPoints.size() < MIN_WIDTH) {
                reset();
                Toast.makeText(getContext(), "密码长度不能小于" + MIN_WIDTH + "位", Toast.LENGTH_SHORT).show();
            } else if (mOnCompleteListener != null && this.sPoints.size() >= MIN_WIDTH) {
                StringBuilder passwordSb = new StringBuilder();
                for (Point hp : sPoints) {
                    // A path of top-left, center, bottom-right, middle-right, top-right yields
                    // "04852".
                    passwordSb.append(hp.index);
                }
                settedPassword = passwordSb.toString();
                mOnCompleteListener.onComplete();
               
                // The selection stays drawn for 300 ms before it is cleared.
                postDelayed(() -> {
                    reset();
                    postInvalidate();
                }, 300);
            }
        }
        
        // Returning true consumes the event, and on ACTION_DOWN this is what makes the later MOVE
        // and UP events arrive.
        postInvalidate();
        return true;
    }
    
    /**
     * Returns each selected dot to normal; dots marked only by setMiniStatus keep their state.
     */
    private void reset() {
        for (Point p : sPoints) {
            p.state = Point.STATE_NORMAL;
        }
        sPoints.clear(); 
    }
    
    /**
     * 查找当前触点所在的点
     */
    private Point getSelectedPoint(float x, float y) {
        for (int i = 0; i < mPoints.length; i++) {
            for (int j = 0; j < mPoints[i].length; j++) {
                Point p = mPoints[i][j];
                // A touch counts when strictly within r of a center, since roundWidth / 2 equals
                // r. Dots are checked row by row, and the first hit wins.
                boolean isPointSelected = Math.sqrt((p.x - x) * (p.x - x) + (p.y - y) * (p.y - y)) < roundWidth / 2;
                if (isPointSelected) {
                    return p;
                }
            }
        }
        return null;
    }
    
    /**
     * Clears all states, then marks each digit as checked. Digits 0..8 map row by row and 9
     * matches no case. A non-digit character makes parseInt throw NumberFormatException. An empty
     * string just clears the grid. Before the first draw the points do not exist yet, so the
     * status is kept and applied when they are built.
     */
    public void setMiniStatus(String status) {
        if (!isCache) {
            miniStatus = status;
            return;
        }
        for (Point[] ps : mPoints) {
            for (Point p : ps) {
                p.state = 0;
            }
        }
        // Holds the digit and shadows the radius field r, which stays unchanged.
        int r;
        for (int i = 0; i < status.length(); i++) {
            r = Integer.parseInt(String.valueOf(status.charAt(i)));
            switch (r) {
                case 0:
                    mPoints[0][0].state = 1;
                    break;
                case 1:
                    mPoints[0][1].state = 1;
                    break;
                case 2:
                    mPoints[0][2].state = 1;
                    break;
                case 3:
                    mPoints[1][0].state = 1;
                    break;
                case 4:
                    mPoints[1][1].state = 1;
                    break;
                case 5:
                    mPoints[1][2].state = 1;
                    break;
                case 6:
                    mPoints[2][0].state = 1;
                    break;
                case 7:
                    mPoints[2][1].state = 1;
                    break;
                case 8:
                	mPoints[2][2].state = 1;
                    break;
               
            }
        }
        postInvalidate();
    }
    

    public interface OnCompleteListener {
        void onComplete();
    }
    
    /**
     * Null until a path of at least MIN_WIDTH dots completes with a listener set, or until
     * setSettedPassword is called; each such completion overwrites it.
     */
    public String getSettedPassword() {
        return settedPassword;
    }

    public void setSettedPassword(String settedPassword) {
        this.settedPassword = settedPassword;
    }
    
    public void setOnCompleteListener(OnCompleteListener mCompleteListener) {
        this.mOnCompleteListener = mCompleteListener;
    }
}
