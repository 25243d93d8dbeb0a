/*
 * Supplies banner pages to a ViewPager. Each page is an ImageView created in instantiateItem,
 * loaded through ImageLoaderHelper, and on a tap it opens the banner's title and URL through
 * EventTracker. With the infinite loop on, getCount reports the list a hundred times over, and
 * positions map back to banners by modulo.
 */
package com.sollelia.sollelia.ui.widget.autoviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sollelia.sollelia.model.bean.ExploreBean;
import com.sollelia.sollelia.model.listener.BannerSizeListener;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;

import java.util.List;

/** Banner images; a tap opens the banner's page. With the infinite loop on, the pages repeat. */
public class BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<ExploreBean.BannerBean> banners;
    private boolean infinite;

    public BannerPagerAdapter(Context context, List<ExploreBean.BannerBean> banners, BannerSizeListener listener) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * Returns this so the call chains after the constructor. getCount reads the flag each time it
     * is called.
     */
    public BannerPagerAdapter setInfiniteLoop(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    @Override
    public int getCount() {
        // With 4 banners and the loop on, the count is 400. With one banner, or with the loop off,
        // it is the list size, so a single banner never repeats. An empty list gives 0.
        return infinite && banners.size() > 1 ? banners.size() * 100 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position modulo size picks the banner, so page 5 with 4 banners shows the banner at
        // index 1.
        ExploreBean.BannerBean banner = banners.get(position % banners.size());
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setContentDescription(banner.getTitle());
        ImageLoaderHelper.getInstance().displayImage(banner.getIcon(), iv);
        iv.setOnClickListener(v -> EventTracker.openWebPage(context, banner.getTitle(), banner.getUrl()));
        // The view added here is returned as the page key, which isViewFromObject matches by
        // identity and destroyItem removes.
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
