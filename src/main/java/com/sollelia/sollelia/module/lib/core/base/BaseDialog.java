/*
 * Builds and shows a configurable dialog. The nested Builder collects a content view, theme, size,
 * gravity, animation, padding, outside-touch behavior and a close-button id, and builder() passes
 * them to the two-argument constructor, which copies them into fields. onCreate applies those
 * fields to the window when the dialog is first created, treating -11111 as "not set" and falling
 * back to centered, full-width, wrap-content defaults. Helper methods find and fill views inside
 * the content view, and close() dismisses the dialog on the owning activity's UI thread.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

/**
 * Des：Dialog基类
 */

public class BaseDialog extends Dialog {
    /**
     * Any of these ints equal to -11111 was never set by the builder; onCreate checks for that
     * value before applying each setting.
     */
    private int mHeight, mWidth, mGravity, mStyleAnimation, mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBotton, mCloseId;
    private View mView;
    private Context mContext;
    private boolean mOnTouchCanceled;

    /**
     * Passes only the context to Dialog and copies no builder settings, so every field stays at
     * its Java default (0, null or false), and the -11111 checks in onCreate do not treat them as
     * unset.
     */
    public BaseDialog(Builder builder) {
        super(builder.bContext);
    }

    /**
     * mStyle is the theme resource given to Dialog; builder() supplies bThemeResId, which defaults
     * to R.style.DialogNormal.
     */
    public BaseDialog(Builder builder, int mStyle) {
        super(builder.bContext, mStyle);
        this.mContext = builder.bContext;
        this.mHeight = builder.bHeight;
        this.mWidth = builder.bWidth;
        this.mView = builder.bView;
        this.mGravity = builder.bGravity;
        this.mStyleAnimation = builder.bStyleAnimation;
        this.mOnTouchCanceled = builder.bOnTouchCanceled;
        this.mPaddingLeft = builder.bPaddingLeft;
        this.mPaddingTop = builder.bPaddingTop;
        this.mPaddingRight = builder.bPaddingRight;
        this.mPaddingBotton = builder.bPaddingBotton;
        this.mCloseId = builder.bCloseId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView searches mView, so the content view must be in place before the close-button
        // lookups below.
        setContentView(mView);
        this.setCanceledOnTouchOutside(mOnTouchCanceled);
        Window window = getWindow();
        // Only the left value is compared with the sentinel; both padding setters write all four
        // sides together, and the other three default to 0.
        if (mPaddingLeft != -11111)
            window.getDecorView().setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBotton);
        if (mStyleAnimation != -11111) window.setWindowAnimations(mStyleAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Example: a builder that only called setHeightPx(600) yields gravity CENTER, width
        // MATCH_PARENT and height 600 px.
        wl.gravity = mGravity == -11111 ? Gravity.CENTER : mGravity;
        wl.width = mWidth == -11111 ? WindowManager.LayoutParams.MATCH_PARENT : mWidth;
        wl.height = mHeight == -11111 ? WindowManager.LayoutParams.WRAP_CONTENT : mHeight;
        // Changes to the attributes object take effect only once written back here.
        window.setAttributes(wl);
        // Both the builder's close id and the shared R.id.common_dialog_close, when present in the
        // layout, route to close().
        if (mCloseId != -11111) getView(mCloseId).setOnClickListener((v) -> close());
        View view = getView(R.id.common_dialog_close);
        if (view != null) view.setOnClickListener((v) -> close());
    }

    /**
     * Null or empty content is written as an empty string; the id must name a TextView inside the
     * content view.
     */
    public void setTextView(int id, String content) {
        ((TextView) getView(id)).setText(TextUtils.isEmpty(content) ? "" : content);
    }

