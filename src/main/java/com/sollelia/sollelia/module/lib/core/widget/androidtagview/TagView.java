/*
 * Styles one tag as centred 10sp text on a background of the same RGB at alpha 0x1A. Also declares
 * the callback interface that TagContainerLayout calls with the tag's index and text.
 */
package com.sollelia.sollelia.module.lib.core.widget.androidtagview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: a small framed label.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFF8A00);
        setBackgroundColor(0x1AFF8A00);
        // Padding is 4dp left and right and 1dp top and bottom, each truncated to whole pixels.
        setPadding((int) (4 * density), (int) density, (int) (4 * density), (int) density);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
