/*
 * Builds a title bar in code: a back icon on the left, a centered one-line bold title, and an
 * optional hairline at the bottom. A close icon and a right-hand text view are created only the
 * first time a method needs them. The title, back and close setters check their field for null
 * first, so they do nothing for a child that was never added or has been removed. The bind methods
 * link the bar's background alpha to how far a RecyclerView or ObserveScrollView has moved. Each
 * binding builds its own ExpectAnim.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expectanim.ExpectAnim;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.anim.BackgroundAlphaAnimator;

/**
 * 自定义标题栏
 */
public class CommonTitleBar extends RelativeLayout {

    //返回按钮
    private ImageView backImageView;
    //标题
    private TextView titleView;
    //底部分割线
    private View bottomLine;
    //是否显示底部分割线
    private boolean showLine;
    //关闭图片
    private ImageView closeImageView;
    /**
     * 15dp in pixels. It is the back icon's left padding and the right text's side padding, and it
     * is doubled for the title's side margins.
     */
    private int padding;
    //底部下划线的高度
    private int lineHeight;
    //分隔线的颜色
    private int lineColor;
    //是否设置ID
    private boolean isSetId;
    private Context context;

    private TextView rightTextView;//右侧Tv

    /**
     * Running sum of the vertical dy from every bindRecyclerView listener. It starts at 0 and
     * nothing in this class resets it.
     */
    private int scrollY = 0;
    /**
     * Remembers whether the status bar padding is applied, so setImmersive adds or removes it only
     * on a real change.
     */
    private boolean immersive;
    //滑动的最大距离
    private int maxScrollDistance;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read and recycled before any child is built, because showLine decides
        // below whether addBottomLine runs.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        showLine = ta.getBoolean(R.styleable.CommonTitleBar_title_isShowLine, true);
        isSetId = ta.getBoolean(R.styleable.CommonTitleBar_title_isSetId, true);
        ta.recycle();
        if (isSetId) {
            // With title_isSetId left at its default of true, every instance gets the fixed id
            // R.id.titleBar. When it is false, the view keeps whatever id the layout gave it.
            setId(R.id.titleBar);
        }
        // White by default. setTitleBarStyle can replace it, and the bind methods animate its
        // alpha.
        setBackgroundColor(Color.WHITE);
        this.context = context;
        padding = ViewUtils.dp2px(this.context, 15);
        lineHeight = ViewUtils.dp2px(this.context, 0.5f);
        lineColor = ViewUtils.getColor(R.color.gray_ECECEC);
        // Scroll distance in pixels at which the bind methods reach percent 1. For example, if
        // this comes to 450 px, 225 px of scrolling gives percent 0.5.
        maxScrollDistance = ViewUtils.dp2px(context, 150);
        addBackImage();
        addTitleView();
        if (showLine) {
            addBottomLine();
        }
    }

    private void addBottomLine() {
        bottomLine = new View(context);
        // Height is lineHeight (0.5dp in pixels), and it is pinned to the bottom edge across the
        // full width.
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        lineLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        bottomLine.setLayoutParams(lineLayoutParams);
        bottomLine.setBackgroundColor(lineColor);
        addView(bottomLine);
    }

    private void addBackImage() {
        if (backImageView == null) {
            backImageView = new ImageView(context);
            // MATCH_PARENT height makes the full bar height tappable. The icon has 15dp of padding
            // on its left and 5dp on its right.
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            int dp2px = ViewUtils.dp2px(context, 5);
            backImageView.setPadding(padding, 0, dp2px, 0);
            backImageView.setLayoutParams(imgLayoutParams);
            backImageView.setImageResource(R.mipmap.common_icon_back_black);
            backImageView.setContentDescription("返回");
            // This id is the anchor that the close image's RIGHT_OF rule refers to.
            backImageView.setId(R.id.titleBarBackImage);
            addView(backImageView);
        }
    }

    private void addCloseImage() {
        if (closeImageView == null) {
            closeImageView = new ImageView(context);
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            int dp2px = ViewUtils.dp2px(context, 5);
            closeImageView.setPadding(dp2px, 0, dp2px, 0);
            imgLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.titleBarBackImage);
            closeImageView.setLayoutParams(imgLayoutParams);
            closeImageView.setImageResource(R.mipmap.icon_close_black);
            // Starts hidden; only showCloseImage makes it visible.
            closeImageView.setVisibility(GONE);
            addView(closeImageView);
        }
    }

    private void addTitleView() {
        if (titleView == null) {
            titleView = new TextView(context);
            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Margins of 30dp on each side keep the centered title clear of the icons. Any of the
            // right-side setters replaces these params.
            titleLayoutParams.setMargins(padding * 2, 0, padding * 2, 0);
            titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setLines(1);
            titleView.setGravity(Gravity.CENTER);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setTextColor(ViewUtils.getColor(R.color.black_333B48));
            titleView.getPaint().setFakeBoldText(true);
            titleView.setLayoutParams(titleLayoutParams);
            addView(titleView);
        }
    }

    private void addRightTextView() {
        if (rightTextView == null) {
            rightTextView = new TextView(context);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Pinned to the right edge and full height, with 15dp of padding on each side as the
            // touch area.
            rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            rightTextView.setLines(1);
            rightTextView.setPadding(padding, 0, padding, 0);
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightTextView.setTextColor(ViewUtils.getColor(R.color.black_333B48));
            rightTextView.setLayoutParams(rightParams);
            addView(rightTextView);
        }
    }


    public void bindRecyclerView(RecyclerView rv, float start, float end) {
        // Each call builds its own animation and adds another scroll listener, and all of these
        // listeners add into the same scrollY.
        ExpectAnim anim = createExpectAnim(start, end);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //累计纵向滑动距离
                scrollY += dy;
                // percent is not clamped here. For example, scrollY 900 with maxScrollDistance 450
                // gives 2, and scrolling back up lowers it again because dy is then negative.
                float percent = (float) scrollY / (float) maxScrollDistance;
                anim.setPercent(percent);
            }
        });
    }

    public void bindScrollView(ObserveScrollView rv, float start, float end) {
        ExpectAnim anim = createExpectAnim(start, end);
        rv.setOnScrollChangedListener(new ObserveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObserveScrollView who, int l, int t, int oldL, int oldT) {
                // Uses the absolute top offset t instead of summing deltas, so scrollY is left
                // untouched. A t of 0 always gives percent 0.
                float percent = (float) t / (float) maxScrollDistance;
                anim.setPercent(percent);
            }
        });
    }

    private ExpectAnim createExpectAnim(float start, float end) {
        ExpectAnim anim = new ExpectAnim();
        // The animator is given start and end for this bar's background; setPercent later moves
        // the animation between them.
        anim.expect(CommonTitleBar.this).toBe(new BackgroundAlphaAnimator(start, end)).toAnimation();
        return anim;
    }

    /**
     * 设置标题栏的字符串
     *
     * @param titleStr
     */
    public void setTitleBar(String titleStr) {
        if (titleView != null) {
            // A null or empty title becomes an empty string, so the old title is cleared rather
            // than kept.
            if (TextUtils.isEmpty(titleStr)) {
                titleStr = "";
            }
            titleView.setText(titleStr);
        }
    }

    public void setTitleBarTextAndColor(String titleStr, @ColorInt int color) {
        if (titleView != null) {
            if (TextUtils.isEmpty(titleStr)) {
                titleStr = "";
            }
            titleView.setText(titleStr);
            titleView.setTextColor(color);
        }
    }

    public void setTitleBarColor(@ColorInt int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    //    设置默认的右侧Tv
    public void setRightStr(String rightStr) {
        // The right view is created on first use, so any right-side setter makes it exist.
        if (rightTextView == null) {
            addRightTextView();
        }
        rightTextView.setText(rightStr);
//        如果要预测控件的高宽度，由于控件还没有布局渲染（layout），所以我们需要手动调用measure（）方法
//        如果view已经layout了，可以直接调用getMeasureWidth()/getMeasureHeight()方法获取。
        rightTextView.measure(0, 0);
        if (titleView != null) {
            RelativeLayout.LayoutParams highParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Both side margins equal the right text's width so the centered title cannot run
            // under it. For example, a 120 px right text gives the title 120 px margins instead of
            // the default 30dp.
            highParams.setMargins(rightTextView.getMeasuredWidth(), 0, rightTextView.getMeasuredWidth(), 0);
            highParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setLayoutParams(highParams);
        }
    }

    //    设置右侧文字以及图标
    public void setRightTextAndIcon(String rightStr, @DrawableRes int iconId) {
        if (rightTextView == null) {
            addRightTextView();
        }
        rightTextView.setText(rightStr);
        rightTextView.setCompoundDrawablePadding(ViewUtils.dp2px(context, 5));
        Drawable icon = ViewUtils.getDrawable(iconId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic size first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        rightTextView.setCompoundDrawables(icon, null, null, null);
        rightTextView.measure(0, 0);
        if (titleView != null) {
            // Here the title spans the full width minus the margins and relies on its CENTER
            // gravity, unlike setRightStr, which keeps it wrap-content and centered horizontally.
            RelativeLayout.LayoutParams highParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            highParams.setMargins(rightTextView.getMeasuredWidth(), 0, rightTextView.getMeasuredWidth(), 0);
            titleView.setLayoutParams(highParams);
        }
    }

    public void setRightImage(@DrawableRes int iconId) {
        if (rightTextView == null) {
            addRightTextView();
        }
        Drawable icon = ViewUtils.getDrawable(iconId);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // The icon goes to the right of any existing text. It replaces every compound drawable,
        // including a left icon from setRightTextAndIcon.
        rightTextView.setCompoundDrawables(null, null, icon, null);
        rightTextView.measure(0, 0);
        if (titleView != null) {
            RelativeLayout.LayoutParams highParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            highParams.setMargins(rightTextView.getMeasuredWidth(), 0, rightTextView.getMeasuredWidth(), 0);
            titleView.setLayoutParams(highParams);
        }
    }

    public void setGoImageView(@DrawableRes int imageId) {
        if (backImageView != null) {
            // 0 keeps the current icon, so setTitleBarStyle can pass 0 to leave the back icon
            // unchanged.
            if (imageId != 0) {
                backImageView.setImageResource(imageId);
            }
        }
    }

    /**
     * 设置页面的样式
     */
    public void setTitleBarStyle(String title, @ColorInt int titleColor, @DrawableRes int goImageId, @ColorInt int bgColor) {
        this.setTitleBarTextAndColor(title, titleColor);
        this.setGoImageView(goImageId);
        this.setBackgroundColor(bgColor);
    }

    //监听返回键
    public void setBackListener(View.OnClickListener listener) {
        if (backImageView != null) {
            backImageView.setOnClickListener(listener);
        }
    }

    //监听右侧Tv
    public void setRightTvListener(View.OnClickListener listener) {
        if (rightTextView == null) {
            addRightTextView();
        }
        rightTextView.setOnClickListener(listener);
    }

    public void setBackVisible(boolean visible) {
        // Hiding removes the view entirely. Showing it again builds a fresh back image with the
        // default icon and no click listener, so setGoImageView and setBackListener must be called
        // again.
        if (backImageView != null && !visible) {
            removeView(backImageView);
            backImageView = null;
        } else if (backImageView == null && visible) {
            addBackImage();
        }
    }

    public void setTitleVisible(boolean visible) {
        // INVISIBLE keeps the title's space in the layout, whereas setRightVisible uses GONE.
        if (titleView != null) titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightVisible(boolean visible) {
        if (rightTextView == null) addRightTextView();
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Immersive bars reach under the status bar: the status bar height is added above the content.
     */
    public void setImmersive(boolean immersive) {
        if (immersive == this.immersive) return;
        this.immersive = immersive;
        int statusBar = 0;
        // The height is looked up from the platform dimen. If it is not found, statusBar stays 0
        // and the padding does not change.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) statusBar = getResources().getDimensionPixelSize(id);
        // For example, a 72 px status bar adds 72 to the top padding when turning on and subtracts
        // 72 when turning off.
        int delta = immersive ? statusBar : -statusBar;
        setPadding(getPaddingLeft(), getPaddingTop() + delta, getPaddingRight(), getPaddingBottom());
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a fixed height grows with the padding, so a height of 150 becomes 222 in the
        // example. MATCH_PARENT and WRAP_CONTENT are negative constants and are left alone, as are
        // null params.
        if (lp != null && lp.height > 0) {
            lp.height += delta;
            setLayoutParams(lp);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        if (bottomLine != null && visible) {
            removeView(bottomLine);
            bottomLine = null;
        } else if (bottomLine == null && !visible) {
            addBottomLine();
        }
    }

    public TextView getRightTextView() {
        // Creating the view here means callers never receive null.
        if (rightTextView == null) {
            addRightTextView();
        }
        return rightTextView;
    }

    /**
     * 设置图片和标题
     */
    public void setTitleBarTextAndIcon(String titleStr, @DrawableRes int icon) {
        if (titleView != null) {
            titleView.setCompoundDrawablePadding(ViewUtils.dp2px(context, 5));
            Drawable icon1 = ViewUtils.getDrawable(icon);
            // The WithIntrinsicBounds variant sizes the icon itself; the icon sits to the right of
            // the title text.
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon1, null);
            if (TextUtils.isEmpty(titleStr)) {
                titleStr = "";
            }
            titleView.setText(titleStr);
        }
    }

    /**
     * 设置标题的图片
     */
    public void setTitleBarRightImage(@DrawableRes int icon) {
        if (titleView != null) {
            titleView.setCompoundDrawablePadding(ViewUtils.dp2px(context, 5));
            Drawable icon1 = ViewUtils.getDrawable(icon);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon1, null);
        }
    }

    /**
     * 监听标题栏，一般用来监听事件
     *
     * @param listener
     */
    public void setTitleBarListener(View.OnClickListener listener) {

        if (titleView != null) {
            titleView.setOnClickListener(listener);
        }
    }

    public void showCloseImage() {
        // Each close-image method calls addCloseImage first, so the view exists before it is used.
        addCloseImage();
        closeImageView.setVisibility(VISIBLE);
    }

    public void hideCloseImage() {
        addCloseImage();
        closeImageView.setVisibility(GONE);
    }

    public void setCloseImageViewListener(View.OnClickListener listener) {
        addCloseImage();
        closeImageView.setOnClickListener(listener);
    }
}
