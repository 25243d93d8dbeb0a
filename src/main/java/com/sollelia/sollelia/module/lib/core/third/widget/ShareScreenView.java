/*
 * A scrolling container that inflates a share-screen layout into itself, caches its image, logo,
 * code, title and description children, and hands them out through getters so callers can fill
 * them in.
 */
package com.sollelia.sollelia.module.lib.core.third.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;

public class ShareScreenView extends ScrollView {
    private ImageView share_screen_image;
    private ImageView share_screen_logo;
    private ImageView share_screen_code;
    private RelativeLayout share_screen_logo_layout;
    private TextView share_screen_desc;
    private TextView share_screen_title;

    public ShareScreenView(Context context) {
        // Both shorter constructors chain down with null attributes and a zero default style, so
        // every path reaches the three-argument constructor that does the inflation.
        this(context, null);
    }

    public ShareScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's content under this ScrollView; the
        // lookups below only find views that the layout defines.
        LayoutInflater.from(context).inflate(R.layout.layout_share_screen_view, this);
        share_screen_image = (ImageView) findViewById(R.id.share_screen_image);

        share_screen_logo = (ImageView) findViewById(R.id.share_screen_logo);
        share_screen_code = (ImageView) findViewById(R.id.share_screen_code);
        share_screen_logo_layout = (RelativeLayout) findViewById(R.id.share_screen_logo_layout);
        share_screen_desc = (TextView) findViewById(R.id.share_screen_desc);
        share_screen_title = (TextView) findViewById(R.id.share_screen_title);
        // Replaces any size given through attributes with match-parent LinearLayout parameters,
        // and the image is forced to fill its parent the same way.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        share_screen_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }


    /**
     * Each getter returns the instance cached at construction.
     */
    public ImageView getShare_screen_image() {
        return share_screen_image;
    }

    public ImageView getShare_screen_logo() {
        return share_screen_logo;
    }

    public ImageView getShare_screen_code() {
        return share_screen_code;
    }

    public RelativeLayout getShare_screen_logo_layout() {
        return share_screen_logo_layout;
    }

    public TextView getShare_screen_desc() {
        return share_screen_desc;
    }

    public TextView getShare_screen_title() {
        return share_screen_title;
    }
}
