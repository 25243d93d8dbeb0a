/*
 * A compound view that rotates one single-line TextView per news item inside a ViewFlipper, using
 * push-up in and out animations. setNewsList rebuilds the items and starts rotating, or hides the
 * whole view when the list is null or empty. stop and start let the host pause and resume the
 * rotation. getMore exposes the separate "more" text view so the host can wire it up.
 */
package com.sollelia.sollelia.module.home.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.List;

public class HomePushUpFlipper extends LinearLayout {
    private ViewFlipper flipper;
    private TextView moreView;

    public HomePushUpFlipper(Context context) {
        this(context, null);
    }

    public HomePushUpFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout, so the findViewById calls below can
        // find both views.
        LayoutInflater.from(context).inflate(R.layout.home_item_rolling_msg, this);
        flipper = (ViewFlipper) findViewById(R.id.vf_msg_container);
        moreView = (TextView) findViewById(R.id.vf_msg_more);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.common_push_up_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.common_push_up_out));
    }

    public void setNewsList(BaseActivity activity, List<HomeProduct.NewsBean> newsList) {
        if (newsList == null || newsList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Clears the old items, so repeated calls replace the list instead of appending to it.
            flipper.removeAllViews();
            for (HomeProduct.NewsBean bean : newsList) {
                final TextView news = new TextView(getContext());
                news.setTextSize(12f);
                news.setTextColor(ViewUtils.getColor(R.color.black_0E142D));
                news.setSingleLine(true);
                news.setEllipsize(TextUtils.TruncateAt.END);
                // The title is parsed as HTML, so markup in it is shown as styled text.
                news.setText(Html.fromHtml(bean.getTitle()));
                news.setGravity(Gravity.CENTER_VERTICAL);
                // Items whose URL is null or empty get no click handler.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    news.setOnClickListener(view -> openNews(activity, bean, view));
                }
                flipper.addView(news);
            }
            flipper.startFlipping();
        }
    }

    private static void openNews(BaseActivity activity, HomeProduct.NewsBean info, View view) {
        // Opens the item's URL in the H5 activity hosted by the given activity.
        ViewUtils.toH5Activity(activity, info.getUrl());
    }

    public void stop() {
        flipper.stopFlipping();
    }

    public void start() {
        // Skips starting when no items have ever been added, for example before the first
        // setNewsList.
        if (flipper.getChildCount() > 0) {
            flipper.startFlipping();
        }
    }

    public TextView getMore() {
        return moreView;
    }
}
