/*
 * Subclasses supply displayImage to put one list item into a view. For each page, Banner calls
 * createImageView and then displayImage. The default view centre-crops so the image fills the
 * page.
 */
package com.sollelia.sollelia.module.lib.core.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (a URL or a resource) into its view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
