/*
 * Thin wrappers around Glide: each starts a request from the context, loads the URL, optionally
 * applies options and hands the result to an image view or a custom target. Placeholder variants
 * use the same resource for the loading and error states, and the circle variants crop to a
 * circle. Only the background loader writes into something other than an image view's content.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sollelia.sollelia.module.lib.core.R;

/**
 * Loads pictures from URLs into views with Glide.
 */
public class GlideUtils {
    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUrlImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource shows while loading and again if the load fails.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircleUrlImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircleUrlImage(Context context, String url, ImageView imageView, int placeholder) {
        // The circle crop applies to the loaded picture; the placeholder and error resources are
        // shown as they are.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** A round user picture, with the default head while it loads or when there is none. */
    public static void loadHeaderCircleUrlImage(Context context, String url, ImageView imageView) {
        loadCircleUrlImage(context, url, imageView, R.mipmap.icon_head_default);
    }

    public static <V extends View> void loadUrlImageForTarget(Context context, String url,
            CustomViewTarget<V, Bitmap> target) {
        // asBitmap makes Glide deliver a decoded Bitmap, which the target's type requires.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    public static <V extends View> void loadUrlImageForTarget(Context context, String url,
            CustomViewTarget<V, Bitmap> target, int errorId) {
        // Only an error resource is set, so nothing is shown while loading.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().error(errorId)).into(target);
    }

    /** The picture as the view's background, the placeholder until it has loaded. */
    public static void loadUrlImageForBg(Context context, String url, View view, int placeholder) {
        // Set at once, before the request starts, so the view has a background until the picture
        // arrives.
        view.setBackgroundResource(placeholder);
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Replaces the placeholder background with the loaded drawable.
                view.setBackground(resource);
            }

            // Left empty, so on failure the placeholder set above stays.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            // Left empty, so a cleared request leaves the last background in place.
            @Override
            protected void onResourceCleared(Drawable placeholderDrawable) {
            }
        });
    }
}
