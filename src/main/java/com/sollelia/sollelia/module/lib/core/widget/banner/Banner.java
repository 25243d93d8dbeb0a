/*
 * Holds the image list, loader and listener given by the chained setters. start() attaches a fresh
 * adapter that reads that list directly, and posts the page-turn runnable on this view's message
 * queue. The runnable moves one page and posts itself again. It stops when there are fewer than
 * two images, on stopAutoPlay, or when the view leaves the window. A list passed to setImages is
 * only shown once start() creates a new adapter.
 */
package com.sollelia.sollelia.module.lib.core.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.widget.banner.listener.OnBannerListener;
import com.sollelia.sollelia.module.lib.core.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging image carousel: the images go through the ImageLoader, {@link #start()} shows them
 * and turns the page every few seconds, and a tap reports the image's position.
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between page turns.
     */
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the runnable ends without posting itself again. Autoplay then
            // stays off until start() is called again.
            if (images.size() > 1) {
                // The modulo wraps from the last page to the first: with three images the pages go
                // 0, 1, 2, 0, with a smooth scroll.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // Pending turns are cancelled before posting again, so repeated start() calls never run
        // two timers at once.
        removeCallbacks(turnPage);
        viewPager.setAdapter(new ImagesAdapter());
        // The first turn comes after a full delay, not at once.
        postDelayed(turnPage, DELAY);
        return this;
    }

    public void stopAutoPlay() {
        removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending turn is dropped on detach. Nothing restarts it on reattach, so autoplay
        // stays off until start() runs again.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The loader's view is used when a loader is set; otherwise a plain ImageView is
            // added, and nothing is loaded into it.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
            // The description numbers pages from 1.
            imageView.setContentDescription("广告" + (position + 1));
            imageView.setOnClickListener(v -> {
                // The position is captured when the page is created and equals the index in the
                // images list.
                if (listener != null) listener.OnBannerClick(position);
            });
            container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the very view that instantiateItem returned, which isViewFromObject matches
            // by identity.
            container.removeView((View) object);
        }
    }
}
