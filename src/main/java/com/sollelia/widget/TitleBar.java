/*
 * Builds a title bar from an inflated layout with a left button, a right button, and a center area
 * that shows either a title text or a logo image. Both buttons share one inner click listener,
 * which forwards each click to whichever caller listener is currently stored, so listeners can be
 * swapped without registering them again. Setting a title shows the text and hides the image, and
 * setting the center image does the reverse. Button setters show or hide their button, and image
 * setters also set a content description and hint looked up from a string resource.
 */
package com.sollelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltadex.sdk.v2.ui.util.StringUtil;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

/**
 * 标题栏：左边按钮，右边按钮，标题文本或中间图标，提供 set 和 get 方法
 */
public class TitleBar extends FrameLayout {

    protected Context mContext = null;
    protected Button mLeftButton = null;
    protected Button mRightButton = null;
    protected TextView mTitleTextView = null;
    protected ImageView mCenterTitleImg = null;
    /**
     * Holds the last title given to setText or setmTitle and is what getmTitle returns; a title
     * that comes only from the XML attribute is never stored here.
     */
    protected String mTitileInfo = null;
    protected String mLeftButtonTxt = null;
    protected String mRightButtonTxt = null;
    /**
     * The center, background and button image ids record the last value applied; a -1 passed to a
     * button setter is never stored.
     */
    protected int mCenterTitleImgId;
    protected View.OnClickListener mLeftButtonListener = null;
    protected View.OnClickListener mRightButtonListener = null;
    protected int mTitleBgImgId;
    protected int mLeftButtonImgId;
    protected int mRightButtonImgId;
    
