// Stand-in for XPopup 1.x core.BasePopupView (not served): a popup laid over the activity's window
// on a dimmed backdrop. The first show inflates getImplLayoutId() into the content frame
// (initPopupContent) and calls onCreate(); each show calls onShow(), dismiss() removes it and
// calls onDismiss(). A tap on the backdrop or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean mCreated;
    private boolean mShowing;
    private final ContentFrame mContent;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> dismiss());
        mContent = new ContentFrame(context);
        mContent.setClickable(true);
        addView(mContent, contentLayoutParams());
    }

    protected abstract int getImplLayoutId();

    /** Where the content frame sits on the backdrop. */
    protected abstract FrameLayout.LayoutParams contentLayoutParams();

    /** The largest height of the content, in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected ViewGroup getPopupContentView() {
        return mContent;
    }

    protected void initPopupContent() {
        if (mContent.getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContent, true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return mShowing;
    }

    /**
     * This shows the popup at once, with no animation, and calls onShow() right away; dismiss()
     * likewise removes it at once. XPopup instead animates the backdrop and content in and out,
     * and calls onShow() and onDismiss() only after those animations end.
     */
    public BasePopupView show() {
        if (mShowing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("a popup needs an Activity context");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
        }
        mShowing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!mShowing) return;
        mShowing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShowing) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A frame no taller than getMaxHeight(). */
    private class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = getMaxHeight();
            if (max > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max), MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
