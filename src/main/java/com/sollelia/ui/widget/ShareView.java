/*
 * Shows a share panel with six targets in two rows of three, with each icon sliding up from below
 * the screen to a resting point. After an icon rests, its label is drawn under it; once the third
 * icon rests, a white cancel strip with a close icon and a heading are drawn. init derives sizes
 * from the screen dimensions, and layoutItems builds items and hit rectangles. Icons are decoded
 * in label order, so index i links an item, its bitmap and its hitRect. On ACTION_UP, the touch
 * point is checked against hitRects and cancelRect and reported to ShareClickListener, with the
 * index for a share target.
 */
package com.sollelia.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditTextUtil;
import unnamed.ShareHandler;

public class ShareView extends View {
    public Handler handler;

    public ShareView(Context context) {
        super(context);
        handler = new ShareHandler(this);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new ShareHandler(this);
        init(context);
    }


    /**
     * margin, bottomOffset, textSize and cancelHeight are in dp and go through dip2px before use,
     * apart from the raw margin in the second-row start position.
     */
    private float margin = 20;
    private float bottomOffset = 250;
    private float textSize = 20;
    private int cancelHeight = 150;

    private float itemSize;
    private float itemStep;
    private float baseY;

    private int screenWidth;
    private int screenHeight;

    private int position = 0;
    private final int spacing = 20;
    private int count = 5;

    private Paint paint;
    private Context context;
    private ArrayList<Bitmap> bitmaps;
    private List<Rect> hitRects;
    private ShareClickListener listener;

    private Rect cancelRect;

    public static List getItems(ShareView shareView) {
        return shareView.items;
    }

    public static int getCount(ShareView shareView) {
        return shareView.count;
    }

    /**
     * colors, labels and icons are parallel arrays: index i of each describes the same share
     * target, and layoutItems and init read them in that order.
     */
    private String[] colors = {
            "#82027E",
            "#00FF01",
            "#FD8000",

            "#0000FE",
            "#FE0000",
            "#FF00FE",
    };

    private String[] labels = {
            "新浪",
            "QQ好友",
            "QQ空间",

            "微信",
            "朋友圈",
            "短信",
    };

    private int[] icons = {
            R.drawable.sina,
            R.drawable.qq,
            R.drawable.qq_zone,
            R.drawable.webchect,
            R.drawable.webchect_m,
            R.drawable.message
    };

    private List<ShareItem> items;

    private void init(Context context) {

        float fff = EditTextUtil.dip2px(context, margin);
        System.out.println(fff);

        this.bitmaps = new ArrayList();
        this.hitRects = new ArrayList();
        this.items = new ArrayList<ShareItem>();
        this.context = context;

        // 屏幕尺寸
        this.screenWidth = EditTextUtil.getScreenWidth(context);
        this.screenHeight = EditTextUtil.getScreenHeight(context);

        // itemSize is half an icon's side, with four margins (edges plus gaps) shared among three
        // icons. For example, on a 1080 px screen with a 60 px margin, (1080 - 240) / 3 / 2 = 140.
        this.itemSize = (screenWidth - 4 * EditTextUtil.dip2px(context, margin)) / 3 / 2;
        this.itemStep = itemSize + EditTextUtil.dip2px(context, margin);
        this.baseY = EditTextUtil.getScreenHeight(this.context) - EditTextUtil.dip2px(this.context, bottomOffset) - itemSize * 3 - EditTextUtil.dip2px(this.context, margin);

        layoutItems();

        for (int i = 0; i < icons.length; i++) {
            Bitmap b = BitmapFactory.decodeResource(this.context.getResources(), icons[i]);
            bitmaps.add(b);
        }

        // 取消按钮区域
        cancelRect = new Rect(0, screenHeight - EditTextUtil.dip2px(this.context, cancelHeight), screenWidth, screenHeight);

    }