    public void setRecyclerView(int id, RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = getView(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void close() {
        // Does nothing while the activity is finishing. The cast requires the dialog to have been
        // built with an Activity context. Posting to the UI thread lets close() be called from any
        // thread, and the isShowing check makes repeated calls harmless.
        if (!((Activity) mContext).isFinishing()) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    if (BaseDialog.this.isShowing())
                        BaseDialog.this.dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        // Calling show() on a dialog that is already visible does nothing.
        if (isShowing()) return;
        super.show();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        if (mView != null)
            return (T) mView.findViewById(viewId);
        return null;
    }

    /**************************************************建造者***********************************************************/
    public static final class Builder {
        /**
         * Fields left at -11111 count as unset in BaseDialog.onCreate. Top, right and bottom
         * padding start at 0 because only the left value is checked.
         */
        private int bHeight = -11111, bWidth = -11111, bGravity = -11111, bThemeResId = R.style.DialogNormal, bStyleAnimation = -11111, bPaddingLeft = -11111, bPaddingTop, bPaddingRight, bPaddingBotton, bCloseId = -11111;
        private View bView;
        private Context bContext;
        private boolean bOnTouchCanceled;

        public Builder(Context context) {
            this.bContext = context;
        }

        public Builder(Context context, @LayoutRes int viewId) {
            this.bContext = context;
            // The view is created here at construction time, so addViewOnClickListener can be used
            // right away.
            this.bView = ViewUtils.createView(viewId);
        }

        public Builder setViewId(int viewID) {
            this.bView = ViewUtils.createView(viewID);
            return this;
        }

        public Builder setContentView(View view) {
            this.bView = view;
            return this;
        }

        public Builder setWidthHeightPx(int width, int height) {
            this.bWidth = width;
            this.bHeight = height;
            return this;
        }

        public Builder setWidthPx(int width) {
            this.bWidth = width;
            return this;
        }

        public Builder setHeightPx(int height) {
            this.bHeight = height;
            return this;
        }

        /**
         * Converts dp with the builder's context; e.g. 300 dp becomes 900 px on a screen with
         * density factor 3.
         */
        public Builder setWidthHeightDp(int width, int height) {
            this.bWidth = ViewUtils.dp2px(bContext, width);
            this.bHeight = ViewUtils.dp2px(bContext, height);
            return this;
        }

        /**
         * Whether touching outside the dialog cancels it; defaults to false.
         */
        public Builder isOnTouchCanceled(boolean onTouchCanceled) {
            bOnTouchCanceled = onTouchCanceled;
            return this;
        }

        public Builder addViewOnClickListener(int viewId, View.OnClickListener listener) {
            // Searches the current content view, so setViewId, setContentView or the layout
            // constructor must come first.
            View view = bView.findViewById(viewId);
            view.setOnClickListener(listener);
            return this;
        }

        /**
         * Theme resource handed to Dialog by builder(); the window animation is set separately
         * through setAnimation.
         */
        public Builder setStyle(int style) {
            this.bThemeResId = style;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.bGravity = gravity;
            return this;
        }

        public Builder setAnimation(int styleAnimation) {
            this.bStyleAnimation = styleAnimation;
            return this;
        }

        /**
         * 设置内边距
         */
        public Builder setPaddingDp(int bPaddingLeft, int bPaddingTop, int bPaddingRight, int bPaddingBotton) {
            // Either padding setter replaces the left sentinel, and that is what makes onCreate
            // apply all four values.
            this.bPaddingLeft = ViewUtils.dp2px(bContext, bPaddingLeft);
            this.bPaddingTop = ViewUtils.dp2px(bContext, bPaddingTop);
            this.bPaddingRight = ViewUtils.dp2px(bContext, bPaddingRight);
            this.bPaddingBotton = ViewUtils.dp2px(bContext, bPaddingBotton);
            return this;
        } public Builder setPaddingPx(int bPaddingLeft, int bPaddingTop, int bPaddingRight, int bPaddingBotton) {
            this.bPaddingLeft = bPaddingLeft;
            this.bPaddingTop = bPaddingTop;
            this.bPaddingRight = bPaddingRight;
            this.bPaddingBotton = bPaddingBotton;
            return this;
        }

        public Builder setCloseId(int bCloseId) {
            this.bCloseId = bCloseId;
            return this;
        }

        /**
         * Each call creates a new dialog, and all of them share the same content view instance.
         */
        public BaseDialog builder() {
            return new BaseDialog(this, bThemeResId);
        }
    }

}
