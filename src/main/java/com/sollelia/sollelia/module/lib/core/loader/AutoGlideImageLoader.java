/*
 * Loads an image with Glide into an ImageView, using the common default icon as both placeholder
 * and error image. On the first real image it resizes a parent view so that the parent keeps the
 * image's aspect ratio at the screen width minus spaceWidth. The computed height stays in
 * imgHeight for the life of the loader. Later displayImage calls on the same instance therefore
 * keep the parent's size, and only the first loaded image sets it.
 */
package com.sollelia.sollelia.module.lib.core.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.widget.banner.loader.ImageLoader;

public class AutoGlideImageLoader extends ImageLoader {

    /**
     * Null when built with the no-argument constructor; then images still load but no resizing
     * happens.
     */
    private ViewGroup parentView;
    private int spaceWidth = 0; //空出来的宽度
    /**
     * Zero means not yet computed; once set it is never reset, so it acts as a once-only guard
     * shared by every displayImage call.
     */
    private int imgHeight = 0; //需要设置的高度

    public AutoGlideImageLoader() {
    }

    public AutoGlideImageLoader(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * @param parentView 父控件
     * @param spaceWidth 空出来的宽度
     */
    public AutoGlideImageLoader(ViewGroup parentView, int spaceWidth) {
        this.parentView = parentView;
        this.spaceWidth = spaceWidth;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(com.sollelia.sollelia.module.lib.core.R.drawable.common_icon_default)
                .error(com.sollelia.sollelia.module.lib.core.R.drawable.common_icon_default);

        Glide.with(context).load(path).apply(options).into(new ImageViewTarget<Drawable>(imageView) {
            // Set only in setResource, so placeholder and error drawables reach setDrawable with
            // it false and never trigger the resize.
            private boolean resourceLoaded = false;

            @Override
            protected void setResource(@Nullable Drawable resource) {
                resourceLoaded = resource != null;
                setDrawable(resource);
            }

            @Override
            public void setDrawable(@Nullable Drawable drawable) {
                if (imgHeight == 0 && resourceLoaded && drawable != null && null != parentView) {
                    int realImgWidth = drawable.getIntrinsicWidth();
                    int realImgHeight = drawable.getIntrinsicHeight();
                    int screenWidth = ScreenUtils.getScreenWidth(CommonApplication.getApplication());
                    // Worked example: a 750x300 image, a 1080-pixel screen and spaceWidth 30 give
                    // 300 * 1050 / 750 = 420; multiplying before dividing keeps integer division
                    // from losing precision.
                    imgHeight = (realImgHeight * (screenWidth - spaceWidth)) / realImgWidth;

                    // Expects parentView to already have LayoutParams; writing them back with
                    // setLayoutParams makes the new height take effect.
                    ViewGroup.LayoutParams params = parentView.getLayoutParams();
                    params.height = imgHeight;
                    parentView.setLayoutParams(params);
                }
                // Runs on every call, so the drawable is shown whether or not the resize branch
                // ran.
                super.setDrawable(drawable);
            }
        });
    }
}