    private void layoutItems() {
        // top = -itemSize makes centre x equal (i+1)*margin + (2i+1)*itemSize. With margin 60 and
        // itemSize 140 this gives 200, 540 and 880, leaving a 60 px gap at each edge and between
        // icons.
        float top = -itemSize;
        float y = screenHeight;

        for (int i = 0; i < 3; i++) {
            ShareItem item = new ShareItem();
            item.color = colors[i];
            item.label = labels[i];
            item.centerX = (i + 1) * EditTextUtil.dip2px(context, margin) + top + (i + 1) * 2 * itemSize;
            // Each first-row item starts one itemSize lower than the one before, so the icons land
            // one after another, left first.
            item.centerY = y + i * itemSize;
            item.textX = item.centerX;
            // textY is the resting centre y for the first row. onDraw moves centerY toward it, and
            // the hit rectangle is built around it.
            item.textY = EditTextUtil.getScreenHeight(context) - EditTextUtil.dip2px(context, bottomOffset) - itemSize * 3 - EditTextUtil.dip2px(context, margin) * 4;

            items.add(item);
            // Hit area is a 2*itemSize square around the resting point, so a tap is matched there
            // even while the icon is still sliding.
            hitRects.add(new Rect((int) item.textX - (int) itemSize, (int) item.textY - (int) itemSize, (int) item.textX + (int) itemSize, (int) item.textY + (int) itemSize));

        }

        for (int i = 0; i < 3; i++) {
            ShareItem item = new ShareItem();
            item.color = colors[i + 3];
            item.label = labels[i + 3];
            item.centerX = (i + 1) * EditTextUtil.dip2px(context, margin) + top + (i + 1) * 2 * itemSize;
            // Second-row items start below the first row's, so they land later.
            item.centerY = y + itemSize + itemSize - margin + i * itemSize;
            item.textX = item.centerX;
            // Second-row resting centre is one itemSize above the bottomOffset line, which puts it
            // 2*itemSize + 4*margin below the first row.
            item.textY = EditTextUtil.getScreenHeight(context) - EditTextUtil.dip2px(context, bottomOffset) - itemSize;

            items.add(item);
            hitRects.add(new Rect((int) item.textX - (int) itemSize, (int) item.textY - (int) itemSize, (int) item.textX + (int) itemSize, (int) item.textY + (int) itemSize));
        }
    }

    /**
     * Inner class because its geometry reads the outer view's itemSize and context.
     */
    public class ShareItem {
        public String label;
        public String color;
        public float centerX;
        public float centerY;
        public float textX;
        public float textY;

        ShareItem() {
        }

        public Rect getBounds() {
            // The icon square is 2*itemSize across, shrunk by 20 px on each side, and centred on
            // the item's current position.
            return new Rect((int) this.centerX - (int) itemSize + 20, (int) this.centerY - (int) itemSize + 20, (int) this.centerX + (int) itemSize - 20, (int) this.centerY + (int) itemSize - 20);
        }

        public float computeTextX() {
            // Centres the label by assuming each character is one text size wide; for example,
            // "QQ好友" is shifted left by two text sizes.
            return this.textX - EditTextUtil.dip2px(context, textSize) * label.length() / 2;
        }

        public float computeTextY() {
            // The baseline sits one text size below the icon's bottom edge, which is itemSize
            // below textY.
            return this.textY + EditTextUtil.dip2px(context, textSize) + itemSize;
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint is created on the first draw and reused afterwards.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(EditTextUtil.dip2px(context, textSize));
        }

        for (int i = 0; i < 6; i++) {
            ShareItem item = items.get(i);

            // y grows downward, so an item below its resting point moves up 20 px per draw. Once
            // it reaches or passes that point it is snapped to it.
            if (item.centerY > item.textY) {
                item.centerY -= 20;
            } else {
                item.centerY = item.textY;

                paint.setColor(Color.parseColor("#777777"));
                float twmpX = item.computeTextX();
                float twmpY = item.computeTextY();
                System.out.println(twmpX + twmpY);
                canvas.drawText(item.label, item.computeTextX(), item.computeTextY(), paint);

                // Index 2 is the last first-row icon to land. Icons 3 to 5 are drawn after the
                // strip in the same pass, so while sliding they appear over it.
                if (i == 2) {
                    // 取消按钮
                    paint.setColor(0xffffffff);
                    canvas.drawRect(cancelRect, paint);

                    Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.close);
                    // The close icon is centred horizontally, with its bottom edge at the strip's
                    // vertical middle.
                    canvas.drawBitmap(b, screenWidth / 2 - b.getWidth() / 2, screenHeight - EditTextUtil.dip2px(context, cancelHeight) / 2 - b.getHeight(), paint);

                    paint.setColor(Color.parseColor("#555555"));
                    // The heading is aligned with the first hit rectangle's left edge and placed
                    // 100 px above its top.
                    canvas.drawText("分享到:", hitRects.get(0).left, hitRects.get(0).top - 100, paint);
                }
            }

            // Every icon is drawn on each pass, moving or resting, scaled into its current bounds.
            canvas.drawBitmap(bitmaps.get(i), null, item.getBounds(), paint);

        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // consume the press so that the matching ACTION_UP is delivered
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Every rectangle is tested without breaking, so each one that contains the point
                // reports its index.
                for (int i = 0; i < hitRects.size(); i++) {
                    if (hitRects.get(i).contains(x, y)) {
                        if (listener != null) {
                            listener.onShare(i);
                        }
                    }
                }

                if (cancelRect.contains(x, y)) {
                    if (listener != null) {
                        listener.onCancle();
                    }
                }

                break;
            default:
                break;
        }


        // For ACTION_UP and other actions the result comes from View's default handling. Only
        // ACTION_DOWN returns true directly.
        return super.onTouchEvent(event);
    }

    public void setOnShareClick(ShareClickListener listener) {
        this.listener = listener;
    }

    public interface ShareClickListener {
        void onShare(int index);

        void onCancle();
    }
}
