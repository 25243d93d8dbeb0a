/*
 * Shows a titled text page whose title, content and type come from the activity's parameter map.
 * Any content passed in is shown straight away. A non-empty type also asks the view model for
 * content, and each value it publishes replaces the text. For the PRIVILEGE_COUPON type, that
 * value is instead rendered as HTML in a WebView that takes the scroll view's place.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityStateBinding;
import com.sollelia.sollelia.module.lib.core.viewmodel.StateViewModel;

/**
 * 通用文本展示页
 */
public class StateActivity extends BaseActivity<CommonActivityStateBinding, StateViewModel> {


    /**
     * Keys read from getParamsMap(); their values must be Strings, or the casts in initView throw
     * ClassCastException.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TYPE = "type";

    /**
     * 优惠券通用规则
     */
    public static final String TYPE_COUPON_RULE = "type_coupon_rule";
    public static final String TYPE_COUPON = "COUPON";
    public static final String TYPE_CARD_COUPON = "RECHARGE";
    public static final String TYPE_PRIVILEGE_COUPON = "PRIVILEGE_COUPON";

    public String type;

    @Override
    protected void initView() {
        // Default title, kept when the params carry no non-empty title.
        mTitleBar.setTitleBar("使用说明");
        mViewDataBinding.commentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        if(getParamsMap() != null){
            String title = (String) getParamsMap().get(TITLE);
            String content = (String) getParamsMap().get(CONTENT);
            type = (String) getParamsMap().get(TYPE);

            if(!TextUtils.isEmpty(title)){
                mTitleBar.setTitleBar(title);
            }

            if(!TextUtils.isEmpty(content)){
                mViewDataBinding.commentText.setText(content);
            }

            // Without a type no request is made, so only the passed-in content shows.
            if(!TextUtils.isEmpty(type)){
                mViewModel.requestByType(type);
            }
        }


        mViewModel.liveData.observe(this, data -> {
            // The literal equals TYPE_PRIVILEGE_COUPON. type is read when the data arrives, so it
            // holds the value taken from the params above.
            if("PRIVILEGE_COUPON".equals(type)){
                mViewDataBinding.webContent.setVisibility(View.VISIBLE);
                mViewDataBinding.scrollContent.setVisibility(View.GONE);
                // Null base URL and null history URL; the data string is loaded as HTML in UTF-8.
                mViewDataBinding.webContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            }else {
                mViewDataBinding.commentText.setText(data);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.common_activity_state;
    }

    @Override
    protected Class<StateViewModel> getViewModelClass() {
        return StateViewModel.class;
    }
}
