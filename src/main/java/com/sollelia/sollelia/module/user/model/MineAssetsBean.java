/*
 * Serializable record for one part of the assets or earnings, used for both the list and the
 * chart. The colour string turns into a colour int for the chart, and the amount turns into a
 * SpannableStringBuilder for display. Null or empty values fall back to grey and to empty text.
 * Each part can carry Composition entries, read-only sub-items of the same shape.
 */
package com.sollelia.sollelia.module.user.model;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;

/** One part of the assets or earnings (title, amount, chart colour) with what it is made of. */
public class MineAssetsBean implements java.io.Serializable {
    private String title;
    private String content;
    private String color;
    private ArrayList<Composition> compositions;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /** The colour as a colour int for the chart (grey when none is given). */
    public int getWithColor() {
        // An empty or null colour gives Color.LTGRAY. Any other string goes through
        // Color.parseColor, so "#FF0000" gives opaque red, and a string it cannot read, such as
        // "red1", throws IllegalArgumentException.
        return TextUtils.isEmpty(color) ? Color.LTGRAY : Color.parseColor(color);
    }

    public SpannableStringBuilder getWithInterest() {
        // Null content becomes an empty builder rather than a crash, and each call returns a new
        // builder.
        return new SpannableStringBuilder(content == null ? "" : content);
    }

    public ArrayList<Composition> getCompositions() {
        // This may be null when the part has no breakdown.
        return compositions;
    }

    /**
     * Compositions have no setters or colour conversion. Their colour string is handed to callers
     * as it is.
     */
    public static class Composition implements java.io.Serializable {
        private String title;
        private String content;
        private String color;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public SpannableStringBuilder getWithInterest() {
            return new SpannableStringBuilder(content == null ? "" : content);
        }
    }
}
