/*
 * Shows one Safe service passed in the parcelable "safe" extra: its title, HTML description in a
 * WebView, and image. A button toggles join_status, and each toggle updates the button label and
 * sets RESULT_OK with the intent carrying the new join_status, so the caller receives the last
 * state when this screen closes. If the extra is missing, a fresh Safe is used.
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.Safe;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.ImageLoaderHelper;

public class AssurerActivity extends BaseActivity {

    @BindView(R.id.iv_assurer_icon)
    ImageView iv_assurer_icon;

    @BindView(R.id.web_view)
    WebView wv_assurer;

    @BindView(R.id.bt_buy_insurance_or_not)
    Button bt_buy_insurance_or_not;

    /**
     * Default instance used when no "safe" extra is passed, so the getters below have an object to
     * call.
     */
    private Safe safe = new Safe();
    private String str_button;
    /**
     * Starts from the join_status extra (false if absent) and flips on each button tap.
     */
    private boolean join_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assurer;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        // The parcelable is cast to Safe only when present.
        Parcelable objSafe = getIntent().getParcelableExtra("safe");
        join_status = getIntent().getBooleanExtra("join_status", false);
        str_button = join_status ? "退出该服务" : "加入该服务";
        if (objSafe != null) {
            safe = (Safe) objSafe;
        }

        setActionBarTitle(safe.getTitle());
    }

    @Override
    public void initData() {
        bt_buy_insurance_or_not.setText(str_button);
        // The description is loaded as HTML text with a null base URL.
        wv_assurer.loadDataWithBaseURL(null, safe.getSafeDesc(), "text/html", "utf-8", null);
        ImageLoaderHelper.getInstance().displayImage(safe.getImageUrl(), iv_assurer_icon);

        bt_buy_insurance_or_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join_status = !join_status;
                str_button = join_status ? "退出该服务" : "加入该服务";
                bt_buy_insurance_or_not.setText(str_button);
                // putExtra changes the launching intent and returns it, so the result carries its
                // other extras too.
                setResult(RESULT_OK, getIntent().putExtra("join_status", join_status));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}
