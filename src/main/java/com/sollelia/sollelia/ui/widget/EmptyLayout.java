/*
 * Shows a white full-area panel that can switch between loading, network-error and no-data states,
 * and can hide itself. It does this by inflating one layout that holds an image, a message, a
 * progress bar and a button, and setErrorType picks the state. The current state is kept in
 * errorState. The setVisibility override also resets errorState to STATE_HIDE on GONE, so hide()
 * and outside GONE calls agree. Taps on the panel or its image go to the listener from
 * setOnLayoutClickListener only while clickEnabled is set. Loading clears that flag, and the error
 * and no-data states set it again. setErrorImag and setNoDataContent only show up on the next
 * setErrorType call.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.NetworkUtils;

/**
 * 通用加载错误视图控件。它可以显示加载错误，加载中，网络错误， 数据加载完。
 *
 */
public class EmptyLayout extends LinearLayout implements
        View.OnClickListener {

    public ImageView imgError;
    /**
     * State codes taken by setErrorType and returned by getErrorState; STATE_HIDE is also written
     * whenever the view goes GONE.
     */
    public static final int STATE_NETWORK_ERROR = 0x01;
    public static final int STATE_LOADING = 0x02;
    public static final int STATE_NO_DATA_IMAGE = 0x03;
    public static final int STATE_HIDE = 0x04;
    public static final int STATE_NO_DATA = 0x05;
    public static final int STATE_OTHER = 0x06;
    private ProgressBar progressBar;
    public TextView tvError;
    public Button btnAddCard;

    private RelativeLayout errorPageLayout;
    /**
     * Starts at 0, which matches no state constant until setErrorType, hide or setVisibility(GONE)
     * is called.
     */
    private int errorState;
    private int spareState;
    private boolean clickEnabled = true;
    /**
     * An empty value makes showNoData fall back to the default no-data string resource.
     */
    private String noDataContent = "";
    private View.OnClickListener layoutClickListener;
    /**
     * Drawable id used by STATE_NO_DATA_IMAGE only when imageMode equals IMAGE_MODE_DEFAULT.
     */
    private int errorImage;
    /**
     * 使用默认
     */
    private int imageMode = -1;
    /**
     * 未设置图片，使用默认图标
     */
    private int IMAGE_MODE_NONE = -1;
    /**
     * 使用设置的图片
     */
    private int IMAGE_MODE_DEFAULT = 0;
    private final Context context;

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

    private void initViews() {
        // Inflated without a parent, then attached as this layout's child by addView below.
        View view = View.inflate(context,
                R.layout.view_error_layout, null);
        imgError = view.findViewById(R.id.img_error_layout);
        tvError = view.findViewById(R.id.tv_error_layout);
        errorPageLayout = view.findViewById(R.id.pageerrLayout);
        progressBar = view.findViewById(R.id.animProgress);
        btnAddCard = view.findViewById(R.id.button_add_card);
        setBackgroundColor(Color.WHITE);
        setOnClickListener(this);
        // Setting a listener makes the image clickable, so it consumes its own taps and they would
        // not reach the container's listener. This repeats the same clickEnabled gate.
        imgError.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickEnabled) {
                    if (layoutClickListener != null) {
                        layoutClickListener.onClick(v);
                    }
                }
            }
        });
        addView(view);
        // Hook runs after all child views are found and attached, so an override can use them.
        onContextReady(context);
    }

    public void onContextReady(Context context) {
    }

    public void hide() {
        // setVisibility(GONE) below also stores STATE_HIDE through the override.
        errorState = STATE_HIDE;
        setVisibility(GONE);
    }

    public int getErrorState() {
        return errorState;
    }

    public boolean isNetworkError() {
        if (errorState == STATE_NETWORK_ERROR) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLoading() {
        if (errorState == STATE_LOADING) {
            return true;
        } else {
            return false;
        }


    }


    @Override
    public void onClick(View v) {
        if (clickEnabled
                && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttach();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onAttach() {
    }

    public void setDayNight(boolean isDayTheme) {

    }

    public void setErrorMessage(String msg) {
        tvError.setText(msg);
    }

    /**
     * Stores the id and switches imageMode, so the next STATE_NO_DATA_IMAGE shows this image
     * instead of the default icon.
     */
    public void setErrorImag(int imgResource) {
        try {
            errorImage = imgResource;
            imageMode = IMAGE_MODE_DEFAULT;
        } catch (Exception e) {
            // ignore this
        }
    }

    /**
     * 不显示图片
     */
    public void hideImage() {
        // Network-error and both no-data states set the image VISIBLE again, so this lasts only
        // until the next such setErrorType call.
        imgError.setVisibility(View.GONE);
    }

    public void setErrorType(int i) {
        // Always shows the view first, so STATE_OTHER or an unknown code leaves it visible with
        // its previous content and errorState unchanged.
        setVisibility(View.VISIBLE);
        switch (i) {
            case STATE_LOADING:
                errorState = STATE_LOADING;
                progressBar.setVisibility(View.VISIBLE);
                imgError.setVisibility(View.GONE);
                tvError.setText(R.string.error_view_loading);
                clickEnabled = false;
                break;
            case STATE_NETWORK_ERROR:
                errorState = STATE_NETWORK_ERROR;
                // The message depends on connectivity at call time: with a network it shows the
                // no-data text and icon, without one it shows the tap-to-refresh prompt.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    tvError.setText("暂无数据");
                    imgError.setBackgroundResource(R.drawable.icon_no_data_default);
                } else {
                    tvError.setText(R.string.error_view_network_error_click_to_refresh);
                    imgError.setBackgroundResource(R.drawable.page_icon_network);
                }
                imgError.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                clickEnabled = true;
                break;
            case STATE_NO_DATA_IMAGE:
                errorState = STATE_NO_DATA_IMAGE;
                // imageMode stays IMAGE_MODE_NONE (-1) until setErrorImag sets it to
                // IMAGE_MODE_DEFAULT (0).
                if (imageMode == IMAGE_MODE_NONE) {
                    imgError.setBackgroundResource(R.drawable.icon_no_data_default);
                } else if (imageMode == IMAGE_MODE_DEFAULT) {
                    imgError.setBackgroundResource(errorImage);
                }
                imgError.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                showNoData();
                clickEnabled = true;
                break;
            case STATE_HIDE:
                // errorState is not set here; the setVisibility override records STATE_HIDE.
                setVisibility(View.GONE);
                break;
            case STATE_NO_DATA:
                errorState = STATE_NO_DATA;
                // Unlike STATE_NO_DATA_IMAGE, this always uses the default icon and ignores
                // setErrorImag.
                imgError.setBackgroundResource(R.drawable.icon_no_data_default);
                imgError.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                showNoData();
                clickEnabled = true;
                break;
            case STATE_OTHER:
                break;
        }
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        layoutClickListener = listener;
    }

    public void showNoData() {
        if (!noDataContent.equals("")) {
            tvError.setText(noDataContent);
        } else {
            tvError.setText(R.string.error_view_no_data);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only GONE changes errorState; VISIBLE and INVISIBLE keep whatever state was last set.
        if (visibility == GONE) {
            errorState = STATE_HIDE;
        }
        super.setVisibility(visibility);
    }
}
