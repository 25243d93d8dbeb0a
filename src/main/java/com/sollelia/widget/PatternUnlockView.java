/*
 * Draws a 3×3 gesture-unlock grid and turns a finger stroke over its circles into a digit string.
 * onTouchEvent finds circles through getSelectedPoint, appends them to the ordered selection and
 * marks them checked. onDraw paints every circle by its state and joins the selection with
 * drawLine, which takes its angle from getDegreees. Circle sizes and positions are built by
 * initCache on the first draw, so until then hit testing finds nothing. On release, four or more
 * points are reported to the listener and a delayed handler message clears the grid;
 * onPasswordFailed can recolour the selection first.
 */
package com.sollelia.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.util.MyUtil;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码
 */
public class PatternUnlockView extends View {

  private int width;
  private int height;
  private Paint mPaint;
  /**
   * Grid of nine circles indexed [row][column]; the entries stay null until initCache fills them
   * on the first draw.
   */
  private Point[][] mPoints;
  /**
   * The order of this list is the stroke order and so the digit order of the password; a circle is
   * never added twice.
   */
  private List<Point> sPoints;// 用户绘图选择的点
  private Point mDrawingPoint;// 绘图时的临时点
  private Bitmap mRoundOriginal;// 原始圆
  private Bitmap mRoundClick;// 选中圆
  private Bitmap mRoundError;// 错误圆
  private Bitmap mLine;// 线
  private Bitmap mLineEnd;// 线的终点
  private Bitmap mLineError;// 错误线
  private Bitmap mLineEndError;// 错误线的终点
  private Matrix matrix;// 用于缩放
  private Matrix mMatrix;// 画线用
  /**
   * Set when a move lands between circles or over an earlier one, so onDraw adds a line from the
   * last selected circle to movingX/movingY.
   */
  private boolean movingNoPoint; // 移动中没有点的标识
  private float movingX, movingY;// 移动的X,Y轴坐标
  private Point selectedPoint; // 临时一个点
  /**
   * Becomes true only when ACTION_DOWN hits a circle; while it is false, move events are ignored,
   * so a stroke that starts outside every circle selects nothing.
   */
  private boolean checked; // 是否选中点
  private boolean isFinished;// 画线完成状态
  private String settedPassword; // 设置的密码
  private boolean isCache = false; // 是否绘制缓存
  private float r;// 原始圆的半径
  private float roundWidth;
  /**
   * While true, drawLine uses the error bitmaps and a release does not schedule the normal clear;
   * handler message 0 turns it off again.
   */
  private boolean isFailed = false; // 是否密码错误
  private PaintFlagsDrawFilter mSetfil;// 线条平滑的抗锯齿性
  private static final int MIN_WIDTH = 4; // 手势密码最小长度
  private OnCompleteListener mOnCompleteListener;


