/*
 * Hands out the image loader singleton and initialises it once with the default configuration for
 * the application.
 */
package com.sollelia.sollelia.util;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollelia.sollelia.BaseApplication;

/** Universal Image Loader, set up with its defaults on first use. */
public class ImageLoaderHelper {

    /**
     * synchronized so two threads can't both see it uninitialised and both call init.
     */
    public static synchronized ImageLoader getInstance() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(BaseApplication.getInstance()));
        return loader;
    }

    public static ImageLoader getImageLoader() {
        return getInstance();
    }
}
