/*
 * Shows news titles in a ViewFlipper that rolls one line at a time, using push-up in and out
 * animations. The constructor inflates the layout and loads the animations. setNews rebuilds one
 * single-line TextView per item and starts flipping, and stopRolling halts it. An item with a URL,
 * when tapped, calls MobclickAgent and then opens the URL in H5WebViewActivity.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.HomePageProduct;
import com.sollelia.sollelia.ui.activity.H5WebViewActivity;
import com.sollelia.sollelia.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

public class PushUpFlipper extends AutoLinearLayout {

    private ViewFlipper flipper;

    public PushUpFlipper(Context context) {
        this(context, null);
    }

    public PushUpFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_rolling_msg, this);
        flipper = (ViewFlipper) findViewById(R.id.vf_msg_container);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
    }

    public void setNews(List<HomePageProduct.News> news) {
        // On null or empty input the whole view is set to GONE and the flipper's current children
        // are kept. Nothing in setNews sets the view back to VISIBLE.
        if (news == null || news.isEmpty()) {
            this.setVisibility(GONE);
            return;
        }
        // Clearing first makes repeated calls replace the items instead of appending to them.
        flipper.removeAllViews();
        for (final HomePageProduct.News msg : news) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(14);
            tv.setTextColor(Color.parseColor("#2B2F4C"));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // The title is parsed as HTML, so any markup in it is shown as styled text.
            tv.setText(Html.fromHtml(msg.getTitle()));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Items without a URL get no listener, so tapping them does nothing.
            if (!StringUtils.isEmpty(msg.getUrl())) {
                tv.setOnClickListener(v -> onNewsClicked(msg, v));
            }
            flipper.addView(tv);
        }
        flipper.startFlipping();
    }

    final void onNewsClicked(HomePageProduct.News msg, View v) {
        MobclickAgent.c(getContext(), "home_broadcast");
        Intent intent = new Intent(getContext(), H5WebViewActivity.class);
        // The URL travels in a HashMap extra under "params_map" with key "url". HashMap is
        // Serializable, so putExtra accepts it.
        HashMap params = new HashMap();
        params.put("url", msg.getUrl());
        intent.putExtra("params_map", params);
        getContext().startActivity(intent);
    }

    public void stopRolling() {
        flipper.stopFlipping();
    }
}