  /**
   * Delayed clears: what 0 follows onPasswordFailed and also drops the error colouring, and what 1
   * follows a completed pattern; both wait 500 ms so the user sees the result.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:// 密码错误
          isFailed = false;
          reset();
          break;
        case 1:
          reset();// 密码正确
          break;
        default:
          break;
      }
    };
  };

  public PatternUnlockView(Context context) {
    super(context);
    initData();
  }

  public PatternUnlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initData();
  }

  private void initData() {
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setAntiAlias(true);
    mPaint.setFilterBitmap(true);
    mPoints = new Point[3][3];
    sPoints = new ArrayList<Point>();
    mDrawingPoint = new Point();
    matrix = new Matrix();
    mMatrix = new Matrix();
    mSetfil =
        new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Resources r = getResources();
    mRoundOriginal = BitmapFactory.decodeResource(r, R.drawable.locus_round_original);
    mRoundClick = BitmapFactory.decodeResource(r, R.drawable.locus_round_click);
    mRoundError = BitmapFactory.decodeResource(r, R.drawable.locus_round_click_error);
    mLine = BitmapFactory.decodeResource(r, R.drawable.locus_line);
    mLineEnd = BitmapFactory.decodeResource(r, R.drawable.locus_line_semicircle);
    mLineError = BitmapFactory.decodeResource(r, R.drawable.locus_line_error);
    mLineEndError = BitmapFactory.decodeResource(r, R.drawable.locus_line_semicircle_error);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The view width is only known after layout, so the grid geometry is built on the first draw
    // rather than in the constructor.
    if (!isCache) {
      initCache();
    }
    canvas.setDrawFilter(mSetfil); // 设置抗锯齿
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

    if (sPoints.size() > 0) {
      // 选中过点
      Point tPoint = sPoints.get(0);
      for (int i = 1; i < sPoints.size(); i++) {
        Point p = sPoints.get(i);
        drawLine(canvas, tPoint, p);
        tPoint = p;
      }
      // 绘制临时划线
      if (movingNoPoint && !isFinished) {
        // Rubber-band segment from the last selected circle to the finger; it is skipped after
        // release, so the finished pattern shows only real segments.
        mDrawingPoint.setX(movingX);
        mDrawingPoint.setY(movingY);
        drawLine(canvas, tPoint, mDrawingPoint);
      }
    }
  }

  // 初始缓存
  private void initCache() {
    // Only the width is read, and rows use the same spacing, so the grid fills a width-by-width
    // square at the top of the view.
    width = getWidth();

    // Integer arithmetic: a 1000 px wide view gives 2000 / 9 = 222 as the target circle diameter,
    // so the three circles in a row take about two thirds of the width.
    roundWidth = width * 2 / 9;
    // 设置图片的缩放
    System.out.println("nakeno------------------roundWidth = " + roundWidth);
    System.out.println("nakeno------------------mRoundOriginal.getWidth() = "
        + mRoundOriginal.getWidth());
    System.out.println("nakeno------------------mLine.getWidth() = " + mLine.getWidth());
    System.out.println("nakeno------------------mLine.getHeight() = " + mLine.getHeight());
    float scaleF = roundWidth * 1.0f / mRoundOriginal.getWidth();
    matrix.postScale(scaleF, scaleF);
    mRoundOriginal =
        Bitmap.createBitmap(mRoundOriginal, 0, 0, mRoundOriginal.getWidth(),
            mRoundOriginal.getHeight(), matrix, true);
    mRoundClick =
        Bitmap.createBitmap(mRoundClick, 0, 0, mRoundClick.getWidth(), mRoundClick.getHeight(),
            matrix, true);
    mRoundError =
        Bitmap.createBitmap(mRoundError, 0, 0, mRoundError.getWidth(), mRoundError.getHeight(),
            matrix, true);
    roundWidth = mRoundOriginal.getWidth();
    r = roundWidth / 2f;
    System.out.println("nakeno------------------r = " + r);

    // 初始9个点的坐标
    mPoints[0][0] = new Point(r, r);
    // Columns sit at r, width / 2 and width - r (111, 500 and 889 for a 1000 px view), and rows
    // use the same three values, so the outer circles touch the edges.
    mPoints[0][1] = new Point(width / 2, r);
    mPoints[0][2] = new Point(width - r, r);
    mPoints[1][0] = new Point(r, width / 2);
    mPoints[1][1] = new Point(width / 2, width / 2);
    mPoints[1][2] = new Point(width - r, width / 2);
    mPoints[2][0] = new Point(r, width - r);
    mPoints[2][1] = new Point(width / 2, width - r);
    mPoints[2][2] = new Point(width - r, width - r);
    // Indices run row-major: 0-2 across the top, 3-5 the middle and 6-8 the bottom. They are the
    // digits of the password string.
    int k = 0;
    for (Point[] points : mPoints) {
      for (Point point : points) {
        point.index = k;
        k++;
      }
    }
    isCache = true;
  }

  /**
   * Rotates the canvas about a so the segment lies along the positive x axis. The line bitmap is
   * then stretched horizontally to the length minus the end-cap width, and the cap is drawn at the
   * far end. The final rotate undoes the first one, so later drawing is unaffected.
   */
  private void drawLine(Canvas canvas, Point a, Point b) {
    float lineLength = (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    float degrees = getDegreees(a, b);
    canvas.rotate(degrees, a.x, a.y);
    mMatrix.setScale((lineLength - mLineEnd.getWidth()) / mLine.getWidth(), 1.0f);
    mMatrix.postTranslate(a.x, a.y - mLine.getHeight() / 2f);
    if (isFailed) {
      canvas.drawBitmap(mLineError, mMatrix, mPaint);
      canvas.drawBitmap(mLineEndError, a.x + lineLength - mLineEndError.getWidth(), a.y
          - mLineEndError.getHeight() / 2f, mPaint);
    } else {
      canvas.drawBitmap(mLine, mMatrix, mPaint);
      canvas.drawBitmap(mLineEnd, a.x + lineLength - mLineEnd.getWidth(), a.y - mLine.getHeight()
          / 2f, mPaint);
    }
    canvas.rotate(-degrees, a.x, a.y);
  }

  private static Double getLenWithPoints(double lx1, double ly1, double lx2, double ly2) {
    return Math.sqrt(Math.pow(lx2 - lx1, 2) + Math.pow(ly2 - ly1, 2));
  }

  /**
   * 求一个点到线段的距离
   */
  public static Double getLength(double lx1, double ly1, double lx2, double ly2, double px,
      double py) {
    double b = getLenWithPoints(lx1, ly1, px, py);
    double c = getLenWithPoints(lx2, ly2, px, py);
    double a = getLenWithPoints(lx1, ly1, lx2, ly2);
    double s;
    // Distance from (px, py) to the segment, worked out from the three triangle sides. If the
    // sides sum exactly, the point lies on the segment. A right or obtuse angle at one end means
    // that end is nearest. Otherwise Heron's area gives the height: for segment (0,0)-(4,0) and
    // point (2,3), b = c ≈ 3.606, a = 4, p ≈ 5.606, area 6, height 2·6/4 = 3. If both ends
    // coincide, a is 0 and the second branch returns c before any division.
    if (b + c == a) {
      s = 0;
    } else if (b * b >= a * a + c * c) {
      s = c;
    } else if (c * c >= a * a + b * b) {
      s = b;
    } else {
      double p = (a + b + c) / 2;
      // 海伦公式求面积，再以线段长度为底求高
      s = 2 * (Math.sqrt(p * (p - a) * (p - b) * (p - c))) / a;
    }
    return s;
  }

  /**
   * 获取绘制两点之间的直线角度
   */
  public float getDegreees(Point a, Point b) {
    // Clockwise angle in degrees, in [0, 360), from the positive x axis to a→b in screen
    // coordinates, as Canvas.rotate expects. With a at (0,0), b at (10,10) gives 45, (-10,10)
    // gives 90+45 = 135, (-10,-10) gives 270-45 = 225 and (10,-10) gives 360-45 = 315. Equal
    // points give 0.
    float degrees = 0.0f;
    if (a.x == b.x) {
      if (a.y > b.y) {
        degrees = 270f;
      } else if (a.y < b.y) {
        degrees = 90f;
      }
    } else if (a.y == b.y) {
      if (a.x > b.x) {
        degrees = 180;
      } else if (a.x < b.x) {
        degrees = 0f;
      }
    } else if (b.x > a.x) {
      if (b.y > a.y) {
        degrees = (float) Math.toDegrees(Math.atan2(Math.abs(b.y - a.y), Math.abs(b.x - a.x)));
      } else if (b.y < a.y) {
        degrees =
            360.0f
                - (float) Math.toDegrees(Math.atan2(Math.abs(b.y - a.y), Math.abs(b.x - a.x)));
      }
    } else if (b.x < a.x) {
      if (b.y > a.y) {
        degrees =
            90.0f + (float) Math.toDegrees(Math.atan2(Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
      } else if (b.y < a.y) {
        degrees =
            270.0f
                - (float) Math.toDegrees(Math.atan2(Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
      }
    }
    return degrees;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float moveX = event.getX();
    float moveY = event.getY();
    selectedPoint = null;
    isFinished = false;
    movingNoPoint = false;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        selectedPoint = this.getSelectedPoint(moveX, moveY);
        if (selectedPoint != null) {
          checked = true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (checked) {
          selectedPoint = this.getSelectedPoint(moveX, moveY);
          if (selectedPoint == null) {
            movingNoPoint = true;
            movingX = moveX;
            movingY = moveY;
          }
        }
        break;
      case MotionEvent.ACTION_UP:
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
    // While the finger is down on a stroke, a newly hit circle is marked and appended; the first
    // circle is appended here too, on ACTION_DOWN.
    if (!isFinished) {
      if (checked) {
        if (selectedPoint != null) {
          if (sPoints.contains(selectedPoint)) {
            // Passing back over a selected circle adds nothing. When more than two are chosen and
            // it is not the last one, the rubber band keeps following the finger instead of ending
            // at that circle.
            if (sPoints.size() > 2
                && sPoints.get(sPoints.size() - 1).index != selectedPoint.index) {
              // 当前点不是上一个点
              movingNoPoint = true;
              movingX = moveX;
              movingY = moveY;

            }
          } else {
            selectedPoint.state = Point.STATE_CHECK;
            sPoints.add(selectedPoint);
          }
        }
      }
    }

    // On release, a single point is dropped silently and two or three points are dropped with a
    // toast. Four or more are encoded, e.g. top row then centre gives "0124", but only when a
    // listener is set; otherwise they stay drawn.
    if (isFinished) {
      if (sPoints.size() == 1) {
        this.reset();
      } else if (sPoints.size() > 0 && sPoints.size() < MIN_WIDTH) {
        reset();
        MyUtil.showSpecToast(getContext(), "密码长度不能小于4位");
      } else if (mOnCompleteListener != null && sPoints.size() >= MIN_WIDTH) {
        StringBuilder sb = new StringBuilder();
        for (Point point : sPoints) {
          sb.append(point.index);
        }
        settedPassword = sb.toString();
        mOnCompleteListener.onComplete();
        // If onComplete calls onPasswordFailed, isFailed is already true here, so this clear is
        // skipped and message 0 clears the grid instead.
        if (!isFailed) {
          handler.sendEmptyMessageDelayed(1, 500); // 输入完成后延迟清除图案
        }
      }
    }
    this.postInvalidate(); // 通知view重绘
    return true;
  }

  /**
   * postInvalidate only queues a redraw, so clearing the list after it still gives an empty grid
   * on the next frame.
   */
  private void reset() {
    for (Point p : sPoints) {
      p.state = Point.STATE_NORMAL;
    }
    this.postInvalidate();
    sPoints.clear();
  }

  /**
   * 密码错误
   */
  public void onPasswordFailed() {
    // Needs sPoints still filled, so it has to run before the delayed clear, for example from
    // inside onComplete.
    for (Point p : sPoints) {
      p.state = Point.STATE_CHECK_ERROR;
    }
    isFailed = true;
    this.postInvalidate();
    handler.sendEmptyMessageDelayed(0, 500);
  }

  /**
   * 获取触摸位置所在的点，没有则返回null
   */
  private Point getSelectedPoint(float x, float y) {
    // Returns the first circle in row-major order whose centre lies strictly within roundWidth / 2
    // of (x, y); while the entries are still null, nothing matches.
    boolean isPointSelected = false;
    for (int i = 0; i < mPoints.length; i++) {
      for (int j = 0; j < mPoints[i].length; j++) {
        Point p = mPoints[i][j];
        if (p != null) {
          if (Math.sqrt((p.x - x) * (p.x - x) + (p.y - y) * (p.y - y)) < roundWidth / 2) {
            isPointSelected = true;
          } else {
            isPointSelected = false;
          }
        }
        if (isPointSelected) {
          return p;
        }
      }
    }
    return null;
  }

  /**
   * 绘制小型手势图案
   */
  public void setMiniStatus(String str) {
    // 重置点状态为初始
    for (Point[] parr : mPoints) {
      for (Point p : parr) {
        p.state = Point.STATE_NORMAL;
      }
    }
    // Each character must be a digit. 0-8 mark the matching row-major circle, 9 is ignored, and a
    // non-digit makes Integer.parseInt throw. The reset loop above needs initCache to have run.
    for (int i = 0; i < str.length(); i++) {
      switch (Integer.parseInt(String.valueOf(str.charAt(i)))) {
        case 0:
          mPoints[0][0].state = Point.STATE_CHECK;
          break;
        case 1:
          mPoints[0][1].state = Point.STATE_CHECK;
          break;
        case 2:
          mPoints[0][2].state = Point.STATE_CHECK;
          break;
        case 3:
          mPoints[1][0].state = Point.STATE_CHECK;
          break;
        case 4:
          mPoints[1][1].state = Point.STATE_CHECK;
          break;
        case 5:
          mPoints[1][2].state = Point.STATE_CHECK;
          break;
        case 6:
          mPoints[2][0].state = Point.STATE_CHECK;
          break;
        case 7:
          mPoints[2][1].state = Point.STATE_CHECK;
          break;
        case 8:
          mPoints[2][2].state = Point.STATE_CHECK;
          break;
      }
    }
    this.postInvalidate();
  }

  private class Point {
    public static final int STATE_NORMAL = 0;// 正常
    public static final int STATE_CHECK = 1;// 选中
    public static final int STATE_CHECK_ERROR = 2;// 错误
    public int state = 0;// 状态
    public int index = 0; // 密码排序index
    public float x, y;// 坐标

    public Point() {}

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

  public String getSettedPassword() {
    return settedPassword;
  }

  public void setSettedPassword(String settedPassword) {
    this.settedPassword = settedPassword;
  }

  public void setOnCompleteListener(OnCompleteListener listener) {
    mOnCompleteListener = listener;
  }

  public interface OnCompleteListener {
    void onComplete();
  }
}