    /**
     * Single listener attached to both buttons; it dispatches by view id to mLeftButtonListener or
     * mRightButtonListener.
     */
    protected MyTitleButtonLister mMyTitleButtonLister = null;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout must be inflated into this view before findViewById can resolve the child
        // views.
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar_widget, this);
        mLeftButton = (Button) findViewById(R.id.title_bar_left_button);
        mRightButton = (Button) findViewById(R.id.title_bar_right_button);
        mTitleTextView = (TextView) findViewById(R.id.title_bar_txt);
        mCenterTitleImg = (ImageView) findViewById(R.id.title_bar_centerimg);
        // Loads the title font from the app assets on every construction and applies it only to
        // the title text.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/title.ttf");
        mTitleTextView.setTypeface(typeFace);
		mMyTitleButtonLister = new MyTitleButtonLister();
        mLeftButton.setOnClickListener(mMyTitleButtonLister);
        mRightButton.setOnClickListener(mMyTitleButtonLister);

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Reads the first attribute of the TitleBar styleable as the initial title; the array is
        // recycled right after, so it must not be read later.
        String title = a.getString(0);
        a.recycle();
        // When no title attribute is given, the layout's own default visibility for the text and
        // the image is left as it is.
        if (!TextUtils.isEmpty(title)) {
        	mTitleTextView.setVisibility(View.VISIBLE);
        	mCenterTitleImg.setVisibility(View.GONE);
        	mTitleTextView.setText(title);
        }
    }
    /**
     * Forwards clicks by button id, so a button whose caller listener is null does nothing when
     * clicked.
     */
    class  MyTitleButtonLister implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The cast holds because this listener is attached only to the two Button fields.
			Button bt = (Button) v;
			int id = bt.getId();
			switch (id) {
			case R.id.title_bar_left_button:
				if (mLeftButtonListener != null) {
					mLeftButtonListener.onClick(bt);
				}
				break;
			case R.id.title_bar_right_button:
				if (mRightButtonListener != null) {
					mRightButtonListener.onClick(bt);
				}
				break;
			default:
				break;
			}
		}
    	
    }


    /**
     * Changes only the text; unlike setmTitle it does not make the text visible or hide the center
     * image.
     */
    public void setText(String info) {
        mTitileInfo = info;
        mTitleTextView.setText(mTitileInfo);
    }

    /**
     * A null listener makes the button INVISIBLE rather than GONE, so the button keeps its space
     * and the centered title does not shift.
     */
    public void setLeftButtonListener(View.OnClickListener lis) {
        mLeftButton.setVisibility(lis == null ? View.INVISIBLE : View.VISIBLE);
        mLeftButtonListener = lis;
    }

    public void setRightButtonListener(View.OnClickListener lis) {
        mRightButton.setVisibility(lis == null ? View.INVISIBLE : View.VISIBLE);
        mRightButtonListener = lis;
    }

    public String getmTitle() {
        return mTitileInfo;
    }

    /**
     * With b false the text is cut at the start so its end stays readable; with b true it is cut
     * at the end.
     */
    public void setmTitle(String title, boolean b) {
        mTitileInfo = title;
        mTitleTextView.setText(title);
        if (!b) {// 优先显示后面
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.valueOf("START"));// 隐藏前面 TruncateAt.valueOf
                                                                     // ("END")显示后面
        } else {
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
        // Showing the text here hides any logo set earlier through setmCenterTitleImgId.
        mTitleTextView.setVisibility(View.VISIBLE);
        mCenterTitleImg.setVisibility(View.GONE);
    }

    /**
     * 主标题下的小副标题在 title bar的 下部，位于左边，间距与主标题居中
     * 
     * @param titleStr
     */
    public void setSubtitle(final String titleStr) {
        // An empty subtitle clears all four compound drawables of the title, not just the bottom
        // one.
        if (StringUtil.isEmpty(titleStr)) {
            mTitleTextView.setCompoundDrawables(null, null, null, null);
        } else {
            // This one pixel value is used both as the subtitle text size and as the padding
            // between the title and the subtitle drawable.
            final int textSize = BitmapUtil.dip2px(mContext, 18);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
            Drawable textDrawable = new Drawable() {
                @Override
                public void setColorFilter(ColorFilter cf) {
                }

                @Override
                public void setAlpha(int alpha) {
                }

                @Override
                public int getOpacity() {
                    return PixelFormat.UNKNOWN;
                }

                @Override
                public void draw(Canvas canvas) {
                    // Text is centered on the drawable's x origin with its baseline 6 pixels above
                    // the origin, so it draws up from the drawable's top edge.
                    canvas.drawText(titleStr, 0, -6, paint);
                }
            };
            mTitleTextView.setCompoundDrawables(null, null, null, textDrawable);
            mTitleTextView.setCompoundDrawablePadding(textSize);
        }
    }

    /**
     * 设置左边按钮没有按钮设置为-1
     * 
     * @param mLeftButtonImgId
     */
    public void setmLeftButtonImgId(int mLeftButtonImgId) {
        // Passing -1 hides the button with INVISIBLE and leaves the stored id, background and
        // description unchanged.
        if (mLeftButtonImgId==-1) {
        	mLeftButton.setVisibility(View.INVISIBLE);
		}else{
			mLeftButton.setVisibility(View.VISIBLE);
			this.mLeftButtonImgId = mLeftButtonImgId;
			// Only the bt_blue_s background gets asymmetric raw pixel padding (13 left, 10 right);
			// every other image resets the padding to zero.
			if (this.mLeftButtonImgId == R.drawable.bt_blue_s) {
				mLeftButton.setPadding(13, 0, 10, 0);
			}else{
				mLeftButton.setPadding(0, 0, 0, 0);
			}
			mLeftButton.setBackgroundResource(mLeftButtonImgId);
			// Runs after the background is set, so the description always matches the image now
			// shown.
			describe(mLeftButton, mLeftButtonImgId);
		}
    }
    

    /**
     * 设置右边按钮没有按钮设置为-1
     */
    public void setmRightButtonImgId(int mRightButtonImgId) {
        if (mRightButtonImgId==-1) {
        	mRightButton.setVisibility(View.INVISIBLE);
		}else{
			mRightButton.setVisibility(View.VISIBLE);
			this.mRightButtonImgId = mRightButtonImgId;
			mRightButton.setBackgroundResource(mRightButtonImgId);
			describe(mRightButton, mRightButtonImgId);
		}
    }

    /**
     * A button that shows an image says what it does and shows that word where no text is set (its hint): the string
     * title_bar_ + the image's name (old_xs.xml).
     */
    private void describe(Button button, int imgId) {
        // Builds the name "title_bar_" plus the image's entry name and looks it up as a string in
        // the same package; an id of 0 skips the lookup and yields 0.
        int word = imgId == 0 ? 0 : getResources().getIdentifier("title_bar_" + getResources().getResourceEntryName(imgId), "string", getResources().getResourcePackageName(imgId));
        // A missing string (identifier 0) clears the description, and the hint then copies that
        // null value.
        button.setContentDescription(word == 0 ? null : getResources().getString(word));
        button.setHint(button.getContentDescription());
    }

    /**
     * 左边按钮是否可用
     * 
     * @param b
     */
    public void setLeftButtonEnabel(boolean b) {
        mLeftButton.setEnabled(b);
    }

    /**
     * 右边按钮是否可用
     * 
     * @param b
     */
    public void setRightButtonEnabel(boolean b) {
        mRightButton.setEnabled(b);
    }

    /**
     * 设置标题大小
     * 
     * @param textSize
     */
    public void setTitleTextSize(int textSize) {
        mTitleTextView.setTextSize(textSize);
    }

    /**
     * 设置标题颜色
     * 
     * @param color
     */
    public void setTitleTextColor(int color) {
        mTitleTextView.setTextColor(color);
    }

    /**
     * 设置中间logo 图标
     * 
     * @param mCenterTitleImgId
     */
    public void setmCenterTitleImgId(int mCenterTitleImgId) {
        // Hides the title text with GONE and shows the image; calling setmTitle afterwards
        // switches back to the text.
        this.mCenterTitleImgId = mCenterTitleImgId;
        mCenterTitleImg.setImageResource(mCenterTitleImgId);
        mTitleTextView.setVisibility(View.GONE);
        mCenterTitleImg.setVisibility(View.VISIBLE);
    }

    public String getmLeftButtonTxt() {
        return mLeftButtonTxt;
    }

    /**
     * Shows the left button whether or not a listener is set; a click still does nothing until
     * setLeftButtonListener gives it one.
     */
    public void setmLeftButtonTxt(String mLeftButtonTxt) {
        this.mLeftButtonTxt = mLeftButtonTxt;
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(mLeftButtonTxt);
    }

    public String getmRightButtonTxt() {
        return mRightButtonTxt;
    }

    public void setmRightButtonTxt(String mRightButtonTxt) {
        this.mRightButtonTxt = mRightButtonTxt;
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(mRightButtonTxt);
    }

}
