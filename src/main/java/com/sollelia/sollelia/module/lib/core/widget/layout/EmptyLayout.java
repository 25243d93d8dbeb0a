/*
 * Shows a placeholder for empty or failed loads: an image, a message and an optional button,
 * inflated from R.layout.common_layout_empty. It stays invisible until showEmptyState or
 * showErrorState runs. Each state's text and image are kept in fields, so setters change what the
 * next show call displays. showButton decides whether the button appears in either state.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

/**
 * @Description: 自定义加载页面的空页面布局
 */

public class EmptyLayout extends RelativeLayout {

    private ImageView imageView;
    private TextView textView;
    private LinearLayout rootLayout;
    private Context context;
    private RoundButton button;

    /**
     * Set to true by any of the three button methods and never set back to false here. After that,
     * both states show the button.
     */
    private boolean showButton = false;

    private String emptyText = "暂无记录";
    private String errorText = "暂无信号";
    private int emptyImageRes = R.mipmap.common_empty_product_no_data;
    private int errorImageRes = R.mipmap.common_icon_empty_error;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflating with this view as parent but attachToRoot false gives the inflated root layout
        // params generated by this RelativeLayout; addView then attaches it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.common_layout_empty, this,false);
        addView(view);
        rootLayout = (LinearLayout) view.findViewById(R.id.empty_root);
        imageView = (ImageView) view.findViewById(R.id.empty_iv);
        textView = (TextView) view.findViewById(R.id.empty_tv);
        button = (RoundButton) view.findViewById(R.id.common_button);
        // Hidden until one of the show methods makes it visible.
        rootLayout.setVisibility(INVISIBLE);
    }

    /**
     * 无数据的状态
     */
    public void showEmptyState() {
        rootLayout.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        button.setVisibility(showButton ? VISIBLE : GONE);
        // Reapplies the stored emptyText and emptyImageRes on every call, overriding any text set
        // directly on the TextView.
        textView.setText(emptyText);
        imageView.setImageResource(emptyImageRes);
    }

    /**
     * 加载出错状态
     */
    public void showErrorState(OnClickListener listener) {
        rootLayout.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        button.setVisibility(showButton ? VISIBLE : GONE);
        textView.setText(errorText);
        imageView.setImageResource(errorImageRes);
        // The listener goes on the image, not the button. The button keeps whatever listener it
        // was given earlier.
        imageView.setOnClickListener(listener);
    }

    /**
     * 加载无数据状态
     */
    public void setEmptyStateStr(String str) {
        emptyText = str;
        // Stored so that later showEmptyState calls keep it, and also set on the TextView at once.
        textView.setText(str);
    }

    /**
     * 加载无数据时候的文字和颜色
     */
    public void setEmptyTextColor(String textTip,int color) {
        // The text is not stored in emptyText, so the next showEmptyState puts emptyText back;
        // only the color stays.
        textView.setText(textTip);
        textView.setTextColor(color);
    }

    /**
     * 加载无数据的时候，自定义图片
     */
    public void setEmptyStateImageView(@DrawableRes int imageResId) {
        emptyImageRes = imageResId;
        imageView.setImageResource(imageResId);
    }

    /**
     * 加载无数据时候的文字内容和图片
     */
    public void setEmptyStateContent(String str, @DrawableRes int resIdVal) {
        setEmptyStateStr(str);
        setEmptyStateImageView(resIdVal);
    }

    /**
     * 设置控件按钮以及点击事件
     *
     * @param text     按钮显示的内容
     * @param listener 按钮点击的事件
     */
    public void setEmptyButton(String text, OnClickListener listener) {
        showButton = true;
        button.setVisibility(VISIBLE);
        button.setText(text);
        if (listener != null) {
            button.setOnClickListener(listener);
        }

    }

    /**
     * 设置控件按钮在搜索页面的特殊情况下显示
     *
     * @param listemer
     */
    public void setSearchEmptyStateButton(OnClickListener listemer) {
        showButton = true;
        // The params object from the inflated layout is changed in place to wrap content both
        // ways.
        ViewGroup.LayoutParams params = button.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        Drawable drawable = ViewUtils.getDrawable(R.mipmap.icon_search_refresh);
        // setCompoundDrawables needs bounds before it draws, here taken from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setCompoundDrawables(drawable, null, null, null);
        button.setCompoundDrawablePadding(ViewUtils.dp2px(context, 6));
        button.setVisibility(VISIBLE);
        button.setText("重新搜索");
        button.setTextColor(ViewUtils.getColor(R.color.blue_4E71FF));
        // Both gradient colors are transparent, leaving only the blue text and the icon visible.
        button.setGradientBackground(ViewUtils.getColor(R.color.transparent),ViewUtils.getColor(R.color.transparent));
        if (listemer != null) {
            button.setOnClickListener(listemer);
        }
    }

    /**
     * 对外提供Button
     */
    public RoundButton getEmptyStateButton() {
        // Handing out the button also turns showButton on and makes the button visible.
        showButton = true;
        button.setVisibility(VISIBLE);
        return button;
    }

    /**
     * 得到EmptyState中的ImageView。进行自由的修改和配置
     */
    public ImageView getEmptyStateImageView() {
        return imageView;
    }

    /**
     * 得到EmptyState中的TextView。进行自由的修改和配置
     */
    public TextView getEmptyStateTextView() {
        return textView;
    }

}
