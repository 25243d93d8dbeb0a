/*
 * Data-binding adapters that let layout XML attributes drive view setters. Each static method maps
 * one custom attribute to a call on a view, to a GlideUtils image load, or to a StringUtils
 * formatter. The methods share no state, and the binding framework calls them again whenever a
 * bound value changes. Color attributes arrive as strings and are parsed here, while money and
 * progress values go through StringUtils before display.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar;

import java.util.List;
import java.util.regex.Pattern;

public class BindingUtil {

    public BindingUtil() {
    }

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        // The view's own context is handed to the loader, so the adapter needs nothing beyond the
        // ImageView itself.
        GlideUtils.loadUrlImage(view.getContext(), imageUrl, view);
    }

    @BindingAdapter({"roundImage"})
    public static void loadRoundImage(ImageView view, String imageUrl) {
        GlideUtils.loadHeaderCircleUrlImage(view.getContext(), imageUrl, view);
    }

    @BindingAdapter({"statusView"})
    public static void setSelected(View view, boolean status) {
        // The selected flag lets selector drawables or color state lists on the view switch
        // appearance.
        view.setSelected(status);
    }

    @BindingAdapter({"labels"})
    public static void loadLabels(LabelsView labels, List<String> list) {
        labels.setLabels(list);
    }

    @BindingAdapter({"textColor"})
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    @BindingAdapter({"imgResource"})
    public static void setImgResource(ImageView imageView, int drawableId) {
        imageView.setImageResource(drawableId);
    }

    @BindingAdapter({"viewBackground"})
    public static void setViewBackground(View view, String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        view.setBackgroundColor(Color.parseColor(color));
    }

    @BindingAdapter({"numberProgress"})
    public static void setNumberProgress(NumberProgressBar view, String process) {
        // A null or empty value returns early and leaves the bar's previous progress in place.
        if (TextUtils.isEmpty(process)) return;
        // The value is a fraction: "0.375" gives progress 37, because the cast truncates 37.5, and
        // label text formatted from "37.5".
        view.setProgressWithText((int) (100 * Double.parseDouble(process)), StringUtils.addCommaTwoMoney((100 * Double.parseDouble(process)) + ""));
    }

    @BindingAdapter({"textMoney"})
    public static void setTextMoney(TextView view, String money) {
        view.setText(StringUtils.addCommaToMoney(money));
    }


    @BindingAdapter({"rightText"})
    public static void setRightText(LeftAndRightLayout view, String text) {
        view.setRightStr(text);
    }

    @BindingAdapter({"gradientColor"})
    public static void setRoundGradientColor(RoundButton roundButton, String gradientColor) {
        roundButton.setRoundGradientColor(Color.parseColor(gradientColor));
    }

    @BindingAdapter({"roundBackground"})
    public static void setRoundBackgroundColor(RoundButton roundButton, String bgColor) {
        roundButton.setRoundBackgroundColor(Color.parseColor(bgColor));
    }

    @BindingAdapter({"htmlText"})
    public static void setHtmlText(TextView view, String text) {
        // The single-argument fromHtml turns HTML tags in the string into styled spans.
        view.setText(Html.fromHtml(text));
    }

    @BindingAdapter({"tags"})
    public static void setTags(TagContainerLayout tView, List<ProjectLabelsBean> tags) {
        // Clearing first keeps tags from piling up when the list is rebound; an empty list leaves
        // the container empty.
        tView.removeAllTags();
        for (ProjectLabelsBean bean : tags) {
            tView.addTag(bean.getLabel());
        }
    }

    @BindingAdapter({"lockDays"})
    public static void setLockdays(TextView tView, String lockDays) {
        // A range such as "30~60" is shown as is; otherwise the prefix is dropped and the day unit is shrunk
        Pattern p = Pattern.compile("^.+[～~].+$");
        // The pattern needs at least one character on each side of an ASCII or fullwidth tilde, so
        // "30~60" matches but "~60" does not.
        if (p.matcher(lockDays).matches()) {
            tView.setText(StringUtils.getSpannableStringBuilder(lockDays, lockDays, 0.5f));
        } else {
            tView.setText(StringUtils.getSpannableSplitAfterStringBuilder(lockDays.replace("锁定期", ""), "天", 0.58f));
        }
    }
}
