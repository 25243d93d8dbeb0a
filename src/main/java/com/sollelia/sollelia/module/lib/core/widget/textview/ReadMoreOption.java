/*
 * Collapses a text in a TextView to a set number of lines. applyTo measures the text with a
 * StaticLayout and cuts the last kept line so that "... " plus the more label fits. It appends the
 * label as a ClickableSpan. Tapping the label swaps in the full text, followed by a less label
 * when one is set. Tapping the less label calls applyTo again, so the two states can be toggled
 * any number of times. Builder collects the options, and the listener is told about each switch.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Collapses a long text to a number of lines of a given width and ends it with a "more" label;
 * a tap on the label shows the whole text (with a "less" label when one is set) and tells the
 * listener.
 */
public class ReadMoreOption {

    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    /**
     * 0 means the TextView's current width is used when applyTo runs.
     */
    private final int maxLineWidth;
    private final int maxLines;
    private final boolean labelUnderline;

    private ReadMoreOption(Builder b) {
        moreLabel = b.moreLabel;
        lessLabel = b.lessLabel;
        moreLabelColor = b.moreLabelColor;
        maxLineWidth = b.maxLineWidth;
        maxLines = b.maxLines;
        labelUnderline = b.labelUnderline;
    }

    public void applyTo(final TextView textView, final String text, final ReadMoreListener listener) {
        TextPaint paint = textView.getPaint();
        int width = maxLineWidth > 0 ? maxLineWidth : textView.getWidth();
        // Before layout the width is 0, so the full text is shown uncollapsed.
        if (width <= 0) {
            textView.setText(text);
            return;
        }
        // Lays the plain text out with the view's paint, line spacing 1 and no added spacing, only
        // to count lines and find where they break.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            textView.setText(text);
            return;
        }
        String suffix = "... " + moreLabel;
        // Offset where the last kept line ends; with maxLines 2 that is the end of line index 1.
        int end = layout.getLineEnd(maxLines - 1);
        float suffixWidth = paint.measureText(suffix);
        int lineStart = layout.getLineStart(maxLines - 1);
        // Cuts only within the last kept line, one character at a time. Example: width 300 and
        // suffix 50 means characters are removed until that line measures 250 or less.
        while (end > lineStart && paint.measureText(text, lineStart, end) + suffixWidth > width) {
            end--;
        }
        // The cut text gets "... " and then the label; the measured suffix counted both.
        SpannableStringBuilder collapsed = new SpannableStringBuilder(text.substring(0, end)).append("... ");
        appendLabel(collapsed, moreLabel, () -> {
            SpannableStringBuilder full = new SpannableStringBuilder(text);
            if (lessLabel != null && lessLabel.length() > 0) {
                full.append(" ");
                // The less label rebuilds the collapsed form with the same listener, so the label
                // click always returns to the state applyTo produces.
                appendLabel(full, lessLabel, () -> {
                    applyTo(textView, text, listener);
                    if (listener != null) listener.onReadLess();
                });
            }
            textView.setText(full);
            if (listener != null) listener.onReadMore();
        });
        textView.setText(collapsed);
        // ClickableSpan receives taps only through a LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        // With exclusive bounds, text appended after the label does not join the span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Both the more and the less labels use this color and underline setting.
                ds.setColor(moreLabelColor);
                ds.setUnderlineText(labelUnderline);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface ReadMoreListener {
        void onReadMore();

        void onReadLess();
    }

    public static class Builder {
        /**
         * The defaults apply to anything the caller does not set: labels "more" and "less", blue
         * labels, two lines and the view's own width.
         */
        private String moreLabel = "more";
        private String lessLabel = "less";
        private int moreLabelColor = Color.BLUE;
        private int maxLineWidth;
        private int maxLines = 2;
        private boolean labelUnderline;

        public Builder(Context context) {
        }

        public Builder setMoreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder setLessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder setMoreLabelColor(int color) {
            this.moreLabelColor = color;
            return this;
        }

        public Builder setMaxLineWidth(int width) {
            this.maxLineWidth = width;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setLabelUnderline(boolean underline) {
            this.labelUnderline = underline;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
